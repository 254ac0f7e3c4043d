/*
 * Binds a list of Video items into RecyclerView rows. Each bind gives the row a newly configured
 * TXVodPlayer, wrapped in a PlayerInfo, and a FunnyPlayerWidget that sets up the row's views. The
 * widgets list links adapter positions to players: bind adds a widget, recycling destroys and
 * removes every widget for the holder's last bound position, and releaseAllPlayers empties the
 * list. Callers replace content with setNewData, patch one entry with updateItem and strip
 * advertisements with removeAdvertisements, and each of these sends a RecyclerView change
 * notification. Other code reaches a row's player by adapter position through getPlayerInfo or
 * findWidget.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.FunnyPlayerWidget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import callback.PlayerPageListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util2.Logger;
import app.util2.StorageDirs;

public class FunnyPlayerAdapter extends RecyclerView.Adapter<FunnyPlayerAdapter.VideoViewHolder> {

    public final String TAG = FunnyPlayerAdapter.class.getSimpleName();
    /**
     * Every bind appends to this list, and lookups scan it by each widget's position field.
     * Because entries are only removed by releasePlayerAt and releaseAllPlayers, more than one
     * entry can carry the same position.
     */
    private ArrayList<FunnyPlayerWidget> widgets = new ArrayList<>();
    /**
     * Owned by the adapter. setNewData copies the caller's elements into it with clear and addAll,
     * so later changes to the caller's list do not reach the adapter.
     */
    private List<Video> videos = new ArrayList<>();

    private Context context;
    private PlayerPageListener clickListener;
    /**
     * Read by createPlayerInfo at creation time, so setPlayListener only affects players created
     * after the call.
     */
    private ITXVodPlayListener playListener;
    /**
     * Row width, height and margin are passed unchanged to each FunnyPlayerWidget; itemHeight is
     * also passed to Video.handlePlayUrl to derive the play URL.
     */
    private int itemWidth;
    private int itemHeight;
    private int itemMargin;

    public FunnyPlayerAdapter(Context context, ITXVodPlayListener playListener, PlayerPageListener clickListener, int itemWidth, int itemHeight, int itemMargin) {
        Logger.info("mira", TAG + " ->  PlayerAdapter -> constractor");
        this.context = context;
        this.playListener = playListener;
        this.clickListener = clickListener;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.itemMargin = itemMargin;
    }

    /**
     * updateItem posts this to the UI thread. notifyItemChanged makes RecyclerView rebind the row,
     * and that rebind creates a new player for it.
     */
    private void refreshItem(int position) {
        Logger.info("mira", TAG + " -> updateItem 1 : " + position);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Positions past the end return 0 instead of throwing.
        return videos != null && position < videos.size() ? videos.get(position).getItemId() : 0;
    }

    /**
     * Type 1 is a regular video and type 2 an advertisement; an empty list or a null entry falls
     * back to the default type. onCreateViewHolder ignores the type and inflates the same layout
     * for both.
     */
    public int getItemViewType(int position) {
        if (videos != null && !videos.isEmpty()) {
            Video video = videos.get(position);
            if (video != null) {
                if (!video.isAdvertis()) {
                    return 1;
                } else {
                    return 2;
                }
            }
        }

        return super.getItemViewType(position);
    }

    /**
     * 释放第i个Item视频的Player
     *
     * @param pos
     */
    protected void releasePlayerAt(int pos) {
        // The loop runs until findWidget returns null, so every widget registered for pos is
        // destroyed and removed, not just the first. Any throwable ends the loop and is only
        // printed.
        try {
            FunnyPlayerWidget widget = null;
            while ((widget = findWidget(pos)) != null) {
                PlayerInfo playerInfo = widget.getPlayerInfo();
                if (playerInfo != null) {
                    playerInfo.destory();
                }

                widgets.remove(widget);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回第i个Item的PlayerInfo
     *
     * @param pos
     * @return
     */
    public PlayerInfo getPlayerInfo(int pos) {
        // Returns null when no widget is registered for pos, for example before the row is bound
        // or after it was recycled.
        PlayerInfo playerInfo = null;
        FunnyPlayerWidget widget = findWidget(pos);
        if (widget != null) {
            playerInfo = widget.getPlayerInfo();
        }
        return playerInfo;
    }

    /**
     * 返回第i个Item的FunnyPlayerWidget
     *
     * @param pos
     * @return
     */
    public FunnyPlayerWidget findWidget(int pos) {
        // Linear scan that returns the first match in insertion order, so when several widgets
        // share a position the earliest one still registered wins.
        for (int i = 0; i < widgets.size(); i++) {
            FunnyPlayerWidget w = widgets.get(i);
            if (w.position == pos) {
                return w;
            }
        }

        return null;
    }

    /**
     * 创建第i个Item对应的PlayerInfo
     *
     * @param playUrl
     * @param pos
     * @return
     */
    protected PlayerInfo createPlayerInfo(String playUrl, int pos) {
        PlayerInfo playerInfo = null;
        try {
            // The global cache settings are reapplied on every call, before the player is built,
            // using the cache path of the adapter's context.
            TXPlayerGlobalSetting.setCacheFolderPath(StorageDirs.getCachePath(context));
            TXPlayerGlobalSetting.setMaxCacheSize(400);

            TXVodPlayConfig playConfig = new TXVodPlayConfig();
            playConfig.setMaxBufferSize(100);
            playConfig.setMaxPreloadSize(100);

            TXVodPlayer player = new TXVodPlayer(context);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            // The player loops and does not autoplay, so creating it here does not start playback.
            player.setLoop(true);
            player.setVodListener(playListener);
            player.setConfig(playConfig);
            player.setAutoPlay(false);

            playerInfo = new PlayerInfo(player, playUrl, pos);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return playerInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        Logger.info("mira", TAG + " -> onBindViewHolder");
        try {
            Video video = videos.get(position);
            // Every bind builds a new player for the row. A recycled holder's previous player was
            // already destroyed in onViewRecycled through its old position.
            PlayerInfo playerInfo = createPlayerInfo(video.handlePlayUrl(itemHeight), position);
            holder.bind(video, playerInfo, position);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        Logger.info("mira", TAG + " -> onCreateViewHolder");

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Both view types use this layout. attachToRoot is false because RecyclerView adds the
        // view itself.
        View itemView = inflater.inflate(R.layout.item_play_video_new, viewGroup, false);
        return new VideoViewHolder(itemView);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        /**
         * Adapter position from the last bind, or -1 before any bind. onViewRecycled uses it to
         * find which players to release.
         */
        public int position = -1;
        /**
         * Taken from the widget at bind time and stays null until a bind succeeds;
         * onViewAttachedToWindow makes it visible each time the row is attached.
         */
        public SimpleDraweeView cover;

        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Video video, PlayerInfo playerInfo, int position) {
            try {
                this.position = position;
                // A new widget per bind sets up the reused itemView and is registered so that
                // position lookups reach its player.
                FunnyPlayerWidget widget = new FunnyPlayerWidget(context, video, playerInfo, position, itemWidth, itemHeight, itemMargin);
                widget.setListener(clickListener);
                widget.initView(itemView);
                widgets.add(widget);

                this.cover = widget.mIvCover;

                // A tap anywhere on the row forwards to clickListener.onClick, which carries no
                // position.
                this.itemView.setOnClickListener(this::onItemClick);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        private void onItemClick(View view) {
            if (clickListener != null) {
                clickListener.onClick();
            }
        }
    }

    public void releaseAllPlayers() {
        try {
            // Destroys every registered player first and clears the list after the loop, so the
            // list is not changed while it is being iterated. Holders keep their position, so a
            // later recycle finds nothing to release.
            for (FunnyPlayerWidget widget : widgets) {
                PlayerInfo playerInfo = widget.getPlayerInfo();
                if (playerInfo != null) {
                    playerInfo.destory();
                }
            }
            widgets.clear();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.info("mira", TAG + " -> onViewAttachedToWindow");
        // cover is still null if the holder was never bound successfully.
        if (holder.cover != null) {
            holder.cover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        Logger.info("mira", TAG + " -> onViewRecycled");

        // A holder that was never bound passes -1, which matches no widget.
        releasePlayerAt(holder.position);
    }

    public void removeAdvertisements() {
        try {
            if (videos == null || videos.isEmpty()) {
                return;
            }

            // Iterator.remove deletes entries in place during the scan. A full data-set change is
            // then notified because the removed rows can be anywhere; for example [video, ad,
            // video, ad] becomes [video, video].
            Iterator<Video> iterator = videos.iterator();
            while (iterator.hasNext()) {
                Video video = iterator.next();
                if (video.isAdvertis()) {
                    iterator.remove();
                }
            }

            notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setPlayListener(ITXVodPlayListener playListener) {
        this.playListener = playListener;
    }

    public void setNewData(List<Video> videos, int itemStart, int itemCount) {
        Logger.info("mira", TAG + " -> setNewData : ");
        Logger.info("mira", TAG + " -> setNewData startPosition : " + itemStart);
        Logger.info("mira", TAG + " -> setNewData itemCount : " + itemCount);

        // A null or empty list is ignored: the old items stay and no notification is sent.
        // Otherwise the whole backing list is replaced with the new contents.
        if (videos != null && !videos.isEmpty()) {
            if (this.videos != null) {
                this.videos.clear();

                this.videos.addAll(videos);
            }

            Logger.info("mira", TAG + " -> setNewData 1 : " + this.videos.size());
            // A range insert is sent only when both values are positive, for example itemStart 10
            // and itemCount 5 after five videos are added to ten. Existing rows are not rebound on
            // this path, so their entries are expected to be unchanged. An itemStart of 0 always
            // takes the full refresh.
            if (itemStart > 0 && itemCount > 0) {
                Logger.info("mira", TAG + " -> setNewData 1");
                notifyItemRangeInserted(itemStart, itemCount);
            } else {
                Logger.info("mira", TAG + " -> setNewData 2");
                notifyDataSetChanged();
            }
        }
    }

    /**
     * index picks the entry to replace in videos, while position is the adapter row to refresh;
     * the two are passed separately. Nothing happens when the list is empty, the context is not an
     * Activity, index is out of range, or video is null.
     */
    public void updateItem(int position, int index, Video video) {
        Logger.info("mira", TAG + " -> updateItem : " + position);
        if (videos == null || videos.isEmpty()) {
            return;
        }

        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (index >= 0 && index < videos.size()) {
                if (video != null) {
                    this.videos.set(index, video);
                    // The list entry is replaced at once on the caller's thread, while the
                    // notification is posted to the UI thread, so this can be called from a
                    // background thread.
                    activity.runOnUiThread(() -> refreshItem(position));
                }
            }
        }
    }

}
