package com.android.ring.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.android.ring.entity.RingItem;
import com.android.xiu.widget.R;
import com.dranolin.widget.LocalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A ring search opened with a keyword asks the ring server for its first page and lists the rings
 * found.
 */
@RunWith(RobolectricTestRunner.class)
public class RingSearchTest {

    @Test
    public void searchResultsAreListed() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/ring/query_search_list", 200, "{\"flag\":true,\"has_new\":true,\"has_more\":false,"
                    + "\"now\":\"1\",\"list\":[{\"id\":\"r1\",\"name\":\"rain\",\"columns_id\":\"5\"},"
                    + "{\"id\":\"r2\",\"name\":\"rain again\",\"columns_id\":\"5\"}]}");
            RIngSearchResultActivity activity = Robolectric.buildActivity(RIngSearchResultActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RIngSearchResultActivity.class)
                            .putExtra("focus_name", "rain")).setup().get();
            ListView list = activity.findViewById(R.id.list_view);

            assertTrue("rows: " + list.getAdapter().getCount(), LocalApi.await(() -> list.getAdapter().getCount() == 2));
            assertTrue(api.asked.contains("/client/ring/query_search_list"));
            assertEquals("r1", ((RingItem) list.getAdapter().getItem(0)).getId());
            assertEquals("rain again", ((RingItem) list.getAdapter().getItem(1)).getName());
        }
    }
}
