/*
 * Shows a mixed feed of widget entries and native ads in a RecyclerView and binds each ad through
 * its own SDK's native-ad API. Each WidgetListInfo holds at most one populated ad object, checked
 * in the order TTFeedAd, NativeUnifiedADData, KsNativeAd. getItemViewType turns that ad object's
 * image mode or pattern type into a view-type constant, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the holder back and calls its setData. For TTFeedAd rows,
 * bindTTData registers clicks, a dislike button and a download listener, and a click on the
 * dislike button calls removeAdItem. The adapter keeps the caller's list by reference, so clear,
 * remove and removeAdItem change that same list.
 */
package com.android.xiu.widget.app.themewidget.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.model.entity.WidgetListInfo;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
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
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.FrescoLoader;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.ToastHelper;

/**
 * The view-type constants must match in three places: getItemViewType, onCreateViewHolder and
 * onBindViewHolder. If a type is added to one switch and not the others, that row's holder is
 * never bound, or the cast in onBindViewHolder fails.
 */
public class WidgetHomeAdapter extends RecyclerView.Adapter {
    /**
     * Values 1 to 12 are ad layouts and 13/14 are ordinary widget rows; 6, 10 and 11 are not used.
     * The value 0 that getItemViewType can return through super is not one of these, so it goes to
     * the default branches.
     */
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;
    private static final int ITEM_VIEW_TYPE_SINGLE_IMAGE_AD = 4;
    private static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;
    public static final int ITEM_VIEW_TYPE_1IMAGE_GDT_AD = 7;
    public static final int ITEM_VIEW_TYPE_2IMAGE_GDT_AD = 8;
    public static final int ITEM_VIEW_TYPE_3IMAGE_GDT_AD = 9;
    private static final int ITEM_VIEW_TYPE_VIDEO_AD = 12;
    private static final int TYPE_ONE_SPAN = 13;
    private static final int TYPE_TWO_SPAN = 14;

    private LayoutInflater mInflater;
    /**
     * The caller's list object itself, not a copy; clear() and the remove methods change it in
     * place, so the caller sees those changes.
     */
    private List<WidgetListInfo> mList;
    private Activity mActivity;
    private OnItemClickListener mItemClickListener;
    /**
     * One value shared by every download listener in the adapter: the byte count from the last
     * pause toast, used to drop repeated pause callbacks.
     */
    private long currentByte = 0L;
    /**
     * Maps each holder to the download listener bound to it most recently, so an older listener
     * can tell it has been replaced. Because the map is a WeakHashMap, an entry goes away once its
     * holder is no longer strongly referenced.
     */
    private Map<AdViewHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    /**
     * Base holder whose fields each subclass fills from its own layout. bindTTData reads mTvTitle
     * and mTvDesc directly, so every subclass must set them before setData runs. mLayoutDislike
     * can be null if the layout has no dislike view, and bindTTDislikeAction checks for that.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        protected TextView mTvTitle;
        protected TextView mTvDesc;
        protected LinearLayout mLayoutDislike;
        /**
         * Tells the mediation layer which layout and which title, description and image or media
         * view ids to render into. Each subclass builds it once in its constructor, and bindTTData
         * passes it to registerViewForInteraction.
         */
        protected MediationViewBinder viewBinder = null;

        public AdViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * Holder for TTFeedAd items with image mode 16; the main image is loaded with Fresco into a
     * SimpleDraweeView.
     */
    private class VerticalAdViewHolder extends AdViewHolder {
        private SimpleDraweeView mIvImage;

