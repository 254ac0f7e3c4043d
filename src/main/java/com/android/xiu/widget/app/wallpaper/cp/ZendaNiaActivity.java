/*
 * Shows a couple-wallpaper template as a background image with an inner image placed at the
 * template's coordinates, and lets the user replace the inner image by picking a photo and then
 * clipping it. Each of the three action buttons first records its click type in mBtnClickType,
 * logs the click, snapshots the preview layout to a file and starts an ad-handler chain in
 * mPresenter. The chain reports back through onCallBack, which either runs the recorded action
 * (save to album, set desktop wallpaper, set lock screen) or shows a reward-ad prompt. EventBus
 * events for VIP and ad-watch results adjust the chain's request progress and then run the action
 * or retry the chain. mBtnClickType, mImagePath and mPresenter are shared by all of these steps,
 * so the click type must be set before the snapshot.
 */
package com.android.xiu.widget.app.wallpaper.cp;

import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.AdRequest;
import reward.ad.DownloadRewardAdHandler;
import reward.ad.HandlerFactory;
import reward.ad.AdChainHandler;
import reward.ad.WallPaperAdHandler;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.remote.ApiRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.localfile.LocalPhotoClipActivity;
import com.android.xiu.widget.app.localfile.LocalPhotoSelectActivity;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.QrTemplate;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import debug.DebugLog;

import callback.AdRewardListener;
import app.listener.RequestCallback;

import ads.AdConfigManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import app.event.OpenVipEvent;
import app.event.ResultEvent;

import app.callback.ResultCallback;

import prefs.SpHelper;

import app.logging.LogReporter;

import app.util2.AppExecutors;
import utils.FileUtil;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.StorageDirs;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

/**
 * 情侣壁纸设置界面
 */
public class ZendaNiaActivity extends BaseBzShowActivity implements ResultCallback<Integer, Integer> {

