package com.android.xiu.widget.app.play.funny;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.nbzui.activity.PlayerVideoActivity;
import com.android.xiu.widget.nbzui.adapter.FunnyPlayerAdapter;
import com.android.xiu.widget.widget.CommonImageSelectDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.MainfestPermissionStorageDialog;
import com.android.xiu.widget.widget.SetWallpaperDialog;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.ui.view.ProbationDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import accessibility.AccessibilityController;
import app.ad.RewardAdManager2;
import bus.EventBus2;
import callback.ActionCallback;
import callback.GrantCallback;
import callback.ItemCallback;
import callback.PanomaraListener;
import callback.PermissionCallback;
import callback.ResultCallback3;
import video.FunnyPlayView;
import debug.DebugLog;
import app.download.WeakDownloadListener;
import event.HomeRefreshEvent;
import app.event.SwitchEvent;
import app.session.GuideConfigStore;
import result.ResultCallback;
import app.device.RomUtils;
import sp.SpHelper;
import task.DownloadTask;
import app.util2.ActivityHelper;
import utils.CommonUtils;
import app.util2.DateTimeUtils;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.StorageDirs;
import utils.StringUtils;
import app.util2.ToastHelper;
import app.video4.WallpaperSetter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements FunnyPlayView,
        ViewPager2.PageTransformer, ITXVodPlayListener, PanomaraListener,
        PermissionCallback, GrantCallback, ItemCallback, ResultCallback<Integer, Integer>, ResultCallback3,
        View.OnLongClickListener, WeakDownloadListener.Listener, com.android.xiu.widget.widget.OptionDialog.Callback {
    public static final String TAG;
    @BindView(R.id.viewpager_players)
    ViewPager2 mViewPagerPlayers;
    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;
    private int currentPosition;
    private TXVodPlayer player;
    private FunnyPlayerAdapter playerAdapter;
    private List<Video> videoList;
    private Video currentVideo;
    private int clickType;
    private ConstraintLayout topLayout;
    private ConstraintLayout bottomLayout;
    private TXCloudVideoView videoView;
    private SimpleDraweeView coverView;
    private LoadingDialog loadingDialog;
    private LoadingDialog secondaryLoadingDialog;
    private String filePath;
    private LinearLayout containerLayout;
    private int source;
    private int listPosition2;
    private String audioPath;
    private GuideHandler handler = new GuideHandler(this);
    private boolean autoPlayEnabled;
    private JumpHandler handler2 = new JumpHandler(this);
    private boolean firstTab;
    private int retryCount;
    private boolean isSwiping;
    private boolean autoSetDone;

    /**
     * Logs a readable message for the player's error and reconnect events.
     *
     * @param player player
     * @param evtType Event type
     */
    private void handlePlayerEvent(TXVodPlayer player, int evtType) {
        Logger.info("dev", " -> handlePlayerLogEvt : " + evtType);
        String message = "";
        // Only events from the player this fragment holds get a message. Events from any other
        // player are logged with an empty message.
        if (this.player == player) {
            switch (evtType) {
                //Error: The file does not exist
                case -2303:
                    message = "文件不存在";
                    break;
                case -2305:
                    message = "HLS解密key获取失败";
                    break;
                case -2301:
                    // A network connection failure (-2301) also reveals the default layout.
                    if (mLayoutDefault.getVisibility() != View.VISIBLE) {
                        mLayoutDefault.setVisibility(View.VISIBLE);
                    }
                    message = "网络连接失败";
                    break;
                case -2302:
                    message = "获取加速拉流地址失败";
                    break;
                case -2304:
                    message = "h265解码失败";
                    break;
                case -2306:
                    message = "获取点播文件信息失败";
                    break;
                case 2103:
                    message = "网络断连, 已启动自动重连 (重连超过三次就直接抛送 ";
                    break;
            }
        }
        Logger.error("dev", TAG + " -> onPlayEvent -> " + message);
        DebugLog.log(TAG + " -> onPlayEvent -> " + message);
    }

    private void initViewPager() {
        try {
            if (mViewPagerPlayers != null) {
                Logger.info("dev", TAG + " -> newCode -> initViewPager2");
                DebugLog.log(TAG + " -> newCode -> initViewPager2");
                playerAdapter = new FunnyPlayerAdapter(getActivity(), this, this, currentPosition, source, listPosition2);
                playerAdapter.setHasStableIds(true);
                mViewPagerPlayers.setAdapter(playerAdapter);
                mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                mViewPagerPlayers.registerOnPageChangeCallback(pageChangeCallback);
                // Swiping is locked only when both the tab source and the current video's source
                // are 壁纸.
                if (source == EnumTabType.壁纸.getValue() && currentVideo != null && currentVideo.getSource() == EnumTabType.壁纸.getValue()) {
                    mViewPagerPlayers.setUserInputEnabled(false);
                }
                mViewPagerPlayers.setPageTransformer(this);
                // Child 0 of a ViewPager2 is its internal RecyclerView. Item prefetch is turned
                // off on it only when isApiAtMost23 is true.
                if (RomUtils.isApiAtMost23()) {
                    ((RecyclerView) mViewPagerPlayers.getChildAt(0)).getLayoutManager().setItemPrefetchEnabled(false);
                }
                // The data is set last, after the adapter, orientation, callback and transformer
                // are in place.
                playerAdapter.setNewData(videoList, 0, 0);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onShowSetMore() {
        showSetMoreDialog();
    }

    private static void showAutoWallpaperFailed() {
        ToastHelper.getInstance().showToastTextSafe("自动换壁纸设置失败");
    }

    private static void showSetFailed() {
        ToastHelper.getInstance().showToastTextSafe("设置失败");
    }

    private void showUnlockAd2() {
        try {
            if (firstTab) {
                new ProbationDialog(getActivity(), integer -> onAdRewardResult(integer)).show();
                RewardAdManager2.getInstance().loadRewardAd(getActivity(), EnumAdShowType.解锁功能激励视频.getValue());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onAdRewardResult(Integer integer) {
        clickType = -1;
        GuideConfigStore.getInstance().setGuideSkipped(true);
        GuideConfigStore.getInstance().setGuideFinished(true);
        // The player result is unboxed here, so only exactly 1 passes true, and a null result
        // would throw. clickType is reset to -1 before the ad flow continues.
        showProbationAd(currentVideo, integer == 1);
    }

    private void checkJumpWallpaperHelper() {
        try {
            Logger.info("dev", "judgeJumpWallHelper()");
            if (ActivityHelper.isActivityInvalid(getActivity())) return;
            // A result of -1 is PERMISSION_DENIED. Without read access the method returns silently
            // and leaves the mark untouched.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == -1) {
                return;
            }
            String path = WallpaperUtil.getVideoPathMarkXiu();
            if (!TextUtils.isEmpty(path)) {
                // The copy is named after the MD5 hex of the source path, so the same source
                // always maps to the same file and a repeat copy lands on it again.
                final String videoPath = StorageDirs.getVideoDir(getActivity()) + File.separator + Md5Util.md5Hex(path) + ".mp4";
                FileUtil.copyFileStreamsByPath(path, videoPath);
                Logger.info("dev", "get videoPath ->" + videoPath);
                Logger.info("dev", "get hasInstalledHelper->" + WallpaperUtil.hasInstalledHelper());
                if (WallpaperUtil.hasInstalledHelper() && !WallpaperUtil.isWallPaperHelperRunning(getActivity())) {
                    new SetWallpaperDialog(getActivity(), result -> setWallPaperByHelper(path, result)).show();
                }
                // The mark is cleared whether or not the dialog was shown, so each mark is handled
                // once. If an earlier step throws, the mark stays and is retried on the next call.
                WallpaperUtil.saveVideoPathMarkXiu("");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The second argument is not used; only the original path goes to the helper.
     */
    private void setWallPaperByHelper(String path, String path2) {
        WallpaperUtil.setWallPaperByHelper(this, path);
    }

    private void finishAfterSet(String result) {
        try {
            // Inside MainActivity only a home refresh is posted. Any other host also gets a switch
            // event and is then finished.
            if (getActivity() instanceof MainActivity) {
                EventBus2.getDefault().post(new HomeRefreshEvent());
            } else {
                EventBus2.getDefault().post(new SwitchEvent(true));
                EventBus2.getDefault().post(new HomeRefreshEvent());
                getActivity().finish();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showSetMoreDialog() {
        Logger.info("dev", TAG + " -> showSetMoreDialog");
        DebugLog.log(TAG + " -> showSetMoreDialog");
        // Called with null before the click is handed to the presenter.
        restoreInCallVideos(null);
        mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
            // The flag belongs to this callback instance, so dismiss can tell whether a reward
            // arrived during this dialog.
            private boolean rewarded;
            @Override
            public void onSuccess(Boolean unlock) {
            }
            @Override
            public void onAdReward(int successFailStatus) {
                rewarded = true;
                setWallpaper(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
            }
            @Override
            public void dismiss() {
                Logger.info("dev", "SuccessAdDialog4: " + rewarded + "," + GuideConfigStore.getInstance().isShowCommentGuide() + "," + PrefsStore.getInstance().getBoolean("key_show_market_guide", true) + "," + PrefsStore.getInstance().getBoolean("key_first_set", true));
                // Timing: when rewarded, only message 9 is sent, after 2000 ms. When not rewarded
                // and the guide applies, message 8 is sent at 3000 ms and 9 at 4000 ms. Otherwise
                // only message 3 is sent, at 2000 ms.
                boolean showGuide = true;
                long delay = 2000L;
                if (!rewarded) {
                    if (GuideConfigStore.getInstance().isShowCommentGuide()
                            && PrefsStore.getInstance().getBoolean("key_show_market_guide", true)
                            && !PrefsStore.getInstance().getBoolean("key_first_set", true)) {
                        handler2.sendEmptyMessageDelayed(8, 3000L);
                        delay = 4000L;
                    } else {
                        handler2.sendEmptyMessageDelayed(3, 2000L);
                        showGuide = false;
                    }
                }
                if (showGuide) {
                    handler2.sendEmptyMessageDelayed(9, delay);
                }
                // This runs after the check above, so the guide branch can only be taken from the
                // second dismiss onward, once key_first_set has already been stored as false.
                PrefsStore.getInstance().putBoolean("key_first_set", false);
            }

        });
        // This runs as soon as handleSetClick returns, before any callback fires, and it needs
        // currentVideo to be non-null.
        currentVideo.setChangeMusic(false);
    }

    private void requestSetWallpaper() {
        // Loading is hidden even when there is no presenter to handle the click.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClick(getActivity(), currentVideo, clickType, new ActionCallback() {
                @Override
                public void onSuccess(Boolean unlock) {
                }

                @Override
                public void onAdReward(int successFailStatus) {
                    setWallpaper(currentVideo, EnumRewardAdFrom.推荐设壁纸.getValue(), false, false);
                }

                @Override
                public void dismiss() {
                }

            });
        }
    }

    private void refreshPlayer() {
        startContactsActivity();
    }

    private void checkSetWallpaperPermission(List list) {
        // Contacts are opened directly unless all three hold: RomUtils.isFuntouchOs() is true, the
        // version is in the "2.5" to "3.2" range, and the call permission is missing. Only then is
        // storage permission requested first.
        if (!RomUtils.isFuntouchOs() || !StringUtils.isVersionInRange("2.5", "3.2") || AccessibilityController.getInstance().hasCallPermission()) {
            startContactsActivity();
        } else {
            requestStoragePermission();
        }
    }

    private void showStoragePermissionDialog() {
        Logger.info("dev", TAG + " -> showStoragePermissionDialog");
        DebugLog.log(TAG + " -> showStoragePermissionDialog");
        if (getActivity() != null && !getActivity().isFinishing()) {
            new MainfestPermissionStorageDialog(264, this, new PermissionCallback() {
                @Override
                public void onDeny(List<String> permission, int action) {

                }

                @Override
                public void onDismiss() {

                }
            }, () -> onStorageDialogConfirm()).show();
        }
    }

    private static void showStorageDeniedToast(List list) {
        ToastHelper.getInstance().showToastTextSafe("请授予读写外部存储权限");
    }

    private void onLockScreenListCallback(boolean success, List list) {
        Logger.info("dev", TAG + " -> onCallback : " + success);
        hideLoading();
        // A null or empty list does nothing beyond hiding the loading dialog.
        if (list != null && list.size() > 0) {
            if (success) {
                setLockScreenSuccess((String) list.get(0));
                // A fresh copy of the list is stored.
                SpHelper.putStringList("interaction_lockscreen_list", new ArrayList<>(list));
            } else {
                logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
            }
        }
    }

    private void openFileIfNeeded() {
        // The file is not opened for the 设壁纸 and 设锁屏 click types.
        if (RomUtils.isOpenFileEnabled() && clickType != EnumVideoBtnClickType.设壁纸.getValue() && clickType != EnumVideoBtnClickType.设锁屏.getValue()) {
            CommonUtils.openFile(getActivity(), filePath);
        }
    }

    private void onStorageDialogConfirm() {
        checkPermissionAndSet();
    }

    private void updateAdapterItem(boolean next, int type, Video video) {
        if (mViewPagerPlayers != null && playerAdapter != null) {
            // With next set, the page after the current one is updated instead of the current
            // page.
            int position = next ? mViewPagerPlayers.getCurrentItem() + 1 : mViewPagerPlayers.getCurrentItem();
            playerAdapter.updateItem(position, type, video);
            // The callback is set again after every item update.
            playerAdapter.setCallback(this);
        }
    }

    private void onAutoWallpaperCallback(boolean success, List wallpaperList) {
        Logger.info("dev", TAG + " -> onCallback : " + success);
        hideLoading();
        // A null or empty list is ignored; failure with entries cancels through onCancelContact.
        if (wallpaperList != null && wallpaperList.size() > 0) {
            if (success) {
                // The auto flag is cleared and the time-wallpaper flag set before the wallpaper is
                // applied. The extra flag is written only when RomUtils.isFuntouchOs() is true.
                autoSetDone = true;
                SpHelper.putBoolean("wallpaper_is_set_auto", false);
                SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", true);
                if (RomUtils.isFuntouchOs()) {
                    SpHelper.putBoolean("sp_set_wallpaper_ex", true);
                }
                currentVideo.setTimeWpList(wallpaperList);
                currentVideo.setJsonVideoList(wallpaperList);
                // The list is indexed by the time slot of the current moment, so it must hold an
                // entry for every slot DateTimeUtils.getTimeSlot can return.
                WallpaperUtil.setWallPaper(this, (String) wallpaperList.get(DateTimeUtils.getTimeSlot(System.currentTimeMillis())));
            } else {
                onCancelContact();
            }
        }
    }

    private void onStorageGrantedDownload(List list) {
        downloadOrSet();
    }

    private void onRetryStoragePermission(List list) {
        requestStoragePermission();
    }

    private void startPlay(PlayerInfo info) {
        if (player != null && CommonUtils.isValidUrl(info.playURL)) {
            player.setAutoPlay(false);
            if (source == EnumTabType.时间壁纸.getValue() && currentVideo.getTimeWpList() != null && currentVideo.getTimeWpList().size() > 0) {
                // Same slot indexing as the auto-wallpaper path: the time wallpaper list needs one
                // entry per time slot.
                player.startPlay((String) currentVideo.getTimeWpList().get(DateTimeUtils.getTimeSlot(System.currentTimeMillis())));
            } else if (currentVideo.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue() && currentVideo.getPyqWpList() != null
                    && currentVideo.getPyqWpList().size() > 0) {
                // This plays the second entry of the list, not the first.
                player.startPlay((String) currentVideo.getPyqWpList().get(1));
            } else {
                player.startPlay(info.playURL);
            }
            // The flag is cleared only when a player exists and the URL is valid; otherwise it
            // keeps its value.
            info.isPreparingPlay = false;
        }
    }

    private void onLockScreenResult(Integer logType, String[] params) {
        // Result codes: 1 logs success, 3 takes the set path from params[0], and any other value
        // is logged as cancelled.
        if (logType == 1) {
            logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        } else if (logType == 3) {
            setLockScreenSuccess(params[0]);
        } else {
            logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        }
    }

    private void onImageListCallback(boolean success, List list) {
        Logger.info("dev", TAG + " -> onCallback : " + success);
        // The image list is replaced only on success with a non-empty list; otherwise the previous
        // value is kept.
        if (list != null && list.size() > 0 && success) {
            currentVideo.setJsonImgList(list);
        }
    }

    private void startLockScreenSetter(List list) {
        new WallpaperSetter(getActivity(), this, clickType, (logType, params) -> onLockScreenResult(logType, params)).downloadAndSet(currentVideo);
    }

    private static void showStorageRequiredToast(List list) {
        ToastHelper.getInstance().showToastTextSafe("请先授予存储权限");
    }

    private void onLockScreenSetResult(Integer logType, String[] params) {
        // Same result-code handling as onLockScreenResult.
        if (logType == 1) {
            logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        } else if (logType == 3) {
            setLockScreenSuccess(params[0]);
        } else {
            logSetResult("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        }
    }

    private void onPermissionGrantedDownload(List list) {
        downloadOrSet();
    }

    private void onDownloadProgress(DownloadTask task, long current, long total) {
        if (current >= 0L && total >= 0L) {
            try {
                // Both values must be non-negative or the update is skipped. The total is divided
                // by 100 in whole numbers before the float division, so a total of 5000 with 2500
                // done gives 2500 / 50 = 50 percent.
                showProgress((int) ((float) current / (total / 100L)));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void onContactSelectCancel() {
        onPermissionOpenFailed("取消选择联系人");
    }

    private void onContactPickCancel() {
        onPermissionOpenFailed("取消选择联系人");
    }

    private void onContactsRetry() {
        startContactsActivity();
    }

    private void onContactsConfirm() {
        startContactsActivity();
    }

    private void onSelectResult(Integer logType, String[] params) {
        // With 1, params[0] is the skin path to apply. With 3, it is treated as a lock screen
        // success. Otherwise the cancel log tab is chosen by clickType.
        if (logType == 1) {
            Logger.info("dev", TAG + " -> path : " + params[0]);
            applySkin(params[0]);
        } else if (logType == 3) {
            setLockScreenSuccess(params[0]);
        } else {
            if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                logSetResult("取消设置微信皮肤", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WE_CHAT_SKIN);
            } else {
                logSetResult("取消设置QQ皮肤", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_QQ_SKIN);
            }
        }
    }

    private void onNicknameResult(Integer logType, String[] params) {
        if (logType == 1) {
            // The log tab is 设动态昵称's own tab only for that click type; every other click type is
            // logged as a local download.
            logSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), clickType == EnumVideoBtnClickType.设动态昵称.getValue() ? LogEnums.SET_TAB.SET_NICK_NAME : LogEnums.SET_TAB.DOWNLOAD_LOCAL);
            if (clickType == EnumVideoBtnClickType.设动态昵称.getValue() && getActivity() != null) {
                new CommonImageSelectDialog(getActivity(), R.drawable.dialog_operation_tio_nickname, "设置成功", "1.点击一键复制\n2.修改微信昵称\n3.添加微信状态\n4.添加状态背景", "设置教程", "一键复制", new CommonImageSelectDialog.ImageSelectCallback<String>() {
                    @Override
                    public void onConfirm() {
                        try {
                            if (getActivity() != null) {
                                // The clip holds a single no-break space.
                                ClipData floatClipData = ClipData.newPlainText("text", "\u00a0");
                                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setPrimaryClip(floatClipData);
                                ToastHelper.getInstance().showToastText("复制成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // The cancel button opens the tutorial video instead of just closing the
                        // dialog.
                        PlayerVideoActivity.start(getActivity(), "http://cdn.example/mp4/trends_nickname.mp4");
                    }
                }).show();
            }
        } else {
            logSetResult(null, LogEnums.SET_STATE.UN_SETTING.ordinal(), clickType == EnumVideoBtnClickType.设动态昵称.getValue() ? LogEnums.SET_TAB.SET_NICK_NAME : LogEnums.SET_TAB.DOWNLOAD_LOCAL);
        }
    }

    private void onStorageDeniedRetry(List list) {
        downloadOrSet();
    }

    private void onRetryRefresh() {
        startContactsActivity();
    }

    private void onStorageGrantedRetry(List list) {
        checkPermissionAndSet();
    }

    private void onSetLockScreen(List permission) {
        openLocalCreate();
    }

    private void onStorageRetryDenied(List list) {
        showStoragePermissionDialog();
    }

    private void stopCurrentPlay(boolean release) {
        stopPlay(false, release);
    }

    private void onDropDownClick(View view) {
        mPresenter.dropDown();
    }
}
