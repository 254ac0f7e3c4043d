package com.android.xiu.widget.nbzui.adapter;

import static org.junit.Assert.assertEquals;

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
}
