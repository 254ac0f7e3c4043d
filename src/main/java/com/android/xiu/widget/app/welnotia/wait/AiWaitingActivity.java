/*
 * Waits for an AI image or video generation identified by the request id in the launch intent.
 * initData starts a looping APNG and, when an id is present, schedules queryImgResult through
 * DelayedTaskUtils. The presenter reports back through showAiResult, which opens the player or the
 * result screen on success, or shows a message and closes on failure. The scheduled task is
 * cancelled on each path that closes the screen, and the back key is ignored meanwhile.
 */
package com.android.xiu.widget.app.welnotia.wait;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.AiWaitingModule;
import app.injection.DaggerAiWaitingComponent;
import app.logging.LogReporter;

import welnotia.AiWaitingView;

import butterknife.BindView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.welnotia.result.AiResultActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.github.penfeizhou.animation.FrameAnimationDrawable;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.apng.decode.APNGDecoder;
import com.jess.arms.mvp.c_2;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import app.util2.DelayedTaskUtils;
import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.WeakObjectCache;

import java.util.ArrayList;
import java.util.List;

public class AiWaitingActivity extends BaseBzShowActivity<AiWaitingPresenter> implements AiWaitingView {

    public static final String TAG = "AiWaitingActivity";

    @BindView(R.id.iv_waiting)
    ImageView mIvWaiting;

    private List<Video> videoList = new ArrayList<>();

    private String requestId;

    /**
     * Read from data_from with default 0. The value 1 selects the 15 s delay, production type 11
     * and, in the presenter, queryAiImgResult; any other value selects 10 s, 10 and
     * submitAiImgResult.
     */
    private int from;//哪里生成


    /**
     * Builds the Dagger component with this activity as the view of AiWaitingModule and injects
     * its members, including the presenter that queryImgResult uses.
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerAiWaitingComponent.builder().appComponent(appComponent).module(new AiWaitingModule(this)).build().inject(this);
    }

    @Override
    public void initParms(Bundle savedInstanceState) {
        try {
            // If reading the extras throws, requestId stays null and initData schedules no query.
            requestId = getIntent().getStringExtra("data");
            from = getIntent().getIntExtra("data_from",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ai_waiting;
    }

    //启动轮询
    private void queryImgResult(long delay) {
        // Passes the request id and origin to the presenter; does nothing when no presenter was
        // injected.
        if (mPresenter != null) {
            mPresenter.queryImgResult(requestId,from);
        }
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Logger.info("robin", TAG + " -> initData");

        showWaitingAnimation();

        if(requestId != null){
            //10s请求一次 轮询 一次;15s请求一次 轮询 一次
            long delay = from ==1 ? 15000 : 10000;
            DelayedTaskUtils.schedule(delay,delayTime->{
                queryImgResult(delayTime);
            });
        }

    }

    // 等待期间屏蔽返回键
    @Override
    public void onBackPressed() {
    }


    /**
     * 等待动画
     */
    private void showWaitingAnimation() {
        AssetStreamLoader assetSource = new AssetStreamLoader(this,"apng/ai_draw.png");
        FrameAnimationDrawable<APNGDecoder> drawable = new APNGDrawable(assetSource);
        drawable.setLoopLimit(0);
        if (mIvWaiting != null){
            mIvWaiting.setImageDrawable(drawable);
        }
    }

    public void launchActivity(Intent intent) {
        c_2.c(this, intent);
    }

    @Override
    public void onError(Throwable error) {
        c_2.d(this, error);
    }

    /**
     * Sends a creation-tab access log with the fixed path ev.create.detail and url type
     * save_columns_log; the caller's urlType, such as publish, is appended to the path.
     */
    private void reportSaveColumnsLog(String urlType, int productionType){
        new LogReporter.LogBuilder(LogReporter.getInstance())
                .self()
                .setPath("ev.create.detail")
                .kind(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .pcolumnsId(EnumTabType.创作.getValue())
                .urlType("save_columns_log")
                .productionType(productionType)
                .appendPath(urlType)
                .send();
    }

    /**
     * Status 1 means success: a video opens the player, an image alone the result screen. Statuses 0, 2 and 4 show msg and close the screen. Any other status
     * does nothing, so the screen stays open.
     */
    @Override
    public void showAiResult(int type, String msg, String imgUrl, Video video) {
        try {
            if (type == 1 ) {
                // Success cancels the scheduled query before any screen opens.
                DelayedTaskUtils.cancel();
                //生成成功
                //跳转至播放页
                if (video != null) {
                    // The player receives a list holding this one video through WeakObjectCache
                    // under data_video_list, with data_has_more set to false.
                    videoList.add(video);
                    //生成成功日志
                    int proType = from ==1 ? 11 : 10;
                    reportSaveColumnsLog("publish",proType);


                    Intent intent = new Intent(AiWaitingActivity.this, PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_pcolumns_id", EnumTabType.静态壁纸.getValue());
                    intent.putExtra("data_is_gravity", video.isGravity());
                    // data_module and data_page_index are added only when a presenter exists.
                    if (mPresenter != null) {
                        intent.putExtra("data_module", EnumTabType.静态壁纸.getValue());
                        intent.putExtra("data_page_index", 1);
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", false);
                    intent.putExtra("data_ev_path", "ev.columns.detail");
                    WeakObjectCache.getInstance().put("data_video_list", videoList);
                    launchActivity(intent);
                } else if (!TextUtils.isEmpty(imgUrl)) {
                    // An image without a video shows in the result screen.
                    Intent intent = new Intent(AiWaitingActivity.this, AiResultActivity.class);
                    intent.putExtra("data", imgUrl);
                    launchActivity(intent);
                }
                // Runs after either launch, and also when status 1 brings neither a video nor an
                // image URL, in which case it just closes the screen.
                finish();
            } else if (type == 0 || type == 2 || type == 4){
                ToastHelper.getInstance().showToastText(msg);
                DelayedTaskUtils.cancel();
                finish();
            }
        }catch (Exception e){
            // Any exception while handling the result also cancels the task and closes the screen.
            DelayedTaskUtils.cancel();
            finish();
            e.printStackTrace();
        }
    }
}
