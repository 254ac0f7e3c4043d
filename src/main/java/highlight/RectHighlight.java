package highlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import guideview.GuideBuilder;

/**
 * A hole the size of the target, with the guide's corner radius.
 */
public class RectHighlight implements GuideBuilder.Shape {

    @Override
    public void draw(Canvas canvas, RectF target, float corner, Paint paint) {
        canvas.drawRoundRect(target, corner, corner, paint);
    }
}
