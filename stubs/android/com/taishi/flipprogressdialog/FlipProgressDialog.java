// Stand-in for the FlipProgressDialog library, which no registry here serves: only the members that
// LTC Online calls. A framework DialogFragment that flips through a list of images while work runs.
package com.taishi.flipprogressdialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class FlipProgressDialog extends DialogFragment {
    private List<Integer> mImageList = new ArrayList<>();
    private String mOrientation = "rotationY";
    private float mDimAmount;
    private boolean mCanceledOnTouchOutside;
    private int mBackgroundColor;
    private int mDuration = 600;
    private int mImageSize = 100;
    private int mImageMargin;
    private ObjectAnimator mAnimator;

    public void setImageList(List<Integer> imageList) {
        mImageList = imageList;
    }

    /** The View property that the flip animates, such as "rotationX" or "rotationY". */
    public void setOrientation(String orientation) {
        mOrientation = orientation;
    }

    public void setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    /** Milliseconds for one flip; each flip shows the next image. */
    public void setDuration(int duration) {
        mDuration = duration;
    }

    /** Size and margin of the image, in dp. */
    public void setImageSize(int size) {
        mImageSize = size;
    }

    public void setImageMargin(int margin) {
        mImageMargin = margin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int margin = (int) (mImageMargin * density);
        FrameLayout frame = new FrameLayout(getActivity());
        frame.setBackgroundColor(mBackgroundColor);
        frame.setPadding(margin, margin, margin, margin);
        final ImageView image = new ImageView(getActivity());
        int size = (int) (mImageSize * density);
        frame.addView(image, new FrameLayout.LayoutParams(size, size));
        if (mImageList.isEmpty()) return frame;
        image.setImageResource(mImageList.get(0));
        mAnimator = ObjectAnimator.ofFloat(image, mOrientation, 0f, 360f);
        mAnimator.setDuration(mDuration);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private int mIndex;

            @Override
            public void onAnimationRepeat(Animator animation) {
                mIndex = (mIndex + 1) % mImageList.size();
                image.setImageResource(mImageList.get(mIndex));
            }
        });
        return frame;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.getWindow().setDimAmount(mDimAmount);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mAnimator != null) mAnimator.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAnimator != null) mAnimator.cancel();
    }

    /** Dismisses the dialog if it was shown; a dialog that was never shown is left alone. */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) super.dismiss();
    }
}
