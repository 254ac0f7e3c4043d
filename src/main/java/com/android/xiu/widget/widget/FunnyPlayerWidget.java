/*
 * Drives one page of a detail pager. initView binds the widgets from a page's root view, then
 * either fills the page with a draw-feed ad or builds a preview for the item and starts playback
 * through the shared PlayerInfo. initCommonViewAndAction picks the visible controls and button
 * labels from the item's detail show type and the tab type, and onClick routes each tap to the
 * PlayerPageListener set with setListener; taps arriving before a listener is set are dropped.
 * State shared across the methods includes the chosen skin and transparency, the picked date, the
 * image cycling index, and a flag in AppState that cover taps on static wallpapers toggle to show
 * or hide the controls.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.setskin.SkinSettingActivity;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoModeType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.nbzui.activity.PlayerVideoActivity;
import com.beizi.ad.R;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bz.gesturelock.view.GestureLockView;
import com.bz.gesturelock.view.GestureLockViewGroup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kwad.sdk.api.KsDrawAd;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import callback.PlayerPageListener;

import com.jess.arms.utils.ArmsUtils;
import prefs.SpHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import listener.GesturePasswordSettingListener;

import org.simple.eventbus.EventBus;

import app.event.KeyedValue;

import app.util.StringUtils;

import app.util2.AppExecutors;
import app.util2.DateTimeUtils;
import utils.FileUtil;
import app.util2.GlideLoader;
import app.util2.FrescoLoader;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.ViewAnimations;

import ads.FeedAdCache;

import app.session.AppState;

/**
 * Acts as its own click listener for every bound control, so onClick dispatches purely on view id.
 * All view fields are null until initView has run ButterKnife.bind on a root view.
 */
