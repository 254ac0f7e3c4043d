/*
 * Feeds a RecyclerView list that mixes template cards with feed ads from the ad SDK.
 * getItemViewType reads each TemplateInfo: an item with no ad becomes a plain template row, and an
 * item with an ad becomes a large-image, vertical or video ad row based on its image mode.
 * onCreateViewHolder and onBindViewHolder switch on that same type number. Every ad row goes
 * through bindFeedAd, which registers the row with the SDK, wires the close button and, for
 * download ads, a download listener tracked per holder. SDK callbacks and the close button feed
 * the click, show and close logs at the end.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.TemplateInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.facebook.drawee.view.SimpleDraweeView;

import app.logging.LogReporter;
import app.util.StringUtils;
import ads.AdConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.FrescoLoader;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.ToastHelper;

/**
 * The adapter works on the caller's list object directly: removeAdItem removes entries from it and
 * setNewData swaps in another list.
 */
public class TemplateAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List<TemplateInfo> templates;
    private ItemClickListener itemClickListener;

    // 记录pause时的进度
    private long lastPausedProgress = 0;
    /**
     * Holds the latest download listener set for each ad holder. The weak keys let a holder that
     * nothing else references leave the map. Each listener compares itself with this entry to
     * decide whether it is still the current one.
     */
    private Map<AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    /**
     * Keeps a reference to the caller's list rather than a copy, and builds the inflater once from
     * the activity for every row.
     */
    public TemplateAdapter(Activity activity, List<TemplateInfo> templates) {
        this.activity = activity;
        this.templates = templates;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Receives row taps with the adapter, the tapped view, the row's item and its position.
     */
    public interface ItemClickListener {
        void onItemClick(TemplateAdapter adapter, View view, TemplateInfo info, int position);
    }

    @Override
    public int getItemCount() {
        if (templates != null)
            return templates.size();
        else
            return 0;
    }

    /**
     * Type numbers are 0 for a plain template, 1 for a large-image ad, 2 for a vertical ad and 3
     * for a video ad. For example, an ad with image mode 5 maps to 3, while mode 4 falls back to 0
     * and so gets a plain template holder. A null item passes both checks and reaches the base
     * default below.
     */
    @Override
    public int getItemViewType(int position) {
        if (templates != null) {
            TemplateInfo info = templates.get(position);

            if (info != null && info.getTtFeedAd() == null) {
                return 0;
            }

            if (info != null && info.getTtFeedAd() != null) {
                if (info.getTtFeedAd().getImageMode() == 3) {
                    return 1; // 大图 模版
                } else if (info.getTtFeedAd().getImageMode() == 16) {
                    return 2; // 竖图 模版
                } else if (info.getTtFeedAd().getImageMode() == 15 || info.getTtFeedAd().getImageMode() == 5 || info.getTtFeedAd().getImageMode() == 166) {
                    return 3; // 视频 模版
                } else {
                    return 0;
                }
            }
        }
        // Reached only for a null item; the base adapter's default type is 0, the plain template
        // row.
        return super.getItemViewType(position);
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Returns null for a missing or empty list; on a non-empty list, an out-of-range position
     * still throws from List.get.
     */
    public TemplateInfo getItem(int position) {
        if (templates == null || templates.isEmpty()) {
            return null;
        }
        return templates.get(position);
    }

    /**
     * Casts by the holder's own view type, which onCreateViewHolder paired with the matching
     * holder class, so each cast fits; a type outside 0 to 3 binds nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                TemplateViewHolder templateViewHolder = (TemplateViewHolder) holder;
                templateViewHolder.bindData(templates.get(position), position);
                break;
            case 1:
                LargeAdViewHolder largeAdViewHolder = (LargeAdViewHolder) holder;
                largeAdViewHolder.bind(templates.get(position), position);
                break;
            case 2:
                VerticalAdViewHolder verticalAdViewHolder = (VerticalAdViewHolder) holder;
                verticalAdViewHolder.bind(templates.get(position), position);
                break;
            case 3:
                VideoAdViewHolder videoAdViewHolder = (VideoAdViewHolder) holder;
                videoAdViewHolder.bind(templates.get(position), position);
                break;
        }
    }

    /**
     * Any unknown type falls back to the plain template layout, so a holder is returned for every
     * type.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new TemplateViewHolder(inflater.inflate(R.layout.item_template_view, parent, false));
                break;
            case 1:
                viewHolder = new LargeAdViewHolder(inflater.inflate(R.layout.item_template, parent, false));
                break;
            case 2:
                viewHolder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_template_ad_vertical, parent, false));
                break;
            case 3:
                viewHolder = new VideoAdViewHolder(inflater.inflate(R.layout.item_template_ad_video, parent, false));
                break;
            default:
                viewHolder = new TemplateViewHolder(inflater.inflate(R.layout.item_template_view, parent, false));
                break;
        }
        // A row click listener is attached only if one was set before this holder was created. It
        // reads the layout position at click time, so a row that has moved reports where it is
        // now.
        if (itemClickListener != null) {
            RecyclerView.ViewHolder finalHolder = viewHolder;
            viewHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(TemplateAdapter.this, v, getItem(finalHolder.getLayoutPosition()), finalHolder.getLayoutPosition()));
        }
        return viewHolder;
    }

    /**
     * Takes effect for new holders when they are created. Plain template rows also check for it on
     * every bind, so they can pick it up later.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Removes the ad at the given position, or, when that row is not an ad, the row just before
     * it. For example, with an ad at 4, row 4 goes; with a template at 4, row 3 goes; with a
     * template at 0, nothing is removed. Any error, such as an out-of-range index, is caught and
     * printed.
     */
    public void removeAdItem(int position) {
        try {
            if (templates == null || templates.isEmpty()) {
                return;
            }
            if (templates.get(position).getTtFeedAd() != null) {
                templates.remove(position);
                notifyItemRemoved(position);
            } else if (position > 0) {
                templates.remove(position - 1);
                notifyItemRemoved(position - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list and tells the view what changed. A positive positionStart, say 10 with
     * itemCount 5, reports five rows inserted from index 10; a positionStart of 0 redraws
     * everything. A null or empty list is ignored and the old one stays. For the insert notice to
     * fit, the first positionStart rows must match those already shown.
     */
    public void setNewData(List<TemplateInfo> list, int positionStart, int itemCount) {
        if (list == null || list.isEmpty()) {
            return;
        }
        templates = list;
        if (positionStart > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for plain template rows (type 0); the ButterKnife.bind call in the constructor fills
     * its three views from the item view.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_template_image)
        SimpleDraweeView mIvImage;

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        public View rootView;

        public TemplateViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(TemplateInfo info, int position, View view) {
            getItemClickListener().onItemClick(TemplateAdapter.this, view, info, position);
        }

        /**
         * Prefers the live cover image and falls back to the static cover. With neither, no image
         * is loaded, so a recycled view is not reset here. Any exception while binding is printed,
         * and the row stays partly filled.
         */
        public void bindData(TemplateInfo info, int position) {
            if (info == null) {
                return;
            }

            try {
                if (StringUtils.isNotBlank(info.getLiveCoverImgUrl())) {
                    FrescoLoader.loadUrl(mIvImage, info.getLiveCoverImgUrl());
                } else if (StringUtils.isNotBlank(info.getCoverImgUrl())) {
                    FrescoLoader.loadStaticUrl(mIvImage, info.getCoverImgUrl());
                }
                mTvName.setText(info.getName());
                mTvDesc.setText(info.getInfoText());

                // rootView is the item view, so this replaces the listener set at creation. The
                // new one reports the item and position captured at this bind, not the current
                // layout position.
                if (getItemClickListener() != null) {
                    rootView.setOnClickListener(v -> onItemClick(info, position, v));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new listener is built for every registration: a click logs an ad click, and a show logs
     * the ecpm.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.info("neil", " -> feed click");
                logClickEvent(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.info("neil", " -> feed onAdCreativeClick");
            }

            // ecpm stays an empty string when the ad has no mediation manager or no show ecpm.
            // When an ecpm exists, it is also sent on its own as a pay flow record before the show
            // event is logged.
            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.info("neil", " -> feed onAdShow");
                String ecpm = "";
                MediationBaseManager mediationManager = ad.getMediationManager();
                if (mediationManager != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        ecpm = showEcpm.getEcpm();
                        Logger.info("neil", " -> feed onAdShow -> ecpm : " + showEcpm.getEcpm());
                        LogReporter.getInstance().savePayFlow(new PayFlowLogReq("report_ad_ecpm", showEcpm.getEcpm()));
                    }
                }

                logShowEvent(ecpm, EnumAdType.穿山甲.name());
            }
        };
    }

    /**
     * The whole row, the title and the description all count as click areas, and the whole row is
     * the creative area. These go to the SDK with the activity and the holder's view binder. After
     * registration, the title and description text are set from the ad. The close action is wired
     * on every bind; the download listener is added only for ads whose interaction type is
     * download.
     */
    private void bindFeedAd(AdViewHolder holder, TTFeedAd ttFeedAd, MediationViewBinder mediationViewBinder, int position) {
        Logger.info("neil", " -> bindTTData : " + holder);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.itemView);
        clickViews.add(holder.titleView);
        clickViews.add(holder.descView);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.itemView);

        // The row's root view must be a ViewGroup, since it is cast here for registration.
        ttFeedAd.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViews, creativeViews, null, getInteractionListener(), mediationViewBinder);
        holder.titleView.setText(ttFeedAd.getTitle());
        holder.descView.setText(ttFeedAd.getDescription());
        bindDislikeAction(holder, ttFeedAd, position);
        if (ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(holder, ttFeedAd);
        }
    }

    /**
     * Rows whose layout has no close view skip this entirely. The dislike dialog is fetched once
     * per bind and captured by the click handler.
     */
    private void bindDislikeAction(AdViewHolder holder, TTNativeAd ttAd, int position) {
        if (holder.adLayout == null) {
            return;
        }
        TTAdDislike dislikeDialog = ttAd.getDislikeDialog(activity);
        // A tap shows the SDK dislike dialog when one exists and removes the row right away,
        // without waiting for a choice in the dialog. The removal uses the holder's position at
        // click time, and a close event is logged after it.
        holder.adLayout.setOnClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.showDislikeDialog();
            }

            // getAdapterPosition gives the row's current index, which can differ from the
            // bind-time position after earlier removals. NO_POSITION means the row is already
            // gone: nothing is removed, but the close is still logged.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                removeAdItem(currentPosition);
            }
            logCloseEvent(EnumAdType.穿山甲.name());
        });
    }

    /**
     * Each bind creates a new listener, gives it to the ad and stores it as the holder's current
     * entry, replacing the previous one. Callbacks from a listener that is no longer the entry are
     * ignored.
     */
    private void bindDownloadListener(AdViewHolder holder, TTNativeAd ttAd) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Compares by identity: only the exact listener last stored for this holder counts as
            // active.
            private boolean isActiveDownload() {
                TTAppDownloadListener listener = downloadListeners.get(holder);
                return listener == this;
            }

            // Idle, failed, finished and installed callbacks return after the check and do nothing
            // else; only a pause leads to visible action.
            @Override
            public void onIdle() {
                if (!isActiveDownload()) return;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActiveDownload()) return;
                // Skips a repeat pause at the same byte count. The stored count is a single
                // adapter field shared by every listener. For example, a pause at 1000 bytes shows
                // the toast, a second pause report at 1000 is skipped, and a later pause at 2000
                // shows it again.
                if (currBytes == lastPausedProgress) return;

                lastPausedProgress = currBytes;
                ToastHelper.getInstance().showToastText("下载已暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActiveDownload()) return;
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isActiveDownload()) return;
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isActiveDownload()) return;
            }
        };
        ttAd.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * Common fields for the three ad rows. Each subclass constructor looks up these views and
     * builds a view binder for its own ad layout, and bindFeedAd reads them.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView descView;
        protected LinearLayout adLayout;
        /**
         * Stays null until a subclass constructor builds it.
         */
        protected MediationViewBinder mediaBinder = null;

        public AdViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Large-image ad row (type 1); its binder points the SDK at the title, description and main
     * image ids.
     */
    private class LargeAdViewHolder extends AdViewHolder {
        private ImageView imageView;

        public LargeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.image_view);
            adLayout = itemView.findViewById(R.id.action_view);

            mediaBinder = new MediationViewBinder.Builder(R.layout.item_ad_mixed)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.image_view)
                    .build();
        }

        /**
         * Registers the ad first, then loads only the first entry of the ad's image list. A null
         * or empty list, or a null first entry, leaves the image view untouched.
         */
        public void bind(TemplateInfo info, int position) {
            try {
                Logger.info("neil", " -> LargeAdViewHolder");
                if (info == null || info.getTtFeedAd() == null) {
                    return;
                }

                bindFeedAd(this, info.getTtFeedAd(), mediaBinder, position);
                List<TTImage> images = info.getTtFeedAd().getImageList();
                if (images != null && !images.isEmpty()) {
                    TTImage image = images.get(0);
                    if (image != null) {
                        GlideLoader.loadImage(imageView, image.getImageUrl());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Vertical ad row (type 2), built like the large-image row but on the vertical ad layout.
     */
    private class VerticalAdViewHolder extends AdViewHolder {
        private ImageView imageView;

        public VerticalAdViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.image_view);
            adLayout = itemView.findViewById(R.id.action_view);

            mediaBinder = new MediationViewBinder.Builder(R.layout.item_vertical_ad)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.image_view)
                    .build();
        }

        public void bind(TemplateInfo info, int position) {
            try {
                Logger.info("neil", " -> VerticalAdViewHolder");
                if (info == null || info.getTtFeedAd() == null) {
                    return;
                }
                // The close area is set visible on every bind, so a recycled row shows it again.
                adLayout.setVisibility(View.VISIBLE);
                bindFeedAd(this, info.getTtFeedAd(), mediaBinder, position);

                List<TTImage> images = info.getTtFeedAd().getImageList();
                if (images != null && !images.isEmpty()) {
                    TTImage image = images.get(0);
                    if (image != null) {
                        GlideLoader.loadImage(imageView, image.getImageUrl());
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Video ad row (type 3); its binder names the media container instead of a main image, and the
     * ad's own view is placed in that container.
     */
    private class VideoAdViewHolder extends AdViewHolder {
        FrameLayout mediaContainer;

        public VideoAdViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            adLayout = itemView.findViewById(R.id.action_view);

            mediaContainer = itemView.findViewById(R.id.media_container);
            mediaBinder = new MediationViewBinder.Builder(R.layout.item_video_ad)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.media_container)
                    .build();
        }

        public void bind(TemplateInfo info, int position) {
            try {
                Logger.info("neil", " -> VideoAdViewHolder");
                if (info.getTtFeedAd() == null) {
                    return;
                }
                adLayout.setVisibility(View.VISIBLE);
                bindFeedAd(this, info.getTtFeedAd(), mediaBinder, position);
                View adView = info.getTtFeedAd().getAdView();
                // The SDK's ad view is added only when it has no parent. The container is emptied
                // first, so a recycled row drops the previous ad's view; a view already attached,
                // here or elsewhere, is left where it is.
                if (adView != null) {
                    ViewParent viewParent = adView.getParent();
                    if (viewParent == null) {
                        Logger.info("neil", " -> removeAllViews");
                        mediaContainer.removeAllViews();
                        mediaContainer.addView(adView);
                    }
                    Logger.info("neil", " -> addView");
                }
            } catch (Exception ex) {
                Logger.info("neil", " VideoAdViewHolder -> ex : " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    /**
     * Logs an ad click for the list feed ad space with ad type 4, plus the union-ad flag from
     * AdConfigManager for that same space. adPlatType must be the name of an EnumAdType constant,
     * since valueOf throws on any other string.
     */
    private void logClickEvent(String adPlatType) {
        LogReporter.getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("adv_click")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatType).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4)
                );
    }

    /**
     * Same properties as the click log, sent under the close event name.
     */
    private void logCloseEvent(String adPlatType) {
        LogReporter.getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("adv_close")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatType).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4)
                );
    }

    /**
     * Same properties as the click log plus the ecpm string, which is empty when the SDK gave
     * none.
     */
    private void logShowEvent(String ecpm, String adPlatType) {
        LogReporter.getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("adv_show")
                        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                        .buildProperties("ecpm", ecpm)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatType).getValue())
                        .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                        .buildProperties("adv_type", 4)
                );
    }
}
