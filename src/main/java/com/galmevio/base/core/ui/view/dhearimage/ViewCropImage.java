/*
 * Turns the zoomable image view into a cropper: a crop frame is laid over the view, the image is
 * scaled to cover it, and pans and zooms are limited so the frame stays filled. Touches go to the
 * gesture controller, which calls back onPan and onZoom; these change the inherited supplementary
 * matrix through moveWithinBounds and zoomToPoint. updateCropFrame recomputes the frame on every
 * measure and draw from the requested crop size, the view size and a bottom margin, and that
 * margin also moves where centerImage and zoomTo anchor the image. getCropRect and
 * getCroppedBitmap map the frame back through the current matrix to read out the selected area.
 */
package com.galmevio.base.core.ui.view.dhearimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import app.util.ScreenUtils;
import imagecrop.GestureController;
import imagecrop.GestureControllerFactory;
import imagecrop.ImageGestureListener;
import imagecrop.RotatableBitmap;

public class ViewCropImage extends ViewTouchImage implements ImageGestureListener {
    private Bitmap sourceBitmap;
    private Rect cropFrameRect;
    private RectF cropRectF;
    private Paint borderPaint;
    private Paint shadePaint;
    private GestureController gestureController;
    /**
     * Requested crop size in pixels; updateCropFrame replaces a value of zero or less with the
     * view's size, and then caps the height to the width.
     */
    private int cropRectWidth;
    private int cropRectHeight;
    /**
     * Space in pixels kept free below the crop area; once updateCropFrame finds no room left it
     * becomes -1, after which centerImage and zoomTo use the base class behaviour.
     */
    private int initEmptyMarginBottom;

    public ViewCropImage(Context context) {
        super(context);
        init(context);
    }

    public ViewCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Maps the bitmap's full bounds through the combined base and supplementary matrix, giving the
     * image's on-screen rectangle, or an empty rectangle when no bitmap is held.
     */
    private RectF getCurrentBitmapRect() {
        Matrix matrix = getImageViewMatrix();
        if (bitmapHolder.getBitmap() != null) {
            RectF rect = new RectF(0, 0, bitmapHolder.getBitmap().getWidth(), bitmapHolder.getBitmap().getHeight());
            matrix.mapRect(rect);
            return rect;
        } else {
            return new RectF();
        }
    }

    /**
     * The float copy is made once from the frame present on the first call and is returned
     * unchanged on later calls.
     */
    private RectF getCurrentCropRect() {
        if (cropFrameRect == null) {
            return new RectF(0, 0, 0, 0);
        }
        if (cropRectF == null) {
            cropRectF = new RectF(cropFrameRect);
        }
        return cropRectF;
    }

    /**
     * 判断是否可以水平移动
     */
    private boolean canMoveHorizontally(float dx, RectF bitmapRect, RectF cropRect) {
        // Dragging left (dx < 0) is allowed only while the image's right edge still lies right of
        // the frame's, and dragging right only while its left edge lies left of the frame's.
        if (dx < 0) {
            return bitmapRect.right > cropRect.right;
        } else {
            return bitmapRect.left < cropRect.left;
        }
    }

    /**
     * 判断是否可以垂直移动
     */
    private boolean canMoveVertically(float dy, RectF bitmapRect, RectF cropRect) {
        if (dy < 0) {
            return bitmapRect.bottom > cropRect.bottom;
        } else {
            return bitmapRect.top < cropRect.top;
        }
    }

