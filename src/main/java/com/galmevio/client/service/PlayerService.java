/*
 * Plays audio from a URL with ExoPlayer, fetching the bytes through an OkHttp client that gets an
 * 80 MB disk cache when a cache path is available. onCreate registers on the event bus, builds the
 * HTTP client, and then builds the player and the data source factory, in that order because the
 * factory captures httpClient. A "player_play" command releases and rebuilds the player, then
 * loads and starts the URL; "player_stop" only stops it. Reaching STATE_ENDED sets the static
 * playEnded flag and rebuilds the player. Bound clients reach the service through LocalBinder to
 * read position, duration and state or to register one state listener.
 */
package com.galmevio.client.service;

import bus.EventBus2;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

import event.EventMessage;
import event.PlayerCommand;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.simple.eventbus.Subscriber;

import app.util.StringUtils;

import app.util2.Logger;
import app.util2.StorageDirs;

/*********************************************************************
 * 铃声播放服务
 *
 *********************************************************************/
public class PlayerService extends Service implements Player.Listener {

    /**
     * Also serves as the target name checked by msg.isTarget, so commands must be addressed to
     * this exact string.
     */
    public static final String TAG = "PlayerService";
    /********************************************************************
     * 铃声播放服务绑定类
     */
    public class LocalBinder extends Binder {
        public PlayerService getService() {
            // Hands out the enclosing service itself, so bound clients in the same process call
            // its methods directly.
            return PlayerService.this;
        }
    }

    /**
     * Only one listener is held; setPlayerStateListener replaces the previous one, and it is told
     * of each state change before the service does its own handling.
     */
    public interface PlayerStateListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    // USE EXOPLAYER2
    private ExoPlayer player;
    private PlayerStateListener playerStateListener;
    private DataSource.Factory dataSourceFactory;

    /**
     * Static, so it can be read without binding and outlives a single service instance; false once
     * playback reaches READY, true once it reaches ENDED.
     */
    public static boolean playEnded; // 播放结束

    private OkHttpClient httpClient;
    private LocalBinder binder = new LocalBinder();

    /**
     * Stays -1 until onStart records an id; onUnbind passes whatever value it holds to stopSelf.
     */
    private int startId = -1;

    /**
     * When the cache path is blank, a client without a disk cache is built.
     */
    private void initHttpClient() {
        String cachePath = StorageDirs.getCachePath(getApplicationContext());
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .followSslRedirects(false);
        if (!StringUtils.isBlank(cachePath)) {
            File cacheFile = new File(cachePath);
            // 80 * 1024 * 1024 is 83,886,080 bytes, the most the cache may hold on disk.
            builder.cache(new Cache(cacheFile, 80 * 1024 * 1024));
        }
        httpClient = builder.build();
    }

    private void playUrl(String url) {
        Uri uri = Uri.parse(url);
        // Each call builds a new progressive source on the current dataSourceFactory, so every
        // request goes through the OkHttp client and its cache.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        if(player != null){
            player.setMediaSource(mediaSource);
            // prepare followed by setPlayWhenReady(true) makes playback begin as soon as enough
            // data is buffered, with no separate start call.
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    public int getPosition() {
        if (player == null) {
            return 0;
        }
        // ExoPlayer reports milliseconds as a long; the value is narrowed to int, and 0 is
        // returned when there is no player.
        return (int) player.getCurrentPosition();
    }

    public int getDuration() {
        if (player == null) {
            return 0;
        }
        return (int) player.getDuration();
    }

    /**
     * ExoPlayer's own states are numbered from 1 (STATE_IDLE), so 0 here only means there is no
     * player.
     */
    public int getPlaybackState() {
        if (player == null) {
            return 0;
        } else {
            return player.getPlaybackState();
        }
    }

    public ExoPlayer getPlayer(){
        // Returns null after onDestroy has released the player.
        return this.player;
    }

    /**
     * Pass true only when player is already non-null, because release is called on it unguarded. Any
     * Throwable is printed and swallowed, so fields keep whatever they held before the failure.
     */
    public void initPlayer(boolean release) {
        if (release) player.release();
        try {
            // 1. 构建播放器对象
            player = new ExoPlayer.Builder(this.getApplicationContext()).build();
            // Each new instance needs this registration, otherwise state changes and errors from
            // the rebuilt player would not reach the callbacks below.
            player.addListener(this);
            // 2. 构建数据源工厂
            String ua = Util.getUserAgent(this, this.getPackageName());
            // The user agent is built by Util.getUserAgent with the package name as the
            // application name.
            dataSourceFactory = new OkHttpDataSource.Factory(httpClient).setUserAgent(ua);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setPlayerStateListener(PlayerStateListener listener) {
        this.playerStateListener = listener;
    }

    /***********************************************
     * 系统服务回调接口实现区
     ************************************************/

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what lets onEventMainThread receive play and stop commands.
        EventBus2.getDefault().register(this);
        initHttpClient();
        // false because no player exists yet at creation.
        initPlayer(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.getDefault().unregister(this);
        if (player != null) {
            player.release();
            // Nulling it makes the getters return 0 and turns a later stop command into a no-op.
            player = null;
        }
        try {
            // Closing the cache releases its files; any failure is only logged, so destruction
            // still completes.
            if (httpClient != null && httpClient.cache() != null) httpClient.cache().close();
        } catch (Exception e) {
            Logger.warnWithError("RING", TAG + " -> onDestroy", e);
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage<PlayerCommand> msg) {
        // Messages with no payload, or addressed to another module, are ignored.
        if (msg == null || msg.getData() == null || !msg.isTarget(TAG)) {
            // 消息为空，或者消息模块不指定的不予处理
            return;
        }
        String cmd = msg.getData().getAction();
        if ("player_play".equals(cmd)) {
            // Every play releases the current player and builds a fresh one, so the previous item
            // and state are dropped before the new URL is loaded.
            initPlayer(true);
            playUrl(msg.getData().getUrl());
        } else if ("player_stop".equals(cmd)) {
            // Only stops; the instance is kept so the next play command can release it.
            if (player != null) player.stop();
        }
    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playerStateListener != null) playerStateListener.onPlayerStateChanged(playWhenReady, playbackState);
        switch (playbackState) {
            case Player.STATE_READY:
                playEnded = false;
                Logger.info("RING", TAG + " -> onPlayerStateChanged -> STATE_READY");
                break;
            case Player.STATE_ENDED:
                playEnded = true;
                // The finished player is released and replaced straight away, so the next play
                // starts from a new instance.
                initPlayer(true);
                Logger.info("RING", TAG + " -> onPlayerStateChanged -> STATE_ENDED");
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart(Intent ins, int startId) {
        this.startId = startId;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops the service with the last recorded start id; returning true asks the system to
        // call onRebind for later binds.
        stopSelf(startId);
        return true;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Errors are only logged; the player stays as it is until the next play command rebuilds
        // it.
        Logger.info("RING", TAG + " -> onPlayerError");
    }

}
