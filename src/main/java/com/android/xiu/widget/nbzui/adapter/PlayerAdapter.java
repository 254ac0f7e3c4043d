/*
 * Feeds a RecyclerView of videos in which every bound row gets a new TXVodPlayer wrapped in a
 * PlayerWidget. onBindViewHolder builds the player through createPlayerInfo. The holder's bind
 * releases its previous widget, initializes the new one on the row view and appends it to widgets.
 * Callers reach players by adapter position through findWidget and getPlayerInfo. Widgets are
 * freed on recycle, on rebind, by position or all at once. The update methods change the list and
 * post the change notification to the activity's UI thread.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.PlayerWidget;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import callback.PlayerPageListener;

import app.util2.Logger;
import app.util2.StorageDirs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 把视频在recyclerview 中显示出来
 * 1.绑定view的时候就创建播放器
 * 2.使用文件缓存
 */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.VideoViewHolder> {
    public final String tag = PlayerAdapter.class.getSimpleName();
    private Context context;
    /**
     * The list object is kept for the adapter's lifetime: setNewData replaces its contents in
     * place, and the update methods overwrite entries by index.
     */
    private List<Video> videos = new ArrayList<>();
    private ITXVodPlayListener playListener;
    /**
     * Handed to every new PlayerWidget as its callback.
     */
    private PlayerPageListener playConfig;
    private int startIndex;
    /**
     * These values are copied into each PlayerWidget at bind time, so setEnabled only affects
     * widgets created after it.
     */
    private boolean muted, autoPlay, loop, enabled;
    /**
     * A widget is added on every bind and released with its holder's next bind or recycle.
     * findWidget matches by adapterPosition, so two holders' widgets can share one position while
     * a changed row is replaced.
     */
    private ArrayList<PlayerWidget> widgets = new ArrayList<>();
    /**
     * quality also selects the play URL through handlePlayUrl when a row is bound.
     */
    private int quality, renderType;

    public PlayerAdapter(Context context, ITXVodPlayListener playListener, PlayerPageListener playConfig, int startIndex, boolean muted, int quality, boolean autoPlay, boolean loop, boolean enabled, int renderType) {
        Logger.info("neil", tag + " ->  PlayerAdapter -> constractor");
        this.context = context;
        this.playListener = playListener;
        this.playConfig = playConfig;
        this.startIndex = startIndex;
        this.muted = muted;
        this.quality = quality;
        this.renderType = renderType;
        this.autoPlay = autoPlay;
        this.loop = loop;
        this.enabled = enabled;
    }

    /**
     * Replaces one video right away and posts notifyItemChanged for adapterPos to the UI thread.
     * position indexes the list and adapterPos the RecyclerView row. Nothing happens unless the
     * list is non-empty, the context is an Activity, the video is non-null and position is in
     * range.
     */
    public void updateItem(final int adapterPos, final int position, final Video video) {
        Logger.info("neil", tag + " -> updateItem : " + adapterPos);
        if (videos != null && !videos.isEmpty() && context != null && context instanceof Activity) {
            if (position >= 0 && position < videos.size() && video != null) {
                videos.set(position, video);
                Activity act = (Activity) context;
                act.runOnUiThread(() -> {
                    refreshItem(adapterPos);
                });
            }
        }
    }

    private void refreshItem(int adapterPos) {
        Logger.info("neil", tag + " -> updateItem 1 : " + adapterPos);
        notifyItemChanged(adapterPos);
    }

    /**
     * Overwrites videos from position onward with newVideos and never grows the list. For example,
     * with 10 videos, position 8 and 3 new ones, indexes 8 and 9 change and the third is dropped.
     * The notified range from adapterPos still spans newVideos.size(), here 3.
     */
    public void updateItems(final int adapterPos, final int position, final List<Video> newVideos) {
        Logger.info("neil", tag + " -> updateItems : " + adapterPos);
        if (videos != null && !videos.isEmpty() && context != null && context instanceof Activity) {
            if (position < 0 || newVideos == null || newVideos.isEmpty()) {
                return;
            }
            Activity act = (Activity) context;
            int videoPos = position;
            for (int i = 0; i < newVideos.size(); i++) {
                if (videoPos < videos.size()) {
                    videos.set(videoPos, newVideos.get(i));
                    videoPos++;
                }
            }
            act.runOnUiThread(() -> {
                refreshItems(adapterPos, newVideos);
            });
        }
    }

    private void refreshItems(int adapterPos, List<Video> newVideos) {
        Logger.info("neil", tag + " -> updateItems 1 : " + adapterPos + " video size : " + newVideos.size());
        notifyItemRangeChanged(adapterPos, newVideos.size());
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // A position at or past the end yields id 0 rather than an out-of-bounds error.
        return videos != null && position < videos.size() ? videos.get(position).getItemId() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Regular videos are type 1 and ads type 2, while an empty list or a null entry falls back
        // to the default type.
        if (videos != null && !videos.isEmpty()) {
            Video v = videos.get(position);
            if (v != null)
                return (!v.isAdvertis() ? 1 : 2);
        }
        return super.getItemViewType(position);
    }


    /**
     * This loops because findWidget returns only one match. Each pass destroys one widget's
     * player and removes that widget, until none is left for the position. Any exception is
     * printed and ends the loop.
     */
    protected void releaseWidget(int adapterPos) {
        try {
            while (true) {
                PlayerWidget w = findWidget(adapterPos);
                if (w == null) {
                    break;
                } else {
                    releaseWidget(w);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Destroys the player of one widget and stops tracking it. Null does nothing.
     */
    private void releaseWidget(PlayerWidget w) {
        if (w != null) {
            PlayerInfo info = w.getPlayerInfo();
            if (info != null) {
                info.destory();
            }
            widgets.remove(w);
        }
    }

    /**
     * Returns the player of the newest widget at adapterPos, or null when there is no widget or it
     * holds no player.
     */
    public PlayerInfo getPlayerInfo(int adapterPos) {
        PlayerWidget w = findWidget(adapterPos);
        if (w != null) {
            return w.getPlayerInfo();
        }
        return null;
    }

    /**
     * A linear scan that returns the latest widget for the position, the one a changed row shows,
     * or null if there is none.
     */
    public PlayerWidget findWidget(int adapterPos) {
        for (int i = widgets.size() - 1; i >= 0; i--) {
            PlayerWidget w = widgets.get(i);
            if (w.adapterPosition == adapterPos) {
                return w;
            }
        }
        return null;
    }


    /**
     * Builds a looping, non-autoplaying player for url with the current listener and buffer
     * limits, then pairs it with the list position. Any failure is printed and yields null, which
     * bind still hands to PlayerWidget.
     */
    protected PlayerInfo createPlayerInfo(String url, int position) {
        PlayerInfo info = null;
        try {
            // These are static player settings, set again on every call and shared by all players.
            TXPlayerGlobalSetting.setCacheFolderPath(StorageDirs.getVideoCacheDir(context));
            TXPlayerGlobalSetting.setMaxCacheSize(400);
            TXVodPlayConfig playConfig = new TXVodPlayConfig();
            playConfig.setMaxBufferSize(100);
            playConfig.setMaxPreloadSize(100);
            TXVodPlayer player = new TXVodPlayer(context);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            player.setLoop(true);
            // The listener is read when the player is made, so setPlayListener only reaches
            // players created afterward.
            player.setVodListener(playListener);
            player.setConfig(playConfig);
            // The player itself always loops and never autoplays; the adapter's loop and autoPlay
            // flags go to PlayerWidget instead.
            player.setAutoPlay(false);
            info = new PlayerInfo(player, url, position);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return info;
    }


    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        Logger.info("neil", tag + " -> onBindViewHolder");
        try {
            // An out-of-range position throws here and is caught, so the holder keeps its old
            // widget.
            Video video = videos.get(position);
            // Every bind creates a new player. The holder's next bind or its recycling releases
            // it.
            PlayerInfo playerInfo = createPlayerInfo(video.handlePlayUrl(quality), position);
            holder.bind(video, playerInfo, position);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces all videos in place, and null or empty input leaves the old list untouched. A
     * positive startPosition and itemCount are reported as an insertion; for example, (list, 10,
     * 5) notifies rows 10 to 14. Any other pair refreshes every row.
     */
    public void setNewData(List<Video> newVideos, int startPosition, int itemCount) {
        Logger.info("neil", tag + " -> setNewData" + " : ");
        Logger.info("neil", tag + " -> setNewData startPosition : " + startPosition);
        Logger.info("neil", tag + " -> setNewData itemCount : " + itemCount);
        if (newVideos == null || newVideos.isEmpty()) {
            return;
        }
        if (videos != null) {
            videos.clear();
            videos.addAll(newVideos);
        }

        Logger.info("neil", tag + " -> setNewData 1 : " + videos.size());
        if (startPosition > 0 && itemCount > 0) {
            Logger.info("neil", tag + " -> setNewData 1");
            notifyItemRangeInserted(startPosition, itemCount);
        } else {
            Logger.info("neil", tag + " -> setNewData 2");
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Logger.info("neil", tag + " -> onCreateViewHolder");
        // viewType is not used, so ads and regular videos share this one layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_player, viewGroup, false);
        return new VideoViewHolder(view);
    }

    /**
     * Destroys every tracked player, then empties the list in one call instead of removing entries
     * during iteration. If a destroy throws, the error is printed and the list is left as it was.
     */
    public void releaseAll() {
        try {
            Iterator<PlayerWidget> iterator = widgets.iterator();
            while (iterator.hasNext()) {
                PlayerWidget w = iterator.next();
                PlayerInfo info = w.getPlayerInfo();
                if (info != null) {
                    info.destory();
                }
            }
            widgets.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.info("neil", tag + " -> onViewAttachedToWindow");
        // coverView stays null until the holder's first successful bind, and the cover is shown
        // again on each attach.
        if (holder.coverView != null) {
            holder.coverView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        Logger.info("neil", tag + " -> onViewRecycled");
        // Only this holder's widget: another holder may show the same position, as a changed row
        // does.
        releaseWidget(holder.widget);
        // Clearing the field makes the next bind's release a no-op, so the same widget is not
        // released twice.
        holder.widget = null;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView coverView;
        /**
         * Set on each bind, and -1 until the first.
         */
        public int boundPosition = -1;
        /** The widget of the last bind, null once released. */
        public PlayerWidget widget;

        public VideoViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Releases this holder's previous widget before building the new one, so each holder
         * tracks at most one widget. If building or initializing throws, the error is printed and
         * widget stays null.
         */
        public void bind(Video video, PlayerInfo playerInfo, int position) {
            try {
                boundPosition = position;
                releaseWidget(widget);
                widget = null;
                PlayerWidget playerWidget = new PlayerWidget(context, video, playerInfo, position, startIndex, muted, quality, autoPlay, loop, enabled, renderType);
                playerWidget.setCallback(playConfig);
                playerWidget.initialize(itemView);
                // Appending at the end lets findWidget's backward scan return this newest widget
                // for its position.
                widgets.add(playerWidget);
                widget = playerWidget;
                // coverView follows the new widget's cover so onViewAttachedToWindow can show it.
                coverView = playerWidget.mIvCover;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Removes ads through the iterator, which keeps the loop from failing on concurrent
     * modification, then refreshes every row. Tracked widgets are not released here.
     */
    public void removeAdvertisements() {
        if (videos != null) {
            try {
                if (videos.isEmpty()) {
                    return;
                }
                Iterator<Video> iterator = videos.iterator();
                while (iterator.hasNext()) {
                    Video v = iterator.next();
                    if (v.isAdvertis()) {
                        iterator.remove();
                    }
                }
                notifyDataSetChanged();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPlayListener(ITXVodPlayListener playListener) {
        this.playListener = playListener;
    }


}
