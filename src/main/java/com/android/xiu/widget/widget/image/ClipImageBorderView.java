package com.android.xiu.widget.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Darkens everything outside the crop frame and outlines the frame. It lies over a
 * {@link ClipZoomImageView} with the same padding and type, so both agree on the frame.
 */
public class ClipImageBorderView extends View {
    /** Clip types: a square (small widget), a wide 2:1 frame (middle widget), or the given ratio. */
    static final int TYPE_SMALL = 1;
    static final int TYPE_MIDDLE = 2;

    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private final float aspectRatio;
    private int horizontalPadding;
    private int type;

    public ClipImageBorderView(Context context) {
        this(context, 1f);
    }

    public ClipImageBorderView(Context context, float aspectRatio) {
        super(context);
        this.aspectRatio = aspectRatio;
        shade.setColor(Color.parseColor("#AA000000"));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /** Width divided by height of the crop frame. */
    static float frameRatio(int type, float aspectRatio) {
        if (type == TYPE_SMALL) return 1f;
        if (type == TYPE_MIDDLE) return 2f;
        return aspectRatio > 0 ? aspectRatio : 1f;
    }

    /** The crop frame of a view of this size, centred, padding px in from the sides. */
    static void frameOf(RectF out, int width, int height, int padding, int type, float aspectRatio) {
        float frameWidth = width - 2f * padding;
        float frameHeight = frameWidth / frameRatio(type, aspectRatio);
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = frameHeight * frameRatio(type, aspectRatio);
        }
        float left = (width - frameWidth) / 2f;
        float top = (height - frameHeight) / 2f;
        out.set(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        frameOf(frame, getWidth(), getHeight(), horizontalPadding, type, aspectRatio);
        canvas.drawRect(0, 0, getWidth(), frame.top, shade);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
        canvas.drawRect(frame, border);
    }
}
