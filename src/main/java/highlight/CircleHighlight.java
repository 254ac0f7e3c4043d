package highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import guideview.GuideBuilder;

/**
 * A round hole around the target's centre, just big enough to hold the target.
 */
public class CircleHighlight implements GuideBuilder.Shape {

    @Override
    public void draw(Canvas canvas, RectF target, float corner, Paint paint) {
        float radius = (float) Math.hypot(target.width(), target.height()) / 2;
        canvas.drawCircle(target.centerX(), target.centerY(), radius, paint);
    }
}
