// Stands in for cube-ptr's PtrFrameLayout (com.chanven.lib.cptr.PtrFrameLayout): a frame around one
// scrolling view; pulling the content down at its top, past a threshold, starts a refresh
// (PtrHandler.onRefreshBegin); h starts one without a pull; D ends it and lets the content back.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PtrFrameLayout extends FrameLayout {
    private PtrHandler ptrHandler;
    private boolean pulling;
    private boolean refreshing;
    private float downY;
    private final int touchSlop;
    private final int threshold;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    protected View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    private boolean canPull(float dy) {
        View content = getContentView();
        return !refreshing && dy > touchSlop && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(event.getY() - downY)) {
            pulling = true;
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getContentView();
        if (!pulling && event.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(event.getY() - downY)) {
            pulling = true;
        }
        if (!pulling || content == null) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
        }
        float offset = Math.max(0, (event.getY() - downY) / 2);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            content.setTranslationY(offset);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pulling = false;
            if (action == MotionEvent.ACTION_UP && offset >= threshold) {
                content.animate().translationY(threshold);
                startRefresh();
            } else {
                content.animate().translationY(0);
            }
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /** Starts a refresh without a pull, unless one is running. */
    public void h(boolean atOnce) {
        if (refreshing) {
            return;
        }
        if (atOnce) {
            startRefresh();
        } else {
            post(this::startRefresh);
        }
    }

    /** Ends the running refresh. */
    public void D() {
        refreshing = false;
        View content = getContentView();
        if (content != null) {
            content.animate().translationY(0);
        }
    }
}