    /**
     * 移动图片并确保不会移出裁剪框
     */
    private void moveWithinBounds(float dx, float dy) {
        // Each axis is clamped so the image edge can at most reach the matching frame edge; for
        // example frame left 0, image left -30 and dx 50 give maxLeft 30, so dx becomes 30.
        final RectF currentBitmapRect = getCurrentBitmapRect();
        final RectF currentCropRect = getCurrentCropRect();
        if (dx != 0) {
            if (!canMoveHorizontally(dx, currentBitmapRect, currentCropRect)) {
                dx = 0;
            } else {
                if (dx > 0) {
                    final float maxLeft = currentCropRect.left - currentBitmapRect.left;
                    dx = Math.min(maxLeft, dx);
                } else {
                    final float minRight = currentBitmapRect.right - currentCropRect.right;
                    dx = Math.max(-minRight, dx);
                }
            }
        }
        if (dy != 0) {
            if (!canMoveVertically(dy, currentBitmapRect, currentCropRect)) {
                dy = 0;
            } else {
                if (dy > 0) {
                    final float maxTop = currentCropRect.top - currentBitmapRect.top;
                    dy = Math.min(maxTop, dy);
                } else {
                    final float minBottom = currentBitmapRect.bottom - currentCropRect.bottom;
                    dy = Math.max(-minBottom, dy);
                }
            }
        }
        // When both axes were clamped to zero, no translation is posted and the matrix is not
        // reapplied.
        if (dx != 0 || dy != 0) {
            translate(dx, dy);
            setImageMatrix(getImageViewMatrix());
        }
    }

    private void init(Context context) {
        // 设置边框画笔
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);

        // 设置阴影画笔
        shadePaint = new Paint();
        shadePaint.setColor(Color.parseColor("#88000000"));

        // The default bottom margin is 70 dp converted to pixels for this screen.
        initEmptyMarginBottom = ScreenUtils.dpToPx(context, 70.0F);

