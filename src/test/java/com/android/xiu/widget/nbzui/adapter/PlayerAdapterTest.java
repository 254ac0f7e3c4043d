package com.android.xiu.widget.nbzui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.util.Collections;

/**
 * A player list built disabled shows its pages without the set/download controls; a page rebound
 * by the HD switch plays on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerAdapterTest {

    @Test
    public void builtDisabledHidesTheControls() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        PlayerAdapter adapter = new PlayerAdapter(activity, null, null, 0, true, 0, false, true, false, 0);
        list.setAdapter(adapter);
        adapter.setNewData(Collections.singletonList(new Video(1, "clip.mp4", 10, EnumTabType.本地视频.getValue())), 0, 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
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
}
