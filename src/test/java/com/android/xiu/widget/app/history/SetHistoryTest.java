package com.android.xiu.widget.app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.database.PhotoVideoDatabase;
import com.android.xiu.widget.database.SetHistoryDatabase;
import com.android.xiu.widget.database.SetPanoramaHistoryDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.VideoListAdapter;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The "my setting history" screen lists what the set-history table holds, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class SetHistoryTest {

    private static Video history(int id, String name, long time) {
        Video v = new Video();
        v.setId(id);
        v.setName(name);
        v.setTime(time);
        v.setVideoUrl("http://v/" + id + ".jpg");
        return v;
    }

    @Test
    public void historyScreenListsStoredEntriesNewestFirst() throws Exception {
        // written as the wallpaper setter writes them (off the main thread, as Room requires)
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            // the database object outlives a test: start from an empty table
            SetHistoryDatabase.getInstance().clearAllTables();
            SetHistoryDatabase.getInstance().getVideoDao().insertVideo(history(1, "first", 100));
            SetHistoryDatabase.getInstance().getVideoDao().insertVideo(history(2, "202105061830", 300));
            SetHistoryDatabase.getInstance().getVideoDao().insertVideo(history(3, "third", 200));
            // set again later: the same id replaces its row
            SetHistoryDatabase.getInstance().getVideoDao().insertVideo(history(1, "first again", 400));
        }).get();
        worker.shutdown();

        HistoryVideoActivity activity = open(EnumTabType.我的设置历史.getValue(), "history");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = Screen.findRecycler(activity.getWindow().getDecorView());
        assertTrue("shown: " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount()),
                LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        List<Video> shown = ((VideoListAdapter) list.getAdapter()).getData();
        assertEquals(3, shown.size());
        assertEquals("first again", shown.get(0).getName());
        assertEquals(2, shown.get(1).getId());
        // a name that is only a 2020/2021 timestamp is not shown as a title
        assertEquals("", shown.get(1).getName());
        assertEquals("third", shown.get(2).getName());
        // a filled history shows its type filter, and no empty-state words or way home
        assertTrue(activity.findViewById(com.android.xiu.widget.R.id.rg_history).isShown());
        assertFalse(activity.findViewById(com.android.xiu.widget.R.id.go_main_btn).isShown());
    }

    @Test
    public void draftBoxListsTheDraftsTheProfileCounts() throws Exception {
        // two drafts saved by the creation screen (not yet checked: checkResult 0)
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            PhotoVideoDatabase.getInstance().clearAllTables();
            PhotoVideoDatabase.getInstance().getPhotoVideoDao().insert(history(7, "draft a", 100));
            PhotoVideoDatabase.getInstance().getPhotoVideoDao().insert(history(8, "draft b", 200));
        }).get();
        worker.shutdown();

        // opened as the profile's "草稿箱" entry opens it
        HistoryVideoActivity activity = open(EnumTabType.草稿箱.getValue(), "草稿箱");
        RecyclerView list = Screen.findRecycler(activity.getWindow().getDecorView());
        assertTrue("shown: " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount()),
                LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        List<Video> shown = ((VideoListAdapter) list.getAdapter()).getData();
        assertEquals(8, shown.get(0).getId());
        assertEquals(7, shown.get(1).getId());
    }

    @Test
    public void aTickMadeWhileDeletingStaysTickedAndShown() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            PhotoVideoDatabase.getInstance().clearAllTables();
            for (int id = 7; id <= 9; id++) {
                PhotoVideoDatabase.getInstance().getPhotoVideoDao().insert(history(id, "draft " + id, id * 100));
            }
        }).get();
        HistoryVideoActivity activity = open(EnumTabType.草稿箱.getValue(), "草稿箱");
        View window = activity.getWindow().getDecorView();
        RecyclerView list = Screen.findRecycler(window);
        assertTrue(LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        activity.findViewById(com.android.xiu.widget.R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screen.layOut(window);
        list.getChildAt(0).findViewById(com.android.xiu.widget.R.id.checkbox).performClick();
        activity.findViewById(com.android.xiu.widget.R.id.tv_delete).performClick();
        // the next one is ticked while the first is being deleted
        list.getChildAt(1).findViewById(com.android.xiu.widget.R.id.checkbox).performClick();
        assertTrue(LocalApi.await(() -> list.getAdapter().getItemCount() != 3));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(8, ((VideoListAdapter) list.getAdapter()).getData().get(0).getId());
        assertTrue(activity.findViewById(com.android.xiu.widget.R.id.tv_delete).isShown());
        assertEquals(2, (int) worker.submit(() -> PhotoVideoDatabase.getInstance().getPhotoVideoDao().queryList(0).size()).get());
        worker.shutdown();
    }

    @Test
    public void pullingUpAListReadInOnePieceEndsTheLoad() throws Exception {
        HistoryVideoActivity activity = open(EnumTabType.锁屏.getValue(), "锁屏");
        View window = activity.getWindow().getDecorView();
        Screen.layOut(window);
        RecyclerView list = Screen.findRecycler(window);
        View frame = (View) list.getParent();
        long down = SystemClock.uptimeMillis();
        int[] ys = {600, 560, 400, 300};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + i * 16, action, 100, ys[i], 0);
            frame.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // not left pulled up, waiting for a page that never comes
        assertEquals(0f, list.getTranslationY(), 0f);
    }

    @Test
    public void aDeleteOfTicksFromBothTypesRemovesEachFromItsHistory() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            SetHistoryDatabase.getInstance().clearAllTables();
            SetPanoramaHistoryDatabase.getInstance().clearAllTables();
            SetHistoryDatabase.getInstance().getVideoDao().insertVideo(history(1, "plain", 100));
            Video panorama = history(2, "panorama", 200);
            panorama.setGravity(true);
            SetPanoramaHistoryDatabase.getInstance().getPanoramaHistoryDao().insert(panorama);
        }).get();
        HistoryVideoActivity activity = open(EnumTabType.我的设置历史.getValue(), "history");
        View window = activity.getWindow().getDecorView();
        RecyclerView list = Screen.findRecycler(window);
        assertTrue(LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        activity.findViewById(com.android.xiu.widget.R.id.tv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screen.layOut(window);
        list.getChildAt(0).findViewById(com.android.xiu.widget.R.id.checkbox).performClick();
        // the type filter reloads only after its 300 ms pause; the tick stays
        Thread.sleep(400);
        activity.findViewById(com.android.xiu.widget.R.id.rb_panorama).performClick();
        assertTrue(LocalApi.await(() -> ((VideoListAdapter) list.getAdapter()).getData().size() == 1
                && ((VideoListAdapter) list.getAdapter()).getData().get(0).getId() == 2));
        Screen.layOut(window);
        list.getChildAt(0).findViewById(com.android.xiu.widget.R.id.checkbox).performClick();
        activity.findViewById(com.android.xiu.widget.R.id.tv_delete).performClick();
        assertTrue(LocalApi.await(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(0, (int) worker.submit(() -> SetHistoryDatabase.getInstance().getVideoDao().queryAllVideos().size()).get());
        assertEquals(0, (int) worker.submit(() -> SetPanoramaHistoryDatabase.getInstance().getPanoramaHistoryDao().getVideos().size()).get());
        worker.shutdown();
    }

    /** The history screen of one tab, opened as the profile's entries open it. */
    private static HistoryVideoActivity open(int tabType, String title) {
        return Robolectric.buildActivity(HistoryVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryVideoActivity.class)
                        .putExtra("data_columns_id", tabType)
                        .putExtra("data_title", title)).setup().get();
    }
}
