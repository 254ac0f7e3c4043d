package com.android.xiu.widget.nbzui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * A player list built disabled shows its pages without the set/download controls; a page rebound
 * by the HD switch plays on; pages replaced by new videos show them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerAdapterTest {

    @Test
    public void builtDisabledHidesTheControls() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = ListHost.list(activity);
        PlayerAdapter adapter = new PlayerAdapter(activity, null, null, 0, true, 0, false, true, false, 0);
        list.setAdapter(adapter);
        adapter.setNewData(Collections.singletonList(new Video(1, "clip.mp4", 10, EnumTabType.本地视频.getValue())), 0, 1);
        ListHost.layOut(list);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.layout_operation).getVisibility());
        adapter.releaseAll();
    }

    @Test
    public void pageSwitchedToHdPlaysOn() throws Exception {
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"))) {
            PlayerScreen.idle();
            screen.fragment.onHighClick(screen.video);
            PlayerScreen.idle();
            ViewPager2 pager = screen.activity.findViewById(R.id.view_pager_players);
            assertTrue(((PlayerAdapter) pager.getAdapter()).getPlayerInfo(0).txVodPlayer.isPlaying());
        }
    }

    @Test
    public void replacedPagesShowTheNewVideos() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = ListHost.list(activity);
        PlayerAdapter adapter = new PlayerAdapter(activity, null, null, 0, true, 0, false, true, true, 0);
        list.setAdapter(adapter);
        adapter.setNewData(Arrays.asList(video(1, "晨光"), video(2, "海浪")), 0, 2);
        list.scrollToPosition(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        adapter.updateItems(0, 0, Arrays.asList(video(3, "雪山"), video(4, "森林")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.scrollToPosition(1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("森林", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        adapter.releaseAll();
    }

    private static Video video(int id, String name) {
        Video video = new Video(id, name + ".mp4", 10, EnumTabType.本地视频.getValue());
        video.setName(name);
        return video;
    }
}
