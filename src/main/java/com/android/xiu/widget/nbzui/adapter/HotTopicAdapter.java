/*
 * Shows a list of topic videos in a RecyclerView, with an optional extra view placed after the
 * last video. setData swaps in the list and setHeaderView adds the extra view. getItemCount and
 * getItemViewType use both of these to treat the row at index data.size() as the extra view, so
 * onCreateViewHolder wraps it as it is and onBindViewHolder skips it. For each video row the
 * binding fills in the avatar, creator, VIP badge, title, cover, like state and review status,
 * then wires clicks that pass through private handlers to an OnTopicActionListener. A like tap
 * changes the Video's collect flag and count in place before the listener is called.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCheckResult;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.bumptech.glide.request.RequestOptions;

import com.dranolin.widget.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util2.AppExecutors;
import app.util2.GlideLoader;
import app.util2.StringUtils;

/**
 * 话题视频列表适配
 */
public class HotTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to look up drawables and colors during binding and when toggling likes.
     */
    private Context context;
    /**
     * Starts as an empty list so the counts work before setData. setData replaces this reference
     * without copying, and getData returns the same list, so edits made through either one show on
     * the next bind.
     */
    private List<Video> data = new ArrayList<>();
    private OnTopicActionListener actionListener;
    /**
     * When this is non-null, one extra row follows the videos, and TopicHolder skips the child
     * view lookups for it.
     */
    private View headerView;

    public HotTopicAdapter(Context context) {
        this.context = context;
    }

    public List<Video> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // Example: 5 videos plus an extra view give 6 rows, with indices 0 to 5.
        return headerView == null ? data.size() : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return ITEM_TYPE_CONTENT;
        }
        // The extra view sits at the index just past the last video, for example index 5 with 5
        // videos, so video positions map straight onto data indices.
        if (position == data.size()) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_CONTENT;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports the new row at data.size(), the same index that getItemViewType gives the extra
        // view.
        notifyItemInserted(data.size());
    }

    public void setActionListener(OnTopicActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, int position) {
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_HEADER) {
            // The extra view is shown as it was supplied; there is nothing to bind.
            return;
        }

        // The position is used directly as the data index, which holds because the extra view, if
        // there is one, comes last.
        final Video video = data.get(position);
        if (rawHolder instanceof TopicHolder) {
            final TopicHolder holder = (TopicHolder)rawHolder;

            // 头像
            GlideLoader.loadImage(holder.avatar, video.getCreatorAvatar());
            // 发布人昵称
            holder.creatorName.setText(video.getCreator());
            // V图标
            if (video.isVipUser() != null && video.isVipUser()) {
                // A null from isVipUser is treated like false and falls through to the gray icon.
                holder.vipIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_vip_user_small));
            } else {
                holder.vipIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_normal_user_gray));
            }
            // 视频名称
            if (StringUtils.isNotBlank(video.getName())) {
                holder.videoName.setText(video.getName());
                holder.videoName.setVisibility(View.VISIBLE);
            } else {
                // Hidden when the name is blank, so a row reused from a named video does not show
                // the old title.
                holder.videoName.setVisibility(View.GONE);
            }
            // 视频封面
            if (video.getCover() != null) {
                GlideLoader.loadImage(holder.coverImage, video.getCover());
            } else {
                // With no cover URL, Glide extracts the frame at 500,000 microseconds (half a
                // second) from the file at getVideoUrl, which is treated as a local path through
                // Uri.fromFile, and crops it to fill the view.
                RequestOptions requestOptions = new RequestOptions().frame(500 * 1000).centerCrop();
                GlideLoader.loadUriWithOptions(holder.coverImage, Uri.fromFile(new File(video.getVideoUrl())), requestOptions);
            }
            // 喜欢
            if (video.getIsCollect()) {
                // Each branch sets both the icon and the count color, because a recycled holder
                // may still carry the other state.
                holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_collected));
                holder.likeCountText.setTextColor(context.getResources().getColor(R.color.text_highlight));
            } else {
                holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_unlike));
                holder.likeCountText.setTextColor(context.getResources().getColor(R.color.text_normal));
            }
            if (StringUtils.isNotBlank(video.getLikeCount())) {
                holder.likeCountText.setText(video.getLikeCount());
            } else {
                // A blank count shows the word for "like" instead of a number.
                holder.likeCountText.setText("喜欢");
            }

            // 待审核视频
            if (video.getCheckResult() == EnumCheckResult.待审核.getValue()) {
                // Videos awaiting review get a disabled status marker reading 待审核 (pending
                // review). Other videos get back the icon, text and colors that TopicHolder saved
                // at creation, which undoes this look on reused rows.
                holder.pendingIcon.setEnabled(false);
                holder.pendingText.setEnabled(false);
                holder.pendingIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_topic_unshare));
                holder.pendingText.setText("待审核");
                holder.pendingText.setTextColor(context.getResources().getColor(R.color.topic_pending_text));
            } else {
                holder.pendingIcon.setEnabled(true);
                holder.pendingText.setEnabled(true);
                holder.pendingIcon.setImageDrawable(holder.defaultPendingIcon);
                holder.pendingText.setText(holder.defaultPendingText);
                holder.pendingText.setTextColor(holder.defaultPendingTextColors);
            }

            // Listeners are rebuilt on every bind so they capture this row's video and its
            // position as it was at bind time.
            holder.coverImage.setOnClickListener(v -> {
                onCoverClick(video, position, v);
            });
            holder.likeIcon.setOnClickListener(v -> {
                onLikeClick(video, holder, position, v);
            });
            holder.pendingText.setOnClickListener(v -> {
                onMoreClick(video, position, v);
            });
            // Both the status icon and the status text end up in the listener's onMoreClick.
            holder.pendingIcon.setOnClickListener(v -> {
                onPendingIconClick(video, position, v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The extra view is also wrapped in a TopicHolder; its constructor returns early, so no
        // child lookups run on it.
        if (headerView != null && viewType == ITEM_TYPE_HEADER) {
            return new TopicHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_topic, parent, false);
        return new TopicHolder(view);
    }

    public void setData(List<Video> data) {
        // A null list is ignored, which keeps the current data and triggers no refresh.
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the child views of one video row. It also keeps the status marker's original drawable,
     * text and colors from the inflated layout, so onBindViewHolder can restore them after showing
     * the pending-review look.
     */
    class TopicHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        CircleImageView avatar;
        TextView creatorName;
        ImageView vipIcon;
        TextView videoName;
        ImageView coverImage;
        ImageView likeIcon;
        TextView likeCountText;
        ImageView pendingIcon;
        TextView pendingText;
        Drawable defaultPendingIcon;
        CharSequence defaultPendingText;
        ColorStateList defaultPendingTextColors;

        public TopicHolder(@NonNull View itemView) {
            super(itemView);
            // For the extra view every field stays null; onBindViewHolder never reads them because
            // it returns early for that view type.
            if (itemView == headerView) {
                return;
            }
            container = (LinearLayout)itemView.findViewById(R.id.ll_topic_container);
            avatar = (CircleImageView)itemView.findViewById(R.id.avatar);
            creatorName = (TextView)itemView.findViewById(R.id.tv_user_name);
            vipIcon = (ImageView)itemView.findViewById(R.id.vip_icon);
            videoName = (TextView)itemView.findViewById(R.id.tv_user_video_topic_title);
            coverImage = (ImageView)itemView.findViewById(R.id.thumbnail);
            likeIcon = (ImageView)itemView.findViewById(R.id.like_icon);
            likeCountText = (TextView)itemView.findViewById(R.id.like_count_text);
            pendingIcon = (ImageView)itemView.findViewById(R.id.pending_icon);
            pendingText = (TextView)itemView.findViewById(R.id.tv_share);
            // Captured before any binding changes them, so they hold the layout's defaults.
            defaultPendingIcon = pendingIcon.getDrawable();
            defaultPendingText = pendingText.getText();
            defaultPendingTextColors = pendingText.getTextColors();
        }
    }

    /**
     * View type values: video rows are 1 and the extra view is 0.
     */
    private static final int ITEM_TYPE_CONTENT = 1;
    private static final int ITEM_TYPE_HEADER = 0;

    /**
     * Receives row actions with the adapter, the Video and the bind-time position. A click with no
     * listener set does nothing.
     */
    public interface OnTopicActionListener {
        /**
         * 封面点击事件
         */
        void onCoverClick(RecyclerView.Adapter adapter, Video video, int position);
        /**
         * 喜欢点击事件
         */
        void onLikeClick(RecyclerView.Adapter adapter, Video video, int position);
        /**
         * 更多点击
         */
        void onMoreClick(RecyclerView.Adapter adapter, Video video, int position);

    }

    private void onCoverClick(Video video, int position, View iconView) {
        if (actionListener != null) {
            actionListener.onCoverClick(this, video, position);
        }
    }

    /**
     * Updates the Video and the row at once, then notifies the listener, which therefore sees the
     * already flipped isCollect and the adjusted count. Unliking lowers the count immediately;
     * liking hands the visual update to refreshLikeCount after 100 ms.
     */
    private void onLikeClick(Video video, TopicHolder holder, int position, View iconView) {
        if (video.getIsCollect()) {
            video.setIsCollect(false);
            holder.likeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_unlike));
            try {
                // 万级计数以w结尾,直接显示
                if (video.getLikeCount() != null && video.getLikeCount().endsWith("w")) {
                    // Counts like this are only recolored, not lowered.
                    holder.likeCountText.setText(video.getLikeCount());
                    holder.likeCountText.setTextColor(context.getResources().getColor(R.color.text_normal));
                } else {
                    // Example: "12" becomes 11, which is both shown and stored. "1" becomes 0,
                    // which is stored as "0" but shown as the "like" word. "0" leaves both strings
                    // at their defaults, so the "like" word shows and the stored count stays the
                    // same. A null or non-numeric count throws NumberFormatException, which is
                    // caught below and leaves the text as it was.
                    int likeCount = Integer.parseInt(video.getLikeCount());
                    String likeCountStr = "";
                    String hasLikeCountStr = "喜欢";
                    if (likeCount > 0) {
                        likeCountStr = String.valueOf(likeCount - 1);
                        hasLikeCountStr = String.valueOf(likeCount - 1);
                    }
                    if ("0".equals(likeCountStr)) {
                        hasLikeCountStr = "喜欢";
                    }
                    holder.likeCountText.setText(hasLikeCountStr);
                    holder.likeCountText.setTextColor(context.getResources().getColor(R.color.text_normal));
                    if (!TextUtils.isEmpty(likeCountStr)) {
                        video.setLikeCount(likeCountStr);
                    }
                }
            } catch (Exception e) {
                // Parse failures are only logged; the icon and the isCollect flag were already
                // changed before the try.
                e.printStackTrace();
            }
        } else {
            // The flag is set first so that refreshLikeCount, running 100 ms later on the main
            // thread, takes its increment branch.
            video.setIsCollect(true);
            AppExecutors.runOnMainDelayed(() -> {
                refreshLikeCount(holder, video);
            }, 100L);
        }
        if (actionListener != null) {
            actionListener.onLikeClick(this, video, position);
        }
    }

    private void refreshLikeCount(TopicHolder holder, Video video) {
        // Swaps in the animation-list drawable and starts it; the cast relies on that resource
        // inflating to an AnimationDrawable.
        holder.likeIcon.setImageResource(R.drawable.collect_anim_list);
        ((AnimationDrawable) holder.likeIcon.getDrawable()).start();

        try {
            // 万级计数以w结尾,直接显示
            if (video.getLikeCount() != null && video.getLikeCount().endsWith("w")) {
                holder.likeCountText.setText(video.getLikeCount());
                holder.likeCountText.setTextColor(context.getResources().getColor(R.color.text_highlight));
            } else {
                // A null count is taken as 0, so a first like shows 1. Example: "41" liked gives
                // "42", and "9999" gives "1w" instead of 10000. If isCollect has turned false by
                // the time this runs, the count goes down instead; at 0 it stays null, which sets
                // empty text and stores nothing.
                int likeCount = 0;
                if (video.getLikeCount() != null) {
                    likeCount = Integer.parseInt(video.getLikeCount());
                }
                String likeCountStr = null;
                // 为9999时显示1w
                if (likeCount == 9999) {
                    likeCountStr = "1w";
                } else {
                    if (video.getIsCollect()) {
                        likeCountStr = String.valueOf(likeCount + 1);
                    } else {
                        if (likeCount > 0) {
                            likeCountStr = String.valueOf(likeCount - 1);
                        }
                    }
                }
                holder.likeCountText.setText(likeCountStr);
                holder.likeCountText.setTextColor(context.getResources().getColor(R.color.text_highlight));
                if (!TextUtils.isEmpty(likeCountStr)) {
                    video.setLikeCount(likeCountStr);
                }
            }
        } catch (Exception e) {
            // Parse failures are only logged; the animation has already started.
            e.printStackTrace();
        }
    }

    private void onMoreClick(Video video, int position, View iconView) {
        if (actionListener != null) {
            actionListener.onMoreClick(this, video, position);
        }
    }

    /**
     * Sends the status icon tap to onMoreClick, the same callback the status text uses.
     */
    private void onPendingIconClick(Video video, int position, View iconView) {
        if (actionListener != null) {
            actionListener.onMoreClick(this, video, position);
        }
    }
}
