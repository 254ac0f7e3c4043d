package com.android.ring.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.ui.activity.CollectedRingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.util2.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class CollectedRingsTest {

    /** The ring home opens the signed-in user's collected rings, as the ring server lists them. */
    @Test
    public void collectedEntryListsTheUsersRings() throws Exception {
        try (LocalApi api = new LocalApi().answer("/client/user/query_collect_ring_list", 200,
                "{\"flag\":true,\"list\":[{\"id\":\"r1\",\"name\":\"Ring one\"},{\"id\":\"r2\",\"name\":\"Ring two\"}]}").point()) {
            CollectedRingListActivity list = openCollected();
            // The list the screen looks up by its id; its refresh layout adds a load-more footer.
            ListView rings = list.findViewById(R.id.lv_collected_ring);
            LocalApi.await(() -> rings.getAdapter() != null && rings.getAdapter().getCount() - rings.getFooterViewsCount() == 2);

            assertEquals(2, rings.getAdapter().getCount() - rings.getFooterViewsCount());
        }
    }

    /** With no collected rings yet, tapping the empty image asks the ring server for the first page again. */
    @Test
    public void emptyImageRetryAsksForTheFirstPage() throws Exception {
        try (LocalApi api = new LocalApi().answer("/client/user/query_collect_ring_list", 200, "{\"flag\":true,\"list\":[]}").point()) {
            CollectedRingListActivity list = openCollected();
            // The empty image, as the screen looks it up by its id.
            View empty = list.findViewById(R.id.empty_image);
            assertTrue("asked: " + api.asked, LocalApi.await(() -> collectBodies(api).size() == 1 && empty.getVisibility() == View.VISIBLE));
            empty.performClick();
            assertTrue("asked: " + api.asked, LocalApi.await(() -> collectBodies(api).size() == 2));

            String retry = collectBodies(api).get(1);
            assertTrue(retry, retry.matches(".*\"page_index\":1[,}].*"));
        }
    }

    /** Signs a user in and opens the collected rings from the ring home's entry. */
    private static CollectedRingListActivity openCollected() {
        User user = new User();
        user.setId("u1");
        PrefsStore.getInstance().putObject("user", user);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RingHomeFragment()).commitNow();
        ShadowLooper.idleMainLooper();

        host.findViewById(R.id.ring_tv_collected).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CollectedRingListActivity.class, open).setup().get();
    }

    private static List<String> collectBodies(LocalApi api) {
        List<String> bodies = new ArrayList<>();
        for (int i = 0; i < api.asked.size(); i++) {
            if (api.asked.get(i).equals("/client/user/query_collect_ring_list")) {
                bodies.add(api.bodies.get(i));
            }
        }
        return bodies;
    }
}
