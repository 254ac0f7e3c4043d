package guidestyle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import guideview.GuideBuilder;

/**
 * Outlines the guide's hole with a thin white line, so the target stands out from the dimmed
 * screen.
 */
public class GuideOverlayStyle implements GuideBuilder.Component {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GuideOverlayStyle() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    @Override
    public void draw(Canvas canvas, RectF target, float corner) {
        canvas.drawRoundRect(target, corner, corner, paint);
    }
}
