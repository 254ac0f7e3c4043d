/*
 * Feeds a RecyclerView with a mixed list of Video entries. An entry with no feed ad shows as a
 * video cover, and an entry carrying a TTNativeAd, NativeUnifiedADData or KsNativeAd shows as an
 * ad card. getItemViewType picks a numeric type from which ad object is present and from its image
 * mode or pattern type. onCreateViewHolder inflates the matching layout into one holder class, and
 * onBindViewHolder casts back to that class, so the three switches must stay in step. Ad holders
 * share BaseViewHolder's views and call setupTtAdView or setupKsAdView to register the row with
 * its ad object.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import app.logging.LogReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.FrescoLoader;
import app.util2.StringUtils;
import app.util2.Logger;
import app.util2.ToastHelper;

public class AvatarAdapter extends RecyclerView.Adapter {

  private Context context;
  private LayoutInflater inflater;
  /**
   * Held by reference as passed to the constructor or setNewData, never copied; when it is null,
   * getItemCount reports 0 rows.
   */
  private List<Video> videos;
  private OnVideoClickListener clickListener;
  /**
   * Maps each holder to the newest TT download listener bound to it. The weak keys let holders
   * that are no longer referenced drop out. ensureActive compares against this entry, so callbacks
   * from an older listener on a reused holder do nothing.
   */
  private Map<BaseViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();
  /**
   * Byte count at the last pause toast, shared by every TT download listener of this adapter
   * rather than kept per ad.
   */
  private long lastPausedSize = 0;

  public AvatarAdapter(Context context, List<Video> datas) {
    this.context = context;
    videos = datas;
    inflater = LayoutInflater.from(context);
  }

  /**
   * Shows KS download state in tvClick. Idle and failure restore the ad's action description, and
   * progress appears as the percent over 100 (42 gives "42/100"). Finish and install switch to the
   * install and open labels.
   */
  private void bindKsDownloadListener(TextView tvClick, KsNativeAd ksNativeAd) {
    ksNativeAd.setDownloadListener(new KsAppDownloadListener() {
      @Override
      public void onIdle() {  //  初始状态 idle
        tvClick.setText(ksNativeAd.getActionDescription());
      }

      @Override
      public void onDownloadStarted() {//开始下载
        tvClick.setText("开始下载");
      }

      @Override
      public void onProgressUpdate(int percent) {  // 下载中
        tvClick.setText(String.format("%s/100", percent));
      }

      @Override
      public void onDownloadFinished() {  //开始安装
        tvClick.setText("立即安装");
      }

      @Override
      public void onDownloadFailed() {//重新下载
        tvClick.setText(ksNativeAd.getActionDescription());
      }

      @Override
      public void onInstalled() {  //安装完成
        tvClick.setText("立即打开");
      }
    });
  }

  public OnVideoClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Returns null for a null or empty list. Otherwise it stores position on the entry before
   * returning it, and a position outside a non-empty list throws from List.get.
   */
  public Video getVideoAt(int position) {
    if (videos != null && !videos.isEmpty()) {
      Video video = videos.get(position);
      video.setPosition(position);
      return video;
    }
    return null;
  }

  public void setClickListener(OnVideoClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Casts by the type from getItemViewType. Several types share one holder class because only the
   * inflated layout differs between them.
   */
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    int type = holder.getItemViewType();
    switch (type){
      case 0:   //视频
        ((AvatarViewHolder) holder).bindVideo(videos.get(position), position);
        break;
      case 1:   //三图
      case 9:   //三图 广点通
        ((GroupAdViewHolder) holder).bindAd(videos.get(position), position);
        break;
      case 2:   //小图
      case 7:   //小图 广点通
        ((SmallAdViewHolder) holder).bindAd(videos.get(position), position);
        break;
      case 3:   //大图
      case 4:   //大图 KS
      case 8:   //大图 广点通
        ((LargeAdViewHolder) holder).bindAd(videos.get(position), position);
        break;
      case 5:   //竖图
        ((VerticalAdViewHolder) holder).bindAd(videos.get(position), position);
        break;
      case 12:   //视频
        ((VideoAdViewHolder) holder).bindAd(videos.get(position), position);
        break;

    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder holder;
    // Each case must create the holder class that onBindViewHolder casts to for the same type. Any
    // type not listed gets the plain video layout.
    switch (viewType){
      case 0: //视频
        holder = new AvatarViewHolder(inflater.inflate(R.layout.item_avatar_video, parent, false));
        break;

      case 1:   //三图
        holder = new GroupAdViewHolder(inflater.inflate(R.layout.item_avatar, parent, false));
        break;
      case 2:   //小图
        holder = new SmallAdViewHolder(inflater.inflate(R.layout.item_avatar_ad_small, parent, false));
        break;
      case 3:   //大图
        holder = new LargeAdViewHolder(inflater.inflate(R.layout.item_avatar_ad_large, parent, false));
        break;
      case 4:   //大图KS
        holder = new LargeAdViewHolder(inflater.inflate(R.layout.item_avatar_ad_large_ks, parent, false));
        break;
      case 5:   //竖图
        holder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_avatar_ad_vertical, parent, false));
        break;
      case 7:   //小图-广点通
        holder = new SmallAdViewHolder(inflater.inflate(R.layout.item_single_image_ad, parent, false));
        break;
      case 8:   //大图-广点通
        holder = new LargeAdViewHolder(inflater.inflate(R.layout.item_mixed_ad, parent, false));
        break;
      case 9:   //三图-广点通
        holder = new GroupAdViewHolder(inflater.inflate(R.layout.item_triple_image_ad, parent, false));
        break;
      case 12:  //视频
        holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_avatar_ad_video, parent, false));
        break;
      default:
        holder = new AvatarViewHolder(inflater.inflate(R.layout.item_avatar_video, parent, false));
    }
    // The listener is read once per created holder, so a listener set later reaches older holders
    // only through bindVideo. The position is read at click time, so the row's current entry is
    // passed.
    if (clickListener != null) {
      holder.itemView.setOnClickListener((view) -> clickListener.onVideoClick(AvatarAdapter.this, view,
          getVideoAt(holder.getLayoutPosition())));
    }

    return holder;
  }

  /**
   * Removes the entry at pos when it is an ad, otherwise the one before it when pos is above 0,
   * and announces only that one row. Any exception is printed and swallowed; for example, a
   * NO_POSITION (-1) from a detached holder makes List.get throw, and nothing is removed.
   */
  public void removeAdItem(int pos) {
      try {
          if(videos == null || videos.isEmpty()){
              return;
          }

          if(videos.get(pos).isAdvertis()){
              videos.remove(pos);
              notifyItemRemoved(pos);
          } else if(pos > 0) {
              videos.remove(pos-1);
              notifyItemRemoved(pos-1);
          }
      } catch (Throwable e) {
          e.printStackTrace();
      }

  }
  /**
   * Null or empty input is ignored, so the list cannot be cleared this way. With startPos 20 and
   * count 10, only rows 20 to 29 are announced as inserted; a startPos of 0 or less redraws the
   * whole list.
   */
  public void setNewData(List<Video> videoList, int startPos, int count){
      if(videoList == null || videoList.isEmpty()){
          return;
      }

      videos = videoList;
      if(startPos > 0) {
          notifyItemRangeInserted(startPos, count);
      }else {
          notifyDataSetChanged();
      }
  }

  /**
   * Must agree with the list used by getItemViewType and onBindViewHolder, both of which index
   * videos directly.
   */
  @Override public int getItemCount() {
    return videos != null ? videos.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
      // A null list falls through to the base adapter's type 0.
      if(videos != null) {
          Video video = videos.get(position);
          if(video.getTtFeedAd() == null && video.getGdtFeedAd() == null && video.getKsFeedAd() == null){
              return 0;
          }

          // TT is checked before GDT, and an entry with neither but with a KS ad gets type 4. A TT
          // mode or GDT pattern with no branch here falls through to type 0, so that ad row is
          // bound as a video cover.
          if(video.getTtFeedAd() != null){
              if(video.getTtFeedAd().getImageMode() == 2){
                  return 2; //小图
              }else if(video.getTtFeedAd().getImageMode() == 3){
                  return 3; //大图
              }else if(video.getTtFeedAd().getImageMode() == 4){
                  return 1; //三图
              }else if(video.getTtFeedAd().getImageMode() == 16){
                  return 5; //竖图
              }else if(video.getTtFeedAd().getImageMode() == 15 || video.getTtFeedAd().getImageMode() == 5 || video.getTtFeedAd().getImageMode() == 166){
                  return 12; //视频
              }
          } else if(video.getGdtFeedAd() != null){
              if(video.getGdtFeedAd().getAdPatternType() == 4){
                  return 7; //广点通 小图
              }else if(video.getGdtFeedAd().getAdPatternType() == 1){
                  return 8; //广点通 大图
              }else if(video.getGdtFeedAd().getAdPatternType() == 3){
                  return 9; //广点通 三图
              }
          }else {
              return 4;
          }
      }

      return super.getItemViewType(position);
  }

  /**
   * Holds a TT ad whose own rendered view is placed in media_container.
   */
  private class VideoAdViewHolder extends BaseViewHolder{

      FrameLayout adContainer;

      public VideoAdViewHolder(View itemView) {
          super(itemView);
          titleView = itemView.findViewById(R.id.tv_listitem_title);
          descView = itemView.findViewById(R.id.tv_listitem_desc);
          containerView = itemView.findViewById(R.id.action_view);
          adContainer = itemView.findViewById(R.id.media_container);
      }

      public void bindAd(Video video, int position){
          // Exceptions are logged and swallowed so that one failing ad does not break binding of
          // the list.
          try {
              Logger.info("jonas", " -> VideoAdViewHolder");
              if (video.getTtFeedAd() != null) {
                  containerView.setVisibility(View.VISIBLE);
                  AvatarAdapter.this.setupTtAdView(this, video.getTtFeedAd(), position);

                  View adView = video.getTtFeedAd().getAdView();
                  if(adView != null) {
                      // The view is added only when it has no parent. Clearing first keeps a
                      // reused holder from showing the previous ad's view next to the new one. A
                      // view already attached elsewhere is left where it is.
                      if(adView.getParent() == null) {
                          Logger.info("jonas", " -> removeAllViews");
                          adContainer.removeAllViews();
                          adContainer.addView(adView);
                      }
                      Logger.info("jonas", " -> addView");
                  }
              }
          }catch (Exception ex){
              Logger.info("jonas", " VideoAdViewHolder -> ex : " + ex.getMessage());
              ex.printStackTrace();
          }
      }
  }

  /**
   * Holds views that every ad holder fills in its constructor and that the setup and dislike
   * methods write to. A layout without action_view leaves containerView null, which
   * bindDislikeAction checks.
   */
  private static class BaseViewHolder extends RecyclerView.ViewHolder{

    protected TextView titleView;
    protected TextView descView;
    protected LinearLayout containerView;

    public BaseViewHolder(View itemView) {
      super(itemView);
    }
  }

  private class GroupAdViewHolder extends BaseViewHolder{

    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private ImageView iconImage;

    public GroupAdViewHolder(View itemView) {
      super(itemView);

      titleView = itemView.findViewById(R.id.tv_listitem_title);
      descView = itemView.findViewById(R.id.tv_listitem_desc);
      firstImage = itemView.findViewById(R.id.group_image1);
      secondImage = itemView.findViewById(R.id.group_image2);
      thirdImage = itemView.findViewById(R.id.group_image3);
      iconImage = itemView.findViewById(R.id.icon_image);
      containerView = itemView.findViewById(R.id.action_view);
    }

    public void bindAd(Video video, int position){

      Logger.info("jonas", " -> GroupAdViewHolder");
      if (video.getTtFeedAd() != null) {
        AvatarAdapter.this.setupTtAdView(this, video.getTtFeedAd(), position);

        List<TTImage> imgs = video.getTtFeedAd().getImageList();
        // TT images load only when at least three are listed, and each only if non-null and valid.
        // A shorter list leaves all three image views untouched.
        if(imgs != null && imgs.size() >= 3) {
          TTImage firstImg = imgs.get(0);
          TTImage secondImg = imgs.get(1);
          TTImage thirdImg = imgs.get(2);
          if (firstImg != null && firstImg.isValid()) {
            Glide.with(AvatarAdapter.this.context).load(firstImg.getImageUrl()).into(firstImage);
          }

          if (secondImg != null && secondImg.isValid()) {
            Glide.with(AvatarAdapter.this.context).load(secondImg.getImageUrl()).into(secondImage);
          }

          if (thirdImg != null && thirdImg.isValid()) {
            Glide.with(AvatarAdapter.this.context).load(thirdImg.getImageUrl()).into(thirdImage);
          }
        }
      }else if(video.getGdtFeedAd() != null){
          // GDT images load by index into up to three views, skipping empty URLs; a two-item list
          // fills only the first two. Only tv_ad_action is passed as clickable when the ad is
          // bound to native_ad_container.
          NativeUnifiedADData gdtFeedAd = video.getGdtFeedAd();
          List<String> imgs = gdtFeedAd.getImgList();
          if(imgs.size() > 0 && !TextUtils.isEmpty(imgs.get(0))){
              Glide.with(AvatarAdapter.this.context).load(imgs.get(0)).into(firstImage);
          }
          if(imgs.size() > 1 && !TextUtils.isEmpty(imgs.get(1))){
              Glide.with(AvatarAdapter.this.context).load(imgs.get(1)).into(secondImage);
          }
          if(imgs.size() > 2 && !TextUtils.isEmpty(imgs.get(2))){
              Glide.with(AvatarAdapter.this.context).load(imgs.get(2)).into(thirdImage);
          }

          Glide.with(AvatarAdapter.this.context).load(gdtFeedAd.getIconUrl()).into(iconImage);
          titleView.setText(gdtFeedAd.getTitle());
          descView.setText(gdtFeedAd.getDesc());

          List<View> clickableViews = new ArrayList<>();
          clickableViews.add(itemView.findViewById(R.id.tv_ad_action));

          NativeAdContainer container = itemView.findViewById(R.id.native_ad_container);
          gdtFeedAd.bindAdToView(AvatarAdapter.this.context, container, null, clickableViews);
      }
    }
  }

  private class SmallAdViewHolder extends BaseViewHolder{

    private ImageView imageView;
    private ImageView iconView;

    public SmallAdViewHolder(View itemView) {
      super(itemView);

      titleView = itemView.findViewById(R.id.tv_listitem_title);
      descView = itemView.findViewById(R.id.tv_listitem_desc);
      imageView = itemView.findViewById(R.id.image_view);
      iconView = itemView.findViewById(R.id.icon_image);
      containerView = itemView.findViewById(R.id.action_view);
    }

    public void bindAd(Video video, int position){

      Logger.info("jonas", " -> SmallAdViewHolder");
      // Only the first valid TT image is shown.
      if (video.getTtFeedAd() != null) {
        AvatarAdapter.this.setupTtAdView(this, video.getTtFeedAd(), position);

        List<TTImage> imgs = video.getTtFeedAd().getImageList();
        if(imgs != null && !imgs.isEmpty()) {
          TTImage firstImg = imgs.get(0);

          if (firstImg != null && firstImg.isValid()) {
            Glide.with(AvatarAdapter.this.context).load(firstImg.getImageUrl()).into(imageView);
          }
        }
      }else if(video.getGdtFeedAd() != null){
          // For GDT, the single image URL goes into iconView, and tv_ad_action inside
          // native_ad_container is the click target.
          NativeUnifiedADData gdtFeedAd = video.getGdtFeedAd();
          Glide.with(AvatarAdapter.this.context).load(gdtFeedAd.getImgUrl()).into(iconView);
          titleView.setText(gdtFeedAd.getTitle());
          descView.setText(gdtFeedAd.getDesc());

          List<View> clickableViews = new ArrayList<>();
          clickableViews.add(itemView.findViewById(R.id.tv_ad_action));

          NativeAdContainer container = itemView.findViewById(R.id.native_ad_container);
          gdtFeedAd.bindAdToView(AvatarAdapter.this.context, container, null, clickableViews);
      }
    }
  }

  private class VerticalAdViewHolder extends BaseViewHolder{

    private SimpleDraweeView coverView;

    public VerticalAdViewHolder(View itemView) {
      super(itemView);

      titleView = itemView.findViewById(R.id.tv_listitem_title);
      descView = itemView.findViewById(R.id.tv_listitem_desc);
      coverView = itemView.findViewById(R.id.image_view);
      containerView = itemView.findViewById(R.id.action_view);
    }

    public void bindAd(Video video, int position){
      // Catches any Throwable, not only Exception, so a binding error in this holder never
      // propagates to RecyclerView.
      try {
        Logger.info("jonas", " -> VerticalAdViewHolder");
        if (video != null && video.getTtFeedAd() != null) {
          // Only TT ads are handled here; the action view is made visible before setup attaches
          // the dislike handler to it.
          containerView.setVisibility(View.VISIBLE);
          AvatarAdapter.this.setupTtAdView(this, video.getTtFeedAd(), position);

          List<TTImage> imgs = video.getTtFeedAd().getImageList();
          if (imgs != null && !imgs.isEmpty()) {
            TTImage firstImg = imgs.get(0);

            if (firstImg != null && firstImg.isValid()) {
              FrescoLoader.loadStaticUrl(coverView, firstImg.getImageUrl());
            }
          }
        }
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }

  }

  private class LargeAdViewHolder extends BaseViewHolder{

    private SimpleDraweeView coverView;

    public LargeAdViewHolder(View itemView) {
      super(itemView);

      titleView = itemView.findViewById(R.id.tv_listitem_title);
      descView = itemView.findViewById(R.id.tv_listitem_desc);
      coverView = itemView.findViewById(R.id.image_view);
      containerView = itemView.findViewById(R.id.action_view);
    }

    /**
     * Tries TT, then GDT, then KS, matching the order used by getItemViewType for types 3, 8 and
     * 4. Each branch loads the first image into coverView through FrescoLoader.
     */
    public void bindAd(Video video, int position){
      try {
        Logger.info("jonas", " -> LargeAdViewHolder");
        if (video != null) {
          if (video.getTtFeedAd() != null) {
            AvatarAdapter.this.setupTtAdView(this, video.getTtFeedAd(), position);

            List<TTImage> imgs = video.getTtFeedAd().getImageList();
            if (imgs != null && !imgs.isEmpty()) {
              TTImage firstImg = imgs.get(0);

              if (firstImg != null && firstImg.isValid()) {
                FrescoLoader.loadStaticUrl(coverView, firstImg.getImageUrl());
              }
            }
          }else if(video.getGdtFeedAd() != null){
              NativeUnifiedADData gdtFeedAd = video.getGdtFeedAd();
              FrescoLoader.loadStaticUrl(coverView, gdtFeedAd.getImgUrl());
              titleView.setText(gdtFeedAd.getTitle());
              descView.setText(gdtFeedAd.getDesc());

              List<View> clickableViews = new ArrayList<>();
              clickableViews.add(itemView.findViewById(R.id.tv_ad_action));

              NativeAdContainer container = itemView.findViewById(R.id.native_ad_container);
              gdtFeedAd.bindAdToView(AvatarAdapter.this.context, container, null, clickableViews);
          }else if(video.getKsFeedAd() != null){
            // KS registration comes first, then the first listed image is shown if present.
            AvatarAdapter.this.setupKsAdView(this, video.getKsFeedAd(), position);
            List<KsImage> imgs = video.getKsFeedAd().getImageList();
            if(imgs != null && !imgs.isEmpty()){
              KsImage imgUrl = imgs.get(0);
              if(imgUrl != null)
                FrescoLoader.loadStaticUrl(coverView, imgUrl.getImageUrl());
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

  }

 /**
  * Registers the whole item view with the KS ad as both container and only clickable view. The
  * cast requires the item's context to be an Activity. The listener callbacks do nothing, and
  * handleDownloadDialog returns false.
  */
 private void setupKsAdView(BaseViewHolder adHolder, KsNativeAd ksNativeAd, int position){
    List<View> clickViews = new ArrayList<>();
    clickViews.add(adHolder.itemView);

    ksNativeAd.registerViewForInteraction((Activity) adHolder.itemView.getContext(), (ViewGroup) adHolder.itemView, clickViews, new KsNativeAd.AdInteractionListener() {
      @Override
      public void onAdClicked(View view, KsNativeAd ksNativeAd) {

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

    // The title is the app name when the interaction type is 1, otherwise the product name. For
    // type 4, bindKsDownloadListener then overwrites the description view with download state.
    adHolder.titleView.setText(ksNativeAd.getInteractionType() == 1 ? ksNativeAd.getAppName() : ksNativeAd.getProductName());
    adHolder.descView.setText(ksNativeAd.getAdDescription());

    if(ksNativeAd.getInteractionType() == 4){
      bindKsDownloadListener(adHolder.descView, ksNativeAd);
    }

 }

  /**
   * Registers the item view with the TT ad as both click and creative view, then fills title and
   * description. It then attaches the dislike handler and, only for download ads, a download
   * listener. Every TT bind path calls this before loading its images.
   */
  private void setupTtAdView(BaseViewHolder adHolder, TTNativeAd videoAd, int position){
    //可以被点击的view, 也可以把convertView放进来意味item可被点击
    List<View> clickViews = new ArrayList<>();
    clickViews.add(adHolder.itemView);
    //触发创意广告的view（点击可下载或者拨打电话）
    List<View> creativeViews = new ArrayList<>();
    creativeViews.add(adHolder.itemView);
    videoAd.registerViewForInteraction((ViewGroup) adHolder.itemView, clickViews,
        creativeViews, new TTNativeAd.AdInteractionListener() {
      @Override
      public void onAdShow(TTNativeAd ad) {
          // 这里拿到的是广告包装类对象, 其中getShowEcpm()包含ecpm信息, 上报ecpm需要.
          MediationBaseManager mediationManager = ad.getMediationManager();
          if (mediationManager != null) {
                  MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                  if (showEcpm != null) {
                      showEcpm.getEcpm();
                      Logger.info("jonas", " -> feed onAdShow -> ecpm : " + showEcpm.getEcpm());
                      LogReporter.getInstance().savePayFlow(new PayFlowLogReq("report_ad_ecpm", showEcpm.getEcpm()));
                  }
          }
      }

      @Override
      public void onAdClicked(View view, TTNativeAd ad) {

      }

      @Override
      public void onAdCreativeClick(View view, TTNativeAd ad) {

      }
    });
    adHolder.titleView.setText(videoAd.getTitle());
    adHolder.descView.setText(videoAd.getDescription());
    bindDislikeAction(adHolder, videoAd, position);

    //可选，下载广告需要设置下载回调监听
    if(videoAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
      bindDownloadListener(adHolder, videoAd);
    }

  }

  /**
   * The dislike dialog is built at bind time from the adapter's context, which must be an Activity
   * for the cast. A click shows the dialog when one exists and removes the row at once, using the
   * holder's current adapter position rather than the bound one.
   */
  private void bindDislikeAction(BaseViewHolder adHolder, TTNativeAd ttNativeAd, int position) {
    if (adHolder.containerView == null) {
      return;
    }
    TTAdDislike ttAdDislike = ttNativeAd.getDislikeDialog((Activity) context);

    adHolder.containerView.setOnClickListener(view -> {
      if (ttAdDislike != null) {
        ttAdDislike.showDislikeDialog();
      }

      removeAdItem(adHolder.getAdapterPosition());
    });
  }

  /**
   * Each bind creates a fresh listener and records it for this holder, replacing the previous one,
   * so only the newest listener passes ensureActive.
   */
  private void bindDownloadListener(BaseViewHolder adHolder, TTNativeAd videoAd) {
    //可选，下载广告需要设置下载回调监听
    TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

      @Override
      public void onIdle() {
        //未开始下载
        ensureActive();
      }

      @Override
      public void onDownloadActive(long totalBytes, long currBytes, String fileName,
          String appName) {
        //开始下载
      }

      @Override
      public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
          String appName) {
        if (!ensureActive()) {
          return;
        }

        // For example, a first pause at 4096 bytes shows the toast and stores 4096, and a repeat
        // at 4096 is skipped. Because the field is adapter-wide, a different ad pausing at exactly
        // the same count is skipped too.
        if (currBytes == lastPausedSize) {
          // skip repeated callbacks for the same progress
          return;
        }
        lastPausedSize = currBytes;
        ToastHelper.getInstance().showToastText("下载已暂停");
      }

      @Override
      public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
          String appName) {
        //下载失败
        ensureActive();
      }

      @Override
      public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        //下载完成，提醒安装
        ensureActive();
      }

      @Override
      public void onInstalled(String fileName, String appName) {
        //安装完成
        ensureActive();
      }

      // Returns true only while this listener is the one stored for adHolder. The other callbacks
      // call it but ignore the result.
      private boolean ensureActive() {
        return downloadListeners.get(adHolder) == this;
      }
    };

    videoAd.setDownloadListener(downloadListener); // 注册下载监听器
    // Recording after registration makes the newly set listener the active one for this holder.
    downloadListeners.put(adHolder, downloadListener);

  }

  /**
   * Row for a plain video. ButterKnife fills ivAvatarCover through the generated ViewBinding when
   * the holder is created.
   */
  public class AvatarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar_cover) SimpleDraweeView ivAvatarCover;

    public View rootView;

    public AvatarViewHolder(View rootView){
      super(rootView);

      this.rootView = rootView;
      ButterKnife.bind(this, itemView);
    }

    /**
     * Assumes a listener is set; bindVideo installs this path only after checking
     * getClickListener.
     */
    private void dispatchClick(final Video video, View view) {
      AvatarAdapter.this.getClickListener().onVideoClick(AvatarAdapter.this, view, video);
    }

    public void bindVideo(final Video video, int position) {
      if (video != null) {

        String videoUrl = video.getVideoUrl();
        // Clears any pending Glide request on the reused view so it cannot finish over the cover
        // loaded below.
        Glide.with(GlobalApp.getAppContext()).clear(ivAvatarCover);
        // Cover priority: a non-blank coverStand, then cover, then an existing local file whose
        // path contains "storage/emulated/0/", then any other non-empty video URL. Video frames
        // are taken by Glide at 500000 microseconds and centre-cropped.
        if (StringUtils.isNotBlank(video.getCoverStand())) {
          FrescoLoader.loadStaticUrl(ivAvatarCover, video.getCoverStand());
        } else if (!TextUtils.isEmpty(video.getCover())) {
            FrescoLoader.loadStaticUrl(ivAvatarCover, video.getCover());
        } else if(!TextUtils.isEmpty(videoUrl) && videoUrl.contains("storage/emulated/0/") && new File(videoUrl).exists()) {
            Glide.with(GlobalApp.getAppContext())
                    .setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop())
                                        .load(Uri.fromFile(new File(videoUrl)))
                    .into(ivAvatarCover);
        } else if(!TextUtils.isEmpty(videoUrl)){
          // use a centre-cropped frame of the video as the cover
            Glide.with(GlobalApp.getAppContext())
                    .setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop())
              .load(videoUrl)
              .into(ivAvatarCover);
        }
        // Stores the layout position on the entry, as getVideoAt does for clicks.
        video.setPosition(getLayoutPosition());
        if (getClickListener() != null) {
          // Replaces the listener from onCreateViewHolder with one that passes the entry bound
          // here instead of looking it up by position.
          itemView.setOnClickListener(view -> dispatchClick(video, view));
        }
      }
    }

  }

    /**
     * 点击事件回调函数
     */
    public interface OnVideoClickListener {
        /**
         * Receives the adapter, the clicked view and the row's Video, which can be null when it
         * comes through getVideoAt on an empty list.
         */
        void onVideoClick(AvatarAdapter adapter, View view, Video video);
    }
}
