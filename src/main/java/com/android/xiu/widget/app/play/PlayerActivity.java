/*
 * Hosts one of three play fragments, chosen from intent extras, and routes back presses, activity
 * results and payment outcomes to the current fragment. initData pushes the page path, reads the
 * gravity and amuse flags, adds the fragment, and may request a reward ad under a daily limit. On
 * back, the immersion or panorama fragment may consume the press; otherwise the activity finishes
 * and the fragment's view teardown is posted 200 ms later. currentFragment is shared state that is
 * looked up again before use; finish pops the page pushed in initData.
 */
package com.android.xiu.widget.app.play;

import bus.EventBus2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import alipay.WebPayPresenter;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.play.funny.FunnyPlayFragment;
import com.android.xiu.widget.app.play.panorama.PanoramaPlayFragment;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.umeng.socialize.UMShareAPI;

import callback.ActionCallback;

import app.logging.LogReporter;

import app.order.RingSetManager;
import app.order.RingtoneSetter;

import ads.AdConfigManager;

import app.ad.RewardAdManager2;

import org.simple.eventbus.Subscriber;

import app.session.AppState;
import app.session.GuideConfigStore;

import app.event.ResultEvent;
import app.event.SwitchEvent;

import app.util.ToastUtils;

import app.util2.ActivityHelper;
import app.util2.AppExecutors;
import app.util2.DateTimeUtils;
import app.util2.DeviceInfo;
import app.util2.PrefsStore;

import com.jess.arms.di.component.AppComponent;

/**
 * 播放页面Activity
 */
public final class PlayerActivity extends BaseBzShowActivity {

    /**
     * Not set when the fragment is added; it is filled from the container in onBackPressed, the
     * 997 result and handlePayStatus, and destroyCurrentFragment reads and clears it, so it can be
     * null or out of date in between.
     */
    private Fragment currentFragment;
    private boolean isGravityPlay;//陀螺播放页标识
    private boolean isAmusePlay;//乐享播放页标识


    /**
     * Left empty: this activity gets no dependencies from the app component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }//不沉浸式

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明，内容延伸到状态栏下方
        try {
            Window window = getWindow();
            // Context.getColor needs API 23, so the guard keeps both calls on M and later; older
            // devices keep the default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(getColor(R.color.transparent));
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_play;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The path may be null if the extra is absent; it is pushed as is, and finish pops it.
        String pagePath = getIntent().getStringExtra("data_ev_path");
        LogReporter.getInstance().pushPage(pagePath);//页面栈
        isGravityPlay = getIntent().getBooleanExtra("data_is_gravity", false);
        isAmusePlay = getIntent().getBooleanExtra("data_is_amuse", false);
        addPlayFragment();

        //处理激励视频播出问题
        if (DeviceInfo.shouldShowVip() && AdConfigManager.getInstance().isNewUserRewardVideoEnabled()) {
            String eventKey = EnumAdShowType.解锁功能激励视频.toString();
            int dailyLimit = 1;
            // The ad is requested only when tryIncrementDailyCount returns true for a limit of 1;
            // the key joins a fixed prefix with the ad type's string, so other ad types keep
            // separate counts.
            if (DateTimeUtils.tryIncrementDailyCount("reward_has_shown_time" + eventKey, dailyLimit)) {
                RewardAdManager2.getInstance().requestRewardAd(this, EnumAdShowType.解锁功能激励视频.getValue());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        try {
            // Looked up again here rather than trusting the field, and also stored for the delayed
            // destroy that follows.
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentFragment instanceof ImmersionPlayFragment) {
                ImmersionPlayFragment playFragment = (ImmersionPlayFragment) currentFragment;
                // Checks run in this order and the first that returns true keeps the activity
                // open; a FunnyPlayFragment has no branch, so back always finishes it.
                if (playFragment.handleBackPressed()) {
                    return;
                }
                if (playFragment.showMusicChangeDialog()) {
                    return;
                }
                if (playFragment.handleCollectBack()) {
                    return;
                }
                // Reached only when none of the three handlers consumed the press.
                if (playFragment.isFavoriteTab()) {
                    setResult(RESULT_OK);
                }
            } else if (currentFragment instanceof PanoramaPlayFragment) {
                PanoramaPlayFragment playFragment = (PanoramaPlayFragment) currentFragment;
                if (playFragment.finishWithFavorites()) {
                    return;
                }
                if (playFragment.isFavoriteTab()) {
                    setResult(RESULT_OK);
                }
            }
            finishWithDelay();
        } catch (Throwable e) {
            e.printStackTrace();
            finishWithDelay();
        }
    }

    private void finishWithDelay() {
        // Posted before finish; the task runs 200 ms later against whatever currentFragment holds
        // then.
        destroyFragmentLater();
        finish();
    }

    private void destroyFragmentLater() {
        AppExecutors.postDelayed(this::destroyCurrentFragment, 200L);
    }

    @Override
    public void finish() {
        // Runs on every finish path, including the SwitchEvent one, so each call releases the
        // share API and pops one page.
        super.finish();
        //解绑定友盟
        UMShareAPI.get(this).release();
        LogReporter.getInstance().popPage();//页面栈
    }


    /**
     * 增加fragment
     */
    private void addPlayFragment() {
        // The gravity flag is tested first, so when both extras are true the panorama fragment
        // wins.
        if (isGravityPlay) {//如果是陀螺视频,添加陀螺视频播放页
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new PanoramaPlayFragment();
            Bundle bundle = getIntent().getExtras();
            // The whole extras bundle is passed on, so the fragment sees every key the activity
            // was started with.
            fragment.setArguments(bundle);
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commitAllowingStateLoss(); // 允许在Activity状态丢失后提交
        } else if (isAmusePlay) {//如果是乐享视频,添加乐享视频播放文件
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new FunnyPlayFragment();
            Bundle bundle = getIntent().getExtras();
            fragment.setArguments(bundle);
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commitAllowingStateLoss(); // 允许在Activity状态丢失后提交
        } else {//普通视频
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = new ImmersionPlayFragment();
            Bundle bundle = getIntent().getExtras();
            fragment.setArguments(bundle);
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commitAllowingStateLoss(); // 允许在Activity状态丢失后提交
        }
    }

