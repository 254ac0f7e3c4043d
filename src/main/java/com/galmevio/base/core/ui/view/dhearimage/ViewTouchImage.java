/*
 * Shows a bitmap in MATRIX scale mode, drawing it through a base matrix followed by a
 * supplementary matrix. On each layout, initBaseMatrix recomputes the fit, the scale limits and
 * the centring in the base matrix. Meanwhile translate and zoomToPoint accumulate pans and zooms
 * in the supplementary matrix, which layout leaves untouched. getImageViewMatrix combines the two,
 * setImageMatrix pushes the result to the ImageView, and getScale then reads the applied matrix.
 * Zoom returns to the default scale when the view is deselected and when Back is released while
 * zoomed in.
 */
package com.galmevio.base.core.ui.view.dhearimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import imagecrop.RotatableBitmap;

/**
 * 触屏缩放图片视图
 */
public class ViewTouchImage extends ImageView {


    public interface MatrixChangeListener {
    }

    private final float[] matrixValues = new float[9];
    protected RotatableBitmap bitmapHolder = new RotatableBitmap(null);
    int viewWidth = -1;
    int viewHeight = -1;
    float maxScale = 2f;
    float minScale = .5f;
    /**
     * Set by initBaseMatrix, so it stays 0 until the first layout.
     */
    protected float defaultScale = 0f;
    protected Matrix baseMatrix = new Matrix();
    protected Matrix suppMatrix = new Matrix();
    private final Matrix tempMatrix = new Matrix();
    /**
     * While true, onLayout skips rebuilding the base matrix.
     */
    protected boolean needsInit = false;
    protected Handler handler = new Handler();
    /**
     * Run and cleared at the next onLayout.
     */
    private Runnable pendingRunnable = null;
    float lastScale = 0f;

    public ViewTouchImage(Context context) {
        super(context);
        init();
    }

