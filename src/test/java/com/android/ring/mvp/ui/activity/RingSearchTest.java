package com.android.ring.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.config.AppManager;

import com.android.ring.entity.RingItem;
import com.android.xiu.widget.R;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;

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

            assertTrue("rows: " + list.getAdapter().getCount(), LocalApi.await(() -> list.getAdapter().getCount() >= 2));
            assertTrue(api.asked.contains("/client/ring/query_search_list"));
            assertEquals("r1", ((RingItem) list.getAdapter().getItem(0)).getId());
            assertEquals("rain again", ((RingItem) list.getAdapter().getItem(1)).getName());
            assertEquals("搜索", ((TextView) activity.findViewById(R.id.search_button)).getText().toString());
        }
    }

    /** A first search the server answers without new data, and nothing cached, still lists the rings it sent. */
    @Test
    public void resultsWithoutNewDataAreListed() throws Exception {
        AppManager.getInstance().getCacheStore().clear();
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/ring/query_search_list", 200, "{\"flag\":true,\"has_new\":false,\"has_more\":false,"
                    + "\"list\":[{\"id\":\"r7\",\"name\":\"snow\",\"columns_id\":\"5\"}]}");
            RIngSearchResultActivity activity = Robolectric.buildActivity(RIngSearchResultActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RIngSearchResultActivity.class)
                            .putExtra("focus_name", "snow")).setup().get();
            ListView list = activity.findViewById(R.id.list_view);

            assertTrue("rows: " + list.getAdapter().getCount(), LocalApi.await(() -> list.getAdapter().getItem(0) != null));
            assertEquals("r7", ((RingItem) list.getAdapter().getItem(0)).getId());
        }
    }

    /** Twenty rings from the given number on, with more to come when asked. */
    public static String page(int from, boolean more) {
        StringBuilder rings = new StringBuilder();
        for (int i = from; i < from + 20; i++) {
            rings.append(i > from ? "," : "").append("{\"id\":\"r").append(i).append("\",\"index\":\"").append(i).append("\",\"name\":\"rain ").append(i).append("\"}");
        }
        return "{\"flag\":true,\"has_new\":true,\"has_more\":" + more + ",\"list\":[" + rings + "]}";
    }

    /** The results stand at the top, under the search row, and scrolling to their end asks for the next page. */
    @Test
    public void resultsStandUnderTheSearchRowAndLoadTheNextPage() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/ring/query_search_list", 200, page(1, true));
            RIngSearchResultActivity activity = Robolectric.buildActivity(RIngSearchResultActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), RIngSearchResultActivity.class)
                            .putExtra("focus_name", "rain")).setup().get();
            ListView list = activity.findViewById(R.id.list_view);
            assertTrue(LocalApi.await(() -> list.getAdapter().getCount() >= 20));
            View window = activity.getWindow().getDecorView();
            Screen.layOut(window);
            View field = activity.findViewById(R.id.search_edit_box);
            assertTrue(Screen.onScreen(field) && Screen.onScreen(list.getChildAt(0)));
            assertTrue(Screen.above(field, list));

            api.answer("/client/ring/query_search_list", 200, page(21, false));
            assertTrue(LocalApi.await(() -> {
                Screen.layOut(window);
                list.scrollListBy(window.getHeight());
                return list.getAdapter().getCount() >= 40;
            }));
            assertEquals("rain 40", ((RingItem) list.getAdapter().getItem(39)).getName());
        }
    }
}