    /**
     * Prefix for the log lines written by this activity.
     */
    protected final String mTag = this.getClass().getSimpleName();

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.layout_preview)
    RelativeLayout mRlPreviewLayout;
    @BindView(R.id.ll_set)
    LinearLayout mLlSet;
    @BindView(R.id.tv_select_image)
    TextView mTvSelectImage;
    @BindView(R.id.ll_group)
    LinearLayout mLlGroup;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    /**
     * Template name, or the fixed fallback when the name is empty; stays null when no "data" extra
     * was passed.
     */
    private String mTitle;
    private QrTemplate mTemplate;
    private LoadingDialog mLoadingDialog;
    /**
     * Time of the last ResultEvent that was not dropped; used for the 200 ms debounce in
     * onEventMainThread(ResultEvent).
     */
    long mLastEventTime;
    /**
     * Set only by onViewClicked and read later by the snapshot dispatch, onCallBack, showAdTip and
     * both log methods, so it always reflects the latest button pressed.
     */
    private int mBtnClickType;
    private Video mVideo;
    /**
     * The clip result is stored here, but captureWallpaperPreview then overwrites it with the
     * snapshot path. saveToAlbum and applyWallpaper therefore always use the composited preview
     * image.
     */
    private String mImagePath;
    /**
     * Head of the current ad-handler chain. It is replaced on every action and read by the event
     * handlers and the reward dialog.
     */
    private BaseAdHandler mPresenter;
    /**
     * Created only by loadPreviewImages; the clipped photo is later loaded into this same view.
     */
    private ImageView mIvInner;

    @Override
    public void initParms(Bundle bundle) {
        //接收上个界面传值
        mTemplate = (QrTemplate) getIntent().getSerializableExtra("data");
        if (mTemplate != null) {
            if (!TextUtils.isEmpty(mTemplate.getName())) {
                mTitle = mTemplate.getName();
            } else {
                mTitle = "情侣壁纸";
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_zenda_nia;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        //标题
        mTvTitle.setText(mTitle);

        loadPreviewImages();
    }

    /**
     * 加载情侣类型壁纸模板两张图片
     */
    private void loadPreviewImages() {
        // Without a template, neither image is loaded and mIvInner is never created.
        if (mTemplate == null) {
            return;
        }
        //加载背景图
        GlideLoader.loadImage(mIvBg, mTemplate.getOutImgUrl());
        //动态加载内层图片
        mLlGroup.removeAllViews();
        mIvInner = new ImageView(this);
        // The template's width, length and x/y coordinates are treated as dp and converted with
        // dpToPx. The top and left margins place the inner image over the background.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(mTemplate.getWidth()), ScreenUtils.dpToPx(mTemplate.getLength()));
        params.setMargins(ScreenUtils.dpToPx(mTemplate.getxCoord()), ScreenUtils.dpToPx(mTemplate.getyCoord()), 0, 0);
        mIvInner.setLayoutParams(params);
        GlideLoader.loadImage(mIvInner, mTemplate.getInnerImgUrl());
        mLlGroup.addView(mIvInner);
    }

    /**
     * 点击保存相册
     */
    private void saveVideoToAlbum(Video video) {
        // Builds a reward-ad request with this activity as its callback. The
        // DownloadRewardAdHandler head is followed by a handler chosen from its needWatchAd
        // result, and startCheck runs the chain, which ends in onCallBack.
        DebugLog.log(mTag + "-> downloadSave -> video -> " + video.toString());

        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.保存本地.getCode(),
                EnumTabType.情侣壁纸.getValue(), this);

        mPresenter = new DownloadRewardAdHandler(null, request);
        ChainHandler watchAdHandler = HandlerFactory.create(mPresenter.needWatchAd(), true);
        mPresenter.setNext(watchAdHandler);
        mPresenter.startCheck();
    }

    /**
     * 保存图片到本地相册
     */
    private void saveToAlbum() {
        String path = null;
        if (mTemplate != null) {
            // The file name is the template name followed by the current milliseconds, so repeated
            // saves never collide. Without a template, only the milliseconds are used.
            path = StorageDirs.getAlbumDir(GlobalApp.getContext()) + File.separator + mTemplate.getName() + System.currentTimeMillis() + ".jpg";
        } else {
            path = StorageDirs.getAlbumDir(GlobalApp.getContext()) + File.separator + System.currentTimeMillis() + ".jpg";
        }
        Logger.info("neil", mTag + " -> downloadSuccess : " + path);
        FileUtil.copyFileStreamsByPath(mImagePath, path);

        String finalPath = path;
        // The copy has already returned; the 300 ms main-thread delay only postpones hiding the
        // loading dialog and the toast.
        AppExecutors.runOnMainDelayed(()-> onSavedToAlbum(finalPath), 300);
    }

    private void onSavedToAlbum(String path) {
        hideLoading();
        // The media scan makes the new file visible to gallery apps. A success status of 1 also
        // triggers the free-count report in saveUserActionLogForSet.
        VideoWallpaperHelper.scanMediaFile(ZendaNiaActivity.this, path);
        ToastHelper.getInstance().showInfoPopup(ZendaNiaActivity.this, "保存相册成功");

        //保存壁纸设置埋点日志
        saveUserActionLogForSet(1, "");
    }

    /**
     * 设置情侣壁纸时先截图
     */
    private void captureWallpaperPreview() {
        // The loading dialog opened here is dismissed by onSavedToAlbum, by applyWallpaper, or
        // when the ad tip is about to show.
        showLoading();
        String path = null;
        try {
            mRlPreviewLayout.setDrawingCacheEnabled(true);
            mRlPreviewLayout.buildDrawingCache();
            // Every capture writes to the same cp_temp.jpg, overwriting the previous snapshot.
            path = StorageDirs.getImageDir(this) + File.separator + "cp_temp.jpg";
            FileOutputStream fos = new FileOutputStream(path);
            Bitmap bitmap = mRlPreviewLayout.getDrawingCache();
            // The image is written with the PNG format at quality 100, even though the file name
            // ends in .jpg.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The finally block always builds the Video and dispatches the action, even when the
            // capture threw. If the throw came before the path was assigned, path is null.
            mRlPreviewLayout.setDrawingCacheEnabled(false);
            mRlPreviewLayout.destroyDrawingCache();

            mVideo = new Video();
            mVideo.setVideoUrl(path);
            mVideo.setName("情侣壁纸");
            // The id is the current epoch seconds cast to int.
            mVideo.setId((int) (System.currentTimeMillis() / 1000));
            mVideo.setLocalUrl(path);
            mImagePath = path;

            // 对图片进行处理
            if (mBtnClickType == EnumVideoBtnClickType.保存相册.getValue()) {
                saveVideoToAlbum(mVideo);
            } else if (mBtnClickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                applyWallpaperVideo(mVideo);
            } else if (mBtnClickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                applyLockScreenVideo(mVideo);
            }
        }
    }

    /**
     * Back closes the screen, select opens the photo picker, and the three action buttons record
     * their click type before calling set().
     */
    @OnClick({R.id.iv_back, R.id.tv_set_wallpaper, R.id.tv_save_phone, R.id.tv_set_lockScreen, R.id.tv_select_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_image:
                openPhotoSelector();
                break;
            case R.id.tv_set_wallpaper:
                mBtnClickType = EnumVideoBtnClickType.设壁纸.getValue();
                set();
                break;
            case R.id.tv_save_phone:
                mBtnClickType = EnumVideoBtnClickType.保存相册.getValue();
                set();
                break;
            case R.id.tv_set_lockScreen:
                mBtnClickType = EnumVideoBtnClickType.设锁屏.getValue();
                set();
                break;
        }
    }

    /**
     * 打开图片选择器 跳转至App内的自定义画廊
     */
    private void openPhotoSelector() {
        Intent albumIntent = new Intent(this, LocalPhotoSelectActivity.class);
        //图片最大选择数
        albumIntent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        startActivityForResult(albumIntent, 292);
    }

    /**
     * 设置壁纸/锁屏
     *
     * @param action 1-设壁纸 2-设锁屏
     */
    private void applyWallpaper(int action) {
        try {
            Logger.info("neil", mTag + " -> setWallpaperAndLockScreen : " + action);
            Bitmap bitmap = BitmapFactory.decodeFile(mImagePath);
            // action 即 WallpaperManager 的 FLAG_SYSTEM(1) / FLAG_LOCK(2)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    WallpaperManager mWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    mWallpaperManager.setBitmap(bitmap, null, false, action);
                } catch (IOException e) {
                    // The wrapped IOException is caught by the outer catch. That skips the marker
                    // file and the flag updates, and leaves the loading dialog open.
                    throw new RuntimeException(e);
                }
            }
            //设置成功后保存标志
            String desktopWallpaperPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_image_wallpaper_path";
            if (action == 2) {
                desktopWallpaperPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_image_lock_screen_path";
                //设了新的锁屏图片，重置其他类型的锁屏标志
                SpHelper.putBoolean("sp_has_lock_screen", true);
                SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", false);
                SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
                SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
                SpHelper.putString("GestureLock", "null");

                //老的锁屏存储路径
                String oldDesktopWallpaperPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_lock_screen_path";
                Logger.info("neil", mTag + " -> oldScreenPath : " + oldDesktopWallpaperPath);
                FileUtil.deletePath(oldDesktopWallpaperPath);
            }

            // Runs for both actions after the lock-screen cleanup; the file content is mImagePath.
            FileUtil.writeStringToFile(new File(desktopWallpaperPath), mImagePath);

            hideLoading();
            // Only a desktop change turns off auto-switching and timed wallpapers and inserts a
            // record into the wallpaper database.
            if (action == 1) {
                //设了新的桌面壁纸，关闭自动切换和定时壁纸，并入库
                SpHelper.putBoolean("wallpaper_is_set_auto", false);
                SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);
                Video newVideo = new Video(-8888, "默认壁纸", "", desktopWallpaperPath, mImagePath, System.currentTimeMillis() * 2, EnumTabType.壁纸.getValue(),EnumCollectQueryType.图片.getValue());
                WallPaperDatabase.getInstance().getVideoDao().insert(newVideo);
            }
            // The bitmap is recycled only after setBitmap has used it; decodeFile may return null.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            //设置结果显示
            String resultMessage = String.format(getString(R.string.set_success_format), "");
            ToastHelper.getInstance().showInfoPopup(this, resultMessage);

            //保存壁纸设置埋点日志
            saveUserActionLogForSet(1, "");
        } catch (Exception e) {
            Logger.info("neil", mTag + " -> set : e : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 点击保存相册或设锁屏、设壁纸时上报行为日志
     */
    private void saveUserActionClick() {
        // Maps the click type to a log value: 保存相册 gives download_local, 设锁屏 gives
        // set_lock_screen, and anything else gives set_desktop. Nothing is logged without a
        // template.
        String clickLocation = mBtnClickType == EnumVideoBtnClickType.保存相册.getValue() ? "download_local" :
                (mBtnClickType == EnumVideoBtnClickType.设锁屏.getValue() ? "set_lock_screen" : "set_desktop");
        if (mTemplate != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "ZendaNiaActivity")
                    .buildProperties("click_location", clickLocation)
                    .buildProperties("biz_id", mTemplate.getId())
                    .buildProperties("biz_type", 3));
        }
    }

    /**
     * Logs the click, then snapshots. The snapshot step starts the ad chain for the type set by
     * onViewClicked.
     */
    private void set() {
        saveUserActionClick();
        captureWallpaperPreview();
    }

    /**
     * 设壁纸前走激励视频解锁流程
     */
    public void applyWallpaperVideo(Video video) {
        // Clears this flag before starting the chain, unlike the lock-screen path.
        SpHelper.putBoolean("sp_set_3d_wallpaper", false);

        // Same chain setup as saveVideoToAlbum, but with a WallPaperAdHandler and the desktop
        // order source. The result comes back through onCallBack.
        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode(),
                EnumTabType.情侣壁纸.getValue(), this);
        mPresenter = new WallPaperAdHandler(null, request);
        ChainHandler watchAdHandler = HandlerFactory.create(mPresenter.needWatchAd(), true);
        mPresenter.setNext(watchAdHandler);
        mPresenter.startCheck();
    }


    /**
     * Lock-screen counterpart of applyWallpaperVideo: the same handler type, with the lock-screen
     * order source and no flag reset.
     */
    public void applyLockScreenVideo(Video video) {
        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设锁屏.getCode(),
                EnumTabType.情侣壁纸.getValue(), this);
        mPresenter = new WallPaperAdHandler(null, request);
        ChainHandler watchAdHandler = HandlerFactory.create(mPresenter.needWatchAd(), true);
        mPresenter.setNext(watchAdHandler);
        mPresenter.startCheck();
    }

    /**
     * 接收相册选择页面和裁切界面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 292 forwards the picked paths to the clip screen under code 296. Code 296
        // reveals the action buttons and loads the first clipped path. Results that are cancelled
        // or have no data are ignored.
        if (requestCode == 292 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("key_widget_select_photo_list");
            if (pathList != null && pathList.size() > 0) {
                Logger.info("neil", mTag + " -> select photo : " + pathList.get(0));
                //打开图片裁切界面
                Intent clipIntent = new Intent(this, LocalPhotoClipActivity.class);
                clipIntent.putStringArrayListExtra("key_widget_photo_list", pathList);
                startActivityForResult(clipIntent, 296);
            }
        } else if (requestCode == 296 && resultCode == Activity.RESULT_OK && data != null) {
            // The null checks cover the views being unbound when a result arrives.
            if (mLlSet != null) {
                mLlSet.setVisibility(View.VISIBLE);
            }
            if (mTvSelectImage != null) {
                //重新选择文字
                mTvSelectImage.setText("重新选择");
                mTvSelectImage.setTextColor(getResources().getColor(R.color.text_normal));
                mTvSelectImage.setBackgroundResource(0);
            }

            //刷新图片
            ArrayList<String> selectList = data.getStringArrayListExtra("key_widget_select_clip_list");
            if (selectList != null && selectList.size() > 0) {
                Logger.info("neil", mTag + " -> clip photo : " + selectList.get(0));
                // Only the first clipped path is used. The snapshot later overwrites mImagePath,
                // so this value mainly drives the preview.
                mImagePath = selectList.get(0);
                GlideLoader.loadCenterCropImage(mIvInner, selectList.get(0));
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    public void showLoading() {
        try {
            // Each call creates a new dialog and replaces the reference, so hideLoading can only
            // dismiss the latest one.
            mLoadingDialog = new LoadingDialog(this, "");
            mLoadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBack(Integer action, Integer[] params) {
        // OnAdClose and HandleClick both run the recorded action: save, desktop (1) or lock screen
        // (2). ShowAdTip closes the loading dialog and asks the server how many free uses remain
        // before prompting.
        if (action == EnumVideoSetCallBackType.OnAdClose.getValue() || action == EnumVideoSetCallBackType.HandleClick.getValue()) {
            // 广告关闭或直接处理点击时，执行对应的保存/设置操作
            if (mBtnClickType == EnumVideoBtnClickType.保存相册.getValue()) {
                saveToAlbum();
            } else if (mBtnClickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                applyWallpaper(1);
            } else if (mBtnClickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                applyWallpaper(2);
            }
        }else if (action == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();
            // 查询用户可领取次数
            new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    // A limited account with zero or fewer uses left gets no prompt. Otherwise the
                    // prompt shows the limit and count; on a query error it shows no limit and a
                    // count of 0.
                    if (leaveCount.isLimit()) {
                        if (leaveCount.getLeave_count() <= 0) {
                            return;
                        }
                    }
                    callShowAdTip(ZendaNiaActivity.this, leaveCount.isLimit(), leaveCount.getLeave_count());
                }

                @Override
                public void onError(String msg) {
                    callShowAdTip(ZendaNiaActivity.this, false, 0);
                }
            });
        }
    }

    /**
     * 显示奖励广告提示窗口
     */
    private void showAdTip(boolean hasVipCount, int leaveVipCount) {
        try {
            Logger.info("neil", mTag + " -> showAdTip");
            DebugLog.logWithTag("neil", mTag + " -> showAdTip");
            //设置过不再提醒时，不再显示弹框
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                // The dialog label defaults to 设壁纸 and is switched for the save and lock-screen
                // click types.
                String screenPosition = "设壁纸";
                if (mBtnClickType == EnumVideoBtnClickType.保存相册.getValue()) {
                    screenPosition = "保存图片";
                } else if (mBtnClickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                    screenPosition = "设锁屏";
                }
                RewardAdDialog dialog = new RewardAdDialog(ZendaNiaActivity.this, screenPosition, hasVipCount, leaveVipCount, new AdRewardListener() {
                    @Override
                    public void cancel() {
                        //取消奖励广告弹窗时也上报日志
                        saveUserActionLogForSet(2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        // Confirming dispatches the click on whichever chain is current when the
                        // button is pressed.
                        if (getPresenter(ZendaNiaActivity.this) != null) {
                            getPresenter(ZendaNiaActivity.this).dispatchClick();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (mPresenter != null) {
                    mPresenter.dispatchClick();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 开通VIP结果EventBus接收通知
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("neil", mTag + " -> OpenVipEvent");
        DebugLog.log(mTag + " -> onEventMainThread -> " + event.toString());
        // A successful purchase runs the action at once. A failed purchase does nothing unless
        // isAdvertisShown is true.
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else if (AdConfigManager.getInstance().isAdvertisShown()) {
            BaseAdHandler copy = mPresenter;
            // Progress 1 is only reset. Progress 2 is reset, the chain is disabled and the action
            // runs. Otherwise an AdChainHandler is appended and the chain retried. With no chain,
            // or one that does not meet both conditions, the action runs directly.
            if (copy != null && copy.isStatusUnchanged() && copy.isRewardUnlocked()) {
                if (copy.getRequest() != null && copy.getRequest().getProgress() == 1) {
                    copy.getRequest().setProgress(0);
                } else if (copy.getRequest() != null && copy.getRequest().getProgress() == 2) {
                    copy.getRequest().setProgress(0);
                    copy.setEnabled(false);
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                } else {
                    // This branch adds an AdChainHandler with appendHandler, whereas the
                    // ResultEvent path replaces the next handler with setNext.
                    copy.appendHandler(new AdChainHandler());
                    copy.retry();
                }
            } else {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            }
        }
    }

    /**
     * 看激励视频结果EventBus接收通知
     */
    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info("neil", mTag + " -> WatchAdEvent");
        DebugLog.log(mTag + " -> onEventMainThread -> WatchAdEvent");
        // 防止两次事件间隔过近
        if (System.currentTimeMillis() - mLastEventTime < 200) {
            return;
        }
        if (mPresenter == null) {
            mLastEventTime = System.currentTimeMillis();
            return;
        }
        // Progress 1 is only reset, and progress 2 is reset and runs the action with the chain
        // disabled. In every other case, action is taken only when the status is unchanged and the
        // event is null or supported.
        if (mPresenter.getRequest() != null && mPresenter.getRequest().getProgress() == 1) {
            mPresenter.getRequest().setProgress(0);
        } else if (mPresenter.getRequest() != null && mPresenter.getRequest().getProgress() == 2) {
            mPresenter.getRequest().setProgress(0);
            mPresenter.setEnabled(false);
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else if (mPresenter.isStatusUnchanged()) {
            if (event == null || event.isSupported()) {
                // With ads shown, an unlocked reward replaces the next handler and retries the
                // chain; otherwise the action runs. With ads not shown, the action runs only for a
                // non-null event that is not enabled.
                if (AdConfigManager.getInstance().isAdvertisShown()) {
                    if (mPresenter.isRewardUnlocked()) {
                        mPresenter.setNext(new AdChainHandler());
                        mPresenter.retry();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    }
                } else {
                    if (event != null) {
                        if (!event.isEnabled()) {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        }
                    }
                }
            }
        }
        mLastEventTime = System.currentTimeMillis();
    }

    /**
     * setStatus 1 means success and also reports the free count, even without a template. 2 means
     * failure and comes from cancelling the reward dialog. The set_type mapping matches
     * saveUserActionClick.
     */
    public void saveUserActionLogForSet(int setStatus, String failureReason) {

        if (setStatus == 1) {
            //设置成功时上报免费次数
            new ApiRepository().reportFreeCount();
        }

        String setType = mBtnClickType == EnumVideoBtnClickType.保存相册.getValue() ? "download_local" :
                (mBtnClickType == EnumVideoBtnClickType.设锁屏.getValue() ? "set_lock_screen" : "set_desktop");
        if (mTemplate != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", mTemplate.getId())
                    .buildProperties("biz_type", 3)
                    .buildProperties("set_type", setType)
                    .buildProperties("set_status", setStatus)
                    .buildProperties("failure_reason", failureReason));
        }
    }

    /**
     * Static accessor used by the anonymous dialog listener to read the current chain at click
     * time.
     */
    static BaseAdHandler getPresenter(ZendaNiaActivity activity) {
        return activity.mPresenter;
    }

    /**
     * Static bridge that lets the anonymous request callback reach the private showAdTip.
     */
    static void callShowAdTip(ZendaNiaActivity activity, boolean hasVipCount, int leaveVipCount) {
        activity.showAdTip(hasVipCount, leaveVipCount);
    }
}
