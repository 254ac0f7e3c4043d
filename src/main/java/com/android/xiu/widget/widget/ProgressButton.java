/*
 * Draws a button whose background fills from left to right as an integer progress moves from a
 * minimum to a maximum. Colors, corner radius, stroke width and the progress range come from
 * styled attributes, and each falls back to a resource color or the field default. setProgress
 * swaps the background to the progress shape and asks for a redraw. onDraw paints the inset fill,
 * and when progress equals the maximum it switches to the complete shape and latches completed.
 * While that latch is set, setProgress is ignored until reset is called.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dranolin.widget.R;

public class ProgressButton extends AppCompatButton {

    private GradientDrawable fillDrawable;
    private GradientDrawable progressDrawable;
    private GradientDrawable completeDrawable;

    private float cornerRadius = 0;
    private float strokeWidth = 0;
    private int progress;
    private int maxProgress = 100;
    private int minProgress = 0;

    private boolean completed;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        progressDrawable = new GradientDrawable();
        fillDrawable = new GradientDrawable();
        completeDrawable = new GradientDrawable();

        int completeColor = this.getResources().getColor(R.color.progress_button_fill);
        int fillColor = this.getResources().getColor(R.color.progress_button_fill);
        int progressColor = this.getResources().getColor(R.color.progress_button_progress);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);

        // attribute indices within the ProgressButton styleable
        try {
            strokeWidth = ta.getDimension(7, strokeWidth);
            cornerRadius = ta.getDimension(1, cornerRadius);
            completeColor = ta.getColor(0, completeColor);
            completeDrawable.setColor(completeColor);
            progressColor = ta.getColor(5, progressColor);
            progressDrawable.setColor(progressColor);
            fillColor = ta.getColor(6, fillColor);
            fillDrawable.setColor(fillColor);
            progress = ta.getInteger(4, progress);
            minProgress = ta.getInteger(3, minProgress);
            maxProgress = ta.getInteger(2, maxProgress);
        } finally {
            // Recycling in finally returns the TypedArray even if one of the lookups throws.
            ta.recycle();
        }

        completeDrawable.setCornerRadius(cornerRadius);
        progressDrawable.setCornerRadius(cornerRadius);
        // onDraw insets the fill by strokeWidth on every side, so its radius is reduced by the
        // same amount to keep its curve parallel to the outer edge.
        fillDrawable.setCornerRadius(cornerRadius - strokeWidth);

        this.setBackgroundDrawable(completeDrawable);
        this.completed = false;
    }

    /**
     * Clears the latch and rewinds to the minimum, but it neither redraws nor changes the
     * background; the next setProgress call does both.
     */
    public void reset() {
        this.completed = false;
        this.progress = minProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // This range check also guarantees maxProgress > minProgress, so the division below never
        // divides by zero. A progress at or below the minimum draws no fill.
        if (this.progress > this.minProgress && this.progress <= this.maxProgress && !this.completed) {

            // Example: a width of 300, a range of 0..100 and progress 40 give 300 * 40/100 = 120
            // pixels.
            float p = this.getMeasuredWidth() * ((float) (this.progress - this.minProgress) / (this.maxProgress - this.minProgress));

            // Keeps the fill at least one full rounded end wide. With cornerRadius 10, a p of 5
            // becomes 20, so the rounded shape does not collapse.
            if (p < cornerRadius * 2)
                p = cornerRadius * 2;

            fillDrawable.setBounds((int) strokeWidth, (int) strokeWidth, (int) (p - strokeWidth), this.getMeasuredHeight() - (int) strokeWidth);
            fillDrawable.draw(canvas);
            // Reaching exactly the maximum shows the complete shape and blocks later setProgress
            // calls until reset.
            if (this.progress == this.maxProgress) {
                this.setBackgroundDrawable(completeDrawable);
                this.completed = true;
            }
        }

        // Called after the fill so the label is drawn on top of it.
        super.onDraw(canvas);
    }

    public void setMaxProgress(int progress) {
        this.maxProgress = progress;
    }

    public void setMinProgress(int progress) {
        this.minProgress = progress;
    }

    /**
     * Ignored once completed. Otherwise any value is stored as given; values outside the range
     * simply draw no fill.
     */
    public void setProgress(int progress) {

        if (!this.completed) {
            this.progress = progress;
            this.setBackgroundDrawable(progressDrawable);
            this.invalidate();
        }
    }
}
