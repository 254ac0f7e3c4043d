package com.android.xiu.widget.app.minebzlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.nbzui.adapter.BzListAdapter;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.event.RefreshEvent;
import bus.EventBus2;

/**
 * "My favourites": a RefreshEvent makes the screen reload the collection from the server, keep it
 * in the collection database (replacing rows by id, leaving out items whose file is gone), and
 * fall back to that database, newest first, when the server has nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectedVideosTest {

    private static final String COLLECT_PAGE = "/client/user/query_collect_page";

    /** The collection database refuses the main thread, as on a device. */
    private static <T> T db(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    private static Video video(int id, String name, long time) {
        Video v = new Video();
        v.setId(id);
        v.setName(name);
        v.setTime(time);
        v.setVideoUrl("http://v/" + id + ".mp4");
        return v;
    }

    /** Posts the event as the app does and waits for the list to hold the given number of items. */
    private static BzListAdapter refresh(RecyclerView list, int expected) throws InterruptedException {
        // collection reloads are throttled to one per 300 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        EventBus2.getInstance().post(new RefreshEvent());
        assertTrue(LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == expected));
        return (BzListAdapter) list.getAdapter();
    }

    @Test
    public void refreshEventReloadsCollectionAndKeepsItLocally() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            // collected earlier on this device (the database object outlives a test: emptied first)
            db(() -> {
                CollectionDatabase.getInstance().clearAllTables();
                return CollectionDatabase.getInstance().collectionDao().insert(video(1, "old name", 100));
            });
            BzListActivity activity = Robolectric.buildActivity(BzListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), BzListActivity.class).putExtra("data_type", "my_favorite")).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = Screen.findRecycler(activity.getWindow().getDecorView());

            api.answer(COLLECT_PAGE, 200, "{\"flag\":true,\"has_more\":false,\"data\":["
                    + "{\"id\":1,\"name\":\"new name\",\"time\":300,\"videoUrl\":\"http://v/1.mp4\"},"
                    + "{\"id\":2,\"name\":\"second\",\"time\":200,\"videoUrl\":\"http://v/2.mp4\"},"
                    + "{\"id\":3,\"name\":\"gone\",\"time\":400,\"videoUrl\":\"/no/such/file.mp4\"}]}");
            refresh(list, 2);
            assertTrue(api.asked.contains(COLLECT_PAGE));
            // written in the background: the same id replaced, the missing file left out
            assertTrue(LocalApi.await(() -> {
                try {
                    List<Video> stored = db(() -> CollectionDatabase.getInstance().collectionDao().getAllNewestFirst());
                    return stored.size() == 2 && "new name".equals(stored.get(0).getName()) && stored.get(1).getId() == 2;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }));
            assertNull(db(() -> CollectionDatabase.getInstance().collectionDao().getById(3)));

            // the server has nothing now: the list comes from the database, newest first
            api.answer(COLLECT_PAGE, 200, "{\"flag\":false}");
            db(() -> CollectionDatabase.getInstance().collectionDao().insert(video(4, "newest", 900)));
            BzListAdapter adapter = refresh(list, 3);
            assertEquals(4, adapter.getVideo(0).getId());
            assertEquals(1, adapter.getVideo(1).getId());
            assertEquals(2, adapter.getVideo(2).getId());
        }
    }
}
