package com.android.xiu.widget.widget;

/**
 * The tip offering a reward video to unlock a setting; its listener hears whether the user
 * chose to watch it or cancelled.
 */
public final class RewardTipDialog {
    private RewardTipDialog() {
    }

    public interface OnRewardListener {
        void onShowRewardClick();

        void onRewardCancel();
    }
}