    /**
     * 关闭当前的fragment
     */
    private void destroyCurrentFragment() {
        try {
            if (currentFragment != null) {
                // Calls the fragment's onDestroyView directly, outside any transaction; a throw is
                // only printed.
                currentFragment.onDestroyView();//回收fragment对象
                currentFragment = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Each request code runs its own branch: 996 clears the guide-dismissed flag and sets the
        // ring through RingtoneSetter.
        if (requestCode == 996) {
            GuideConfigStore.getInstance().setGuideDismissed(false);
            RingtoneSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            // The 997 branch marks the guide dismissed and sets the ring through RingSetManager,
            // forwarding results only to an immersion fragment.
            GuideConfigStore.getInstance().setGuideDismissed(true);
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The callbacks read currentFragment when they fire, so a later lookup elsewhere
            // changes which fragment receives the result.
            RingSetManager.getInstance().setRing(-2, new ActionCallback() {
                @Override
                public void dismiss() {

                }

                @Override
                public void onResult(Boolean isSettingSuccess) {
                    if (currentFragment instanceof ImmersionPlayFragment) {
                        ((ImmersionPlayFragment) currentFragment).onSetRingResult(isSettingSuccess);
                    }
                }

                @Override
                public void onAction(int state) {
                    if (currentFragment instanceof ImmersionPlayFragment) {
                        ((ImmersionPlayFragment) currentFragment).onSetSuccess(state);
                    }
                }
            });
        } else if (requestCode == 995) {
            //支付回调
            String phone = PrefsStore.getInstance().getString("mobile");
            int ageLimit = AppState.getInstance().getAgeLimit();
            // The presenter gets the stored phone, the age limit and this activity, and its status
            // callback is passed to handlePayStatus with the same age limit.
            WebPayPresenter payResultPresenter = new WebPayPresenter(phone, ageLimit, this, status -> {
                handlePayStatus(ageLimit, status);
            });
            payResultPresenter.finishWithDelay();
        }
    }

    private void handlePayStatus(int ageLimit, Integer status) {
        if (status == EnumWebPayStatus.取消.getCode()) {
            // On cancel, a ResultEvent carrying the age limit is posted on the event bus.
            ResultEvent event = new ResultEvent(ageLimit);
            EventBus2.getInstance().post(event);
        } else if (status == EnumWebPayStatus.强制签约.getCode()) {
            ToastUtils.showToastText("点击设置进入支付宝页面,点击同意协议再来试试吧");
        } else {
            // Any status other than cancel or forced signing sends the HandleClick callback to the
            // current fragment, whichever of the three types it is.
            currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentFragment instanceof ImmersionPlayFragment) {
                ((ImmersionPlayFragment) currentFragment).onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            } else if (currentFragment instanceof FunnyPlayFragment) {
                ((FunnyPlayFragment) currentFragment).onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            } else if (currentFragment instanceof PanoramaPlayFragment) {
                ((PanoramaPlayFragment) currentFragment).onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            }
        }
    }

    @Subscriber
    public void onEventMainThread(SwitchEvent event) {
        try {
            // Ignored when the event is null or disabled, or the activity is no longer valid;
            // otherwise it finishes without the delayed fragment teardown.
            if (event == null || !event.isEnabled() || ActivityHelper.isActivityInvalid(this)) {
                return;
            }
            finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
