package com.android.xiu.widget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * The section index drawn along the right edge of an {@link IndexableListView}: touching a letter
 * jumps the list to that section, with the letter shown large in the middle. The adapter must be a
 * SectionIndexer.
 */
public class SideIndexBar {
    private final ListView listView;
    private final float density;
    private final float scaledDensity;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SectionIndexer indexer;
    private Object[] sections;
    private RectF barRect;
    private int width;
    private int height;
    private boolean shown;
    private boolean touching;
    private int currentSection = -1;

    public SideIndexBar(Context context, ListView listView) {
        this.listView = listView;
        this.density = context.getResources().getDisplayMetrics().density;
        this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        setAdapter(listView.getAdapter());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(ListAdapter adapter) {
        Adapter inner = adapter;
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            inner = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (inner instanceof SectionIndexer) {
            indexer = (SectionIndexer) inner;
            sections = indexer.getSections();
        } else {
            indexer = null;
            sections = null;
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        float barWidth = 20 * density;
        float margin = 10 * density;
        barRect = new RectF(w - margin - barWidth, margin, w - margin, h - margin);
    }

    public void show() {
        shown = true;
        listView.invalidate();
    }

    public void fadeOut() {
        shown = false;
        listView.invalidate();
    }

    public void drawIndex(Canvas canvas) {
        if (!shown || barRect == null || sections == null || sections.length == 0) return;
        barPaint.setColor(Color.BLACK);
        barPaint.setAlpha(touching ? 96 : 48);
        canvas.drawRoundRect(barRect, 5 * density, 5 * density, barPaint);

        float sectionHeight = barRect.height() / sections.length;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(Math.min(12 * scaledDensity, sectionHeight * 0.9f));
        for (int i = 0; i < sections.length; i++) {
            float y = barRect.top + sectionHeight * i + sectionHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), barRect.centerX(), y, textPaint);
        }

        if (touching && currentSection >= 0 && currentSection < sections.length) {
            float box = 64 * density;
            RectF preview = new RectF((width - box) / 2, (height - box) / 2, (width + box) / 2, (height + box) / 2);
            barPaint.setAlpha(160);
            canvas.drawRoundRect(preview, 6 * density, 6 * density, barPaint);
            textPaint.setTextSize(40 * scaledDensity);
            canvas.drawText(String.valueOf(sections[currentSection]), preview.centerX(),
                    preview.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    /** True when the touch is on the bar (and so used here). */
    public boolean onTouchEvent(MotionEvent ev) {
        if (barRect == null || sections == null || sections.length == 0) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!shown || !barRect.contains(ev.getX(), ev.getY())) return false;
                touching = true;
                jumpTo(ev.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!touching) return false;
                jumpTo(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touching) return false;
                touching = false;
                currentSection = -1;
                listView.invalidate();
                return true;
            default:
                return false;
        }
    }

    private void jumpTo(float y) {
        int section = (int) ((y - barRect.top) / (barRect.height() / sections.length));
        section = Math.max(0, Math.min(sections.length - 1, section));
        currentSection = section;
        listView.setSelection(indexer.getPositionForSection(section));
        listView.invalidate();
    }
}
