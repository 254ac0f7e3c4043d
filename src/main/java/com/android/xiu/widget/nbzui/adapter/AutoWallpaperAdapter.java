/*
 * Recycler adapter for a list of video wallpapers that includes a placeholder entry for adding
 * more. Each row has a cover image, a close icon and an add layout. bind chooses the cover source
 * and connects the three click targets to the OnItemActionListener, which receives the video, the
 * row position or the add tap. removeItem and setNewData change the backing list and notify the
 * view. The list is used directly rather than copied, so the caller and this adapter share it.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

import app.util2.FrescoLoader;
import app.util2.Logger;
import app.util2.ScreenUtils;

public class AutoWallpaperAdapter extends RecyclerView.Adapter<AutoWallpaperAdapter.ImageViewHolder> {

    private OnItemActionListener listener;
    private Context context;
    private List<Video> videos;

    public AutoWallpaperAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
    }


    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        try {
            Logger.info("taylor", " -> onBindViewHolder : " + position);
            // A failure while binding one row is logged and leaves that row as it was, rather than
            // crashing the list.
            holder.bind(videos.get(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_auto_wallpaper, viewGroup, false);
        return new ImageViewHolder(view);
    }

    public void removeItem(int pos) {
        try {
            // A null or empty list, or a position at or beyond the size, is ignored. A negative
            // position makes remove throw, and the catch logs it.
            if (videos == null || videos.isEmpty()) {
                return;
            }
            if (pos < videos.size()) {
                videos.remove(pos);
                // A full refresh rebinds every visible row, which renews the positions captured by
                // the close listeners after a removal.
                notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    public void setNewData(List<Video> data, int position, int count) {
        // A null or empty list is ignored, so this method cannot clear the adapter.
        if (data == null || data.isEmpty()) {
            return;
        }
        videos = data;
        // A position above 1 is treated as an append. With position 10 and count 5, the view is
        // told that rows 10 to 14 are new and keeps the rest. Position 0 or 1 gets a full refresh.
        // The range notice is only accurate if data holds the old items followed by count new ones
        // starting at position.
        if (position > 1) {
            notifyItemRangeInserted(position, count);
        } else {
            notifyDataSetChanged();
        }
    }

    public interface OnItemActionListener {
        void onItemRemoved(int position);

        void onAddClick();

        void onCoverClick(Video video);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView coverView;
        private ImageView closeView;
        private LinearLayout addLayout;
        /**
         * Set on every bind; it stays -1 until the holder is first bound.
         */
        public int position = -1;

        ImageViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.cover_view);
            closeView = itemView.findViewById(R.id.iv_close);
            addLayout = itemView.findViewById(R.id.add_layout);
        }


        private void onCoverClicked(Video video, View view) {
            if (listener != null) {
                listener.onCoverClick(video);
            }
        }

        private void onCloseClicked(int position, View v) {
            if (listener != null) {
                listener.onItemRemoved(position);
            }
        }

        private void onAddClicked(View v) {
            if (listener != null) {
                listener.onAddClick();
            }
        }

        public void bind(Video video, int position) {
            try {
                this.position = position;
                if (video != null) {
                    String path = video.getVideoUrl();
                    // 添加按钮占位项
                    if (video.getId() == -7777) {
                        addLayout.setVisibility(View.VISIBLE);
                    } else {
                        addLayout.setVisibility(View.GONE);
                        // Cover sources are tried in order: standard cover URL, cover URL, local
                        // file path, then the path as a remote address. The first one that applies
                        // is used; if none applies, the view keeps whatever it showed before.
                        if (!TextUtils.isEmpty(videos.get(position).getCoverStand())) {
                            FrescoLoader.loadStaticUrl(coverView, video.getCoverStand());
                        } else if (!TextUtils.isEmpty(video.getCover())) {
                            FrescoLoader.loadStaticUrl(coverView, video.getCover());
                        } else if (!TextUtils.isEmpty(path) && path.contains("storage/emulated/0/") && (new File(path).exists())) {
                            Glide.with(GlobalApp.c())
                                    .setDefaultRequestOptions(new RequestOptions().frame(500000L)
                                    .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(10.0F))))
                                    .load(Uri.fromFile(new File(path)))
                                    .into(coverView);
                        } else if (!TextUtils.isEmpty(path)) {
                            // Any other non-empty path, including a local path whose file is
                            // missing, is passed to Glide as a string.
                            Glide.with(GlobalApp.c())
                                    .setDefaultRequestOptions(new RequestOptions().frame(500000L)
                                    .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(10.0F))))
                                    .load(path)
                                    .into(coverView);
                        }
                    }
                    coverView.setOnClickListener(v -> onCoverClicked(video, v));
                }
                // The close and add listeners are set even when video is null, so such a row still
                // reports taps.
                closeView.setOnClickListener(v -> onCloseClicked(position, v));
                addLayout.setOnClickListener(v -> onAddClicked(v));
            } catch (Throwable r) {
                r.printStackTrace();
            }
        }
    }
}
