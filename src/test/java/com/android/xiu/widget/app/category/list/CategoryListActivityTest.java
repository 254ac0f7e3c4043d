package com.android.xiu.widget.app.category.list;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.dranolin.widget.LocalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppServer;

/** A category picked on the discover page opens its list, which shows the served videos of it. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    @Test
    public void categoryListShowsItsVideos() throws Exception {
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            // the extras FoundHomeFragment.openCategoryList sends for a second-level category
            Intent open = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                    .putExtra("data_title", "山川").putExtra("data_pcolumns_id", -45)
                    .putExtra("data_columns_id", 11).putExtra("data_second_columns_id", 111);
            CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, open).setup().get();
            RecyclerView videos = list.findViewById(R.id.rv_categorys);
            assertTrue(LocalApi.await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0));
        }
    }
}