        // The factory gets this view as its ImageGestureListener, so detected gestures come back
        // as onPan, onZoom and onFling calls.
        gestureController = GestureControllerFactory.create(context, this);
    }

    /**
     * 更新裁剪框区域
     */
    private void updateCropFrame() {
        // Skipped until the view has a size, so cropFrameRect stays null until the first measure
        // or draw with non-zero dimensions.
        if (getWidth() > 0 && getHeight() > 0) {
            if (cropRectWidth <= 0) {
                cropRectWidth = getWidth();
            }
            if (cropRectHeight <= 0) {
                cropRectHeight = getHeight();
            }
            if (cropRectHeight > cropRectWidth) {
                cropRectHeight = cropRectWidth;
            }
            // Example: view 1080 by 1920, margin 200, crop size unset: the crop becomes 1080 by
            // 1080, remainder is 1920 - 200 - 1080 = 640, so the frame spans 0..1080 horizontally
            // and 320..1400 vertically, centred in the area above the margin.
            int remainder = getHeight();
            if (initEmptyMarginBottom > 0) {
                remainder = remainder - initEmptyMarginBottom;
            }
            remainder = remainder - cropRectHeight;
            if (remainder < 0) {
                remainder = 0;
            }
            // With no room left, the margin is switched off by marking it -1, which centerImage
            // and zoomTo check.
            if (remainder == 0) {
                initEmptyMarginBottom = -1;
            }
            int left = (getWidth() - cropRectWidth) / 2;
            int top = remainder / 2;
            int right = left + cropRectWidth;
            int bottom = top + cropRectHeight;
            cropFrameRect = new Rect(left, top, right, bottom);
        }
    }


    @Override
    public void onPan(float dx, float dy) {
        // Pans are dropped while the controller reports a gesture in progress, so a zoom gesture
        // does not also drag the image.
        if (gestureController.isInProgress()) {
            return;
        }
        moveWithinBounds(dx, dy);
    }

    @Override
    public void onFling(float x, float y, float velocityX, float velocityY) {
    }

    @Override
    public void onZoom(float scale, float x, float y) {
        // A zoom-in step is applied only while the scale is below maxScale, while zoom-out steps
        // always go through; zoomToPoint still clamps the result to minScale and maxScale.
        if (getScale() < maxScale || scale < 1f) {
            zoomToPoint(getScale() * scale, x, y);
        }
    }

    @Override
    public void centerImage(boolean horizontal, boolean vertical) {
        // A negative margin means updateCropFrame found no spare height, so plain view-wide
        // centring is used.
        if (initEmptyMarginBottom < 0) {
            super.centerImage(horizontal, vertical);
            return;
        }
        if (bitmapHolder.getBitmap() == null) {
            return;
        }
        Matrix m = getImageViewMatrix();
        float centerVerticalTranslate = 0;
        float centerHorizontalTranslate = 0;
        RectF rect = new RectF(0, 0, bitmapHolder.getBitmap().getWidth(), bitmapHolder.getBitmap().getHeight());
        m.mapRect(rect);
        float height = rect.height();
        float width = rect.width();

        // Vertical limits use the height above the margin: an image shorter than that is centred
        // in it, one whose top shows a gap is moved up to top = -remainderH / 2, and one whose
        // bottom sits above viewH is moved down to meet it.
        int viewH = getHeight() - initEmptyMarginBottom;
        int remainderH = viewH - cropRectHeight;
        if (vertical) {
            // 处理垂直方向上的偏移
            if (height < viewH) {
                centerVerticalTranslate = (viewH - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                centerVerticalTranslate = -(rect.top + remainderH / 2);
            } else if (rect.bottom < viewH) {
                centerVerticalTranslate = (viewH) - rect.bottom;
            }
        }
        if (horizontal) {
            // Horizontally the crop width is the reference span, so a narrower image is centred in
            // it and a wider one has its left or right gap closed.
            int viewW = cropRectWidth;
            // 处理水平方向上的偏移
            if (width < viewW) {
                centerHorizontalTranslate = (viewW - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                centerHorizontalTranslate = -rect.left;
            } else if (rect.right < viewW) {
                centerHorizontalTranslate = (viewW) - rect.right;
            }
        }
        translate(centerHorizontalTranslate, centerVerticalTranslate);
        setImageMatrix(getImageViewMatrix());//设置图片的偏移和放大
    }

    @Override
    protected void initBaseMatrix(RotatableBitmap bm, Matrix baseMatrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();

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
        // Unlike the base class, this takes the larger of the two ratios so the image covers the
        // whole crop frame; for example crop 1080 by 1080 and bitmap 2000 by 1000 give ratios 0.54
        // and 1.08, so scale is 1.08 and the image shows at 2160 by 1080.
        float widthScale = Math.min(getCropRectWidth() / w, 3.0f);
        float heightScale = Math.min(getCropRectHeight() / h, 3.0f);
        float scale = Math.max(widthScale, heightScale);

        minScale = scale / 2.0f;
        baseMatrix.postConcat(bm.getRotationMatrix());

        baseMatrix.postScale(scale, scale);

        defaultScale = scale;
        maxScale = defaultScale * 2.0f;

        // The scaled image is centred in the full view; setImageBitmap then moves it up by half
        // the bottom margin.
        float tw = (viewWidth - w * scale) / 2.0f;
        float th = (viewHeight - h * scale) / 2.0f;

        baseMatrix.postTranslate(tw, th);
    }

    public Rect getCropFrameRect() {
        return cropFrameRect;
    }

    /**
     * Converts the frame from view pixels to bitmap pixels by undoing the matrix translation and
     * scale, with no term for rotation or skew; for example frame left 100, translate x -50 and
     * scale 2 give x = 75. cropFrameRect must already have been set by updateCropFrame.
     */
    public Rect getCropRect() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        Rect rect = cropFrameRect;
        int x = (int) ((rect.left - values[2]) / values[Matrix.MSCALE_X]);
        int y = (int) ((rect.top - values[5]) / values[Matrix.MSCALE_Y]);
        int width = (int) (rect.width() / values[Matrix.MSCALE_X]);
        int height = (int) (cropFrameRect.height() / values[Matrix.MSCALE_Y]);
        return new Rect(x, y, x + width, y + height);
    }

    public int getCropRectHeight() {
        return cropRectHeight;
    }

    public int getCropRectWidth() {
        return cropRectWidth;
    }

    /**
     * Draws the source bitmap through the current view matrix, shifted by the frame's origin, into
     * a new bitmap the size of the frame, so only the pixels under the frame are kept; RGB_565 has
     * no alpha channel. Returns null when no source bitmap is held or it has been recycled.
     */
    public Bitmap getCroppedBitmap() {
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            Matrix matrix = getImageViewMatrix();
            // getImageViewMatrix hands back a shared buffer that is rebuilt on each call, so this
            // shift affects only this crop.
            matrix.postTranslate(-cropFrameRect.left, -cropFrameRect.top);
            Bitmap targetBitmap = Bitmap.createBitmap(cropFrameRect.width(), cropFrameRect.height(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(targetBitmap);
            canvas.drawBitmap(sourceBitmap, matrix, null);
            return targetBitmap;
        }
        return null;
    }

    public Bitmap getDefinalBitmap() {
        return sourceBitmap;
    }

    public int getInitEmptyMarginBottom() {
        return initEmptyMarginBottom;
    }

    @Override
    public void zoomTo(float scale) {
        if (initEmptyMarginBottom < 0) {
            super.zoomTo(scale);
            return;
        }
        // The pivot is the centre of the area above the bottom margin rather than the view centre.
        zoomToPoint(scale, getWidth() / 2F, (getHeight() - initEmptyMarginBottom) / 2F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The frame is recomputed on every draw, so changes to crop size or margin take effect on
        // the next redraw.
        updateCropFrame();
        // 绘制裁剪框
        canvas.drawRect(cropFrameRect, borderPaint);

        // 绘制阴影区域
        // 上方阴影区域
        canvas.drawRect(new Rect(0, 0, getWidth(), cropFrameRect.top), shadePaint);

        // 左侧阴影区域
        canvas.drawRect(new Rect(0, cropFrameRect.top, cropFrameRect.left, cropFrameRect.bottom), shadePaint);

        // 右侧阴影区域
        canvas.drawRect(new Rect(cropFrameRect.right, cropFrameRect.top, getWidth(), cropFrameRect.bottom), shadePaint);

        // 下方阴影区域
        canvas.drawRect(new Rect(0, cropFrameRect.bottom, getWidth(), getHeight()), shadePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateCropFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getImageBitmap() == null || getImageBitmap().isRecycled()) {
            return false;
        }
        boolean handled = false;
        ViewParent parent = getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // Stops parent views from intercepting the rest of a gesture that starts here.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger below the default scale snaps back to it, so the frame ends
                // up covered again.
                if (getScale() < getDefaultScale()) {
                    zoomTo(getDefaultScale());
                    handled = true;
                }
                break;
        }

        if (gestureController != null) {
            // 调用手势控制器的触摸事件处理方法
            if (gestureController.onTouchEvent(event)) {
                handled = true;
            }
        }
        // True when the snap-back ran or the controller consumed the event, otherwise false.
        return handled;
    }

    public void setCropRectHeight(int cropRectHeight) {
        this.cropRectHeight = cropRectHeight;
    }

    public void setCropRectWidth(int cropRectWidth) {
        this.cropRectWidth = cropRectWidth;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Clearing needsInit lets the next onLayout rebuild the base matrix for this bitmap.
        needsInit = false;
        sourceBitmap = bitmap;
        super.setImageBitmap(bitmap);
        // The shift is stored in the supplementary matrix, which onLayout does not reset, so it
        // survives base matrix rebuilds; for example a 200 px margin moves the image up by 100 px.
        if (initEmptyMarginBottom > 0) {
            translateAndApply(0, -initEmptyMarginBottom / 2);
        }
    }

    public void setInitEmptyMarginBottom(int initEmptyMarginBottom) {
        this.initEmptyMarginBottom = initEmptyMarginBottom;
    }
}
