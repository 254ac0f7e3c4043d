package com.android.xiu.widget.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.xiu.widget.model.entity.Video;
import com.de.bzwidget.wallpager.parallax.SetWallpaperSurfaceView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util2.FrescoLoader;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import callback.PlayerPageListener;

/**
 * One page of the gravity (4D) wallpaper pager: the cover until the preview runs, the title, and
 * the set-wallpaper, collect and back controls, which go to the page's listener. "Close" hides the
 * controls for a clean look; a tap on the page brings them back. The page looks the same whatever
 * tab (playType) it was opened from.
 */
public class PanoramaPlayWidget {
    public SimpleDraweeView mIvCover;
    public TextView mTvTitle;
    public TextView mBtnSetSWallpaper;
    public TextView mTvCollection;
    public ImageView mIvCollection;
    public ImageButton mIvBack;
    public TextView mTvClose;
    public RelativeLayout mLayoutOperation;
    public ConstraintLayout mLayoutBottomMenu;
    public LinearLayout mLLOperation;
    public SetWallpaperSurfaceView mSurfaceView;

    public int position;
    private final Video video;
    private PlayerPageListener listener;
    private Unbinder unbinder;

    public PanoramaPlayWidget(Context context, Video video, int position, int playType) {
        this.video = video;
        this.position = position;
    }

    public void setListener(PlayerPageListener listener) {
        this.listener = listener;
    }

    public void bindView(View itemView) {
        unbinder = ButterKnife.bind(this, itemView);
        FrescoLoader.loadStaticUrl(mIvCover, video.getCover());
        mTvTitle.setText(video.getName());
        mIvBack.setOnClickListener(v -> {
            if (listener != null) listener.onBackClick(position, false);
        });
        mBtnSetSWallpaper.setOnClickListener(v -> {
            if (listener != null) listener.onWallPaperClick(video);
        });
        View.OnClickListener collect = v -> {
            video.setIsCollect(!video.getIsCollect());
            updateControls();
            if (listener != null) listener.onCollect(video.getIsCollect(), video, position);
        };
        mIvCollection.setOnClickListener(collect);
        mTvCollection.setOnClickListener(collect);
        mTvClose.setOnClickListener(v -> showControls(false));
        mLayoutOperation.setOnClickListener(v -> showControls(true));
        updateControls();
    }

    private void showControls(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mLayoutBottomMenu.setVisibility(visibility);
        mLLOperation.setVisibility(visibility);
        mTvClose.setVisibility(visibility);
        mIvBack.setVisibility(visibility);
    }

    /** Shows the page's current collect state with all controls. */
    public void updateControls() {
        if (mIvCollection == null) return;
        boolean collected = video.getIsCollect();
        mIvCollection.setSelected(collected);
        mTvCollection.setText(collected ? "已收藏" : "收藏");
        showControls(true);
    }

    public void recycle() {
        listener = null;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
