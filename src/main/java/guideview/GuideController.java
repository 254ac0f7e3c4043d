package guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A guide built by GuideBuilder: show lays the dimmed overlay over the activity's content, dismiss
 * (or any tap) takes it away.
 */
public class GuideController {

    private final GuideBuilder builder;
    private OverlayView overlay;

    GuideController(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        View target = builder.targetView != null ? builder.targetView : activity.findViewById(builder.targetId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (target == null || content == null || overlay != null) {
            return;
        }
        overlay = new OverlayView(activity, target);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (overlay == null) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private class OverlayView extends View {
        private final View target;
        private final RectF rect = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        OverlayView(Context context, View target) {
            super(context);
            this.target = target;
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        private RectF targetRect() {
            int[] own = new int[2];
            int[] other = new int[2];
            getLocationInWindow(own);
            target.getLocationInWindow(other);
            rect.set(other[0] - own[0], other[1] - own[1],
                    other[0] - own[0] + target.getWidth(), other[1] - own[1] + target.getHeight());
            return rect;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            RectF hole = targetRect();
            builder.shape.draw(canvas, hole, builder.corner, paint);
            for (GuideBuilder.Component component : builder.components) {
                component.draw(canvas, hole, builder.corner);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean onTarget = targetRect().contains(event.getX(), event.getY());
                dismiss();
                if (onTarget && builder.onTargetClick != null) {
                    builder.onTargetClick.run();
                }
            }
            return true;
        }
    }
}
