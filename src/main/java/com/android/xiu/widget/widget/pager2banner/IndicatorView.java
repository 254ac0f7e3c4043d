package com.android.xiu.widget.widget.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots for a {@link Banner}: one dot a page, the current one in the selector colour. Style 0
 * draws round dots; any other style draws the current page as a longer bar.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int count;
    private int current;
    private int style;
    private int color = Color.GRAY;
    private int selectorColor = Color.WHITE;
    private float radius;
    private float spacing;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 4 * density;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        requestLayout();
        return this;
    }

    public IndicatorView setIndicatorSpacing(int spacing) {
        this.spacing = spacing;
        requestLayout();
        return this;
    }

    /** Called by the banner whenever its adapter changes. */
    void setPageCount(int count) {
        this.count = count;
        if (current >= count) current = 0;
        requestLayout();
        invalidate();
    }

    /** Called by the banner when a page is selected. */
    void setCurrentPage(int current) {
        this.current = current;
        invalidate();
    }

    private float selectedWidth() {
        return style == 0 ? radius * 2 : radius * 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count <= 0 ? 0 : (int) (radius * 2 * (count - 1) + selectedWidth() + spacing * (count - 1));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (radius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = (getHeight() - radius * 2) / 2f;
        for (int i = 0; i < count; i++) {
            float width = i == current ? selectedWidth() : radius * 2;
            paint.setColor(i == current ? selectorColor : color);
            rect.set(left, top, left + width, top + radius * 2);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + spacing;
        }
    }
}
