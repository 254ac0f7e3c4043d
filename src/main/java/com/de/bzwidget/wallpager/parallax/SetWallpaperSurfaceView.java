package com.de.bzwidget.wallpager.parallax;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The preview of a gravity (4D) wallpaper on its detail page; dragging tilts it like the phone.
 */
public class SetWallpaperSurfaceView extends GLSurfaceView {
    private final GLViewRenderer renderer;

    public SetWallpaperSurfaceView(Context context) {
        this(context, null);
    }

    public SetWallpaperSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new GLViewRenderer(context, true);
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setRenderer(renderer);
    }

    /** Starts following the phone's tilt. */
    public void register() {
        renderer.register();
    }

    /** Shows the wallpaper with this id. */
    public void start(int id) {
        renderer.start(id);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        renderer.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        renderer.release();
        super.onDetachedFromWindow();
    }
}
