package com.android.xiu.widget.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.ring.loader.GlideUrlImageLoader;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kwad.sdk.api.KsDrawAd;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import app.session.AppState;
import app.util2.FrescoLoader;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.ScreenUtils;
import callback.PlayerPageListener;
import prefs.SpHelper;

/**
 * One page of the immersive player pager: the video (or the image set, or a draw ad), its title,
 * creator, hotspot and rank, and the set, collect, download and share buttons, whose clicks go to the
 * screen's PlayerPageListener. A tap on the page pauses or resumes it; "close" hides the controls
 * until the next tap. PlayerWidget_ViewBinding fills the view fields.
 */
public class PlayerWidget implements View.OnClickListener {
    public static final String TAG = "PlayerWidget";

    /** The share control's screen; position is the page's pager position. */
    public interface ShareCallback {
        void onShareClick(Video video, int position);
    }

    RelativeLayout mLayoutPlayerContainer;
    FrameLayout mLayoutAdContainer;
    public SimpleDraweeView mIvCover;
    Banner mBannerCover;
    View mViewSpace;
    TextView mTvCollections;
    TextView mTvTitle;
    ImageView mIvVipUse;
    ImageView mIvSimilar;
    ImageView mIvSwitchHd;
    ImageView mIvMakeTemplate;
    ConstraintLayout mLayoutBottomMenu;
    ConstraintLayout mLayoutOperation;
    TextView mTvSetIcShow;
    LinearLayout mLlSetDynamicWallpaper;
    TextView mTvSetWallpaper;
    LinearLayout mLlSetStaticWallpaper;
    TextView mBtnSetSWallpaper;
    TextView mTvDownload;
    TextView mTvCollection;
    ImageView mIvCollection;
    TextView mTvRingtone;
    TextView mTvLockScreen;
    TextView mTvTextLockScreen;
    ImageView mIvSkinBg;
    RelativeLayout mRlSkinSetting;
    TextView mTvSkinProgress;
    SeekBar mSeekSkin;
    ImageView mIvVideoMask;
    TextView mTvWallpaperAuto;
    ImageButton mIvBack;
    LinearLayout mLayoutOperate;
    TextView mTvHot;
    TextView mTvGuideView;
    TextView mTvClose;
    TextView mTvContactName;
    ImageView mIvStartPlay;
    TextView mTvAdTitle;
    TextView mTvAdLogo;
    ImageView mIvOpenVip;
    ImageView mIvAdDownload;
    ImageView mIvAdDownloadClose;
    TextView mTvAdDownloadTitle;
    TextView mTvAdDownloadDesc;
    TextView mTvAdDownload;
    ConstraintLayout mLayoutAdDownload;
    CircleImageView mIvCreatorAvatar;
    TextView mTvCreatorName;
    ImageView mIvHotspot;
    TextView mTvHotspot;
    TextView mTvHotspotEnd;
    TextView mTvNorHotspot;
    LinearLayout mLlNorHotspot;
    RelativeLayout mLayoutCategoryContainer;
    RecyclerView mRvCategorys;
    TextView mTvComplete;
    TextView mTvShare;

    /** The pager position of this page; the adapter finds and releases widgets by it. */
    public int adapterPosition;
    private final Context context;
    private final Video video;
    private final PlayerInfo playerInfo;
    private final int startIndex;
    private final boolean muted;
    private final int quality;
    private final boolean autoPlay;
    private final boolean loop;
    private final boolean enabled;
    private final int renderType;
    private PlayerPageListener callback;
    private boolean controlsHidden;
    /** Skin transparency in percent, at least 10, written when the skin is set. */
    private int skinAlpha = 40;

    public PlayerWidget(Context context, Video video, PlayerInfo playerInfo, int position, int startIndex, boolean muted,
                        int quality, boolean autoPlay, boolean loop, boolean enabled, int renderType) {
        this.context = context;
        this.video = video;
        this.playerInfo = playerInfo;
        this.adapterPosition = position;
        this.startIndex = startIndex;
        this.muted = muted;
        this.quality = quality;
        this.autoPlay = autoPlay;
        this.loop = loop;
        this.enabled = enabled;
        this.renderType = renderType;
    }

