/*
 * Fills a RecyclerView with a list of ThemeInfo entries mixed with feed ads. An entry without an
 * ad is drawn as a cover with a title; an entry carrying an ad is drawn by one of three ad
 * holders, chosen from the ad's image mode. getItemViewType picks a type from 0 to 3,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back to
 * call its bind method. Every ad holder goes through bindAdData, which registers its views with
 * the ad SDK, wires the close view and, for download ads, attaches a download listener tied to
 * that holder. themeList is shared by all of these methods; setNewData replaces it, and
 * removeAdItem edits it in place.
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

import com.android.xiu.widget.model.entity.ThemeInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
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
 * @Description 广告
 */
public class ThemeMainAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<ThemeInfo> themeList;
    private ItemClickListener listener;
    private LayoutInflater inflater;
    /**
     * Maps each ad holder to the download listener it received most recently. The weak keys do not
     * keep holders alive. A listener acts only while it is still the value stored for its holder,
     * so listeners left over from earlier binds of a recycled holder stay silent.
     */
    private Map<BaseAdViewHolder, TTAppDownloadListener> downloadListeners;
    /**
     * Holds the currBytes value for which the "paused" toast was last shown. A later pause
     * callback with the same value shows no toast; because of the initial 0, a pause reported at 0
     * bytes is also skipped.
     */
    private long pausedDownloadId = 0;

    public interface ItemClickListener {

        void onItemClick(ThemeMainAdapter adapter, View v, ThemeInfo info, int position);
    }

    public ThemeMainAdapter(Activity activity, List<ThemeInfo> themeList) {
        this.downloadListeners = new WeakHashMap<>();
        this.activity = activity;
        this.themeList = themeList;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Each call builds a fresh listener, so every bindAdData call registers its own instance.
     * Clicks are logged as clicks, and shows are logged with the eCPM.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener() {

        TTNativeAd.AdInteractionListener listener = new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.info("trace", " -> feed click");

                logAdClick(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.info("trace", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.info("trace", " -> feed onAdShow");

                // ecpm stays empty when the ad has no mediation manager or no show eCPM, and the
                // show is still logged with that empty value.
                String ecpm = "";
                MediationBaseManager mediationManager = ad.getMediationManager();
                if (mediationManager != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        ecpm = showEcpm.getEcpm();
                        Logger.info("trace", " -> feed onAdShow -> ecpm : " + showEcpm.getEcpm());
                    }
                }

                logAdShow(ecpm, EnumAdType.穿山甲.name());
            }
        };

        return listener;
    }

    /**
     * Expects the holder's titleView and descriptionView to have been set by its constructor. The
     * whole row, the title and the description all count as click views, while only the row counts
     * as the creative view. The ad's title and description are written after the views are
     * registered with the SDK.
     */
    private void bindAdData(BaseAdViewHolder holder, TTFeedAd ad, MediationViewBinder adBinder, int position) {
        Logger.info("trace", " -> bindTTData : " + holder);

        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(holder.itemView);
        clickViewList.add(holder.titleView);
        clickViewList.add(holder.descriptionView);

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(holder.itemView);

        ad.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViewList, creativeViewList,
                null, getInteractionListener(), adBinder);

        holder.titleView.setText(ad.getTitle());
        holder.descriptionView.setText(ad.getDescription());

        bindDislikeAction(holder, ad, position);

        // Only download-type ads get a download listener. For other ads, this bind puts nothing
        // into downloadListeners.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(holder, ad);
        }
    }


    private void bindDislikeAction(BaseAdViewHolder holder, TTNativeAd ttNativeAd, int position) {
        // Each ad holder shown here looks up actionView from ll_ad_close in its constructor. A
        // layout without that view leaves the close action unbound.
        if (holder.actionView == null) {
            return;
        }
        TTAdDislike ttAdDislike = ttNativeAd.getDislikeDialog(activity);
        // The dislike dialog is shown only if the ad supplied one. The item at the holder's
        // current position is removed and the close is logged either way.
        holder.actionView.setOnClickListener(v -> {
            if (ttAdDislike != null) {
                ttAdDislike.showDislikeDialog();
            }

            // The position is read when the click happens, because earlier removals can shift this
            // row after it was bound. If the row has left the adapter, the position is -1, the
            // list lookup throws, and removeAdItem's catch absorbs the exception.
            removeAdItem(holder.getAdapterPosition());

            logAdClose(EnumAdType.穿山甲.name());
        });
    }

    private void bindDownloadListener(BaseAdViewHolder holder, TTNativeAd ad) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

            // Compares by identity, so a newer listener put for the same holder turns this one
            // off.
            private boolean isActive() {
                return downloadListeners.get(holder) == this;
            }

            @Override
            public void onIdle() {
                if (!isActive()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActive()) {
                    return;
                }

                // For example, a pause at 1024 bytes shows the toast. A second pause callback at
                // 1024 bytes is skipped, and a later pause at 2048 bytes shows the toast again.
                if (currBytes == pausedDownloadId) {
                    return;
                }
                pausedDownloadId = currBytes;
                ToastHelper.getInstance().showToastText("下载已暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isActive()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isActive()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isActive()) {
                    return;
                }
            }
        };

        ad.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * The click, show and close logs share the same space type, the same gromore flag from
     * AdConfigManager for that space, and adv_type 4. adName must be the name of an EnumAdType
     * constant, or valueOf throws IllegalArgumentException.
     */
    private void logAdClick(String adName) {
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adName).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                .buildProperties("adv_type", 4));
    }

    private void logAdShow(String ecpm, String adName) {
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("ecpm", ecpm)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adName).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                .buildProperties("adv_type", 4));
    }

    private void logAdClose(String adName) {
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adName).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
                .buildProperties("adv_type", 4));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView then shows no rows.
        return themeList != null ? themeList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // An entry without an ad maps to 0. For an ad, mode 3 maps to 1, mode 16 to 2, and modes
        // 15, 5 or 166 to 3. An ad with any other mode returns 0 and is drawn by ThemeHolder as a
        // plain entry.
        if (themeList != null) {
            ThemeInfo themeInfo = themeList.get(position);
            if (themeInfo != null && themeInfo.getTtFeedAd() == null) {
                return 0;
            }

            if (themeInfo != null && themeInfo.getTtFeedAd() != null) {

                // image mode 3: large image ad
                if (themeInfo.getTtFeedAd().getImageMode() == 3) {
                    return 1;
                }
                // image mode 16: vertical image ad
                if (themeInfo.getTtFeedAd().getImageMode() == 16) {
                    return 2;
                }

                // image modes 15, 5 and 166: video ad
                if (themeInfo.getTtFeedAd().getImageMode() != 15 &&
                        themeInfo.getTtFeedAd().getImageMode() != 5 &&
                        themeInfo.getTtFeedAd().getImageMode() != 166) {
                    return 0;
                }
                return 3;
            }
        }

        // This is reached only for a null list or a null entry. RecyclerView.Adapter's default
        // returns 0 here as well.
        return super.getItemViewType(position);
    }

    public ItemClickListener getListener() {
        return listener;
    }

    /**
     * Returns null for a null or empty list. A position outside the list still throws
     * IndexOutOfBoundsException.
     */
    public ThemeInfo getItem(int position) {
        if (themeList != null && !themeList.isEmpty()) {
            return themeList.get(position);
        } else {
            return null;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns only the values 0 to 3. onCreateViewHolder built each holder for
        // its type, so each cast here matches the class created for that type.
        switch (holder.getItemViewType()) {
            case 0: {
                ((ThemeHolder) holder).bindData(themeList.get(position), position);
                break;
            }
            case 1: {
                ((LargeAdViewHolder) holder).bindLargeAd(themeList.get(position), position);
                break;
            }
            case 2: {
                ((VerticalAdViewHolder) holder).bindVerticalAd(themeList.get(position), position);
                break;
            }
            case 3: {
                ((VideoAdViewHolder) holder).bindVideoAd(themeList.get(position), position);
                break;
                //不默认处理
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0: {
                holder = new ThemeHolder(inflater.inflate(R.layout.activity_theme_main_item, parent, false));
                break;
            }
            case 1: {
                holder = new LargeAdViewHolder(inflater.inflate(R.layout.template_large_pic, parent, false));
                break;
            }
            case 2: {
                holder = new VerticalAdViewHolder(inflater.inflate(R.layout.template_vertical_pic, parent, false));
                break;
            }
            case 3: {
                holder = new VideoAdViewHolder(inflater.inflate(R.layout.template_video, parent, false));
                break;
            }
            default: {
                holder = new ThemeHolder(inflater.inflate(R.layout.activity_theme_main_item, parent, false));
                break;
            }
        }

        // The listener is attached only if one was set before the holder is created. Because it
        // reads getLayoutPosition when the click happens, it reports the row's current position.
        // For ThemeHolder rows, bindData later replaces this listener.
        if (listener != null) {
            RecyclerView.ViewHolder finalHolder = holder;
            holder.itemView.setOnClickListener(v -> {
                listener.onItemClick(ThemeMainAdapter.this, v, getItem(finalHolder.getLayoutPosition()), finalHolder.getLayoutPosition());
            });
        }
        return holder;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Subclass constructors fill these views; bindAdData and bindDislikeAction then read them for
     * every ad type.
     */
    private static class BaseAdViewHolder extends RecyclerView.ViewHolder {

        protected TextView titleView;
        protected TextView descriptionView;
        protected LinearLayout actionView;

        /**
         * Each subclass builds this binder with its own ad layout and the IDs of its title,
         * description and media views. The binder is then passed to registerViewForInteraction.
         */
        protected MediationViewBinder mediationBinder = null;

        public BaseAdViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class VideoAdViewHolder extends BaseAdViewHolder {

        FrameLayout mediaContainer;

        public VideoAdViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_ad_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_ad_desc);
            actionView = (LinearLayout) itemView.findViewById(R.id.ll_ad_close);
            mediaContainer = (FrameLayout) itemView.findViewById(R.id.fl_ad_media_container);

            // Maps the title, the description and the media container to the SDK's video ad
            // layout, so the SDK knows where to place each part.
            mediationBinder = new MediationViewBinder.Builder(R.layout.item_video_ad)
                    .titleId(R.id.tv_ad_title)
                    .descriptionTextId(R.id.tv_ad_desc)
                    .mediaViewIdId(R.id.fl_ad_media_container)
                    .build();
        }


        public void bindVideoAd(ThemeInfo themeInfo, int position) {
            // Any exception thrown while binding is logged and leaves the row as it was. For
            // example, a null themeInfo throws a NullPointerException that ends up here.
            try {
                Logger.info("trace", " -> VideoAdViewHolder");

                if (themeInfo.getTtFeedAd() != null) {
                    // The close view is shown and the ad is registered before its view is attached
                    // to the container.
                    actionView.setVisibility(View.VISIBLE);
                    bindAdData(VideoAdViewHolder.this, themeInfo.getTtFeedAd(), mediationBinder, position);

                    View adView = themeInfo.getTtFeedAd().getAdView();

                    if (adView != null) {
                        // only attach the ad view when it has no parent yet
                        if (adView.getParent() == null) {
                            Logger.info("trace", " -> removeAllViews");
                            mediaContainer.removeAllViews();
                            mediaContainer.addView(adView);
                        }
                        // This log line is printed whenever the ad view exists, even when it was
                        // not attached because it already had a parent.
                        Logger.info("trace", " -> addView");
                    }
                }
            } catch (Exception ex) {
                Logger.info("trace", " VideoAdViewHolder -> ex : " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    private class VerticalAdViewHolder extends BaseAdViewHolder {

        private ImageView imageView;

        public VerticalAdViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_ad_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_ad_desc);
            imageView = (ImageView) itemView.findViewById(R.id.im_ad_image);
            actionView = (LinearLayout) itemView.findViewById(R.id.ll_ad_close);
            mediationBinder = new MediationViewBinder.Builder(R.layout.item_vertical_ad)
                    .titleId(R.id.tv_ad_title)
                    .descriptionTextId(R.id.tv_ad_desc)
                    .mainImageId(R.id.im_ad_image)
                    .build();
        }

        public void bindVerticalAd(ThemeInfo themeInfo, int position) {

            try {
                Logger.info("trace", " -> VerticalAdViewHolder");

                // Both the entry and its ad are checked, so a missing ad leaves the row unbound
                // without throwing.
                if (themeInfo != null && themeInfo.getTtFeedAd() != null) {

                    actionView.setVisibility(View.VISIBLE);
                    bindAdData(VerticalAdViewHolder.this, themeInfo.getTtFeedAd(), mediationBinder, position);

                    // Only the first image is loaded; a null or empty list leaves imageView
                    // unchanged.
                    List<TTImage> images = themeInfo.getTtFeedAd().getImageList();
                    if (images != null && !images.isEmpty()) {
                        TTImage image = images.get(0);
                        if (image != null) {
                            GlideLoader.loadImage(imageView, image.getImageUrl());
                        }
                    }
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    private class LargeAdViewHolder extends BaseAdViewHolder {

        private ImageView imageView;

        public LargeAdViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_ad_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_ad_desc);
            imageView = (ImageView) itemView.findViewById(R.id.im_ad_image);
            actionView = (LinearLayout) itemView.findViewById(R.id.ll_ad_close);

            mediationBinder = new MediationViewBinder.Builder(R.layout.item_ad_mixed)
                    .titleId(R.id.tv_ad_title)
                    .descriptionTextId(R.id.tv_ad_desc)
                    .mainImageId(R.id.im_ad_image)
                    .build();
        }


        public void bindLargeAd(ThemeInfo themeInfo, int position) {
            try {
                Logger.info("trace", " -> LargeAdViewHolder");

                // Unlike the other two ad holders, this one leaves the close view's visibility as
                // the layout sets it.
                if (themeInfo != null && themeInfo.getTtFeedAd() != null) {

                    bindAdData(LargeAdViewHolder.this, themeInfo.getTtFeedAd(), mediationBinder, position);

                    List<TTImage> images = themeInfo.getTtFeedAd().getImageList();
                    if (images != null && !images.isEmpty()) {
                        TTImage image = images.get(0);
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

    public class ThemeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_theme_cover)
        SimpleDraweeView mIvThemeCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;

        public View rootView;

        public ThemeHolder(View root) {
            super(root);
            this.rootView = root;
            // The views are bound after super has stored root as itemView, which is the view that
            // ButterKnife searches.
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(ThemeInfo themeInfo, int position, View v) {
            // Expects a listener to be set; bindData checks this before wiring the click.
            getListener().onItemClick(ThemeMainAdapter.this, v, themeInfo, position);
        }

        public void bindData(ThemeInfo themeInfo, int position) {

            if (themeInfo != null) {
                try {
                    mTvTitle.setText(themeInfo.getName());
                    FrescoLoader.loadStaticUrl(mIvThemeCover, themeInfo.getCoverUrl());
                    // Type 1 shows the iv_dynamic image, and every other type hides it.
                    mIvDynamic.setVisibility(themeInfo.getType() == 1 ? View.VISIBLE : View.GONE);

                    // This listener uses the position from bind time and replaces the one set in
                    // onCreateViewHolder. If no listener is set, that earlier listener, if any,
                    // stays in place.
                    if (getListener() != null) {
                        itemView.setOnClickListener(v -> onItemClick(themeInfo, position, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For example, with the list [A, ad, B], position 1 removes the ad and leaves [A, B], while
     * position 2 (B) removes index 1. A non-ad entry at position 0 removes nothing. An
     * out-of-range position throws inside the try, and the exception is only printed.
     */
    public void removeAdItem(int position) {

        try {
            if (themeList != null && !themeList.isEmpty()) {
                ThemeInfo themeInfo = themeList.get(position);
                if (themeInfo.getTtFeedAd() != null) {
                    themeList.remove(position);
                    notifyItemRemoved(position);
                } else {
                    // not an ad: remove the item before it
                    if (position > 0) {
                        themeList.remove(position - 1);
                        notifyItemRemoved(position - 1);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list is ignored and the old list is kept. Otherwise the reference replaces
     * themeList, not a copy. When from > 0, totalSize is passed as the count of inserted items:
     * for example, from 20 with totalSize 10 announces rows 20 to 29. When from is 0 or less, the
     * whole list is refreshed.
     */
    public void setNewData(List<ThemeInfo> data, int from, int totalSize) {

        if (data != null && !data.isEmpty()) {
            this.themeList = data;
            if (from > 0) {
                notifyItemRangeInserted(from, totalSize);
            } else {
                notifyDataSetChanged();
            }
        }
    }
}
