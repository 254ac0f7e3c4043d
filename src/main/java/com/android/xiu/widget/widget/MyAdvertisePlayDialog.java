/*
 * Presents a promotional dialog for an InnerAdvertise that shows either a static image or a muted
 * looping video, and turns a tap on its go or skip button into navigation to one of the app's
 * screens. initView picks whether the image or the video view is visible, and initListener starts
 * the video player for non-image ads. dismiss always releases that player. The optional
 * PageLoadListener is told when the dialog is shown, when it is closed, and when go or skip is
 * pressed. Touching outside and the back key do nothing, so only the buttons close it.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import ads.callback.PageLoadListener;
import com.android.xiu.widget.app.welnotia.AiHomeActivity;
import com.android.xiu.widget.app.category.CategoryHomeActivity;
import com.android.xiu.widget.app.create.recommend.WallpaperMakeActivity;
import com.android.xiu.widget.app.more.MoreFunctionActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.app.search.importvideo.ImportVideoActivity;
import com.android.xiu.widget.app.setskin.list.SkinListActivity;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.model.entity.InnerAdvertise;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.dranolin.widget.R;
import com.galmevio.client.domain.enums.EnumListType;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import app.logging.LogReporter;
import app.session.AppState;
import app.util2.AppExecutors;
import app.util2.FrescoLoader;
import app.util2.Logger;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.WeakObjectCache;

/**
 * 弹出框
 */
