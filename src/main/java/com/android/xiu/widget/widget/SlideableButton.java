/*
 * A RelativeLayout that turns a drag into scrolling of its parent's content, then either reports a
 * slide or springs back. Touch handling records the down point, scrolls the parent by each move's
 * offset, and on release compares the parent's vertical scroll with the touch slop. The Scroller
 * created in init drives the spring-back through computeScroll. The parent is cast to View
 * throughout, so it must be one.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class SlideableButton extends RelativeLayout {

    /**
     * downX and downY are in this view's own coordinates. touchSlop is the system's minimum drag
     * distance, scaled for the screen.
     */
    private int downX, downY, touchSlop;
    private Scroller scroller;
    private OnSlideListener slideListener;

    public SlideableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SlideableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideableButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame moves the parent to the scroller's current offset and asks for another frame,
        // until computeScrollOffset reports the animation finished.
        if (scroller.computeScrollOffset()) {
            ((View) getParent()).scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        View viewGroup = (View) getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                // The offset is taken from the down point, yet it only ever covers new movement,
                // because the view moves with its parent. For example, down at x 50 and a move to
                // 60 scroll the parent by -10, shifting this view 10 right, so the next event
                // reads near 50 again.
                int moveX = x - downX;
                int moveY = y - downY;
                viewGroup.scrollBy(-moveX, -moveY);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // For example, with a slop of 16, a parent scrollY of -20 counts as a slide while
                // -10 springs back.
                int scrollY = viewGroup.getScrollY();
                boolean cancelled = event.getAction() == MotionEvent.ACTION_CANCEL;
                // Only vertical displacement counts; a sideways drag is always treated as a tap.
                // With a listener a slide leaves the parent displaced and the listener decides
                // what follows; anything else clicks, unless cancelled, and scrolls back.
                if (!cancelled && Math.abs(scrollY) > touchSlop && slideListener != null) {
                    slideListener.onSlide(this);
                } else {
                    if (!cancelled) {
                        performClick();
                    }
                    // the scroller start to scroll back
                    scroller.startScroll(viewGroup.getScrollX(),
                            viewGroup.getScrollY(),
                            -viewGroup.getScrollX(),
                            -viewGroup.getScrollY());
                    invalidate();
                }
                break;
        }
        // Returning true claims every gesture, so this view keeps receiving the moves and the
        // release.
        return true;
    }

    public void setOnSlideListener(OnSlideListener onSlideListener){
        this.slideListener = onSlideListener;
    }

    public interface OnSlideListener {
        void onSlide(View v);
    }
}
