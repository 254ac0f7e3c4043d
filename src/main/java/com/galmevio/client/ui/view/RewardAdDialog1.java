/*
 * Prompts the user to watch a video before an action, names that action from actionType, and
 * confirms by itself after a five-second countdown. initView builds the title, description and
 * button texts, then starts the countdown from the button's text, so those steps must stay in that
 * order. Ticks update the button label on the main thread. Completion performs a click on the
 * button, which goes through the binding's listener into onViewClicked like a real tap. Every path
 * ends in dismiss, which disposes the timer, and the listener may receive onShowRewardCancel or
 * onShowRewardClick.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.BaseDialog2;
import com.dranolin.widget.R;

import callback.RewardTipListener;

import app.logging.LogReporter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.util2.Logger;
import app.util2.PrefsStore;

/**
 * 激励广告弹框
 * 会员升级弹窗
 */

public class RewardAdDialog1 extends BaseDialog2 {

    @BindView(R.id.tv_go_ad_title)
    TextView mTvGoAdTitle;
    @BindView(R.id.tv_ad_content)
    TextView mTvAdContent;
    @BindView(R.id.tv_ad_set)
    TextView mTvAdSet;
    private RewardTipListener listener;
    /**
     * Compared with EnumVideoBtnClickType values to pick the action name, or the separate
     * save-to-album texts.
     */
    private int actionType;
    private boolean showReward;
    private int rewardAmount;
    /**
     * Set by startCountdown and disposed only through releaseDisposable.
     */
    private Disposable timerDisposable;

    public RewardAdDialog1(@NonNull Activity context, int actionType, boolean showReward, int rewardAmount, RewardTipListener listener) {
        super(context);
        this.actionType = actionType;
        this.showReward = showReward;
        this.rewardAmount = rewardAmount;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int layoutResId) {
        return R.layout.layout_reward_ad_dialog1;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }


    /**
     * Tests each enum value in turn and takes the first match. Any unmatched actionType, including
     * the save-to-album value, keeps the call_show string. Example: a value matching the branch
     * for R.string.wallpaper returns that resource's text.
     */
    private String getActionName(){
        int typeNameRes = R.string.call_show;
        if (actionType == EnumVideoBtnClickType.设壁纸.getValue()) {
            typeNameRes = R.string.wallpaper;
        } else if (actionType == EnumVideoBtnClickType.设铃声.getValue()) {
            typeNameRes = R.string.ringtone;
        } else if (actionType == EnumVideoBtnClickType.设锁屏.getValue()) {
            typeNameRes = R.string.lock_screen;
        } else if (actionType == EnumVideoBtnClickType.设微信来电.getValue()) {
            typeNameRes = R.string.wechat_call_show;
        } else if (actionType == EnumVideoBtnClickType.设充电视频.getValue()) {
            typeNameRes = R.string.charge_video;
        } else if (actionType == EnumVideoBtnClickType.本地视频创作.getValue()) {
            typeNameRes = R.string.video_creation;
        } else if (actionType == EnumVideoBtnClickType.自动换.getValue()) {
            typeNameRes = R.string.auto_change_wallpaper;
        } else if (actionType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
            typeNameRes = R.string.wechat_skin;
        } else if (actionType == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
            typeNameRes = R.string.qq_skin;
        }
        return GlobalApp.getContext().getString(typeNameRes);
    }

    @Override
    protected void initView() {
        try {
            String resName = getActionName();
            // Each of these format strings takes the action name as its single argument.
            String titleText = String.format(GlobalApp.getContext().getString(R.string.watch_video_free_set_format), resName);
            String settingResName = String.format(GlobalApp.getContext().getString(R.string.watch_video_free_set_desc), resName);
            String videoAfterWatchedTip = String.format(GlobalApp.getContext().getString(R.string.watch_video_set_format), resName);

            // Replaces all three texts with fixed resources, so the action name computed above
            // goes unused in this case.
            if (actionType == EnumVideoBtnClickType.保存相册.getValue()) {
                titleText = GlobalApp.getContext().getString(R.string.watch_video_free_save_to_album);
                settingResName = GlobalApp.getContext().getString(R.string.watch_video_free_save_to_album_desc);
                videoAfterWatchedTip = GlobalApp.getContext().getString(R.string.watch_video_free_save);
            }

            // The reward line and description are joined with an HTML break only when showReward
            // is true; otherwise only the description is shown.
            String tipContent = showReward ? String.format(GlobalApp.getContext().getString(R.string.watch_video_get_reward), rewardAmount) + "<br />" + settingResName : settingResName;

            mTvGoAdTitle.setText(Html.fromHtml(titleText));
            mTvAdContent.setText(Html.fromHtml(tipContent));
            // Must come before startCountdown, which reads this text back as the base of the
            // countdown label.
            mTvAdSet.setText(videoAfterWatchedTip);

            startCountdown();


            // Reached only if nothing above threw, so a failure also skips the countdown and the
            // log.
            PrefsStore.getInstance().putBoolean("sp_has_shown_reward_dialog", true);
            LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_adv_page"));
        } catch (Throwable throwable) {
            Logger.warnWithError("dev", RewardAdDialog1.class.getSimpleName() + " -> initView", throwable);
        }
    }

