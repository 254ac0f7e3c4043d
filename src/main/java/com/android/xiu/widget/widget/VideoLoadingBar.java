/*
 * A thin bar that draws a background across its full width and, while loading, a band in the
 * progress colour that grows outward from the centre in a loop. onLayout stores the width and sets
 * both rectangles' top and bottom; onDraw sets their left and right edges. Each draw while loading
 * moves progress forward and schedules the next draw, so the animation runs only as long as
 * loading stays true.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dranolin.widget.R;

public class VideoLoadingBar extends View {
    private int backgroundColor;
    private RectF backgroundRect;
    private Paint backgroundPaint;

    private RectF progressRect;
    private int progressColor;
    private Paint progressPaint;

    private int barWidth;
    /**
     * A fraction of barWidth from 0 to 1. onDraw advances it, and setLoading resets it.
     */
    private float progress;

    private boolean loading;

    public VideoLoadingBar(Context context) {
        this(context, null);
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundRect = new RectF();

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        backgroundRect.left = 0;
        backgroundRect.right = barWidth;
        canvas.drawRect(backgroundRect, backgroundPaint);
        if (loading) {
            // Adding 0.1 repeatedly in float may step just past 1.0; the clamp keeps the band from
            // drawing wider than the bar.
            if (progress > 1.0f) {
                progress = 1.0F;
            }
            float progressWidth = progress * barWidth;
            // Centres the band. With width 300 and progress 0.3 the band is 90 wide, from 105 to
            // 195.
            float left = (barWidth - progressWidth) / 2.0f;

            progressRect.left = left;
            progressRect.right = left + progressWidth;
            canvas.drawRect(progressRect, progressPaint);

            // Grows by 0.1 every 20 ms, about ten steps to full width. At full width it resets to
            // 0 and pauses 150 ms before the next cycle.
            if (progress < 1.0f) {
                progress += 0.1f;
                postInvalidateDelayed(20);//动画需要循环绘制
            } else {
                progress = 0.0f;
                postInvalidateDelayed(150);//动画需要循环绘制
            }

        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The rectangles are created in initPaints, which the constructor runs before any layout,
        // so they exist here.
        barWidth = getMeasuredWidth();
        int barHeight = getMeasuredHeight();
        backgroundRect.top = 0;
        backgroundRect.bottom = barHeight;
        progressRect.top = 0;
        progressRect.bottom = barHeight;
    }

    public void setLoading(boolean loading) {
        // Only a real change resets progress and redraws; calling it again with the same value
        // keeps the animation as it is. Setting false stops the loop, because the next onDraw no
        // longer posts another redraw.
        if (this.loading != loading) {
            this.loading = loading;
            this.progress = 0.0f;
            this.invalidate();
        }
    }

    public VideoLoadingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LoadingBar);
        // Attributes are read by index into the LoadingBar styleable. The defaults are opaque
        // black for the background and opaque white for the progress band.
        backgroundColor = arr.getColor(0, 0xFF000000);
        progressColor = arr.getColor(1, 0xFFFFFFFF);
        arr.recycle();

        initPaints();
    }

}
