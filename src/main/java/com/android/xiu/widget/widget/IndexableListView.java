/*
 * A ListView that hands fast-scroll drawing, size changes, touches and its adapter to a
 * SideIndexBar. The bar is created the first time fast scroll is turned on and is then kept. The
 * fastScrollOn flag decides only whether the bar is drawn; once the bar exists, it receives size
 * changes, touches and adapters whatever the flag says. Touches go to the bar first, and only the
 * ones it leaves unconsumed reach the gesture detector and normal list scrolling.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class IndexableListView extends ListView {

    private boolean fastScrollOn = false;
    private SideIndexBar scroller = null;
    private GestureDetector gestureDetector = null;

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexableListView(Context context, AttributeSet attrs,
                             int defStyleAttribute) {
        super(context, attrs, defStyleAttribute);
    }

    @Override
    public boolean isFastScrollEnabled() {
        // Reports this class's own flag, not the state of ListView's built-in fast scroller.
        return fastScrollOn;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw so the index is painted over the rows.
        if (scroller != null && fastScrollOn)
            scroller.drawIndex(canvas);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scroller != null)
            scroller.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scroller != null && scroller.onTouchEvent(ev)) {
            return true;
        }

        // Created lazily on the first touch. Its fling listener only defers to the default, and
        // the result of feeding it the event is ignored.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(),
                    new android.view.GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2,
                                               float velocityX, float velocityY) {
                            return super.onFling(e1, e2, velocityX, velocityY);
                        }
                    });
        }
        gestureDetector.onTouchEvent(ev);
        boolean result = false;
        // An exception from the list's own touch handling is printed, and the event is reported as
        // not handled.
        try {
            result = super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        fastScrollOn = enabled;
        if (fastScrollOn) {
            // The bar is built once. Disabling only fades it out, so enabling again reuses the
            // same instance.
            if (scroller == null)
                scroller = new SideIndexBar(getContext(), this);
            scroller.show();
        } else {
            if (scroller != null)
                scroller.fadeOut();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter set before the bar exists is not forwarded here.
        if (scroller != null)
            scroller.setAdapter(adapter);
    }

    public SideIndexBar getScroller() {
        return scroller;
    }
}
