/*
 * Feeds a RecyclerView from a list of Video entries that mixes ordinary videos, a draft
 * placeholder and native feed ads backed by TTNativeAd or NativeUnifiedADData. getItemViewType
 * picks a view type from which ad object a Video carries and from its image mode or pattern type.
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the Video
 * to that holder's bindData. Ordinary and draft items load covers with Glide, report taps through
 * OnVideoActionListener and report delete taps through OnItemClickListener, while ad holders
 * register their views with the ad object. The list is held by reference and is changed in place
 * by removeVideo and removeVideosById or swapped by setNewData, which then notify the
 * RecyclerView.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoSetType;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import utils.FileUtil;
import app.util2.StringUtils;
import app.util2.ToastHelper;

public class BzListAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder. The _GDT ids come from NativeUnifiedADData pattern types and the others
     * from TTNativeAd image modes. Each paired id shares a holder class but inflates a different
     * layout.
     */
    private static final int VIDEO_TYPE_NORMAL = 0;
    private static final int VIDEO_TYPE_AD_TRIPLE = 1; // 三图广告
    private static final int VIDEO_TYPE_AD_SINGLE = 2; // 单图广告
    private static final int VIDEO_TYPE_AD_MIXED = 3;  // 图文混合广告
    private static final int VIDEO_TYPE_AD_IMG = 5;    // 图片主导广告

    private static final int VIDEO_TYPE_AD_SINGLE_GDT = 7; // 含一张图的广告
    private static final int VIDEO_TYPE_AD_MIXED_GDT = 8;  // 图文混合广告
    private static final int VIDEO_TYPE_AD_TRIPLE_GDT = 9;


    private Context context;
    private List<Video> videos;
    private LayoutInflater inflater;
    /**
     * Set only in the constructor, so every item of one adapter takes the same tab branch in
     * VideoViewHolder.bindData.
     */
    private int tabType;
    private int videoSetType;
    /**
     * The currBytes value of the last paused download that raised a toast, shared by every ad in
     * this adapter. It starts at 0, so a pause reported at 0 bytes raises no toast until some
     * other value has been stored.
     */
    private long lastDownloadId = 0;

    private OnItemClickListener itemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy, so the remove methods also change that
     * list.
     */
    public BzListAdapter(Activity activity, int tabType, List<Video> videos) {
        context = activity;
        this.videos = videos;
        this.tabType = tabType;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * 非广告为VIDEO_TYPE_NORMAL；穿山甲广告按图片模式、广点通广告按广告样式区分类型
     */
    @Override
    public int getItemViewType(int position) {
        if (videos != null) {
            Video video = videos.get(position);
            // The TTNativeAd from getAd is checked before the NativeUnifiedADData. These cases all
            // come back as VIDEO_TYPE_NORMAL: a Video carrying only a ttFeedAd or ksFeedAd object,
            // a TTNativeAd whose image mode is not 2, 3, 4 or 16, and a NativeUnifiedADData whose
            // pattern is not 1, 3 or 4. For example, image mode 3 gives VIDEO_TYPE_AD_MIXED and
            // pattern type 4 gives VIDEO_TYPE_AD_SINGLE_GDT.
            if (video.getAd() == null && video.getTtFeedAd() == null && video.getGdtFeedAd() == null && video.getKsFeedAd() == null) {
                return VIDEO_TYPE_NORMAL;
            } else if (video.getAd() != null) {

                if (video.getAd().getImageMode() == 2) {
                    return VIDEO_TYPE_AD_SINGLE;
                } else if (video.getAd().getImageMode() == 3) {
                    return VIDEO_TYPE_AD_MIXED;
                } else if (video.getAd().getImageMode() == 4) {
                    return VIDEO_TYPE_AD_TRIPLE;
                } else if (video.getAd().getImageMode() == 16) {
                    return VIDEO_TYPE_AD_IMG;
                }
                return VIDEO_TYPE_NORMAL;
            } else {
                if (video.getGdtFeedAd() != null) {
                    if (video.getGdtFeedAd().getAdPatternType() == 4) {
                        return VIDEO_TYPE_AD_SINGLE_GDT;
                    } else if (video.getGdtFeedAd().getAdPatternType() == 1) {
                        return VIDEO_TYPE_AD_MIXED_GDT;
                    } else if (video.getGdtFeedAd().getAdPatternType() == 3) {
                        return VIDEO_TYPE_AD_TRIPLE_GDT;
                    }

                }
                return VIDEO_TYPE_NORMAL;
            }
        }
        // Reached only when the list is null, and getItemCount then reports zero items anyway.
        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIDEO_TYPE_NORMAL:
                viewHolder = new VideoViewHolder(inflater.inflate(R.layout.item_video, parent, false));
                break;
            case VIDEO_TYPE_AD_TRIPLE:
                viewHolder = new TripleImageAdViewHolder(inflater.inflate(R.layout.item_bz_list, parent, false));
                break;
            case VIDEO_TYPE_AD_TRIPLE_GDT:
                viewHolder = new TripleImageAdViewHolder(inflater.inflate(R.layout.item_triple_image_ad, parent, false));
                break;
            case VIDEO_TYPE_AD_SINGLE:
                viewHolder = new SingleImageAdViewHolder(inflater.inflate(R.layout.item_ad_single_image, parent, false));
                break;
            case VIDEO_TYPE_AD_SINGLE_GDT:
                viewHolder = new SingleImageAdViewHolder(inflater.inflate(R.layout.item_single_image_ad, parent, false));
                break;
            case VIDEO_TYPE_AD_MIXED:
                viewHolder = new MixedAdViewHolder(inflater.inflate(R.layout.item_ad_mixed, parent, false));
                break;
            case VIDEO_TYPE_AD_MIXED_GDT:
                viewHolder = new MixedAdViewHolder(inflater.inflate(R.layout.item_mixed_ad, parent, false));
                break;
            case VIDEO_TYPE_AD_IMG:
                viewHolder = new ImageAdViewHolder(inflater.inflate(R.layout.item_vertical_ad, parent, false));
                break;
            // Any type without its own case gets the ordinary video layout and holder.
            default:
                viewHolder = new VideoViewHolder(inflater.inflate(R.layout.item_video, parent, false));
                break;
        }
        // The listener is read once per created holder, so one set after holders exist is not
        // attached here. The position is looked up at tap time through getLayoutPosition, and
        // getVideo also writes it into the Video. For ordinary and draft items,
        // VideoViewHolder.bindData replaces this listener whenever an action listener is set.
        if (actionListener != null) {
            viewHolder.itemView.setOnClickListener(v -> actionListener.onVideoAction(BzListAdapter.this, v, getVideo(viewHolder.getLayoutPosition())));
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type, which matches each cast because
        // onCreateViewHolder built the holder for that same type. Unknown types are left unbound.
        int type = holder.getItemViewType();
        switch (type) {
            case VIDEO_TYPE_NORMAL:
                ((VideoViewHolder) holder).bindData(videos.get(position), position);
                break;
            case VIDEO_TYPE_AD_TRIPLE:
                ((TripleImageAdViewHolder) holder).bindData(videos.get(position));
                break;
            case VIDEO_TYPE_AD_SINGLE:
                ((SingleImageAdViewHolder) holder).bindData(videos.get(position));
                break;
            case VIDEO_TYPE_AD_MIXED:
                ((MixedAdViewHolder) holder).bindData(videos.get(position), position);
                break;
            case VIDEO_TYPE_AD_TRIPLE_GDT:
                ((TripleImageAdViewHolder) holder).bindData(videos.get(position));
                break;
            case VIDEO_TYPE_AD_SINGLE_GDT:
                ((SingleImageAdViewHolder) holder).bindData(videos.get(position));
                break;
            case VIDEO_TYPE_AD_MIXED_GDT:
                ((MixedAdViewHolder) holder).bindData(videos.get(position), position);
                break;
            case VIDEO_TYPE_AD_IMG:
                ((ImageAdViewHolder) holder).bindData(videos.get(position), position);
                break;
            default:
                break;

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (videos != null) {
            return videos.size();
        }
        return 0;
    }

    public Video getVideo(int position) {
        // Returns null for a null or empty list. Otherwise it records the index on the Video
        // before returning it, which is how action listeners learn where the item sits.
        if (videos != null && !videos.isEmpty()) {
            Video video = videos.get(position);
            video.setPosition(position);
            return video;
        }
        return null;

    }

    public void removeVideo(int position) {
        if (videos != null && !videos.isEmpty()) {
            // Indexes at or past the end are ignored. The full refresh rebinds every holder, which
            // also renews the positions captured by the delete listeners.
            if (position >= videos.size()) {
                return;
            }
            this.videos.remove(position);
            notifyDataSetChanged();
        }
    }

    public void removeVideosById(List<Integer> ids) {
        if (videos != null && !videos.isEmpty()) {
            if (ids != null) {
                // Only the first video in the list with each id is collected. A duplicate id in
                // the argument just adds the same video twice, which removeAll tolerates. For ids
                // [3, 3, 7] against videos with ids 3, 5 and 7, temp holds the id-3, id-3 and id-7
                // videos, and the list is left with the id-5 video.
                List<Video> temp = new ArrayList<>();
                for (Integer id : ids) {
                    for (int i = 0; i < this.videos.size(); i++) {
                        if (id.intValue() == this.videos.get(i).getId()) {
                            temp.add(this.videos.get(i));
                            break;
                        }
                    }
                }
                if (temp.size() > 0) {
                    this.videos.removeAll(temp);
                }
                // Refreshes even when nothing matched, as long as both the list and ids are
                // non-null.
                notifyDataSetChanged();
            }
        }
    }

    private OnVideoActionListener actionListener;

    /**
     * Receives taps on whole items: draft and ordinary items from VideoViewHolder, and any item
     * through the listener set in onCreateViewHolder.
     */
    public interface OnVideoActionListener {
        void onVideoAction(BzListAdapter bzListAdapter, View view, Video video);
    }

    public OnVideoActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(OnVideoActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setNewData(List<Video> datas, int startPosition, int count) {
        // A null or empty list is ignored, so this cannot clear the adapter. A positive
        // startPosition assumes the new list keeps the old items and adds count entries from that
        // index. For example, 20 loaded plus 10 more gives notifyItemRangeInserted(20, 10). A
        // startPosition of 0 or less triggers a full refresh.
        if (datas != null && !datas.isEmpty()) {
            this.videos = datas;
            if (startPosition > 0) {
                notifyItemRangeInserted(startPosition, count);
            } else {
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Shows either the draft tile or an ordinary video card from one layout by toggling cardView
     * and cvDraft. Its view fields are filled by the binding class through ButterKnife.bind in the
     * constructor.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.thumbnail)
        SimpleDraweeView ivVideoCover;
        @BindView(R.id.iv_draft_cover)
        ImageView ivDraftCover;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_draft_count)
        TextView tvDraftCount;
        @BindView(R.id.cv_draft)
        CardView cvDraft;
        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.ll_title)
        RelativeLayout llTitle;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.ll_failed)
        RelativeLayout llFailed;
        @BindView(R.id.tv_failed_details)
        TextView tvFailedDetails;

        public View rootView;


        public VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final Video video, int position) {
            if (video == null) {
                return;
            }
            // Id -9999 marks the draft entry, whose duration field is shown as the number of
            // drafted videos; a duration of 3 renders as 3 followed by the video-count suffix.
            // Draft taps go to the same OnVideoActionListener as ordinary items.
            if (video.getId() == -9999) {
                //草稿类型展示
                cardView.setVisibility(View.GONE);
                cvDraft.setVisibility(View.VISIBLE);
                tvDraftCount.setText(video.getDuration() + "个视频");

                String videoUrl = video.getVideoUrl();
                // Draft covers are chosen in this order. First, an existing file under the shared
                // storage path gives a frame at 500000 microseconds (half a second), decoded as
                // RGB_565 at two bytes per pixel instead of four. Next comes a non-blank cover
                // URL, and last a frame taken from the video URL. With none of these, a recycled
                // holder keeps its previous image.
                if (StringUtils.isNotBlank(videoUrl) && videoUrl.contains("storage/emulated/0/") && FileUtil.fileExists(videoUrl)) {
                    Glide.with(GlobalApp.getContext())
                            .load(Uri.fromFile(new File(videoUrl)))
                            .apply(new RequestOptions().frame(500000).format(DecodeFormat.PREFER_RGB_565))
                            .into(ivDraftCover);
                } else if (StringUtils.isNotBlank(video.getCover())) {
                    Glide.with(GlobalApp.getContext())
                            .load(video.getCover())
                            .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                            .into(ivDraftCover);
                } else if (StringUtils.isNotBlank(videoUrl)) {
                    // Here the frame, format and centerCrop options are installed as defaults on
                    // the request manager returned by Glide.with, rather than applied to this
                    // single request.
                    Glide.with(GlobalApp.getContext())
                            .setDefaultRequestOptions(new RequestOptions().frame(500000).format(DecodeFormat.PREFER_RGB_565).centerCrop())
                            .load(videoUrl)
                            .into(ivDraftCover);
                }

                if (getActionListener() != null) {
                    itemView.setOnClickListener(view -> onCoverClick(video, view));
                }

            } else {
                //视频正常展示
                cardView.setVisibility(View.VISIBLE);
                // Showing the card and hiding the draft tile resets a holder last used for the
                // draft entry; the draft branch above does the reverse.
                cvDraft.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);

                String url = video.getVideoUrl();
                if (StringUtils.isNotBlank(video.getCover())) {
                    // Covers ending in qr_temp.jpg bypass both the disk and memory caches, so a
                    // file rewritten under the same name is read again on each bind instead of
                    // coming from cache.
                    if (video.getCover().endsWith("qr_temp.jpg")) {
                        Glide.with(GlobalApp.getContext())
                                .load(video.getCover())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                .into(ivVideoCover);
                    } else {
                        Glide.with(GlobalApp.getContext())
                                .load(video.getCover())
                                .into(ivVideoCover);
                    }

                } else if (StringUtils.isNotBlank(url) && url.contains("storage/emulated/0/") && FileUtil.fileExists(url)) {
                    //本地文件视频
                    if (url.endsWith("weChatSkin.mp4") || url.endsWith("lockScreen.mp4") || url.endsWith("qqSkin.mp4") || url.endsWith("wallpaper.mp4")) {
                        // These four fixed file names also load without caching, so a changed file
                        // at the same path is read again.
                        Glide.with(GlobalApp.getContext())
                                .load(url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                                .into(ivVideoCover);
                    } else {
                        // Other local videos show a centre-cropped frame at half a second.
                        Glide.with(GlobalApp.getContext())
                                .setDefaultRequestOptions(new RequestOptions().frame(500000).centerCrop())
                                .load(url)
                                .into(ivVideoCover);
                    }
                } else {
                    String path = "";
                    // For the remaining case, a copy at localUrl is preferred when that file
                    // exists; otherwise the frame is requested from the video URL itself.
                    if (StringUtils.isNotBlank(video.getLocalUrl()) && FileUtil.fileExists(video.getLocalUrl())) {
                        path = video.getLocalUrl();
                    } else {
                        path = video.getVideoUrl();
                    }

                    Glide.with(GlobalApp.getContext())
                            .load(path)
                            .apply(new RequestOptions().frame(500000).format(DecodeFormat.PREFER_RGB_565))
                            .into(ivVideoCover);
                }

                // Records the holder's current layout position on the Video before setting the
                // listener that passes the Video on.
                video.setPosition(getLayoutPosition());
                if (getActionListener() != null) {
                    itemView.setOnClickListener(view -> onItemClick(video, view));
                }

                // Check result 4 shows the failure panel and its reason instead of the title row.
                // The 我设置的来电秀 tab is the exception and always shows the title row. The delete
                // listener is attached only in the title-row branch.
                if (video.getCheckResult() == 4 && tabType != EnumTabType.我设置的来电秀.getValue()) { // 审核未通过

                    llTitle.setVisibility(View.GONE);
                    llFailed.setVisibility(View.VISIBLE);
                    tvFailedDetails.setText(video.getUnqualifyReason());
                } else {

                    llFailed.setVisibility(View.GONE);
                    llTitle.setVisibility(View.VISIBLE);

                    // On the 创作 and 收藏 tabs, the counter text falls back to 1 when the play or
                    // like count is blank.
                    if (tabType == EnumTabType.创作.getValue()) {
                        ivPlay.setVisibility(View.VISIBLE);
                        ivDelete.setVisibility(View.VISIBLE);
                        String playCount = video.getPlayCount();
                        if (StringUtils.isNotBlank(playCount)) {
                            tvVideoTitle.setText(playCount);
                        } else {
                            tvVideoTitle.setText("1");
                        }
                    } else if (tabType == EnumTabType.收藏.getValue()) {
                        ivPlay.setVisibility(View.VISIBLE);
                        // This tab swaps in the like icon. Because tabType is fixed per adapter,
                        // holders from other tabs never carry this icon.
                        ivPlay.setImageResource(R.drawable.icon_like_small);
                        ivDelete.setVisibility(View.GONE);
                        String likeCount = video.getLikeCount();
                        if (StringUtils.isNotBlank(likeCount)) {
                            tvVideoTitle.setText(likeCount);
                        } else {
                            tvVideoTitle.setText("1");
                        }
                    } else if (tabType == EnumTabType.我设置的来电秀.getValue()) {
                        ivPlay.setVisibility(View.GONE);
                        ivDelete.setVisibility(View.GONE);
                        // videoSetType is compared with EnumVideoSetType.来电秀 to decide whether the
                        // contact name is used. When both the contact name and the name are blank,
                        // the title keeps whatever text it already had.
                        if (videoSetType == EnumVideoSetType.来电秀.getValue() && StringUtils.isNotBlank(video.getContactName())) {
                            tvVideoTitle.setText(video.getContactName());
                        } else if (StringUtils.isNotBlank(video.getName())) {
                            tvVideoTitle.setText(video.getName());
                        }
                    } else {
                        if (StringUtils.isNotBlank(video.getName())) {
                            ivPlay.setVisibility(View.GONE);
                            ivDelete.setVisibility(View.GONE);
                            tvVideoTitle.setText(video.getName());
                        } else {
                            ivPlay.setVisibility(View.GONE);
                            ivDelete.setVisibility(View.GONE);
                            tvVideoTitle.setText("");
                        }
                    }

                    // position is the value passed at bind time. The remove methods call
                    // notifyDataSetChanged, so holders are rebound with current positions.
                    ivDelete.setOnClickListener(v -> onDeleteButtonClick(video, position, v));
                }
            }
        }

        private void onItemClick(Video video, final View v) {
            getActionListener().onVideoAction(BzListAdapter.this, v, video);
        }

        private void onCoverClick(Video draftVideo, View v) {
            getActionListener().onVideoAction(BzListAdapter.this, v, draftVideo);
        }

        private void onDeleteButtonClick(Video video, int position, View v) {
            // Delete taps are dropped when no OnItemClickListener is set.
            if (itemClickListener != null) {
                itemClickListener.onDeleteClick(video, position);
            }
        }
    }

    /**
     * 单图广告
     */
    private class SingleImageAdViewHolder extends BaseAdViewHolder {
        private ImageView imageView;

        private ImageView iconView;


        public SingleImageAdViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = (TextView) itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.image_view);
            iconView = (ImageView) itemView.findViewById(R.id.icon_image);
        }

        public void bindData(Video video) {
            // On the TTNativeAd path, registerAdInteraction fills the title and description and
            // wires clicks, then the first image is shown only if it is valid.
            if (video.getAd() != null) {
                registerAdInteraction(this, video.getAd());
                List<TTImage> imageList = video.getAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null && image.isValid()) {
                        Glide.with(context)
                                .load(image.getImageUrl())
                                .into(imageView);
                    }
                }
            } else if (video.getGdtFeedAd() != null) {
                // On the NativeUnifiedADData path the text is filled here, and the ad's image URL
                // goes into the icon view. The ad is then bound to native_ad_container with
                // tv_ad_action as the clickable view.
                NativeUnifiedADData data = video.getGdtFeedAd();
                Glide.with(context)
                        .load(data.getImgUrl())
                        .into(iconView);
                titleView.setText(data.getTitle());
                descView.setText(data.getDesc());
                List<View> clickAbleViews = new ArrayList<>();
                clickAbleViews.add(itemView.findViewById(R.id.tv_ad_action));
                data.bindAdToView(context, itemView.findViewById(R.id.native_ad_container), null, clickAbleViews);

            }


        }
    }

    /**
     * 多图广告
     */
    private class TripleImageAdViewHolder extends BaseAdViewHolder {
        private ImageView imageView1;
        private ImageView imageView2;
        private ImageView imageView3;
        private ImageView iconView;

        public TripleImageAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = (TextView) itemView.findViewById(R.id.tv_listitem_desc);
            imageView1 = (ImageView) itemView.findViewById(R.id.group_image1);
            imageView2 = (ImageView) itemView.findViewById(R.id.group_image2);
            imageView3 = (ImageView) itemView.findViewById(R.id.group_image3);
            iconView = itemView.findViewById(R.id.icon_image);
        }

        public void bindData(Video video) {
            if (video.getAd() != null) {
                TTNativeAd ad = video.getAd();
                registerAdInteraction(this, ad);

                List<TTImage> imageList = ad.getImageList();
                // TTNativeAd images are shown only when at least three are present, so a two-image
                // ad leaves all three slots as they were. Each of the three is then loaded only if
                // it is valid.
                if (imageList != null && imageList.size() >= 3) {
                    TTImage image1 = imageList.get(0);
                    TTImage image2 = imageList.get(1);
                    TTImage image3 = imageList.get(2);
                    if (image1 != null && image1.isValid()) {
                        Glide.with(context)
                                .load(image1.getImageUrl())
                                .into(imageView1);
                    }
                    if (image2 != null && image2.isValid()) {
                        Glide.with(context)
                                .load(image2.getImageUrl())
                                .into(imageView2);
                    }
                    if (image3 != null && image3.isValid()) {
                        Glide.with(context)
                                .load(image3.getImageUrl())
                                .into(imageView3);
                    }
                }
            } else if (video.getGdtFeedAd() != null) {
                NativeUnifiedADData gdt = video.getGdtFeedAd();
                List<String> imgList = gdt.getImgList();
                // NativeUnifiedADData images are checked slot by slot, so a list of two URLs fills
                // the first two views and leaves the third untouched.
                if (imgList.size() > 0 && StringUtils.isNotBlank(imgList.get(0))) {
                    Glide.with(context)
                            .load(imgList.get(0))
                            .into(imageView1);
                }
                if (imgList.size() > 1 && StringUtils.isNotBlank(imgList.get(1))) {
                    Glide.with(context)
                            .load(imgList.get(1))
                            .into(imageView2);
                }
                if (imgList.size() > 2 && StringUtils.isNotBlank(imgList.get(2))) {
                    Glide.with(context)
                            .load(imgList.get(2))
                            .into(imageView3);
                }
                // Only the NativeUnifiedADData path loads the icon; the TTNativeAd path leaves
                // iconView as it was.
                Glide.with(context)
                        .load(gdt.getIconUrl())
                        .into(iconView);
                titleView.setText(gdt.getTitle());
                descView.setText(gdt.getDesc());
                List<View> clickAbleViews = new ArrayList<>();
                clickAbleViews.add(itemView.findViewById(R.id.tv_ad_action));
                gdt.bindAdToView(context, itemView.findViewById(R.id.native_ad_container), null, clickAbleViews);

            }
        }
    }

    /**
     * 混合图片广告
     */
    private class MixedAdViewHolder extends BaseAdViewHolder {
        private ImageView imageView;

        private ImageView iconView;

        public MixedAdViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = (TextView) itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.image_view);
            iconView = (ImageView) itemView.findViewById(R.id.icon_image);
        }

        public void bindData(Video video, int position) {
            if (video == null) return;
            // Any exception during binding is printed and swallowed, so a faulty ad leaves the
            // item partly filled instead of stopping the list.
            try {
                if (video.getAd() != null) {
                    registerAdInteraction(this, video.getAd());

                    List<TTImage> imageList = video.getAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null && image.isValid()) {
                            Glide.with(context)
                                    .load(image.getImageUrl())
                                    .into(imageView);
                        }
                    }
                } else if (video.getGdtFeedAd() != null) {
                    NativeUnifiedADData data = video.getGdtFeedAd();


                    Glide.with(context)
                            .load(data.getImgUrl())
                            .into(imageView);
                    titleView.setText(data.getTitle());
                    descView.setText(data.getDesc());
                    List<View> clickAbleViews = new ArrayList<>();
                    clickAbleViews.add(itemView.findViewById(R.id.tv_ad_action));
                    data.bindAdToView(context, itemView.findViewById(R.id.native_ad_container), null, clickAbleViews);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class ImageAdViewHolder extends BaseAdViewHolder {
        private ImageView imageView;

        private ImageView iconView;

        public ImageAdViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = (TextView) itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.image_view);
            iconView = (ImageView) itemView.findViewById(R.id.icon_image);
        }

        public void bindData(Video video, int position) {

            try {
                // Only TTNativeAd content is bound here, which matches getItemViewType returning
                // VIDEO_TYPE_AD_IMG only for TTNativeAd image mode 16.
                if (video != null && video.getAd() != null) {
                    registerAdInteraction(this, video.getAd());

                    List<TTImage> imageList = video.getAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null && image.isValid()) {
                            Glide.with(context)
                                    .load(image.getImageUrl())
                                    .into(imageView);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the title and description views that registerAdInteraction writes to. Every subclass
     * constructor fills both before any bind.
     */
    private static class BaseAdViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView descView;

        public BaseAdViewHolder(View itemView) {
            super(itemView);
        }
    }

    private long getLastDownloadId() {
        return lastDownloadId;
    }

    private void setLastDownloadId(long lastDownloadId) {
        this.lastDownloadId = lastDownloadId;
    }


    /**
     * Wires a TTNativeAd to the holder and fills its text. The whole item is registered as both
     * the click view and the creative view. itemView is cast to ViewGroup, so each ad layout's
     * root must be a ViewGroup. All three interaction callbacks are empty, so the adapter takes no
     * action of its own on click or show.
     */
    private void registerAdInteraction(BaseAdViewHolder holder, TTNativeAd ad) {
        //可以被点击的view
        List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.itemView);

        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.itemView);
        ad.registerViewForInteraction((ViewGroup) holder.itemView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });

        holder.titleView.setText(ad.getTitle());
        holder.descView.setText(ad.getDescription());

        // The download listener is only attached for download ads.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            //绑定下载相关监听器
            setAppDownloadListener(holder, ad);
        }
    }

    /**
     * 注册下载监听器
     *
     */
    private void setAppDownloadListener(BaseAdViewHolder holder, TTNativeAd ad) {
        // Of these download callbacks, only a pause has a visible effect.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                // A pause whose currBytes equals the stored value raises no toast. For example,
                // pauses reported at 2048 and then 2048 again give one toast, and a later pause at
                // 4096 gives another. The stored value is shared by all ads in this adapter.
                if (currBytes == getLastDownloadId()) return;
                setLastDownloadId(currBytes);
                ToastHelper.getInstance().showToastText("下载已暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }


    /**
     * Receives delete taps from ordinary video items, along with the Video and its bind-time
     * adapter position.
     */
    public interface OnItemClickListener {
        void onDeleteClick(Video video, int position);
    }


}
