/*
 * Feeds a RecyclerView a mixed list of Video items: some are plain videos, and some carry a
 * TTNativeAd or a NativeUnifiedADData feed ad. getItemViewType turns each item's ad image mode or
 * pattern type into a view type. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder casts the holder back and calls its bind method with the item at that position.
 * Clicks reach the single OnVideoClickListener; holders created or bound before it is set get no
 * click handler from the adapter. Ad rows register the SDK's click and download callbacks through
 * registerAdInteraction and bindDownloadListener, and all of them share lastPausedId.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.videolist.VideoListFragment;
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
import com.jess.arms.base.BaseRecViewHolder;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utils.FileUtil;
import app.util2.FrescoLoader;
import app.util2.StringUtils;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * The Activity from the constructor; ad holders load their images through Glide with it, while
     * video covers use GlobalApp.getContext().
     */
    private Context context;
    /**
     * Backing list, replaced by setNewData; when it is null the adapter shows zero rows. Positions
     * index straight into it, so it must hold every row the adapter reports.
     */
    private List<Video> videos;
    private OnVideoClickListener itemClickListener;
    private LayoutInflater inflater;
    /**
     * When true, LocalVideoViewHolder shows its check box; otherwise binding unchecks the box and
     * hides it.
     */
    private boolean selectMode;
    /**
     * tabIndex and setType together decide whether VideoViewHolder prefers the contact name over
     * the video name for the title.
     */
    private int tabIndex;
    /**
     * Can change after construction through setSetType; rows already drawn keep their title until
     * they are bound again.
     */
    private int setType;
    /**
     * A value of 6 sends plain videos to the waterfall layout instead of the default video row.
     */
    private int listType;
    /**
     * Byte count of the last download pause that raised a toast; it starts at 0 and is shared by
     * every download ad this adapter binds.
     */
    private long lastPausedId = 0;

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * once a notify call is made.
     */
    public VideoAdapter(Activity activity, int tabIndex, int setType, List<Video> videos) {
        this.context = activity;
        this.videos = videos;
        this.tabIndex = tabIndex;
        this.setType = setType;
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
     * Maps each item to a view type. TTNativeAd image modes 2, 3, 4 and 16 give types 2, 3, 1 and
     * 5. Feed ad pattern types 4, 1 and 3 give types 7, 8 and 9. An item with neither ad gives 6
     * when listType is 6, else 0. For example, a TTNativeAd with image mode 4 gets type 1 and is
     * drawn by ThreeImageAdHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (videos != null) {
            Video video = videos.get(position);
            // The TTNativeAd is checked first, so an item holding both kinds of ad is typed by its
            // TTNativeAd alone.
            if (video.getAd() != null || video.getGdtFeedAd() != null) {
                if (video.getAd() != null) {
                    if (video.getAd().getImageMode() == 2) {
                        return 2;
                    } else if (video.getAd().getImageMode() == 3) {
                        return 3;
                    } else if (video.getAd().getImageMode() == 4) {
                        return 1;
                    } else if (video.getAd().getImageMode() == 16) {
                        return 5;
                    }
                } else if (video.getGdtFeedAd() != null) {
                    if (video.getGdtFeedAd().getAdPatternType() == 4) {
                        return 7;
                    } else if (video.getGdtFeedAd().getAdPatternType() == 1) {
                        return 8;
                    } else if (video.getGdtFeedAd().getAdPatternType() == 3) {
                        return 9;
                    }

                }
            } else {
                if (listType == 6) {
                    return 6;
                }
                return 0;
            }
        }
        // Reached for an ad whose mode or pattern type matches none of the above;
        // RecyclerView.Adapter's default returns 0, the plain video type.
        return super.getItemViewType(position);
    }


    public OnVideoClickListener getItemClickListener() {
        return itemClickListener;
    }


    /**
     * Looks up the item for a click and writes the position into it before returning it. Returns
     * null only when the list is null or empty; an out-of-range position still throws from
     * List.get.
     */
    public Video getVideoAt(int position) {
        if (videos != null && !videos.isEmpty()) {
            Video video = videos.get(position);
            video.setPosition(position);
            return video;
        }
        return null;
    }


    public void setItemClickListener(OnVideoClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setVideoItemListener(VideoListFragment.Marker videoItemListener) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type rather than recomputing it from the item, so
        // each cast matches the holder that onCreateViewHolder made for that type. Types that
        // share a holder class (1 and 9, 2 and 7, 3 and 8) differ only in the layout inflated for
        // them.
        switch (holder.getItemViewType()) {
            case 0:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                videoViewHolder.bindVideo(videos.get(position), position);
                return;
            case 1:
            case 9:
                ThreeImageAdHolder threeImageAdHolder = (ThreeImageAdHolder) holder;
                threeImageAdHolder.bindData(videos.get(position));
                return;
            case 2:
            case 7:
                SingleImageAdHolder singleImageAdHolder = (SingleImageAdHolder) holder;
                singleImageAdHolder.bindData(videos.get(position));
                return;
            case 3:
            case 8:
                MixedAdHolder mixedAdHolder = (MixedAdHolder) holder;
                mixedAdHolder.bindData(videos.get(position), position);
                return;
            case 5:
                TtImageAdHolder ttImageAdHolder = (TtImageAdHolder) holder;
                ttImageAdHolder.bindData(videos.get(position), position);
                return;
            case 6:
                WaterFallVideoHolder waterFallVideoHolder = (WaterFallVideoHolder) holder;
                waterFallVideoHolder.bindData(videos.get(position), position);
                return;
            case 10:
                LocalVideoViewHolder localVideoViewHolder = (LocalVideoViewHolder) holder;
                localVideoViewHolder.bindData(videos.get(position), position);
                return;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each type picks a layout and a holder; the TTNativeAd and feed ad variants of the same
        // shape reuse one holder class with different layouts. Any type not listed, including 0,
        // gets the plain video row.
        switch (viewType) {
            case 1:
                holder = new ThreeImageAdHolder(inflater.inflate(R.layout.ad_item_three_small_image, parent, false));
                break;
            case 2:
                holder = new SingleImageAdHolder(inflater.inflate(R.layout.ad_item_large_image, parent, false));
                break;
            case 3:
                holder = new MixedAdHolder(inflater.inflate(R.layout.ad_item_small_image, parent, false));
                break;
            case 5:
                holder = new TtImageAdHolder(inflater.inflate(R.layout.ad_item_vertical_image, parent, false));
                break;
            case 6:
                holder = new WaterFallVideoHolder(inflater.inflate(R.layout.item_water_fall_video, parent, false));
                break;
            case 7:
                holder = new SingleImageAdHolder(inflater.inflate(R.layout.adv_gdt_header_item_large_image, parent, false));
                break;
            case 8:
                holder = new MixedAdHolder(inflater.inflate(R.layout.adv_gdt_header_item_small_image, parent, false));
                break;
            case 9:
                holder = new ThreeImageAdHolder(inflater.inflate(R.layout.adv_gdt_header_item_three_small_image, parent, false));
                break;
            case 10:
                holder = new LocalVideoViewHolder(this.inflater.inflate(R.layout.item_local_video, parent, false));
                break;
            default:
                holder = new VideoViewHolder(this.inflater.inflate(R.layout.item_base_video, parent, false));
                break;
        }
        // The handler is attached only if a listener exists when the holder is created. It
        // resolves the item at click time from getLayoutPosition, so it follows rows that have
        // moved since binding. VideoViewHolder and LocalVideoViewHolder replace this handler when
        // they are bound.
        if (this.itemClickListener != null) {
            // An effectively final copy for the lambda to capture, since holder is reassigned
            // inside the switch.
            RecyclerView.ViewHolder clickedHolder = holder;
            holder.itemView.setOnClickListener(view -> VideoAdapter.this.itemClickListener.onVideoClick(VideoAdapter.this, view, getVideoAt(clickedHolder.getLayoutPosition())));
        }
        return holder;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    /**
     * A null or empty list is ignored, and the old data stays on screen. With startIndex above 0,
     * the new list is taken to hold the old rows followed by length new ones, so only an insert is
     * announced: old 20 rows, new list of 30, startIndex 20, length 10. A startIndex of 0 or less
     * redraws everything.
     */
    public void setNewData(List<Video> videos, int startIndex, int length) {
        if (videos != null && !videos.isEmpty()) {
            this.videos = videos;
            if (startIndex > 0) {
                notifyItemRangeInserted(startIndex, length);
            } else {
                notifyDataSetChanged();
            }
        }

    }


    /**
     * Single callback for every row click, including the reserved-id rows; in each case the
     * receiver gets the Video that was bound or looked up for that row.
     */
    public interface OnVideoClickListener {
        void onVideoClick(VideoAdapter adapter, View view, Video video);
    }

    /**
     * Row for plain videos and for a few reserved negative ids; ButterKnife.bind fills its fields
     * in the constructor.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.iv_video_cover)
        SimpleDraweeView ivVideoCover;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        public View rootView;

        public VideoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, this.itemView);
        }


        /**
         * Reserved ids -111, -222, -333, -444 and -123 hide the title row and show a fixed mipmap
         * icon. Any other id loads a cover image, attaches the click handler and sets the title. A
         * null video leaves the row untouched.
         */
        public void bindVideo(Video video, int position) {
            if (video != null) {

                if (video.getId() == -111 || video.getId() == -222) {
                    tvVideoTitle.setText("");
                    llTitle.setVisibility(View.GONE);
                    ivVideoCover.setImageResource(R.mipmap.ic_skin_add_icon);
                    if (getItemClickListener() != null) {
                        itemView.setOnClickListener(view -> onAddClick(video, view));
                    }
                } else if (video.getId() == -333) {
                    tvVideoTitle.setText("");
                    llTitle.setVisibility(View.GONE);
                    ivVideoCover.setImageResource(R.mipmap.ic_go_theme_more);
                    if (getItemClickListener() != null) {
                        itemView.setOnClickListener(view -> onThemeClick(video, view));
                    }
                } else if (video.getId() == -444) {
                    tvVideoTitle.setText("");
                    llTitle.setVisibility(View.GONE);
                    ivVideoCover.setImageResource(R.mipmap.ic_setting_wallpaper);
                    if (getItemClickListener() != null) {
                        itemView.setOnClickListener(view -> onWallpaperClick(video, view));
                    }
                } else if (video.getId() == -123) {
                    tvVideoTitle.setText("");
                    llTitle.setVisibility(View.GONE);
                    ivVideoCover.setImageResource(R.mipmap.ic_home_personalize);
                    if (getItemClickListener() != null) {
                        itemView.setOnClickListener(view -> onFunctionClick(video, view));
                    }
                } else {
                    String videoUrl = video.getVideoUrl();

                    // A non-blank cover takes priority over the video file. A cover ending in
                    // qr_temp.jpg skips both Glide caches, so each bind reads the file as it is on
                    // disk now rather than a cached copy.
                    if (StringUtils.isNotBlank(video.getCover())) {
                        if (video.getCover().endsWith("qr_temp.jpg")) {
                            Glide.with(GlobalApp.getContext()).load(video.getCover()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivVideoCover);
                        } else {
                            Glide.with(GlobalApp.getContext()).load(video.getCover()).into(ivVideoCover);
                        }

                    } else {
                        // With no cover, an existing path containing storage/emulated/0/ is loaded
                        // directly. The four named mp4 files skip caching like the QR image; other
                        // files show the frame at 500000 microseconds, half a second in,
                        // center-cropped.
                        if (StringUtils.isNotBlank(videoUrl) && videoUrl.contains("storage/emulated/0/") && FileUtil.fileExists(videoUrl)) {

                            if (videoUrl.endsWith("weChatSkin.mp4")
                                    || videoUrl.endsWith("lockScreen.mp4")
                                    || videoUrl.endsWith("qqSkin.mp4")
                                    || videoUrl.endsWith("wallpaper.mp4")
                            ) {
                                Glide.with(GlobalApp.getContext()).load(videoUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivVideoCover);
                            } else {
                                Glide.with(GlobalApp.getContext())
                                        .setDefaultRequestOptions(
                                                new RequestOptions()
                                                        .frame(500000)
                                                        .centerCrop())
                                        .load(videoUrl).into(ivVideoCover);
                            }

                        } else {
                            // Otherwise prefers localUrl when that file exists and falls back to
                            // the video URL. Glide decodes the half-second frame as RGB_565, which
                            // uses two bytes per pixel instead of four.
                            String localUrl = null;
                            if (StringUtils.isNotBlank(video.getLocalUrl()) && FileUtil.fileExists(video.getLocalUrl())) {
                                localUrl = video.getLocalUrl();
                            } else {
                                localUrl = video.getVideoUrl();
                            }
                            Glide.with(GlobalApp.getContext()).load(localUrl)
                                    .apply((new RequestOptions()).frame(500000).format(DecodeFormat.PREFER_RGB_565))
                                    .into(ivVideoCover);
                        }
                    }
                    // Records the current layout position on the item before the click handler
                    // captures it.
                    video.setPosition(getLayoutPosition());
                    if (getItemClickListener() != null) {
                        // Replaces the handler set in onCreateViewHolder with one that passes this
                        // bound Video directly.
                        itemView.setOnClickListener(view -> onVideoClick(video, view));
                    }
                    // Has to be made visible again because a recycled holder may last have shown a
                    // reserved-id row, which hid it.
                    llTitle.setVisibility(View.VISIBLE);

                    // On the tab matching that EnumTabType value with that EnumVideoSetType value,
                    // a non-blank contact name wins over the video name. Every other case uses
                    // only the name.
                    if (tabIndex == EnumTabType.我设置的来电秀.getValue()) {
                        if (setType == EnumVideoSetType.其他设置.getValue()) {
                            if (StringUtils.isNotBlank(video.getContactName())) {
                                tvVideoTitle.setText(video.getContactName());
                            } else if (StringUtils.isNotBlank(video.getName())) {
                                tvVideoTitle.setText(video.getName());
                            }
                        } else {
                            if (StringUtils.isNotBlank(video.getName())) {
                                tvVideoTitle.setText(video.getName());
                            }
                        }
                    } else {
                        if (StringUtils.isNotBlank(video.getName())) {
                            tvVideoTitle.setText(video.getName());
                        }
                    }
                }
            }
        }


        /**
         * All five click helpers forward identically to the adapter's listener and read
         * itemClickListener at click time, not at bind time.
         */
        private void onFunctionClick(Video video, View view) {
            VideoAdapter.this.itemClickListener.onVideoClick(VideoAdapter.this, view, video);
        }

        private void onVideoClick(Video video, View view) {
            VideoAdapter.this.itemClickListener.onVideoClick(VideoAdapter.this, view, video);
        }

        private void onAddClick(Video video, View view) {
            VideoAdapter.this.itemClickListener.onVideoClick(VideoAdapter.this, view, video);
        }

        private void onThemeClick(Video video, View view) {
            VideoAdapter.this.itemClickListener.onVideoClick(VideoAdapter.this, view, video);
        }

        private void onWallpaperClick(Video video, View view) {
            VideoAdapter.this.itemClickListener.onVideoClick(VideoAdapter.this, view, video);
        }
    }


    /**
     * Row for a local video file with a selection check box; ButterKnife.bind fills its fields in
     * the constructor.
     */
    public class LocalVideoViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.checkbox)
        CheckBox checkBox;

        @BindView(R.id.iv_video_cover)
        ImageView ivVideoCover;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        public View rootView;

        public LocalVideoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, this.itemView);
        }


        /**
         * Treats videoUrl as a file path and loads it through Uri.fromFile; a blank path leaves
         * the previous image in place.
         */
        public void bindData(Video video, int position) {
            if (video != null) {
                String videoUrl = video.getVideoUrl();

                if (StringUtils.isNotBlank(videoUrl)) {
                    Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(videoUrl))).into(ivVideoCover);
                }

                video.setPosition(getLayoutPosition());
                if (getItemClickListener() != null) {
                    itemView.setOnClickListener(view -> onItemClick(video, view));
                }
                tvVideoTitle.setText(video.getName());
                // Outside select mode the box is unchecked as well as hidden, so a recycled row
                // does not reappear checked when select mode turns on.
                if (selectMode) {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setOnClickListener(view -> onCheckClick(video, view));
                } else {
                    checkBox.setChecked(false);
                    checkBox.setVisibility(View.GONE);
                }


            }
        }

        private void onItemClick(Video video, View view) {
            VideoAdapter.this.itemClickListener.onVideoClick(VideoAdapter.this, view, video);
        }

        private void onCheckClick(Video video, View view) {
        }
    }


    /**
     * Large single-image ad row for type 2 (TTNativeAd) and type 7 (feed ad). Title and
     * description go into the AdViewHolder fields that registerAdInteraction writes to.
     */
    private class SingleImageAdHolder extends AdViewHolder {
        private ImageView imageView;
        private ImageView iconView;

        public SingleImageAdHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tt_title);
            descView = itemView.findViewById(R.id.tt_desc);
            imageView = itemView.findViewById(R.id.iv_listitem_image);
            iconView = itemView.findViewById(R.id.iv_listitem_icon);
        }

        /**
         * A TTNativeAd shows only its first image, and only if that image is valid. For a feed ad,
         * the image URL goes into the icon view, and tv_ad_action is the one clickable view handed
         * to bindAdToView inside native_ad_container.
         */
        public void bindData(Video video) {
            if (video.getAd() != null) {
                registerAdInteraction(this, video.getAd());

                List<TTImage> imageList = video.getAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null && image.isValid()) {
                        Glide.with(context).load(image.getImageUrl()).into(imageView);
                    }
                }
            } else if (video.getGdtFeedAd() != null) {
                NativeUnifiedADData data = video.getGdtFeedAd();
                Glide.with(context).load(data.getImgUrl()).into(iconView);
                titleView.setText(data.getTitle());
                descView.setText(data.getDesc());

                List<View> clickableViews           = new ArrayList<>();
                clickableViews.add(itemView.findViewById(R.id.tv_ad_action));
                NativeAdContainer container = itemView.findViewById(R.id.native_ad_container);
                data.bindAdToView(context, container, null, clickableViews);
            }


        }
    }


    /**
     * Vertical image row for TTNativeAd image mode 16 (type 5); it has no feed ad path.
     */
    private class TtImageAdHolder extends AdViewHolder {
        private ImageView imageView;
        private ImageView iconView;

        public TtImageAdHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tt_title);
            descView = itemView.findViewById(R.id.tt_desc);
            imageView = itemView.findViewById(R.id.iv_listitem_image);
            iconView = itemView.findViewById(R.id.iv_listitem_icon);
        }

        /**
         * Returns early without a TTNativeAd. Any exception during binding is printed, and the row
         * keeps whatever it showed before.
         */
        public void bindData(Video video, int position) {
            try {
                if (video == null || video.getAd() == null) return;
                registerAdInteraction(this, video.getAd());

                List<TTImage> imageList = video.getAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null && image.isValid()) {
                        Glide.with(context).load(image.getImageUrl()).into(imageView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Small-image ad row for type 3 (TTNativeAd) and type 8 (feed ad).
     */
    private class MixedAdHolder extends AdViewHolder {
        private ImageView imageView;
        private ImageView iconView;

        public MixedAdHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tt_title);
            descView = itemView.findViewById(R.id.tt_desc);
            imageView = itemView.findViewById(R.id.iv_listitem_image);
            iconView = itemView.findViewById(R.id.iv_listitem_icon);
        }

        /**
         * Binds like the single-image row, except that the feed ad's image goes into imageView. A
         * null video or any exception leaves the row as it was.
         */
        public void bindData(Video video, int position) {
            try {
                if (video != null) {
                    if (video.getAd() != null) {
                        registerAdInteraction(this, video.getAd());

                        List<TTImage> imageList = video.getAd().getImageList();
                        if (imageList != null && !imageList.isEmpty()) {
                            TTImage image = imageList.get(0);
                            if (image != null && image.isValid()) {
                                Glide.with(context).load(image.getImageUrl()).into(imageView);
                            }
                        }
                    } else if (video.getGdtFeedAd() != null) {
                        NativeUnifiedADData data = video.getGdtFeedAd();
                        Glide.with(context).load(data.getImgUrl()).into(imageView);
                        titleView.setText(data.getTitle());
                        descView.setText(data.getDesc());

                        List<View> clickableViews           = new ArrayList<>();
                        clickableViews.add(itemView.findViewById(R.id.tv_ad_action));
                        NativeAdContainer container = itemView.findViewById(R.id.native_ad_container);
                        data.bindAdToView(context, container, null, clickableViews);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 三张图片
     */
    private class ThreeImageAdHolder extends AdViewHolder {
        /**
         * Three image slots filled by index, plus the icon slot used only by feed ads.
         */
        private ImageView imageView1;
        private ImageView imageView2;
        private ImageView imageView3;
        private ImageView iconView;

        public ThreeImageAdHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tt_title);
            descView = itemView.findViewById(R.id.tt_desc);
            imageView1 = itemView.findViewById(R.id.iv_listitem_image1);
            imageView2 = itemView.findViewById(R.id.iv_listitem_image2);
            imageView3 = itemView.findViewById(R.id.iv_listitem_image3);
            iconView = itemView.findViewById(R.id.iv_listitem_icon);
        }

        /**
         * A TTNativeAd needs at least three images or none are loaded; each of the first three is
         * then loaded only if valid. A feed ad loads up to three non-blank URLs by index, so two
         * URLs fill the first two views and leave the third as it was; its icon, title and
         * description are also set.
         */
        public void bindData(Video video) {
            if (video.getAd() != null) {
                registerAdInteraction(this, video.getAd());

                List<TTImage> imageList = video.getAd().getImageList();
                if (imageList != null && imageList.size() >= 3) {
                    TTImage image1 = imageList.get(0);
                    TTImage image2 = imageList.get(1);
                    TTImage image3 = imageList.get(2);

                    if (image1 != null && image1.isValid()) {
                        Glide.with(context).load(image1.getImageUrl()).into(imageView1);
                    }
                    if (image2 != null && image2.isValid()) {
                        Glide.with(context).load(image2.getImageUrl()).into(imageView2);
                    }
                    if (image3 != null && image3.isValid()) {
                        Glide.with(context).load(image3.getImageUrl()).into(imageView3);
                    }
                }
            } else if (video.getGdtFeedAd() != null) {
                NativeUnifiedADData data = video.getGdtFeedAd();

                List<String> imgList = data.getImgList();
                if (imgList.size() > 0 && StringUtils.isNotBlank(imgList.get(0))) {
                    Glide.with(context).load(imgList.get(0)).into(imageView1);
                }
                if (imgList.size() > 1 && StringUtils.isNotBlank(imgList.get(1))) {
                    Glide.with(context).load(imgList.get(1)).into(imageView2);
                }
                if (imgList.size() > 2 && StringUtils.isNotBlank(imgList.get(2))) {
                    Glide.with(context).load(imgList.get(2)).into(imageView3);
                }

                Glide.with(context).load(data.getIconUrl()).into(iconView);
                titleView.setText(data.getTitle());
                descView.setText(data.getDesc());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(itemView.findViewById(R.id.tv_ad_action));
                NativeAdContainer container = itemView.findViewById(R.id.native_ad_container);
                data.bindAdToView(context, container, null, clickableViews);
            }
        }
    }


    /**
     * Base class of every ad row. Subclass constructors must assign titleView and descView,
     * because registerAdInteraction and the feed ad bindings write to them.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView descView;

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Registers the whole row as both the click area and the creative area of the TTNativeAd, then
     * fills the title and description from the ad. The cast requires each ad layout's root to be a
     * ViewGroup. The interaction callbacks are empty, so the adapter adds no handling of its own
     * to ad clicks or shows.
     */
    private void registerAdInteraction(AdViewHolder viewHolder, TTNativeAd ad) {
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(viewHolder.itemView);

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(viewHolder.itemView);

        ad.registerViewForInteraction((ViewGroup) viewHolder.itemView, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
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
        viewHolder.titleView.setText(ad.getTitle());
        viewHolder.descView.setText(ad.getDescription());

        // The download listener is attached only for download ads.
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(viewHolder, ad);
        }
    }


    /**
     * Attaches a listener to the ad that reacts only to pauses; all other download states are
     * ignored.
     */
    private void bindDownloadListener(AdViewHolder viewHolder, TTNativeAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                // A pause at the same byte count as the last toast is skipped. Pausing at 1024
                // bytes twice toasts once, and a later pause at 2048 toasts again. Because the
                // value is shared across ads, two ads paused at equal counts also get only one
                // toast.
                if (currBytes == lastPausedId) {
                    return;
                }

                lastPausedId = currBytes;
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
     * 瀑布流视频列表
     */
    public class WaterFallVideoHolder extends BaseRecViewHolder {

        public View  rootView;
        @BindView(R.id.iv_category_icon)
        SimpleDraweeView ivCategoryIcon;

        /**
         * Bound as a RelativeLayout whatever its id suggests; bindData uses its layout params as
         * the size basis for the icon.
         */
        @BindView(R.id.constraint_layout)
        RelativeLayout   constraintLayout;

        public WaterFallVideoHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, this.itemView);
        }


        /**
         * Sizes the cover from the container's current layout width and height through
         * VideoWallpaperHelper.createModeLayoutParams for the video's show type. It then loads
         * coverStand if non-blank, else cover, through FrescoLoader. Any exception, such as
         * missing layout params, is printed and leaves the row unchanged.
         */
        public void bindData(Video video, int position) {
            if (video != null) {
                try {
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    ViewGroup.LayoutParams coverLayoutParams = VideoWallpaperHelper.createModeLayoutParams(video.getShowType(), layoutParams.width, layoutParams.height);
                    ivCategoryIcon.setLayoutParams(coverLayoutParams);
                    if (StringUtils.isNotBlank(video.getCoverStand())) {
                        FrescoLoader.loadStaticUrl(ivCategoryIcon, video.getCoverStand());
                    } else {
                        FrescoLoader.loadStaticUrl(ivCategoryIcon, video.getCover());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