    public void setCallback(PlayerPageListener callback) {
        this.callback = callback;
    }

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    /**
     * Binds the views of itemView and fills them. The root gets the position as its id so the
     * screen can find the page. Ad entries show their ad and nothing else.
     */
    public void initialize(View itemView) {
        ButterKnife.bind(this, itemView);
        itemView.setId(adapterPosition);
        if (video == null) {
            return;
        }
        if (video.getVideoType() == EnumVideoType.广告视频.getValue()) {
            mLayoutOperation.setVisibility(View.GONE);
            if (video.getTtDrawFeedAd() != null) {
                bindDrawFeedAd(video.getTtDrawFeedAd());
            } else if (video.getKsDrawAd() != null) {
                bindKsDrawAd(video.getKsDrawAd());
            }
            return;
        }
        initPlayView();
        bindInfo();
        bindButtons();
        View[] clickable = {mIvBack, mTvSetIcShow, mLlSetDynamicWallpaper, mTvSetWallpaper, mLlSetStaticWallpaper,
                mBtnSetSWallpaper, mTvDownload, mTvCollection, mIvCollection, mTvRingtone, mTvLockScreen,
                mTvTextLockScreen, mTvWallpaperAuto, mIvSwitchHd, mIvMakeTemplate, mIvSimilar, mIvCreatorAvatar,
                mTvCreatorName, mIvHotspot, mTvHotspot, mLlNorHotspot, mTvHot, mTvClose, mIvStartPlay, mIvCover,
                mLayoutPlayerContainer, mBannerCover, mTvShare};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Image entries with more than one image turn them in the banner; other entries show the cover
     * over a new player view, which the page's player starts preparing at once. Only the page the
     * screen opened on plays by itself, and only when autoPlay is set.
     */
    private void initPlayView() {
        boolean image = video.getType() == EnumCollectQueryType.图片.getValue();
        List<String> images = video.getImgList();
        if (image && images != null && images.size() > 1) {
            mBannerCover.setVisibility(View.VISIBLE);
            mIvCover.setVisibility(View.GONE);
            mBannerCover.u(new GlideUrlImageLoader()).v(new ArrayList<>(images)).r(1).w(6).A();
            return;
        }
        mBannerCover.setVisibility(View.GONE);
        FrescoLoader.loadUrl(mIvCover, video.getCover());
        if (image || playerInfo == null || playerInfo.txVodPlayer == null || TextUtils.isEmpty(playerInfo.playURL)) {
            return;
        }
        TXCloudVideoView playerView = new TXCloudVideoView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerView.setLayoutParams(params);
        mLayoutPlayerContainer.removeAllViews();
        mLayoutAdContainer.removeAllViews();
        mLayoutPlayerContainer.addView(playerView);
        playerInfo.playerView = playerView;
        playerInfo.txVodPlayer.setPlayerView(playerView);
        playerInfo.txVodPlayer.setMute(muted);
        playerInfo.txVodPlayer.setLoop(loop);
        playerInfo.txVodPlayer.setRenderMode(renderType);
        playerInfo.txVodPlayer.setAutoPlay(autoPlay && adapterPosition == startIndex);
        playerInfo.txVodPlayer.startPlay(playerInfo.playURL);
        playerInfo.isPreparingPlay = true;
        Logger.info("neil", TAG + " -> startPlay : " + adapterPosition + " , quality : " + quality);
    }

    private void bindInfo() {
        mTvTitle.setText(video.getName());
        mTvCollections.setText(String.valueOf(video.getCollects()));
        mIvVipUse.setVisibility(video.isVipExclusive() ? View.VISIBLE : View.GONE);
        boolean hasCreator = !TextUtils.isEmpty(video.getCreator());
        mIvCreatorAvatar.setVisibility(hasCreator ? View.VISIBLE : View.GONE);
        mTvCreatorName.setVisibility(hasCreator ? View.VISIBLE : View.GONE);
        if (hasCreator) {
            mTvCreatorName.setText(video.getCreator());
            GlideLoader.loadImage(mIvCreatorAvatar, video.getCreatorAvatar());
        }
        // A hotspot entry shows its hotspot; otherwise a tag, when there is one, links to the tag.
        boolean hotspot = video.isHotspot() && !TextUtils.isEmpty(video.getHotspotName());
        mIvHotspot.setVisibility(hotspot ? View.VISIBLE : View.GONE);
        mTvHotspot.setVisibility(hotspot ? View.VISIBLE : View.GONE);
        mTvHotspotEnd.setVisibility(hotspot ? View.VISIBLE : View.GONE);
        mTvHotspot.setText(video.getHotspotName());
        boolean tag = !hotspot && !TextUtils.isEmpty(video.getTagName());
        mLlNorHotspot.setVisibility(tag ? View.VISIBLE : View.GONE);
        mTvNorHotspot.setText(video.getTagName());
        mTvHot.setVisibility(TextUtils.isEmpty(video.getRankName()) ? View.GONE : View.VISIBLE);
        mTvHot.setText(video.getRankName());
        mTvContactName.setVisibility(TextUtils.isEmpty(video.getContactName()) ? View.GONE : View.VISIBLE);
        mTvContactName.setText(video.getContactName());
        mIvSimilar.setVisibility(video.isSimilarShow() ? View.VISIBLE : View.GONE);
        mIvSwitchHd.setVisibility(video.isHasHdRes() ? View.VISIBLE : View.GONE);
        mIvSwitchHd.setSelected(video.isUsingHdRes());
        mIvMakeTemplate.setVisibility(video.getMouldId() > 0 ? View.VISIBLE : View.GONE);
        updateCollect();
    }

    /**
     * Images set static wallpapers and lock screens; videos offer every set. A chat skin page sets
     * only the skin, with its transparency slider.
     */
    private void bindButtons() {
        mLayoutOperation.setVisibility(enabled && !AppState.getInstance().isPayFlowActive() ? View.VISIBLE : View.GONE);
        boolean image = video.getType() == EnumCollectQueryType.图片.getValue();
        boolean skin = video.getDetailShowType() == EnumShowType.聊天皮肤.getValue();
        mLlSetStaticWallpaper.setVisibility(image || skin ? View.VISIBLE : View.GONE);
        mLlSetDynamicWallpaper.setVisibility(image || skin ? View.GONE : View.VISIBLE);
        mTvSetIcShow.setVisibility(image || skin ? View.GONE : View.VISIBLE);
        mTvRingtone.setVisibility(image || skin ? View.GONE : View.VISIBLE);
        mTvWallpaperAuto.setVisibility(image || skin ? View.GONE : View.VISIBLE);
        mTvTextLockScreen.setVisibility(skin ? View.GONE : View.VISIBLE);
        mTvLockScreen.setVisibility(skin ? View.GONE : View.VISIBLE);
        mRlSkinSetting.setVisibility(skin ? View.VISIBLE : View.GONE);
        mIvSkinBg.setVisibility(skin ? View.VISIBLE : View.GONE);
        if (skin) {
            mBtnSetSWallpaper.setText("设为皮肤");
            mTvSkinProgress.setText(skinAlpha + "%");
            mSeekSkin.setProgress(skinAlpha);
            mLayoutPlayerContainer.setAlpha(skinAlpha * 0.01f);
            mSeekSkin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    skinAlpha = Math.max(progress, 10);
                    mTvSkinProgress.setText(skinAlpha + "%");
                    mLayoutPlayerContainer.setAlpha(skinAlpha * 0.01f);
                    mIvCover.setAlpha(skinAlpha * 0.01f);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    private void updateCollect() {
        mIvCollection.setSelected(video.getIsCollect());
        mTvCollection.setText(video.getIsCollect() ? "已收藏" : "收藏");
    }

    /** Shows the play icon while the page is paused. */
    public void showPaused(boolean paused) {
        if (mIvStartPlay != null) {
            mIvStartPlay.setVisibility(paused ? View.VISIBLE : View.GONE);
        }
    }

    private void setControlsHidden(boolean hidden) {
        controlsHidden = hidden;
        int visibility = hidden ? View.GONE : View.VISIBLE;
        mIvBack.setVisibility(visibility);
        mLayoutBottomMenu.setVisibility(visibility);
        mLayoutOperate.setVisibility(visibility);
        mTvClose.setVisibility(visibility);
    }

    /** Pauses a playing page and resumes a paused one; the screen hears which. */
    private void togglePlay() {
        if (playerInfo == null || playerInfo.txVodPlayer == null) {
            return;
        }
        boolean playing = !playerInfo.txVodPlayer.isPlaying();
        if (playing) {
            playerInfo.txVodPlayer.resume();
        } else {
            playerInfo.txVodPlayer.pause();
        }
        showPaused(!playing);
        if (callback != null) {
            callback.onPlayStateChanged(video, playing);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mTvClose) {
            setControlsHidden(true);
            return;
        }
        if (view == mIvCover || view == mLayoutPlayerContainer || view == mBannerCover || view == mIvStartPlay) {
            if (callback != null) {
                callback.onClick();
            }
            if (controlsHidden) {
                setControlsHidden(false);
            } else {
                togglePlay();
            }
            return;
        }
        if (view == mTvCollection || view == mIvCollection) {
            video.setIsCollect(!video.getIsCollect());
            updateCollect();
        }
        if (callback == null) {
            return;
        }
        if (view == mIvBack) {
            callback.onBackClick(adapterPosition, false);
        } else if (view == mTvCollection || view == mIvCollection) {
            callback.onCollect(video.getIsCollect(), video, adapterPosition);
        } else if (view == mBtnSetSWallpaper && video.getDetailShowType() == EnumShowType.聊天皮肤.getValue()) {
            SpHelper.putInt("data_wechat_transparency", skinAlpha);
            callback.onSetWeChatSkinClick(video, EnumVideoBtnClickType.设微信皮肤.getValue());
        } else if (view == mLlSetDynamicWallpaper || view == mTvSetWallpaper || view == mLlSetStaticWallpaper || view == mBtnSetSWallpaper) {
            callback.onWallPaperClick(video);
        } else if (view == mTvSetIcShow) {
            callback.onSetCallShowClick(video, false);
        } else if (view == mTvRingtone) {
            callback.onSetRingClick(video);
        } else if (view == mTvDownload) {
            callback.onDownloadClick(video);
        } else if (view == mTvLockScreen) {
            callback.onSetLockScreenClick(video, false);
        } else if (view == mTvTextLockScreen) {
            callback.onSetLockScreenClick(video, true);
        } else if (view == mTvWallpaperAuto) {
            callback.onAutoSwitchClick(video);
        } else if (view == mIvSwitchHd) {
            callback.onHighClick(video);
        } else if (view == mIvMakeTemplate) {
            callback.onMouldMakeClick(video);
        } else if (view == mIvSimilar) {
            callback.onSimilarVideoClick(video.getId(), false);
        } else if (view == mLlNorHotspot) {
            callback.onSimilarVideoClick(video.getId(), true);
        } else if (view == mIvCreatorAvatar || view == mTvCreatorName) {
            callback.onCreatorClick(video);
        } else if (view == mIvHotspot || view == mTvHotspot) {
            callback.onHotClick(video);
        } else if (view == mTvHot) {
            callback.onRankClick(video);
        } else if (view == mTvShare && callback instanceof ShareCallback) {
            ((ShareCallback) callback).onShareClick(video, adapterPosition);
        }
    }

    /**
     * The ad's own view fills the page; its title, description and button go to the ad labels, and
     * only the button and the download bar start the ad's action.
     */
    private void bindDrawFeedAd(TTDrawFeedAd feedAd) {
        try {
            video.setHasShownAd(true);
            mTvAdTitle.setVisibility(View.VISIBLE);
            mTvAdLogo.setVisibility(View.VISIBLE);
            mTvAdTitle.setText(feedAd.getTitle());
            mTvAdDownloadTitle.setText(feedAd.getTitle());
            mTvAdDownloadDesc.setText(feedAd.getDescription());
            mTvAdDownload.setText(feedAd.getButtonText());
            mLayoutPlayerContainer.removeAllViews();
            mLayoutAdContainer.removeAllViews();
            if (feedAd.getAdView() != null) {
                mLayoutAdContainer.addView(feedAd.getAdView());
            }
            if (feedAd.getIcon() != null) {
                GlideLoader.loadCenterCropImage(mIvAdDownload, feedAd.getIcon().getImageUrl());
            }
            mLayoutAdDownload.setVisibility(View.VISIBLE);
            mIvAdDownloadClose.setOnClickListener(v -> mLayoutAdDownload.setVisibility(View.GONE));
            List<View> creativeViews = new ArrayList<>();
            creativeViews.add(mTvAdDownload);
            creativeViews.add(mLayoutAdDownload);
            if (context instanceof Activity) {
                feedAd.setActivityForDownloadApp((Activity) context);
            }
            feedAd.registerViewForInteraction(mLayoutPlayerContainer, new ArrayList<>(), creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    Logger.info("neil", TAG + " -> onAdClicked : " + adapterPosition);
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    Logger.info("neil", TAG + " -> onAdCreativeClick : " + adapterPosition);
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    Logger.info("neil", TAG + " -> onAdShow : " + adapterPosition);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void bindKsDrawAd(KsDrawAd feedAd) {
        try {
            video.setHasShownAd(true);
            mTvAdTitle.setVisibility(View.GONE);
            mTvAdLogo.setVisibility(View.GONE);
            mLayoutPlayerContainer.removeAllViews();
            mLayoutAdContainer.removeAllViews();
            View drawView = feedAd.getDrawView(context);
            if (drawView != null) {
                drawView.setPadding(0, 0, 0, ScreenUtils.dpToPx(49.0F));
                mLayoutAdContainer.addView(drawView);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
