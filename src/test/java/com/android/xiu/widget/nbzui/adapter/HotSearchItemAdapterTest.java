package com.android.xiu.widget.nbzui.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.HsKeywordInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The hot search list shows the keywords it is given, one row each, the fourth ranked "4". */
@RunWith(RobolectricTestRunner.class)
public class HotSearchItemAdapterTest {

    @Test
    public void keywordsGivenAreShown() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = ListHost.list(activity);
        List<HsKeywordInfo> keywords = new Gson().fromJson("[{\"id\":1,\"keyword\":\"星空\"},{\"id\":2,\"keyword\":\"海浪\"},"
                + "{\"id\":3,\"keyword\":\"雪山\"},{\"id\":4,\"keyword\":\"森林\"}]", new TypeToken<List<HsKeywordInfo>>() { }.getType());
        list.setAdapter(new HotSearchItemAdapter(activity, keywords));
        ListHost.layOut(list);
        assertEquals(4, list.getChildCount());
        assertEquals("星空", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("4", ((TextView) list.getChildAt(3).findViewById(R.id.tv_position)).getText().toString());
    }
}
