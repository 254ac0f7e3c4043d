package com.android.xiu.widget.nbzui.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.model.entity.Category;
import com.beizi.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The tab list shows the categories it is given, one tab each. */
@RunWith(RobolectricTestRunner.class)
public class AllTabsAdapterTest {

    @Test
    public void categoriesGivenAreShown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = ListHost.list(activity);
        AllTabsAdapter adapter = new AllTabsAdapter(activity, Arrays.asList(new Category(1, "风景"), new Category(2, "动漫")));
        list.setAdapter(adapter);
        ListHost.layOut(list);
        assertEquals(2, list.getChildCount());
        assertEquals("动漫", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, adapter.getData().size());
    }
}
