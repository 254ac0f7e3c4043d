/*
 * Shows a payment-code wallpaper template and lets the user place a picked and cropped photo
 * inside it. The user can then save a snapshot of the preview to the album, or set it as the home
 * or lock wallpaper. initParms reads the template from the intent, and initData renders its
 * background and inner image. Each action button records clickType and then captures the preview
 * into a temp file. The file path is wrapped in a Video and handed to a reward-ad handler chain.
 * The chain reports back through onCallBack, which runs the action chosen by clickType. The
 * ResultEvent and OpenVipEvent bus handlers resume, retry or complete the same chain through the
 * shared adController, while imagePath carries the file between steps.
 */
package com.android.xiu.widget.app.wallpaper.qr;

import reward.ad.DownloadRewardAdHandler;
import reward.ad.BaseAdHandler;
import reward.ad.WallPaperAdHandler;
import reward.ad.ChainHandler;
import reward.ad.AdRequest;
import reward.ad.HandlerFactory;
import reward.ad.AdChainHandler;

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

import app.injection.DaggerJalnoNorComponent;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import app.event.ResultEvent;
import app.event.OpenVipEvent;

import jalnonor.JalnoNorViewContract;

import app.callback.ResultCallback;

import prefs.SpHelper;

import ads.AdConfigManager;

import app.logging.LogReporter;

import utils.FileUtil;
import app.util2.GlideLoader;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.StorageDirs;

import com.jess.arms.di.component.AppComponent;

/**
 * 收款码壁纸设置页：从相册选择并裁剪图片作为模板内层图，
 * 截取预览区域后保存到相册、设为壁纸或设为锁屏。
 */
public class JalnoNorActivity extends BaseBzShowActivity<JalnoNorPresenter> implements JalnoNorViewContract, ResultCallback<Integer, Integer> {

    /**
     * These view fields are filled in by JalnoNorActivity_ViewBinding from the layout returned by
     * initView, and they are nulled again on unbind.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_preview_layout)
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
     * Prefix for every log line in this class, taken from the runtime class name so a subclass
     * would log under its own name.
     */
    protected final String tag = this.getClass().getSimpleName();
    private String title;
    private ImageView innerImage;
    private LoadingDialog loadingDialog;
    /**
     * Holds a value of EnumVideoBtnClickType set in onViewClicked. It is read later by the capture
     * dispatch, onCallBack, showAdTip and both logging methods, so it must not change while the
     * asynchronous ad flow is still running.
     */
    private int clickType;
    /**
     * Built fresh on every capture. It wraps the snapshot path because the ad handlers take a
     * Video, not a file path.
     */
    private Video video;
    /**
     * 待保存相册或者设置壁纸、锁屏的图片文件路径
     */
    private String imagePath;
    /**
     * 奖励广告Controller实例
     */
    private BaseAdHandler adController;
    /**
     * 收款码模板，经 intent extra 传入。
     */
    private QrTemplate template;

    /**
     * 把 {@link #template} 上的底图以及内层图的坐标 / 尺寸落到当前预览容器（{@link #mLlGroup} / {@link #mIvBg} / {@link #innerImage}）。
     */
    private void renderTemplate() {
        // With no template, the layout keeps its default background and no inner image view is
        // created.
        if (template == null) {
            return;
        }

        // 1. 底图
        GlideLoader.loadImage(mIvBg, template.getOutImgUrl());

        // 2. 内容区域：清空再加，避免重复 addView
        mLlGroup.removeAllViews();

        // 3. 内层图，尺寸与坐标按 dp 应用
        innerImage = new ImageView(this);
        // The side length is used for both width and height, so the inner image is always square.
        // The object is a LinearLayout.LayoutParams held through the MarginLayoutParams type so
        // setMargins can be called.
        LinearLayout.MarginLayoutParams innerIvParams =
                new LinearLayout.LayoutParams(
                        ScreenUtils.dpToPx(template.getSideLength()),
                        ScreenUtils.dpToPx(template.getSideLength()));
        // Only the left and top margins are set, from the template's x and y, so the inner image
        // is placed relative to the group's top-left corner.
        innerIvParams.setMargins(
                ScreenUtils.dpToPx(template.getxCoord()),
                ScreenUtils.dpToPx(template.getyCoord()),
                0, 0);
        innerImage.setLayoutParams(innerIvParams);
        // innerImage is replaced by this new view, and onActivityResult later loads the cropped
        // photo into it. A crop result can only be shown after this method has run.
        GlideLoader.loadImage(innerImage, template.getInnerImgUrl());
        mLlGroup.addView(innerImage);
    }

