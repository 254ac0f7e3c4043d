package com.android.xiu.widget.nbzui.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The adapter tests' list: a vertical list filling an activity, laid out on a 1080x1920 px screen. */
final class ListHost {

    private ListHost() {
    }

    /** A vertical list set as the activity's whole content. */
    static RecyclerView list(AppCompatActivity activity) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        return list;
    }

    /** Measures and lays the list out at 1080x1920 px, which binds the rows that fit. */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
