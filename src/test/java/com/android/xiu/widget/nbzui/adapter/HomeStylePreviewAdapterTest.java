package com.android.xiu.widget.nbzui.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.model.entity.AiHomeStyleInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A tap on a style card marks it, and only it, as selected. */
@RunWith(RobolectricTestRunner.class)
public class HomeStylePreviewAdapterTest {

    @Test
    public void tappedStyleIsSelected() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        List<AiHomeStyleInfo> styles = new Gson().fromJson("[{\"code\":\"a\",\"name\":\"水彩\",\"isSelect\":true},{\"code\":\"b\",\"name\":\"油画\"}]",
                new TypeToken<List<AiHomeStyleInfo>>() { }.getType());
        list.setAdapter(new HomeStylePreviewAdapter(styles));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).performClick();
        assertTrue(styles.get(1).isSelect());
        assertFalse(styles.get(0).isSelect());
    }
}
