package com.android.xiu.widget.app.play.creatorinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.session.AppState;

/**
 * The creator page opened from the player shows the creator of the video being played.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatorInfoTest {

    @Test
    public void creatorOfUnknownVipStateIsShown() {
        Video video = new Video();
        video.setCreator("Bo");
        AppState.getInstance().setCurrentVideo(video);
        CreatorInfoActivity page = Robolectric.buildActivity(CreatorInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreatorInfoActivity.class)
                        .putExtra("data_ev_path", "ev.creator.detail")).setup().get();
        assertEquals("Bo", ((TextView) page.findViewById(R.id.tv_creator_name)).getText().toString());
    }

    @Test
    public void creatorStaysShownWhenTheScreenTurns() {
        Video video = new Video();
        video.setCreator("Ann");
        video.setVipUser(false);
        AppState.getInstance().setCurrentVideo(video);
        ActivityController<CreatorInfoActivity> page = Robolectric.buildActivity(CreatorInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreatorInfoActivity.class)
                        .putExtra("data_ev_path", "ev.creator.detail")).setup();
        assertEquals("Ann", ((TextView) page.get().findViewById(R.id.tv_creator_name)).getText().toString());

        page.recreate();
        assertEquals("Ann", ((TextView) page.get().findViewById(R.id.tv_creator_name)).getText().toString());
    }
}
