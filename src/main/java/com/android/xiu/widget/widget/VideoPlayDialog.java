/*
 * Shows a dialog that plays the given URL muted, looped and auto-started inside a
 * TXCloudVideoView, and closes on an outside tap or on the close button. Playback starts from
 * initListener, and dismiss tears down both the view and the player, leaving those fields null.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolin.widget.R;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.util2.Logger;
import app.util2.StorageDirs;

public class VideoPlayDialog extends BaseDialog2 {
    private Activity activity;
    private String url;
    private TXVodPlayer player;
    @BindView(R.id.video_play)
    TXCloudVideoView mTXCloudVideoView;

    public VideoPlayDialog(@NonNull Activity activity, String url) {
        super(activity);
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected int getLayoutId(int id) {
        return R.layout.dialog_video_play;
    }

    @Override
    protected void initView() {
        try {
            setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            Logger.warnWithError("applog", CommonDialog.class.getSimpleName() + " -> initView", e);
        }
    }

    @Override
    protected void initListener() {
        // Playback starts during listener setup, so mTXCloudVideoView should already be bound
        // here, because the player renders into it.
        startPlayer();
    }

    @Override
    protected void initData() {
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Release runs after the dialog is dismissed. The null checks below make a second dismiss
        // a no-op.
        releasePlayer();
    }

    private void releasePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                // The view is destroyed before the player stops. stopPlay(true) also clears the
                // last shown frame.
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }

            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void startPlayer() {
        try {
            // With a null activity no player is built, player stays null, and nothing plays.
            if (activity != null) {
                // 创建player对象
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();

                mPlayConfig.setCacheFolderPath(StorageDirs.getVideoCacheDir(activity));
                // Cached videos go to the app's video cache directory, capped at 16 entries.
                mPlayConfig.setMaxCacheItems(16);
                player = new TXVodPlayer(activity);
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                player.setLoop(true);
                player.setConfig(mPlayConfig);
                //设置自动播放
                player.setAutoPlay(true);
                //设置静音
                player.setMute(true);
                player.setPlayerView(mTXCloudVideoView);
                player.startPlay(url);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }


}
