package com.android.xiu.widget.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.android.xiu.widget.R;
import com.google.android.material.tabs.TabLayout;
import com.android.xiu.widget.app.search.result.SearchResultActivity;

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
}
