/*
 * A ScrollView that records where each touch starts. During a move, it swallows the event instead
 * of scrolling when the touch began more than 400 pixels down the view and the finger has risen
 * above that start point. All other events reach the normal ScrollView handling.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.Logger;

public class CustomScrollView extends ScrollView {

    public interface OnTouchClickListener {
    }


    public void setOnTouchClickListener(@Nullable OnTouchClickListener onTouchClickListener) {
    }

    public CustomScrollView(@NonNull Context context) {
        super(context);
    }

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    float startY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                Logger.info("CustomScrollView", "ACTION_DOWN:" + startY);
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.info("CustomScrollView", "ACTION_MOVE:" + ev.getY());
                // 从较低位置按下后向上滑动时消费事件
                if (startY > 400) {
                    // Example: down at y=500 then a move to y=480 gives 20 > 0, so true is
                    // returned and super never sees the move; a touch that starts at y=300 scrolls
                    // normally.
                    if (startY - ev.getY() > 0) {
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
