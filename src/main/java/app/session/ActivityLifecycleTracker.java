/*
 * Watches every activity's lifecycle to log transitions, record page enter and exit actions, and
 * decide on resume whether to send the user back through the splash activity. The link between
 * calls is persistent preference flags: when the main activity is destroyed, restoreHomeKeyState
 * sets "key_pressed_home_key" and stamps the time, and the next qualifying resume reads both
 * values in handleResumeAfterBackground and clears them. An exit flag, which this class only reads
 * and clears, forces a splash restart on resume when no home flag is pending. Reward-video
 * overlays and one device-model workaround are chosen by matching class simple names.
 */
package app.session;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.personalized.PersonalizedActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.splash.BzSplashActivity;
import com.android.xiu.widget.app.webview.WebViewActivity;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.InCallWakeActivity;

import app.ad.RewardAdManager2;
import app.analytics.EventTracker;
import app.logging.LogReporter;
import app.mobileorder.AdGuideManager;
import app.order.UserConfigLoader;
import prefs.SpHelper;
import app.util2.Logger;
import app.util2.PrefsStore;

/**
 * Activity 生命周期跟踪器
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "o";

    /**
     * 主页面销毁时，记录按下 home 键的状态和时间
     */
    private void restoreHomeKeyState() {
        try {
            // Nothing is recorded unless "has_shown" is set, so in that case the next resume
            // triggers no restart decision.
            if (PrefsStore.getInstance().getBoolean("has_shown")) {
                PrefsStore.getInstance().putBoolean("sp_need_show_ad_guide", true);
                AdGuideManager.getInstance().showGuide();
                // The time is stamped only when the flag goes from false to true, so a second
                // destroy before the next resume does not move the timestamp forward.
                if (!PrefsStore.getInstance().getBoolean("key_pressed_home_key")) {
                    PrefsStore.getInstance().putBoolean("key_pressed_home_key", true);
                    // elapsedRealtime keeps counting during deep sleep and ignores wall-clock
                    // changes. After a reboot, though, the stored value can exceed the current
                    // clock, which makes the later difference negative, so no restart happens.
                    PrefsStore.getInstance().putLong("key_pressed_home_time", SystemClock.elapsedRealtime());
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 从后台返回时，按离开时长决定是否经由启动页重启
     */
    private void handleResumeAfterBackground(Activity activity) {
        try {
            // These three activities return before reading any flags, so a pending home or exit
            // flag stays set until some other activity resumes.
            if ((activity instanceof InCallWakeActivity) || (activity instanceof PersonalizedActivity)
                    || (activity instanceof WebViewActivity)) {
                return;
            }

            boolean pressed_home_key = PrefsStore.getInstance().getBoolean("key_pressed_home_key", false);
            boolean pressed_exit_key = PrefsStore.getInstance().getBoolean("key_pressed_exit_key", false);

            if (pressed_home_key) {
                long pressed_home_time = PrefsStore.getInstance().getLong("key_pressed_home_time");
                long diff_time = SystemClock.elapsedRealtime() - pressed_home_time;

                // Resuming on the splash itself never restarts. When the app was away more than
                // 6000 ms, for example 8000 ms, the ad-guide flag set on destroy is cleared; after
                // 5000 ms it stays true.
                if (activity instanceof BzSplashActivity) {
                    if (diff_time > 6000) {
                        PrefsStore.getInstance().putBoolean("sp_need_show_ad_guide", false);
                    }
                } else {
                    // 离开不少于15秒则重新打开启动页
                    if (diff_time >= 15000) {
                        boolean need_resume_auto_play = activity instanceof MainActivity
                                || activity instanceof PlayerActivity;
                        Intent intent = new Intent(activity, BzSplashActivity.class);
                        intent.putExtra("data_restart", true);
                        intent.putExtra("data_resume_play", need_resume_auto_play);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exist);
                    }
                    // 否则在次数上限内重新查询配置
                    else if (AppState.getInstance().isAutoPay()) {
                        // The auto-pay flag is cleared before querying, so one flag yields at most
                        // one query. The persisted counter allows queries at values 0, 1 and 2,
                        // which caps them at three, because nothing here resets the counter.
                        AppState.getInstance().setAutoPay(false);
                        int number = PrefsStore.getInstance().getInt("query_custom_config_Limit");
                        if (number < 3) {
                            PrefsStore.getInstance().putInt("query_custom_config_Limit", number + 1);
                            new UserConfigLoader(GlobalApp.getInstance()).queryCustomConfig();
                        }
                    }
                }

                // Both home values are cleared whichever branch ran, so one destroy event leads to
                // at most one restart decision.
                PrefsStore.getInstance().putLong("key_pressed_home_time", 0L);
                PrefsStore.getInstance().putBoolean("key_pressed_home_key", false);
            } else if (pressed_exit_key) {
                // The exit branch is only reached when no home flag is pending. It sends
                // "data_not_repeat_launch" false and never asks the splash to resume playback.
                Intent intent = new Intent(activity, BzSplashActivity.class);
                intent.putExtra("data_restart", true);
                intent.putExtra("data_not_repeat_launch", false);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exist);
                PrefsStore.getInstance().putBoolean("key_pressed_exit_key", false);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 在激励视频页面上叠加加载动画
     */
    private void showMobRewardOverlay(Activity activity) {
        try {
            View decorView = activity.getWindow().getDecorView();
            // The overlay is added to the window's root view, so it sits above the activity's own
            // content and fills it.
            View rootView = decorView.getRootView();
            if (rootView instanceof ViewGroup) {
                ViewGroup rootViewGroup = (ViewGroup) rootView;
                View addView = View.inflate(activity, R.layout.layout_mob_video_overlay, null);
                LottieAnimationView lottieView = addView.findViewById(R.id.iv_animation_play_loading);
                lottieView.playAnimation();
                rootViewGroup.addView(addView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The reward manager receives the same animation view that has already started
                // playing.
                RewardAdManager2.getInstance().setLottieView(lottieView);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Activity 创建调用的生命周期
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger.info("sam", TAG + " -> onActivityCreated -> " + activity.getClass().getSimpleName());
        // Matching is by simple class name, so an activity class with this simple name in any
        // package gets the overlay.
        if ("MobRewardVideoActivity".equals((activity.getClass().getSimpleName()))) {
            showMobRewardOverlay(activity);
        } else if ("H5PayActivity".equals(activity.getClass().getSimpleName())) {
            EventTracker.logEvent("action_alipay_h5", "H5支付");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger.info("sam", TAG + " -> onActivityStarted -> " + activity.getClass().getSimpleName());
    }

    /**
     * Activity 获得用户焦点调用的生命周期
     */
    @Override
    public void onActivityResumed(Activity activity) {
        try {
            Logger.info("sam", TAG + " -> onActivityResumed -> " + activity.getClass().getSimpleName());
            // Splash and web view screens are excluded here and in onActivityPaused, so page_enter
            // and page_exit records stay paired for the same set of pages.
            if (!BzSplashActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())
                    && !WebViewActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_enter")
                        .buildProperties("page_name", activity.getClass().getSimpleName()));
            }
            // This runs on every resume after the page log, and it may start the splash on top of
            // the activity that just resumed.
            handleResumeAfterBackground(activity);
            // The in-call wake screen neither fires nor consumes the front event, so the
            // background flag waits for the next ordinary activity.
            if (SpHelper.getBoolean("has_switch_background") && !TextUtils.equals(activity.getClass().getSimpleName(), InCallWakeActivity.class.getSimpleName())) {
                SpHelper.putBoolean("has_switch_background", false);
                EventTracker.logEvent("action_front", "唤醒客户端");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Activity 失去用户焦点调用的生命周期
     */
    @Override
    public void onActivityPaused(Activity activity) {
        Logger.info("sam", TAG + " -> onActivityPaused -> " + activity.getClass().getSimpleName());
        if (!BzSplashActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())
                && !WebViewActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_exit")
                    .buildProperties("page_name", activity.getClass().getSimpleName()));
        }
    }

    /**
     * Activity 停止调动的生命周期
     */
    @Override
    public void onActivityStopped(Activity activity) {
        Logger.info("sam", TAG + " -> onActivityStopped -> " + activity.getClass().getSimpleName());
        // 该机型上停止的 Stub_Standard_Portrait_Activity 需主动关闭
        if (TextUtils.equals(Build.MODEL, "V2241A")
                && "Stub_Standard_Portrait_Activity".equals(activity.getClass().getSimpleName())) {
            activity.finish();
        }
    }

    /**
     * Activity 保存参数调用的生命周期
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger.info("sam", TAG + " -> onActivitySaveInstanceState -> " + activity.getClass().getSimpleName());
    }

    /**
     * Activity 销毁调用的生命周期
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.info("sam", TAG + " -> onActivityDestroyed -> " + activity.getClass().getSimpleName());
        // Only destroying the main activity records the home state that the next resume acts on.
        if (activity instanceof MainActivity) {
            restoreHomeKeyState();
        }
    }

}
