/*
 * Feeds a RecyclerView with Video rows that mix plain content and feed ads from the TT, GDT and KS
 * SDKs. getItemViewType picks a numeric view type for each Video: rank rows first, then the
 * adapter's listType for content, then the ad SDK and its image or pattern mode.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts by that same type
 * and calls the holder's bindVideo. Ad holders share bindTTData and bindKsData for SDK
 * registration, close handling and show, click and close reports. The videos list is the shared
 * state; setNewData, insertData and removeAdItem change it and issue the matching notify call
 * themselves.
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
import com.android.xiu.widget.model.req.PayFlowLogReq;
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

import app.logging.LogReporter;

import ads.AdConfigManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.FrescoLoader;
import app.util2.GlideLoader;
import app.util2.StringUtils;
import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.DateTimeUtils;
import app.util2.StorageDirs;

/**
 * Uses the raw RecyclerView.Adapter type, so every holder arrives as RecyclerView.ViewHolder and
 * onBindViewHolder must cast by view type.
 */
public class VideoListNewAdapter extends RecyclerView.Adapter {

  /**
   * Rows shown by the adapter; while null, getItemCount reports 0. setNewData keeps the caller's
   * list reference, so later changes made through that reference reach this adapter without any
   * notify call.
   */
  private List<Video> videos;
  private Activity activity;
  /**
   * Row click callback; when set, every holder gets a click handler at creation, and the video,
   * local, hot-search and funny holders replace it with their own at bind time.
   */
  private ItemClickListener onItemClickListener;
  private LayoutInflater inflater;
  /**
   * Chooses the content holder for rows that carry no ad and no positive rankId: 17, 15, 6, 10 and
   * 11 get their own holders, any other value the plain VideoViewHolder.
   */
  private int listType;

  /**
   * Shared by every TT download listener this adapter creates; onDownloadPaused uses it to
   * suppress repeated toasts.
   */
  private long lastPausedBytes = 0;
  /**
   * When true, VideoViewHolder and LocalVideoViewHolder show a checkbox whose state comes from
   * selectionCallback.
   */
  private boolean editMode;
  /**
   * Asked for a row's checked state through canDelete and told of checkbox taps through canSelect;
   * while null, both steps are skipped.
   */
  private HistoryVideoFragment.VideoActionListener selectionCallback;
  /**
   * Compared with the 草稿箱 tab value to decide whether VideoViewHolder shows a timestamp title.
   */
  private int tabType;

  private ItemActionListener itemActionListener;

  /**
   * Latest TT download listener for each ad holder. A rebind replaces the entry, so listeners from
   * earlier binds fail their isActive check and return early; weak keys let discarded holders be
   * collected.
   */
  private Map<BaseAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

  /**
   * The inflater comes from the activity, so item views are inflated with that activity as their
   * context.
   */
  public VideoListNewAdapter(Activity activity, int listType) {
    this.activity = activity;
    this.listType = listType;
    this.inflater = LayoutInflater.from(activity);
  }

  @Override
  public int getItemCount() {
    if (videos != null) {
      return videos.size();
    }
    return 0;
  }

  /**
   * Checks run in order. A row with no ad gets rank type 13 when rankId is positive, else its
   * listType holder or 0. Among ads, a TT ad wins over a GDT ad, which wins over a KS ad: a row
   * holding both a TT ad in mode 3 and a GDT ad returns 3 and is bound as a TT large ad. A null
   * row falls through to 0, and VideoViewHolder returns early for it.
   */
  @Override public int getItemViewType(int position) {
    if (videos != null) {
      Video video = videos.get(position);
      if (video != null && video.getTtFeedAd() == null && video.getGdtFeedAd() == null && video.getKsFeedAd() == null) {
        // Rank rows win over every listType, so a positive rankId always gives the rank card.
        if(video.getRankId()>0){
          return 13;
        }
        if(listType == 17) {
          return 17;
        }
        if(listType == 15) {
          return 15;
        }
        if(listType == 6) {
          return 6;
        }
        if (listType == 10) {
          return 10;
        }
        if (listType == 11) {
          return 11;
        }
        return 0;
      } else if (video != null && video.getTtFeedAd() != null) {
        // 穿山甲广告
        if (video.getTtFeedAd().getImageMode() == 2) {
          // Mode 2 uses the small layout; below, mode 3 maps to the large type 3, mode 4 to the
          // group type 1, mode 16 to the vertical type 5, and 15, 5 or 166 to the video type 12.
          // Any other TT mode gets 0.
          return 2;
        } else if (video.getTtFeedAd().getImageMode() == 3) {
          return 3;
        } else if (video.getTtFeedAd().getImageMode() == 4) {
          return 1;
        } else if (video.getTtFeedAd().getImageMode() == 16) {
          return 5;
        } else if (video.getTtFeedAd().getImageMode() == 15 || video.getTtFeedAd().getImageMode() == 5
            || video.getTtFeedAd().getImageMode() == 166) {
          return 12;
        }
        return 0;
      } else if (video != null && video.getGdtFeedAd() != null) {
        // 广点通广告
        if (video.getGdtFeedAd().getAdPatternType() == 4) {
          // Pattern 4 uses the item_small_ad layout (type 7), 1 the item_large_ad layout (type 8)
          // and 3 the item_group_ad layout (type 9); other patterns get 0.
          return 7;
        } else if (video.getGdtFeedAd().getAdPatternType() == 1) {
          return 8;
        } else if (video.getGdtFeedAd().getAdPatternType() == 3) {
          return 9;
        }
        return 0;
      } else if (video != null && video.getKsFeedAd() != null) {
        // Every KS ad uses type 4, the large holder with the KS layout.
        return 4;
      } else {
        return 0;
      }
    }
    // With no list yet, the base adapter's default type is returned; getItemCount is 0 then, so no
    // row is bound.
    return super.getItemViewType(position);
  }

  /**
   * 瀑布流Holder
   */
  public class WaterFallVideoHolder extends BaseRecViewHolder {

    @BindView(R.id.iv_category_icon) SimpleDraweeView mIvCategoryIcon;
    @BindView(R.id.iv_hot) ImageView mIvHot;
    @BindView(R.id.iv_dynamic) ImageView mIvDynamic;
    @BindView(R.id.iv_high_res) ImageView mIvHighRes;
    @BindView(R.id.tv_collections) TextView mTvCollections;
    @BindView(R.id.constraint_layout) RelativeLayout constraintLayout;

    public View rootView;

    public WaterFallVideoHolder(View itemView) {
      super(itemView);
      rootView = itemView;
      ButterKnife.bind(this, itemView);
    }

