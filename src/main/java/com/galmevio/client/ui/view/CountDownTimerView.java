/*
 * Shows a repeating countdown as HH:mm:ss text in an edit field and drives it from the view's own
 * message queue. The visibility callbacks call updateRunning, which starts the tick loop through
 * scheduleTick or removes the pending tick. Each tick shows the milliseconds left until endTime,
 * stores them under "count_down_secs" and posts the next tick so it lines up with tickInterval.
 * Once endTime has passed, a new cycle of totalDuration begins.
 */
package com.galmevio.client.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import app.util2.PrefsStore;

public class CountDownTimerView extends AppCompatEditText {
    private long totalDuration;
    private long tickInterval;
    private long endTime;
    private boolean windowVisible;
    private boolean running;
    private boolean shown;
    private Calendar calendar = new GregorianCalendar();
    /**
     * Reposts itself only while running, so a tick that was already queued when the loop stopped
     * does not restart it.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (CountDownTimerView.this.running) {
                CountDownTimerView.this.scheduleTick();
            }

        }
    };

    public CountDownTimerView(Context context) {
        this(context, (AttributeSet)null);
    }

    public CountDownTimerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void scheduleTick() {
        try {
            long delay = 0L;
            long duration = this.endTime - System.currentTimeMillis();
            // A finished cycle restarts at now plus totalDuration; this tick still shows the value
            // computed above.
            if (duration <= 0L) {
                this.endTime = System.currentTimeMillis() + this.totalDuration;
            }

            long startTime = System.currentTimeMillis();
            this.showTime(duration);
            long currTime = System.currentTimeMillis();
            long interval = currTime - startTime;
            // With less than one interval left, wait until the end: 400 ms left and 10 ms spent in
            // showTime gives 390, and a negative result leaves the delay at 0.
            if (duration < tickInterval) {
                long remaining = duration - interval;
                if (remaining >= 0L) {
                    delay = remaining;
                }
            } else {
                // Otherwise wait out the rest of one interval, adding whole intervals while the
                // result is negative: with tickInterval 1000, 30 ms spent gives 970, and 2500 ms
                // spent gives -1500, then -500, then 500.
                for(delay = tickInterval - interval; delay < 0L; delay += tickInterval) {
                }
            }
            PrefsStore.getInstance().putLong("count_down_secs", duration);
            this.postDelayed(tickRunnable, delay);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private String formatTime(long duration) {
        try {
            String sFormat = "HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(sFormat);
            // UTC keeps the local offset out, so the count reads as time since midnight: 3661000
            // gives "01:01:01", and a day or more wraps, as 90000000 gives "01:00:00". Any failure
            // returns an empty string.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String sTime = sdf.format(duration);
            sTime = sTime.replace(" ", ":");
            String[] atime = sTime.split(":");
            int h = Integer.parseInt(atime[0]);
            if (h < 10) {
                atime[0] = "0" + h;
            } else {
                atime[0] = h + "";
            }

            sTime = atime[0] + ":" + atime[1] + ":" + atime[2];
            return sTime;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }
    }

    private void showTime(long duration) {
        try {
            String sTime = this.formatTime(duration);
            this.setText(sTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void updateRunning() {
        try {
            // Ticks run only while all three conditions hold, and only a change in the combined
            // result starts or cancels them.
            boolean running = this.windowVisible && this.shown && this.isShown();
            if (running != this.running) {
                if (running) {
                    this.scheduleTick();
                } else {
                    this.removeCallbacks(this.tickRunnable);
                }

                this.running = running;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the window flag lets updateRunning remove the queued tick from the detached
        // view.
        this.windowVisible = false;
        this.updateRunning();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        this.updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.windowVisible = visibility == View.VISIBLE;
        this.updateRunning();
    }
}
