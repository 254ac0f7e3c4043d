/*
 * Fills a list of category tiles in which some rows are feed ads from the ad SDK. onBindItem
 * decides per row. Plain rows get the name, image and a click handler. Ad rows go through bindAd,
 * which registers the tile with the SDK, reports the shown eCPM, wires the dislike button and, for
 * download ads, adds a download listener. Tapping dislike opens the SDK's dialog and drops the row
 * from the base list. downloadListeners ties each holder to the last listener made for it, so
 * events from an ad the holder no longer shows are ignored.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.beizi.ad.R;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import app.logging.LogReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.FrescoLoader;
import app.util2.Logger;
import app.util2.ToastHelper;

/**
 * Adapter that mixes plain category tiles with feed ads. An item counts as an ad when it carries
 * tt_feed_ad, the one kind bindAd shows; any other item, also one with only gdt_feed_ad, is bound
 * as a plain tile.
 */
public class SubTabsAdapter extends BaseRecAdapter<Category, SubTabsAdapter.SubVideoHolder> {

    private List<Category> mData;

    private Activity activity;

    /**
     * Keyed by holder. Binding a download ad to a recycled holder replaces its entry, and
     * isCurrentHolder compares against that entry.
     */
    private Map<SubVideoHolder, TTAppDownloadListener> downloadListeners = new HashMap<>();

    @Override
    public List<Category> getData() {
        return super.getData();
    }

    public class SubVideoHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(R.id.rl_root_layout)
        RelativeLayout mRlRootLayout;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;
        @BindView(R.id.iv_ad_logo)
        ImageView mIvAdLogo;
		@BindView(R.id.ll_dis_like)
        LinearLayout mLlDisLike;
        
        public SubVideoHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SubVideoHolder onCreateHolder() {
        return new SubVideoHolder(inflateItemView(R.layout.item_sub_tabs));
    }

    @Override
    public void onBindItem(SubVideoHolder holder, final Category category, final int position) {
        // Any exception while binding a row is printed and swallowed, so one bad entry leaves that
        // tile partly bound instead of failing the whole list.
        try {
            if (category.getTt_feed_ad() != null) {
				// Visibility is set in both branches because holders are reused between ad rows
				// and plain rows.
				holder.mLlDisLike.setVisibility(View.VISIBLE);
                holder.mIvAdLogo.setVisibility(View.VISIBLE);
                bindAd(holder, category.getTt_feed_ad(), position);
            } else {
				holder.mLlDisLike.setVisibility(View.GONE);
                holder.mIvAdLogo.setVisibility(View.GONE);
                holder.mTvTitle.setText(category.getName());
                FrescoLoader.loadStaticUrl(holder.mIvImage, category.getImageUrl());
                // Only plain rows get this handler; ad taps are delivered by the SDK through the
                // views registered in bindAd.
                holder.rootView.setOnClickListener(v -> {
                    onVideoClicked(category, position, v);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAd(SubVideoHolder holder, TTFeedAd item, int position){
        List<View> clickViewList = new ArrayList<>();
        // The same root layout is passed as both the click view and the creative view, so a tap
        // anywhere on the tile counts for either kind of interaction.
        clickViewList.add(holder.mRlRootLayout);

        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(holder.mRlRootLayout);
        item.registerViewForInteraction(holder.mRlRootLayout, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                MediationBaseManager manager = ad.getMediationManager();
                // Nothing is reported when the ad has no mediation manager or no shown eCPM.
                // Otherwise the eCPM string goes out as a report_ad_ecpm entry.
                if (manager != null) {
                    MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                    if (showEcpm != null) {
                        String ecpm = showEcpm.getEcpm();
                        Logger.info("neil"," -> feed onAdShow -> ecpm : " + showEcpm.getEcpm());
                        PayFlowLogReq req = new PayFlowLogReq("report_ad_ecpm",ecpm);
                        LogReporter.getInstance().savePayFlow(req);
                    }
                }
            }
        });
        // Dislike is wired for every ad. The download listener is added only for download-type
        // ads, which also receive the activity to start the app download.
        bindDislike(holder, item, position);
        if(item.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD ){
            item.setActivityForDownloadApp(activity);
            bindDownloadListener(holder, item);
        }

        holder.mTvTitle.setText(item.getTitle());
        // An ad without images keeps only its title. Otherwise only the first image is loaded, and
        // only when the SDK marks it valid.
        if (item.getImageList() == null || item.getImageList().isEmpty()) {
            return;
        }
        TTImage image = item.getImageList().get(0);
        if (image != null && image.isValid()) {
            FrescoLoader.loadStaticUrl(holder.mIvImage, image.getImageUrl());
        }
    }

    private void bindDislike(SubVideoHolder holder, TTNativeAd item, int position){
		// The dislike dialog is requested only while the activity exists and is not finishing;
		// otherwise no click handler is set here.
		if(holder.mLlDisLike != null && activity != null && !activity.isFinishing()){
            TTAdDislike ttAdDislike = item.getDislikeDialog(activity);
            holder.mLlDisLike.setOnClickListener(v -> {
                onDislikeClicked(ttAdDislike, position, v);
            });
            
        }
    }

    private void bindDownloadListener (SubVideoHolder holder, TTFeedAd item){
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            private boolean isCurrentHolder() {
                // True only while this listener is still the one stored for the holder. Once the
                // holder is rebound to another download ad, this older listener drops its events.
                return downloadListeners.get(holder) == this;
            }

            @Override
            public void onIdle() {
                if (!isCurrentHolder()) {
                    //如果不是current，不需要处理TA的事件
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentHolder()) {
                    return;
                }
                // The toast with the app name appears only while totalBytes is zero or less;
                // progress calls with a positive total show nothing.
                if (totalBytes <= 0) {
                    ToastHelper.getInstance().showToastText("开始下载"+appName);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentHolder()) {
                    return;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentHolder()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentHolder()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentHolder()) {
                    return;
                }
            }
        };
        // The SDK gets the listener first, and storing it in the map then makes it the current one
        // for this holder.
        item.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }

    private void onDislikeClicked(TTAdDislike dislike, int position, View v) {
        if (dislike != null) {
            dislike.showDislikeDialog();
        }
        // The row is removed whether or not a dialog was available.
        removeAdItem(position);
    }

    private void removeAdItem(int position) {
        try {
            Logger.info("neil"," -> removeAdItemView");
            // Works on the base adapter's mItems list. A null or empty list is left alone, and a
            // position outside the list throws inside the try and is only printed.
            if (this.mItems == null || this.mItems.isEmpty()) return;
            this.mItems.remove(position);
            // A full redraw rebinds every row, so the positions captured in click handlers match
            // the shortened list again.
            notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onVideoClicked(Category item, int position, View v) {

    }
}
