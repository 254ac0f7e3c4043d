/*
 * Shows a prompt that cannot be cancelled and that offers a reward video in exchange for one extra
 * use. Clicks on the close and get buttons reach onClick, which either dismisses the dialog or
 * hides it and plays a reward ad through RewardAdManager2. The ad callback raises the stored
 * free_use_count when the video completes and then dismisses the dialog. The dismiss override
 * resets the ad manager before closing, and it does neither once the Activity is finishing.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.beizi.ad.R;

import app.ad.RewardAdManager2;
import app.analytics.EventTracker;
import app.util2.ActivityHelper;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ToastHelper;
import ads.callback.AdListener2;
import common.ClickGuard;

/**
 * @desc 免费福利弹框
 */
public class FreeResourceAdDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Prefix for the devlog messages written from the ad callback.
     */
    public static final String TAG = "FreeResourceAdDialog";

    /**
     * Filled in by FreeResourceAdDialog_ViewBinding. initData checks it for null before setting
     * the title.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * The Activity given to the constructor. dismiss checks isFinishing on it, initData reads the
     * title string from it, and showRewardAd passes it to the ad manager.
     */
    private Activity activity;


    public FreeResourceAdDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_free_resource_ad;
    }

    @Override
    protected void initViews() {

    }

    /**
     * The dialog closes only while its Activity is not finishing, and the reward ad manager is
     * reset each time it does. Any Throwable from either step is printed and swallowed rather than
     * passed to the caller.
     */
    @Override
    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing()) {
                RewardAdManager2.getInstance().reset();
                super.dismiss();
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        try {
            // Back presses and outside taps cannot close the dialog, so within this class it
            // leaves through the close button or the ad callback.
            setCancelable(false);
            //标题
            if (mTvTitle != null) {
                // The string is parsed as HTML, so markup in free_resource_title_hint is shown as
                // styled text.
                String title = activity.getString(R.string.free_resource_title_hint);
                mTvTitle.setText(Html.fromHtml(title));
            }
            // Logged on each initData call, counting one showing of the prompt.
            EventTracker.logEvent("action_free_resource_ad_show", "激励视频解锁福利-弹窗展示");
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

    }

    /**
     * Both ids are also wired by the generated binding class, which forwards debounced clicks to
     * this method.
     */
    @OnClick({R.id.iv_close, R.id.tv_get_ad})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The close path goes through the dismiss override, so the ad manager is reset before
            // the exit event is logged.
            case R.id.iv_close:
                //退出
                dismiss();
                EventTracker.logEvent("action_free_resource_ad_exit", "激励视频解锁福利-弹窗关闭");
                break;
            // The click event is logged before showRewardAd, so it is recorded even when the guard
            // there lets no ad play.
            case R.id.tv_get_ad:
                //领取
                EventTracker.logEvent("action_free_resource_ad_click", "激励视频解锁福利-弹窗领取");
                showRewardAd();
                break;
        }
    }

    private void showRewardAd() {
        // Proceeds only when ClickGuard.isAllowed(600) returns true and
        // ActivityHelper.isActivityInvalid returns false. Otherwise the tap does nothing and the
        // dialog stays visible.
        if (ClickGuard.isAllowed(600) && !ActivityHelper.isActivityInvalid(activity)) {
            // hide, unlike dismiss, skips the reset and keeps the dialog object. The ad manager's
            // state therefore survives while the video plays, and the callback can still dismiss
            // this same dialog.
            hide();
            RewardAdManager2.getInstance().showRewardAd(activity, new AdListener2() {
                @Override
                public void onError() {
                    // On error the user sees a toast, the manager is reset, and a new reward ad is
                    // requested with the value of the EnumAdShowType constant.
                    ToastHelper.getInstance().showToastTextSafe("暂无可用视频，请稍后再试");
                    RewardAdManager2.getInstance().reset();
                    //出错的情况下，重新拉取广告
                    RewardAdManager2.getInstance().requestRewardAd(activity, EnumAdShowType.新用户特权弹窗激励视频.getValue());
                }

                @Override
                public void onAdShow() {
                    Logger.info("devlog", TAG + " -> onAdShow");
                }

                @Override
                public void onLoadResult(boolean isComplete, boolean isLoaded) {
                    Logger.info("devlog", TAG + " -> onAdClose -> isComplete : " + isComplete);
                    // Only a completed video earns the extra use. A video closed early still falls
                    // through to the dismiss below.
                    if (isComplete) {
                        //如果看完视频，需要额外使用次数
                        int freeUseCount = PrefsStore.getInstance().getInt("free_use_count");
                        // Read, add one, write back: a stored count of 2 becomes 3.
                        freeUseCount += 1;
                        PrefsStore.getInstance().putInt("free_use_count", freeUseCount);
                    }
                    // Runs for both outcomes and goes through the dismiss override, so the ad
                    // manager is reset after each video while the Activity is alive.
                    FreeResourceAdDialog.this.dismiss();
                }
            });
        }
    }

}
