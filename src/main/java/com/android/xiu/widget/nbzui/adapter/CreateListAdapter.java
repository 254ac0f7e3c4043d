/*
 * Feeds a RecyclerView from a list of Video entries that mixes ordinary creator videos with feed
 * ads from the TT SDK. getItemViewType picks a layout from whether a TT ad is attached and from
 * its image mode, and onCreateViewHolder builds the matching holder. Each ad holder's bind calls
 * bindTTData, which registers the ad's views for interaction and wires the dislike button, plus a
 * download listener for download ads. Ad callbacks log show, click and close events through
 * LogReporter, and the dislike button removes the row through removeAdItem. The video list is held
 * by reference and is replaced through setNewData.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.logging.LogReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.util.StringUtils;

import ads.AdConfigManager;

import app.util2.FrescoLoader;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.ToastHelper;

public class CreateListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and may be null, in which case getItemCount reports 0.
     */
    private List<Video> videos;
    private LayoutInflater inflater;
    private Activity activity;
    private OnVideoClickListener listener;
    /**
     * Shared by all download listeners. It remembers the byte count of the last pause that raised
     * a toast, so repeated pause callbacks at the same count show the toast only once.
     */
    private long lastDownloadBytes = 0;
    /**
     * Maps each ad holder to the download listener from its latest bind. Weak keys let holders be
     * collected without this map keeping them alive.
     */
    private Map<AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    public CreateListAdapter(Activity context, List<Video> data) {
        this.activity = context;
        this.videos = data;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A new listener is created for each bind. Show and click events are logged with the name of a
     * fixed EnumAdType constant, so the valueOf lookup in the log methods finds it.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.info("neil", " -> feed click");
                logAdClick(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.info("neil", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.info("neil", " -> feed onAdShow");
                // Stays empty unless the mediation manager reports an ECPM for this showing; the
                // show event is logged either way.
                String ecpmValue = "";
                MediationBaseManager mediationManager = ad.getMediationManager();
                if (mediationManager != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        ecpmValue = showEcpm.getEcpm();
                        Logger.info("neil", " -> feed onAdShow -> ecpm : " + showEcpm.getEcpm());
                        // When an ECPM is available, it is also sent as a pay-flow record.
                        LogReporter.getInstance().savePayFlow(new PayFlowLogReq("report_ad_ecpm", showEcpm.getEcpm()));
                    }
                }
                logAdShow(ecpmValue, EnumAdType.穿山甲.name());
            }
        };
    }

    private void bindTTData(AdViewHolder adViewHolder, TTFeedAd ad, MediationViewBinder viewBinder, int pos) {
        Logger.info("neil", " -> bindTTData : " + adViewHolder);
        // Clicks on the whole row, the title or the description count as ad clicks; only the row
        // itself counts as a creative click.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adViewHolder.itemView);
        clickViews.add(adViewHolder.titleView);
        clickViews.add(adViewHolder.descView);

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(adViewHolder.itemView);
        ad.registerViewForInteraction(activity, (ViewGroup) adViewHolder.itemView, clickViews, creativeViews, null, getInteractionListener(), viewBinder);

        adViewHolder.titleView.setText(ad.getTitle());
        adViewHolder.descView.setText(ad.getDescription());
        bindDislikeAction(adViewHolder, ad, pos);
        // Only download-type ads get a download listener registered here.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(adViewHolder, ad);
        }
    }

    private void bindDislikeAction(AdViewHolder holder, TTNativeAd ad, int pos) {
        if (holder.bottomContainer == null) {
            return;
        }
        // The position is read from the holder at click time, so it follows earlier removals. The
        // item is removed whether or not a dislike dialog exists.
        TTAdDislike ttAdDislike = ad.getDislikeDialog(activity);
        holder.bottomContainer.setOnClickListener(v -> {
            if (ttAdDislike != null) {
                ttAdDislike.showDislikeDialog();
            }
            removeAdItem(holder.getAdapterPosition());
            logAdClose(EnumAdType.穿山甲.name());
        });
    }

    /**
     * Sets a new listener on the ad and records it as the current one for this holder. When the
     * holder is bound again, its map entry is replaced and the older listener's isCurrent check
     * turns false, so that listener's pause callback no longer shows a toast.
     */
    private void bindDownloadListener(AdViewHolder adHolder, TTNativeAd ad) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            private boolean isCurrent() {
                return downloadListeners.get(adHolder) == this;
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
                // Example: pauses reported at 1024 and then at 1024 again toast once; a later
                // pause at 2048 toasts again. The counter is adapter-wide, so a pause from another
                // ad in between changes what is compared.
                if (currBytes == lastDownloadBytes) {
                    return;
                }
                lastDownloadBytes = currBytes;
                ToastHelper.getInstance().showToastText("下载已暂停");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                isCurrent();
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                isCurrent();
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                isCurrent();
            }

            @Override
            public void onIdle() {
                isCurrent();
            }
        };
        ad.setDownloadListener(downloadListener);
        this.downloadListeners.put(adHolder, downloadListener);
    }

    /**
     * The click, close and show logs share the same space type, the union-ad flag for that space,
     * and adv_type 4. type must be the name of an EnumAdType constant, otherwise valueOf throws
     * IllegalArgumentException.
     */
    private void logAdClick(String type) {
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_click")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4));
    }

    private void logAdClose(String type) {
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_close")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4));
    }

    /**
     * Same properties as the click and close logs, plus the ecpm string, which may be empty.
     */
    private void logAdShow(String ecpm, String type) {
        LogReporter.getInstance().saveUserActionLog(
                new UserActionLogSaveReq("adv_show")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("ecpm", ecpm)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(type).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4));
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: an entry with no TT, GDT or KS ad gives 0 (creator video). A TT ad with image
        // mode 3 gives 1, mode 16 gives 2, modes 15, 5 or 166 give 3, and any other TT mode gives
        // 0. A null entry, or one carrying only a GDT or KS ad, falls through to the base adapter,
        // which returns 0, so it also uses the creator layout.
        if (videos != null) {
            Video video = videos.get(position);
            if (video != null && video.getTtFeedAd() == null && video.getGdtFeedAd() == null && video.getKsFeedAd() == null) {
                return 0;
            }
            if (video != null && video.getTtFeedAd() != null) {
                if (video.getTtFeedAd().getImageMode() == 3) {
                    return 1;
                }
                if (video.getTtFeedAd().getImageMode() == 16) {
                    return 2;
                }

                if (video.getTtFeedAd().getImageMode() == 15 || video.getTtFeedAd().getImageMode() == 5 || video.getTtFeedAd().getImageMode() == 166) {
                    return 3;
                }

                return 0;
            }
        }
        return super.getItemViewType(position);
    }

    public OnVideoClickListener getListener() {
        return listener;
    }

    public Video getVideoAt(int position) {
        // Returns null for an empty list, but an index outside a non-empty list throws. It also
        // stamps the index onto the Video, so click handlers receive it.
        if (videos == null || videos.isEmpty()) {
            return null;
        }
        Video video = videos.get(position);
        video.setPosition(position);
        return video;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder's own view type, which onCreateViewHolder fixed, so each cast
        // matches the holder class built for that type.
        switch (viewHolder.getItemViewType()) {
            case 0:
                ((HomeCreateViewHolder) viewHolder).bind(videos.get(position), position);
                break;
            case 1:
                ((LargeAdViewHolder) viewHolder).bind(videos.get(position), position);
                break;
            case 2:
                ((VerticalAdViewHolder) viewHolder).bind(videos.get(position), position);
                break;
            case 3:
                ((VideoAdViewHolder) viewHolder).bind(videos.get(position), position);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Unknown types fall back to the creator layout, the same way getItemViewType treats
        // entries without a TT ad.
        switch (viewType) {
            case 0:
                viewHolder = new HomeCreateViewHolder(inflater.inflate(R.layout.item_home_create, parent, false));
                break;
            case 1:
                viewHolder = new LargeAdViewHolder(inflater.inflate(R.layout.item_create_list, parent, false));
                break;
            case 2:
                viewHolder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_create_list_ad_vertical, parent, false));
                break;
            case 3:
                viewHolder = new VideoAdViewHolder(inflater.inflate(R.layout.item_create_list_ad_video, parent, false));
                break;
            default:
                viewHolder = new HomeCreateViewHolder(inflater.inflate(R.layout.item_home_create, parent, false));
                break;
        }
        // The listener must be set before holders are created for this row click to be attached.
        // The video is looked up from the layout position at click time, so it follows earlier
        // removals.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(view -> getListener().onVideoClick(CreateListAdapter.this, view, getVideoAt(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition()));
        }
        return viewHolder;
    }

    public void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    /**
     * If the entry at position is an ad, that entry is removed; otherwise the entry just before it
     * is removed. Example: position 5 holding a video removes index 4, and position 0 holding a
     * video removes nothing. Any exception, such as one from an index of -1 when the holder is no
     * longer in the adapter, is printed and swallowed.
     */
    public void removeAdItem(int position) {
        try {
            if (videos == null || videos.isEmpty()) {
                return;
            }
            if (videos.get(position).isAdvertis()) {
                videos.remove(position);//广告item减少一个
                notifyItemRemoved(position);
            } else {
                if (position > 0) {
                    videos.remove(position - 1);
                    notifyItemRemoved(position - 1);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Null or empty data is ignored, so this cannot clear the list. A positive positionStart is
     * reported as an insertion of itemCount rows, which assumes the new list is the old one with
     * those rows added at that point; a positionStart of 0 or less refreshes everything.
     */
    public void setNewData(List<Video> data, int positionStart, int itemCount) {
        if (data == null || data.isEmpty()) {
            return;
        }
        this.videos = data;
        if (positionStart > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife fills in the annotated views through the generated binding class when the holder
     * is constructed.
     */
    public class HomeCreateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_home_create_image)
        SimpleDraweeView mIvImage;

        @BindView(R.id.iv_create_avatar)
        CircleImageView mIvAvatar;

        @BindView(R.id.tv_create_name)
        TextView mTvName;

        public View rootView;

        public HomeCreateViewHolder(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(Video video, int position, View v) {
            getListener().onVideoClick(CreateListAdapter.this, v, video, position);
        }

        /**
         * Uses the standing cover and falls back to the regular cover when it is blank. When a
         * listener exists, the row's click handler is replaced with one that passes the position
         * captured at bind time rather than the handler set in onCreateViewHolder.
         */
        public void bind(Video video, int position) {
            if (video == null) {
                return;
            }
            try {
                if (StringUtils.isNotBlank(video.getCoverStand())) {
                    FrescoLoader.loadStaticUrl(mIvImage, video.getCoverStand());
                } else {
                    FrescoLoader.loadStaticUrl(mIvImage, video.getCover());
                }
                GlideLoader.loadImage(mIvAvatar, video.getCreatorAvatar());
                mTvName.setText(video.getCreator());
                if (getListener() != null) {
                    itemView.setOnClickListener(v -> onItemClick(video, position, v));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Base for the three ad layouts; each subclass fills in the views and the MediationViewBinder
     * whose ids describe its layout. bottomContainer acts as the dislike button and may be null,
     * in which case bindDislikeAction does nothing.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;// 标题
        protected TextView descView;// 简介
        protected LinearLayout bottomContainer;
        protected MediationViewBinder viewBinder = null;

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class LargeAdViewHolder extends AdViewHolder {

        private ImageView imageView; // 图片

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_listitem_title);
            descView = (TextView) itemView.findViewById(R.id.tv_listitem_desc);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
            bottomContainer = (LinearLayout) itemView.findViewById(R.id.action_view);
            // The binder tells the mediation SDK which ids hold the title, the description and the
            // main image.
            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_mixed)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.image_view)
                    .build();
        }

        public void bind(Video video, int position) {
            try {
                Logger.info("neil", " -> LargeAdViewHolder");
                if (video == null) {
                    return;
                }
                // Only the first image of the TT ad is shown; a row without a TT ad keeps whatever
                // it showed from its last bind.
                if (video.getTtFeedAd() != null) {
                    bindTTData(LargeAdViewHolder.this, video.getTtFeedAd(), viewBinder, position);

                    List<TTImage> imageList = video.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            GlideLoader.loadImage(imageView, image.getImageUrl());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private class VerticalAdViewHolder extends AdViewHolder {

        private ImageView imageView; // 图片

        public VerticalAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.image_view);
            bottomContainer = itemView.findViewById(R.id.action_view);
            viewBinder = new MediationViewBinder.Builder(R.layout.item_vertical_ad)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.image_view)
                    .build();
        }

        public void bind(Video video, int position) {
            try {
                Logger.info("neil", " -> VerticalAdViewHolder");
                if (video == null || video.getTtFeedAd() == null) {
                    return;
                }
                // Made visible on every bind, so a recycled holder always shows the dislike
                // control.
                bottomContainer.setVisibility(View.VISIBLE);
                bindTTData(VerticalAdViewHolder.this, video.getTtFeedAd(), viewBinder, position);

                List<TTImage> imageList = video.getTtFeedAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null) {
                        GlideLoader.loadImage(imageView, image.getImageUrl());
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private class VideoAdViewHolder extends AdViewHolder {

        FrameLayout mediaContainer; //视频容器

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            bottomContainer = itemView.findViewById(R.id.action_view);
            mediaContainer = itemView.findViewById(R.id.media_container);
            viewBinder = new MediationViewBinder.Builder(R.layout.item_video_ad)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.media_container)
                    .build();
        }

        public void bind(Video video, int position) {
            try {
                Logger.info("neil", " -> VideoAdViewHolder");
                if (video.getTtFeedAd() != null) {
                    bottomContainer.setVisibility(View.VISIBLE);
                    bindTTData(VideoAdViewHolder.this, video.getTtFeedAd(), viewBinder, position);

                    // The ad's own view is moved into mediaContainer only when it has no parent.
                    // If it is already attached, including to this container from an earlier bind,
                    // it is left where it is.
                    final View adView = video.getTtFeedAd().getAdView();
                    if (adView != null) {
                        if (adView.getParent() == null) {
                            Logger.info("neil", " -> removeAllViews");
                            // Clears whatever a previous ad placed here before the new view is
                            // added.
                            mediaContainer.removeAllViews();
                            mediaContainer.addView(adView);
                        }
                        Logger.info("neil", " -> addView");
                    }
                }
            } catch (Exception e) {
                Logger.info("neil", " VideoAdViewHolder -> ex : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(CreateListAdapter adapter, View view, Video video, int position);
    }
}
