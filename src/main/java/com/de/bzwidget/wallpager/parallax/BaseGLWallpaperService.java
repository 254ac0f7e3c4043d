package com.de.bzwidget.wallpager.parallax;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A live wallpaper drawn with OpenGL ES: each engine runs a GLSurfaceView render thread on the
 * wallpaper's surface. Engines set their renderer in onCreate and get onShow / onHide when the
 * wallpaper becomes visible or hidden, and onRelease before the surface goes away.
 */
public abstract class BaseGLWallpaperService extends WallpaperService {

    public class BaseGLEngine extends Engine {
        protected final Context mContext = BaseGLWallpaperService.this;
        private WallpaperGLSurfaceView glSurfaceView;
        private boolean rendererSet;

        /** A GLSurfaceView that draws on the wallpaper's surface instead of its own window. */
        private class WallpaperGLSurfaceView extends GLSurfaceView {
            WallpaperGLSurfaceView(Context context) {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder() {
                return getSurfaceHolder();
            }

            void release() {
                super.onDetachedFromWindow();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            glSurfaceView = new WallpaperGLSurfaceView(mContext);
        }

        protected void setEGLContextClientVersion(int version) {
            glSurfaceView.setEGLContextClientVersion(version);
        }

        protected void setPreserveEGLContextOnPause(boolean preserve) {
            glSurfaceView.setPreserveEGLContextOnPause(preserve);
        }

        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            glSurfaceView.setRenderer(renderer);
            rendererSet = true;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (!rendererSet) return;
            if (visible) {
                glSurfaceView.onResume();
                onShow();
            } else {
                glSurfaceView.onPause();
                onHide();
            }
        }

        /** The wallpaper became visible. */
        public void onShow() {
        }

        /** The wallpaper was hidden. */
        public void onHide() {
        }

        /** The GL thread is about to stop; renderers free what they hold here. */
        public void onRelease() {
            if (rendererSet) {
                glSurfaceView.release();
            }
        }

        @Override
        public void onDestroy() {
            onRelease();
            super.onDestroy();
        }
    }
}
