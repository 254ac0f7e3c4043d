/*
 * Pairs a Tencent VOD player with its URL, view, list position and a preparing flag, and releases
 * the player and view in destory.
 */
package com.android.xiu.widget.model.entity;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class PlayerInfo {
    public TXVodPlayer txVodPlayer;
    public String playURL;
    /**
     * Set by neither constructor; assign it directly so destory can release it.
     */
    public TXCloudVideoView playerView;
    public boolean isPreparingPlay;
    public int position;

    public PlayerInfo(TXVodPlayer txVodPlayer, String playURL, int position) {
        this.txVodPlayer = txVodPlayer;
        this.playURL = playURL;
        this.position = position;
    }

    public PlayerInfo() {
        super();
    }

    /**
     * Stops playback, then destroys the view, skipping whichever is null; any Throwable is caught
     * and printed, so teardown never throws to the caller.
     */
    public void destory() {
        try {
            if (txVodPlayer != null) {
                txVodPlayer.stopPlay(true);
            }
            if (playerView != null) {
                playerView.onDestroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
