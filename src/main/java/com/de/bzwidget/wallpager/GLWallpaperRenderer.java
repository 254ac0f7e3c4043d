package com.de.bzwidget.wallpager;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.tencent.rtmp.TXVodPlayer;

/**
 * Draws the frames of a video player onto a GL wallpaper, scaled to fill the screen.
 */
public abstract class GLWallpaperRenderer implements GLSurfaceView.Renderer {
    protected final Context context;

    protected GLWallpaperRenderer(Context context) {
        this.context = context;
    }

    /** The player whose frames are drawn; its output goes to this renderer's texture. */
    public abstract void setSourcePlayer(TXVodPlayer player);

    public abstract void setScreenSize(int width, int height);

    /** Size of the video and how far (degrees) it must be turned to stand upright. */
    public abstract void setVideoSizeAndRotation(int width, int height, int rotation);
}
