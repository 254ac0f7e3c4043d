package com.android.xiu.widget.app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.util2.WeakObjectCache;

@RunWith(RobolectricTestRunner.class)
public class ShareDeleteTest {

    /** On one's own works the page's share control offers delete; the server is told, and the player closes. */
    @Test
    public void ownWorkIsDeletedFromThePlayer() throws Exception {
        try (LocalApi api = new LocalApi().answer("/client/user/delete_user_production", 200, "{\"flag\":true}").point()) {
            List<Video> works = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                Video work = new Video(500 + i, api.url() + "/work" + i + ".mp4", 10, EnumTabType.发布详情.getValue());
                work.setName("work " + i);
                work.setMediaId("media-" + i);
                works.add(work);
            }
            WeakObjectCache.getInstance().put("data_creation_list", works);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra("data_module", EnumTabType.发布详情.getValue())
                    .putExtra("data_video_id", 501);
            PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            PlayerScreen.idle();

            View page = activity.findViewById(R.id.tv_share);
            page.performClick();
            Dialog panel = ShadowDialog.getLatestDialog();
            panel.findViewById(R.id.view_layout_delete).performClick();
            LocalApi.await(activity::isFinishing);

            assertTrue(api.asked.contains("/client/user/delete_user_production"));
            assertTrue(api.bodies.get(api.asked.indexOf("/client/user/delete_user_production")).contains("media-1"));
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }
}
