/*
 * Draws a red circle with a white bold count in the top right of its bounds, sized from the
 * smaller bounds side. setCount stores the text and asks the host to redraw it.
 */
package com.evnerex.pdsi.ltconline.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * The count badge drawn in the top right corner of a menu icon; a count of "0" draws nothing.
 */
class CountDrawable(context: Context) : Drawable() {

    private val mBadgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        // 10 scaled pixels converted by scaledDensity, so the text follows the user's font size
        // setting.
        textSize = 10 * context.resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private val mTextRect = Rect()
    private var mCount = ""

    fun setCount(count: String) {
        mCount = count
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (mCount.isEmpty() || mCount == "0") return
        // Example: 24x24 bounds give radius 6 and center (right-6, top+6), so the circle fills the
        // top right 12x12 square.
        val radius = Math.min(bounds.width(), bounds.height()) / 4f
        val centerX = bounds.right - radius
        val centerY = bounds.top + radius
        canvas.drawCircle(centerX, centerY, radius, mBadgePaint)
        mTextPaint.getTextBounds(mCount, 0, mCount.length, mTextRect)
        // drawText positions the baseline, so adding half the measured text height lowers the
        // glyphs to sit about centred on centerY.
        canvas.drawText(mCount, centerX, centerY + mTextRect.height() / 2f, mTextPaint)
    }

    override fun setAlpha(alpha: Int) {
        mBadgePaint.alpha = alpha
        mTextPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the circle is filtered; the text keeps its white paint.
        mBadgePaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
