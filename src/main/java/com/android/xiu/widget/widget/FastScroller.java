/*
 * Draws a section index strip along the right edge of a ListView and scrolls the list when the
 * strip is touched or dragged. The host view must call onSizeChanged before any drawing or touch,
 * because that call sets the strip bounds; it then calls drawIndex while drawing and onTouchEvent
 * for touches. A four-value state plus a WeakHandler message drive visibility: show and fadeOut
 * start a change, and onMessage completes it and invalidates the list. Sections and list positions
 * come from the adapter only when it implements SectionIndexer.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;

import app.util2.WeakHandler;

public class FastScroller implements WeakHandler.MessageListener {
    private float alpha = 1.0f;
    /**
     * State 0 draws nothing and 1 has just been shown; after its message, 1 becomes 2, the visible
     * state. State 3 is fading and becomes 0 after its message.
     */
    private int state = 0;
    /**
     * Set only in onSizeChanged; isTouchInside, getSectionForY and drawIndex all need it to be
     * set.
     */
    private RectF bounds;
    private float density;
    private float indexWidth;
    private float marginRight;
    private float verticalPadding;
    private float overlayPadding;
    /**
     * -1 means no finger is on the strip, and drawIndex then skips the large letter overlay.
     */
    private int selectedIndex = -1;
    private int viewWidth;
    private int viewHeight;
    private float scaledDensity;
    private boolean touching = false;
    private ListView listView = null;
    private SectionIndexer indexer = null;
    private String[] sections = null;

    private WeakHandler handler = new WeakHandler(this);

    public FastScroller(Context context, ListView listView) {
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;
        setAdapter(listView.getAdapter());
        // Sizes are in dp times density; for example, with density 3 the strip is 60 px wide and
        // sits 30 px from the right edge.
        indexWidth = 20 * density;
        marginRight = 10 * density;
        verticalPadding = 30 * density;
        overlayPadding = 5 * density;
    }

    /**
     * Only the left edge and the vertical span are checked, so any x at or right of bounds.left
     * counts, including the right margin.
     */
    private boolean isTouchInside(float x, float y) {
        return x >= bounds.left && y >= bounds.top && y <= bounds.top + bounds.height();
    }

    /**
     * Example: with bounds.top 90, height 1000, verticalPadding 90 and 10 sections, each slot is
     * (1000-180)/10 = 82 px. Then y = 300 gives (300-180)/82 = 1, any y below 180 gives 0, and any
     * y from 1000 up gives 9.
     */
    private int getSectionForY(float y) {
        if (sections == null || sections.length == 0) {
            return 0;
        } else if (y < bounds.top + verticalPadding) {
            return 0;
        } else if (y >= bounds.top + bounds.height() - verticalPadding) {
            return sections.length - 1;
        } else {
            return (int) ((y - bounds.top - verticalPadding) / ((bounds.height() - verticalPadding * 2) / sections.length));
        }
    }

    /**
     * Values outside 0..3 are ignored. States 1 and 3 set alpha and post message 0 so that
     * onMessage advances them; states 0 and 2 cancel any pending message.
     */
    private void setState(int state) {
        if (state < 0 || state > 3) {
            return;
        }
        this.state = state;
        switch (state) {
            case 0:
                handler.removeMessages(0);
                break;
            case 1:
                alpha = 1;
                handler.sendEmptyMessage(0);
                break;
            case 2:
                handler.removeMessages(0);
                break;
            case 3:
                alpha = 0;
                handler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (state) {
            case 0:
                break;
            case 1:
                setState(2);
                listView.invalidate();
                break;
            case 2:
                break;
            case 3:
                setState(0);
                listView.invalidate();
                break;
        }
    }

    public void drawIndex(Canvas canvas) {
        if (state == 0) {
            return;
        }

        if (sections != null && sections.length > 0) {
            if (selectedIndex >= 0) {
                Paint selectedBackgroundPaint = new Paint();
                selectedBackgroundPaint.setColor(Color.BLACK);
                selectedBackgroundPaint.setAlpha(96);
                selectedBackgroundPaint.setAntiAlias(true);
                selectedBackgroundPaint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));

                Paint selectedPaint = new Paint();
                selectedPaint.setColor(Color.WHITE);
                selectedPaint.setAntiAlias(true);
                selectedPaint.setTextSize(50 * scaledDensity);
                float selectedTextWidth = selectedPaint.measureText(sections[selectedIndex]);
                float selectedTextHeight = selectedPaint.descent() - selectedPaint.ascent();
                // The overlay is a square whose side is the text height plus twice overlayPadding,
                // centered in the view; the text is centered across it, with a 1 px nudge left and
                // down.
                float textLeft = (viewWidth - selectedTextHeight - overlayPadding * 2) / 2;
                float textTop = (viewHeight - selectedTextHeight - overlayPadding * 2) / 2;
                RectF rect = new RectF(textLeft, textTop, textLeft + selectedTextHeight + overlayPadding * 2, textTop + selectedTextHeight + overlayPadding * 2);
                canvas.drawRoundRect(rect, 5 * density, 5 * density, selectedBackgroundPaint);
                canvas.drawText(sections[selectedIndex], rect.left + (selectedTextHeight + overlayPadding * 2 - selectedTextWidth) / 2F - 1F, rect.top + overlayPadding - selectedPaint.ascent() + 1F, selectedPaint);
            }

            Paint indexPaint = new Paint();
            indexPaint.setColor(GlobalApp.getContext().getResources().getColor(R.color.gray));
            // alpha 1 maps to 255 and alpha 0 to 0, so in state 3 the index letters are drawn
            // fully transparent.
            indexPaint.setAlpha((int) (alpha * 255));
            indexPaint.setAntiAlias(true);
            indexPaint.setTextSize(12 * scaledDensity);
            // Uses the same slot height as getSectionForY, so letter i is drawn in the slot that a
            // touch maps back to section i.
            float indexHeight = (bounds.height() - verticalPadding * 2) / sections.length;
            float indexTextHeight = indexPaint.descent() - indexPaint.ascent();
            float indexYOffset = (indexHeight - indexTextHeight) / 2;
            for (int i = 0; i < sections.length; i++) {
                float indexTextWidth = indexPaint.measureText(sections[i]);
                // ascent is negative, so subtracting it turns the slot's top plus its centering
                // offset into the baseline of a vertically centered letter.
                canvas.drawText(sections[i], bounds.left + (indexWidth - indexTextWidth) / 2, bounds.top + verticalPadding + i * indexHeight + indexYOffset - indexPaint.ascent(), indexPaint);
            }
        }
    }

    public void fadeOut() {
        // Only the visible state 2 can fade; any other state is left unchanged.
        if (state == 2) {
            setState(3);
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // The strip's right edge is marginRight in from the view's right edge, and it spans
        // vertically from verticalPadding to h - verticalPadding. drawIndex and getSectionForY add
        // a second verticalPadding inside those bounds.
        bounds = new RectF(w - marginRight - indexWidth, verticalPadding, w - marginRight, h - verticalPadding);
    }

    public boolean onTouchEvent(MotionEvent me) {
        switch (me.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press is taken only when the strip is showing, the adapter is a
                // SectionIndexer, and the touch lands on the strip. Header views are added because
                // setSelection counts them while the indexer does not.
                if (state != 0 && indexer != null && isTouchInside(me.getX(), me.getY())) {
                    touching = true;
                    selectedIndex = getSectionForY(me.getY());
                    listView.setSelection(indexer.getPositionForSection(selectedIndex) + listView.getHeaderViewsCount());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once touching, move events stay consumed even outside the strip, but the
                // selection changes only while the finger is inside it.
                if (touching) {
                    if (isTouchInside(me.getX(), me.getY())) {
                        selectedIndex = getSectionForY(me.getY());
                        listView.setSelection(indexer.getPositionForSection(selectedIndex) + listView.getHeaderViewsCount());
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (touching) {
                    touching = false;
                    // Clearing the index hides the letter overlay on the next draw.
                    selectedIndex = -1;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public void setAdapter(Adapter adapter) {
        // An adapter that is not a SectionIndexer leaves the previous indexer and sections in
        // place. getSections must return a String[] at runtime for the cast to succeed.
        if (adapter instanceof SectionIndexer) {
            indexer = (SectionIndexer) adapter;
            sections = (String[]) indexer.getSections();
        }
    }

    public void show() {
        // From state 0 this starts showing, and from state 3 it re-enters state 3 and posts again;
        // states 1 and 2 are left unchanged.
        if (state == 0) {
            setState(1);
        } else if (state == 3) {
            setState(3);
        }
    }
}
