/*
 * A RecyclerView that pauses Glide image requests for its context while the list scrolls and
 * resumes them once it stops. Each constructor funnels into the three-argument one, which installs
 * ScrollListener with pausing enabled for both dragging and settling.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class AutoLoadRecyclerView extends RecyclerView {

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // setOnScrollListener holds a single listener, so a later call to it replaces this one and
        // the pausing stops.
        setOnScrollListener(new ScrollListener(true,true));
    }


    private void setRequestsPaused(boolean paused) {
        // Any Throwable from Glide is printed rather than thrown, so a scroll state change cannot
        // crash the list.
        try {
            if (paused) {
                Glide.with(getContext()).pauseRequests();
            } else {
                Glide.with(getContext()).resumeRequests();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        private final boolean pauseOnDrag;
        private final boolean pauseOnSettle;
        public ScrollListener(boolean pauseOnDrag, boolean pauseOnSettle) {
            this.pauseOnDrag = pauseOnDrag;
            this.pauseOnSettle = pauseOnSettle;
        }

        @Override
        public void onScrollStateChanged(RecyclerView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    // Idle always resumes whatever the flags say, so requests paused during a drag
                    // or fling restart when the list stops.
                    applyRequestsPaused(AutoLoadRecyclerView.this, false);
                    break;
                case SCROLL_STATE_DRAGGING:
                    applyRequestsPaused(AutoLoadRecyclerView.this, pauseOnDrag);
                    break;
                case SCROLL_STATE_SETTLING:
                    applyRequestsPaused(AutoLoadRecyclerView.this, pauseOnSettle);
                    break;
            }
        }
    }




    /**
     * Static bridge from the inner ScrollListener to the private setRequestsPaused.
     */
    static void applyRequestsPaused(AutoLoadRecyclerView recyclerView,boolean paused){
        recyclerView.setRequestsPaused(paused);
    }
}
