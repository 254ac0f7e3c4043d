package com.android.xiu.widget.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager that survives the "inconsistency detected" crash RecyclerView throws
 * when the data changes under a running layout: that layout pass is dropped, the next one
 * lays out the new data.
 */
public class HackGridLayoutManager extends GridLayoutManager {

    public HackGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