    public ViewTouchImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * 处理图片在缩放或移动后的正确居中以及越出视图边界的问题
     * 参数：
     * horizontal - 水平方向是否需要处理
     * vertical - 垂直方向是否需要处理
     */
    public void centerImage(boolean horizontal, boolean vertical) {
        if (bitmapHolder.getBitmap() == null) {
            return;
        }
        Matrix m = getImageViewMatrix();
        float deltaY = 0;
        float deltaX = 0;
        RectF rect = new RectF(0, 0, bitmapHolder.getBitmap().getWidth(), bitmapHolder.getBitmap().getHeight());
        m.mapRect(rect);
        float height = rect.height();
        float width = rect.width();
        if (vertical) {
            // 处理垂直方向上的偏移
            float viewH = getHeight();
            // For example, a view height of 1000 and an image 600 high with top at 100 give deltaY
            // = 200 - 100 = 100, centring it; a taller image only has a gap at its top or bottom
            // closed.
            if (height < viewH) {
                deltaY = (viewH - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewH) {
                deltaY = (getHeight()) - rect.bottom;
            }
        }
        if (horizontal) {
            float viewW = getWidth();
            // 处理水平方向上的偏移
            if (width < viewW) {
                deltaX = (viewW - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewW) {
                deltaX = viewW - rect.right;
            }
        }
        translate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());//设置图片的偏移和放大
    }

    @Override
    protected void dispatchSetSelected(boolean selected) {
        super.dispatchSetSelected(selected);
        // Deselecting resets any zoom to the fit scale.
        if (!selected) {
            zoomTo(getDefaultScale());
        }
    }

    /**
        初始化基础矩阵，用于图片的缩放和显示
     */
    protected void initBaseMatrix(RotatableBitmap bm, Matrix baseMatrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float scale;
        float w;
        float h;

        if (bm.getBitmap() != null) {
            w = bm.getBitmapWidth();
            h = bm.getBitmapHeight();
        } else {
            w = viewWidth;
            h = viewHeight;
        }

        baseMatrix.reset();
        // Fit scale: the smaller ratio keeps the whole image inside the view, and each ratio is
        // capped at 3; for example view 1000 by 800 and bitmap 500 by 500 give 2 and 1.6, so scale
        // is 1.6, minScale 0.8, maxScale 3.2, and the offsets are tw 100 and th 0.
        float widthScale = Math.min(viewWidth / w, 3.0f);
        float heightScale = Math.min(viewHeight / h, 3.0f);
        scale = Math.min(widthScale, heightScale);

        minScale = scale / 2.0f;
        baseMatrix.postConcat(bm.getRotationMatrix());

        baseMatrix.postScale(scale, scale);

        defaultScale = scale;
        maxScale = defaultScale * 2.0f;

        float tw = (viewWidth - w * scale) / 2.0f;
        float th = (viewHeight - h * scale) / 2.0f;

        baseMatrix.postTranslate(tw, th);
    }

    public float getMatrixScale(Matrix m) {
        // The scale is read from the matrix entry that holds it at the current rotation: MSCALE_X
        // at 0, the skew entries at 90 and 270 where the rotation moves it, and negated MSCALE_X
        // at 180 where it is negative. Any other rotation value falls back to index 0.
        int rotation = bitmapHolder.getRotation();
        int index = 0;
        if (rotation == 0) {
            index = 0;
        } else if (rotation == 90) {
            index = 3;
        } else if (rotation == 180) {
            return -(getMatrixValue(m, index));
        } else if (rotation == 270) {
            index = 1;
        }
        return getMatrixValue(m, index);
    }

    protected float getMatrixValue(Matrix m, int whichValue) {
        // Reuses one values array instead of allocating a new one per call.
        m.getValues(matrixValues);
        return matrixValues[whichValue];
    }

    public Matrix getBaseMatrix() {
        return baseMatrix;
    }

    public float getDefaultScale() {
        return defaultScale;
    }

    public int getDisplayedRotation() {
        return bitmapHolder.getRotation();
    }

    public Bitmap getImageBitmap() {
        return bitmapHolder.getBitmap();
    }

    public Matrix getImageViewMatrix() {
        // Returns the same tempMatrix object each time, rebuilt as base then supplementary, so a
        // caller that keeps it sees it change on the next call.
        tempMatrix.set(baseMatrix);
        tempMatrix.postConcat(suppMatrix);
        return tempMatrix;
    }

    /**
     * Reads the matrix last applied to the ImageView, so changes count only after setImageMatrix.
     */
    public float getScale() {
        return getMatrixScale(getImageMatrix());
    }

    public float getScaledY() {
        return getMatrixValue(getImageMatrix(), Matrix.MSCALE_Y);
    }

    public Matrix getSuppMatrix() {
        return suppMatrix;
    }

    protected void translateAndApply(float deltaX, float deltaY) {
        translate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    public void translate(float deltaX, float deltaY) {
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * The drawable is set first, then the holder takes the new bitmap; a different bitmap it held
     * before is recycled, so callers must not use that old bitmap afterwards.
     */
    public void setBitmapWithRotation(Bitmap bitmap, int initialRotation) {

        super.setImageBitmap(bitmap);
        Drawable d = getDrawable();
        if (d != null) {
            d.setDither(true);
        }

        Bitmap old = bitmapHolder.getBitmap();
        bitmapHolder.setBitmap(bitmap);
        bitmapHolder.setRotation(initialRotation);

        if (old != null && old != bitmap) {
            old.recycle();
        }
    }

    public void setMatrixChangeCallback(final MatrixChangeListener listener) {
    }

    public void zoomTo(float scale) {
        zoomToPoint(scale, getWidth() / 2f, getHeight() / 2f);
    }

    public void zoomToPoint(float scale, float pivotX, float pivotY) {
        // The target is clamped to minScale..maxScale, then turned into a factor relative to the
        // current scale; for example going from 1.0 to 1.5 posts a 1.5 scale around the pivot, and
        // centerImage then closes any gaps the zoom opened.
        if (scale > maxScale) {
            scale = maxScale;
        }
        if (scale < minScale) {
            scale = minScale;
        }
        float oldScale = getScale();
        float deltaScale = scale / oldScale;
        suppMatrix.postScale(deltaScale, deltaScale, pivotX, pivotY);
        setImageMatrix(getImageViewMatrix());
        centerImage(true, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Tracking the first Back press and consuming it lets onKeyUp receive a tracked event it
        // can act on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            event.startTracking();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Back is tracked from its first press; on release a zoomed-in image returns to its fit
        // scale and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
            if (getScale() > getDefaultScale()) {
                zoomTo(getDefaultScale());
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;

        // Cleared before running, so the runnable executes only once even if it triggers another
        // layout.
        if (pendingRunnable != null) {
            Runnable r = pendingRunnable;
            pendingRunnable = null;
            r.run();
        }

        // Each layout rebuilds the base matrix for the current size, while the supplementary
        // matrix keeps the accumulated pan and zoom.
        if (bitmapHolder != null && !needsInit) {
            // 初始化基础矩阵
            initBaseMatrix(bitmapHolder, baseMatrix);
            //将变换效果应用到图像上
            setImageMatrix(getImageViewMatrix());
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setScaleType(ScaleType.MATRIX);
        setBitmapWithRotation(bitmap, 0);
    }

    @Override
    public void setImageMatrix(Matrix m) {
        super.setImageMatrix(m);
    }

}
