/*
 * Shows theme previews in a recycler list. Each row is either a muted, looping video or a static
 * image, with a lock-screen overlay for the lock variants. onBindItem picks the source for each
 * theme. playPreview creates a player, attaches it to the holder and records it in players, and
 * stopPreview stops the holder's player before the holder is rebound. Only releasePlayers destroys
 * the recorded players and empties the list.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.model.entity.ThemeInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import app.util2.FrescoLoader;
import app.util2.StringUtils;
import app.util2.StorageDirs;

public class ThemePreviewAdapter extends BaseRecAdapter<ThemeInfo, ThemePreviewAdapter.ThemeImageHolder> {

    /**
     * When this is null, playPreview does nothing and the video view stays empty.
     */
    private Context context;
    private List<ThemeInfo> themes;
    /**
     * Holds every player that playPreview started, with its URL and bind position. stopPreview
     * does not remove entries, so stopped players stay listed until releasePlayers runs.
     */
    private ArrayList<PlayerInfo> players = new ArrayList<>();

    public ThemePreviewAdapter(Context context, List<ThemeInfo> themes) {
        super(themes, false);
        this.context = context;
        this.themes = themes;
    }


    @Override
    public List<ThemeInfo> getData() {
        return themes;
    }

    @Override
    public ThemeImageHolder onCreateHolder() {
        return new ThemeImageHolder(inflateItemView(R.layout.item_theme_image));
    }

    @Override
    public void onBindItem(ThemeImageHolder holder, ThemeInfo data, int position) {
        // Order of precedence: live lock, live desk, static desk, then lock. The lock-screen
        // overlay shows only for the lock variants. The last branch runs even when the lock URL is
        // blank.
        // A player left from the holder's previous item is stopped first.
        stopPreview(holder);
        if (StringUtils.isNotBlank(data.getLiveLockPreviewUrl())) {
            playPreview(holder, data.getLiveLockPreviewUrl(), position);
            holder.mIvLockScreen.setVisibility(View.VISIBLE);
        } else if (StringUtils.isNotBlank(data.getLiveDeskPreviewUrl())) {
            playPreview(holder, data.getLiveDeskPreviewUrl(), position);
            holder.mIvLockScreen.setVisibility(View.GONE);
        } else if (StringUtils.isNotBlank(data.getDeskPreviewUrl())) {
            holder.mIvLockScreen.setVisibility(View.GONE);
            FrescoLoader.loadStaticUrl(holder.mIvImage, data.getDeskPreviewUrl());
        } else {
            holder.mIvLockScreen.setVisibility(View.VISIBLE);
            FrescoLoader.loadStaticUrl(holder.mIvImage, data.getLockPreviewUrl());
        }
    }

    private void stopPreview(ThemeImageHolder holder) {
        // A holder that never played has no player, so nothing is stopped for it.
        if (holder.player != null) {
            holder.player.stopPlay(true);
            // Cleared so that a later rebind does not stop the same player again. The entry in
            // players still refers to it.
            holder.player = null;
        }
    }

    private void playPreview(final ThemeImageHolder holder, String url, int position){
        // Any failure while creating or starting the player is printed, and binding goes on. If
        // the failure comes after the player is assigned, holder.player keeps that partly set-up
        // player.
        try {
            if (context != null){
                TXVodPlayConfig mTXVodPlayConfig = new TXVodPlayConfig();
                //设置下载缓存目录
                mTXVodPlayConfig.setCacheFolderPath(StorageDirs.getVideoCacheDir(context));
                //最多缓存的文件个数
                mTXVodPlayConfig.setMaxCacheItems(16);

                // Stored on the holder before it is configured, so stopPreview can find it on the
                // next bind.
                holder.player = new TXVodPlayer(context);
                holder.player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                holder.player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                holder.player.setLoop(true);
                holder.player.setConfig(mTXVodPlayConfig);
                holder.player.setAutoPlay(true);
                // Muted and looping, so the preview repeats silently until it is stopped.
                holder.player.setMute(true);
                holder.player.setPlayerView(holder.mTXCloudVideoView);
                holder.player.startPlay(url);
                // The position is the one at bind time. A recycled holder adds a new entry on each
                // video bind.
                players.add(new PlayerInfo(holder.player, url, position));
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    public void releasePlayers(){
        try {
            // Null entries are skipped.
            for(PlayerInfo ele:players){
                if (ele != null){
                    ele.destory();
                }
            }
            players.clear();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public class ThemeImageHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;
        @BindView(R.id.iv_lock_screen)
        ImageView mIvLockScreen;
        @BindView(R.id.mTXCloudVideoView)
        TXCloudVideoView mTXCloudVideoView;
        public View rootView;

        /**
         * Player currently playing for this holder, started only by playPreview.
         */
        private TXVodPlayer player;

        public ThemeImageHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills the three @BindView fields through the generated
            // ThemePreviewAdapter$ThemeImageHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
