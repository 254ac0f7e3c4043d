package com.android.xiu.widget.app.minebzlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.req.SaveCollectReq;
import com.android.xiu.widget.model.req.VideoPageReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.android.xiu.widget.nbzui.adapter.BzListAdapter;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.api.UserApi;
import app.api.WidgetApi;
import app.event.RefreshEvent;
import bus.EventBus2;
import standin.server.AppServer;

/**
 * The app against the servers' stand-in (stubs/standin/server) as the start command runs it:
 * browsing a category and searching list the catalogue's items, a collected item then shows in
 * "my favourites", and a collect without its item is refused in the app's error envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerCollectionTest {

    @Test
    public void browseSearchAndCollectShowsInFavourites() throws Exception {
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            IRepositoryManager services = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager();
            WidgetApi content = services.obtainRetrofitService(WidgetApi.class);
            UserApi user = services.obtainRetrofitService(UserApi.class);

            QueryWallpaperPageReq category = new QueryWallpaperPageReq();
            category.setWpColumnsId(11);
            List<Video> browsed = content.queryVideosByWallpaperColumns(category).blockingFirst().getData();
            assertEquals(2, browsed.size());
            assertEquals("雪山壁纸", browsed.get(0).getName());

            VideoPageReq search = new VideoPageReq();
            search.setKeyword("日落");
            List<Video> found = content.searchVideos(search).blockingFirst().getData();
            assertEquals(1, found.size());
            Video sunset = found.get(0);
            assertFalse(sunset.getIsCollect());

            BaseResp saved = user.saveCollect(new SaveCollectReq(sunset)).blockingFirst();
            assertTrue(saved.isFlag());
            BaseResp refused = user.saveCollect(new SaveCollectReq(new Video())).blockingFirst();
            assertFalse(refused.isFlag());
            assertEquals("1001", refused.getCode());

            BzListActivity favourites = Robolectric.buildActivity(BzListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), BzListActivity.class).putExtra("data_type", "my_favorite")).setup().get();
            RecyclerView list = Screen.findRecycler(favourites.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            EventBus2.getInstance().post(new RefreshEvent());
            assertTrue(LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
            assertEquals("海边日落", ((BzListAdapter) list.getAdapter()).getVideo(0).getName());
            assertTrue(((BzListAdapter) list.getAdapter()).getVideo(0).getIsCollect());
        }
    }
}
