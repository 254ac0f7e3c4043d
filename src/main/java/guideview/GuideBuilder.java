package guideview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import highlight.RectHighlight;

/**
 * Sets up a one-screen guide: the screen is dimmed except a hole around the target view, and a
 * tap ends the guide (a tap on the target also runs the target action).
 */
public class GuideBuilder {

    public interface GuideListener {
        void onShown();

        void onDismiss();
    }

    /** The hole cut around the target. */
    public interface Shape {
        void draw(Canvas canvas, RectF target, float corner, Paint paint);
    }

    /** Drawn over the dimmed screen after the hole is cut. */
    public interface Component {
        void draw(Canvas canvas, RectF target, float corner);
    }

    View targetView;
    int targetId = View.NO_ID;
    int alpha = 150;
    float corner;
    Shape shape = new RectHighlight();
    GuideListener listener;
    Runnable onTargetClick;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    public GuideBuilder setTargetId(int id) {
        this.targetId = id;
        return this;
    }

    /** How dark the screen gets, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighlightCorner(float corner) {
        this.corner = corner;
        return this;
    }

    public GuideBuilder setHighlightShape(Shape shape) {
        this.shape = shape;
        return this;
    }

    public GuideBuilder setGuideListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder setOnTargetClickListener(Runnable onTargetClick) {
        this.onTargetClick = onTargetClick;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideController createGuide() {
        return new GuideController(this);
    }
}