public class FunnyPlayerWidget implements View.OnClickListener {
    public static final String TAG = "FunnyPlayerWidget";
    @BindView(R.id.layout_operation)
    ConstraintLayout mLayoutOperation;
    @BindView(R.id.iv_back)
    ImageButton mIvBack;
    @BindView(R.id.tv_set_left)
    TextView mTvSetLeft;
    @BindView(R.id.tv_set_right)
    TextView mTvSetRight;
    @BindView(R.id.btn_set_wallpaper)
    TextView mBtnSetSWallpaper;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout mLayoutBottomMenu;
    @BindView(R.id.rl_gesture)
    RelativeLayout mRlGesture;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.iv_add_video_hint)
    ImageView mIvAddVideoHint;
    @BindView(R.id.iv_add_video)
    ImageView mIvAddVideo;
    @BindView(R.id.tv_gesture_set)
    TextView mTvGestureSet;
    @BindView(R.id.gesture_lock_view_group)
    GestureLockViewGroup mGestureLockViewGroup;
    @BindView(R.id.ll_down_load_avatar)
    LinearLayout mLlDownLoadAvatar;
    @BindView(R.id.layout_setting)
    RelativeLayout mLayoutSetting;
    @BindView(R.id.iv_settings)
    TextView mIvSettings;
    @BindView(R.id.tv_apply_wechat)
    TextView mTvApplyWeChat;
    @BindView(R.id.tv_apply_qq)
    TextView mTvApplyQQ;
    @BindView(R.id.iv_cover)
    public SimpleDraweeView mIvCover;
    @BindView(R.id.layout_ad_container)
    public FrameLayout mLayoutAdContainer;
    @BindView(R.id.layout_player_container)
    RelativeLayout mLayoutPlayerContainer;
    @BindView(R.id.layout_ad_download)
    ConstraintLayout mLayoutAdDownload;
    @BindView(R.id.sb_skin)
    SeekBar mSbSkin;
    @BindView(R.id.iv_ad_download)
    ImageView mIvAdDownload;
    @BindView(R.id.iv_ad_download_close)
    ImageView mIvAdDownloadClose;
    @BindView(R.id.tv_ad_title)
    TextView mTvAdTitle;
    @BindView(R.id.tv_ad_logo)
    TextView mTvAdLogo;
    @BindView(R.id.iv_funny_preview)
    ImageView mIvFunnyPreview;
    @BindView(R.id.rl_we_chat_group)
    RelativeLayout mRlWeChatGroup;
    @BindView(R.id.tv_course)
    TextView mTvCourse;
    @BindView(R.id.sdv_chat_avatar)
    SimpleDraweeView mSdvChatAvatar;
    @BindView(R.id.sdv_chat_bg)
    SimpleDraweeView mSdvChatBg;
    @BindView(R.id.sdv_chat_top1)
    SimpleDraweeView mSdvChatTop1;
    @BindView(R.id.sdv_chat_top2)
    SimpleDraweeView mSdvChatTop2;
    @BindView(R.id.sdv_chat_top3)
    SimpleDraweeView mSdvChatTop3;
    @BindView(R.id.rl_skin_setting)
    RelativeLayout mRlSkinSetting;
    @BindView(R.id.iv_skin_bg)
    ImageView mIvSkinBg;
    @BindView(R.id.rl_time_wallpaper)
    RelativeLayout mRlTimeWallpaper;
    @BindView(R.id.iv_time_wallpaper)
    ImageView mIvTimeWallpaper;
    @BindView(R.id.tv_ad_download_title)
    TextView mTvAdDownloadTitle;
    @BindView(R.id.tv_ad_download_desc)
    TextView mTvAdDownloadDesc;
    @BindView(R.id.tv_ad_download)
    TextView mTvAdDownload;
    @BindView(R.id.tv_skin_progress)
    TextView mTvSkinProgress;
    @BindView(R.id.tv_morning)
    TextView mTvMorning;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_evening)
    TextView mTvEvening;
    @BindView(R.id.tv_night)
    TextView mTvNight;
    @BindView(R.id.iv_switch_voice)
    ImageView mIvSwitchVoice;
    @BindView(R.id.tv_select_time)
    TextView mTvSelectTime;

    /**
     * Lets onAdShow schedule the download layer; showAdDownloadLayer clears it, so onAdShow calls
     * made after the layer has appeared schedule nothing.
     */
    private boolean adTimerEnabled = true;
    /**
     * Holds the byte count at the last paused-download toast, starting at 0, so a pause reported
     * at zero bytes produces no toast.
     */
    private long downloadId = 0L;
    /**
     * Page position in the pager; initView also uses it as the root view's id, and it is passed
     * back in onBackClick.
     */
    public int position;
    private Context context;
    private PlayerPageListener listener;
    private int subTabType;
    private int tabType;
    private int showMode;
    /**
     * Picked date as yyyy-MM-dd text; empty until the time dialog's confirm button sets it, and
     * showDatePicker falls back to today while it is empty.
     */
    private String selectedDate;
    /**
     * Toggled only by the voice switch button, together with its icon.
     */
    private boolean voiceOn = false;
    private Video video;
    private PlayerInfo playerInfo;
    /**
     * True for the WeChat skin, false for QQ; it picks which preference key receives skinAlpha
     * when the set button is tapped on a chat-skin item.
     */
    private boolean wechatSkin = true;
    /**
     * Transparency percentage from the skin seek bar, written only when a drag ends and clamped to
     * at least 10; it starts at 40, matching the alpha that applySkin is given.
     */
    private int skinAlpha = 40;
    private TimeDialog timeDialog;

    /**
     * Per-view lock screen characters, loaded and saved under the preference key
     * "lockscreen_text"; initLockScreenText must fill it before updateLockText writes into it.
     */
    private ArrayList<String> textList;
    /**
     * Position in the image list shown by interactive lock screen cover taps; it starts at 0 and
     * is advanced by getNextVideoPath before each read.
     */
    private int imageIndex;

    /**
     * Only stores its arguments; no view is touched until initView receives the inflated root
     * view.
     */
    public FunnyPlayerWidget(Context context, Video video, PlayerInfo playerInfo, int position, int showMode, int tabType, int subTabType) {
        this.context = context;
        this.video = video;
        this.position = position;
        this.playerInfo = playerInfo;
        this.showMode = showMode;
        this.tabType = tabType;
        this.subTabType = subTabType;
    }

    /**
     * Writes only the first character of the typed text into the slot of the tapped lock view,
     * then pushes the list to the view group and saves it. Empty input saves nothing and just
     * redraws the group.
     */
    private void updateLockText(GestureLockView gestureLockView, String input) {
        if(!TextUtils.isEmpty(input)) {
            // lock view ids start at 1
            textList.set(gestureLockView.getId() - 1, String.valueOf(input.charAt(0)));
            mGestureLockViewGroup.setTextList(textList);
            SpHelper.putStringList("lockscreen_text", textList);
        } else {
            mGestureLockViewGroup.resetAndInvalidate();
        }
    }

    /**
     * Sets up both the pattern callbacks and the per-view text editing callback; it is called only
     * for text lock screen items, after initLockScreenText has loaded the texts.
     */
    private void initGestureLock() {
        initGesturePasswordListener();
        initGestureListeners();
    }

    /**
     * Opens an input dialog over the hosting activity, so context must be an Activity here; the
     * text entered is handled by updateLockText for the same lock view.
     */
    private void onInputComplete(GestureLockView gestureLockView) {
        Logger.info("dev", " -> onInputComplete : view : " + gestureLockView.getId());
        new InputDialog((Activity)context, str -> {
            updateLockText(gestureLockView, str);
        }).show();
    }

    private void initGestureListeners() {
        mGestureLockViewGroup.setGestureTextSettingListener(this::onInputComplete);
    }

    private void initGesturePasswordListener() {
        // The pattern is entered twice: the first pass is checked for length, and the group then
        // reports a mismatch through onFail or a match through onSuccess.
        mGestureLockViewGroup.setGesturePasswordSettingListener(new GesturePasswordSettingListener() {
            @Override
            public boolean onFirstPasswordInput(int length) {
                Logger.info("dev", "onFirstInputComplete");
                // A length of 4 or more points is accepted and true asks for the second drawing; 3
                // or fewer returns false and shows the minimum-points error.
                if (length > 3) {
                    mTvState.setText("请再次绘制锁屏图案");
                    mTvState.setBackgroundResource(R.mipmap.icon_gesture_lock_tip);
                    return true;
                } else {
                    mTvState.setText("最少连接4个点，请重新输入!");
                    mTvState.setBackgroundResource(R.mipmap.icon_gesture_lock_error_tip);
                    return false;
                }
            }

            @Override
            public void onFail() {
                Logger.info("dev", "onFail");
                mTvState.setText("与上一次绘制不同，请重新绘制");
                mTvState.setBackgroundResource(R.mipmap.icon_gesture_lock_error_tip);
            }

            @Override
            public void onSuccess() {
                Logger.info("dev", "onSuccess");
                Toast.makeText(context, "密码设置成功!", Toast.LENGTH_SHORT).show();
                mTvState.setText("点击文字修改锁屏文案");
                mTvState.setBackgroundResource(R.mipmap.icon_gesture_lock_tip);
                // After a saved pattern the group switches into text editing mode, and the set
                // button turns red and becomes tappable again, undoing resetGestureLock.
                mGestureLockViewGroup.setInSettingTextMode(true);
                mBtnSetSWallpaper.setBackgroundResource(R.drawable.btn_set_red);
                mBtnSetSWallpaper.setEnabled(true);
            }
        });
    }

    /**
     * Shows the chat skin background and sets the starting alpha of the player and cover from a
     * percentage, for example 40 gives 0.4. The seek bar listener keeps the live preview in step
     * while dragging.
     */
    private void applySkin(boolean isWeChat, int progress) {
        mIvSkinBg.setVisibility(View.VISIBLE);
        mIvSkinBg.setImageResource(isWeChat ? R.mipmap.bg_wechat_skin_setting : R.mipmap.bg_qq_skin_setting);
        mRlSkinSetting.setVisibility(View.VISIBLE);
        mLayoutPlayerContainer.setAlpha((float)progress * 0.01f);
        mIvCover.setAlpha((float)progress * 0.01f);
        mSbSkin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The preview never drops below 10 percent: a drag to 5 shows "10%" and an alpha
                // of 0.1. Non-image items fade the player container, while image items and a
                // missing video fade the cover.
                if(progress <= 10) {
                    progress = 10;
                }
                if(video != null && video.getType() != EnumCollectQueryType.图片.getValue()) {
                    if(mLayoutPlayerContainer != null) {
                        mTvSkinProgress.setText(progress + "%");
                        mLayoutPlayerContainer.setAlpha((float)progress * 0.01f);
                    }
                } else {
                    mTvSkinProgress.setText(progress + "%");
                    mIvCover.setAlpha((float)progress * 0.01f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Logger.info("dev", TAG + " -> progress : " + seekBar.getProgress());
                // The stored value is read from the seek bar itself, so it gets the same floor of
                // 10 as the preview.
                skinAlpha = seekBar.getProgress();
                if(skinAlpha <= 10) {
                    skinAlpha = 10;
                }
            }
        });
    }

    /**
     * Slots 0 to 3 pick the morning, day, evening or night tab and picture. With isSelected false
     * the slot comes from the current time, otherwise from timeType. The slot also indexes the
     * item's time wallpaper URL list for playback.
     */
    private void applyTimeWallpaper(Boolean isSelected, int timeType) {
        try {
            int defaultTimeType = 0;
            if(isSelected) {
                defaultTimeType = timeType;
            } else {
                defaultTimeType = DateTimeUtils.getTimeSlot(System.currentTimeMillis());
            }
            // Exactly one of the four tabs gets the selected background and white text; the others
            // get no background and the unselected color.
            mTvMorning.setBackgroundResource(defaultTimeType == 0 ? R.drawable.local_file_select_bg : 0);
            mTvMorning.setTextColor(context.getResources().getColor(defaultTimeType == 0 ? R.color.white : R.color.text_unselected));

            mTvDay.setBackgroundResource(defaultTimeType == 1 ? R.drawable.local_file_select_bg : 0);
            mTvDay.setTextColor(context.getResources().getColor(defaultTimeType == 1 ? R.color.white : R.color.text_unselected));

            mTvEvening.setBackgroundResource(defaultTimeType == 2 ? R.drawable.local_file_select_bg : 0);
            mTvEvening.setTextColor(context.getResources().getColor(defaultTimeType == 2 ? R.color.white : R.color.text_unselected));

            mTvNight.setBackgroundResource(defaultTimeType == 3 ? R.drawable.local_file_select_bg : 0);
            mTvNight.setTextColor(context.getResources().getColor(defaultTimeType == 3 ? R.color.white : R.color.text_unselected));

            if(defaultTimeType == 1) {
                mIvTimeWallpaper.setImageResource(R.mipmap.icon_wallpaper_day);
            } else if(defaultTimeType == 2) {
                mIvTimeWallpaper.setImageResource(R.mipmap.icon_wallpaper_evening);
            } else if(defaultTimeType == 3) {
                mIvTimeWallpaper.setImageResource(R.mipmap.icon_wallpaper_night);
            } else {
                mIvTimeWallpaper.setImageResource(R.mipmap.icon_wallpaper_morning);
            }

            mRlTimeWallpaper.setVisibility(View.VISIBLE);
            // Playback restarts only when a player exists and the slot's URL is not blank; a list
            // shorter than the slot throws and is caught below, leaving the tabs already updated.
            if(playerInfo.txVodPlayer != null && StringUtils.isNotBlank(video.getTimeWpList().get(defaultTimeType))) {
                playerInfo.txVodPlayer.startPlay(video.getTimeWpList().get(defaultTimeType));
                playerInfo.isPreparingPlay = true;
                Logger.info("dev", TAG + " -> startingPlay -> url: " + playerInfo.playURL);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes applySkin: hides the skin views and restores full opacity, because the pager may
     * reuse layouts that applySkin dimmed.
     */
    private void resetSkinView() {
        mIvSkinBg.setVisibility(View.GONE);
        mRlSkinSetting.setVisibility(View.GONE);
        mLayoutPlayerContainer.setAlpha(1.0f);
        mIvCover.setAlpha(1.0f);
    }

    private void hideAddVideoViews() {
        mIvAddVideo.setVisibility(View.GONE);
        mIvAddVideoHint.setVisibility(View.GONE);
        mLayoutSetting.setVisibility(View.GONE);
    }

    /**
     * Turns the page into an ad: hides the item controls, fills titles and button texts from the
     * ad, moves the ad view into the ad container and registers the set button and download button
     * as the ad's creative views. The download panel stays hidden until five seconds after the ad
     * is shown.
     */
    private void bindDrawFeedAd(TTDrawFeedAd feedAd) {
        try {
            // Marks the item as having shown an ad, which tells initView to swap in a queued ad
            // the next time this item is bound.
            video.setHasShownAd(true);
            mTvSetLeft.setVisibility(View.GONE);
            mTvSetRight.setVisibility(View.GONE);
            mLlDownLoadAvatar.setVisibility(View.GONE);
            mIvFunnyPreview.setVisibility(View.GONE);
            mRlSkinSetting.setVisibility(View.GONE);
            mTvAdLogo.setVisibility(View.VISIBLE);
            mTvAdTitle.setVisibility(View.VISIBLE);
            mTvAdDownloadTitle.setVisibility(View.VISIBLE);
            mBtnSetSWallpaper.setVisibility(View.VISIBLE);
            mLayoutBottomMenu.setVisibility(View.VISIBLE);
            mTvAdDownloadDesc.setVisibility(View.VISIBLE);
            mLayoutOperation.setVisibility(View.VISIBLE);
            mLayoutAdDownload.setVisibility(View.GONE);
            mTvAdTitle.setText(feedAd.getTitle());
            mTvAdDownloadTitle.setText(feedAd.getTitle());
            mBtnSetSWallpaper.setText(feedAd.getButtonText());
            mTvAdDownload.setText(feedAd.getButtonText());
            mTvAdDownloadDesc.setText(feedAd.getDescription());
            // Both containers are cleared so a player view or an earlier ad left by a reused page
            // does not stay under the new ad.
            mLayoutPlayerContainer.removeAllViews();
            mLayoutAdContainer.removeAllViews();
            if (feedAd.getAdView() != null) {
                mLayoutAdContainer.addView(feedAd.getAdView());
            }
            mIvAdDownloadClose.setOnClickListener(this);
            if (feedAd.getIcon() != null) {
                GlideLoader.loadCenterCropImage(mIvAdDownload, feedAd.getIcon().getImageUrl());
            }
            // The first list holds the click views and is empty; the second list names the two
            // buttons the SDK treats as creative clicks.
            ArrayList<View> arrayList = new ArrayList<>();
            List<View> list = new ArrayList<>();
            list.add(mBtnSetSWallpaper);
            list.add(mTvAdDownload);
            // The player container is passed as the ad's container view for interaction tracking.
            feedAd.registerViewForInteraction(mLayoutPlayerContainer, arrayList, list, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd tTNativeAd) {
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
                }

                private void scheduleAdDownloadLayer() {
                    if (context instanceof Activity && !((Activity)context).isFinishing()) {
                        ((Activity)context).runOnUiThread(this::showAdDownloadLayer);
                    }
                }

                private void showAdDownloadLayer() {
                    // Clearing the flag first stops later onAdShow calls from scheduling the layer
                    // again once it is up.
                    adTimerEnabled = false;
                    if (mLayoutAdDownload != null) {
                        ViewAnimations.hideWithExitAnimation(context, mLayoutBottomMenu);
                        mLayoutAdDownload.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdShow(TTNativeAd tTNativeAd) {
                    if (adTimerEnabled) {
                        // The delay runs on the main thread; scheduleAdDownloadLayer then checks
                        // that the activity is still alive before posting the layer change.
                        AppExecutors.runOnMainDelayed(this::scheduleAdDownloadLayer, 5000L);
                    }
                }
            });
            // A download listener is attached only for download ads.
            if (feedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                // Only the pause callback acts; the other download callbacks are left empty.
                feedAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
                        // show the pause toast only once per paused position
                        if (currentBytes == downloadId) {
                            // Repeated pause reports at the same byte count stop here, so the
                            // toast appears once per paused position.
                            return;
                        }
                        downloadId = currentBytes;
                        ToastHelper.getInstance().showToastText("下载已暂停");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }

                    @Override
                    public void onIdle() {
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Simpler ad binding: it hides the operation layout and ad labels and places the SDK's draw
     * view in the ad container with a 49 dp bottom padding, which leaves room at the bottom edge.
     */
    private void bindKsDrawAd(KsDrawAd feedAd) {
        try {
            video.setHasShownAd(true);
            mLayoutOperation.setVisibility(View.GONE);
            mTvAdLogo.setVisibility(View.GONE);
            mTvAdTitle.setVisibility(View.GONE);
            mLayoutPlayerContainer.removeAllViews();
            mLayoutAdContainer.removeAllViews();
            View drawView = feedAd.getDrawView(context);
            drawView.setPadding(0, 0, 0, ScreenUtils.dpToPx(49.0F));
            mLayoutAdContainer.addView(drawView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes every control's click to onClick. The ad close button is not wired here;
     * bindDrawFeedAd sets it only for ads that have that panel.
     */
    private void initClick() {
        Logger.info("dev", TAG + " -> initClick");
        mIvBack.setOnClickListener(this);
        mIvSettings.setOnClickListener(this);
        mTvGestureSet.setOnClickListener(this);
        mTvSetLeft.setOnClickListener(this);
        mTvSetRight.setOnClickListener(this);
        mBtnSetSWallpaper.setOnClickListener(this);
        mLlDownLoadAvatar.setOnClickListener(this);
        mTvApplyWeChat.setOnClickListener(this);
        mTvApplyQQ.setOnClickListener(this);
        mIvAddVideo.setOnClickListener(this);
        mTvSelectTime.setOnClickListener(this);
        mIvSwitchVoice.setOnClickListener(this);
        mTvMorning.setOnClickListener(this);
        mTvDay.setOnClickListener(this);
        mTvEvening.setOnClickListener(this);
        mTvNight.setOnClickListener(this);
        // Ad videos get no cover click, so cover taps cannot toggle controls or cycle images on an
        // ad page.
        if(video.getVideoType() != EnumVideoType.广告视频.getValue()) {
            mIvCover.setOnClickListener(this);
        }
        mTvCourse.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Ids outside this switch, including the ad container, fall to the default branch and do
        // nothing.
        switch (id) {
            case R.id.iv_cover:
                Logger.info("dev", TAG + " -> click");
                onCoverClick();
                break;
            case R.id.iv_back:
                if(listener != null) {
                    listener.onBackClick(this.position, false);
                }
                break;
            case R.id.iv_settings:
                Intent intent = new Intent(GlobalApp.getContext(), SkinSettingActivity.class);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_gesture_set:
                if(listener != null) {
                    listener.onGestureLockClick(video);
                }
                break;
            case R.id.ll_down_load_avatar:
                if(listener != null) {
                    listener.onDownloadClick(video);
                }
                break;
            // The left button reports the QQ skin action and the right one the WeChat skin action.
            case R.id.tv_set_left:
                if(listener != null) {
                    listener.onSetWeChatSkinClick(video, EnumVideoBtnClickType.设QQ皮肤.getValue());
                }
                break;
            case R.id.tv_set_right:
                if(listener != null) {
                    listener.onSetWeChatSkinClick(video, EnumVideoBtnClickType.设微信皮肤.getValue());
                }
                break;
            // Hides the download panel and animates the bottom menu back, reversing
            // showAdDownloadLayer.
            case R.id.iv_ad_download_close:
                if (mLayoutAdDownload != null) {
                    mLayoutAdDownload.setVisibility(View.GONE);
                    ViewAnimations.showWithAnimation(context, mLayoutBottomMenu);
                }
                break;
            case R.id.btn_set_wallpaper:
                if(listener != null && video != null) {
                    // The video ringtone tab wins over any detail show type; otherwise the show
                    // type picks the listener call, and unlisted types fall through to
                    // onWallPaperClick.
                    if(tabType == EnumTabType.视频彩铃.getValue()) {
                        listener.onSetVrbtClick(video);
                    } else if(video.getDetailShowType() == EnumShowType.锁屏.getValue() || video.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
                        listener.onSetLockScreenClick(video, false);
                    } else if(video.getDetailShowType() == EnumShowType.来电秀.getValue()) {
                        listener.onSetCallShowClick(video, true);
                    } else if(video.getDetailShowType() == EnumShowType.充电视频.getValue()) {
                        listener.onSetChargeVideoClick(video);
                    } else if(video.getDetailShowType() == EnumShowType.聊天皮肤.getValue()) {
                        // The last transparency from the seek bar is saved under the key for the
                        // chosen skin before the listener call, so the handler can read it; with
                        // no drag it is the starting 40.
                        if(wechatSkin) {
                            SpHelper.putInt("data_wechat_transparency", skinAlpha);
                            listener.onSetWeChatSkinClick(video, EnumVideoBtnClickType.设微信皮肤.getValue());
                        } else {
                            SpHelper.putInt("data_qq_transparency", skinAlpha);
                            listener.onSetWeChatSkinClick(video, EnumVideoBtnClickType.设QQ皮肤.getValue());
                        }
                    } else if(video.getDetailShowType() == EnumShowType.文字锁屏.getValue()) {
                        listener.onSetLockScreenClick(video, true);
                    } else if(video.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
                        listener.onDownloadClick(video);
                    } else if(video.getDetailShowType() == EnumShowType.静态朋友圈套图.getValue() || video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue()) {
                        listener.onDownloadClick(video);
                    } else {
                        listener.onWallPaperClick(video);
                    }
                }
                break;
            case R.id.iv_add_video:
                mIvAddVideoHint.setVisibility(View.GONE);
                // The stored flag records that the add-video hint has been dismissed.
                PrefsStore.getInstance().putBoolean("key_show_add_video_hint", true);
                if(listener != null) {
                    listener.openCreation();
                }
                break;
            case R.id.iv_switch_voice:
                // Each tap flips voiceOn, toasts the new state and swaps the icon; nothing else in
                // this widget reads voiceOn.
                if(voiceOn) {
                    ToastHelper.getInstance().showToastTextAlt("壁纸声音已关闭");
                    voiceOn = false;
                    mIvSwitchVoice.setImageResource(R.drawable.icon_btn_close);
                } else {
                    ToastHelper.getInstance().showToastTextAlt("壁纸声音已开启");
                    voiceOn = true;
                    mIvSwitchVoice.setImageResource(R.drawable.icon_btn_open);
                }
                break;
            // The two cases below handle the time dialog's cancel and confirm ids; they act only
            // after showDatePicker has created timeDialog.
            case R.id.tv_select_time:
                showDatePicker();
                break;
            case R.id.tv_time_cancel:
                if(timeDialog != null) {
                    timeDialog.dismissDialog();
                }
                break;
            case R.id.tv_time_ok:
                if(timeDialog != null) {
                    timeDialog.dismissDialog();
                    int year = this.timeDialog.getYear();
                    int month = this.timeDialog.getMonth();
                    int day = this.timeDialog.getDay();
                    // The month from the dialog is zero-based and is shifted by one, and both
                    // parts are zero-padded: month 2 and day 7 give "-03-07" after the year.
                    selectedDate = year + "-" + (month + 1 < 10 ? "0" + (month + 1) : "" + (month + 1)) + "-" + (day < 10 ? "0" + day : "" + day);
                    Logger.info("dev", TAG + " -> time : " + selectedDate);
                    mTvSelectTime.setText(selectedDate);
                }
                break;
            case R.id.tv_morning:
                applyTimeWallpaper(true, 0);
                break;
            case R.id.tv_day:
                applyTimeWallpaper(true, 1);
                break;
            case R.id.tv_evening:
                applyTimeWallpaper(true, 2);
                break;
            case R.id.tv_night:
                applyTimeWallpaper(true, 3);
                break;
            // Switching skins changes only the preview background, the selection icons and
            // wechatSkin; the transparency stays as it was.
            case R.id.tv_apply_wechat:
                wechatSkin = true;
                mIvSkinBg.setImageResource(R.mipmap.bg_wechat_skin_setting);
                mTvApplyWeChat.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_selected), null, null, null);
                mTvApplyQQ.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_unselect), null, null, null);
                break;
            case R.id.tv_apply_qq:
                mIvSkinBg.setImageResource(R.mipmap.bg_qq_skin_setting);
                wechatSkin = false;
                mIvSkinBg.setImageResource(R.mipmap.bg_qq_skin_setting);
                mTvApplyWeChat.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_unselect), null, null, null);
                mTvApplyQQ.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_selected), null, null, null);
                break;
            // Plays a fixed tutorial video in the full-screen player activity.
            case R.id.tv_course:
                final String videoURL = "http://media.example/mp4/pyq/tutorial.mp4";
                PlayerVideoActivity.start(context, videoURL);
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for the page: it binds views, gives the root the page position as its id, then
     * chooses between the ad path and the normal item path. Any error is logged and leaves the
     * page half built rather than crashing.
     */
    public void initView(View rootView) {
        try {
            Logger.info("dev", TAG + " -> init");
            ButterKnife.bind(this, rootView);
            rootView.setId(this.position);
            if (this.video != null) {
                initClick();
                if (this.video.getVideoType() == EnumVideoType.广告视频.getValue()) {
                    // A video that has already shown an ad takes the next queued ad of either type
                    // in place of its old one; with an empty queue the previously stored ad is
                    // bound again.
                    if (this.video.hasShownAd()) {
                        Object queued = FeedAdCache.getInstance().peekQueued();
                        if (queued != null) {
                            if (queued instanceof TTDrawFeedAd) {
                                video.setTtDrawFeedAd((TTDrawFeedAd)queued);
                            } else if (queued instanceof KsDrawAd) {
                                video.setKsDrawAd((KsDrawAd)queued);
                            }
                            // When the value returned by dequeue is 3 or less, an event keyed by
                            // MainActivity's simple name is posted with the immersive detail ad
                            // show type.
                            if (FeedAdCache.getInstance().dequeue() <= 3) {
                                EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
                            }
                        }
                    }
                    // The first ad type takes precedence if the item holds both kinds.
                    if (this.video.getTtDrawFeedAd() != null) {
                        bindDrawFeedAd(this.video.getTtDrawFeedAd());
                    } else if (this.video.getKsDrawAd() != null) {
                        bindKsDrawAd(this.video.getKsDrawAd());
                    }
                } else {
                    initCommonViewAndAction();
                    // Static wallpaper pages start with their controls matching the shared
                    // AppState flag, so a page bound while controls are hidden also starts hidden.
                    if (this.tabType == EnumTabType.静态壁纸.getValue() || subTabType == EnumTabType.静态壁纸.getValue()){
                        refreshControls();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the saved lock texts, seeding and saving a default of nine characters when nothing is
     * stored, and sets the first-time or repeat wording. When the stored GestureLock value equals
     * the default "null", the button shows the next-step label.
     */
    public void initLockScreenText() {
        textList = SpHelper.getStringList("lockscreen_text");
        if(textList.isEmpty()) {
            textList = new ArrayList<>();
            textList.add("唯");
            textList.add("有");
            textList.add("热");
            textList.add("爱");
            textList.add("抵");
            textList.add("岁");
            textList.add("月");
            textList.add("漫");
            textList.add("长");
            SpHelper.putStringList("lockscreen_text", textList);
        }
        if(mGestureLockViewGroup != null) {
            mGestureLockViewGroup.setTextList(textList);
        }
        if ("null".equals(SpHelper.getString("GestureLock", "null"))) {
            mBtnSetSWallpaper.setText("下一步");
            mTvState.setText("第一步：点击文字修改锁屏文案");
        } else {
            mBtnSetSWallpaper.setText("设为文字锁屏");
            mTvState.setText("点击文字修改锁屏文案");
        }
    }

    /**
     * Sets up playback first, then decides per item which buttons, labels and preview overlays
     * show. Shared extras are hidden before the branches, so each branch shows only what it needs.
     */
    private void initCommonViewAndAction() {
        try {
            Logger.info("dev", TAG + " -> initCommonViewAndAction");
            initPlayView();
            // The operation layout stays hidden while the pay flow flag is active.
            if(!AppState.getInstance().isPayFlowActive()) {
                mLayoutOperation.setVisibility(View.VISIBLE);
            }
            if (video != null) {
                hideAddVideoViews();
                mRlTimeWallpaper.setVisibility(View.GONE);
                mTvGestureSet.setVisibility(View.GONE);
                // Avatars and the avatar, home creation and festival tabs show only the download
                // control, whatever their detail show type.
                if(video.getDetailShowType() == EnumShowType.头像.getValue() || tabType == EnumTabType.头像.getValue() || tabType == EnumTabType.首页创作.getValue() || tabType == EnumTabType.节日专栏.getValue()) {
                    mTvSetLeft.setVisibility(View.GONE);
                    mTvSetRight.setVisibility(View.GONE);
                    mBtnSetSWallpaper.setVisibility(View.GONE);
                    mLlDownLoadAvatar.setVisibility(View.VISIBLE);
                } else {
                    if (tabType == EnumTabType.视频彩铃.getValue()) {
                        mTvSetLeft.setVisibility(View.GONE);
                        mTvSetRight.setVisibility(View.GONE);
                        mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                        mLlDownLoadAvatar.setVisibility(View.GONE);
                        mBtnSetSWallpaper.setText("设视频彩铃");
                    } else if (video.getDetailShowType() == EnumShowType.时间壁纸.getValue()) {
                        mTvSetLeft.setVisibility(View.GONE);
                        mTvSetRight.setVisibility(View.GONE);
                        mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                        mLlDownLoadAvatar.setVisibility(View.GONE);
                        mBtnSetSWallpaper.setText("设为壁纸");
                        // The time wallpaper tab highlight follows the current time slot, which
                        // matches the URL initPlayView picked from the same list.
                        applyTimeWallpaper(false, 0);
                    } else if (video.getDetailShowType() == EnumShowType.文字锁屏.getValue()) {
                        mTvGestureSet.setVisibility(View.VISIBLE);
                        mTvSetLeft.setVisibility(View.GONE);
                        mTvSetRight.setVisibility(View.GONE);
                        mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                        mLlDownLoadAvatar.setVisibility(View.GONE);
                        mBtnSetSWallpaper.setText("设为文字锁屏");
                        mRlGesture.setVisibility(View.VISIBLE);
                        initLockScreenText();
                        initGestureLock();
                    } else if (video.getDetailShowType() == EnumShowType.聊天皮肤.getValue()) {
                        mTvSetLeft.setVisibility(View.GONE);
                        mTvSetRight.setVisibility(View.GONE);
                        mIvSettings.setVisibility(View.VISIBLE);
                        mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                        mBtnSetSWallpaper.setText("设为皮肤");
                        mLlDownLoadAvatar.setVisibility(View.GONE);
                        applySkin(true, 40);
                    } else {
                        mTvSetLeft.setVisibility(View.GONE);
                        mTvSetRight.setVisibility(View.GONE);
                        mBtnSetSWallpaper.setVisibility(View.VISIBLE);
                        mLlDownLoadAvatar.setVisibility(View.GONE);
                        resetSkinView();
                        if(video.getDetailShowType() == EnumShowType.锁屏.getValue()) {
                            mBtnSetSWallpaper.setText("设为锁屏");
                            mIvFunnyPreview.setVisibility(View.VISIBLE);
                            mIvFunnyPreview.setImageResource(R.mipmap.bg_lockscreen_preview);
                        } else if(video.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
                            mBtnSetSWallpaper.setText("设为互动锁屏");
                            mIvFunnyPreview.setVisibility(View.VISIBLE);
                            mIvFunnyPreview.setImageResource(R.mipmap.bg_lockscreen_preview);
                        } else if(video.getDetailShowType() == EnumShowType.来电秀.getValue()) {
                            mBtnSetSWallpaper.setText("设为来电秀");
                            mIvFunnyPreview.setVisibility(View.VISIBLE);
                            mIvFunnyPreview.setImageResource(R.mipmap.bg_video_show_preview);
                        } else if(video.getDetailShowType() == EnumShowType.充电视频.getValue()) {
                            mIvFunnyPreview.setVisibility(View.GONE);
                            mBtnSetSWallpaper.setText("设为充电视频");
                        } else if(video.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
                            mBtnSetSWallpaper.setText("设为动态昵称");
                            mIvFunnyPreview.setVisibility(View.VISIBLE);
                            mIvFunnyPreview.setImageResource(R.mipmap.bg_nick_name_preview);
                        } else if(video.getDetailShowType() == EnumShowType.静态朋友圈套图.getValue()) {
                            mBtnSetSWallpaper.setText("获取套图");
                            mIvFunnyPreview.setVisibility(View.GONE);
                            // The five entries map as avatar, background and three top pictures; a
                            // list with four or fewer entries loads nothing but still shows the
                            // group layout.
                            if(video.getPyqWpList() != null && video.getPyqWpList().size() > 4) {
                                FrescoLoader.loadUrl(mSdvChatAvatar, video.getPyqWpList().get(0));
                                FrescoLoader.loadUrl(mSdvChatBg, video.getPyqWpList().get(1));
                                FrescoLoader.loadUrl(mSdvChatTop1, video.getPyqWpList().get(2));
                                FrescoLoader.loadUrl(mSdvChatTop2, video.getPyqWpList().get(3));
                                FrescoLoader.loadUrl(mSdvChatTop3, video.getPyqWpList().get(4));
                            }
                            mRlWeChatGroup.setVisibility(View.VISIBLE);
                            mSdvChatBg.setVisibility(View.VISIBLE);
                        } else if(video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue()) {
                            mBtnSetSWallpaper.setText("获取套图");
                            mIvFunnyPreview.setVisibility(View.GONE);
                            if(video.getPyqWpList() != null && video.getPyqWpList().size() > 4) {
                                FrescoLoader.loadUrl(mSdvChatAvatar, video.getPyqWpList().get(0));
                                // The dynamic variant skips entry 1 and hides the background view,
                                // because initPlayView plays entry 1 as video behind the group.
                                FrescoLoader.loadUrl(mSdvChatTop1, video.getPyqWpList().get(2));
                                FrescoLoader.loadUrl(mSdvChatTop2, video.getPyqWpList().get(3));
                                FrescoLoader.loadUrl(mSdvChatTop3, video.getPyqWpList().get(4));
                            }
                            mRlWeChatGroup.setVisibility(View.VISIBLE);
                            mSdvChatBg.setVisibility(View.GONE);
                        } else {
                            mIvFunnyPreview.setVisibility(View.GONE);
                            mBtnSetSWallpaper.setText("设为壁纸");
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh player surface in the player container on every call and, when the play URL
     * is a video file, points the shared player at it and starts the URL for this show type.
     */
    private void initPlayView() {
        Logger.info("dev", TAG + " -> initPlayView : " + this.position);
        if (this.video != null) {
            // Friends-circle picture sets show their own pictures, so they get no sized or loaded
            // cover.
            if(this.video.getDetailShowType() != EnumShowType.静态朋友圈套图.getValue() && this.video.getDetailShowType() != EnumShowType.动态朋友圈套图.getValue()) {
                adjustPlayerLayout(mIvCover, this.video.getShowType());
                FrescoLoader.loadUrl(mIvCover, this.video.getCover());
            }
            TXCloudVideoView tXCloudVideoView = new TXCloudVideoView(context);
            // The dynamic picture set uses a fixed 375 dp tall surface; every other item fills and
            // centers in the container.
            if(this.video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue()) {
                tXCloudVideoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(375.0F)));
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                tXCloudVideoView.setLayoutParams(params);
            }
            mLayoutPlayerContainer.removeAllViews();
            mLayoutAdContainer.removeAllViews();
            mLayoutPlayerContainer.addView(tXCloudVideoView);
            // For a URL that is not a video file, the surface is added but the player is not
            // attached or started.
            if (this.playerInfo != null && VideoWallpaperHelper.isVideoFile(this.playerInfo.playURL)) {
                try {
                    this.playerInfo.playerView = tXCloudVideoView;
                    if (this.playerInfo.txVodPlayer != null && StringUtils.isNotBlank(this.playerInfo.playURL)) {
                        this.playerInfo.txVodPlayer.setPlayerView(tXCloudVideoView);
                        // The time wallpaper plays the URL for the current slot, the dynamic
                        // picture set plays entry 1 of its list, and everything else plays
                        // playURL.
                        if(this.video.getDetailShowType() == EnumShowType.时间壁纸.getValue() || tabType == EnumTabType.时间壁纸.getValue()) {
                            this.playerInfo.txVodPlayer.startPlay(this.video.getTimeWpList().get(DateTimeUtils.getTimeSlot(System.currentTimeMillis())));
                        } else if(this.video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue() && this.video.getPyqWpList() != null) {
                            this.playerInfo.txVodPlayer.startPlay(this.video.getPyqWpList().get(1));
                        } else {
                            this.playerInfo.txVodPlayer.startPlay(this.playerInfo.playURL);
                        }
                        // Marks the shared player as preparing so other code can tell a start has
                        // been requested.
                        this.playerInfo.isPreparingPlay = true;
                        Logger.info("dev", TAG + " -> startingPlay -> url: " + this.playerInfo.playURL);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * On static wallpapers each tap toggles the controls through the AppState flag: when set, the
     * controls animate in and the flag clears; when clear, they animate out and the flag sets.
     * Interactive lock screens instead advance to the next image.
     */
    public void onCoverClick() {
        if(this.tabType == EnumTabType.静态壁纸.getValue() || this.subTabType == EnumTabType.静态壁纸.getValue()) {
            if (AppState.getInstance().isPayInProgress()) {
                setControlsVisible(true);
                AppState.getInstance().setPayInProgress(false);
            } else {
                setControlsEnabled(true);
                AppState.getInstance().setPayInProgress(true);
            }
        } else if(this.video.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
            String path = getNextVideoPath();
            Logger.info("dev", " -> path : " + path);
            if(StringUtils.isNotBlank(path)) {
                try {
                    // Paths under emulated storage or naming an existing file are decoded straight
                    // from disk; anything else goes to the image loader as a URL.
                    if (path.contains("/storage/emulated/") || FileUtil.fileExists(path)) {
                        mIvCover.setImageBitmap(BitmapFactory.decodeFile(path));
                    } else {
                        FrescoLoader.loadUrl(mIvCover, path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sizes the cover view centered in its parent. The -1 defaults equal MATCH_PARENT, so any case
     * not matched below leaves the cover filling the parent in that direction.
     */
    public void adjustPlayerLayout(SimpleDraweeView iv, int showType) {
        int videoWidth = -1;
        int videoHeight = -1;
        boolean videoAdjusted = false;
        if (this.video != null) {
            if (this.video.getWidth() > 0 && video.getHeight() > 0) {
                // Height over width from the item: a 1080 wide, 720 high video gives 0.667 and, on
                // a screen 1080 px wide, a cover 720 px high. Ratios of 1.6 or more keep full
                // height.
                double rate = (double)video.getHeight() / (double)video.getWidth();
                if (rate > 0 && rate < 1.6) {
                    videoAdjusted = true;
                    videoHeight = (int) (ScreenUtils.getMetricsWidth() * rate);
                }
            } else if(this.playerInfo != null && (this.video.getSource() == EnumTabType.本地视频.getValue()
                    || this.video.getSource() == EnumTabType.我设置的来电秀.getValue()
                    || this.video.getSource() == EnumTabType.锁屏.getValue()
                    || this.video.getSource() == EnumTabType.壁纸.getValue())) {
                // Local and user-set sources without stored dimensions get the ratio from the
                // video file at playURL, with the same 1.6 limit.
                double videoAspectRatio = VideoWallpaperHelper.getVideoAspectRatio(this.playerInfo.playURL);
                if(videoAspectRatio > 0 && videoAspectRatio < 1.6) {
                    videoAdjusted = true;
                    videoHeight = (int) (ScreenUtils.getMetricsWidth() * videoAspectRatio);
                }
            } else {
                // Other items use full screen width and a height from the show type: ratios 0.56
                // for small mode and 4, 0.78 for 5, 1.0 for square mode and 1.3 for 6; other types
                // keep full height.
                videoWidth = ScreenUtils.getMetricsWidth();
                if(showType == EnumVideoModeType.小图模式.getValue() || showType == 4) {
                    videoHeight = (int) (ScreenUtils.getMetricsWidth() * 0.56);
                } else if (showType == 5) {
                    videoHeight = (int) (ScreenUtils.getMetricsWidth() * 0.78);
                } else if(showType == EnumVideoModeType.方图模式.getValue()) {
                    videoHeight = ScreenUtils.getMetricsWidth();
                } else if(showType == 6) {
                    videoHeight = (int) (ScreenUtils.getMetricsWidth() * 1.3);
                }
            }
            // Either a measured ratio or the item's adjust flag switches the player to
            // resolution-adjusting render mode.
            if (videoAdjusted || this.video.isAdjust()) {
                if (this.playerInfo.txVodPlayer != null) {
                    this.playerInfo.txVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                }
            }
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(params);
    }

    /**
     * Puts the pattern setup back to its first step and disables the set button until onSuccess
     * enables it; it does nothing before views are bound.
     */
    public void resetGestureLock() {
        if(mGestureLockViewGroup != null) {
            mGestureLockViewGroup.setInSettingTextMode(false);
            mTvState.setText("请绘制锁屏图案");
            mTvState.setBackgroundResource(R.mipmap.icon_gesture_lock_tip);
            mBtnSetSWallpaper.setText("立即设置");
            mBtnSetSWallpaper.setBackgroundResource(R.drawable.btn_set_c3c3c3_909090);
            mBtnSetSWallpaper.setEnabled(false);
        }
    }

    public void setListener(PlayerPageListener listener) {
        this.listener = listener;
    }

    /**
     * True animates the back button and bottom menu in; false makes them visible at once without
     * animation.
     */
    public void setControlsVisible(boolean visible) {
        try {
            if (visible) {
                ViewAnimations.showWithSlideAnimation(context, mIvBack);
                ViewAnimations.showWithAnimation(context, mLayoutBottomMenu);
            } else {
                mIvBack.setVisibility(View.VISIBLE);
                mLayoutBottomMenu.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the AppState flag without animation: when set, the controls are hidden at once,
     * otherwise shown at once.
     */
    public void refreshControls() {
        if (AppState.getInstance().isPayInProgress()) {
            setControlsEnabled(false);
        } else {
            setControlsVisible(false);
        }
    }

    /**
     * Opens the date dialog at the selected date, or today when none is picked. If parsing fails,
     * year, month and day stay 0.
     */
    public void showDatePicker() {
        int year = 0;
        int month = 0;
        int day = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting today and parsing it back gives a date with no time part for the
            // calendar.
            Date date = sdf.parse(TextUtils.isEmpty(selectedDate) ? sdf.format(new Date()) : selectedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // The dialog is built once with the first date it sees; later calls reuse it and only
        // reset its day to 1 before showing.
        if (timeDialog == null) {
            timeDialog = new TimeDialog(context, this, year, month + 1, day, 0, 6);
        }
        timeDialog.setDay(1);
        timeDialog.show();
    }

    /**
     * Returns the next image path, preferring the converted list when it is non-empty, or "" when
     * both lists are empty. The index moves before the read, so with three images the first call
     * returns the second one, then the third, then the first.
     */
    public String getNextVideoPath() {
        Logger.info("dev", TAG + " -> getNextVideoPath");
        if (video != null && video.getConvertImgList() != null  && video.getConvertImgList().size() > 0) {
            // An index left past the end, for example after the list shrank, restarts at 0.
            if (imageIndex < video.getConvertImgList().size()) {
                imageIndex = (++imageIndex) % video.getConvertImgList().size();
            } else {
                imageIndex = 0;
            }
            Logger.info("dev", TAG + " -> count after: " + imageIndex);
            return video.getConvertImgList().get(imageIndex);
        } else if (video != null && video.getImgList() != null  && video.getImgList().size() > 0) {
            if (imageIndex < video.getImgList().size()) {
                imageIndex = (++imageIndex) % video.getImgList().size();
            } else {
                imageIndex = 0;
            }
            Logger.info("dev", TAG + " -> count after: " + imageIndex);
            return video.getImgList().get(imageIndex);
        }
        return "";
    }

    public PlayerInfo getPlayerInfo() {
        return this.playerInfo;
    }

    /**
     * True animates the back button and bottom menu out; false hides them at once without
     * animation.
     */
    public void setControlsEnabled(boolean enabled) {
        try {
            if (enabled) {
                ViewAnimations.hideWithSlideAnimation(context, mIvBack);
                ViewAnimations.hideWithExitAnimation(context, mLayoutBottomMenu);
            } else {
                mIvBack.setVisibility(View.GONE);
                mLayoutBottomMenu.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the gesture group holds a saved pattern; false when views were never bound.
     */
    public boolean isGestureComplete() {
        if(mGestureLockViewGroup != null) {
            return mGestureLockViewGroup.isPasswordSaved();
        }
        return false;
    }
}
