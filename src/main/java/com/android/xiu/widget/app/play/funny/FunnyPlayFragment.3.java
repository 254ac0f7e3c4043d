package com.android.xiu.widget.app.play.funny;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.ContactsRewardAdHandler;
import reward.ad.HandlerFactory;
import rewardad.QqInfoLockAdRequest;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.keeplive.MainService;
import com.android.xiu.widget.core.ringtone.RingInfo;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.ContactInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumRewardAdFrom;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.nbzui.adapter.FunnyPlayerAdapter;
import com.android.xiu.widget.widget.DiyGuideDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.OptionDialog;
import com.android.xiu.widget.widget.PermissionGuideTipDialog;
import com.de.bzwidget.wallpager.WallpaperUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import listener.ResultCallback3;
import listener.PanomaraListener;
import listener.GrantCallback;
import listener.PermissionCallback;
import listener.StatusCallback;
import listener.ActionCallback;

import function.ResultCallback;

import app.ringtone2.RingtoneSetter;

import device.PermissionNameHelper;
import app.device.RomUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import contract.IPlayView;

import menu.VideoMenu;

import utils.ActivityUtils;
import utils.DirUtils;
import app.util2.FileUtils;
import utils.HashUtils;
import utils.LogUtils;
import utils.PathUtils;
import utils.RingtoneUtils;
import utils.SpUtils;
import utils.StringUtils;
import utils.TimeUtils;
import utils.WallpaperPathUtils;

