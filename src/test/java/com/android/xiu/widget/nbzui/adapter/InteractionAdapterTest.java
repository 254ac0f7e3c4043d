package com.android.xiu.widget.nbzui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xiu.widget.model.entity.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The interactive wallpapers' pager: each page of item_interaction fills the ViewPager2 (once wrap_content, which it refuses). */
@RunWith(RobolectricTestRunner.class)
public class InteractionAdapterTest {

    @Test
    public void pagesFillThePager() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        activity.setContentView(pager);
        pager.setAdapter(new InteractionAdapter(Arrays.asList(new Video(), new Video())));
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        View page = ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).getChildAt(0);
        assertEquals(1920, page.getHeight());
    }

    /** A long drag up of the top image, once released, hides it and shows the wallpaper; it does not stay where it was dragged. */
    @Test
    public void longDragUpHidesTheTopImage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        activity.setContentView(pager);
        Video video = new Video();
        InteractionAdapter adapter = new InteractionAdapter(Arrays.asList(video, new Video()));
        adapter.setDragListener(new InteractionAdapter.DragListener() {
            @Override public void onDragMoved(int l, int t, int r, int b) { }
            @Override public void onWallpaperToggled(boolean b, int position) { }
        });
        pager.setAdapter(adapter);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        View top = ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).getChildAt(0).findViewById(com.dranolin.widget.R.id.second_image);
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 1500}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            top.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 500, step[1], 0));
        }
        assertEquals(View.GONE, top.getVisibility());
        assertTrue(video.isShowWallpaper());
    }
}
