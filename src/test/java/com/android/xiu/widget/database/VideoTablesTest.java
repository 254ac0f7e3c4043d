package com.android.xiu.widget.database;

import static org.junit.Assert.assertEquals;

import com.android.xiu.widget.model.entity.CategoryVideo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.recommend.RecommendVideoHelper;
import app.video.dao.WallPaperVideoDao;

/**
 * The rules the video tables rest on: the wallpaper table's current-wallpaper row (id -8888) stays
 * out of the rotation list and survives clearing it; watched videos are not recommended again.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTablesTest {

    @Before
    public void emptyTables() throws Exception {
        // the database objects outlive a test; start from empty tables
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            WallPaperDatabase.getInstance().clearAllTables();
            ViewedVideoDatabase.getInstance().clearAllTables();
            CategoryVideoDatabase.getInstance().clearAllTables();
        }).get();
        worker.shutdown();
    }

    private static Video video(int id, long time) {
        Video v = new Video();
        v.setId(id);
        v.setTime(time);
        v.setName("v" + id);
        return v;
    }

    private static List<Integer> ids(List<Video> videos) {
        List<Integer> ids = new ArrayList<>();
        for (Video v : videos) ids.add(v.getId());
        return ids;
    }

    @Test
    public void wallpaperRotationLeavesOutTheCurrentWallpaperRow() {
        WallPaperVideoDao dao = WallPaperDatabase.getInstance().getVideoDao();
        dao.insert(video(-8888, 500));
        dao.insert(video(1, 200));
        dao.insert(video(2, 100));
        Video again = video(1, 300);
        again.setName("again");
        dao.insert(again);

        assertEquals(List.of(2, 1), ids(dao.getAllExceptDefault()));
        assertEquals("again", dao.getById(1).getName());
        assertEquals(Integer.valueOf(3), dao.count2());
        dao.deleteAllExceptDefault();
        assertEquals(List.of(-8888), ids(dao.getAllNewestFirst()));
    }

    @Test
    public void watchedVideosAreNotRecommendedAgain() throws Exception {
        List<Video> cached = new ArrayList<>();
        for (int id = 1; id <= 25; id++) cached.add(video(id, id));
        CategoryVideo category = new CategoryVideo();
        category.setCategory_id(9);
        category.setVideo_list(cached);
        AtomicReference<List<Video>> picked = new AtomicReference<>();

        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            CategoryVideoDatabase.getInstance().categoryVideoDao().insert(category);
            RecommendVideoHelper.recordViewedVideo(1, EnumTabType.推荐.getValue());
            // views from the favourites list are not recorded
            RecommendVideoHelper.recordViewedVideo(2, EnumTabType.收藏.getValue());
            // 3 is the video just watched
            RecommendVideoHelper.fillRecommendList(9, 3, false, 2, picked::set);
        }).get();

        assertEquals(List.of(2, 4), ids(picked.get()));
        // what was seen or offered is dropped from the cached list
        List<Video> left = worker.submit(() -> CategoryVideoDatabase.getInstance().categoryVideoDao().getByCategoryId(9).getVideo_list()).get();
        worker.shutdown();
        assertEquals(21, left.size());
        assertEquals(5, left.get(0).getId());
    }
}