public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements IPlayView,
        ViewPager2.PageTransformer, ITXVodPlayListener, PanomaraListener,
        PermissionCallback, GrantCallback, StatusCallback, ResultCallback<Integer, Integer>, ResultCallback3,
        View.OnLongClickListener, VideoMenu.OnMenuListener, OptionDialog.OnOptionListener {

    private TXVodPlayer currentPlayer;
    private SimpleDraweeView coverView;
    private LoadingDialog loadingDialog;
    private LoadingDialog setLoadingDialog;
    private PermissionGuideTipDialog permissionGuideTipDialog;
    private LinearLayout menuLayout;
    private ConstraintLayout guideLayout;
    private ConstraintLayout contentLayout;

    private BaseAdHandler adHandler;
    @BindView(R.id.iv_scroll_guide)
    LottieAnimationView mIvScrollGuide;

    private FunnyPlayerAdapter adapter;
    private Video video;
    private ContactInfo contact;
    private List<ContactInfo> contacts;
    private int tabType;
    private int videoCount;
    private int lastPosition;
    private int currentPosition;
    private int setFromType;
    private int clickType;
    private int pageType;

    private String localPath;
    private String audioPath;
    private boolean isAutoWallpaper;
    private int scrollState;

    private JumpHandler jumpHandler = new JumpHandler(this);
    public static final String TAG = FunnyPlayFragment.class.getSimpleName();

    int pendingFlag;

    /**
     * Applies the downloaded video at localPath according to clickType. When value is true, the
     * video file itself serves as the audio, audio extraction is skipped, and a failed call-ring
     * write aborts the flow. Every Throwable is caught by the outer handler, so no failure reaches
     * the caller.
     */
    private void applySelectedVideo(boolean value) {
        try {
            // 来自本地视频、我设置的来电秀或发布详情的视频
            boolean isLocal = video != null && (video.getSource() == EnumTabType.本地视频.getValue()
                    || video.getSource() == EnumTabType.我设置的来电秀.getValue() || video.getSource() == EnumTabType.发布详情.getValue());
            if (clickType == EnumVideoBtnClickType.设来电秀.getValue() || clickType == EnumVideoBtnClickType.指定联系人.getValue()) {
                LogUtils.d("alex", TAG + " -> 设来电秀: " + clickType);
                boolean success = true;
                //设置视频
                if (!FileUtils.exists(audioPath) && !value) {
                    try {
                        success = new audio.AudioExtractor().extract(localPath, audioPath, !isLocal);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }

                if (value) {
                    audioPath = localPath;
                }

                // Local sources and the value path continue even when extraction reported failure.
                if (success || isLocal || value) {
                    RingtoneUtils.loadSystemRingtone(getActivity());
                    String ringName = RingtoneUtils.buildRingName(video.getName());
                    RingInfo ringInfo = new RingInfo(ringName, audioPath);
                    ArrayList<String> numberList = new ArrayList<>();
                    // By operator precedence this reads (指定联系人 with a non-empty contacts list) ||
                    // contact != null. A single contact therefore takes priority over the list,
                    // whatever clickType says.
                    if ((clickType == EnumVideoBtnClickType.指定联系人.getValue() && contacts != null )&& contacts.size() > 0 || contact != null) {
                        if (contact != null) {
                            setContactVideo(contact,ringInfo);
                            numberList.add(contact.getMobilePhone());
                            //设完一个清空该联系人
                            contact = null;
                        } else {
                            for(int i=0;i<contacts.size();i++) {
                                ContactInfo contactInfo = contacts.get(i);
                                setContactVideo(contactInfo,ringInfo);
                                numberList.add(contactInfo.getMobilePhone());
                            }
                        }
                        restoreInCallVideos(numberList);
                    } else {
                        String videoPath = DirUtils.getVideoDir(getActivity()) + File.separator + "current_video_path";
                        PathUtils.prepareFile(videoPath);
                        File currentVideoPathFile = new File(videoPath);
                        FileUtils.writePath(currentVideoPathFile, localPath);

                        boolean isRingSuccess = new callring.CallRingWriter(getActivity()).apply(ringInfo);
                        // Only the value == true path stops on a failed ring write; otherwise the
                        // flow goes on and reports success.
                        if (value && !isRingSuccess) {
                            if(getActivity() != null) {
                                getActivity().runOnUiThread(() -> onNewCallShowSetFailed());
                            }
                            reportSetResult("新版设置来电秀-设置失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                            // This early return also skips GuideManager.finishSetting(), which
                            // every other outcome of this branch reaches.
                            return;
                        }

                        //最后的修改时间
                        video.setTime(currentVideoPathFile.lastModified() * 2);
                        video.setContactName(GlobalApp.getContext().getString(R.string.top_ring));
                        video.setDirPath(videoPath);
                        video.setAudioUrl(audioPath);
                        video.setAacUrl(video.getAacUrl());
                        video.setDirName("current_video_path");

                        if (mPresenter != null) {
                            ((FunnyPlayPresenter) mPresenter).saveCallShowVideoDb(video, localPath, (int) currentVideoPathFile.lastModified());
                        }
                        // A null list is passed for the global set, as opposed to the phone
                        // numbers collected in the contact branch.
                        restoreInCallVideos(null);
                    }

                    if (!RomUtils.hasSetVideoRecorded()) {
                        SpUtils.getInstance().putBoolean("sp_has_set_video", true);
                    }
                    prefs.SpHelper.putBoolean("sp_block_incall_video", false);
                    // The service flag is enabled only on the extraction path (value == false).
                    if (!value)
                        prefs.SpHelper.putBoolean("sp_can_start_service", true);

                    reportSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                    // When the fragment is detached or has no presenter, no success UI runs.
                    // pendingFlag is reset here instead, so a pending action is not left hanging.
                    if (getActivity() != null && isAdded() && mPresenter != null) {
                        getActivity().runOnUiThread(() -> onCallShowSetSuccess());
                    } else {
                        pendingFlag = 0;
                    }
                    guide.GuideManager.getInstance().notifySetSuccess();

                } else {
                    pendingFlag = 0;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> onAudioFileFailed());
                    }
                    reportSetResult("音频文件获取错误，设置失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                }
                guide.GuideManager.getInstance().finishSetting();
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                setLockScreen(localPath);
            } else if (clickType == EnumVideoBtnClickType.设铃声.getValue()) {
                pendingFlag = 0;
                LogUtils.d("alex", TAG + " -> 设铃声: " + FileUtils.exists(audioPath));
                boolean success = true;
                boolean isSame = false;
                // An existing audio file is not extracted again. It is only compared with the
                // current system ringtone to detect a repeat set.
                if (!FileUtils.exists(audioPath)) {
                    try {
                        boolean todo = new audio.AudioExtractor().extract(localPath, audioPath, !isLocal);
                        success = todo;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                } else {
                    String videoName = RingtoneUtils.getCurrentRingtonePath();
                    //说明设置当前铃声
                    isSame = TextUtils.equals(videoName, audioPath);
                }

                if (success) {
                    if (isSame) {
                        if (mPresenter != null && getActivity() != null) {
                            getActivity().runOnUiThread(() -> onSameRingtoneSet());
                        }

                        reportSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_RING);
                    } else {
                        //设置来电铃声
                        String ringName = RingtoneUtils.buildRingName(video.getName());
                        RingtoneSetter.getInstance().setRingtone(getActivity(), true, 1, video.getId(), ringName, audioPath, video.getDuration(), new ActionCallback() {
                            @Override
                            public void onResult(Boolean granted) {
                                if (granted)
                                    reportSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_RING);
                                else {
                                    String notGrantedPermission = permissions.PermissionStore.getInstance().getDeniedPermission();
                                    reportSetResult(notGrantedPermission, LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_RING);
                                }
                            }

                            @Override
                            public void onRewardAd(int fromType) {
                                //来电秀激励广告
                                showRewardAd(video, EnumRewardAdFrom.推荐设来电秀.getValue(), false, false, false, 0);
                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }

                    if (getActivity() != null && isAdded()) {
                        getActivity().runOnUiThread(() -> onRingtoneSetDone());
                    }

                    // For 创作/换配乐 videos, message 6 is posted after 200 ms only on the first
                    // successful set; the preference makes it a one-time event.
                    if (tabType == EnumTabType.创作.getValue() || tabType == EnumTabType.换配乐.getValue()) {
                        if (!SpUtils.getInstance().getBoolean("sp_photo_video_set_success")) {
                            jumpHandler.sendEmptyMessageDelayed(6, 200);
                            SpUtils.getInstance().putBoolean("sp_photo_video_set_success", true);
                        }
                        if (mPresenter != null) {
                            ((FunnyPlayPresenter) mPresenter).saveRingVideoDb(video, localPath, tabType);
                        }
                        video.setChangeMusic(false);

                    } else if (tabType == EnumTabType.本地视频.getValue()) {
                        // Setting a local video as ringtone drops any previous music change and
                        // deletes its mixed overlay file.
                        if (video != null && video.hasChangeMusic()) {
                            //如果是已换配乐则把已换配乐状态去除
                            video.setChangeMusic(false);
                            //删除混音文件
                            FileUtils.delete(video.getVideoOverlayUrl());
                        }
                    }

                } else {
                    if (getActivity() != null && isAdded()) {
                        getActivity().runOnUiThread(() -> onRingtoneSetFailed(isLocal));
                    }
                    reportSetResult("音频提取失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_RING);
                }
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> applyWallpaper());
                }
            } else if (clickType == EnumVideoBtnClickType.设微信来电.getValue()) {
                //微信
                pendingFlag = 0;
                String weChatPath = FileUtils.getWeChatVideoPath(getActivity());
                if (weChatPath != null && !TextUtils.isEmpty(weChatPath)) {
                    // The previous WeChat video is deleted only when it lies under the app's
                    // /xiu/video folder and is not the file being set now.
                    if (weChatPath.contains("/xiu/video") && !weChatPath.endsWith(localPath))
                        FileUtils.deleteOldVideo(weChatPath, clickType);
                }

                String videoPath = DirUtils.getVideoDir(getActivity()) + File.separator + "current_we_chat_path";
                File currentVideoPathFile = new File(videoPath);
                FileUtils.writePath(currentVideoPathFile, localPath);
                // The reload happens after the path file is written, so it sees the new path.
                MainService.reloadConfig();

                reportSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WE_CHAT);
                if (getActivity() != null && isAdded() && mPresenter != null) {
                    getActivity().runOnUiThread(() -> onWeChatVideoSetSuccess());
                    // The success notification depends on the ROM check and is sent only while the
                    // fragment is attached.
                    if (RomUtils.shouldNotifyAfterSet())
                        guide.GuideManager.getInstance().notifySetSuccess();
                }

            } else if (clickType == EnumVideoBtnClickType.设充电视频.getValue()) {
                //先获取之前设置的充电视频，如果有则删除
                pendingFlag = 0;
                String currentChargeVideo = FileUtils.getChargeVideoPath(getActivity());
                if (!TextUtils.isEmpty(currentChargeVideo)) {
                    if (currentChargeVideo.contains("/xiu/video") && !currentChargeVideo.endsWith(localPath))
                        FileUtils.deleteOldVideo(currentChargeVideo, clickType);
                }

                String videoPath = DirUtils.getVideoDir(getActivity()) + File.separator + "current_charge_video_path";
                File currentVideoPathFile = new File(videoPath);
                FileUtils.writePath(currentVideoPathFile, localPath);
                MainService.reloadConfig();

                reportSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_CHARGE_VIDEO);
                if (getActivity() != null && isAdded() && mPresenter != null) {
                    getActivity().runOnUiThread(() -> onChargeVideoSetSuccess());

                    if (RomUtils.shouldNotifyAfterSet())
                        guide.GuideManager.getInstance().notifySetSuccess();
                }

            } else if (clickType == EnumVideoBtnClickType.自动换.getValue()) {
                pendingFlag = 0;
                try {
                    // The auto-change flag is set before localPath is checked, so it stays true
                    // even when this branch then reports failure.
                    isAutoWallpaper = true;
                    autowallpaper.AutoWallpaperManager.getInstance().setAutoChange(true);
                    if (StringUtils.isNotEmpty(localPath) && FileUtils.exists(localPath)) {
                        LogUtils.d("alex", "setWallPaperAuto.....");
                        reportSetResult("壁纸自动换设置成功", LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WALLPAPER_AUTO);
                        if (mPresenter != null) {
                            ((FunnyPlayPresenter) mPresenter).saveWallpaperVideoDb(video, localPath, video.getId());
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> onAutoWallpaperSetSuccess());
                        }
                    } else {
                        handleAutoWallpaperFailed();
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                    handleAutoWallpaperFailed();
                } finally {
                    // The loading dialog is hidden on success, failure and exception alike.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(this::hideLoading);
                }
            } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue() || clickType == EnumVideoBtnClickType.设QQ皮肤.getValue()) {//设置微信皮肤
                setChatSkin(localPath);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置壁纸成功
     */
    private void onWallpaperSetSuccess() {
        LogUtils.d("alex", TAG + " -> setWpSuccess");
        tracelog.TraceLog.write(TAG + " -> setWpSuccess");

        // For static or image wallpapers, localPath is replaced by the generated wallpaper.mp4.
        // The file is named by a hash of the cover when a helper is installed, and goes to the
        // video dir when no helper is installed.
        if (tabType == EnumTabType.静态壁纸.getValue() ||
                (video != null && video.getType() == EnumCollectQueryType.图片.getValue())) {
            if (WallpaperUtil.hasInstalledHelper()) {
                if (video.getCover() != null) {
                    localPath = DirUtils.getHelperDir(getActivity()) + File.separator + HashUtils.hash(video.getCover()) + "_wallpaper.mp4";
                } else {
                    localPath = DirUtils.getHelperDir(getActivity()) + File.separator + "wallpaper.mp4";
                }
            } else {
                localPath = DirUtils.getVideoDir(getActivity()) + File.separator + "wallpaper.mp4";
            }
        } else if (tabType == EnumTabType.时间壁纸.getValue() && video != null && video.getTimeWpList() != null&&video.getTimeWpList().size()>0) {
            // Time wallpapers pick the list entry for the current time of day. The list must hold
            // an entry for every index getTimeIndex can return.
            localPath = (String) video.getTimeWpList().get(TimeUtils.getTimeIndex(System.currentTimeMillis()));
        }

        // localPath is final at this point, so the old wallpaper is compared against the path
        // actually being set.
        String currentWallPaper = WallpaperPathUtils.getCurrentWallpaperPath(getActivity());
        LogUtils.d("alex", TAG + " -> setWpSuccess : " + currentWallPaper);
        if (!TextUtils.isEmpty(currentWallPaper)) {
            if (currentWallPaper.contains("/xiu/video") || currentWallPaper.contains("/xiu/锁屏壁纸")) {
                // Only files under the app's own folders are deleted, and never the file being set
                // now.
                if (!currentWallPaper.endsWith(localPath))
                    FileUtils.deleteOldVideo(currentWallPaper, clickType);
            }
        }

        // The path file is written only when a path exists, which keeps a null from being stored.
        if (localPath != null) {
            String videoPath = DirUtils.getVideoDir(getActivity()) + File.separator + "current_wallpaper_path";
            File currentVideoPathFile = new File(videoPath);
            FileUtils.writePath(currentVideoPathFile, localPath);
        }

        reportSetResult(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
        if (RomUtils.isWallpaperExRom())
            prefs.SpHelper.putBoolean("sp_set_wallpaper_ex", false);

        if (mPresenter != null) {
            ((FunnyPlayPresenter) mPresenter).saveWallpaperVideoDb(video, localPath, 0);
        }

    }

    /**
     * 按开关显示或隐藏引导布局
     */
    private void updateGuideVisibility(FrameLayout container, int id, String key, boolean autoStart) {
        if (container == null) return;

        if (SpUtils.getInstance().getBooleanOrDefault(key, true)) {
            if (container.getVisibility() != View.VISIBLE) {
                // The animation starts only on the transition to visible. Repeated calls while
                // already visible do not restart it.
                if (autoStart) {
                    mIvScrollGuide.q();
                }
                container.setVisibility(View.VISIBLE);

            }
        } else {
            if (container.getVisibility() != View.GONE) {
                container.setVisibility(View.GONE);
            }
        }
    }

    private void onDownloadPermissionGranted(List<String> permissions) {
        downloadOrSet();
    }

    /**
     * Logs the video, then runs the reward-ad handler chain for unlocking the set action.
     */
    private void showUnlockRewardAd() {
        saveChargeVideoLog(video);
        QqInfoLockAdRequest adRequest = new QqInfoLockAdRequest(getActivity(), video,
                EnumAdShowType.解锁功能激励视频.getCode(), EnumOrderFrom.设来电秀.getValue(), true, tabType, this);
        adHandler = new ContactsRewardAdHandler(null, adRequest);
        // The next handler depends on needWatchAd(). It must be linked before startCheck(), or the
        // chain has nowhere to continue.
        ChainHandler nextHandler = HandlerFactory.create(adHandler.needWatchAd(), true);
        adHandler.setNext(nextHandler);
        adHandler.startCheck();
    }

    /**
     * Opens the permission guide, then builds the tip text from the denied permission names and
     * starts the guide page with request code 998.
     */
    private void handleOpenBasicPermissions(List<String> permissions) {
        try {
            tracelog.TraceLog.write(TAG + " -> handleOpenBasicPermissions");
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            guidepage.PermissionGuideHelper helper = guide.GuideManager.getInstance().getPermissionGuideHelper();
            // The helper's intent is started before the guide description is built; the second
            // start below carries the text.
            startActivity(helper.getIntent());
            List<String> permissionNames =
                    PermissionNameHelper.getPermissionNames(getActivity(), permissions);
            Context context = GlobalApp.getContext();
            StringBuilder details = new StringBuilder();
            if (RomUtils.useLargeTips()) {
                details.append(context.getString(R.string.permission_guide_tips_big));
            } else if (RomUtils.isWallpaperExRom()) {
                details.append(context.getString(R.string.permission_guide_tips_blacklist));
            } else {
                details.append(context.getString(R.string.permission_guide_tips));
            }

            // The permission list and its closing tip are appended only when at least one name
            // resolves. Otherwise only the ROM-specific header is shown.
            if (permissionNames.size() > 0) {
                details.append(String.format(context.getString(R.string.open_tip_location_storage), 2));
                for (int i = 0; i < permissionNames.size(); i++) {
                    // The first permission uses the "start" template and each later one the "next"
                    // template. For example, [A, B] gives start(A) followed by next(B).
                    if (i == 0) {
                        details.append(String.format(context.getString(R.string.open_tip_start_phone),
                                permissionNames.get(i)));
                    } else {
                        details.append(String.format(context.getString(R.string.open_tip_start_next),
                                permissionNames.get(i)));
                    }
                }

                if (RomUtils.useLargeTipsEnd()) {
                    details.append(context.getString(R.string.permission_guide_tips_end_big));
                } else {
                    details.append(context.getString(R.string.permission_guide_tips_end));
                }
            }

            helper.setGuideDesc(details.toString());
            // The result comes back to onActivityResult under request code 998.
            startActivityForResult(helper.buildGuideIntent(), 998);

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void requestStoragePermissionAgain(List<String> permissions) {
        if (mPresenter != null)
            ((FunnyPlayPresenter) mPresenter).requestStoragePermission(this, 3, 265);
    }

    private void showDiyGuide() {
        try {
            // The DIY guide is shown at most once. The flag is written after show(), so if show()
            // throws, the flag stays unset and the guide can appear again.
            if (!SpUtils.getInstance().getBoolean("sp_has_shown_diy_guide") && !ActivityUtils.isUnavailable(getActivity())) {
                new DiyGuideDialog(getActivity(),
                        path -> FunnyPlayFragment.this.onDiyGuideSelected(
                                path)).show();

                SpUtils.getInstance().putBoolean("sp_has_shown_diy_guide", true);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Handles progress events for the current player only; events from other players and position
     * 0 are ignored.
     */
    private void onPlayProgress(TXVodPlayer vodPlayer, Bundle bundle) {
        //当前视频的播放进度
        int position = bundle.getInt("EVT_PLAY_PROGRESS");

        //总时长
        int duration = bundle.getInt("EVT_PLAY_DURATION");
        if (currentPlayer == vodPlayer && position != 0) {
            if (video != null) {
                video.setPlayDuration(position);
                // A play counts as complete only when exactly 2 remain, e.g. duration 15 and
                // position 13. A progress jump past that point adds no count.
                if (duration - position == 2) {
                    video.increaseRepeatCount();
                    video.addCompletePlayCount();
                }
            }
            // The cover is hidden only at position exactly 1. If that event is missed, the cover
            // stays visible.
            if (position == 1 && coverView != null && coverView.getVisibility() == View.VISIBLE) {
                coverView.setVisibility(View.GONE);
            }
        }
    }

    private void onSetPermissionGranted(List<String> permissions) {
        checkPermissionAndSet();
    }

}
