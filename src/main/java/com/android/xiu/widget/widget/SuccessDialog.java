/*
 * Shows a success dialog that plays a loading animation, switches to a looping flower animation
 * when loading ends, and closes itself after two seconds. show starts the loading animation and
 * schedules the delayed close, and onAnimationEnd starts the flower animation. showToken ties each
 * scheduled close to one showing: dismiss and every later show bump it, so an old timer finds a
 * mismatch and does nothing. dismiss cancels both animations when it closes the window and
 * notifies the ActionCallback even when it does not.
 */
package com.android.xiu.widget.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import callback.ActionCallback;
import app.util2.AppExecutors;
import app.util2.Logger;
import com.dranolin.widget.R;

public class SuccessDialog extends BaseDialog implements Animator.AnimatorListener {

    public static final String TAG = SuccessDialog.class.getSimpleName();

    /**
     * Stored here as well as passed to the base constructor; show and dismiss check it for null or
     * finishing.
     */
    private Activity activity;
    private ActionCallback listener;

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.flower_lottie)
    LottieAnimationView mFlowerLottie;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private String message;
    /**
     * Counts shows and dismisses. For example, show sets it to 1 and the timer captures 1; a
     * dismiss at one second makes it 2, so the timer skips its close.
     */
    private int showToken;

    public SuccessDialog(@NonNull Activity activity, String message, ActionCallback listener) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_success;
    }

    @Override
    protected void initViews() {

    }

    private void autoDismiss(){
        dismiss();
    }

    @Override
    public void dismiss() {
        try {
            showToken++;
            // The animations are cancelled only when the window is actually closed.
            if (activity != null && !activity.isFinishing()) {
                super.dismiss();
                mLoadingLottie.cancelAnimation();
                mFlowerLottie.cancelAnimation();
            }
            if (listener != null) {
                listener.dismiss();
            }
        } catch (Exception e) {
            Logger.warnWithError("neil", TAG + " -> dismiss", e);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // A null or empty message keeps the layout's text.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        // This dialog listens only to the loading animation; its end is what starts the flower
        // one, and the flower loops until dismiss cancels it.
        mLoadingLottie.addAnimatorListener(this);
        mFlowerLottie.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void show() {
        try {
            if (activity != null && !activity.isFinishing()) {
                super.show();
                mLoadingLottie.playAnimation();
                // Scheduled only when show succeeded. It is skipped if the dialog was closed or
                // shown again before 2000 ms pass.
                final int token = ++showToken;
                AppExecutors.runOnMainDelayed(() -> {
                    if (token == showToken) {
                        autoDismiss();
                    }
                }, 2000L);
            }
        } catch (Exception e) {
            Logger.warnWithError("neil", TAG + " -> show", e);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Lottie's cancel reports the end again, so the listener goes first or this would recurse.
        mLoadingLottie.removeAnimatorListener(this);
        mLoadingLottie.cancelAnimation();
        // Because initData set infinite repeats, this plays until dismiss cancels it.
        mFlowerLottie.playAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