    /**
     * Sets the badges, sizes the image, then loads the cover. Only one of the HD and dynamic
     * badges shows: HD wins, and the dynamic badge is also hidden for 图片-type rows. Any exception
     * is printed and swallowed, leaving the row partly bound.
     */
    public void bindVideo(Video video, int position) {
      if (video != null) {
        try {
          // The hot badge shows for the hotspot flag or for any positive hotspot id.
          mIvHot.setVisibility(video.isHotspot() || video.getHotspotId() > 0 ? View.VISIBLE : View.GONE);
          if (video.isHasHdRes()) {
            mIvHighRes.setVisibility(View.VISIBLE);
            mIvDynamic.setVisibility(View.GONE);
          } else {
            mIvHighRes.setVisibility(View.GONE);
            mIvDynamic.setVisibility(video.getType() == EnumCollectQueryType.图片.getValue() ? View.GONE : View.VISIBLE);
          }

          // The image's layout params come from VideoWallpaperHelper, built from the row's show
          // type and the container's layout-param width and height, not its measured size.
          ViewGroup.LayoutParams rootLayoutParams = constraintLayout.getLayoutParams();
          ViewGroup.LayoutParams layoutParams =
              VideoWallpaperHelper.createModeLayoutParams(video.getShowType(), rootLayoutParams.width,
                  rootLayoutParams.height);
          mIvCategoryIcon.setLayoutParams(layoutParams);

          String videoUrl = video.getVideoUrl();
          // A path containing storage/emulated/0/ that exists on disk is decoded locally. Glide
          // takes the frame at 500000 microseconds (half a second) and prefers RGB_565, two bytes
          // per pixel instead of four. Otherwise Fresco loads coverStand, or cover when coverStand
          // is blank.
          if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("storage/emulated/0/")
              && new File(videoUrl).exists()) {
            // 本地图片视频显示
            Glide.with(GlobalApp.getContext())
                .load(Uri.fromFile(new File(videoUrl)))
                .apply(new RequestOptions().frame(500000).format(DecodeFormat.PREFER_RGB_565))
                .into(mIvCategoryIcon);

          } else if (StringUtils.isNotBlank(video.getCoverStand())) {
            // 动画截图动态表情缩略图或视频封面
            FrescoLoader.loadStaticUrl(mIvCategoryIcon, video.getCoverStand());
          } else {
            // 兜底
            FrescoLoader.loadStaticUrl(mIvCategoryIcon, video.getCover());
          }

          // Multi-image rows show the image count, e.g. an image count of 6 shows "6"; otherwise
          // the label is hidden, so a recycled row does not keep an old count.
          if (video.isMulit()) {
            mTvCollections.setVisibility(View.VISIBLE);
            mTvCollections.setText(video.getImageNum() + "");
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
   * Card for plain content rows (type 0). Rows whose id is -9999 swap the normal card for a
   * separate draft card.
   */
  public class VideoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.thumbnail) SimpleDraweeView ivVideoCover;
    @BindView(R.id.iv_draft_cover) ImageView ivDraftCover;
    @BindView(R.id.iv_dynamic) ImageView mIvDynamic;
    @BindView(R.id.tv_draft_count) TextView tvDraftCount;
    @BindView(R.id.cv_draft) CardView cvDraft;
    @BindView(R.id.card_view) CardView cardView;
    @BindView(R.id.tv_video_title) TextView tvVideoTitle;
    @BindView(R.id.checkbox) CheckBox checkBox;
    public View rootView;

    public VideoViewHolder(final View itemView) {
      super(itemView);
      this.rootView = itemView;
      ButterKnife.bind(this, itemView);
    }

    /**
     * Forwards a draft-card tap to the adapter's listener with the bind-time position; bindVideo
     * installs it only when that listener is set.
     */
    private void onDraftClick(final Video video,final int position, final View view) {
      getOnItemClickListener().onItemClick(VideoListNewAdapter.this, view, video, position);
    }

    private void onVideoClick(final Video video,final int position, final View view) {
      getOnItemClickListener().onItemClick(VideoListNewAdapter.this, view, video, position);
    }

    /**
     * Lets selectionCallback toggle the row's selection; the box's checked state is refreshed from
     * canDelete on the next bind.
     */
    private void onCheckClick(final Video video, final View view) {
      if (selectionCallback != null) {
        selectionCallback.canSelect(video);
      }
    }

    /**
     * Two layouts share this holder. Rows with id -9999 show the draft card and its count; all
     * others show the normal card with its cover, title, dynamic badge and edit checkbox. Both
     * cards' visibility is set on every bind because a recycled holder may switch between the two
     * kinds.
     */
    public void bindVideo(final Video video, final int position) {
      if (video == null) {
        return;
      }
      if (video.getId() == -9999) {
        cardView.setVisibility(View.GONE);
        cvDraft.setVisibility(View.VISIBLE);
        // The count text comes from getDuration, e.g. a duration of 3 shows "3个视频".
        tvDraftCount.setText(video.getDuration() + "个视频");

        String videoUrl = video.getVideoUrl();
        // 本地图片视频显示
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("storage/emulated/0/")
            && new File(videoUrl).exists()) {
          // Files ending in these four names skip both the disk and the memory cache, so Glide
          // re-reads the file rather than returning an image cached under the same path. Other
          // local files use the half-second frame, center-cropped.
          if (videoUrl.endsWith("weChatSkin.mp4") || videoUrl.endsWith("lockScreen.mp4")
              || videoUrl.endsWith("qqSkin.mp4") || videoUrl.endsWith("wallpaper.mp4")) {
            Glide.with(GlobalApp.getContext())
                .load(videoUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true))
                .into(ivDraftCover);
          } else {
            Glide.with(GlobalApp.getContext())
                .setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop())
                .load(Uri.fromFile(new File(videoUrl)))
                .into(ivDraftCover);
          }
        } else if (!TextUtils.isEmpty(video.getCover())) {
          // Without a usable local file the draft cover falls back to the remote cover; with
          // neither, the ImageView keeps whatever it last showed.
          Glide.with(GlobalApp.getContext()).load(video.getCover()).into(ivDraftCover);
        }
        // Replaces the click handler set in onCreateViewHolder, so taps report the bind-time
        // position instead of the tap-time one.
        if (getOnItemClickListener() != null) {
          itemView.setOnClickListener(view -> onDraftClick(video, position, view));
        }
      } else {
        cardView.setVisibility(View.VISIBLE);
        cvDraft.setVisibility(View.GONE);

        String videoUrl = video.getVideoUrl();

        // Rows from the local-source tabs, and any path containing /storage/emulated/0/, are
        // treated as device files and decoded by Glide at the half-second frame.
        if (!TextUtils.isEmpty(videoUrl) && (video.getSource() == EnumTabType.本地视频.getValue() || video.getSource() == EnumTabType.我设置的来电秀.getValue() || video.getSource() == EnumTabType.锁屏.getValue() || video.getSource() == EnumTabType.壁纸.getValue()
              || video.getSource() == EnumTabType.创作.getValue() || videoUrl.contains("/storage/emulated/0/"))) {
          // Inside the app's video root, a missing file is retried with the .mp4 suffix toggled.
          // If root/abc is missing but root/abc.mp4 exists, the latter is loaded; if root/abc.mp4
          // is missing but root/abc exists, root/abc is loaded. If neither exists, the original
          // path is passed on.
          if (videoUrl.startsWith(StorageDirs.getVideoRootDir(activity))) {
            if (!new File(videoUrl).exists()) {
              if (!videoUrl.endsWith(".mp4") && new File(videoUrl + ".mp4").exists()) {
                videoUrl = videoUrl + ".mp4";
              } else if (videoUrl.endsWith(".mp4")
                  && new File(videoUrl.substring(0, videoUrl.lastIndexOf("."))).exists()) {
                videoUrl = videoUrl.substring(0, videoUrl.lastIndexOf("."));
              }
            }
          }

          Glide.with(GlobalApp.getContext())
              .setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop())
              .load(Uri.fromFile(new File(videoUrl)))
              .into(ivVideoCover);
        } else if (StringUtils.isNotBlank(video.getCoverStand())) {
          // 动画截图动态表情缩略图或视频封面
          FrescoLoader.loadStaticUrl(ivVideoCover, video.getCoverStand());
        } else if (!TextUtils.isEmpty(video.getCover())) {
          FrescoLoader.loadStaticUrl(ivVideoCover, video.getCover());
        } else if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("storage/emulated/0/")
            && new File(videoUrl).exists()) {
          Glide.with(GlobalApp.getContext())
              .setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop())
              .load(Uri.fromFile(new File(videoUrl)))
              .into(ivVideoCover);
        } else if (!TextUtils.isEmpty(videoUrl)) {
          // Last resort: Glide extracts a frame from the URL string itself. With no URL at all
          // nothing is loaded, and a recycled row keeps its previous cover.
          Glide.with(GlobalApp.getContext()).setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop()).load(videoUrl).into(ivVideoCover);
        }

        // Writes the holder's layout position into the Video; the click handler below still passes
        // the bind-time position.
        video.setPosition(getLayoutPosition());
        if (getOnItemClickListener() != null) {
          itemView.setOnClickListener(view -> onVideoClick(video, position, view));
        }

        // Rows whose source is 我设置的来电秀 show the contact name. The 草稿箱 tab and the 我的设置历史 source
        // show getTime formatted as MM-dd HH:mm. Any other row hides the title.
        if (video.getSource() == EnumTabType.我设置的来电秀.getValue()) {
          tvVideoTitle.setVisibility(View.VISIBLE);
          tvVideoTitle.setText(video.getContactName());
        } else {
          if (tabType == EnumTabType.草稿箱.getValue() || video.getSource() == EnumTabType.我的设置历史.getValue()) {
            long date = video.getTime();
            tvVideoTitle.setVisibility(View.VISIBLE);
            tvVideoTitle.setText(DateTimeUtils.formatMillis(date, "MM-dd HH:mm"));
          } else {
            tvVideoTitle.setVisibility(View.GONE);
          }
        }
        // 图片-type rows hide the dynamic badge; every other type shows it.
        mIvDynamic.setVisibility(video.getType() == EnumCollectQueryType.图片.getValue() ? View.GONE : View.VISIBLE);
        // In edit mode the box reflects canDelete and taps go to canSelect; outside it the box is
        // unchecked and hidden, so a recycled row never carries a stale check.
        if (editMode) {
          checkBox.setVisibility(View.VISIBLE);
          if (selectionCallback != null) {
            checkBox.setChecked(selectionCallback.canDelete(video));
          }
          checkBox.setOnClickListener(view -> onCheckClick(video, view));
        } else {
          checkBox.setChecked(false);
          checkBox.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Hosts a TT ad's own rendered view inside media_container; used for view type 12.
   */
  private class VideoAdViewHolder extends BaseAdViewHolder {
    FrameLayout adContainer;

    public VideoAdViewHolder(View view) {
      super(view);

      titleView = view.findViewById(R.id.tv_listitem_title);
      descView = view.findViewById(R.id.tv_listitem_desc);
      containerLayout = view.findViewById(R.id.action_view);
      // The binder built below uses the same ids as this layout, so the mediation SDK can find the
      // title, description and media container.
      adContainer = view.findViewById(R.id.media_container);

      // 注册广告元素
      mediationBinder = new MediationViewBinder.Builder(R.layout.item_video_list_new_ad_video)
        .titleId(R.id.tv_listitem_title)
        .descriptionTextId(R.id.tv_listitem_desc)
        .mediaViewIdId(R.id.media_container)
        .build();
    }


    /**
     * Only TT ads are handled; rows carrying another SDK's ad are left as they are. Exceptions are
     * logged under the adfeed tag and swallowed.
     */
    public void bindVideo(Video video, int position) {
      try {
        Logger.info("adfeed"," -> VideoAdViewHolder");
        if (video.getTtFeedAd() != null) {
          containerLayout.setVisibility(View.VISIBLE);

          bindTTData(this, video.getTtFeedAd(), mediationBinder, position);

          View adView = video.getTtFeedAd().getAdView();
          if (adView != null) {
            // The ad view is attached only while it has no parent, because adding a view that
            // already has one throws IllegalStateException; a view still held by another container
            // is left there.
            if (adView.getParent()==null) {
              Logger.info("adfeed"," -> removeAllViews");
              adContainer.removeAllViews();
              adContainer.addView(adView);
            }
            Logger.info("adfeed"," -> addView");
          }
        }
      }catch (Exception e){
        Logger.info("adfeed"," VideoAdViewHolder -> ex : "+e.getMessage());
        e.printStackTrace();
      }
    }
  }

  /**
   * 三图组广告
   */
  private class GroupAdViewHolder extends BaseAdViewHolder {
    /**
     * Three image slots for group ads, plus an icon slot used only on the GDT path.
     */
    private ImageView groupImage1;
    private ImageView groupImage2;
    private ImageView groupImage3;
    private ImageView iconView;

    public GroupAdViewHolder(View view) {
      super(view);
      titleView = view.findViewById(R.id.tv_listitem_title);
      descView = view.findViewById(R.id.tv_listitem_desc);
      groupImage1 = view.findViewById(R.id.group_image1);
      groupImage2 = view.findViewById(R.id.group_image2);
      groupImage3 = view.findViewById(R.id.group_image3);
      iconView = view.findViewById(R.id.icon_image);
      containerLayout = view.findViewById(R.id.action_view);

      // 注册广告元素
      mediationBinder = new MediationViewBinder.Builder(R.layout.item_video_list_new)
        .titleId(R.id.tv_listitem_title)
        .descriptionTextId(R.id.tv_listitem_desc)
        .mainImageId(R.id.group_image1)
        .groupImage1Id(R.id.group_image1)
        .groupImage2Id(R.id.group_image2)
        .groupImage3Id(R.id.group_image3)
        .build();
    }

    /**
     * Uses getAdapterPosition instead of the captured position because earlier removals shift
     * rows: a row bound at 8 sits at 7 once one row above it has been removed.
     */
    private void onRemoveClick(final int position, final View v) {
      removeAdItem(getAdapterPosition());
    }

    /**
     * TT ads are registered through bindTTData and fill the slots from the SDK's image list. GDT
     * ads fill slots from their URL list, bind the SDK to native_ad_container with tv_ad_action as
     * the click view, and report a show with an empty ECPM on each bind.
     */
    public void bindVideo(Video video, int position) {
      Logger.info("adfeed"," -> GroupAdViewHolder");

      if (video.getTtFeedAd() != null) {
        bindTTData(this, video.getTtFeedAd(), mediationBinder, position);
        // 图组
        List<TTImage> images = video.getTtFeedAd().getImageList();
        // With fewer than three TT images none is loaded, and each one must also pass isValid.
        if (images != null && images.size() >= 3) {
          TTImage image1 = images.get(0);
          TTImage image2 = images.get(1);
          TTImage image3 = images.get(2);
          if (image1 != null && image1.isValid()) {
            Glide.with(activity)
              .load(image1.getImageUrl())
              .into(groupImage1);
          }
          if (image2 != null && image2.isValid()) {
            Glide.with(activity)
              .load(image2.getImageUrl())
              .into(groupImage2);
          }
          if (image3 != null && image3.isValid()) {
            Glide.with(activity)
              .load(image3.getImageUrl())
              .into(groupImage3);
          }
        }
      } else if (video.getGdtFeedAd() != null) {
        // 图组
        NativeUnifiedADData ad2 = video.getGdtFeedAd();
        List<String> images = ad2.getImgList();
        // Each slot checks the list size separately, so two URLs fill the first two slots and
        // leave the third untouched.
        if (images.size() > 0 && !TextUtils.isEmpty(images.get(0))) {
          Glide.with(activity)
            .load(images.get(0))
            .into(groupImage1);
        }
        if (images.size() > 1 && !TextUtils.isEmpty(images.get(1))) {
          Glide.with(activity)
            .load(images.get(1))
            .into(groupImage2);
        }
        if (images.size() > 2 && !TextUtils.isEmpty(images.get(2))) {
          Glide.with(activity)
            .load(images.get(2))
            .into(groupImage3);
        }

        Glide.with(activity).load(ad2.getIconUrl()).into(iconView);
        titleView.setText(ad2.getTitle());
        descView.setText(ad2.getDesc());
        List<View> clickViews = new ArrayList<>();
        clickViews.add(itemView.findViewById(R.id.tv_ad_action));
        ad2.bindAdToView(activity,
          itemView.findViewById(R.id.native_ad_container), null, clickViews);
        // The close control removes the row at its position at click time.
        containerLayout.setOnClickListener(view -> onRemoveClick(position, view));
        reportAdShow("", EnumAdType.广点通.name());
      }
    }
  }

  /**
   * Small-image ad row, used for TT mode 2 and GDT pattern 4, each with its own layout.
   */
  private class SmallAdViewHolder extends BaseAdViewHolder {

    private ImageView imageView;
    private ImageView iconView;

    public SmallAdViewHolder(View view) {
      super(view);
      titleView = view.findViewById(R.id.tv_listitem_title);
      descView = view.findViewById(R.id.tv_listitem_desc);
      // 图片
      imageView = view.findViewById(R.id.image_view);
      iconView = view.findViewById(R.id.icon_image);
      containerLayout = view.findViewById(R.id.action_view);

      // 注册广告元素
      mediationBinder = new MediationViewBinder.Builder(R.layout.item_video_list_new_ad_small)
        .titleId(R.id.tv_listitem_title)
        .descriptionTextId(R.id.tv_listitem_desc)
        .mainImageId(R.id.image_view)
        .iconImageId(R.id.icon_image)
        .build();
    }

    /**
     * Finds the row by its adapter position at tap time; a holder no longer in the list yields -1,
     * and removeAdItem swallows the resulting index error.
     */
    private void onRemoveClick(final int position, final View v) {
      removeAdItem(getAdapterPosition());
    }

    /**
     * TT ads load their first image into image_view. GDT ads load getImgUrl into icon_image, set
     * the texts, bind tv_ad_action as the SDK click view and report a show with an empty ECPM.
     */
    public void bindVideo(Video video, int position) {
      Logger.info("adfeed"," -> SmallAdViewHolder");
      if (video.getTtFeedAd() != null) {
        bindTTData(this, video.getTtFeedAd(), mediationBinder, position);
        List<TTImage> images = video.getTtFeedAd().getImageList();
        if (images != null && !images.isEmpty()) {
          TTImage image = images.get(0);
          if (image != null) {
            Glide.with(activity)
              .load(image.getImageUrl())
              .into(imageView);
          }
        }
      } else if (video.getGdtFeedAd() != null) {
        NativeUnifiedADData ad2 = video.getGdtFeedAd();
        Glide.with(activity).load(ad2.getImgUrl()).into(iconView);

        titleView.setText(ad2.getTitle());
        descView.setText(ad2.getDesc());
        List<View> clickViews = new ArrayList<>();
        clickViews.add(itemView.findViewById(R.id.tv_ad_action));
        ad2.bindAdToView(activity,
          itemView.findViewById(R.id.native_ad_container), null, clickViews);
        containerLayout.setOnClickListener(view -> onRemoveClick(position, view));
        reportAdShow("", EnumAdType.广点通.name());
      }
    }
  }

  /**
   * Vertical-image TT ad row for view type 5.
   */
  private class VerticalAdViewHolder extends BaseAdViewHolder {

    private ImageView imageView;

    public VerticalAdViewHolder(View view) {
      super(view);
      titleView = view.findViewById(R.id.tv_listitem_title);
      descView = view.findViewById(R.id.tv_listitem_desc);
      // 图片
      imageView = view.findViewById(R.id.image_view);

      containerLayout = view.findViewById(R.id.action_view);
      // 注册广告元素
      mediationBinder = new MediationViewBinder.Builder(R.layout.item_video_list_new_ad_vertical)
        .titleId(R.id.tv_listitem_title)
        .descriptionTextId(R.id.tv_listitem_desc)
        .mainImageId(R.id.image_view)
        .build();
    }

    /**
     * Only TT ads are bound; any Throwable, errors included, is printed and swallowed.
     */
    public void bindVideo(Video video, int position) {
      try {
        Logger.info("adfeed"," -> VerticalAdViewHolder");

        if (video != null) {
          if (video.getTtFeedAd() != null) {
            containerLayout.setVisibility(View.VISIBLE);

            bindTTData(this, video.getTtFeedAd(), mediationBinder, position);
            List<TTImage> images = video.getTtFeedAd().getImageList();
            if (images != null && !images.isEmpty()) {
              TTImage image = images.get(0);
              if (image != null) {
                GlideLoader.loadImage(imageView, image.getImageUrl());
              }
            }
          }
        }
      }catch (Throwable e){
        e.printStackTrace();
      }
    }
  }

  /**
   * Large-image ad row shared by view types 3 (TT), 4 (KS) and 8 (GDT); each type inflates a
   * different layout, but the same ids are looked up.
   */
  private class LargeAdViewHolder extends BaseAdViewHolder {
    private ImageView imageView;

    public LargeAdViewHolder(View view) {
      super(view);
      titleView = view.findViewById(R.id.tv_listitem_title);
      descView = view.findViewById(R.id.tv_listitem_desc);
      // 图片
      imageView = view.findViewById(R.id.image_view);

      containerLayout = view.findViewById(R.id.action_view);
      // 注册广告元素
      mediationBinder = new MediationViewBinder.Builder(R.layout.item_video_list_new_ad_large)
        .titleId(R.id.tv_listitem_title)
        .descriptionTextId(R.id.tv_listitem_desc)
        .mainImageId(R.id.image_view)
        .build();
    }

    /**
     * Both close handlers remove the row found by the adapter position at tap time.
     */
    private void onGdtClick(final int position, final View v) {
      removeAdItem(getAdapterPosition());
    }

    private void onKsClick(final int position, final View v) {
      removeAdItem(getAdapterPosition());
    }

    /**
     * Dispatches on the row's ad SDK in TT, GDT, KS order. The first image of a TT or KS ad, or
     * getImgUrl for GDT, goes into image_view through GlideLoader. Exceptions are printed and
     * swallowed.
     */
    public void bindVideo(Video video, int position) {
      try {
        Logger.info("adfeed"," -> LargeAdViewHolder");

        if (video != null) {
          if (video.getTtFeedAd() != null) {
            bindTTData(LargeAdViewHolder.this, video.getTtFeedAd(), mediationBinder, position);
            List<TTImage> images = video.getTtFeedAd().getImageList();
            if (images != null && !images.isEmpty()) {
              TTImage image = images.get(0);
              if (image != null) {
                GlideLoader.loadImage(imageView, image.getImageUrl());
              }
            }
          } else if (video.getGdtFeedAd() != null) {
            NativeUnifiedADData ad2 = video.getGdtFeedAd();
            GlideLoader.loadImage(imageView, ad2.getImgUrl());
            titleView.setText(ad2.getTitle());
            descView.setText(ad2.getDesc());
            List<View> clickViews = new ArrayList<>();
            clickViews.add(itemView.findViewById(R.id.tv_ad_action));
            ad2.bindAdToView(activity,
                itemView.findViewById(R.id.native_ad_container), null, clickViews);
            containerLayout.setOnClickListener(view -> onGdtClick(position, view));
            reportAdShow("", EnumAdType.广点通.name());
          } else if (video.getKsFeedAd() != null) {
            // For KS, the row is registered with the SDK first, then the close control removes the
            // row at its position at click time.
            bindKsData(LargeAdViewHolder.this, video.getKsFeedAd(), position);
            containerLayout.setOnClickListener(view -> onKsClick(position, view));
            List<KsImage> images = video.getKsFeedAd().getImageList();
            if (images != null && !images.isEmpty()) {
              KsImage image = images.get(0);
              if (image != null) {
                GlideLoader.loadImage(imageView, image.getImageUrl());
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
   * Common fields for ad rows, filled by each subclass constructor. Being static, it holds no
   * adapter reference; it is also the key type of downloadListeners.
   */
  private static class BaseAdViewHolder extends RecyclerView.ViewHolder {
    protected TextView titleView;
    protected TextView descView;
    /**
     * The close control; bindTTDislikeAction skips close handling when a layout lacks it.
     */
    protected LinearLayout containerLayout;
    /**
     * Maps this layout's ids for the TT mediation SDK; bindTTData passes it to
     * registerViewForInteraction.
     */
    protected MediationViewBinder mediationBinder = null;

    public BaseAdViewHolder(View view) {
      super(view);
    }
  }

  /**
   * Registers the whole item view as the KS click area, forwarding the SDK's click and show
   * callbacks to reportAdClick and reportAdShow, then sets the title and description.
   * Download-type ads also get a listener that writes progress into the description. The cast
   * requires the item view's context to be an Activity; the inflater is built from the adapter's
   * activity.
   */
  private void bindKsData(final BaseAdViewHolder holder, KsNativeAd ksAd, int position) {
    List<View> clickViews = new ArrayList<>();
    clickViews.add(holder.itemView);
    ksAd.registerViewForInteraction((Activity)holder.itemView.getContext(), (ViewGroup) holder.itemView,
        clickViews, new KsNativeAd.AdInteractionListener() {
          @Override public boolean handleDownloadDialog(
              DialogInterface.OnClickListener onClickListener) {

            return false;
          }

          @Override public void onDownloadTipsDialogDismiss() {

          }

          @Override public void onDownloadTipsDialogShow() {

          }

          @Override public void onAdClicked(View view, KsNativeAd ksAd) {
            reportAdClick(EnumAdType.快手.name());
          }
          @Override public void onAdShow(KsNativeAd ksAd) {
            reportAdShow("", EnumAdType.快手.name());
          }
        });

    holder.titleView.setText(ksAd.getInteractionType() == 1 ? ksAd.getAppName() : ksAd.getProductName());
    holder.descView.setText(ksAd.getAdDescription());
    if (ksAd.getInteractionType() == 4) {
      bindKsDownloadListener(holder.descView, ksAd);
    }
  }

  /**
   * Turns the description into a download status: the ad's action text while idle or after a
   * failure, fixed strings on start, finish and install, and the progress during a download, e.g.
   * progress 42 shows "42/100".
   */
  private void bindKsDownloadListener(final TextView textView, final KsNativeAd ksAd) {
    ksAd.setDownloadListener(new KsAppDownloadListener() {
      @Override public void onIdle() {
        textView.setText(ksAd.getActionDescription());
      }

      @Override public void onDownloadStarted() {
        textView.setText("开始下载");
      }

      @Override public void onProgressUpdate(int progress) {
        textView.setText(String.format("%s/100", progress));
      }

      @Override public void onDownloadFinished() {
        textView.setText("立即安装");
      }

      @Override public void onDownloadFailed() {
        textView.setText(ksAd.getActionDescription());
      }

      @Override public void onInstalled() {
        textView.setText("立即打开");
      }
    });
  }

  /**
   * Registers the row with the TT SDK and fills its texts. The whole item, the title and the
   * description count as click views, and the item view as the creative view. A fresh interaction
   * listener reports clicks and shows. Close handling and, for download ads, a download listener
   * are attached afterwards.
   */
  private void bindTTData(final BaseAdViewHolder holder, final TTFeedAd ad,
                          final MediationViewBinder mediationBinder, final int position) {
    Logger.info("adfeed"," -> bindTTData : "+holder);

    // 可以被点击的view, 也可以把convertView传进去
    List<View> clickViews = new ArrayList<>();
    clickViews.add(holder.itemView);
    clickViews.add(holder.titleView);
    clickViews.add(holder.descView);
    // 触发创意广告的view（点击下载或拨打电话）
    List<View> creativeViews = new ArrayList<>();
    creativeViews.add(holder.itemView);
    ad.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViews, creativeViews,
        null, getInteractionListener(), mediationBinder);
    holder.titleView.setText(ad.getTitle());
    holder.descView.setText(ad.getDescription());
    bindTTDislikeAction(holder, ad, position);
    // Only download ads get a download listener.
    if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
      bindTTDownloadListener(holder, ad);
    }
  }

  /**
   * Makes the close control show the SDK's dislike dialog when there is one, then remove the row
   * and report a close. The dialog is fetched once per bind, outside the click handler.
   */
  private void bindTTDislikeAction(final BaseAdViewHolder holder, final TTNativeAd ad,
                                   final int position) {
    if (holder.containerLayout == null) {
      return;
    }
    // 使用默认模板中默认dislike弹出样式
    final TTAdDislike mTTAdDislike = ad.getDislikeDialog(activity);

    holder.containerLayout.setOnClickListener(view -> {
      if (mTTAdDislike != null) {
        mTTAdDislike.showDislikeDialog();
      }
      // Removal happens at once, without waiting for an answer in the dialog, and uses the adapter
      // position at tap time.
      removeAdItem(holder.getAdapterPosition());
      // 关闭广告
      reportAdClose(EnumAdType.穿山甲.name());
    });
  }

  /**
   * Sets a listener on the ad and records it as the holder's current one. Each callback first
   * checks that it is still the recorded listener, so after the holder is rebound to another ad
   * the old listener's callbacks return early.
   */
  private void bindTTDownloadListener(final BaseAdViewHolder holder, final TTNativeAd ad) {
    TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
      private boolean isActive() {
        return downloadListeners.get(holder) == this;
      }

      @Override public void onIdle() {
        if (!isActive()) {
          return;
        }

      }

      @Override
      public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                   String appName) {
      }

      @Override
      public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                   String appName) {
        if (!isActive()) {
          return;
        }
        // Repeated pause reports at one byte count give a single toast. A pause at 1000 bytes
        // toasts, a second report at 1000 is ignored, and a later pause at 2000 toasts again. The
        // count is kept across all ads of the adapter, not per ad.
        if (currBytes == lastPausedBytes) {
          return;
        }
        lastPausedBytes = currBytes;
        ToastHelper.getInstance().showToastText("下载已暂停");
      }

      @Override
      public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                   String appName) {
        if (!isActive()) {
          return;
        }
      }

      @Override public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isActive()) {
          return;
        }
      }

      @Override public void onInstalled(String fileName, String appName) {
        if (!isActive()) {
          return;
        }
      }
    };
    ad.setDownloadListener(downloadListener);
    // The put replaces any earlier listener recorded for this holder.
    downloadListeners.put(holder, downloadListener);
  }

  /**
   * Builds a new TT interaction listener for each registration. Clicks report adv_click, creative
   * clicks are only logged, and shows report adv_show with the winning ECPM when the mediation
   * manager supplies one.
   */
  private TTNativeAd.AdInteractionListener getInteractionListener() {
    return new TTNativeAd.AdInteractionListener() {
      @Override public void onAdClicked(View view, TTNativeAd ad) {
        Logger.info("adfeed"," -> feed click");
        reportAdClick(EnumAdType.穿山甲.name());
      }

      @Override public void onAdCreativeClick(View view, TTNativeAd ad) {
        Logger.info("adfeed"," -> feed onAdCreativeClick");
      }

      @Override public void onAdShow(TTNativeAd ad) {
        Logger.info("adfeed"," -> feed onAdShow");
        // Stays empty when there is no mediation manager or no show ECPM, and the empty value is
        // what gets reported.
        String ecpm = "";
        // 调用getMediationManager()获取聚合Adn广告信息，再调用getShowEcpm()获取实时竞胜ECPM信息
        MediationBaseManager mediationBaseManager = ad.getMediationManager();
        if (mediationBaseManager != null) {
          MediationAdEcpmInfo showEcpm = mediationBaseManager.getShowEcpm();
          if (showEcpm != null) {
            ecpm = showEcpm.getEcpm();
            Logger.info("adfeed"," -> feed onAdShow -> ecpm : "+showEcpm.getEcpm());
            // A found ECPM is also saved as a report_ad_ecpm pay-flow entry before the show
            // report.
            LogReporter.getInstance()
                .savePayFlow(new PayFlowLogReq("report_ad_ecpm",showEcpm.getEcpm()));

          }
        }

        reportAdShow(ecpm, EnumAdType.穿山甲.name());
      }
    };
  }

  /**
   * 上报广告操作
   */
  private void reportAdShow(final String ecpm, final String adType) {
    // Sends an adv_show action for the video-image feed ad space. adType must be an EnumAdType
    // constant name: valueOf maps it back to the platform value and throws
    // IllegalArgumentException for any other string. The gromore flag is read from AdConfigManager
    // for the same space at report time.
    LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
        .buildProperties("ecpm", ecpm)
        .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
        .buildProperties("gromore",
            AdConfigManager.getInstance()
                .isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
        .buildProperties("adv_type", 4));
  }

  /**
   * Same properties as reportAdShow minus the ECPM, sent under the adv_close action.
   */
  private void reportAdClose(final String adType) {
    LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
        .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
        .buildProperties("gromore",
            AdConfigManager.getInstance()
                .isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
        .buildProperties("adv_type", 4));
  }

  /**
   * Same properties as reportAdClose, sent under adv_click; the TT and KS click callbacks are its
   * callers.
   */
  private void reportAdClick(final String adType) {
    LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
        .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
        .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
        .buildProperties("gromore",
            AdConfigManager.getInstance()
                .isUnionAdEnabled(EnumAdShowType.视频图片列表信息流.getValue()))
        .buildProperties("adv_type", 4));
  }

  /**
   * Returns the live list, not a copy; any change made through it needs a matching notify call on
   * this adapter.
   */
  public List<Video> getData() {
    return videos;
  }

  /**
   * Maps each view type from getItemViewType to a holder and layout. Several types share a holder
   * class with different layouts: 1 and 9 are group ads, 2 and 7 small ads, and 3, 4 and 8 large
   * ads. An unknown type falls back to the plain video card.
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
    RecyclerView.ViewHolder holder;
    switch (itemType) {
      case 0:
        holder = new VideoViewHolder(inflater.inflate(R.layout.item_video_list_new_video, viewGroup, false));
        break;
      case 1:
        holder = new GroupAdViewHolder(
            inflater.inflate(R.layout.item_video_list_new, viewGroup, false));
        break;
      case 2:
        holder = new SmallAdViewHolder(
            inflater.inflate(R.layout.item_video_list_new_ad_small, viewGroup, false));
        break;
      case 3:
        holder = new LargeAdViewHolder(
            inflater.inflate(R.layout.item_video_list_new_ad_large, viewGroup, false));
        break;
      case 4:
        holder = new LargeAdViewHolder(
            inflater.inflate(R.layout.item_video_list_new_ad_large_ks, viewGroup, false));
        break;
      case 5:
        holder = new VerticalAdViewHolder(
            inflater.inflate(R.layout.item_video_list_new_ad_vertical, viewGroup, false));
        break;
      case 6:
        holder = new WaterFallVideoHolder(
            inflater.inflate(R.layout.item_video_list_new_water_fall, viewGroup, false));
        break;
      case 7:
          holder = new SmallAdViewHolder(
              inflater.inflate(R.layout.item_small_ad, viewGroup, false));
        break;
      case 8:
        holder = new LargeAdViewHolder(
            inflater.inflate(R.layout.item_large_ad, viewGroup, false));
        break;
      case 9:
        holder = new GroupAdViewHolder(
            inflater.inflate(R.layout.item_group_ad, viewGroup, false));
        break;
      case 10:
        holder = new LocalVideoViewHolder(
            inflater.inflate(R.layout.layout_video_adapter2, viewGroup, false));
        break;
      case 11:
        holder = new WallpaperViewHolder(
            inflater.inflate(R.layout.item_wallpaper, viewGroup, false));
        break;
      case 12:
        holder =
            new VideoAdViewHolder(inflater.inflate(R.layout.item_video_list_new_ad_video, viewGroup, false));
        break;
      case 13:
        holder = new RankViewHolder(
            inflater.inflate(R.layout.item_rank, viewGroup, false));
        break;
      case 15:
        holder = new FunnyViewHolder(
                inflater.inflate(R.layout.item_funny, viewGroup, false));
        break;
      case 17:
        holder = new HotSearchViewHolder(
                inflater.inflate(R.layout.item_video_list_new_hot_search, viewGroup, false));
        break;
      default:
        holder = new VideoViewHolder(inflater.inflate(R.layout.item_video_list_new_video, viewGroup, false));
        break;
    }

    // Installed at creation, this handler looks the row up by layout position at tap time; holders
    // whose bindVideo sets its own click handler replace it.
    if (onItemClickListener != null) {
      holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(VideoListNewAdapter.this, v, getVideoAt(holder.getLayoutPosition()), holder.getLayoutPosition()));
    }

    return holder;
  }

  /**
   * Casts by the holder's own view type, which matches the class created in onCreateViewHolder,
   * and passes it the row at position; a type with no case is not bound.
   */
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    int itemViewType = holder.getItemViewType();
    switch (itemViewType) {
      case 0:
        ((VideoViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 1:
        ((GroupAdViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 2:
        ((SmallAdViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 3:
        ((LargeAdViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 4:
        ((LargeAdViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 5:
        ((VerticalAdViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 6:
        ((WaterFallVideoHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 7:
        ((SmallAdViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 8:
        ((LargeAdViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 9:
        ((GroupAdViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 10:
        ((LocalVideoViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 11:
        ((WallpaperViewHolder)holder).bindVideo(videos.get(position), position);
        break;
      case 12:
        ((VideoAdViewHolder)holder).bindVideo(videos.get(position), position);
        break;
      case 13:
        ((RankViewHolder)holder).bindVideo(videos.get(position), position);
        break;
      case 15:
        ((FunnyViewHolder)holder).bindVideo(videos.get(position), position);
        break;
      case 17:
        ((HotSearchViewHolder)holder).bindVideo(videos.get(position), position);
        break;
    }
  }


  /**
   * Removes an ad row and notifies the removal. If the row at adIndex is an ad, that row goes.
   * Otherwise the first ad-video row from adIndex-1 onward is removed: with adIndex 5, rows 4 and
   * 5 plain and row 6 an ad video, row 6 is removed. An exception, such as from adIndex -1 when a
   * holder has left the list, is printed and nothing is removed.
   */
  public void removeAdItem(final int adIndex) {
    try {
      if (videos == null || videos.isEmpty()) {
        return;
      }
      if (videos.get(adIndex).isAdvertis()) {
        videos.remove(adIndex);
        notifyItemRemoved(adIndex);
      } else {
        // 从前一项开始，移除第一个广告视频项
        if(adIndex<=0){
          return;
        }
        // The scan may run past adIndex to the end of the list and stops after the first removal;
        // with no ad video found, nothing changes.
        for (int i=adIndex-1;i<videos.size();i++){
          if(videos.get(i).isAdVideo()){
            videos.remove(i);
            notifyItemRemoved(i);
            break;
          }
        }

      }
    }catch (Throwable e){
      e.printStackTrace();
    }

  }

  /**
   * Receives the adapter, the tapped view, the row's Video and a position, which is the bind-time
   * or the tap-time position depending on which handler fired.
   */
  public interface ItemClickListener {
    void onItemClick(VideoListNewAdapter adapter, View view, Video video, int position);
  }

  public ItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  /**
   * Replaces the whole list and redraws everything. A null or empty list is ignored, so this
   * cannot clear the adapter; the old rows stay.
   */
  public void setNewData(List<Video> videos) {
    if (videos == null || videos.isEmpty()) {
      return;
    }

    this.videos = videos;
    notifyDataSetChanged();
  }

  /**
   * Returns the row and stamps its index into the Video; null only when there is no data. An
   * out-of-range position, including -1, makes the list's get throw.
   */
  public Video getVideoAt(int position) {
    if (videos == null || videos.isEmpty()) {
      return null;
    }

    Video video = videos.get(position);
    video.setPosition(position);
    return video;
  }

  public void setItemActionListener(ItemActionListener itemActionListener) {
    this.itemActionListener = itemActionListener;
  }

  public interface ItemActionListener {
  }

  public void setOnItemClickListener(ItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Takes the caller's list, which must already hold wrapCount new rows starting at wrapPosition
   * and be otherwise unchanged. For example, 20 old rows plus 10 appended gives wrapPosition 20
   * and wrapCount 10. A wrapPosition of 0 or less falls back to a full refresh.
   */
  public void setNewData(List<Video> videos, int wrapPosition, int wrapCount) {
    if (videos == null || videos.isEmpty()) {
      return;
    }

    this.videos = videos;
    if (wrapPosition > 0) {
      notifyItemRangeInserted(wrapPosition, wrapCount);
    } else {
      notifyDataSetChanged();
    }
  }

  /**
   * Inserts data at position and notifies that range. The list is created first, even when data
   * then turns out empty. position must lie between 0 and the current size, or addAll throws
   * IndexOutOfBoundsException.
   */
  public void insertData(int position, List<Video> data) {
    if (videos == null) {
      videos = new ArrayList<>();
    }
    if(data==null||data.size()<=0){
      return;
    }
    videos.addAll(position,data);

    notifyItemRangeInserted(position,data.size());
  }

  /**
   * Row for view type 10 (listType 10): a file thumbnail, a name and the edit checkbox.
   */
  public class LocalVideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.thumbnail) ImageView ivVideoCover;

    @BindView(R.id.tv_video_title) TextView tvVideoTitle;

    @BindView(R.id.checkbox) CheckBox checkBox;

    public View rootView;

    public LocalVideoViewHolder(View view) {
      super(view);
      this.rootView = view;
      ButterKnife.bind(this, itemView);
    }

    private void dispatchClick(final Video video,final int position, final View view) {
      getOnItemClickListener().onItemClick(VideoListNewAdapter.this, view, video, position);
    }

    private void onCheckClick(final Video video, final View view) {
      if (selectionCallback != null) {
        selectionCallback.canSelect(video);
      }
    }

    /**
     * Glide decodes the path as a file URI with no frame option, and the title is the Video's
     * name. Click and checkbox work as in VideoViewHolder: the click handler replaces the one from
     * onCreateViewHolder, and outside edit mode the box is cleared and hidden.
     */
    public void bindVideo(final Video video, final int position) {
      if (video == null) {
        return;
      }
      String videoUrl = video.getVideoUrl();
      if (!TextUtils.isEmpty(videoUrl)) {
        Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(videoUrl))).into(ivVideoCover);
      }
      video.setPosition(getLayoutPosition());
      if (getOnItemClickListener() != null) {
        itemView.setOnClickListener(v -> dispatchClick(video, position, v));
      }
      tvVideoTitle.setText(video.getName());

      if (editMode) {
        checkBox.setVisibility(View.VISIBLE);
        if (selectionCallback != null) {
          checkBox.setChecked(selectionCallback.canDelete(video));
        }
        checkBox.setOnClickListener(v -> onCheckClick(video, v));
      } else {
        checkBox.setChecked(false);
        checkBox.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Three collection slots, each with a cover and a name, the second and third inside their own
   * layouts; the fields are assigned by VideoListNewAdapter$CollectionViewHolder_ViewBinding, as
   * this class makes no bind call.
   */
  public class CollectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_first_collect_cover) ImageView mIvFirstCollectCover;
    @BindView(R.id.iv_second_collect_cover) ImageView mIvSecondCollectCover;
    @BindView(R.id.iv_third_collect_cover) ImageView mIvThirdCollectCover;
    @BindView(R.id.rl_second_collect_layout) RelativeLayout mRlSecondCollectLayout;
    @BindView(R.id.rl_third_collect_layout) RelativeLayout mRlThirdCollectLayout;
    @BindView(R.id.tv_first_collect_name) TextView mTvFirstCollectName;
    @BindView(R.id.tv_second_collect_name) TextView mTvSecondCollectName;
    @BindView(R.id.tv_third_collect_name) TextView mTvThirdCollectName;

    protected CollectionViewHolder() {
      super(null);
    }
  }

  /**
   * Rank card used for any row with a positive rankId, whatever the listType.
   */
  public class RankViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.constraint_layout) RelativeLayout constraintLayout;
    @BindView(R.id.iv_rank_background) SimpleDraweeView mIvRankBackground;
    @BindView(R.id.iv_video_cover) ImageView mIvVideoCover;
    @BindView(R.id.tv_rank_name) TextView mTvRankName;
    public View rootView;

    public RankViewHolder(View view) {
      super(view);
      this.rootView = view;
      ButterKnife.bind(this, itemView);
    }

    /**
     * Sizes the background the same way as the waterfall image. Fresco loads the background, the
     * name is drawn in a bundled font, and the cover is a rounded Glide image; each step is
     * skipped when its value is blank, leaving the recycled view's old content. Exceptions,
     * including the RuntimeException Typeface.createFromAsset throws for a missing asset, are
     * printed and swallowed.
     */
    public void bindVideo(Video video, int position) {
      if (video != null) {
        try {
          ViewGroup.LayoutParams rootLayoutParams = constraintLayout.getLayoutParams();
          mIvRankBackground.setLayoutParams(
              VideoWallpaperHelper.createModeLayoutParams(video.getShowType(), rootLayoutParams.width,
                  rootLayoutParams.height));
          if (StringUtils.isNotBlank(video.getRankListUrl())) {
            FrescoLoader.loadStaticUrl(mIvRankBackground, video.getRankListUrl());
          }
          if (StringUtils.isNotBlank(video.getRankName())) {
            mTvRankName.setText(video.getRankName());
            // The font is read from assets again on every bind that has a rank name.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
            mTvRankName.setTypeface(typeface);
          }
          if (StringUtils.isNotBlank(video.getRankCoverUrl())) {
            GlideLoader.loadRoundedImage(mIvVideoCover, video.getRankCoverUrl(), 2);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Row for listType 11: a sized cover with a hot label.
   */
  public class WallpaperViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.constraint_layout) RelativeLayout constraintLayout;
    @BindView(R.id.iv_category_icon) SimpleDraweeView mIvCategoryIcon;
    @BindView(R.id.tv_hot) TextView mTvHot;
    public View rootView;

    public WallpaperViewHolder(View view) {
      super(view);
      this.rootView = view;
      ButterKnife.bind(this, itemView);
    }

    /**
     * The hot label follows the same rule as the waterfall badge. Fresco loads coverStand if it is
     * not blank, else cover. Exceptions are printed and swallowed.
     */
    public void bindVideo(Video video, int position) {
      if (video != null) {
        try {
          mTvHot.setVisibility(video.isHotspot() || video.getHotspotId() > 0 ? View.VISIBLE : View.GONE);
          ViewGroup.LayoutParams rootLayoutParams = constraintLayout.getLayoutParams();
          mIvCategoryIcon.setLayoutParams(
              VideoWallpaperHelper.createModeLayoutParams(video.getShowType(), rootLayoutParams.width,
                  rootLayoutParams.height));
          if (StringUtils.isNotBlank(video.getCoverStand())) {
            FrescoLoader.loadStaticUrl(mIvCategoryIcon, video.getCoverStand());
          } else {
            FrescoLoader.loadStaticUrl(mIvCategoryIcon, video.getCover());
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Five category text slots, assigned by VideoListNewAdapter$CategoryViewHolder_ViewBinding.
   */
  public class CategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_category_five) TextView tvCategoryFive;
    @BindView(R.id.tv_category_four) TextView tvCategoryFour;
    @BindView(R.id.tv_category_one) TextView tvCategoryOne;
    @BindView(R.id.tv_category_three) TextView tvCategoryThree;
    @BindView(R.id.tv_category_two) TextView tvCategoryTwo;

    protected CategoryViewHolder() {
      super(null);
    }
  }

  /**
   * Row for listType 17: a cover with overlays chosen by list show type, plus a high-resolution
   * badge.
   */
  public class HotSearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.card_view) CardView cardView;
    @BindView(R.id.thumbnail) SimpleDraweeView ivVideoCover;
    @BindView(R.id.iv_chat_bg) ImageView ivChatBg;
    @BindView(R.id.iv_image_hint) ImageView ivImageHint;
    @BindView(R.id.iv_phone_bg) ImageView ivPhoneBg;

    @BindView(R.id.iv_high_res) ImageView mIvHighRes;

    public View rootView;

    public HotSearchViewHolder(View view) {
      super(view);
      this.rootView = view;
      ButterKnife.bind(this, itemView);
    }

    private void dispatchClick(final Video video,final int position, final View view) {
      getOnItemClickListener().onItemClick(VideoListNewAdapter.this, view, video, position);
    }


    /**
     * Loads the cover from coverStand, then cover, then an existing local file, then a half-second
     * frame of the video URL; then sets the overlays from getListShowType. Each overlay is set or
     * cleared on every bind, so recycled rows lose old icons.
     */
    public void bindVideo(final Video video, final int position) {
      if (video == null) {
        return;
      }
      String videoUrl = video.getVideoUrl();
      if (StringUtils.isNotBlank(video.getCoverStand())) {
        // 壁纸
        FrescoLoader.loadStaticUrl(ivVideoCover, video.getCoverStand());
      } else if (!TextUtils.isEmpty(video.getCover())) {
        FrescoLoader.loadStaticUrl(ivVideoCover, video.getCover());
      } else if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("storage/emulated/0/")
          && new File(videoUrl).exists()) {
        Glide.with(GlobalApp.getContext())
            .setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop())
            .load(Uri.fromFile(new File(videoUrl)))
            .into(ivVideoCover);
      } else if (!TextUtils.isEmpty(videoUrl)) {
        Glide.with(GlobalApp.getContext())
            .setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop())
            .load(videoUrl)
            .into(ivVideoCover);
      }

      // 聊天皮肤 rows dim the cover to 60% opacity under the chat overlay; all others are reset to
      // full opacity.
      if (video.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
        ivVideoCover.setAlpha(0.6f);
        ivChatBg.setVisibility(View.VISIBLE);
      } else {
        ivVideoCover.setAlpha(1f);
        ivChatBg.setVisibility(View.GONE);
      }

      // Hint icon: the gravity icon for 重力壁纸 rows, else the dynamic icon for 视频-type rows with a
      // show type of 2 or less, else cleared.
      if (video.getListShowType() == EnumShowType.重力壁纸.getValue()) {
        ivImageHint.setVisibility(View.VISIBLE);
        ivImageHint.setImageResource(R.mipmap.icon_funny_list_gravity);
      } else if (video.getListShowType() <= 2
              && video.getType() == EnumCollectQueryType.视频.getValue()) {
        ivImageHint.setVisibility(View.VISIBLE);
        ivImageHint.setImageResource(R.drawable.icon_wallpaper_dynamic);
      } else {
        ivImageHint.setVisibility(View.GONE);
        ivImageHint.setImageResource(0);
      }
      // The HD badge overrides the hint: with isHasHdRes true, the hint is hidden even if it was
      // set just above.
      if (video.isHasHdRes()) {
        mIvHighRes.setVisibility(View.VISIBLE);
        ivImageHint.setVisibility(View.GONE);
      } else {
        mIvHighRes.setVisibility(View.GONE);
      }
      // The 来电秀, 锁屏 and 动态昵称 show types each get their own phone-overlay icon; other types clear
      // the image and hide it.
      if (video.getListShowType() == EnumShowType.来电秀.getValue()) {
        ivPhoneBg.setVisibility(View.VISIBLE);
        ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_phone);
      }else if(video.getListShowType() == EnumShowType.锁屏.getValue()){
        ivPhoneBg.setVisibility(View.VISIBLE);
        ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_lock);
      }else if(video.getListShowType() == EnumShowType.动态昵称.getValue()){
        ivPhoneBg.setVisibility(View.VISIBLE);
        ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_nickname);
      } else {
        ivPhoneBg.setImageResource(0);
        ivPhoneBg.setVisibility(View.GONE);
      }
      // Replaces the creation-time handler and reports the bind-time position.
      if (getOnItemClickListener() != null) {
        itemView.setOnClickListener(v -> dispatchClick(video, position, v));
      }
    }
  }

  /**
   * Row for listType 15; like the hot-search row, but without the high-resolution badge or the
   * dynamic hint.
   */
  public class FunnyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.card_view) CardView cardView;
    @BindView(R.id.thumbnail) SimpleDraweeView ivVideoCover;
    @BindView(R.id.iv_chat_bg) ImageView ivChatBg;
    @BindView(R.id.iv_image_hint) ImageView ivImageHint;
    @BindView(R.id.iv_phone_bg) ImageView ivPhoneBg;
    public View rootView;

    public FunnyViewHolder(View view) {
      super(view);
      this.rootView = view;
      ButterKnife.bind(this, itemView);
    }

    private void dispatchClick(final Video video,final int position, final View view) {
      getOnItemClickListener().onItemClick(VideoListNewAdapter.this, view, video, position);
    }


    /**
     * The cover chain and chat dimming match HotSearchViewHolder. The hint shows only the 重力壁纸
     * icon, and the phone overlay picks from the same three icons.
     */
    public void bindVideo(final Video video, final int position) {
      if (video == null) {
        return;
      }
      String videoUrl = video.getVideoUrl();
      if (StringUtils.isNotBlank(video.getCoverStand())) {
        // 壁纸
        FrescoLoader.loadStaticUrl(ivVideoCover, video.getCoverStand());
      } else if (!TextUtils.isEmpty(video.getCover())) {
        FrescoLoader.loadStaticUrl(ivVideoCover, video.getCover());
      } else if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("storage/emulated/0/")
          && new File(videoUrl).exists()) {
        Glide.with(GlobalApp.getContext())
            .setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop())
            .load(Uri.fromFile(new File(videoUrl)))
            .into(ivVideoCover);
      } else if (!TextUtils.isEmpty(videoUrl)) {
        Glide.with(GlobalApp.getContext())
            .setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop())
            .load(videoUrl)
            .into(ivVideoCover);
      }

      if (video.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
        ivVideoCover.setAlpha(0.6f);
        ivChatBg.setVisibility(View.VISIBLE);
      } else {
        ivVideoCover.setAlpha(1f);
        ivChatBg.setVisibility(View.GONE);
      }

      if (video.getListShowType() == EnumShowType.重力壁纸.getValue()) {
        ivImageHint.setVisibility(View.VISIBLE);
        ivImageHint.setImageResource(R.mipmap.icon_funny_list_gravity);
      } else{
        ivImageHint.setVisibility(View.GONE);
        ivImageHint.setImageResource(0);
      }

      if (video.getListShowType() == EnumShowType.来电秀.getValue()) {
        ivPhoneBg.setVisibility(View.VISIBLE);
        ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_phone);
      }else if(video.getListShowType() == EnumShowType.锁屏.getValue()){
        ivPhoneBg.setVisibility(View.VISIBLE);
        ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_lock);
      }else if(video.getListShowType() == EnumShowType.动态昵称.getValue()){
        ivPhoneBg.setVisibility(View.VISIBLE);
        ivPhoneBg.setImageResource(R.mipmap.icon_funny_list_nickname);
      } else {
        ivPhoneBg.setImageResource(0);
        ivPhoneBg.setVisibility(View.GONE);
      }
      if (getOnItemClickListener() != null) {
        itemView.setOnClickListener(v -> dispatchClick(video, position, v));
      }
    }
  }
}
