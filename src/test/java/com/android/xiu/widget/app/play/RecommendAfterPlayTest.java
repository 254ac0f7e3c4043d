package com.android.xiu.widget.app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.database.CategoryVideoDatabase;
import com.android.xiu.widget.model.entity.PlayerInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.PlayerAdapter;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;
import com.tencent.rtmp.TXVodPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import app.util2.WeakObjectCache;
import standin.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendAfterPlayTest {
    /** The list the search screen would hold while the player shows it (the app passes it by weak reference). */
    private final List<Video> found = new ArrayList<>();

    /**
     * The start caches the category lists; a video played to its end in the swipe player is followed by
     * its category's other videos, and once the next one has been swiped to and played out, the ones
     * viewed are left out. The video watched stays on screen playing while the picks are added.
     */
    @Test
    public void videoPlayedToItsEndIsFollowedByUnviewedVideosOfItsCategory() throws Exception {
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            GlobalApp.getInstance().onPolicyAgreed();
            assertTrue(LocalApi.await(() -> CompletableFuture.supplyAsync(
                    () -> CategoryVideoDatabase.getInstance().categoryVideoDao().getByCategoryId(11) != null).join()));
            Video brook = new Video(105, server.url() + "/media/video-105.mp4", 9, EnumTabType.搜索.getValue());
            brook.setCategoryId(11);
            brook.setCover(server.url() + "/media/video-105.jpg");
            found.add(brook);
            WeakObjectCache.getInstance().put("data_video_list", found);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra("data_module", EnumTabType.搜索.getValue())
                    .putExtra("data_video_id", 105);
            PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            ImmersionPlayFragment player = (ImmersionPlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            PlayerScreen.idle();

            ShadowLooper.idleMainLooper(TXVodPlayer.PLAY_MILLIS, TimeUnit.MILLISECONDS);
            PlayerScreen.await(() -> ids(player).size() > 1);
            assertEquals("[105, 101, 102, 201, 205]", ids(player).toString());

            ViewPager2 pager = activity.findViewById(R.id.view_pager_players);
            PlayerScreen.idle();
            PlayerInfo watched = ((PlayerAdapter) pager.getAdapter()).getPlayerInfo(0);
            assertTrue(watched.txVodPlayer.isPlaying() && watched.playerView.isAttachedToWindow());
            pager.beginFakeDrag();
            for (int i = 0; i < 10; i++) {
                pager.fakeDragBy(-pager.getHeight() / 15f);
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            }
            pager.endFakeDrag();
            PlayerScreen.idle();
            ShadowLooper.idleMainLooper(TXVodPlayer.PLAY_MILLIS, TimeUnit.MILLISECONDS);
            PlayerScreen.await(() -> ids(player).size() > 5);
            assertEquals("[105, 101, 102, 201, 205, 102, 201, 205]", ids(player).toString());
        }
    }

    private static List<Integer> ids(ImmersionPlayFragment player) {
        List<Integer> ids = new ArrayList<>();
        for (Video video : ReflectionHelpers.<List<Video>>getField(player, "videoList")) {
            ids.add(video.getId());
        }
        return ids;
    }
}
