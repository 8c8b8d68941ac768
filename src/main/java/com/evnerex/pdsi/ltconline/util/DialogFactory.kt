/*
 * Builds dialogs for the app: alert dialogs with an OK button or Yes/No buttons, some with a
 * custom view, a list picker, and a flipping-image progress dialog. Each overload that takes a
 * string resource resolves it with context.getString and delegates to the String version, so the
 * builder setup exists once per dialog kind. Every dialog is returned without being shown. All
 * alert dialogs except the list picker are set non-cancelable, so back presses and outside touches
 * don't close them.
 */
package com.evnerex.pdsi.ltconline.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.support.annotation.StringRes
import android.support.v7.app.AlertDialog
import android.view.View
import com.evnerex.pdsi.ltconline.R
import com.taishi.flipprogressdialog.FlipProgressDialog

object DialogFactory {

    /**
     * OK is the only button, and back or outside taps are blocked, so a user who closes the dialog
     * goes through the listener.
     */
    fun createSimpleOkErrorDialog(context: Context, message: String, listener: DialogInterface.OnClickListener): Dialog {
        return AlertDialog.Builder(context)
                .setMessage(message)
                .setNeutralButton(R.string.dialog_action_ok, listener)
                .setCancelable(false)
                .create()
    }

    fun createSimpleOkErrorDialog(context: Context, @StringRes messageResource: Int, listener: DialogInterface.OnClickListener): Dialog {
        return createSimpleOkErrorDialog(context, context.getString(messageResource), listener)
    }

    /**
     * Passing null as the listener makes OK simply dismiss the dialog, with no callback.
     */
    fun createGenericErrorDialog(context: Context, message: String): Dialog {
        return AlertDialog.Builder(context)
                .setMessage(message)
                .setNeutralButton(R.string.dialog_action_ok, null)
                .setCancelable(false)
                .create()
    }

    fun createYesNoDialog(context: Context, @StringRes messageResource: Int, listener: DialogInterface.OnClickListener): Dialog {
        return createYesNoDialog(context, context.getString(messageResource), listener)
    }

    /**
     * No has a null listener and only dismisses. The listener receives the Yes click, with which
     * set to DialogInterface.BUTTON_POSITIVE.
     */
    fun createYesNoDialog(context: Context, message: String, listener: DialogInterface.OnClickListener): Dialog {
        return AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(R.string.dialog_action_no, null)
                .setPositiveButton(R.string.dialog_action_yes, listener)
                .setCancelable(false)
                .create()
    }
    /**
     * Same as createYesNoDialog, but the button labels are caller-supplied strings instead of
     * resources.
     */
    fun createYesNoDialogWithButton(context: Context, message: String, positive: String, negative: String, listener: DialogInterface.OnClickListener): Dialog {
        return AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(negative, null)
                .setPositiveButton(positive, listener)
                .setCancelable(false)
                .create()
    }


    fun createYesNoDialogWithView (context: Context, @StringRes messageResource: Int, view: View, listener: DialogInterface.OnClickListener): Dialog {
        return createYesNoDialogWithView(context, context.getString(messageResource), view, listener)
    }


    /**
     * The caller's view is placed between the message and the buttons. A View can have only one
     * parent, so a view already attached elsewhere can't be passed here.
     */
    fun createYesNoDialogWithView (context: Context, message: String, view: View, listener: DialogInterface.OnClickListener): Dialog {
         return AlertDialog.Builder(context)
                .setMessage(message)
                .setView(view)
                .setNegativeButton(R.string.dialog_action_no, null)
                .setPositiveButton(R.string.dialog_action_yes, listener)
                .setCancelable(false)
                .create()
    }

    private fun DialogForm (context: Context,  message: String, view: View, listener: DialogInterface.OnClickListener): Dialog
    {
        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        builder.setCancelable(true)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle("Approve Transaksi")
        builder.setNegativeButton(R.string.dialog_action_no, null)
        builder.setPositiveButton(R.string.dialog_action_yes, listener)
        builder.setCancelable(false);
        return builder.create()
    }

    fun createGenericErrorDialog(context: Context, @StringRes messageResource: Int): Dialog {
        return createGenericErrorDialog(context, context.getString(messageResource))
    }

    /**
     * Tapping a row calls onClick with that row's index and closes the dialog. Unlike the other
     * dialogs, this one stays cancelable by default.
     */
    fun createSelectDialog(context: Context, item: Array<String>,onClick: DialogInterface.OnClickListener): Dialog {
        return  AlertDialog.Builder(context).setItems(item, onClick).create()
    }

    /**
     * Creates and configures a FlipProgressDialog with five drawables rotated around the Y axis.
     * Showing and dismissing it is left to the caller.
     */
    fun createProgressDialog(): FlipProgressDialog {

        var imageList: ArrayList<Int> = arrayListOf(R.drawable.ic_evnerex_icon,R.drawable.ic_trakindo,R.drawable.ic_order_icon,R.drawable.ic_shipment_received, R.drawable.ic_invoice)

        var dialog =  FlipProgressDialog()
        dialog.setImageList(imageList)


        dialog.setOrientation("rotationY")
        dialog.setDimAmount(0.7f)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setBackgroundColor(Color.parseColor("#FFFFFF"))
        dialog.setDuration(800)
        dialog.setImageSize(100)
        dialog.setImageMargin(8)

        return dialog

    }


}
