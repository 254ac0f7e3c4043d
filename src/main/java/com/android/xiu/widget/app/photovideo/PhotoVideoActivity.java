/*
 * Shows a photo-video editing screen by placing a PhotoVideoFragment, given the launching intent's
 * extras, and routes outcomes from that screen back to it or to the caller. initData pushes a page
 * path onto LogReporter and finish pops it, so every exit that goes through finish keeps that
 * stack balanced. publishRecommend ends in onPublishSuccess, which sets the result and closes the
 * screen. onActivityResult and handlePayStatus turn returns from started activities and web-pay
 * outcomes into calls on the hosted fragment or into bus events. onBackPressed lets the fragment
 * veto or delay closing.
 */
package com.android.xiu.widget.app.photovideo;

import bus.EventBus2;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import alipay.WebPayPresenter;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.enums.EnumVideoStatusType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.dranolin.widget.R;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import callback.ActionCallback;

import app.logging.LogReporter;

import app.order.RingSetManager;
import app.order.RingtoneSetter;

import app.session.AppState;
import app.session.GuideConfigStore;

import app.event.VideoKeywordEvent;
import app.event.ResultEvent;
import app.event.SwitchEvent;

import app.util.ToastUtils;

import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ToastHelper;

import com.jess.arms.di.component.AppComponent;

/**
 * Hosts one PhotoVideoFragment in container R.id.fragment_container. Results and back presses are forwarded
 * only when the fragment found there is a PhotoVideoFragment.
 */
public class PhotoVideoActivity extends BaseBzShowActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_video;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The path extra may be absent, in which case null is passed to pushPage; the matching pop
        // happens in finish.
        String path = getIntent().getStringExtra("data_ev_path");
        LogReporter.getInstance().pushPage(path);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = new PhotoVideoFragment();
        // The fragment receives every extra of the launching intent, not only the path.
        fragment.setArguments(getIntent().getExtras());
        ft.replace(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, at the cost that this replace can be lost if that state is later restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    /**
     * Marks the pay check done, then schedules onPublishSuccess on the main thread. If either
     * argument equals EnumTabType.做同款 or EnumTabType.热门主题, the delay is 2000 ms and no keyword
     * event is posted; any other pair posts VideoKeywordEvent at once and uses a 0 ms delay.
     * Example: tabType 影集模板 with an unrelated notCatagory posts the event, clears diyVideo's mould
     * source URL and schedules onPublishSuccess with no delay.
     */
    public void publishRecommend(final int tabType, final int notCatagory, final Video diyVideo) {
        Logger.info("tester", TAG + " -> publishRecommend");
        AppState.getInstance().setPayChecked(true);
        int delay = 0;
        if (tabType == EnumTabType.做同款.getValue() || notCatagory == EnumTabType.做同款.getValue()
                || notCatagory == EnumTabType.热门主题.getValue() || tabType == EnumTabType.热门主题.getValue()) {
            delay = 2000;
        } else {
            EventBus2.getDefault().post(new VideoKeywordEvent(diyVideo, MainActivity.class.getSimpleName()));
        }
        // Only tabType is checked here; the null check lets a null diyVideo pass, and the keyword
        // event above is posted with it either way.
        if (tabType == EnumTabType.影集模板.getValue() && diyVideo != null) {
            diyVideo.setMouldSourceUrl("");
        }
        AppExecutors.runOnMainDelayed(this::onPublishSuccess, delay);
    }

    /**
     * Reports a successful publish to the caller through RESULT_OK with the publishSuccess flag
     * and the 发布成功 status value, posts SwitchEvent(true) on the bus, shows a toast and closes;
     * finish also pops the LogReporter page.
     */
    private void onPublishSuccess() {
        Intent intent = new Intent();
        intent.putExtra("publishSuccess", true);
        intent.putExtra("key_diy_video_status", EnumVideoStatusType.发布成功.getValue());
        setResult(RESULT_OK, intent);
        Logger.info(TAG, "发布成功了");
        EventBus2.getDefault().post(new SwitchEvent(true));
        ToastHelper.getInstance().showToastTextSafe("作品发布成功，可以在我的作品中查看");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Dispatches on the request code of the returning activity; resultCode and data are not read,
     * so any outcome of requests 996, 997 and 995 runs the same steps.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 996) {
            GuideConfigStore.getInstance().setGuideDismissed(false);
            RingtoneSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            GuideConfigStore.getInstance().setGuideDismissed(true);
            // The fragment is looked up once, before the asynchronous ring call, so both callbacks
            // act on that instance; the instanceof checks also skip a null lookup.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            RingSetManager.getInstance().setRing(-2, new ActionCallback() {
                @Override
                public void onResult(Boolean result) {
                    if (currentFragment instanceof PhotoVideoFragment) {
                        ((PhotoVideoFragment) currentFragment).onRingSetResult(result);
                    }
                }

                @Override
                public void onAction(int result) {
                    if (currentFragment instanceof PhotoVideoFragment) {
                        ((PhotoVideoFragment) currentFragment).setRecommend(result);
                    }
                }

                @Override
                public void dismiss() {

                }
            });
        } else if (requestCode == 995) {
            String mobile = PrefsStore.getInstance().getString("mobile");
            int payAgeLimit = AppState.getInstance().getAgeLimit();
            // The callback passes the age limit as the first argument, and handlePayStatus puts
            // that value into the ResultEvent.
            new WebPayPresenter(mobile, payAgeLimit, this, code -> handlePayStatus(payAgeLimit, code)).finishWithDelay();
        }
    }

    /**
     * Three outcomes: the 取消 code posts a ResultEvent carrying the first argument, the 强制签约 code
     * only shows a toast, and any other code calls the hosted fragment's onCallBack with
     * HandleClick.
     */
    private void handlePayStatus(int diyVideoId, Integer code) {
        if (code.intValue() == EnumWebPayStatus.取消.getCode()) {
            EventBus2.getDefault().post(new ResultEvent(diyVideoId));
        } else if (code.intValue() == EnumWebPayStatus.强制签约.getCode()) {
            ToastUtils.showToastText("点击设置进入支付宝页面,点击同意协议再来试试吧");
        } else {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (currentFragment instanceof PhotoVideoFragment) {
                ((PhotoVideoFragment) currentFragment).onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            }
        }
    }


    /**
     * The fragment is asked in order. stopUpload always runs first, and the screen stays open if
     * handleBackPressed returns false or showSaveConfirmDialog returns true. Otherwise a favourite
     * tab sets RESULT_OK, onPageHide runs and the screen closes. Without a PhotoVideoFragment in
     * the container the back press does nothing, since super is never called.
     */
    @Override
    public void onBackPressed() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (fragment instanceof PhotoVideoFragment) {
                PhotoVideoFragment photoVideoFragment = (PhotoVideoFragment) fragment;
                photoVideoFragment.stopUpload();
                boolean canHandleBackPress = photoVideoFragment.handleBackPressed();
                if (!canHandleBackPress) {
                    return;
                }
                boolean handled = photoVideoFragment.showSaveConfirmDialog();
                if (handled) {
                    return;
                }
                boolean favoriteTab = photoVideoFragment.isFavoriteTab();
                if (favoriteTab) {
                    setResult(RESULT_OK);
                }

                photoVideoFragment.onPageHide();
                finish();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void finish() {
        // Popping after super.finish pairs with the pushPage in initData for every way this screen
        // closes through finish.
        super.finish();
        LogReporter.getInstance().popPage();
    }

}
