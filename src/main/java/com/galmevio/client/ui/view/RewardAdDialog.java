/*
 * Prompts the user to watch a video, with an optional VIP row, and logs the page's entry, exit and
 * clicks. initView fills the texts from string resources formatted with a fixed argument. It also
 * sets the VIP row's visibility and records that a reward dialog was shown. Every click ends in
 * dismiss, which logs page_exit. Close calls the listener's cancel and the VIP row calls
 * onOpenVip. The ad button starts RingSetManager's ad flow without calling the listener.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.BaseDialog2;
import com.dranolin.widget.R;

import callback.RewardListener;

import app.logging.LogReporter;

import app.order.RingSetManager;

import ads.AdConfigManager;

import app.util2.Logger;
import app.util2.PrefsStore;

/**
 * 激励广告弹框
 * 会员升级弹窗
 */

public class RewardAdDialog extends BaseDialog2 {

    @BindView(R.id.fl_go_ad)
    RelativeLayout mLayoutGoAd;
    @BindView(R.id.layout_open_vip)
    RelativeLayout mLayoutOpenVip;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;
    @BindView(R.id.tv_go_ad_title)
    TextView mTvGoAdTitle;
    @BindView(R.id.tv_ad_content)
    TextView mTvAdContent;
    @BindView(R.id.tv_ad_set)
    TextView mTvAdSet;

    private RewardListener listener;
    /**
     * When true, the VIP row stays hidden whatever the stored flags say.
     */
    private boolean vipOpened;
    /**
     * When true, a reward line goes before the description; rewardAmount is read only in that
     * case.
     */
    private boolean showReward;
    private int rewardAmount;

    public RewardAdDialog(@NonNull Activity context, boolean vipOpened, boolean showReward, int rewardAmount, RewardListener listener) {
        super(context);
        this.vipOpened = vipOpened;
        this.showReward = showReward;
        this.rewardAmount = rewardAmount;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int layoutResId) {
        return R.layout.dialog_reward_ad;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    /**
     * All three must hold: the stored show flag is set, reward-video unlocking is enabled in the
     * ad config, and can_not_open_vip is not set.
     */
    private boolean canShowOpenVip(){
        return PrefsStore.getInstance().getBoolean("sp_ad_dialog_show_open_vip")
                && AdConfigManager.getInstance().isUnlockRewardVideoEnabled()
                && !PrefsStore.getInstance().getBoolean("can_not_open_vip");
    }

    @Override
    protected void initView() {
        try {
            // Shown on every open; only the VIP row depends on state.
            mLayoutGoAd.setVisibility(View.VISIBLE);
            // Example: vipOpened false, canShowOpenVip true and configed_product true show the
            // row; any one of them failing hides it.
            if (!vipOpened && canShowOpenVip() && PrefsStore.getInstance().getBoolean("configed_product")) {
                mLayoutOpenVip.setVisibility(View.VISIBLE);
                mTvOpenVip.setText("\u514d\u5e7f\u544a\u8bbe\u94c3\u58f0>");
            }else{
                mLayoutOpenVip.setVisibility(View.GONE);
            }

            // Each of these format strings takes one string argument, and the same escaped literal
            // fills all of them.
            String settingResName = String.format(GlobalApp.getContext().getString(R.string.watch_video_free_set_desc), "\u94c3\u58f0");
            String videoAfterWatchedTip = String.format(GlobalApp.getContext().getString(R.string.watch_video_set_format), "\u94c3\u58f0");
            // Example: with showReward true and rewardAmount 20, the text is the reward resource
            // formatted with 20, an HTML line break, then the description. Html.fromHtml below
            // turns the break into a new line.
            String tipContent = showReward ? String.format(GlobalApp.getContext().getString(R.string.watch_video_get_reward), rewardAmount) + "<br />" + settingResName : settingResName;

            mTvGoAdTitle.setText(Html.fromHtml(String.format(GlobalApp.getContext().getString(R.string.watch_video_free_set_format), "\u94c3\u58f0")));
            mTvAdContent.setText(Html.fromHtml(tipContent));
            // Set as plain text, so any markup in this string would appear literally.
            mTvAdSet.setText(videoAfterWatchedTip);
            // Reached only when every view above was filled without an exception.
            PrefsStore.getInstance().putBoolean("sp_has_shown_reward_dialog", true);
            LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_adv_page"));
        } catch (Throwable throwable) {
            // A failure is only logged, and the dialog still shows whatever was set before the
            // error.
            Logger.warnWithError("dev", RewardAdDialog.class.getSimpleName() + " -> initView", throwable);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Logged after super.dismiss; every click path reaches it through onViewClicked.
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_exit").buildProperties("page_name", "unlock_pop"));
    }

    @Override
    public void show() {
        super.show();
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_enter").buildProperties("page_name", "unlock_pop"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.img_close, R.id.tv_ad_set, R.id.layout_open_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_adv_dialog"));
                if (listener != null) {
                    listener.cancel();
                }
                break;
            case R.id.tv_ad_set:
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("page_name", "unlock_pop"));
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("click_see_adv"));
                // The listener is not told about this choice; the ad flow starts directly.
                RingSetManager.getInstance().showAdFlow();
                break;
            case R.id.layout_open_vip:
                if (listener != null) listener.onOpenVip();
                break;
        }

        // Shared by all three cases, so each click closes the dialog after its action.
        dismiss();
    }

}
