package com.android.xiu.widget.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.google.android.material.tabs.TabLayout;
import com.android.xiu.widget.app.search.result.SearchResultActivity;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/**
 * The search screen loads its title font from the app's assets before it hooks up the search box,
 * so a typed search runs only when the font is shipped.
 */
@RunWith(RobolectricTestRunner.class)
public class HotSearchActivityTest {

    @Test
    public void typedSearchOpensTheResults() {
        HotSearchActivity search = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("风景");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the typed search started nothing", next);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        // its result pages (mixed, live, still) each get their own title
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        TabLayout tabs = results.findViewById(R.id.layout_tab);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(3, titles.size());
    }
    /** The search row stands at the top; a results page opened from a hot word shows the word as its title instead. */
    @Test
    public void searchRowAtTheTopOrTheWordAsTitle() {
        HotSearchActivity search = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        Screen.layOut(search.getWindow().getDecorView());
        assertTrue(Screen.onScreen(search.findViewById(R.id.et_search)) && search.findViewById(R.id.ll_head_search).getTop() == 0);

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(search, SearchResultActivity.class).putExtra("data_search_keyword", "风景").putExtra("data_from", 2)).setup().get();
        Screen.layOut(results.getWindow().getDecorView());
        assertFalse(Screen.onScreen(results.findViewById(R.id.et_search)) || Screen.onScreen(results.findViewById(R.id.tv_search)));
        assertTrue(Screen.onScreen(results.findViewById(R.id.tv_title)));
    }

    /** The hot words and the first column's items show on screen inside the page's scroll view (nest_layout). */
    @Test
    public void hotWordsAndColumnItemsShowInsideTheScrollView() throws Exception {
        String ok = "{\"flag\":true,\"code\":\"0000\",\"data\":[";
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/video/query_search_keyword_list_v3", 200, ok + "{\"id\":1,\"keyword\":\"星空\"},{\"id\":2,\"keyword\":\"海浪\"}]}");
            api.answer("/client/columns/query_hot_columns_list", 200, ok + "{\"id\":51,\"name\":\"热门壁纸\"},{\"id\":52,\"name\":\"热门头像\"}]}");
            api.answer("/client/video/by_hot_columns_id", 200, ok + "{\"id\":201,\"type\":2},{\"id\":202,\"type\":2}]}");
            HotSearchActivity search = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
            RecyclerView words = search.findViewById(R.id.rv_hot_words);
            RecyclerView[] items = new RecyclerView[1];
            assertTrue("asked: " + api.asked, LocalApi.await(() -> {
                Screen.layOutAndDraw(search.getWindow().getDecorView());
                items[0] = search.findViewById(R.id.rv_items);
                return words.getChildCount() == 2 && items[0] != null && items[0].getChildCount() == 2;
            }));
            for (View shown : new View[]{words.getChildAt(0), words.getChildAt(1), items[0].getChildAt(0), items[0].getChildAt(1)}) {
                ViewParent up = shown.getParent();
                while (up != null && up != search.findViewById(R.id.nest_layout)) {
                    up = up.getParent();
                }
                assertTrue(Screen.onScreen(shown) && up != null);
            }
        }
    }

    /** Back from the results, the field is empty under the entry keyword's hint; searching again searches that word. */
    @Test
    public void searchAgainAfterReturningSearchesTheHint() {
        HotSearchActivity search = Robolectric.buildActivity(HotSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotSearchActivity.class).putExtra("data_search_keyword", "风景")).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        Intent first = shadowOf(search).getNextStartedActivityForResult().intent;
        shadowOf(search).receiveResult(first, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult again = shadowOf(search).getNextStartedActivityForResult();
        assertNotNull("the second search started nothing", again);
        assertEquals("风景", again.intent.getStringExtra("data_search_keyword"));
    }
}
