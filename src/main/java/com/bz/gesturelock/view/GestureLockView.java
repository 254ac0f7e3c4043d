/*
 * Draws one round cell of the gesture-lock grid, with an optional bold centred text label.
 * onMeasure derives the size, centre and radius from the smaller side of the view. onDraw then
 * picks a ring, filled or dotted look from the current Mode. The grid switches cells between modes
 * through setMode, which triggers a redraw. In the finger-up mode the fill colour depends on the
 * static flag GestureLockViewGroup.passwordMatched, so that flag must be set before the cell
 * redraws.
 */
package com.bz.gesturelock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;

public class GestureLockView extends View {
    /**
     * 画笔
     */
    private Paint paint;

    private int fingerOnColor;
    private int noFingerColor;
    private int correctColor;
    private int errorColor;
    private String text;

    private int size;

    private int measuredHeight;
    private int radius; // 圆的半径
    private int centerX;
    private int centerY;
    private int innerColor = 0xFFE160FF;
    /**
     * The inner dot's radius as a fraction of the outer radius: with radius 70 the dot is 21
     * pixels.
     */
    private float innerRatio = 0.3f;
    private int idleFillColor = 0x33000000;
    private int textColor = 0xFFFFFFFF;

    // 记录箭头的Path
    private Path path;

    /**
     * Half of this value is taken off the outer radius, and it is also the top offset of the
     * triangle path. With size 200, the radius becomes 100 - 30 = 70.
     */
    private int arrowOffset = 60;
    private float arrowRatio = 0.333f;
    /**
     * Defaults to -1, and the grid's reset restores -1 when a gesture is cleared.
     */
    private int arrowDegree = -1;

    public GestureLockView(Context context,
                           int noFingerColor,
                           int fingerOnColor,
                           int correctColor,
                           int errorColor,
                           String text) {
        super(context);
        this.noFingerColor = noFingerColor;
        this.fingerOnColor = fingerOnColor;
        this.correctColor = correctColor;
        this.errorColor = errorColor;
        this.text = text;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /** 由MODE变换根据实际情况绘制View */
    enum Mode {
        STATUS_NO_FINGER, STATUS_FINGER_ON, STATUS_FINGER_UP, STATUS_FINGER_CLICK
    }

    /**
     * New cells start in the idle ring look until setMode changes it.
     */
    private Mode mode = Mode.STATUS_NO_FINGER;

    /**
     * The label is skipped when the text is null or empty, which is what the grid passes for cells
     * that have no label.
     */
    private void drawLabel(Canvas canvas) {
        if (!TextUtils.isEmpty(text)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(ArmsUtils.dip2px(getContext(), 24f));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // 计算文字的高度
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // 计算文字基线
            int baseLineY = (int) (centerY - top / 2 - bottom / 2);
            canvas.drawText(text, centerX, baseLineY, paint);
        }
    }

    /** 根据当前状态绘制LockView */
    @Override protected void onDraw(Canvas canvas) {
        // A single Paint is shared by every branch, so each branch sets style and colour again
        // rather than relying on values left from an earlier draw.
        switch (mode) {
            case STATUS_NO_FINGER:
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(noFingerColor);
                paint.setStrokeWidth(10);
                canvas.drawCircle(centerX, centerY, radius, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(idleFillColor);
                // The 10-pixel stroke straddles the radius by 5 pixels each way, so the fill at
                // radius - 5 reaches exactly the stroke's inner edge.
                canvas.drawCircle(centerX, centerY, radius - 5, paint);
                drawLabel(canvas);
                break;
            case STATUS_FINGER_ON:
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(correctColor);
                canvas.drawCircle(centerX, centerY, radius, paint);
                paint.setColor(innerColor);
                canvas.drawCircle(centerX, centerY, radius * innerRatio, paint);
                drawLabel(canvas);
                break;
            case STATUS_FINGER_CLICK:
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(fingerOnColor);
                paint.setStrokeWidth(10);
                canvas.drawCircle(centerX, centerY, radius, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(correctColor);
                canvas.drawCircle(centerX, centerY, radius - 5, paint);
                drawLabel(canvas);
                break;
            case STATUS_FINGER_UP:
                // This reads the static flag, so every cell in every grid instance shows the
                // result of the most recent check.
                if (GestureLockViewGroup.passwordMatched) {
                    paint.setColor(correctColor);
                } else {
                    paint.setColor(errorColor);
                }

                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, centerY, radius, paint);
                paint.setColor(innerColor);
                canvas.drawCircle(centerX, centerY, radius * innerRatio, paint);
                drawLabel(canvas);
                break;
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The smaller of width and height is used, so the circle always fits inside a non-square
        // cell.
        size = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 以小的值为主
        if (size > measuredHeight) {
            size = measuredHeight;
        }
        // The centre is in cell-local coordinates, and integer division drops the half pixel: size
        // 201 gives centre 100.
        centerY = centerX = size / 2;
        radius = size / 2;
        // 外圆向内偏移arrowOffset的一半
        radius -= (arrowOffset / 2);

        // 初始化绘制箭头的Path
        float x = size / 2 * arrowRatio;
        // 绘制三角形，以(size / 2, arrowOffset + 2)为顶点
        path.moveTo(size / 2, 2 + arrowOffset);
        // (size / 2 - x, arrowOffset + 2 + x)
        path.lineTo(size / 2 - x, 2 + arrowOffset + x);
        // (size / 2 + x, arrowOffset + 2 + x)
        path.lineTo(size / 2 + x, 2 + arrowOffset + x);
        path.close();
        path.setFillType(Path.FillType.WINDING);
    }

    /**
     * This only stores the angle and does not invalidate; the caller's redraw picks it up.
     */
    public void setArrowDegree(int degree) {
        arrowDegree = degree;
    }

    /** mode Setter */
    public void setMode(Mode mode) {
        // invalidate is called so the new look shows without the caller having to request a
        // redraw.
        this.mode = mode;
        invalidate();
    }

    /**
     * This does not invalidate by itself; the grid's reset calls setMode on the same cell, which
     * schedules the redraw.
     */
    public void setText(String text) {
        this.text = text;
    }
}
