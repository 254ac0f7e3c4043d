/*
 * Holds a view's pivot, scale, rotation, translation and alpha in a zero-length animation that
 * stays applied, so the view is drawn transformed through the Animation system. forView returns
 * one instance per view, and reuses it only while it is still the view's current animation. Each
 * time the transformation is requested, applyTransformation writes the alpha and a matrix built by
 * applyTransform. Setters that move the drawn area first save the old bounds with updateBounds,
 * then change the field, then call invalidateBounds, which repaints the union of the old and new
 * areas in the parent.
 */
package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ViewTransformAnimation extends Animation {

    /**
     * True below API level HONEYCOMB; Build.VERSION.SDK is the deprecated string form of the
     * level, so it is parsed to an int and the warning is suppressed.
     */
    @SuppressWarnings("deprecation")
    public static final boolean isLegacySdk =
            Integer.valueOf(android.os.Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;

    /**
     * Keys are weak, so a cached view can still be collected; forView checks that the cached entry
     * is still the view's attached animation before reusing it.
     */
    private static final WeakHashMap<View, ViewTransformAnimation> animationCache = new WeakHashMap<>();

    private final Camera camera = new Camera();

    private float translationX, translationY;
    private float alpha = 1.0f;
    private float rotationX, rotationY, rotationZ;
    private float scaleX = 1.0f, scaleY = 1.0f;
    private float pivotX, pivotY;
    /**
     * When false, the pivot is the view centre (width/2, height/2), recomputed on each transform;
     * after either pivot setter runs it becomes true and both stored pivot fields are used, the
     * other one keeping 0 unless it was set too.
     */
    private boolean hasPivot;

    private final RectF bounds = new RectF();
    private final RectF dirtyBounds = new RectF();

    private final Matrix matrix = new Matrix();

    private final WeakReference<View> viewRef;

    private ViewTransformAnimation(View v) {
        // Zero duration with fill-after keeps the transformation applied after the animation ends;
        // attaching it here makes this the view's current animation, which forView relies on.
        setDuration(0); setFillAfter(true); v.setAnimation(this);
        viewRef = new WeakReference<>(v);
    }

    // Maps the transformed view rectangle into parent coordinates, normalizing flipped edges.
    private void computeBounds(RectF outRect, View v) {
        outRect.set(0, 0, v.getWidth(), v.getHeight());
        final Matrix m = matrix;
        m.reset();
        applyTransform(m, v);
        m.mapRect(outRect);
        outRect.offset(v.getLeft(), v.getTop());
        // Swaps flipped edges, for example after a negative scale puts left at a larger x than
        // right, so that union and invalidate get an ordered rectangle.
        if (outRect.right < outRect.left) {
            final float right = outRect.right;
            outRect.right = outRect.left;
            outRect.left = right;
        }
        if (outRect.bottom < outRect.top) {
            final float top = outRect.top;
            outRect.top = outRect.bottom;
            outRect.bottom = top;
        }
    }

    private void invalidateBounds() {
        final View v = viewRef.get();
        if (v == null || v.getParent() == null) return;
        final RectF dirty = dirtyBounds; computeBounds(dirty, v);
        // The union covers the area drawn before the change (bounds) and after it (dirty);
        // rounding outward with floor and ceil keeps partly covered pixels inside the invalidated
        // region.
        dirty.union(bounds); ((View) v.getParent()).invalidate((int) Math.floor(dirty.left), (int) Math.floor(dirty.top), (int) Math.ceil(dirty.right), (int) Math.ceil(dirty.bottom));
    }

    private void updateBounds() {
        final View view = viewRef.get();
        if (view != null) computeBounds(bounds, view);
    }

    private void applyTransform(Matrix mtrx, View view) {
        final float w = view.getWidth(), h = view.getHeight();
        final boolean hasPivot = this.hasPivot;
        final float pivotX = hasPivot ? this.pivotX : (w / 2f);
        final float pivotY = hasPivot ? this.pivotY : (h / 2f);
        final float rotationX = this.rotationX, rotationY = this.rotationY, rotationZ = this.rotationZ;
        // The camera rotates about the origin, so the matrix is shifted by minus the pivot before
        // and plus the pivot after, which makes it rotate around the pivot; rotationZ is negated
        // for the camera.
        if (rotationX != 0f || rotationY != 0f || rotationZ != 0f) {
            final Camera camera = this.camera; camera.save();
            camera.rotateX(rotationX); camera.rotateY(rotationY); camera.rotateZ(-rotationZ);
            camera.getMatrix(mtrx); camera.restore();
            mtrx.preTranslate(-pivotX, -pivotY);
            mtrx.postTranslate(pivotX, pivotY);
        }
        final float scaleX = this.scaleX, scaleY = this.scaleY;
        if (scaleX != 1.0f || scaleY != 1.0f) {
            mtrx.postScale(scaleX, scaleY);
            // (pivotX / w) * (scaleX*w - w) equals pivotX * (scaleX - 1), and translating back by
            // it keeps the pivot fixed. Example: w=100, default pivot 50, scaleX=2 gives sX=50, so
            // x=50 scales to 100 and moves back to 50.
            final float sX = (pivotX / w) * (scaleX * w - w);
            final float sY = (pivotY / h) * (scaleY * h - h);
            mtrx.postTranslate(-sX, -sY);
        }
        // Translation is applied last, after rotation and scale, so its values are not scaled.
        mtrx.postTranslate(translationX, translationY);
    }

    public static ViewTransformAnimation forView(View v) {
        ViewTransformAnimation anim = animationCache.get(v);
        // A new instance is made when none is cached or when the view's animation has been
        // replaced or cleared, because the cached one would no longer be drawn.
        if (anim == null || anim != v.getAnimation()) {
            anim = new ViewTransformAnimation(v);
            animationCache.put(v, anim);
        }
        return anim;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final View view = viewRef.get();
        if (view != null) { t.setAlpha(alpha); applyTransform(t.getMatrix(), view); }
    }

    public void setAlpha(float alpha) {
        // Alpha does not change the drawn area, so only the view itself is invalidated.
        if (this.alpha != alpha) { this.alpha = alpha; final View view = viewRef.get();
            if (view != null) view.invalidate();
        }
    }

    public void setPivotX(float pivotX) {
        // The first call always applies, even for an equal value, because it switches from the
        // centre pivot to the stored ones.
        if (!this.hasPivot || this.pivotX != pivotX) {
            // updateBounds must run before the field changes so that bounds holds the old area;
            // invalidateBounds then adds the new area.
            this.updateBounds();this.hasPivot = true;this.pivotX = pivotX;
            this.invalidateBounds();
        }
    }

    public void setPivotY(float pivotY){
        if (!this.hasPivot || this.pivotY != pivotY) {
            this.updateBounds();this.hasPivot = true;this.pivotY = pivotY;
            this.invalidateBounds();
        }
    }

    /**
     * Same order as the pivot setters; with 1 on both axes, applyTransform skips the scale step.
     */
    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            this.updateBounds();this.scaleX = scaleX;
        this.invalidateBounds();
        }
    }

    public void setScaleY(float scaleY){
        if (this.scaleY != scaleY) {this.updateBounds();this.scaleY = scaleY;
        this.invalidateBounds(); }
    }

}
