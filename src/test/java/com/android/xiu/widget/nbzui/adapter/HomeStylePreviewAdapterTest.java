package com.android.xiu.widget.nbzui.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.model.entity.AiHomeStyleInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BiFunction;

/** A tap on a style card marks it, and only it, as selected. */
@RunWith(RobolectricTestRunner.class)
public class HomeStylePreviewAdapterTest {

    @Test
    public void tappedStyleIsSelected() {
        tapSelectsOnlyTheTappedStyle((activity, styles) -> new HomeStylePreviewAdapter(styles));
    }

    /** Lists two styles, the first selected, through the adapter given, and taps the second. */
    static void tapSelectsOnlyTheTappedStyle(BiFunction<AppCompatActivity, List<AiHomeStyleInfo>, RecyclerView.Adapter<?>> adapter) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = ListHost.list(activity);
        List<AiHomeStyleInfo> styles = new Gson().fromJson("[{\"code\":\"a\",\"name\":\"水彩\",\"isSelect\":true},{\"code\":\"b\",\"name\":\"油画\"}]",
                new TypeToken<List<AiHomeStyleInfo>>() { }.getType());
        list.setAdapter(adapter.apply(activity, styles));
        ListHost.layOut(list);
        list.getChildAt(1).performClick();
        assertTrue(styles.get(1).isSelect());
        assertFalse(styles.get(0).isSelect());
    }
}