    @Override
    public void dismiss() {
        // The timer is disposed before dismissing, so no later tick or automatic click fires.
        // Closing early therefore never triggers onShowRewardClick.
        releaseDisposable();
        super.dismiss();
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_exit").buildProperties("page_name", "unlock_pop"));
    }



    // counts down 5 seconds on the button, then clicks it automatically
    public void startCountdown() {
        try {
            Logger.info("dev","debug -> handleTimeoutSet");
            // The base text is captured once, so each tick rebuilds the label from it instead of
            // stacking suffixes.
            final String text = mTvAdSet.getText().toString();
            final String defaultText = text + "<font color='#ffee53'>（5s）</font>";
            // Shows the full five seconds at once, before the first emission arrives.
            mTvAdSet.setText(Html.fromHtml(defaultText));
            // Emits 0 through 5, six values: the first at once, then one per second. Completion
            // therefore follows the value 5 about five seconds after start. Values are delivered
            // on the main thread, so the TextView can be changed in the callbacks.
            timerDisposable = Flowable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(next -> {
                        updateCountdown(text, next);
                    })
                    .doOnComplete(() -> {
                        // When the countdown ends, the ad button is clicked automatically. That
                        // reaches onShowRewardClick and dismisses the dialog.
                        onCountdownFinished();
                    })
                    .subscribe();

        } catch (Throwable throwable) {
            // A failure here leaves the label without a countdown, and no automatic click follows.
            throwable.printStackTrace();
        }
    }


    private void updateCountdown(String text, Long next) throws Exception {
        try {
            // After unbind clears mTvAdSet, late ticks skip their update.
            if (mTvAdSet != null) {
                StringBuilder stb = new StringBuilder();
                stb.append(text);
                stb.append("<font color='#ffee53'>（");
                // Long arithmetic: next 0 shows 5s, next 3 shows 2s and next 5 shows 0s.
                stb.append(5 -next);
                stb.append("s）</font>");
                mTvAdSet.setText(Html.fromHtml(stb.toString()));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onCountdownFinished() throws Exception {
        try {
            if (mTvAdSet != null) {
                // performClick triggers the click listener the binding set on this view, which
                // calls onViewClicked for R.id.tv_ad_set.
                mTvAdSet.performClick();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Skips a null disposable, when the countdown never started, and one that is already disposed,
     * so repeat calls do nothing.
     */
    private void releaseDisposable(){
        try {
            Logger.info("dev","debug -> releaseDisposable");
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                Logger.info("dev","debug -> releaseDisposable -> dispose");
                timerDisposable.dispose();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        // Logged after super.show, pairing with the page_exit log in dismiss.
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_enter").buildProperties("page_name", "unlock_pop"));
    }

    @Override
    public void onBackPressed() {
        // The base dialog handles back; this class sends the listener neither callback here.
        super.onBackPressed();
    }

    /**
     * Close calls onShowRewardCancel and the ad button calls onShowRewardClick. Either way the
     * listener may be null, and the dialog is dismissed.
     */
    @OnClick({R.id.img_close, R.id.tv_ad_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                if (listener != null) {
                    listener.onShowRewardCancel();
                }
                // The cancel callback runs before this log, whereas the ad branch logs after its
                // callback.
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_adv_dialog"));
                break;
            case R.id.tv_ad_set:
                if (listener != null) {
                    listener.onShowRewardClick();
                }
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("page_name", "unlock_pop"));
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("click_see_adv"));
                break;
        }

        // Runs after either branch, so every close, whether from a real or an automatic click,
        // disposes the countdown.
        dismiss();
    }

}
