package com.android.xiu.widget.app.play.funny;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.HandlerFactory;
import reward.ad.LockScreenAdHandler;
import reward.ad.WallPaperAdHandler;
import reward.ad.WeChatSkinAdHandler;
import reward.ad.WeChatSkinRewardHandler;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.android.xiu.widget.R;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.nbzui.adapter.FunnyPlayerAdapter;
import com.android.xiu.widget.widget.ContactSelectDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import callback.CheckListener;
import callback.OnClickListener;
import callback.OnImageListener;
import callback.PermissionListener;
import callback.VideoActionListener;

import java.io.File;
import java.util.List;
import java.util.UUID;

import video.FunnyPlayView;

import app.session.GuideConfigStore;

import app.download.WeakDownloadListener;

import download2.Downloader;
import app.download2.DownloadProgressListener;

import common.ActivityLauncher;
import common.SPHelper;

import debug.DebugLog;

import result.OnResultListener;

import utils.FileUtil;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

/**
 * Full-screen fragment for playing funny videos, with the actions that set them as lock screen,
 * wallpaper, chat skin or ringtone video; every set action records clickType both in a field and
 * in prefs before starting an ad handler chain.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements FunnyPlayView, ViewPager2.PageTransformer, ITXVodPlayListener,
        OnImageListener, PermissionListener,CheckListener,
        VideoActionListener, OnResultListener<Integer, Integer>, OnClickListener, View.OnLongClickListener, WeakDownloadListener.Listener, ContactSelectDialog.Listener {
    public static final String TAG;
    private int pageSize;
    private int pageIndex;
    private int clickType;
    private int dataType;
    private String downloadUrl;
    private String filePath,audioPath;
    private long lastClickTime;
    private boolean hasData;
    private boolean hasStarted;
    private boolean hasMore;
    private boolean isContactSet;
    private boolean isReady;
    private boolean firstTab;
    private boolean deferLoad;
    private boolean isLoading;
    private int retryCount;
    private TXVodPlayer player;
    private SimpleDraweeView coverView;
    private LoadingDialog loadingDialog;
    private PermissionGuideTipDialog permissionGuideDialog;
    int setStatus;
    private boolean isLoop;
    long timestamp;
    private ConstraintLayout bottomLayout;
    private ConstraintLayout topLayout;
    private BaseAdHandler adController;
    private FunnyPlayerAdapter playerAdapter;
    private Video currentVideo;
    private ContactInfo contact;
    private List<ContactInfo> contacts;
    private int source;
    private int amuseLocation;
    private int listPosition, listPosition2;
    private int columnsId;
    private int mSubType;
    private GuideHandler handler = new GuideHandler(this);
    private DownloadProgressListener downloadCallback;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info("dev",TAG + " -> initData -> columnsId: " + columnsId + ", source: " + source);
        DebugLog.log(TAG + " -> initData -> columnsId: " + columnsId + ", source: " + source);
        hasStarted = true;
        if (mPresenter != null) {
            // The page size is set only when a presenter exists; setUpData below still runs
            // without one.
            pageSize = 20;
            mPresenter.loadPage(columnsId, amuseLocation, listPosition2, pageIndex, source, pageSize, dataType);
        }
        setUpData();
    }
    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            hasData = bundle.getBoolean("lazy_load");
            firstTab = bundle.getBoolean("is_first_tab");
            columnsId = bundle.getInt("data_columns_id");
            amuseLocation = bundle.getInt("data_amuse_location");
            // Loading is deferred only for a lazy-load tab that is not the first tab.
            deferLoad = hasData && !firstTab;
            listPosition2 = bundle.getInt("data_pcolumns_id");
            source = bundle.getInt("data_module", EnumTabType.列表栏目.getValue());
            listPosition = bundle.getInt("data_module_log", EnumMouldLogType.来电秀.getValue());
            mSubType = bundle.getInt("data_video_id");
            pageIndex = bundle.getInt("data_page_index", 1);
            hasMore = bundle.getBoolean("data_has_more");
            dataType = bundle.getInt("data_type");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        Logger.info("dev",TAG + " -> initView -> columnsId: " + columnsId + ", source: " + source);
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(  WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,  WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            // The flag is set on the activity's window, so the screen stays on for the whole
            // activity, not just this fragment.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        return inflater.inflate(R.layout.fragment_funny_play, container, false);
    }

    /**
     * Precondition flow: clickType, the prefs writes and the guide flag are applied before the
     * throttle check, so an ignored repeat click still updates them. The lock-screen log is saved
     * even when the click is ignored or the video is null.
     */
    public void setLockScreen(Video video, int from,boolean isTrail,boolean isFirst) {
        Logger.info("dev",TAG + " -> onSetLockScreenClick : from : " + from);
        DebugLog.log(TAG+"-> onSetLockScreenClick");
        isLoop = true;
        PrefsStore.getInstance().putBoolean("sp_give_up_accessibility", false);
        if (video != null) {
            clickType = EnumVideoBtnClickType.设锁屏.getValue();
            PrefsStore.getInstance().putInt("sp_click_type",clickType);
            GuideConfigStore.getInstance().setHasGuide(true);
            long temp;
            // Ignore repeated clicks within one second
            if ((temp = System.currentTimeMillis()) - lastClickTime <= 1000)
                return;
            // The window starts at the last accepted click: with one accepted at 5000 ms, clicks
            // at 5900 and 6000 are ignored and 6001 is accepted.
            lastClickTime = temp;
            currentVideo = video;
            saveChargeVideoLog(video);
            // isLoading selects the text lock-screen order source instead of the plain lock-screen
            // one.
            AdRequest req = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),(isLoading ?
                    EnumOrderFrom.设文字锁屏 : EnumOrderFrom.设锁屏).getCode(), source, this);
            adController=new LockScreenAdHandler(null,req);
            // The chain must be attached before the flow starts; isFirst picks startCheck for a
            // first attempt, otherwise runFlow.
            ChainHandler chain=HandlerFactory.create(adController.needWatchAd(),isTrail);
            adController.setNext(chain);
            if(isFirst){
                adController.startCheck();
            }else{
                adController.runFlow();
            }
        }
        if (mPresenter != null) {
            mPresenter.saveLockScreenLog(video);
        }
    }

    public void setAutoWallpaper(Video video, int from,boolean isTrail,boolean isFirst) {
        // video must be non-null; toString is called on it before any check.
        Logger.info("dev",TAG + " -> onSetWallpaperAutoClick -> "+video.toString());
        DebugLog.log(TAG + " -> onSetWallpaperAutoClick -> "+video.toString());
        // Setting is refused while a 3D wallpaper is active.
        if(VideoWallpaperHelper.has3DWallpaper()){
            ToastHelper.getInstance().showToastTextSafe("请在设置中先关闭3D重力壁纸，再进行设置哦！");
            return;
        }
        // Despite its name this holds a file path. The action is refused only when this file is
        // missing and the wallpaper database also has no videos.
        String bundle = StorageDirs.getVideoRootDir(getActivity()) + File.separator + "current_wallpaper_path";
        int intValue = WallPaperDatabase.getInstance().getVideoDao().count();
        if (!FileUtil.fileExists(bundle)&& intValue <= 0) {
            ToastHelper.getInstance().showToastTextSafe("请先至少设置一张壁纸哦！快去设壁纸吧！");
            return;
        }
        clickType = EnumVideoBtnClickType.自动换.getValue();
        PrefsStore.getInstance().putInt("sp_click_type",clickType);
        currentVideo = video;
        saveChargeVideoLog(video);
        AdRequest req=new AdRequest(getActivity(), video,
                EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.自动换壁纸.getCode(),
                source, this);
        adController=new WallPaperAdHandler(null,req);
        ChainHandler chain=HandlerFactory.create(adController.needWatchAd(),isTrail);
        adController.setNext(chain);
        if(isFirst){
            adController.startCheck();
        }else{
            adController.runFlow();
        }
        if (mPresenter != null) {
            mPresenter.saveAutoWallpaperAsync(video);
        }
    }

    @Override
    public void onCollect(boolean isCollect, Video video, int position) {
        DebugLog.log(TAG + " -> onCollect");
    }

    @Override
    public void onSuccess2(long totalLength) {
        Logger.info("dev",TAG + " -> onCompleted -> totalLength -> " + totalLength +" -> ClickType -> "+clickType);
        hideLoading();
        if(clickType == EnumVideoBtnClickType.下载.getValue()){
            onSaveSuccess();
        }else if(clickType == EnumVideoBtnClickType.设铃声.getValue()&&FileUtil.fileExists(audioPath)){
            applyRingtone();
        }else{
            // A file shorter than the reported length counts as incomplete, e.g. 900 bytes on disk
            // for a totalLength of 1000.
            if(FileUtil.getFileSize(filePath)<totalLength){
                // Incomplete file: delete it and retry the download once
                if(retryCount == 0){
                    retryCount++;
                    FileUtil.deletePath(filePath);
                    // setStatus is cleared before the second download starts.
                    setStatus = 0;
                    Downloader.getInstance().downloadFile(filePath, UUID.randomUUID().toString(), downloadUrl, true,
                            downloadListener, downloadCallback);
                }
            }else{
                exportVideo();
                applyRingtone();
                retryCount =0;
            }
        }
    }

    public void setWallpaper(Video video, int from,boolean isTrail,boolean isFirst) {
        Logger.info("dev",TAG + " -> onSetWallPaperClick -> "+video.toString());
        DebugLog.log(TAG + " -> onSetWallPaperClick -> "+video.toString());
        clickType=EnumVideoBtnClickType.设壁纸.getValue();
        PrefsStore.getInstance().putInt("sp_click_type",clickType);
        // Setting a normal wallpaper clears the stored 3D wallpaper flag.
        SPHelper.putBoolean("sp_set_3d_wallpaper",false);
        currentVideo=video;
        saveChargeVideoLog(video);
        // A time wallpaper uses the time-gradient order source; every other show type uses the
        // plain wallpaper source. video must be non-null.
        AdRequest req=new AdRequest(getActivity(), video,
                EnumAdShowType.解锁功能激励视频.getValue(),(currentVideo.getDetailShowType()==EnumShowType.时间壁纸.getValue()?
                EnumOrderFrom.设时间渐变壁纸 : EnumOrderFrom.设壁纸).getCode(), source, this);
        adController=new WallPaperAdHandler(null,req);
        ChainHandler chain=HandlerFactory.create(adController.needWatchAd(),isTrail);
        adController.setNext(chain);
        if(isFirst){
            adController.startCheck();
        }else{
            adController.runFlow();
        }
        if (mPresenter != null) {
            mPresenter.saveDesktopWallpaperAsync(video);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        if (intent != null) {
            ActivityLauncher.launch(intent);
        }
    }

    public void setWeChatSkin(Video video, int from,boolean isTrail,boolean isFirst,int clickType) {
        Logger.info("dev",TAG + " -> onSetWeChatSkinClick : from : " + from);
        DebugLog.log(TAG+"-> onSetWeChatSkinClick");
        // The parameter shadows the field: the field and prefs take the caller's clickType. 设微信皮肤
        // gets the reward handler and a true flag in the request; any other value gets the plain
        // skin ad handler.
        this.clickType = clickType;
        PrefsStore.getInstance().putInt("sp_click_type",this.clickType);
        Logger.info("dev",TAG + " -> onSetWeChatSkinClick : video : " + video.toString());
        DebugLog.log(TAG+"-> onSetWeChatSkinClick -> video -> "  + video.toString());
        currentVideo = video;
        saveChargeVideoLog(video);
        AdRequest req = new AdRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设微信QQ皮肤.getCode(), clickType == EnumVideoBtnClickType.设微信皮肤.getValue(), source, this);
        if(clickType == EnumVideoBtnClickType.设微信皮肤.getValue()){
            adController=new WeChatSkinRewardHandler(null,req);
        }else{
            adController=new WeChatSkinAdHandler(null,req);
        }
        ChainHandler chain=HandlerFactory.create(adController.needWatchAd(),isTrail);
        Logger.info("dev","needWatchAd...."+adController.needWatchAd()+"  openVip...."+isTrail);
        adController.setNext(chain);
        if(isFirst){
            adController.startCheck();
        }else{
            adController.runFlow();
        }
        if (mPresenter != null) {
            mPresenter.saveWeChatQqSkinLog(video,clickType);
        }
    }

    /**
     * Only 普通视频 videos go on to the set flow, but isContactSet, isLoop, setStatus and the
     * accessibility pref are updated for any call. All throwables are caught and printed, so
     * failures never reach the caller.
     */
    public void setVideo(Video video, int from, boolean isContactSet, boolean isFirst,boolean isTrail,int setStatus) {
        try{
            Logger.info("dev",TAG + " -> onSetVideoClick");
            this.isContactSet = isContactSet;
            this.isLoop = true;
            this.setStatus = setStatus;
            PrefsStore.getInstance().putBoolean("sp_give_up_accessibility", false);
            if (video != null) {
                DebugLog.log(TAG + " -> onSetVideoClick -> video -> " + video.toString());
                if (video.getVideoType() == EnumVideoType.普通视频.getValue()) {
                    clickType = EnumVideoBtnClickType.设来电秀.getValue();
                    onSetButtonClicked(video, isFirst, isTrail, from);
                }
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }

    }

    @Override
    public void onHotClick(Video video) {
        DebugLog.log(TAG + " -> onHotClick");
    }

    @Override
    public void onLikeClick(Video video) {

    }

    @Override
    public void onSimilarVideoClick(int videoId, boolean lazy) {
        DebugLog.log(TAG + " -> onSimilarVideoClick");
    }

    @Override
    public void onRankClick(Video video) {
        DebugLog.log(TAG + " -> onRankClick");
    }

    @Override
    public void onContactSelectClick() {
        // The previous selection is cleared before selection resets, so a cancelled pick leaves no
        // contact set.
        contacts=null;
        contact=null;
        clickType = EnumVideoBtnClickType.指定联系人.getValue();
        PrefsStore.getInstance().putInt("sp_click_type",clickType);
        resetContactSelection();
        mPresenter.saveContactsSetLog(currentVideo);
    }

}
