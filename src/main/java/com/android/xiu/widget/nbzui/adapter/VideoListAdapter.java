/*
 * Feeds a RecyclerView from a list of Video entries and turns each one into one of twenty-one row
 * kinds. Plain content rows are chosen from the entry's rank, compilation and columns flags, or
 * else from the adapter's showType. Ad rows are chosen from whichever TTFeedAd,
 * NativeUnifiedADData or KsNativeAd the entry carries. getItemViewType returns an integer,
 * onCreateViewHolder inflates the layout and holder for it, and onBindViewHolder casts the holder
 * back by the same integer, so those three switches must stay in step. Ad holders register their
 * views with the ad SDK, report show, click and close events through LogReporter, and remove their
 * row through removeAdItem.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.history.HistoryVideoFragment;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumAdType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.jess.arms.base.BaseRecViewHolder;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import app.logging.LogReporter;

import ads.AdConfigManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.DateTimeUtils;
import app.util2.FrescoLoader;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.StringUtils;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.StorageDirs;

/**
 * Extends the raw RecyclerView.Adapter, so a holder's class is checked only by the casts in
 * onBindViewHolder. A holder whose class does not match its view type fails there with a
 * ClassCastException.
 */
public class VideoListAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<Video> videos;
    private LayoutInflater inflater;
    /**
     * Checked once per holder in onCreateViewHolder. A holder created while this is null gets no
     * row click at creation, and only the binds that check it again later attach one.
     */
    private VideoListAdapter.ItemClickListener itemClickListener;
    /**
     * Consulted only for ad-free entries that are not rank, compilation or columns rows. The
     * values 6, 10, 11, 15, 17, 18, 19 and 20 pick the view type of the same number, and any other
     * value gives type 0.
     */
    private int showType;
    /**
     * Read only by VideoViewHolder. When it equals EnumTabType.草稿箱's value, plain rows show their
     * time as a title.
     */
    private int tabType;
    private CategoryClickListener categoryClickListener;
    private HistoryVideoFragment.VideoActionListener videoActionListener;
    /**
     * When true, VideoViewHolder and LocalVideoViewHolder show a checkbox whose state comes from
     * videoActionListener.canDelete. setEditMode rebinds every row so a change shows at once.
     */
    private boolean editMode;
    /**
     * One value for the whole adapter, not one per ad. A pause callback is toasted only when its
     * byte count differs from the last pause toasted by any download listener in this adapter.
     * Example: a pause at 4096 bytes toasts and stores 4096, and a repeated report at 4096 stays
     * silent, even when it comes from a different ad.
     */
    private long lastPausedBytes = 0;
    /**
     * Maps each ad holder to the download listener registered at its latest bind. This lets
     * listeners still attached to ads the holder showed earlier tell that they are stale.
     */
    private Map<AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    /**
     * Keeps the caller's list itself, not a copy, so clear, addData, remove and removeAdItem
     * change that list too. showType stays 0 here, so plain entries get view type 0 unless they
     * are flagged as rank, compilation or columns.
     */
    public VideoListAdapter(Activity activity, int tabType, List<Video> videos) {
        this.activity = activity;
        this.tabType = tabType;
        this.videos = videos;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Leaves videos null, so getItemCount reports 0 until addData creates a list or setNewData
     * supplies one. tabType stays 0.
     */
    public VideoListAdapter(Activity activity, int showType) {
        this.activity = activity;
        this.showType = showType;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Shows download progress on the given text view in place of its previous text. Progress 42 is
     * formatted as "42/100". The idle and failed states restore the ad's action description, while
     * start, finish and install each show a fixed label. bindKsAdData passes descView, so the ad
     * description is overwritten as soon as any callback arrives.
     */
    private void bindKsDownloadListener(TextView actionView, final KsNativeAd ad) {
        ad.setDownloadListener(new KsAppDownloadListener() {
            @Override
            public void onIdle() {
                actionView.setText(ad.getActionDescription());
            }

            @Override
            public void onProgressUpdate(int progress) {
                actionView.setText(String.format("%s/100", progress));
            }

            @Override
            public void onDownloadStarted() {
                actionView.setText("开始下载");
            }

            @Override
            public void onDownloadFinished() {
                actionView.setText("立即安装");
            }

            @Override
            public void onInstalled() {
                actionView.setText("立即打开");
            }

            @Override
            public void onDownloadFailed() {
                actionView.setText(ad.getActionDescription());
            }
        });
    }

    /**
     * Builds a fresh listener for each bind. A click logs adv_click under 穿山甲, a creative click
     * only writes to Logger, and a show logs adv_show with the eCPM read from the ad's mediation
     * manager.
     */
    private TTNativeAd.AdInteractionListener getInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                Logger.info("AdFeed", " -> feed click");
                logAdClick(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                Logger.info("AdFeed", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                Logger.info("AdFeed", " -> feed onAdShow");

                // When the ad has no mediation manager or no show eCPM, ecpm stays the empty
                // string and adv_show is still logged with it.
                MediationBaseManager mediationManager = ad.getMediationManager();
                String ecpm = "";
                if (mediationManager != null) {
                    MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                    if (showEcpm != null) {
                        ecpm = showEcpm.getEcpm();
                        Logger.info("AdFeed", " -> feed onAdShow -> ecpm : " + showEcpm.getEcpm());
                    }
                }

                logAdShow(ecpm, EnumAdType.穿山甲.name());
            }
        };
    }

    /**
     * Registers the whole item view as the only clickable view and forwards the SDK's click and
     * show callbacks to the log methods under 快手, with an empty eCPM for shows. It then fills the
     * title and description, and attaches the download listener only for interaction type 4.
     */
    private void bindKsAdData(AdViewHolder holder, KsNativeAd ad, int position) {
        final List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.itemView);
        // The holder's view context is cast to Activity, so this row must be inflated from an
        // Activity context. The item view is also cast to ViewGroup to serve as the ad container.
        ad.registerViewForInteraction((Activity) holder.itemView.getContext(), (ViewGroup) holder.itemView, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                logAdClick(EnumAdType.快手.name());
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                logAdShow("", EnumAdType.快手.name());
            }

            public void onDownloadTipsDialogDismiss() {

            }

            public void onDownloadTipsDialogShow() {

            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }
        });

        // Interaction type 1 shows the app name, and every other type shows the product name.
        holder.titleView.setText(ad.getInteractionType() == 1 ? ad.getAppName() : ad.getProductName());
        holder.descView.setText(ad.getAdDescription());

        // The download listener writes progress into descView, so it replaces the description set
        // just above.
        if (ad.getInteractionType() == 4) {
            bindKsDownloadListener(holder.descView, ad);
        }
    }

    /**
     * Shared bind step for every holder that shows a TTFeedAd. The item view, title and
     * description are click views, and the item view is the only creative view. The holder's
     * binder tells the SDK which ids hold the title, description and images. This runs on every
     * bind, so a recycled holder is registered again for its new ad before its texts, close
     * control and download listener are set.
     */
    private void bindTtAdData(AdViewHolder holder, TTFeedAd ttFeedAd, MediationViewBinder binder, int position) {
        Logger.info("AdFeed", " -> bindTTData : " + holder);
        final List<View> clickViews = new ArrayList();
        clickViews.add(holder.itemView);
        clickViews.add(holder.titleView);
        clickViews.add(holder.descView);
        List<View> creativeViews = new ArrayList();
        creativeViews.add(holder.itemView);
        // Uses the adapter's activity field, whereas bindKsAdData takes the Activity from the
        // holder's context.
        ttFeedAd.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViews, creativeViews, null, getInteractionListener(), binder);
        holder.titleView.setText(ttFeedAd.getTitle());
        holder.descView.setText(ttFeedAd.getDescription());
        bindDislikeAction(holder, ttFeedAd, position);
        // Only download ads get the download listener; other types keep no entry in
        // downloadListeners for this holder.
        if (ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindTtDownloadListener(holder, ttFeedAd);
        }

    }

    /**
     * Wires the holder's close control. Without an action view, nothing is bound. The dislike
     * dialog is fetched once per bind. On click, the row at the holder's current position is removed
     * and a close is logged under 穿山甲, whether or not a dialog exists.
     */
    private void bindDislikeAction(AdViewHolder holder, TTNativeAd ad, int position) {
        if (holder.actionView == null) {
            return;
        }
        TTAdDislike dialog = ad.getDislikeDialog(activity);
        holder.actionView.setOnClickListener((v) -> {
            if (dialog != null) {
                dialog.showDislikeDialog();
            }
            // A holder already detached from the adapter reports RecyclerView.NO_POSITION (-1).
            // removeAdItem then throws at the get and removes nothing, while the close event below
            // is still logged.
            removeAdItem(holder.getAdapterPosition());
            logAdClose(EnumAdType.穿山甲.name());
        });
    }

    /**
     * Attaches a new download listener to the ad and records it as this holder's current one. When
     * the holder is rebound to another download ad, the map entry is replaced, so the listener
     * still set on the previous ad fails isCurrent and ignores its callbacks. The only visible
     * output is a toast on pause.
     */
    private void bindTtDownloadListener(AdViewHolder holder, TTNativeAd ad) {

        TTAppDownloadListener listener = new TTAppDownloadListener() {
            // Only the listener last registered for this holder reacts.
            private boolean isCurrent() {
                // Compares by identity, not equals, so only the exact instance stored at the
                // latest bind passes.
                return downloadListeners.get(holder) == this;
            }
            @Override
            public void onIdle() {
                if (!isCurrent()) return;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) return;
                // Drops pause reports at the byte count already toasted. lastPausedBytes is an
                // adapter field, so the comparison is against the last pause toasted by any
                // listener.
                if (currBytes == lastPausedBytes) {
                    return;
                }
                // The count is stored before the toast. Example: pauses reported at 1000, 1000 and
                // 2000 bytes give toasts for the first and third only.
                lastPausedBytes = currBytes;
                ToastHelper.getInstance().showToastText("下载已暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) return;
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrent()) return;

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrent()) return;
            }
        };

        // The ad receives the same instance that is stored below, and isCurrent compares against
        // that stored instance. Storing it replaces whatever an earlier bind recorded for this
        // holder.
        ad.setDownloadListener(listener);
        downloadListeners.put(holder, listener);
    }

    /**
     * Logs adv_click for the list-feed space 视频图片列表信息流 with adv_type 4. The platform name is
     * turned back into its enum with valueOf, which throws IllegalArgumentException for a name
     * outside EnumAdType; every caller passes a constant's name(). The gromore property records
     * whether AdConfigManager has union ads enabled for this space at the moment of logging.
     */
    private void logAdClick(String adPlatType) {
        EnumAdShowType spaceType = EnumAdShowType.视频图片列表信息流;
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", spaceType.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(spaceType.getValue()))
                .buildProperties("adv_type", 4));
    }

    /**
     * Sends the same properties as logAdClick under the event adv_close. It is called only from
     * the close control set up by bindDislikeAction.
     */
    private void logAdClose(String adPlatType) {
        EnumAdShowType spaceType = EnumAdShowType.视频图片列表信息流;
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", spaceType.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(spaceType.getValue()))
                .buildProperties("adv_type", 4));
    }

    /**
     * Sends the same properties plus ecpm under adv_show. Only the TTFeedAd show path passes a
     * real value; 快手 and 广点通 shows pass an empty string.
     */
    private void logAdShow(String ecpm, String adPlatType) {
        EnumAdShowType spaceType = EnumAdShowType.视频图片列表信息流;
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", spaceType.getValue())
                .buildProperties("ecpm", ecpm)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatType).getValue())
                .buildProperties("gromore", AdConfigManager.getInstance().isUnionAdEnabled(spaceType.getValue()))
                .buildProperties("adv_type", 4));
    }

    /**
     * Takes effect for holders created afterwards by onCreateViewHolder and for later binds that
     * check getItemClickListener. Set it before the list is shown so that every row gets a click.
     */
    public void setItemClickListener(VideoListAdapter.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Consulted by the checkbox code of VideoViewHolder and LocalVideoViewHolder in edit mode:
     * canDelete sets the box and canSelect receives its clicks. With a null listener, the box
     * keeps its state at bind and clicks do nothing beyond the box's own toggle.
     */
    public void setVideoActionListener(HistoryVideoFragment.VideoActionListener videoActionListener) {
        this.videoActionListener = videoActionListener;
    }

    /**
     * Empties the list in place, which also empties the list handed to the constructor, and then
     * redraws everything. A failure such as an UnsupportedOperationException from an unmodifiable
     * list is printed, and the redraw is skipped.
     */
    public void clear() {
        try {
            if (this.videos != null) {
                this.videos.clear();
            }

            this.notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the live list, so changes made through it bypass the notify calls and need a notify
     * from the caller.
     */
    public List<Video> getData() {
        return this.videos;
    }

    /**
     * A null list counts as empty.
     */
    public int getItemCount() {
        return this.videos != null ? this.videos.size() : 0;
    }

    /**
     * Picks a row kind for the entry at position. Ad-free entries are checked in a fixed order:
     * rankId above 0 gives 13, then compilation gives 14, then columns gives 16, then showType
     * decides. Example: an entry with rankId 5 that is also a compilation gives 13. Entries with
     * ads go by the first ad present in the order TTFeedAd, NativeUnifiedADData, KsNativeAd. So an
     * entry holding both a TTFeedAd and a KsNativeAd is typed by its TTFeedAd.
     */
    public int getItemViewType(int position) {
        if (this.videos != null) {
            Video video = this.videos.get(position);
            // A null entry fails this test and then fails every video != null test in the else
            // branch. It ends at type 0, whose bind skips null entries.
            if (video != null && video.getTtFeedAd() == null && video.getGdtFeedAd() == null && video.getKsFeedAd() == null) {
                if (video.getRankId() > 0) {
                    return 13;
                } else if (video.isCompilation()) {
                    return 14;
                } else if (video.isColumns()) {
                    return 16;
                } else if (showType == 17) {
                    return 17;
                } else if (showType == 18) {
                    return 18;
                } else if (showType == 19) {
                    return 19;
                } else if (showType == 20) {
                    return 20;
                } else if (showType == 15) {
                    return 15;
                } else if (showType == 6) {
                    return 6;
                } else if (showType == 10) {
                    return 10;
                } else if (showType == 11) {
                    return 11;
                } else {
                    return 0;
                }
            } else {
                if (video != null && video.getTtFeedAd() != null) {
                    // Map the feed ad's image mode to a view type
                    if (video.getTtFeedAd().getImageMode() == 2) {
                        // In this block, type 2 is SmallAdViewHolder, 3 is LargeAdViewHolder, 1 is
                        // GroupAdViewHolder, 5 is VerticalAdViewHolder and 12 is TtAdViewHolder.
                        // An image mode not listed gives 0, the plain VideoViewHolder, which binds
                        // the entry as a video.
                        return 2;
                    } else if (video.getTtFeedAd().getImageMode() == 3) {
                        return 3;
                    } else if (video.getTtFeedAd().getImageMode() == 4) {
                        return 1;
                    } else if (video.getTtFeedAd().getImageMode() == 16) {
                        return 5;
                    } else if (video.getTtFeedAd().getImageMode() == 15
                            || video.getTtFeedAd().getImageMode() == 5
                            || video.getTtFeedAd().getImageMode() == 166) {
                        return 12;
                    } else {
                        return 0;
                    }
                } else if (video != null && video.getGdtFeedAd() != null) {
                    // Pattern 4 gives 7 (SmallAdViewHolder), 1 gives 8 (LargeAdViewHolder) and 3
                    // gives 9 (GroupAdViewHolder). Any other pattern falls out of this chain to
                    // the return 0 below.
                    if (video.getGdtFeedAd().getAdPatternType() == 4) {
                        return 7;
                    } else if (video.getGdtFeedAd().getAdPatternType() == 1) {
                        return 8;
                    } else if (video.getGdtFeedAd().getAdPatternType() == 3) {
                        return 9;
                    }
                } else if (video != null && video.getKsFeedAd() != null) {
                    // A KsNativeAd always gives 4, a LargeAdViewHolder on the item_video_list
                    // layout. That is the only holder whose bind handles KsNativeAd.
                    return 4;
                }

                return 0;
            }
        } else {
            // Reached only with a null list, where getItemCount is 0. The base adapter returns 0.
            return super.getItemViewType(position);
        }
    }

    /**
     * Inserts the given entries at position and reports exactly that range, so existing rows keep
     * their holders. Example: with 10 rows, addData(10, five entries) appends them and notifies
     * rows 10 to 14. A null or empty list changes nothing. position must lie between 0 and the
     * current size, or addAll throws IndexOutOfBoundsException, which is not caught.
     */
    public void addData(int position, List<Video> videos) {
        if (this.videos == null) {
            this.videos = new ArrayList<Video>();
        }
        if (videos != null && videos.size() > 0) {
            this.videos.addAll(position, videos);
            this.notifyItemRangeInserted(position, videos.size());
        }
    }

    /**
     * Inflates the layout for the view type and wraps it in the matching holder. Some holder
     * classes serve more than one type with different layouts: GroupAdViewHolder for 1 and 9,
     * SmallAdViewHolder for 2 and 7, and LargeAdViewHolder for 3, 4 and 8. Type 0 and any unlisted
     * type get the plain VideoViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 1:
                view = this.inflater.inflate(R.layout.item_bz_list, parent, false);
                viewHolder = new GroupAdViewHolder(view);
                break;
            case 2:
                view = this.inflater.inflate(R.layout.item_ad_single_image, parent, false);
                viewHolder = new SmallAdViewHolder(view);
                break;
            case 3:
                view = this.inflater.inflate(R.layout.item_ad_mixed, parent, false);
                viewHolder = new LargeAdViewHolder(view);
                break;
            case 4:
                view = this.inflater.inflate(R.layout.item_video_list, parent, false);
                viewHolder = new LargeAdViewHolder(view);
                break;
            case 5:
                view = this.inflater.inflate(R.layout.item_vertical_ad, parent, false);
                viewHolder = new VerticalAdViewHolder(view);
                break;
            case 6:
                view = this.inflater.inflate(R.layout.item_water_fall_video, parent, false);
                viewHolder = new WaterFallVideoHolder(view);
                break;
            case 7:
                view = this.inflater.inflate(R.layout.item_single_image_ad, parent, false);
                viewHolder = new SmallAdViewHolder(view);
                break;
            case 8:
                view = this.inflater.inflate(R.layout.item_mixed_ad, parent, false);
                viewHolder = new LargeAdViewHolder(view);
                break;
            case 9:
                view = this.inflater.inflate(R.layout.item_triple_image_ad, parent, false);
                viewHolder = new GroupAdViewHolder(view);
                break;
            case 10:
                view = this.inflater.inflate(R.layout.layout_video_adapter2, parent, false);
                viewHolder = new LocalVideoViewHolder(view);
                break;
            case 11:
                view = this.inflater.inflate(R.layout.item_wallpaper, parent, false);
                viewHolder = new WallpaperViewHolder(view);
                break;
            case 12:
                view = this.inflater.inflate(R.layout.item_video_ad, parent, false);
                viewHolder = new TtAdViewHolder(view);
                break;
            case 13:
                view = this.inflater.inflate(R.layout.item_video_list_rank, parent, false);
                viewHolder = new RankViewHolder(view);
                break;
            case 14:
                view = this.inflater.inflate(R.layout.item_video_list_collection, parent, false);
                viewHolder = new CollectionViewHolder(view);
                break;
            case 15:
                view = this.inflater.inflate(R.layout.item_video_list_funny, parent, false);
                viewHolder = new FunnyViewHolder(view);
                break;
            case 16:
                view = this.inflater.inflate(R.layout.item_video_list_category, parent, false);
                viewHolder = new CategoryViewHolder(view);
                break;
            case 17:
                view = this.inflater.inflate(R.layout.item_hot_word_list, parent, false);
                viewHolder = new HotSearchViewHolder(view);
                break;
            case 18:
                view = this.inflater.inflate(R.layout.item_video_list_import_auto, parent, false);
                viewHolder = new ImportAutoViewHolder(view);
                break;
            case 19:
                view = this.inflater.inflate(R.layout.item_more_function, parent, false);
                viewHolder = new PyqViewHolder(view);
                break;
            case 20:
                view = this.inflater.inflate(R.layout.item_video_list_input_skin, parent, false);
                viewHolder = new InputSkinViewHolder(view);
                break;
            case 0:
            default:
                view = this.inflater.inflate(R.layout.item_video_list_video, parent, false);
                viewHolder = new VideoListAdapter.VideoViewHolder(view);
                break;

        }

        // This creation-time row click looks the entry up again at click time by layout position,
        // and getVideo also stamps that position into the entry. Binds that set their own itemView
        // listener replace this one. CollectionViewHolder, RankViewHolder, WallpaperViewHolder,
        // WaterFallVideoHolder, CategoryViewHolder and ImportAutoViewHolder set none in their
        // bind.
        if (this.itemClickListener != null) {
            RecyclerView.ViewHolder finalViewHolder = viewHolder;
            viewHolder.itemView.setOnClickListener((v) -> {
                this.itemClickListener.onItemClick(VideoListAdapter.this, v, this.getVideo(finalViewHolder.getLayoutPosition()), finalViewHolder.getLayoutPosition());
            });
        }

        return viewHolder;
    }

    /**
     * Dispatches on the view type the holder was created with, which equals getItemViewType for
     * this position. Every value getItemViewType can return has a case, and each case hands the
     * entry and its bound position to the holder's bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                ((GroupAdViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 2:
                ((SmallAdViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 3:
                ((LargeAdViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 4:
                ((LargeAdViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 5:
                ((VerticalAdViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 6:
                ((WaterFallVideoHolder) holder).bind(this.videos.get(position), position);
                break;
            case 7:
                ((SmallAdViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 8:
                ((LargeAdViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 9:
                ((GroupAdViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 10:
                ((LocalVideoViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 11:
                ((WallpaperViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 12:
                ((TtAdViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 13:
                ((RankViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 14:
                ((CollectionViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 15:
                ((FunnyViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 16:
                ((CategoryViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 17:
                ((HotSearchViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 18:
                ((ImportAutoViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 19:
                ((PyqViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 20:
                ((InputSkinViewHolder) holder).bind(this.videos.get(position), position);
                break;
            case 0:
                ((VideoViewHolder) holder).bind(this.videos.get(position), position);
                break;
        }

    }

    /**
     * Removes each listed entry once, matched by equals, and then redraws everything; entries not
     * present are skipped. An empty adapter list changes nothing and sends no notify. A null
     * argument throws at the loop and is caught by the outer handler, so nothing is removed.
     */
    public void remove(List<Video> videos) {
        try {
            if (this.videos != null && !this.videos.isEmpty()) {
                for (Video item : videos) {
                    try {
                        // List.remove(Object) drops only the first equal element, so an entry
                        // listed once removes just one of its duplicates.
                        this.videos.remove(item);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                this.notifyDataSetChanged();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the ad row whose remove or dislike control was clicked. It uses the row's position
     * at click time. An out-of-range position throws at the get, before anything is removed, and
     * the catch only prints it.
     */
    public void removeAdItem(int position) {
        try {
            if (this.videos != null && !this.videos.isEmpty()) {
                Video item = this.videos.get(position);
                // If the item at position is not the ad, the ad sits just before it.
                if (item.isAdvertis()) {
                    this.videos.remove(position);
                    this.notifyItemRemoved(position);
                } else if (position > 0) {
                    this.videos.remove(position - 1);
                    this.notifyItemRemoved(position - 1);
                }

                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the list reference and redraws everything, but only for a non-empty list. Null or
     * empty input keeps the current rows, so use clear to empty the adapter.
     */
    public void setNewData(List<Video> videos) {
        if (videos != null && !videos.isEmpty()) {
            this.videos = videos;
            this.notifyDataSetChanged();
        }
    }

    public interface ItemClickListener {
        void onItemClick(VideoListAdapter adapter, View view, Video data, int position);
    }

    public VideoListAdapter.ItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    /**
     * Returns the entry and writes position into it, so the entry remembers the row it was last
     * fetched from. A null or empty list gives null. A position past the end throws
     * IndexOutOfBoundsException, which is not caught.
     */
    public Video getVideo(int position) {
        if (this.videos != null && !this.videos.isEmpty()) {
            Video v = this.videos.get(position);
            v.setPosition(position);
            return v;
        } else {
            return null;
        }
    }

    /**
     * Read at click time in CategoryViewHolder, so setting it after rows are bound still takes
     * effect.
     */
    public void setCategoryClickListener(VideoListAdapter.CategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

    /**
     * Unboxes the argument, so null throws NullPointerException. It redraws every row because both
     * video holders read editMode during bind.
     */
    public void setEditMode(Boolean editMode) {
        this.editMode = editMode;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the list and, for position above 0, reports itemCount new rows starting at
     * position. This assumes the new list is the old one with those rows inserted there. Example:
     * with 20 rows shown and a new 30-row list that has 10 appended, call with 20 and 10. Position
     * 0 or below redraws everything, and null or empty input is ignored.
     */
    public void setNewData(List<Video> videos, int position, int itemCount) {
        if (videos != null && !videos.isEmpty()) {
            this.videos = videos;
            if (position > 0) {
                this.notifyItemRangeInserted(position, itemCount);
            } else {
                this.notifyDataSetChanged();
            }

        }
    }

    /**
     * Row for showType 20. Cover sources are tried in order: an animated WebP through
     * FrescoLoader.loadUrl, then the standard cover, then the plain cover, both loaded static.
     * With none of the three set, the image view keeps what it last showed.
     */
    public class InputSkinViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.iv_image)
        SimpleDraweeView ivVideoCover;

        public InputSkinViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                if (StringUtils.isNotBlank(item.getCoverWebp())) {
                    FrescoLoader.loadUrl(ivVideoCover, item.getCoverWebp());
                } else if (StringUtils.isNotBlank(item.getCoverStand())) {
                    FrescoLoader.loadStaticUrl(ivVideoCover, item.getCoverStand());
                } else if (!TextUtils.isEmpty(item.getCover())) {
                    FrescoLoader.loadStaticUrl(ivVideoCover, item.getCover());
                }
                // Replaces the creation-time row click with one that passes the entry and position
                // captured at this bind, rather than the layout position at click time.
                if (VideoListAdapter.this.getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClick(item, position, v));
                }
            }
        }

        private void onItemClick(Video item, int position, View v) {
            VideoListAdapter.this.getItemClickListener().onItemClick(VideoListAdapter.this, v, item, position);
        }
    }

    /**
     * Row for showType 19, with a cover and a name. After the three remote covers, it falls back
     * to a video frame. A path containing "storage/emulated/0/" that exists on disk is loaded as a
     * file Uri, and any other non-empty URL is loaded as given.
     */
    public class PyqViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.iv_image)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.tv_name)
        TextView tvName;

        public PyqViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                String url = item.getVideoUrl();
                if (StringUtils.isNotBlank(item.getCoverWebp())) {
                    FrescoLoader.loadUrl(ivVideoCover, item.getCoverWebp());
                } else if (StringUtils.isNotBlank(item.getCoverStand())) {
                    FrescoLoader.loadStaticUrl(ivVideoCover, item.getCoverStand());
                } else if (!TextUtils.isEmpty(item.getCover())) {
                    FrescoLoader.loadStaticUrl(ivVideoCover, item.getCover());
                } else if (!TextUtils.isEmpty(url) && url.contains("storage/emulated/0/") && new File(url).exists()) {
                    // Glide's frame option is in microseconds, so 500000 takes the frame half a
                    // second into the video; centerCrop fills the view.
                    Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                            .frame(500000)
                            .centerCrop())
                            .load(Uri.fromFile(new File(url))).into(ivVideoCover);
                } else if (!TextUtils.isEmpty(url)) {
                    Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                            .frame(500000)
                            .centerCrop())
                            .load(url).into(ivVideoCover);
                }
                tvName.setText(item.getName());
                if (VideoListAdapter.this.getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClick(item, position, v));
                }
            }
        }

        private void onItemClick(Video item, int position, View v) {
            VideoListAdapter.this.getItemClickListener().onItemClick(VideoListAdapter.this, v, item, position);
        }
    }

    /**
     * Row for showType 18. Only the add-wallpaper button gets a bind-time listener, so the
     * whole-row click from onCreateViewHolder stays in place. No WebP cover is tried here.
     */
    public class ImportAutoViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.tv_add_wallpaper)
        TextView tvAddWallpaper;

        @BindView(R.id.thumbnail)
        SimpleDraweeView ivVideoCover;


        public ImportAutoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                String url = item.getVideoUrl();
                if (StringUtils.isNotBlank(item.getCoverStand())) {
                    FrescoLoader.loadStaticUrl(ivVideoCover, item.getCoverStand());
                } else if (!TextUtils.isEmpty(item.getCover())) {
                    FrescoLoader.loadStaticUrl(ivVideoCover, item.getCover());
                } else if (!TextUtils.isEmpty(url)) {
                    Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                            .frame(500000)
                            .centerCrop())
                            .load(url).into(ivVideoCover);
                }
                // Set even when no item listener exists, because onItemClick checks for one when
                // the button is clicked.
                tvAddWallpaper.setOnClickListener(v -> onItemClick(item, position, v));
            }
        }

        private void onItemClick(Video item, int position, View v) {
            if (VideoListAdapter.this.getItemClickListener() != null) {
                VideoListAdapter.this.getItemClickListener().onItemClick(VideoListAdapter.this, v, item, position);
            }
        }
    }

    /**
     * Row for showType 17, a ranked list with overlay icons. Every overlay branch sets both its
     * shown and its hidden state, so a recycled holder never keeps a badge from its previous
     * entry.
     */
    public class HotSearchViewHolder extends RecyclerView.ViewHolder {

        public View rootView;

        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;

        @BindView(R.id.iv_chat_bg)
        ImageView ivChatBg;

        @BindView(R.id.iv_image_hint)
        ImageView ivImageHint;

        @BindView(R.id.thumbnail)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.iv_image_num)
        ImageView ivImageNum;

        @BindView(R.id.card_view)
        CardView cardView;


        public HotSearchViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                // The first three entries get a rank badge
                if (position < 3) {
                    // Position 0 gets the top1 icon, 1 gets top2 and 2 gets top3.
                    final int icon = (position == 1) ? R.mipmap.icon_hot_search_top2 :
                            (position == 2 ? R.mipmap.icon_hot_search_top3 :
                                    R.mipmap.icon_hot_search_top1);

                    ivImageNum.setVisibility(View.VISIBLE);
                    ivImageNum.setImageResource(icon);
                } else {
                    ivImageNum.setVisibility(View.GONE);
                    // Resource id 0 clears the image.
                    ivImageNum.setImageResource(0);
                }
                String url = item.getVideoUrl();
                if (StringUtils.isNotBlank(item.getCoverStand())) {
                    FrescoLoader.loadStaticUrl(ivVideoCover, item.getCoverStand());
                } else if (!TextUtils.isEmpty(item.getCover())) {
                    FrescoLoader.loadStaticUrl(ivVideoCover, item.getCover());
                } else if (!TextUtils.isEmpty(url) && url.contains("storage/emulated/0/") && new File(url).exists()) {
                    Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                            .frame(500000)
                            .centerCrop())
                            .load(Uri.fromFile(new File(url))).into(ivVideoCover);
                } else if (!TextUtils.isEmpty(url)) {
                    Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                            .frame(500000)
                            .centerCrop())
                            .load(url).into(ivVideoCover);
                }
                // A 聊天皮肤 entry dims the cover to 60% opacity under the chat background, and every
                // other entry is restored to full opacity.
                if (item.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                    ivVideoCover.setAlpha(0.6f);
                    ivChatBg.setVisibility(View.VISIBLE);
                } else {
                    ivVideoCover.setAlpha(1f);
                    ivChatBg.setVisibility(View.GONE);
                }
                if (item.getListShowType() == EnumShowType.重力壁纸.getValue()) {
                    ivImageHint.setVisibility(View.VISIBLE);
                    ivImageHint.setImageResource(R.mipmap.icon_funny_list_gravity);
                } else if (item.getListShowType() <= 2 && item.getType() == EnumCollectQueryType.视频.getValue()) {
                    // The 重力壁纸 test comes first, so it wins over this one.
                    ivImageHint.setVisibility(View.VISIBLE);
                    ivImageHint.setImageResource(R.drawable.icon_wallpaper_dynamic);
                } else {
                    ivImageHint.setVisibility(View.GONE);
                    ivImageHint.setImageResource(0);
                }
                // 来电秀, 锁屏 and 动态昵称 each show their own phone badge, and any other list show type
                // hides it.
                if (item.getListShowType() == EnumShowType.来电秀.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_phone);
                } else if (item.getListShowType() == EnumShowType.锁屏.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_lock);
                } else if (item.getListShowType() == EnumShowType.动态昵称.getValue()) {
                    ivPhoneBg.setVisibility(View.VISIBLE);
                    ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_nickname);
                } else {
                    ivPhoneBg.setImageResource(0);
                    ivPhoneBg.setVisibility(View.GONE);
                }
                if (VideoListAdapter.this.getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClick(item, position, v));
                }
            }
        }

        private void onItemClick(Video item, int position, View v) {
            VideoListAdapter.this.getItemClickListener().onItemClick(VideoListAdapter.this, v, item, position);
        }
    }

    /**
     * Row for showType 15. It works like HotSearchViewHolder, but without rank badges, with WebP
     * covers tried first, with an extra 文字锁屏 badge, and with two fixed local-entry tiles.
     */
    public class FunnyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.iv_phone_bg)
        ImageView ivPhoneBg;

        @BindView(R.id.iv_chat_bg)
        ImageView ivChatBg;

        @BindView(R.id.iv_image_hint)
        ImageView ivImageHint;

        @BindView(R.id.thumbnail)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.card_view)
        CardView cardView;


        public FunnyViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                // Ids -2222 and -1111 are placeholder entries with fixed icons
                if (item.getId() == -2222) {
                    // Overlays are hidden and opacity is reset, so a recycled holder shows none of
                    // its previous entry's decoration over the fixed icon.
                    ivChatBg.setVisibility(View.GONE);
                    ivImageHint.setVisibility(View.GONE);
                    ivPhoneBg.setVisibility(View.GONE);
                    ivVideoCover.setAlpha(1f);
                    ivVideoCover.setImageResource(R.mipmap.item_skin_local_photo);
                } else if (item.getId() == -1111) {
                    ivChatBg.setVisibility(View.GONE);
                    ivImageHint.setVisibility(View.GONE);
                    ivPhoneBg.setVisibility(View.GONE);
                    ivVideoCover.setAlpha(1f);
                    ivVideoCover.setImageResource(R.mipmap.item_skin_local_video);
                }
                else {
                    String url = item.getVideoUrl();
                    if (StringUtils.isNotBlank(item.getCoverWebp())) {
                        FrescoLoader.loadUrl(ivVideoCover, item.getCoverWebp());
                    } else if (StringUtils.isNotBlank(item.getCoverStand())) {
                        FrescoLoader.loadStaticUrl(ivVideoCover, item.getCoverStand());
                    } else if (!TextUtils.isEmpty(item.getCover())) {
                        FrescoLoader.loadStaticUrl(ivVideoCover, item.getCover());
                    } else if (!TextUtils.isEmpty(url) && url.contains("storage/emulated/0/") && new File(url).exists()) {
                        Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                                .frame(500000)
                                .centerCrop())
                                .load(Uri.fromFile(new File(url))).into(ivVideoCover);
                    } else if (!TextUtils.isEmpty(url)) {
                        Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                                .frame(500000)
                                .centerCrop())
                                .load(url).into(ivVideoCover);
                    }
                    if (item.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                        ivVideoCover.setAlpha(0.6f);
                        ivChatBg.setVisibility(View.VISIBLE);
                    } else {
                        ivVideoCover.setAlpha(1f);
                        ivChatBg.setVisibility(View.GONE);
                    }
                    if (item.getListShowType() == EnumShowType.重力壁纸.getValue()) {
                        ivImageHint.setVisibility(View.VISIBLE);
                        ivImageHint.setImageResource(R.mipmap.icon_funny_list_gravity);
                    } else if (item.getListShowType() <= 2 && item.getType() == EnumCollectQueryType.视频.getValue()) {
                        ivImageHint.setVisibility(View.VISIBLE);
                        ivImageHint.setImageResource(R.drawable.icon_wallpaper_dynamic);
                    } else {
                        ivImageHint.setVisibility(View.GONE);
                        ivImageHint.setImageResource(0);
                    }
                    if (item.getListShowType() == EnumShowType.来电秀.getValue()) {
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_phone);
                    } else if (item.getListShowType() == EnumShowType.锁屏.getValue()) {
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_lock);
                    } else if (item.getListShowType() == EnumShowType.文字锁屏.getValue()) {
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_text_lockscreen);
                    } else if (item.getListShowType() == EnumShowType.动态昵称.getValue()) {
                        ivPhoneBg.setVisibility(View.VISIBLE);
                        ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_nickname);
                    } else {
                        ivPhoneBg.setImageResource(0);
                        ivPhoneBg.setVisibility(View.GONE);
                    }
                }
                if (VideoListAdapter.this.getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClick(item, position, v));
                }
            }
        }

        private void onItemClick(Video item, int position, View v) {
            VideoListAdapter.this.getItemClickListener().onItemClick(VideoListAdapter.this, v, item, position);
        }
    }

    /**
     * Row of type 0. It is also used for unlisted types and for ad entries whose ad kind has no
     * view type of its own. It shows either the drafts card or a normal video card, switching the
     * two cards' visibility on every bind.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.thumbnail)
        SimpleDraweeView ivVideoCover;

        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;

        @BindView(R.id.checkbox)
        CheckBox checkBox;

        @BindView(R.id.tv_draft_count)
        TextView tvDraftCount;

        @BindView(R.id.cv_draft)
        CardView cvDraft;

        @BindView(R.id.card_view)
        CardView cardView;

        @BindView(R.id.iv_draft_cover)
        ImageView ivDraftCover;

        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;

        public VideoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                // Id -9999 is the drafts entry; its duration holds the draft count
                if (item.getId() == -9999) {
                    cardView.setVisibility(View.GONE);
                    cvDraft.setVisibility(View.VISIBLE);
                    // Example: a duration of 3 shows "3个视频".
                    tvDraftCount.setText(item.getDuration() + "个视频");
                    String url = item.getVideoUrl();
                    if (!TextUtils.isEmpty(url) && url.contains("storage/emulated/0/") && new File(url).exists()) {
                        // Files ending in these four names load with both disk and memory cache
                        // skipped, so each bind decodes the file afresh. Other files load a frame
                        // half a second in.
                        if(url.endsWith("weChatSkin.mp4") || url.endsWith("lockScreen.mp4") || url.endsWith("qqSkin.mp4") || url.endsWith("wallpaper.mp4")){
                            Glide.with(GlobalApp.getAppContext()).load(url).apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)).into(ivDraftCover);
                        }else {
                            Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                                    .frame(500000)
                                    .centerCrop())
                                    .load(Uri.fromFile(new File(url))).into(ivDraftCover);
                        }
                    } else if (!TextUtils.isEmpty(item.getCover())) {
                        // Without a local file, the remote cover is used; with neither, the draft
                        // cover keeps its last image.
                        Glide.with(GlobalApp.getAppContext()).load(item.getCover()).into(ivDraftCover);
                    }
                    // Without an item listener at bind time, any row click attached at creation
                    // stays.
                    if (VideoListAdapter.this.getItemClickListener() != null) {
                        itemView.setOnClickListener(v -> onDraftClick(item, position, v));
                    }
                } else {
                    cardView.setVisibility(View.VISIBLE);
                    cvDraft.setVisibility(View.GONE);
                    String url = item.getVideoUrl();
                    // Local entries are a non-empty URL from one of five local sources, or any URL
                    // containing "/storage/emulated/0/". They load a frame from the file and skip
                    // the remote covers. This check includes a leading slash, unlike the later
                    // fallback.
                    if (!TextUtils.isEmpty(url) && (item.getSource() == EnumTabType.本地视频.getValue() || item.getSource() == EnumTabType.我设置的来电秀.getValue()
                            || item.getSource() == EnumTabType.锁屏.getValue() || item.getSource() == EnumTabType.壁纸.getValue()
                            || item.getSource() == EnumTabType.创作.getValue() || url.contains("/storage/emulated/0/"))) {
                        // The stored file may exist with or without the ".mp4" suffix
                        if(url.startsWith(StorageDirs.getVideoRootDir(activity)) && !new File(url).exists()){
                            // Example: if stored root/abc is missing but root/abc.mp4 exists,
                            // ".mp4" is appended. If stored root/abc.mp4 is missing but root/abc
                            // exists, the suffix is cut at the last dot. Only paths under the
                            // video root directory are adjusted.
                            if(!url.endsWith(".mp4") && new File(url + ".mp4").exists()){
                                url += ".mp4";
                            }else if(url.endsWith(".mp4") && new File(url.substring(0, url.lastIndexOf("."))).exists()){
                                url = url.substring(0, url.lastIndexOf("."));
                            }
                        }

                        Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                                .frame(500000)
                                .centerCrop())
                                .load(Uri.fromFile(new File(url))).into(ivVideoCover);
                    } else if (StringUtils.isNotBlank(item.getCoverStand())) {
                        // Non-local entries follow the usual order: standard cover, plain cover,
                        // then a local or remote video frame.
                        FrescoLoader.loadStaticUrl(ivVideoCover, item.getCoverStand());
                    } else if (!TextUtils.isEmpty(item.getCover())) {
                        FrescoLoader.loadStaticUrl(ivVideoCover, item.getCover());
                    } else if (!TextUtils.isEmpty(url) && url.contains("storage/emulated/0/") && new File(url).exists()) {
                        Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                                .frame(500000)
                                .centerCrop())
                                .load(Uri.fromFile(new File(url))).into(ivVideoCover);
                    } else if (!TextUtils.isEmpty(url)) {
                        Glide.with(GlobalApp.getAppContext()).setDefaultRequestOptions(new RequestOptions()
                                .frame(500000)
                                .centerCrop())
                                .load(url).into(ivVideoCover);
                    }
                    // Stores the layout position at bind time in the entry, while the click below
                    // still passes the bound position.
                    item.setPosition(getLayoutPosition());
                    if (VideoListAdapter.this.getItemClickListener() != null) {
                        itemView.setOnClickListener(v -> onItemClick(item, position, v));
                    }
                    // A 我设置的来电秀 entry shows its contact name as the title. In the 草稿箱 tab, or for
                    // 我的设置历史 entries, the time in millis is shown as month-day hour:minute.
                    // Otherwise the title is hidden.
                    if (item.getSource() == EnumTabType.我设置的来电秀.getValue()) {
                        tvVideoTitle.setVisibility(View.VISIBLE);
                        tvVideoTitle.setText(item.getContactName());
                    } else {
                        if (tabType == EnumTabType.草稿箱.getValue() || item.getSource() == EnumTabType.我的设置历史.getValue()) {
                            long time = item.getTime();
                            tvVideoTitle.setVisibility(View.VISIBLE);
                            tvVideoTitle.setText(DateTimeUtils.formatMillis(time, "MM-dd HH:mm"));
                        } else {
                            tvVideoTitle.setVisibility(View.GONE);
                        }
                    }

                    // Only 图片 entries hide the dynamic icon; every other type shows it.
                    mIvDynamic.setVisibility(item.getType() == EnumCollectQueryType.图片.getValue() ? View.GONE : View.VISIBLE);

                    // In edit mode, the box reflects canDelete at bind and a click goes to
                    // canSelect. The box toggles itself, and the listener's state is read again
                    // only at the next bind. Outside edit mode, the box is unchecked and hidden,
                    // so none stays checked after leaving edit mode.
                    if (editMode) {
                        checkBox.setVisibility(View.VISIBLE);
                        if (videoActionListener != null) {
                            checkBox.setChecked(videoActionListener.canDelete(item));
                        }
                        checkBox.setOnClickListener(v -> onCheckClick(item, v));
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setVisibility(View.GONE);
                    }
                }
            }
        }


        private void onItemClick(Video item, int position, View v) {
            VideoListAdapter.this.getItemClickListener().onItemClick(VideoListAdapter.this, v, item, position);
        }

        /**
         * canSelect receives the entry, and the checkbox's checked state is left to its own
         * toggle.
         */
        private void onCheckClick(Video item, View v) {
            if (videoActionListener != null) {
                videoActionListener.canSelect(item);
            }
        }

        private void onDraftClick(Video item, int position, View v) {
            VideoListAdapter.this.getItemClickListener().onItemClick(VideoListAdapter.this, v, item, position);
        }

    }

    /**
     * Row for showType 10, a list of local files. The file at the video URL is loaded through
     * Glide directly, with no frame option. The name title and the edit-mode checkbox behave as in
     * VideoViewHolder.
     */
    public class LocalVideoViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.thumbnail)
        ImageView ivVideoCover;

        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;

        @BindView(R.id.checkbox)
        CheckBox checkBox;

        public LocalVideoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                String url = item.getVideoUrl();
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(GlobalApp.getAppContext()).load(Uri.fromFile(new File(url))).into(ivVideoCover);
                }
                item.setPosition(getLayoutPosition());
                if (VideoListAdapter.this.getItemClickListener() != null) {
                    itemView.setOnClickListener(v -> onItemClick(item, position, v));
                }
                tvVideoTitle.setText(item.getName());
                if (editMode) {
                    checkBox.setVisibility(View.VISIBLE);
                    if (videoActionListener != null) {
                        checkBox.setChecked(videoActionListener.canDelete(item));
                    }
                    checkBox.setOnClickListener(v -> onCheckClick(item, v));
                } else {
                    checkBox.setChecked(false);
                    checkBox.setVisibility(View.GONE);
                }
            }
        }


        private void onItemClick(Video item, int position, View v) {
            VideoListAdapter.this.getItemClickListener().onItemClick(VideoListAdapter.this, v, item, position);
        }

        private void onCheckClick(Video item, View v) {
            if (videoActionListener != null) {
                videoActionListener.canSelect(item);
            }
        }
    }

    /**
     * Row for compilation entries (type 14), showing up to three compilations with covers rounded
     * at radius 6. The first is always filled. The second and third blocks show only when the list
     * has more than one or more than two entries, and later entries are ignored. An empty list
     * throws at get(0), which is caught and printed, leaving the holder as it was.
     */
    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.iv_first_collect_cover)
        ImageView mIvFirstCollectCover;

        @BindView(R.id.tv_first_collect_name)
        TextView mTvFirstCollectName;

        @BindView(R.id.iv_second_collect_cover)
        ImageView mIvSecondCollectCover;

        @BindView(R.id.tv_second_collect_name)
        TextView mTvSecondCollectName;

        @BindView(R.id.iv_third_collect_cover)
        ImageView mIvThirdCollectCover;

        @BindView(R.id.tv_third_collect_name)
        TextView mTvThirdCollectName;

        @BindView(R.id.rl_second_collect_layout)
        RelativeLayout mRlSecondCollectLayout;

        @BindView(R.id.rl_third_collect_layout)
        RelativeLayout mRlThirdCollectLayout;

        public CollectionViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            try {
                if (item != null && item.isCompilation() && item.getCompilationInfos() != null) {
                    GlideLoader.loadRoundedImage(mIvFirstCollectCover, item.getCompilationInfos().get(0).getCompilationImgUrl(), 6);
                    mTvFirstCollectName.setText(item.getCompilationInfos().get(0).getCompilationName());

                    if (item.getCompilationInfos().size() > 1) {
                        GlideLoader.loadRoundedImage(mIvSecondCollectCover, item.getCompilationInfos().get(1).getCompilationImgUrl(), 6);
                        mTvSecondCollectName.setText(item.getCompilationInfos().get(1).getCompilationName());
                        mRlSecondCollectLayout.setVisibility(View.VISIBLE);
                    } else {
                        mRlSecondCollectLayout.setVisibility(View.GONE);
                    }
                    if (item.getCompilationInfos().size() > 2) {
                        GlideLoader.loadRoundedImage(mIvThirdCollectCover, item.getCompilationInfos().get(2).getCompilationImgUrl(), 6);
                        mTvThirdCollectName.setText(item.getCompilationInfos().get(2).getCompilationName());
                        mRlThirdCollectLayout.setVisibility(View.VISIBLE);
                    } else {
                        mRlThirdCollectLayout.setVisibility(View.GONE);
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Row for rank entries (type 13). The background is sized from the entry's show type and the
     * container's layout size, and then the rank list image, rank name and cover are loaded. A
     * blank field skips its step, so the view keeps what it last showed. Any exception is printed
     * and the remaining steps are skipped.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.tv_rank_name)
        TextView mTvRankName;

        @BindView(R.id.iv_rank_background)
        SimpleDraweeView mIvRankBackground;

        @BindView(R.id.iv_video_cover)
        ImageView mIvVideoCover;

        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;

        public RankViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                try {
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    // The container's width and height are passed as stored in its LayoutParams,
                    // which may be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than pixels.
                    ViewGroup.LayoutParams coverParams = VideoWallpaperHelper.createModeLayoutParams(item.getShowType(), layoutParams.width, layoutParams.height);
                    mIvRankBackground.setLayoutParams(coverParams);

                    if (StringUtils.isNotBlank(item.getRankListUrl())) {
                        FrescoLoader.loadStaticUrl(mIvRankBackground, item.getRankListUrl());
                    }
                    if (StringUtils.isNotBlank(item.getRankName())) {
                        mTvRankName.setText(item.getRankName());
                        // Loads the bundled font from assets on every bind that has a rank name.
                        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
                        mTvRankName.setTypeface(typeface);
                    }
                    if (StringUtils.isNotBlank(item.getRankCoverUrl())) {
                        GlideLoader.loadRoundedImage(mIvVideoCover, item.getRankCoverUrl(), 6);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Row for showType 11. The hot label shows when the entry is flagged as a hotspot or has a
     * hotspot id above 0. The cover is sized like RankViewHolder's background and loads the
     * standard cover, or else the plain cover even when that is blank.
     */
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.tv_hot)
        TextView mTvHot;
        @BindView(R.id.iv_category_icon)
        SimpleDraweeView mIvCategoryIcon;
        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;

        public WallpaperViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                try {
                    mTvHot.setVisibility(item.isHotspot() || item.getHotspotId() > 0 ? View.VISIBLE : View.GONE);
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    ViewGroup.LayoutParams coverParams = VideoWallpaperHelper.createModeLayoutParams(item.getShowType(), layoutParams.width, layoutParams.height);
                    mIvCategoryIcon.setLayoutParams(coverParams);
                    if (StringUtils.isNotBlank(item.getCoverStand())) {
                        FrescoLoader.loadStaticUrl(mIvCategoryIcon, item.getCoverStand());
                    } else {
                        FrescoLoader.loadStaticUrl(mIvCategoryIcon, item.getCover());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Row for showType 6, a waterfall grid. It shows a hot badge as in WallpaperViewHolder, a
     * high-resolution mark that replaces the dynamic icon, and an image count for multi-image
     * entries. Exceptions are printed and stop the remaining steps.
     */
    public class WaterFallVideoHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.iv_hot)
        ImageView mIvHot;

        @BindView(R.id.iv_dynamic)
        ImageView mIvDynamic;

        @BindView(R.id.tv_collections)
        TextView mTvCollections;

        @BindView(R.id.iv_category_icon)
        SimpleDraweeView mIvCategoryIcon;

        @BindView(R.id.iv_high_res)
        ImageView mIvHighRes;

        @BindView(R.id.constraint_layout)
        RelativeLayout constraintLayout;

        public WaterFallVideoHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                try {
                    mIvHot.setVisibility((item.isHotspot() || item.getHotspotId() > 0) ? View.VISIBLE : View.GONE);
                    if (item.isHasHdRes()) {
                        mIvHighRes.setVisibility(View.VISIBLE);
                        mIvDynamic.setVisibility(View.GONE);
                    } else {
                        mIvHighRes.setVisibility(View.GONE);
                        mIvDynamic.setVisibility(item.getType() == EnumCollectQueryType.图片.getValue() ? View.GONE : View.VISIBLE);
                    }
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    ViewGroup.LayoutParams coverParams = VideoWallpaperHelper.createModeLayoutParams(item.getShowType(), layoutParams.width, layoutParams.height);
                    mIvCategoryIcon.setLayoutParams(coverParams);

                    String url = item.getVideoUrl();
                    // An existing local file wins over remote covers. Its frame half a second in
                    // is decoded preferring RGB_565, two bytes per pixel rather than ARGB_8888's
                    // four.
                    if (!TextUtils.isEmpty(url) && url.contains("storage/emulated/0/") && new File(url).exists()) {
                        Glide.with(GlobalApp.getAppContext()).load(Uri.fromFile(new File(url))).apply(new RequestOptions()
                                .frame(500000)
                                .format(DecodeFormat.PREFER_RGB_565))
                                .into(mIvCategoryIcon);
                    } else if (StringUtils.isNotBlank(item.getCoverStand())) {
                        FrescoLoader.loadStaticUrl(mIvCategoryIcon, item.getCoverStand());
                    } else {
                        FrescoLoader.loadStaticUrl(mIvCategoryIcon, item.getCover());
                    }

                    // Example: a multi-image entry with 9 images shows "9".
                    if (item.isMulit()) {
                        mTvCollections.setVisibility(View.VISIBLE);
                        mTvCollections.setText("" + item.getImageNum());
                    } else {
                        mTvCollections.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Row for columns entries (type 16), with five category slots. With five or more columns, the
     * first five names are shown. With fewer, unused slots become INVISIBLE and keep their space.
     * Each slot's click reports that slot's column to categoryClickListener.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.tv_category_one)
        TextView tvCategoryOne;

        @BindView(R.id.tv_category_two)
        TextView tvCategoryTwo;

        @BindView(R.id.tv_category_three)
        TextView tvCategoryThree;

        @BindView(R.id.tv_category_four)
        TextView tvCategoryFour;

        @BindView(R.id.tv_category_five)
        TextView tvCategoryFive;

        public CategoryViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }


        public void bind(Video item, int position) {
            if (item != null) {
                if (item.getColumnsList() != null) {
                    if (item.getColumnsList().size() > 4) {
                        tvCategoryOne.setText(item.getColumnsList().get(0).getName());
                        tvCategoryTwo.setText(item.getColumnsList().get(1).getName());
                        tvCategoryThree.setText(item.getColumnsList().get(2).getName());
                        tvCategoryFour.setText(item.getColumnsList().get(3).getName());
                        tvCategoryFive.setText(item.getColumnsList().get(4).getName());
                    } else if (item.getColumnsList().size() > 3) {
                        tvCategoryOne.setText(item.getColumnsList().get(0).getName());
                        tvCategoryTwo.setText(item.getColumnsList().get(1).getName());
                        tvCategoryThree.setText(item.getColumnsList().get(2).getName());
                        tvCategoryFour.setText(item.getColumnsList().get(3).getName());
                        tvCategoryFive.setVisibility(View.INVISIBLE);
                    } else if (item.getColumnsList().size() > 2) {
                        tvCategoryOne.setText(item.getColumnsList().get(0).getName());
                        tvCategoryTwo.setText(item.getColumnsList().get(1).getName());
                        tvCategoryThree.setText(item.getColumnsList().get(2).getName());
                        tvCategoryFour.setVisibility(View.INVISIBLE);
                        tvCategoryFive.setVisibility(View.INVISIBLE);
                    } else if (item.getColumnsList().size() > 1) {
                        tvCategoryOne.setText(item.getColumnsList().get(0).getName());
                        tvCategoryTwo.setText(item.getColumnsList().get(1).getName());
                        tvCategoryThree.setVisibility(View.INVISIBLE);
                        tvCategoryFour.setVisibility(View.INVISIBLE);
                        tvCategoryFive.setVisibility(View.INVISIBLE);
                    } else if (item.getColumnsList().size() > 0) {
                        tvCategoryOne.setText(item.getColumnsList().get(0).getName());
                        tvCategoryTwo.setVisibility(View.INVISIBLE);
                        tvCategoryThree.setVisibility(View.INVISIBLE);
                        tvCategoryFour.setVisibility(View.INVISIBLE);
                        tvCategoryFive.setVisibility(View.INVISIBLE);
                    }
                }

                // Listeners are attached to all five slots on every bind, even unused ones, and
                // each looks its column up again at click time.
                tvCategoryOne.setOnClickListener(v -> onCategoryOneClick(item, v));
                tvCategoryTwo.setOnClickListener(v -> onCategoryTwoClick(item, v));
                tvCategoryThree.setOnClickListener(v -> onCategoryThreeClick(item, v));
                tvCategoryFour.setOnClickListener(v -> onCategoryFourClick(item, v));
                tvCategoryFive.setOnClickListener(v -> onCategoryFiveClick(item, v));

            }
        }

        /**
         * Sends slot 0's name, parent id and id. The other four handlers do the same with indexes
         * 1 to 4.
         */
        private void onCategoryOneClick(Video item, View v) {
            if (categoryClickListener != null) {
                categoryClickListener.onCategoryClick(item.getColumnsList().get(0).getName(), item.getColumnsList().get(0).getParentId(), item.getColumnsList().get(0).getId());
            }
        }

        private void onCategoryTwoClick(Video item, View v) {
            if (categoryClickListener != null) {
                categoryClickListener.onCategoryClick(item.getColumnsList().get(1).getName(), item.getColumnsList().get(1).getParentId(), item.getColumnsList().get(1).getId());
            }
        }

        private void onCategoryThreeClick(Video item, View v) {
            if (categoryClickListener != null) {
                categoryClickListener.onCategoryClick(item.getColumnsList().get(2).getName(), item.getColumnsList().get(2).getParentId(), item.getColumnsList().get(2).getId());
            }
        }

        private void onCategoryFourClick(Video item, View v) {
            if (categoryClickListener != null) {
                categoryClickListener.onCategoryClick(item.getColumnsList().get(3).getName(), item.getColumnsList().get(3).getParentId(), item.getColumnsList().get(3).getId());
            }
        }

        private void onCategoryFiveClick(Video item, View v) {
            if (categoryClickListener != null) {
                categoryClickListener.onCategoryClick(item.getColumnsList().get(4).getName(), item.getColumnsList().get(4).getParentId(), item.getColumnsList().get(4).getId());
            }
        }

    }

    /**
     * Receives a column's name, parent id and id when one of CategoryViewHolder's slots is
     * clicked.
     */
    public interface CategoryClickListener {
        void onCategoryClick(String name, int parentId, int id);
    }

    /**
     * Base of all ad holders; the subclass constructors fill in the views and the binder.
     * actionView is null when the layout has no action_view, and bindDislikeAction then binds
     * nothing.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {

        protected TextView titleView;
        protected TextView descView;
        protected LinearLayout actionView;
        /**
         * Maps the layout's view ids for the SDK's registerViewForInteraction. Each subclass
         * builds one for its own layout in its constructor.
         */
        protected MediationViewBinder binder = null;

        public AdViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Ad row for types 1 and 9, with three images. A TTFeedAd fills the images only when it has at
     * least three. A NativeUnifiedADData fills as many of the three as have non-empty URLs, plus
     * the icon and texts. It binds to native_ad_container with tv_ad_action as the click view and
     * logs a show on every bind.
     */
    private class GroupAdViewHolder extends VideoListAdapter.AdViewHolder {
        private ImageView groupImage1;
        private ImageView groupImage2;
        private ImageView groupImage3;
        private ImageView iconImage;

        public GroupAdViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_listitem_title);
            this.descView = itemView.findViewById(R.id.tv_listitem_desc);
            this.groupImage1 = itemView.findViewById(R.id.group_image1);
            this.groupImage2 = itemView.findViewById(R.id.group_image2);
            this.groupImage3 = itemView.findViewById(R.id.group_image3);
            this.iconImage = itemView.findViewById(R.id.icon_image);
            this.actionView = itemView.findViewById(R.id.action_view);
            this.binder = new MediationViewBinder.Builder(R.layout.item_bz_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.group_image1)
                    .groupImage1Id(R.id.group_image1)
                    .groupImage2Id(R.id.group_image2)
                    .groupImage3Id(R.id.group_image3)
                    .build();
        }

        /**
         * Removes by the holder's current adapter position rather than the position captured at
         * bind.
         */
        private void onRemoveClick(int position, View view) {
            VideoListAdapter.this.removeAdItem(getAdapterPosition());
        }

        public void bind(Video item, int position) {
            Logger.info("AdFeed", " -> GroupAdViewHolder");
            // getItemViewType never gives types 1 or 9 to a null entry, so item is not null here.
            if (item.getTtFeedAd() != null) {
                bindTtAdData(this, item.getTtFeedAd(), binder, position);
                List<TTImage> imageList = item.getTtFeedAd().getImageList();
                if (imageList != null && imageList.size() >= 3) {
                    TTImage image1 = imageList.get(0);
                    TTImage image2 = imageList.get(1);
                    TTImage image3 = imageList.get(2);
                    if (image1 != null) {
                        Glide.with(activity).load(image1.getImageUrl()).into(groupImage1);
                    }

                    if (image2 != null) {
                        Glide.with(activity).load(image2.getImageUrl()).into(groupImage2);
                    }

                    if (image3 != null) {
                        Glide.with(activity).load(image3.getImageUrl()).into(groupImage3);
                    }
                }

            } else if (item.getGdtFeedAd() != null) {
                NativeUnifiedADData gdtFeedAd = item.getGdtFeedAd();
                List<String> list = gdtFeedAd.getImgList();
                if (list.size() > 0 && !TextUtils.isEmpty(list.get(0))) {
                    Glide.with(activity).load(list.get(0)).into(groupImage1);
                }

                if (list.size() > 1 && !TextUtils.isEmpty(list.get(1))) {
                    Glide.with(activity).load(list.get(1)).into(groupImage2);
                }

                if (list.size() > 2 && !TextUtils.isEmpty(list.get(2))) {
                    Glide.with(activity).load(list.get(2)).into(groupImage3);
                }

                Glide.with(activity).load(gdtFeedAd.getIconUrl()).into(iconImage);
                titleView.setText(gdtFeedAd.getTitle());
                descView.setText(gdtFeedAd.getDesc());
                List<View> clickViews = new ArrayList<View>();
                clickViews.add(itemView.findViewById(R.id.tv_ad_action));
                NativeAdContainer container = (NativeAdContainer) itemView.findViewById(R.id.native_ad_container);
                gdtFeedAd.bindAdToView(activity, container, null, clickViews);
                actionView.setOnClickListener((v) -> {
                    this.onRemoveClick(position, v);
                });

                // Logged from bind, so each rebind of the same ad logs again.
                logAdShow("", EnumAdType.广点通.name());
            }
        }
    }

    /**
     * Ad row for types 2 and 7, with one image. A TTFeedAd gets the shared bind plus its first
     * image. A NativeUnifiedADData gets its image URL in the icon view, its texts, the native
     * container binding, a close control and a show log on each bind.
     */
    private class SmallAdViewHolder extends AdViewHolder {
        private ImageView mainImage;
        private ImageView iconImage;

        public SmallAdViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_listitem_title);
            this.descView = itemView.findViewById(R.id.tv_listitem_desc);
            this.mainImage = itemView.findViewById(R.id.image_view);
            this.iconImage = itemView.findViewById(R.id.icon_image);
            this.actionView = itemView.findViewById(R.id.action_view);
            this.binder = new MediationViewBinder.Builder(R.layout.item_ad_single_image)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.image_view)
                    .iconImageId(R.id.icon_image)
                    .build();
        }

        private void onRemoveClick(int position, View view) {
            VideoListAdapter.this.removeAdItem(getAdapterPosition());
        }

        public void bind(Video item, int position) {
            Logger.info("AdFeed", " -> SmallAdViewHolder");
            if (item.getTtFeedAd() != null) {
                bindTtAdData(this, item.getTtFeedAd(), binder, position);
                List<TTImage> imageList = item.getTtFeedAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null) {
                        Glide.with(activity).load(image.getImageUrl()).into(mainImage);
                    }
                }
            } else if (item.getGdtFeedAd() != null) {
                NativeUnifiedADData gdtFeedAd = item.getGdtFeedAd();
                Glide.with(activity).load(gdtFeedAd.getImgUrl()).into(iconImage);
                titleView.setText(gdtFeedAd.getTitle());
                descView.setText(gdtFeedAd.getDesc());
                List<View> clickViews = new ArrayList<View>();
                clickViews.add(itemView.findViewById(R.id.tv_ad_action));
                NativeAdContainer container = (NativeAdContainer) itemView.findViewById(R.id.native_ad_container);
                gdtFeedAd.bindAdToView(activity, container, null, clickViews);
                actionView.setOnClickListener((v) -> {
                    this.onRemoveClick(position, v);
                });
                logAdShow("", EnumAdType.广点通.name());
            }
        }
    }

    /**
     * Ad row for type 5, TTFeedAd only. The action view is forced visible before the shared bind,
     * and any error is printed.
     */
    private class VerticalAdViewHolder extends AdViewHolder {
        private ImageView mainImage;

        public VerticalAdViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_listitem_title);
            this.descView = itemView.findViewById(R.id.tv_listitem_desc);
            this.mainImage = itemView.findViewById(R.id.image_view);
            this.actionView = itemView.findViewById(R.id.action_view);
            this.binder = new MediationViewBinder.Builder(R.layout.item_vertical_ad)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.image_view)
                    .build();
        }

        public void bind(Video item, int position) {
            try {
                Logger.info("AdFeed", " -> VerticalAdViewHolder");
                if (item != null && item.getTtFeedAd() != null) {
                    actionView.setVisibility(View.VISIBLE);
                    bindTtAdData(this, item.getTtFeedAd(), binder, position);
                    final List<TTImage> imageList = item.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            GlideLoader.loadImage(mainImage, image.getImageUrl());
                        }
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Ad row for types 3, 4 and 8, and the only holder that binds all three ad kinds. For
     * NativeUnifiedADData and KsNativeAd, the close control calls removeAdItem directly and logs
     * no close event. The TTFeedAd path instead goes through bindDislikeAction.
     */
    private class LargeAdViewHolder extends AdViewHolder {
        private ImageView mainImage;

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_listitem_title);
            this.descView = itemView.findViewById(R.id.tv_listitem_desc);
            this.mainImage = itemView.findViewById(R.id.image_view);
            this.actionView = itemView.findViewById(R.id.action_view);
            this.binder = new MediationViewBinder.Builder(R.layout.item_ad_mixed)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.image_view)
                    .build();
        }

        /**
         * Both removal handlers act the same way: they use getAdapterPosition, not the position
         * captured at bind.
         */
        private void onRemoveGdtClick(int position, View view) {
            VideoListAdapter.this.removeAdItem(getAdapterPosition());
        }

        private void onRemoveKsClick(int position, View view) {
            VideoListAdapter.this.removeAdItem(getAdapterPosition());
        }

        public void bind(Video item, int position) {
            try {
                Logger.info("AdFeed", " -> LargeAdViewHolder");
                if (item != null) {
                    if (item.getTtFeedAd() != null) {
                        bindTtAdData(this, item.getTtFeedAd(), binder, position);
                        List<TTImage> imageList = item.getTtFeedAd().getImageList();
                        if (imageList != null && !imageList.isEmpty()) {
                            TTImage image = imageList.get(0);
                            if (image != null) {
                                GlideLoader.loadImage(mainImage, image.getImageUrl());
                            }
                        }
                    } else if (item.getGdtFeedAd() != null) {
                        NativeUnifiedADData gdtFeedAd = item.getGdtFeedAd();
                        GlideLoader.loadImage(this.mainImage, gdtFeedAd.getImgUrl());
                        titleView.setText(gdtFeedAd.getTitle());
                        descView.setText(gdtFeedAd.getDesc());
                        List<View> clickViews = new ArrayList<View>();
                        clickViews.add(itemView.findViewById(R.id.tv_ad_action));
                        NativeAdContainer container = (NativeAdContainer) itemView.findViewById(R.id.native_ad_container);
                        gdtFeedAd.bindAdToView(activity, container, null, clickViews);
                        logAdShow("", EnumAdType.广点通.name());
                        actionView.setOnClickListener((v) -> {
                            onRemoveGdtClick(position, v);
                        });
                    } else if (item.getKsFeedAd() != null) {
                        bindKsAdData(this, item.getKsFeedAd(), position);
                        actionView.setOnClickListener((v) -> {
                            onRemoveKsClick(position, v);
                        });
                        List<KsImage> imageList = item.getKsFeedAd().getImageList();
                        if (imageList != null && !imageList.isEmpty()) {
                            KsImage image = imageList.get(0);
                            if (image != null) {
                                GlideLoader.loadImage(mainImage, image.getImageUrl());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ad row for type 12 (image modes 15, 5 and 166). The ad's own view is placed in the media
     * container, and the texts and close control come from the shared bind.
     */
    private class TtAdViewHolder extends AdViewHolder {
        FrameLayout mediaContainer;

        public TtAdViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_listitem_title);
            this.descView = itemView.findViewById(R.id.tv_listitem_desc);
            this.actionView = itemView.findViewById(R.id.action_view);
            this.mediaContainer = itemView.findViewById(R.id.media_container);
            this.binder = new MediationViewBinder.Builder(R.layout.item_video_ad)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.media_container)
                    .build();
        }

        public void bind(Video item, int position) {
            try {
                Logger.info("AdFeed", " -> VideoAdViewHolder");
                if (item.getTtFeedAd() != null) {
                    actionView.setVisibility(View.VISIBLE);
                    bindTtAdData(this, item.getTtFeedAd(), binder, position);
                    View view = item.getTtFeedAd().getAdView();
                    if (view != null) {
                        // Only attach the ad view when it is not attached elsewhere yet
                        if (view.getParent() == null) {
                            Logger.info("AdFeed", " -> removeAllViews");
                            // The container is emptied first so it holds only this ad's view. If
                            // the view already has a parent, nothing is moved and the container
                            // keeps its earlier content.
                            this.mediaContainer.removeAllViews();
                            this.mediaContainer.addView(view);
                        }
                        Logger.info("AdFeed", " -> addView");

                    }
                }
            } catch (Exception ex) {
                // Exceptions are logged with their message and printed, and the row stays as far
                // as binding got.
                Logger.info("AdFeed", " VideoAdViewHolder -> ex : " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }
}