    /**
     * Starts the save-to-album flow. DownloadRewardAdHandler heads the chain, HandlerFactory adds
     * a next link depending on needWatchAd, and startCheck begins. The outcome arrives in
     * onCallBack because this activity is passed as the request's callback.
     */
    private void saveVideoToAlbum(Video video) {
        DebugLog.log(tag + "-> downloadSave -> video -> " + video.toString());
        AdRequest adRequest = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.保存本地.getCode(), EnumTabType.二维码壁纸.getValue(), this);

        //广告链式调用
        adController = new DownloadRewardAdHandler(null, adRequest);
        // The second argument is passed as true here and in both wallpaper flows. The first
        // depends on whether the head handler reports that an ad is needed.
        ChainHandler chainHandler = HandlerFactory.create(adController.needWatchAd(),true);
        adController.setNext(chainHandler);
        adController.startCheck();
    }

    /**
     * Copies the captured temp file into the album directory under a unique name. For example,
     * template name "Card" at millisecond 123 gives "Card123.jpg"; without a template the name is
     * just "123.jpg".
     */
    private void onDownloadSuccess() {
        String path;
        if (template != null) {
            path = StorageDirs.getAlbumDir(GlobalApp.getContext()) + File.separator + template.getName() + System.currentTimeMillis() + ".jpg";
        } else {
            path = StorageDirs.getAlbumDir(GlobalApp.getContext()) + File.separator + System.currentTimeMillis() + ".jpg";
        }

        Logger.info("jdoe", tag + " -> downloadSuccess : " + path);
        FileUtil.copyFileStreamsByPath(imagePath, path);

        // The media scan, toast and success log run 300 ms later on the main thread, receiving the
        // same album path that was copied to.
        AppExecutors.runOnMainDelayed(() -> {
                    onSaveSuccess(path);
                }, 300
        );
    }

    /**
     * Scanning the new file makes it visible to gallery apps, and result 1 records a successful
     * save.
     */
    private void onSaveSuccess(String path) {
        hideLoading();
        VideoWallpaperHelper.scanMediaFile(this, path);
        ToastHelper.getInstance().showInfoPopup(this, "保存相册成功");
        saveUserActionLogForSet(1, "");
    }

    /**
     * Snapshots the whole preview container, background plus inner image, through the view drawing
     * cache. It overwrites qr_temp.jpg in the image directory each time and then dispatches on
     * clickType.
     */
    private void captureQrPreview() {
        showLoading();
        FileOutputStream out = null;
        String path = null;
        try {
            mRlPreviewLayout.setDrawingCacheEnabled(true);
            //需要drawingCache ，否则getDrawingCache() 获取的cache bitmap 为null
            mRlPreviewLayout.buildDrawingCache();
            path = StorageDirs.getImageDir(this) + File.separator + "qr_temp.jpg";
            out = new FileOutputStream(path);
            // getDrawingCache returns the bitmap built just above; compression writes it straight
            // into the open stream.
            mRlPreviewLayout.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Cleanup and dispatch sit in finally, so the selected action still starts even when
            // the snapshot throws.
            mRlPreviewLayout.setDrawingCacheEnabled(false);
            mRlPreviewLayout.destroyDrawingCache();
            //设置成视频格式
            video = new Video();
            video.setVideoUrl(path);
            video.setName("收款码壁纸");
            video.setId((int) System.currentTimeMillis() / 1000);
            video.setLocalUrl(path);
            // This replaces any cropped-photo path stored by onActivityResult, so
            // onDownloadSuccess and applyWallpaperAndLock work on the composed snapshot rather
            // than the raw photo.
            imagePath = path;
            if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                saveVideoToAlbum(video);
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                setAsWallpaper(video);
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                setAsLockScreen(video);
            }
        }
    }

    private void selectPhoto() {
        Intent intent = new Intent(this, LocalPhotoSelectActivity.class);
        // Limits the picker to one image; its result comes back under request code 292.
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);

        startActivityForResult(intent, 292);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // title is set in initParms and stays null when no template was passed.
        mTvTitle.setText(title);
        renderTemplate();
    }

    @Override
    public void initParms(Bundle parms) {
        // 模板通过 Intent extra 传入
        template = (QrTemplate) getIntent().getSerializableExtra("data");
        // When the template is missing, title is left unset and the template-specific logging
        // below is skipped.
        if (template != null) {
            if (!TextUtils.isEmpty(template.getName())) {
                this.title = template.getName();
            } else {
                title = "收款码壁纸";
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qr_wallpaper;
    }

    /**
     * 锁屏
     *
     * @param video
     */
    public void setAsLockScreen(Video video) {
        // Same chain as setAsWallpaper with a WallPaperAdHandler head, differing only in the order
        // source code passed in the request.
        AdRequest adRequest = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设锁屏.getCode(), EnumTabType.二维码壁纸.getValue(), this);

        //广告链式调用
        adController = new WallPaperAdHandler(null, adRequest);
        ChainHandler chainHandler = HandlerFactory.create(adController.needWatchAd(),true);
        adController.setNext(chainHandler);
        adController.startCheck();
    }


    /**
     * Runs a two-step pick-then-crop flow. Request 292 returns the picked list, which is forwarded
     * to the clip screen under 296. Request 296 returns the cropped list, whose first path is
     * shown in the inner image. Cancelled results and empty lists change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择相册中的图片
        if (requestCode == 292 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> list = data.getStringArrayListExtra("key_widget_select_photo_list");
                if (list != null && list.size() > 0) {
                    Logger.info("jdoe", tag + " -> select photo : " + list.get(0));
                    Intent intent = new Intent(this, LocalPhotoClipActivity.class);
                    intent.putStringArrayListExtra("key_widget_photo_list", list);
                    startActivityForResult(intent, 296);
                }
            }
        } else if (requestCode == 296 && resultCode == Activity.RESULT_OK && data != null) {//裁剪后的图片
            // A crop result reveals the action row and turns the select button into a plain-text
            // "reselect" link with no background.
            if (mLlSet != null) {
                mLlSet.setVisibility(View.VISIBLE);
            }
            if (mTvSelectImage != null) {
                mTvSelectImage.setText("重新选择");
                mTvSelectImage.setTextColor(getResources().getColor(R.color.color_338CFB));
                mTvSelectImage.setBackgroundResource(0);
            }
            ArrayList<String> list = data.getStringArrayListExtra("key_widget_select_clip_list");
            if (list != null && list.size() > 0) {
                Logger.info("jdoe", tag + " -> clip photo : " + list.get(0));
                // Stored as the current image, although captureQrPreview later replaces it with
                // the snapshot path before any action uses it.
                imagePath = list.get(0);
                GlideLoader.loadCenterCropImage(innerImage, list.get(0));
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        com.jess.arms.mvp.c_2.d(this, throwable);
    }


    /**
     * Debounce timestamp for ResultEvent. An event within 200 ms of the last handled one is
     * dropped without updating it; with events at 0, 150 and 250 ms, the second is dropped and the
     * third is handled.
     */
    long lastEventTime;

    /**
     * Progress 1 on the request only resets it. Progress 2 resets it, disables the controller and
     * performs the action. Otherwise, if the controller status is unchanged and the event is null
     * or supported, it retries with a new AdChainHandler when ads are shown and the reward is
     * unlocked. If the reward is locked, it performs the action. When ads are hidden, it acts only
     * for a non-null event that is not enabled.
     */
    @Subscriber
    public void onEventMainThread(@Nullable ResultEvent watchAdEvent) {
        Logger.info("jdoe", tag + " -> WatchAdEvent");
        DebugLog.log(tag + " -> onEventMainThread -> WatchAdEvent");

        if (System.currentTimeMillis() - lastEventTime < 200) return;

        if (adController != null) {
            if (adController.getRequest() != null && adController.getRequest().getProgress() == 1) {
                adController.getRequest().setProgress(0);
            } else if (adController.getRequest() != null && adController.getRequest().getProgress() == 2) {
                adController.getRequest().setProgress(0);
                adController.setEnabled(false);
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            } else if (adController.isStatusUnchanged()) {
                if (watchAdEvent == null || watchAdEvent.isSupported()) {
                    if (AdConfigManager.getInstance().isAdvertisShown()) {
                        if (adController.isRewardUnlocked()) {
                            adController.setNext(new AdChainHandler());
                            adController.retry();
                        } else {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                        }
                    } else {
                        //不展示广告时需触发回调
                        if(watchAdEvent != null && !watchAdEvent.isEnabled()){
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                        }
                    }
                }
            }
        }


        lastEventTime = System.currentTimeMillis();
    }

    /**
     * The three action buttons must record clickType before set(), because everything downstream
     * reads that field.
     */
    @OnClick({R.id.close, R.id.set_wallpaper, R.id.save_album, R.id.set_lock_screen, R.id.tv_select_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.set_wallpaper:
                clickType = EnumVideoBtnClickType.设壁纸.getValue();
                set();
                break;
            case R.id.save_album:
                clickType = EnumVideoBtnClickType.保存相册.getValue();
                set();
                break;
            case R.id.set_lock_screen:
                clickType = EnumVideoBtnClickType.设锁屏.getValue();
                set();
                break;
            case R.id.tv_select_image:
                selectPhoto();
                break;
            default:
        }
    }

    /**
     * Logging the click first means it uses the clickType that was just set; the capture then
     * starts the ad flow.
     */
    private void set() {
        saveUserActionClick();
        captureQrPreview();
    }

    /**
     * 设置默认壁纸
     *
     * @param video
     */
    public void setAsWallpaper(Video video) {
        //清除3D壁纸标记
        SpHelper.putBoolean("sp_set_3d_wallpaper", false);
        // The order source code marks this request as a desktop-wallpaper action for the ad chain.
        AdRequest adRequest = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设壁纸.getCode(), EnumTabType.二维码壁纸.getValue(), this);

        //广告链式调用
        adController = new WallPaperAdHandler(null, adRequest);
        ChainHandler chainHandler = HandlerFactory.create(adController.needWatchAd(),true);
        adController.setNext(chainHandler);
        adController.startCheck();
    }

    /**
     * Dismissal failures are swallowed so a closed or detached window cannot crash the flow.
     */
    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new dialog and overwrites the field, so hideLoading only reaches the
     * most recent one.
     */
    public void showLoading() {
        try {
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes imagePath and applies it through WallpaperManager with the given flag, which is done
     * only on API 24 and up. It then writes a marker file holding the image path, updates
     * preference flags for the chosen target, shows a toast and logs success. On older versions
     * the markers and logs are still written.
     */
    private void applyWallpaperAndLock(int which) {
        try {
            Logger.info("jdoe", tag + " -> setWallpaperAndLockScreen : " + which);
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                WallpaperManager wm = WallpaperManager.getInstance(this.getApplicationContext());
                try {
                    wm.setBitmap(bitmap, null, false, which);
                } catch (IOException e) {
                    // Wrapping into a RuntimeException lets the outer catch handle it. That catch
                    // only logs, so the markers, toast and success log are skipped.
                    throw new RuntimeException(e);
                }
            }
            String markerPath;
            markerPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_image_wallpaper_path";
            // A lock-screen set switches the marker file, clears the other lock-screen mode flags
            // and the gesture lock value, and deletes the previous lock-screen path file.
            if (which == WallpaperManager.FLAG_LOCK) {
                //FLAG_LOCK 2 , FLAG_SYSTEM 1
                markerPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_image_lock_screen_path";
                SpHelper.putBoolean("sp_has_lock_screen", true);
                SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", false);
                SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
                SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
                //手势锁
                SpHelper.putString("GestureLock", "null");
                String current_lock_screen_path = StorageDirs.getVideoRootDir(this) + File.separator + "current_lock_screen_path";
                Logger.info("jdoe", tag + " -> oldScreenPath : " + current_lock_screen_path);
                FileUtil.deletePath(current_lock_screen_path);
            }
            FileUtil.writeStringToFile(new File(markerPath), imagePath);

            hideLoading();

            if (which == WallpaperManager.FLAG_SYSTEM) {
                SpHelper.putBoolean("wallpaper_is_set_auto", false);

                SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);

                // Records the home wallpaper in the local database under the fixed id -8888, with
                // the marker path and image path.
                WallPaperDatabase.getInstance().getVideoDao().insert(
                        new Video(-8888, "默认壁纸", "", markerPath, this.imagePath,
                                System.currentTimeMillis() * 2, EnumTabType.壁纸.getValue(),
                                EnumCollectQueryType.图片.getValue()));
            }

            // The decoded bitmap is only needed for setBitmap, so it is recycled once the
            // wallpaper call has returned.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            String msg = String.format(getString(R.string.apply_wallpaper_success), "");
            ToastHelper.getInstance().showInfoPopup(this, msg);
            //保存壁纸成功的埋点
            saveUserActionLogForSet(1, "");
        } catch (Exception e) {
            Logger.info("jdoe", tag + " -> set : e : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 保存壁纸成功/失败的埋点
     *
     * @param result 1-成功  2-失败
     */
    public void saveUserActionLogForSet(int result, String errorMsg) {
        if (result == 1) {
            new ApiRepository().reportFreeCount();
        }
        String setType = "set_desktop";
        if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
            setType = "download_local";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            setType = "set_lock_screen";
        }
        if (template != null) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", template.getId())
                    .buildProperties("biz_type", 1)
                    .buildProperties("set_type", setType)
                    .buildProperties("set_status", result)
                    .buildProperties("failure_reason", errorMsg));
        }
    }

    /**
     * Uses the same clickType-to-label mapping as saveUserActionLogForSet, but as a page click
     * event, again only when a template exists.
     */
    private void saveUserActionClick() {
        String clickLocation = "set_desktop";
        if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
            clickLocation = "download_local";
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            clickLocation = "set_lock_screen";
        }
        if (template != null) {
            //点击埋点
            LogReporter.getInstance().saveUserActionLog((new UserActionLogSaveReq("page_click"))
                    .buildProperties("page_name", "JalnoNorActivity")
                    .buildProperties("click_location", clickLocation)
                    .buildProperties("biz_id", template.getId())
                    .buildProperties("biz_type", 1));

        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component with this activity as the module and injects
        // the presenter.
        DaggerJalnoNorComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    /**
     * OnAdClose and HandleClick both mean the action may proceed, and clickType picks save, home
     * wallpaper or lock screen. ShowAdTip closes the loading dialog and asks the server for the
     * remaining free count before prompting. Any other status is ignored.
     */
    @Override
    public void onCallBack(Integer status, Integer... obj) {
        if (status == EnumVideoSetCallBackType.OnAdClose.getValue()
                || status == EnumVideoSetCallBackType.HandleClick.getValue()) {
            if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                onDownloadSuccess();
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                applyWallpaperAndLock(WallpaperManager.FLAG_SYSTEM);
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                applyWallpaperAndLock(WallpaperManager.FLAG_LOCK);
            }
        } else if (status == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();
            new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount data) {
                    //剩余次数0的情况下不再显示弹框
                    if (data.isLimit() && data.getLeave_count() <= 0) return;
                    showAdTip(data.isLimit(), data.getLeave_count());
                }

                @Override
                public void onError(String msg) {
                    // When the count query fails, the prompt is still shown, with no ad required
                    // and a count of 0.
                    showAdTip(false, 0);
                }
            });
        }
    }

    /**
     * If the reward-dialog preference is false, a dialog names the pending action: sure hands
     * control back to the ad chain, and cancel logs a failure. If the preference is true, the
     * click is dispatched straight to the chain. Nothing in this class sets that preference.
     */
    private void showAdTip(boolean needAd, int leaveCount) {
        try {
            Logger.info("jdoe", tag + " -> showAdTip");
            DebugLog.logWithTag("jdoe", tag + " -> showAdTip");
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String tip = "设壁纸";
                if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                    tip = "保存图片";
                } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                    tip = "设锁屏";
                }
                RewardAdDialog dialog = new RewardAdDialog(this, tip, needAd, leaveCount, new AdRewardListener() {
                    @Override
                    public void sure() {
                        if (adController != null) {
                            adController.dispatchClick();
                        }
                    }

                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, "取消广告弹窗");
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (adController != null) {
                    adController.dispatchClick();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(@NonNull OpenVipEvent openVipEvent) {
        Logger.info("jdoe", tag + " -> OpenVipEvent");
        DebugLog.log(tag + " -> onEventMainThread -> " + openVipEvent.toString());
        // A successful VIP purchase completes the pending action directly, with no ad check.
        boolean success = openVipEvent.isSuccessed();
        if (success) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
        } else {
            // On failure with ads hidden, nothing happens and the action stays pending.
            if (AdConfigManager.getInstance().isAdvertisShown()) {
                // Same progress handling as the ResultEvent handler, but an AdChainHandler is
                // appended instead of replacing the next handler. If the controller is missing or
                // its status has changed, the action proceeds.
                if (adController != null && adController.isStatusUnchanged()) {
                    if (adController.isRewardUnlocked()) {
                        if (adController.getRequest() != null && adController.getRequest().getProgress() == 1) {
                            adController.getRequest().setProgress(0);
                        } else if (adController.getRequest() != null && adController.getRequest().getProgress() == 2) {
                            adController.getRequest().setProgress(0);
                            adController.setEnabled(false);
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                        } else {
                            adController.appendHandler(new AdChainHandler());
                            adController.retry();
                        }
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                }
            }
        }
    }
}