        public VerticalAdViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title_tt_ad);
            mTvDesc = itemView.findViewById(R.id.tv_description_tt_ad);
            mIvImage = itemView.findViewById(R.id.iv_image_tt_ad);
            mLayoutDislike = itemView.findViewById(R.id.dislike_tt_ad);
            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_vertical)
                    .titleId(R.id.tv_title_tt_ad)
                    .descriptionTextId(R.id.tv_description_tt_ad)
                    .mainImageId(R.id.iv_image_tt_ad)
                    .build();
        }

        /**
         * Bind order is: dislike view shown, bindTTData (click registration, text, dislike,
         * download), then the first image. A missing or empty image list returns after the text is
         * set and leaves the image view unchanged.
         */
        public void setData(WidgetListInfo item, int position) {
            try {
                Logger.info("ad_debug"," -> VerticalAdViewHolder");
                if (item == null) {
                    return;
                }
                TTFeedAd ad = item.getTtFeedAd();
                if (ad == null) {
                    return;
                }
                mLayoutDislike.setVisibility(View.VISIBLE);
                // Calls the outer adapter's method explicitly because the holder is an inner class
                // and bindTTData needs the adapter's Activity and listener map.
                WidgetHomeAdapter.this.bindTTData(this, ad, this.viewBinder, position);
                List<TTImage> imageList = ad.getImageList();
                if (imageList == null || imageList.isEmpty()) {
                    return;
                }
                TTImage image = imageList.get(0);
                if (image == null) {
                    return;
                }
                FrescoLoader.loadStaticUrl(mIvImage, image.getImageUrl());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Holder for TTFeedAd video modes (5, 15, 166); the ad's own view is placed into mLayoutVideo.
     */
    private class VideoAdViewHolder extends AdViewHolder {
        FrameLayout mLayoutVideo;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title_tt_ad);
            mTvDesc = itemView.findViewById(R.id.tv_description_tt_ad);
            mLayoutDislike = itemView.findViewById(R.id.dislike_tt_ad);
            mLayoutVideo = itemView.findViewById(R.id.layout_video_tt_ad);
            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_video_feed)
                    .titleId(R.id.tv_title_tt_ad)
                    .descriptionTextId(R.id.tv_description_tt_ad)
                    .mediaViewIdId(R.id.layout_video_tt_ad)
                    .build();
        }

        public void setData(WidgetListInfo item, int position) {
            try {
                Logger.info("ad_debug"," -> VideoAdViewHolder");
                TTFeedAd ad = item.getTtFeedAd();
                if (ad == null) {
                    return;
                }

                mLayoutDislike.setVisibility(View.VISIBLE);
                WidgetHomeAdapter.this.bindTTData(this, ad, this.viewBinder, position);
                // getAdView returns a ready-made view from the SDK, and only that view is added
                // here; this holder loads no image itself.
                View view = ad.getAdView();
                if (view != null) {
                    // A view that already has a parent cannot be added to a second parent in
                    // Android without throwing. When the ad view is still attached somewhere, the
                    // container is left as it is.
                    if(view.getParent() == null) {
                        Logger.info("ad_debug"," -> removeAllViews");
                        // A recycled holder may still hold an earlier ad's video, so the container
                        // is emptied before the new view is added.
                        mLayoutVideo.removeAllViews();
                        mLayoutVideo.addView(view);
                    }
                    Logger.info("ad_debug"," -> addView");
                }

            } catch (Exception ex) {
                Logger.info("ad_debug", " VideoAdViewHolder -> ex : " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    /**
     * Holder used for TTFeedAd small-image ads (mode 2) and for NativeUnifiedADData pattern 4. The
     * two branches fill different image views: the TT branch uses mIvmage, the other branch uses
     * mIvIcon.
     */
    private class SmallAdViewHolder extends AdViewHolder {
        private ImageView mIvmage;
        private ImageView mIvIcon;

        public SmallAdViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title_tt_ad);
            mTvDesc = itemView.findViewById(R.id.tv_description_tt_ad);
            mIvmage = itemView.findViewById(R.id.iv_image_tt_ad);
            mIvIcon = itemView.findViewById(R.id.iv_tt_icon);
            mLayoutDislike = itemView.findViewById(R.id.dislike_tt_ad);
            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_small)
                    .titleId(R.id.tv_title_tt_ad)
                    .descriptionTextId(R.id.tv_description_tt_ad)
                    .mainImageId(R.id.iv_image_tt_ad)
                    .build();
        }

        /**
         * Picks the branch by which ad object is set, in the same order as getItemViewType. An
         * item with neither ad object leaves the holder unchanged.
         */
        public void setData(WidgetListInfo item, int position) {
            Logger.info("ad_debug"," -> SmallAdViewHolder");
            if (item.getTtFeedAd() != null) {
                TTFeedAd ad = item.getTtFeedAd();
                WidgetHomeAdapter.this.bindTTData(this, ad, this.viewBinder, position);
                List<TTImage> imageList = ad.getImageList();
                if (imageList == null || imageList.isEmpty()) {
                    return;
                }
                TTImage image = imageList.get(0);
                if (image == null) {
                    return;
                }
                //加载图片主图
                Glide.with(mActivity).load(image.getImageUrl()).into(mIvmage);
            } else if (item.getGdtFeedAD() != null) {
                // For this SDK, title and description are set by hand. Clicks are registered by
                // bindAdToView, with only the tv_ad_btn view as a click target, on
                // native_ad_container.
                NativeUnifiedADData ad = item.getGdtFeedAD();
                //加载图片主图
                Glide.with(mActivity).load(ad.getImgUrl()).into(mIvIcon);
                mTvTitle.setText(ad.getTitle());
                mTvDesc.setText(ad.getDesc());
                List<View> clickViews = new ArrayList<>();
                clickViews.add(itemView.findViewById(R.id.tv_ad_btn));
                // The third argument is passed as null, and the Activity is passed as the context.
                ad.bindAdToView(mActivity, itemView.findViewById(R.id.native_ad_container), null, clickViews);
            }
        }
    }

    /**
     * Holder shared by three view types: TT large image (3), NativeUnifiedADData pattern 1 (8) and
     * KsNativeAd (4). The type decides which layout was inflated, and setData decides by which ad
     * object is present.
     */
    private class LargeAdViewHolder extends AdViewHolder {
        private SimpleDraweeView mIvImage;

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title_tt_ad);
            mTvDesc = itemView.findViewById(R.id.tv_description_tt_ad);
            mIvImage = itemView.findViewById(R.id.iv_image_tt_ad);
            mLayoutDislike = itemView.findViewById(R.id.dislike_tt_ad);
            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_large)
                    .titleId(R.id.tv_title_tt_ad)
                    .descriptionTextId(R.id.tv_description_tt_ad)
                    .mainImageId(R.id.iv_image_tt_ad)
                    .build();
        }

        public void setData(WidgetListInfo item, int position) {
            try {
                Logger.info("ad_debug"," -> LargeAdViewHolder");
                if (item == null) {
                    return;
                }

                // The branch order matches getItemViewType, so a KsNativeAd item reaches the third
                // branch only when it has no TT or NativeUnifiedADData ad.
                if (item.getTtFeedAd() != null) {
                    TTFeedAd ad = item.getTtFeedAd();
                    WidgetHomeAdapter.this.bindTTData(this, ad, this.viewBinder, position);
                    List<TTImage> imageList = ad.getImageList();
                    if (imageList == null || imageList.isEmpty()) {
                        return;
                    }
                    TTImage image = imageList.get(0);
                    if (image == null) {
                        return;
                    }
                    FrescoLoader.loadStaticUrl(mIvImage, image.getImageUrl());
                } else if (item.getGdtFeedAD() != null) {
                    NativeUnifiedADData ad = item.getGdtFeedAD();
                    FrescoLoader.loadStaticUrl(mIvImage, ad.getImgUrl());
                    mTvTitle.setText(ad.getTitle());
                    mTvDesc.setText(ad.getDesc());
                    List<View> clickViews = new ArrayList<>();
                    clickViews.add(itemView.findViewById(R.id.tv_ad_btn));
                    ad.bindAdToView(mActivity, itemView.findViewById(R.id.native_ad_container), null, clickViews);
                }
                else if (item.getKsFeedAd() != null) { //快手
                    KsNativeAd mNativeAd = item.getKsFeedAd();

                    // bindKsData registers clicks and sets title and description. It runs before
                    // the image step so the text is bound even if the image list is empty.
                    bindKsData(this,mNativeAd,position);

                    // Only the first image of the KsNativeAd is shown, loaded with Fresco like the
                    // TT branch.
                    List<KsImage> iconList = mNativeAd.getImageList();
                    if (iconList == null || iconList.isEmpty()) {
                        return;
                    }
                    KsImage image = iconList.get(0);
                    if (image == null) {
                        return;
                    }
                    FrescoLoader.loadStaticUrl(mIvImage, image.getImageUrl());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Holder for three-image ads: TTFeedAd mode 4 and NativeUnifiedADData pattern 3. mIvIcon is
     * filled only in the second branch.
     */
    private class GroupAdViewHolder extends AdViewHolder {
        private ImageView mIvImage1;
        private ImageView mIvImage2;
        private ImageView mIvImage3;
        private ImageView mIvIcon;

        public GroupAdViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title_tt_ad);
            mTvDesc = itemView.findViewById(R.id.tv_description_tt_ad);
            mIvImage1 = itemView.findViewById(R.id.iv_image_tt_ad1);
            mIvImage2 = itemView.findViewById(R.id.iv_image_tt_ad2);
            mIvImage3 = itemView.findViewById(R.id.iv_image_tt_ad3);
            mIvIcon = itemView.findViewById(R.id.iv_tt_icon);
            mLayoutDislike = itemView.findViewById(R.id.dislike_tt_ad);
            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_group)
                    .titleId(R.id.tv_title_tt_ad)
                    .descriptionTextId(R.id.tv_description_tt_ad)
                    .mainImageId(R.id.iv_image_tt_ad1)
                    .build();
        }

        public void setData(WidgetListInfo item, int position) {
            Logger.info("ad_debug"," -> GroupAdViewHolder");
            if (item.getTtFeedAd() != null) {
                TTFeedAd ad = item.getTtFeedAd();
                WidgetHomeAdapter.this.bindTTData(this, ad, this.viewBinder, position);
                List<TTImage> imageList = ad.getImageList();
                // A TT ad with fewer than three images returns here after its text is bound, and
                // none of the three image views is loaded. Each of the three images is then
                // null-checked separately.
                if (imageList == null || imageList.size() < 3) {
                    return;
                }
                TTImage image1 = imageList.get(0);
                TTImage image2 = imageList.get(1);
                TTImage image3 = imageList.get(2);
                if (image1 != null) {
                    Glide.with(mActivity).load(image1.getImageUrl()).into(mIvImage1);
                }
                if (image2 != null) {
                    Glide.with(mActivity).load(image2.getImageUrl()).into(mIvImage2);
                }
                if (image3 != null) {
                    Glide.with(mActivity).load(image3.getImageUrl()).into(mIvImage3);
                }
            } else if (item.getGdtFeedAD() != null) {

                NativeUnifiedADData ad = item.getGdtFeedAD();
                // Each URL slot is filled only if the list is long enough and the entry is not
                // empty. A list of two URLs loads mIvImage1 and mIvImage2 and leaves mIvImage3
                // unchanged.
                List<String> urls = ad.getImgList();
                if (urls.size() > 0 && !TextUtils.isEmpty(urls.get(0))) {
                    Glide.with(mActivity).load(urls.get(0)).into(mIvImage1);
                }
                if (urls.size() > 1 && !TextUtils.isEmpty(urls.get(1))) {
                    Glide.with(mActivity).load(urls.get(1)).into(mIvImage2);
                }
                if (urls.size() > 2 && !TextUtils.isEmpty(urls.get(2))) {
                    Glide.with(mActivity).load(urls.get(2)).into(mIvImage3);
                }
                Glide.with(mActivity).load(ad.getIconUrl()).into(mIvIcon);
                mTvTitle.setText(ad.getTitle());
                mTvDesc.setText(ad.getDesc());
                List<View> clickViews = new ArrayList<>();
                clickViews.add(itemView.findViewById(R.id.tv_ad_btn));
                // Clicks go through bindAdToView with tv_ad_btn as the only click view, the same
                // way as in the small and large holders.
                ad.bindAdToView(mActivity, itemView.findViewById(R.id.native_ad_container), null, clickViews);
            }
        }
    }

    /**
     * Receives the adapter, the clicked view and the row's item. Ad rows get this listener from
     * onCreateViewHolder, and widget rows get it again in WidgetViewHolder.setData.
     */
    public interface OnItemClickListener {
        void onItemClick(WidgetHomeAdapter adapter, View view, WidgetListInfo item);
    }


    /**
     * The inflater is made once from the Activity and reused for every holder. The list may be
     * null, and getItemCount then reports 0.
     */
    public WidgetHomeAdapter(Activity activity, List<WidgetListInfo> list) {
        super();
        this.mActivity = activity;
        this.mList = list;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public List<WidgetListInfo> getData() {
        return mList;
    }

    /**
     * A null or empty list is ignored, so the previous data stays on screen; to empty the adapter
     * use clear().
     */
    public void setNewData(List<WidgetListInfo> data) {
        if (data != null && !data.isEmpty()) {
            this.mList = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Used for paging when the new list is the old list with items appended. For example, 10 old
     * rows and 10 new ones give setNewData(data, 10, 10), which announces an insert of rows 10 to
     * 19. A startIndex of 0 falls back to a full refresh.
     */
    public void setNewData(List<WidgetListInfo> data, int startIndex, int itemCount) {
        if (data != null && !data.isEmpty()) {
            this.mList = data;
            if (startIndex > 0) {
                notifyItemRangeInserted(startIndex, itemCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns null only for a null or empty list; otherwise it indexes directly, so the position
     * must be inside the list.
     */
    public WidgetListInfo getItemObj(int position) {
        if (this.mList == null || this.mList.isEmpty()) {
            return null;
        } else {
            return this.mList.get(position);
        }
    }

    /**
     * Example: a TTFeedAd with image mode 3 gives 3, which inflates item_ad_large. A
     * NativeUnifiedADData with pattern type 4 gives 7, which inflates item_ad_gdt_small. A
     * KsNativeAd always gives 4. A plain item with showType 2 gives 14.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList != null) {
            WidgetListInfo item = mList.get(position);
            // An item with no ad object is a widget entry, and showType 2 selects the second
            // widget layout.
            if (item.getTtFeedAd() == null && item.getGdtFeedAD() == null && item.getKsFeedAd() == null) {//普通唯一数据类型
                if (item.getShowType() == 2) {
                    return TYPE_TWO_SPAN;
                }
                return TYPE_ONE_SPAN;
            } else if (item.getTtFeedAd() != null) {
                TTFeedAd ad = item.getTtFeedAd();
                if (ad.getImageMode() == 2) {
                    return ITEM_VIEW_TYPE_SMALL_PIC_AD;
                } else if (ad.getImageMode() == 3) {
                    return ITEM_VIEW_TYPE_LARGE_PIC_AD;
                } else if (ad.getImageMode() == 4) {
                    return ITEM_VIEW_TYPE_GROUP_PIC_AD;
                } else if(ad.getImageMode() == 16){
                    return ITEM_VIEW_TYPE_VERTICAL_IMG;
                }else if (ad.getImageMode() == 15 ||
                        ad.getImageMode() == 5 ||
                        ad.getImageMode() == 166) {
                    return ITEM_VIEW_TYPE_VIDEO_AD;
                } else {
                    // A TT image mode not listed above is shown with the widget layout
                    // TYPE_ONE_SPAN. Because onBindViewHolder then casts it to WidgetViewHolder,
                    // it is bound as a widget item.
                    return TYPE_ONE_SPAN;
                }
            } else if(item.getGdtFeedAD() != null){ //广点通的广告
                if (item.getGdtFeedAD().getAdPatternType() == 4){
                    return ITEM_VIEW_TYPE_1IMAGE_GDT_AD;
                }else if (item.getGdtFeedAD().getAdPatternType() == 1){
                    return ITEM_VIEW_TYPE_2IMAGE_GDT_AD;
                }
                else if (item.getGdtFeedAD().getAdPatternType() == 3){
                    return ITEM_VIEW_TYPE_3IMAGE_GDT_AD;
                }else {
                    // A NativeUnifiedADData pattern other than 1, 3 or 4 also falls to
                    // TYPE_ONE_SPAN.
                    return TYPE_ONE_SPAN;
                }
            }
            else if (item.getKsFeedAd() != null){ //快手的自渲染广告
                return ITEM_VIEW_TYPE_SINGLE_IMAGE_AD;
            }
        }
        // Reached only when mList is null. The super call then returns 0, which onCreateViewHolder
        // treats as its default widget layout.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Several view types share a holder class but use different layouts. For example,
        // LargeAdViewHolder is inflated from item_ad_large, item_ad_ks_large or item_ad_gdt_large.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                View view = mInflater.inflate(R.layout.item_ad_small, parent, false);
                holder = new SmallAdViewHolder(view);
                break;
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                holder = new LargeAdViewHolder(mInflater.inflate(R.layout.item_ad_large, parent, false));
                break;
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                holder = new GroupAdViewHolder(mInflater.inflate(R.layout.item_ad_group, parent, false));
                break;
            case ITEM_VIEW_TYPE_SINGLE_IMAGE_AD: //ks
                holder = new LargeAdViewHolder(mInflater.inflate(R.layout.item_ad_ks_large, parent, false));
                break;
            case ITEM_VIEW_TYPE_VIDEO_AD:
                holder = new VideoAdViewHolder(mInflater.inflate(R.layout.item_ad_video_feed, parent, false));
                break;
            case TYPE_ONE_SPAN:
                holder = new WidgetViewHolder(mInflater.inflate(R.layout.item_widget_home, parent, false));
                break;
            case TYPE_TWO_SPAN:
                holder = new WidgetViewHolder(mInflater.inflate(R.layout.item_widget_home_2, parent, false));
                break;
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
                holder =  new VerticalAdViewHolder(mInflater.inflate(R.layout.item_ad_vertical, parent, false));
                break;
            case ITEM_VIEW_TYPE_1IMAGE_GDT_AD:
                holder = new SmallAdViewHolder(mInflater.inflate(R.layout.item_ad_gdt_small, parent, false));
                break;
            case ITEM_VIEW_TYPE_2IMAGE_GDT_AD:
                holder = new LargeAdViewHolder(mInflater.inflate(R.layout.item_ad_gdt_large, parent, false));
                break;
            case ITEM_VIEW_TYPE_3IMAGE_GDT_AD:
                holder = new GroupAdViewHolder(mInflater.inflate(R.layout.item_ad_gdt_group, parent, false));
                break;
            default:
                holder = new WidgetViewHolder(mInflater.inflate(R.layout.item_widget_home, parent, false));
                break;
        }

        // The listener is attached only if it was set before the holder was created. Holders
        // created earlier keep whatever click handling they already had.
        if (mItemClickListener != null) {
            RecyclerView.ViewHolder finalHolder = holder;
            // The position is read when the click happens, so a row that moved after binding still
            // reports the item now at that position.
            holder.itemView.setOnClickListener(view -> mItemClickListener.onItemClick(WidgetHomeAdapter.this, view, getItemObj(finalHolder.getLayoutPosition())));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own view type rather than recomputing it from the item. The holder
        // class and its layout therefore always agree for the cast.
        switch (holder.getItemViewType()) {
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                ((SmallAdViewHolder) holder).setData(mList.get(position), position);
                break;
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
            // Both types are bound by LargeAdViewHolder, and its setData picks the ad SDK from the
            // item.
            case ITEM_VIEW_TYPE_SINGLE_IMAGE_AD:
                ((LargeAdViewHolder) holder).setData(mList.get(position), position);
                break;
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                ((GroupAdViewHolder) holder).setData(mList.get(position), position);
                break;
            case ITEM_VIEW_TYPE_VERTICAL_IMG:
                ((VerticalAdViewHolder)holder).setData(mList.get(position),position);
                break;
            case ITEM_VIEW_TYPE_1IMAGE_GDT_AD:
                ((SmallAdViewHolder)holder).setData(mList.get(position),position);
                break;
            case ITEM_VIEW_TYPE_2IMAGE_GDT_AD:
                ((LargeAdViewHolder)holder).setData(mList.get(position),position);
                break;
            case ITEM_VIEW_TYPE_3IMAGE_GDT_AD:
                ((GroupAdViewHolder)holder).setData(mList.get(position),position);
                break;
            case ITEM_VIEW_TYPE_VIDEO_AD:
                ((VideoAdViewHolder) holder).setData(mList.get(position), position);
                break;
            case TYPE_ONE_SPAN:
            case TYPE_TWO_SPAN:
                ((WidgetViewHolder) holder).setData(mList.get(position), position);
                break;
            // View type 0 (default) and any other unlisted type get no binding.
            default:
                break;
        }
    }

    /**
     * Empties the caller's list in place before refreshing; a null list just triggers the refresh.
     */
    public void clear() {
        try {
            if (mList != null) {
                mList.clear();
            }
            notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes by equals() on each item, one at a time. Items not in the list are ignored, and
     * there is one full refresh at the end.
     */
    public void remove(List<WidgetListInfo> removeList) {
        try {
            if (mList == null || mList.isEmpty()) {
                return;
            }
            for (WidgetListInfo info : removeList) {
                try {
                    mList.remove(info);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: if the row at position 5 holds an ad, index 5 is removed. If it is a widget row,
     * index 4 is removed instead. At position 0, a widget row removes nothing.
     */
    public void removeAdItem(int position) {
        try {
            if (mList == null) {
                return;
            }
            if (mList.isEmpty()) {
                return;
            }

            //处理广告
            WidgetListInfo nativeAd = mList.get(position);
            if (nativeAd.getTtFeedAd()!= null || nativeAd.getKsFeedAd() != null
                    || nativeAd.getGdtFeedAD() != null) {
                mList.remove(position);
                // A single-item notification lets RecyclerView animate the removal and shift the
                // rows below it without rebinding every row.
                notifyItemRemoved(position);
            } else if (position > 0) {
                mList.remove(position - 1);
                notifyItemRemoved(position - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Holder for ordinary widget rows, used for both TYPE_ONE_SPAN and TYPE_TWO_SPAN; only the
     * inflated layout differs.
     */
    public class WidgetViewHolder extends RecyclerView.ViewHolder {
        final private ImageView image;
        final private TextView title;
        final private ImageView imageCorner;

        WidgetViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            title = view.findViewById(R.id.title);
            imageCorner = view.findViewById(R.id.iv_corner);
        }

        public void setData(WidgetListInfo item, int position) {
            if (item == null) {
                return;
            }
            // A non-empty animated preview URL wins over the static one. Both are loaded with a
            // corner radius of 16.
            if (item.getPreviewUrlGif() != null && !item.getPreviewUrlGif().isEmpty()) {
                GlideLoader.loadRoundedImage(image, item.getPreviewUrlGif(), 16);
            } else {
                GlideLoader.loadRoundedImage(image, item.getPreviewUrl(), 16);
            }
            // The hot badge takes priority over the new badge; if neither flag is 1, the corner
            // view is hidden so a recycled row doesn't keep an old badge.
            if (item.getBomb() == 1) {
                imageCorner.setVisibility(View.VISIBLE);
                imageCorner.setImageResource(R.drawable.pic_top_hot);
            } else if(item.getNewest() == 1){
                imageCorner.setVisibility(View.VISIBLE);
                imageCorner.setImageResource(R.drawable.pic_top_new);
            }else {
                imageCorner.setVisibility(View.GONE);
            }
            title.setText(item.getName());
            // This replaces the listener set in onCreateViewHolder for this row and passes the
            // bound item directly instead of looking it up by position.
            if (getItemClickListener() != null) {
                itemView.setOnClickListener(v -> getItemClickListener().onItemClick(WidgetHomeAdapter.this, v, item));
            }

        }
    }

    /**
     * Shared TTFeedAd binding for all TT holders. The whole row, the title and the description are
     * click views, and the row is also the creative view. The holder's viewBinder tells the
     * mediation layer which layout ids to render into.
     */
    private void bindTTData(AdViewHolder holder, TTFeedAd item, MediationViewBinder viewBinder, int position) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.itemView);
        clickViews.add(holder.mTvTitle);
        clickViews.add(holder.mTvDesc);

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.itemView);
        // itemView is cast to ViewGroup, so every TT ad layout must have a ViewGroup as its root.
        item.registerViewForInteraction(this.mActivity, (ViewGroup) holder.itemView, clickViews, creativeViews, null,
                this.getInteractionListener(), viewBinder);

        holder.mTvTitle.setText(item.getTitle());
        holder.mTvDesc.setText(item.getDescription());
        // The position argument is passed along, but the dislike handler reads the holder's
        // current position when clicked instead of using it.
        this.bindTTDislikeAction(holder, item, position);

        // Only download ads get a download listener; other types keep whatever listener the ad
        // already had.
        if (item.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            this.bindTTDownloadListener(holder, item);
        }
    }

    /**
     * The dislike dialog object is created once per bind. The click handler shows it and removes
     * the row at the same moment, without waiting for the user's choice.
     */
    private void bindTTDislikeAction(AdViewHolder holder, TTNativeAd item, int position) {
        if(holder.mLayoutDislike == null) {
            return;
        };
        TTAdDislike ttAdDislike = item.getDislikeDialog(this.mActivity);
        holder.mLayoutDislike.setOnClickListener(v -> {
            if (ttAdDislike != null) {
                ttAdDislike.showDislikeDialog();
            }
            // Uses the holder's current position at click time, not the one captured at bind time.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                this.removeAdItem(currentPosition);
            }
        });
    }

    /**
     * Each bind creates a new listener and records it as the holder's current one. When the holder
     * is rebound to another ad, listeners from earlier ads fail isValid and stop acting.
     */
    private void bindTTDownloadListener(AdViewHolder holder, TTNativeAd item) {
        TTAppDownloadListener appDownloadListener = new TTAppDownloadListener() {
            // Compares identity: valid only while this exact listener is the map's value for the
            // holder.
            private boolean isValid() {
                return mTTAppDownloadListenerMap.get(holder) == this;
            }

            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                // currentByte is one adapter-wide value, so a pause callback with the same byte
                // count as the last toasted pause is skipped. Example: pauses reported at 500 and
                // then again at 500 show one toast.
                if(currBytes == currentByte) return;
                currentByte = currBytes;
                ToastHelper.getInstance().showToastText("下载已暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
            }
        };
        // The SDK listener is set before the map is updated. Both refer to the same object, so
        // isValid is true from the first callback.
        item.setDownloadListener(appDownloadListener);
        this.mTTAppDownloadListenerMap.put(holder, appDownloadListener);
    }

    /**
     * A new listener object is returned for each bind; it only logs click and show events.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.info("ad_debug", " -> feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.info("ad_debug", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.info("ad_debug", " -> feed onAdShow");
                // 当前展示广告的ecpm信息
                MediationBaseManager manager = ad.getMediationManager();
                if (manager != null) {
                    MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                    if (showEcpm != null) {
                        showEcpm.getEcpm();
                        Logger.info("ad_debug", " -> feed onAdShow -> ecpm : " + showEcpm.getEcpm());
                    }
                }
            }
        };
    }
    
    /**
     * KsNativeAd counterpart of bindTTData. Only the whole row is a click view. The context is
     * taken from the item view and cast to Activity, so the holder must be inflated from an
     * Activity context.
     */
    private  void bindKsData(AdViewHolder holder, KsNativeAd item, int position){
        List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.itemView);

        item.registerViewForInteraction(((Activity) holder.itemView.getContext()), (ViewGroup) holder.itemView, clickViews, new KsNativeAd.AdInteractionListener(){

            @Override
            public void onAdClicked(View view, KsNativeAd ad) {

            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {

            }
            
            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }

            @Override
            public void onDownloadTipsDialogShow() {
            
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            
            }
        });

        // Interaction type 1 shows the app name as the title; any other type shows the product
        // name.
        holder.mTvTitle.setText(item.getInteractionType() == 1 ? item.getAppName() : item.getProductName());
        holder.mTvDesc.setText(item.getAdDescription());

        // For interaction type 4 the download listener gets mTvDesc. Download progress text then
        // replaces the ad description shown in that view.
        if (item.getInteractionType() == 4) {
            this.bindKsDownloadListener(holder.mTvDesc, item);
        }
    }
    
    /**
     * Turns each download state into text on the given TextView. Idle and failed restore the ad's
     * action description, so a failed download returns to the first label.
     */
    private void bindKsDownloadListener(TextView btnConvert, KsNativeAd ad) {
        ad.setDownloadListener(new KsAppDownloadListener() {
            @Override
            public void onIdle() {
                btnConvert.setText(ad.getActionDescription());
            }

            @Override
            public void onDownloadStarted() {
                btnConvert.setText("开始下载");
            }

            @Override
            public void onProgressUpdate(int percent) {
                // The integer percent is formatted with %s, so 42 shows as "42/100".
                btnConvert.setText(String.format("%s/100", percent));
            }

            @Override
            public void onDownloadFinished() {
                btnConvert.setText("立即安装");
            }

            @Override
            public void onDownloadFailed() {
                btnConvert.setText(ad.getActionDescription());
            }

            @Override
            public void onInstalled() {
                btnConvert.setText("立即打开");
            }
        });
    }
}
