/*
 * Adapter for panorama playback pages, where each bound row is driven by a PanoramaPlayWidget that
 * the adapter creates, tracks and recycles. Binding builds a widget over the row view, hands it
 * the shared PlayerPageListener and the play type, and stores the widget's cover image on the
 * holder. Attaching a row shows that cover again, and recycling a row tears down every widget
 * recorded for the holder's last position. setNewData copies incoming videos into the adapter's
 * own list before notifying.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.PanoramaPlayWidget;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

import callback.PlayerPageListener;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;

/**
 * Every bind creates a new PanoramaPlayWidget and tracks it in widgets. Widgets are found and
 * recycled by position, not by holder.
 */
public class PanoramaPlayAdapter extends RecyclerView.Adapter<PanoramaPlayAdapter.VideoViewHolder> {

    private List<Video> videos = new ArrayList<>();
    private Context context;
    /**
     * Holds every widget created by bind and not yet recycled or cleared. Several widgets can
     * share a position when a row is bound more than once.
     */
    private ArrayList<PanoramaPlayWidget> widgets = new ArrayList<>();
    private PlayerPageListener player;
    private int playType;
    public final   String TAG = PanoramaPlayAdapter.class.getSimpleName();

    public PanoramaPlayAdapter(Context context, PlayerPageListener player, int playType) {
        Logger.info("neil",TAG+" ->  PlayerAdapter -> constractor");
        this.context = context;
        this.player = player;
        this.playType = playType;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView cover;
        /**
         * Stays -1 until the first bind, so recycling a holder that was never bound looks up
         * position -1.
         */
        public int position = -1;

        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Video video, int position) {
            try {
                this.position = position;
                // A fresh widget is made on every bind, even if the holder already had one. If
                // construction throws, cover keeps its previous value.
                PanoramaPlayWidget widget = new PanoramaPlayWidget(context, video, position, playType);
                widget.setListener(player);
                widget.bindView(itemView);
                widgets.add(widget);
                cover = widget.mIvCover;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    protected void destroyWidget(int position) {
        try {
            Logger.info("neil",TAG+" -> destroyPlayerWidget : "+position);
            // Loops because findWidget returns only the first match, and bind may have added more
            // than one widget for the same position. The loop ends once no widget with that
            // position is left.
            while (true) {
                PanoramaPlayWidget widget = findWidget(position);
                if (widget == null) {
                    break;
                }
                widget.recycle();
                widgets.remove(widget);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan in creation order that returns the earliest widget with the given position, or
     * null.
     */
    public PanoramaPlayWidget findWidget(int position) {
        for (int i = 0; i < widgets.size(); i++) {
            PanoramaPlayWidget widget = widgets.get(i);
            if (widget.position == position) {
                return widget;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder viewHolder, int position) {
        Logger.info("neil",TAG + " -> onBindViewHolder");
        try {
            viewHolder.bind(videos.get(position), position);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // A position at or past the end of the list gets id 0 instead of throwing.
        return videos != null && position < videos.size() ? videos.get(position).getItemId() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 for an ad row and 1 for any other video. A null entry or an empty list falls
        // back to the default type. onCreateViewHolder ignores the type and inflates the same
        // layout for both.
        if (videos != null && !videos.isEmpty()) {
            Video video = videos.get(position);
            if (video != null) {
                if (video.isAdvertis()) {   //广告
                    return 2;
                } else {
                    return 1;
                }
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Logger.info("neil",TAG + " -> onCreateViewHolder");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_panorama_play, viewGroup, false);
        return new VideoViewHolder(view);
    }


    /**
     * Drops the widget references without calling recycle on them, so widgets removed here are
     * never torn down by destroyWidget later.
     */
    public void clearWidgets() {
        try {
            widgets.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.info("neil",TAG + " -> onViewAttachedToWindow");
        // cover is null until a bind succeeds; once it is set, each reattach shows it again.
        if (holder.cover != null) {
            holder.cover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Logger.info("neil",TAG + " -> onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        Logger.info("neil",TAG + " -> onViewRecycled");
        // Uses the position recorded at bind, so the widgets torn down are those of the item this
        // holder last showed.
        destroyWidget(holder.position);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Logger.info("neil",TAG + " -> onDetachedFromRecyclerView");
    }

    /**
     * Copies data into the adapter's own list instead of keeping the reference. When start and
     * count are both positive, only that range is reported as inserted, which expects the rows
     * before start to be unchanged; otherwise the whole list is refreshed. Null or empty data
     * leaves the list and the views as they were.
     */
    public void setNewData(List<Video> data, int start, int count) {
        Logger.info("neil",TAG + " -> setNewData : ");
        if (data != null && !data.isEmpty()) {
            if (videos != null) {
                videos.clear();
                videos.addAll(data);
            }
            Logger.info("neil",TAG + " -> setNewData 1 : " + videos.size());
            if (start > 0 && count > 0) {
                Logger.info("neil",TAG + " -> setNewData 1");
                this.notifyItemRangeInserted(start, count);
            } else {
                Logger.info("neil",TAG + " -> setNewData 2");
                this.notifyDataSetChanged();
            }
        }
    }


}
