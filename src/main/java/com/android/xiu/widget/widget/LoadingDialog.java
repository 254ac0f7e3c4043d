/*
 * A loading dialog that shows a message and a Lottie animation that loops without end, started
 * after show and cancelled on dismiss. The message is held in a field, so text given before the
 * views are bound is applied in initViews, and setMessage updates both the field and the view.
 * Errors thrown while showing or dismissing are printed rather than passed on.
 */
package com.android.xiu.widget.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import callback.DialogCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.dranolin.widget.R;

public class LoadingDialog extends BaseDialog {

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLottieView;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;

    public LoadingDialog(@NonNull Activity mActivity) {
        // Uses a fixed starting text and cannot be cancelled by the back key or an outside touch.
        this(mActivity, "应用中0%", false);
    }

    private String message;

    public LoadingDialog(@NonNull Activity mActivity, String message) {
        this(mActivity, message, false);
    }

    public LoadingDialog(@NonNull Activity mActivity, String message, boolean isKeyDown) {
        super(mActivity);
        this.activity = mActivity;
        this.message = message;
        // One flag drives both back-key cancel and cancel on an outside touch.
        this.setCancelable(isKeyDown);
        this.setCanceledOnTouchOutside(isKeyDown);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (activity != null && !activity.isFinishing()) {
                mLottieView.cancelAnimation();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // The null checks cover views that were not bound.
        if (mTvProgress != null) {
            mTvProgress.setText(message);
        }
        if (mLottieView != null) {
            mLottieView.setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    public void setMessage(String msg) {
        this.message = msg;
        if (mTvProgress != null) {
            mTvProgress.setText(msg);
        }
    }

    private DialogCallback callback;

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBackPressed() {
        // The callback runs on every back press, even when the dialog is not cancelable and super
        // therefore leaves it showing.
        if (this.callback != null) {
            callback.callback();
        }
        super.onBackPressed();
    }

    @Override
    public void show() {
        try {
            super.show();
            if (mLottieView != null) {
                mLottieView.playAnimation();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