public class MyAdvertisePlayDialog extends BaseDialog2 {
    @BindView(R.id.tv_go)
    TextView mTvGo;
    /**
     * Set to null by releasePlayer, so this view cannot be used again after a dismiss.
     */
    @BindView(R.id.vv_player)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.image_cover)
    com.facebook.drawee.view.SimpleDraweeView mImageCover;
    /**
     * video player
     */
    private TXVodPlayer player;
    /**
     * May be null; in that case initView, initListener and onViewClicked skip their advertise
     * work.
     */
    private InnerAdvertise advertise;
    /**
     * The host activity, used as the context for the player and for every navigation Intent.
     */
    private Activity activity;
    /**
     * Optional; every call on it is guarded by a null check.
     */
    private PageLoadListener listener;

    public MyAdvertisePlayDialog(@NonNull Activity activity, InnerAdvertise advertise, final PageLoadListener listener) {
        super(activity);
        this.activity = activity;
        this.advertise = advertise;
        this.listener = listener;
    }

    /**
     * Destroys the video view before stopping the player and nulls both, so a second call does
     * nothing, for instance from a repeated dismiss. Any Throwable is printed, so dismiss cannot
     * fail here.
     */
    private void releasePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置视频播放器
     */
    private void startPlayer(String url) {
        try {
            if (activity != null) {
                // Caches playback in the app's video cache directory, up to 16 items. With
                // autoplay on, startPlay begins muted playback at once, and loop restarts it at
                // the end. Any Throwable during setup is printed and swallowed, which leaves the
                // dialog without video.
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setCacheFolderPath(StorageDirs.getVideoCacheDir(activity));
                mPlayConfig.setMaxCacheItems(16);

                // Creates a new player on each call; the field keeps only the latest one for
                // releasePlayer.
                player = new TXVodPlayer(activity);
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                player.setLoop(true);
                player.setConfig(mPlayConfig);
                player.setAutoPlay(true);
                player.setMute(true);
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(url);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能广告点击
     */
    private void handleAdvertiseClick(InnerAdvertise advertise) {
        // Logs the ability type, records a tab_click action with the ability id, and then opens a
        // screen chosen by getAbilityType. Type 3 and any unlisted value fall to the default
        // branch. Type 11 has no break, so it runs type 12's branch and opens
        // WallpaperMakeActivity with the columns id.
        Logger.info("jdoe", " -> aiHomeStyleInfo : " + advertise.getAbilityType());
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
            .buildProperties("tab_type", "jump_enter")
            .buildProperties("enter_id", advertise.getAbilityId()));
        switch (advertise.getAbilityType()) {
            case 1: {//头像
                Intent intent = new Intent(activity, AvatarHomeActivity.class);
                intent.putExtra("position", 0);
                activity.startActivity(intent);
                break;
            }
            case 2: {// 皮肤
                Intent intent = new Intent(activity, SkinListActivity.class);
                intent.putExtra("data_columns_id", advertise.getAbilityId());
                activity.startActivity(intent);
                break;
            }
            case 4: {// 互动壁纸s
                Intent intent = new Intent(activity, InteractionWallpaperActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 5: {// 分类搜索
                Intent intent = new Intent(activity, CategoryHomeActivity.class);
                intent.putExtra("data_columns_id", 0);
                activity.startActivity(intent);
                break;
            }
            case 6: {// 自定义壁纸
                Intent intent = new Intent(activity, DiyWallpaperActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 7: {//视频导入
                Intent intent = new Intent(activity, ImportVideoActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 8: {//AI视频
                Intent intent = new Intent(activity, AiHomeActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("data_title", advertise.getAbilityName());
                activity.startActivity(intent);
                break;
            }
            case 9: {//AI视频
                Intent intent = new Intent(activity, AiHomeActivity.class);
                intent.putExtra("data_type", 1);
                intent.putExtra("data_title", advertise.getAbilityName());
                activity.startActivity(intent);
                break;
            }
            case 10: {//自动换请
                Intent intent = new Intent(activity, WallpaperAutoSettingActivity.class);
                // Clears the shared current video before the auto-setting screen opens.
                AppState.getInstance().setCurrentVideo(null);
                activity.startActivity(intent);
                break;
            }
            case 11: {// 壁纸分类
            }
            case 12: {
                Intent intent = new Intent(activity, WallpaperMakeActivity.class);
                intent.putExtra("data_columns_id", advertise.getColumnsId());
                intent.putExtra("data_title", advertise.getAbilityName());
                activity.startActivity(intent);
                break;
            }
            case 13: {// 时间渐变
                Intent intent = new Intent(activity, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", advertise.getAbilityName());
                intent.putExtra("data_type", EnumListType.时间渐变壁纸.getCode());
                intent.putExtra("data_columns_id", advertise.getAbilityId());
                activity.startActivity(intent);
                break;
            }
            case 14: {// 更多功能
                Intent intent = new Intent(activity, MoreFunctionActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 15: {// 趣味功能
                // Opens nothing when the ad carries no video. Otherwise the video becomes a
                // one-element list with detail show type 1, and the extras mark it as page 1 with
                // no more to load.
                if (advertise.getVideo() != null) {
                    Video mVideo = advertise.getVideo();
                    mVideo.setDetailShowType(1);
                    final List<Video> videoList = new ArrayList<>();
                    videoList.add(mVideo);
                    final Intent intent = new Intent(activity, PlayerActivity.class);
                    intent.putExtra("data_video_id", mVideo.getId());
                    intent.putExtra("data_pcolumns_id", EnumTabType.趣味.getValue());
                    intent.putExtra("data_is_amuse", true);
                    intent.putExtra("data_is_gravity", mVideo.isGravity());
                    intent.putExtra("data_module", EnumTabType.趣味.getValue());
                    intent.putExtra("data_page_index", 1);
                    intent.putExtra("data_module_log", EnumMouldLogType.趣味.getValue());
                    intent.putExtra("data_has_more", false);
                    // The list is stored and the activity started from a background executor,
                    // through openPlayerWithList.
                    AppExecutors.executeInBackground(() -> openPlayerWithList(videoList, intent));
                }

                break;
            }
            default: {// 壁纸分类
                Intent intent = new Intent(activity, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", advertise.getAbilityName());
                intent.putExtra("data_type", EnumListType.首页功能入口.getCode());
                intent.putExtra("data_columns_id", advertise.getAbilityId());
                activity.startActivity(intent);
                break;
            }
        }
    }

    /**
     * Puts the list in WeakObjectCache under data_video_list before startActivity, so the entry
     * already exists when the player screen is launched.
     */
    private void openPlayerWithList(List<Video> videoList, Intent intent) {
        WeakObjectCache.getInstance().put("data_video_list", videoList);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId(int state) {
        return R.layout.dialog_advertise_play;
    }

    @Override
    protected void initView() {
        try {
            // Together with the empty onBackPressed, this leaves the buttons as the only way to
            // close the dialog.
            setCanceledOnTouchOutside(false);
            if (advertise != null) {
                mTvGo.setText(advertise.getButtonText());
                // resType 2 with a non-blank image URL shows the cover image and hides the player
                // view. Any other combination shows the player view.
                if (advertise.getResType() == 2 && StringUtils.isNotBlank(advertise.getImgUrl())) {
                    FrescoLoader.loadStaticUrl(mImageCover, advertise.getImgUrl());
                    mImageCover.setVisibility(View.VISIBLE);
                    mTXCloudVideoView.setVisibility(View.GONE);
                } else {
                    mImageCover.setVisibility(View.GONE);
                    mTXCloudVideoView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Errors while filling the views are logged, so they do not propagate out of initView.
            Logger.warnWithError("jdoe", CommonDialog.class.getSimpleName() + " -> initView", e);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Starts playback only for non-image ads that have a non-blank video URL; image ads never
        // create a player.
        if (advertise != null && advertise.getResType() != 2) {
            if (StringUtils.isNotBlank(advertise.getVideoUrl())) {
                startPlayer(advertise.getVideoUrl());
            }
        }
    }

    /**
     * Left empty so the back key neither cancels nor dismisses the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick({R.id.iv_close, R.id.tv_go_skip, R.id.tv_go})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The close id comes from com.beizi.ad.R, the same id the binding class attaches this
        // listener to. Closing reports setState(true, true) to the listener. Go and skip report
        // notifyEnd instead, and both then run the advertise navigation before dismissing.
        if (id == com.beizi.ad.R.id.iv_close) {
            if (listener != null) {
                listener.setState(true, true);
            }
            dismiss();
        } else if (id == R.id.tv_go || id == R.id.tv_go_skip) {
            if (listener != null) {
                listener.notifyEnd();
            }
            if (advertise != null) {
                handleAdvertiseClick(advertise);
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Releases the player after the base dismiss, so playback stops whenever the dialog is
        // closed through this method.
        super.dismiss();
        releasePlayer();
    }

    @Override
    public void show() {
        // notifyStart is sent only after the base show has run.
        super.show();
        if (listener != null) {
            listener.notifyStart();
        }
    }
}
