package com.android.xiu.widget.app.create.recommend.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.app.create.recommend.WallpaperMakeActivity;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateOperationTest {

    /**
     * A static template tapped in a column's template list opens the editor on its layers; a photo
     * picked for its cut-out layer is uploaded, sent for matting, and the result handed to the clipper.
     */
    @Test
    public void staticTemplateShowsItsLayersAndMattesThePickedPhoto() throws Exception {
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            Intent column = new Intent(RuntimeEnvironment.getApplication(), WallpaperMakeActivity.class)
                    .putExtra("data_title", "照片模板").putExtra("data_columns_id", 41);
            WallpaperMakeActivity list = Robolectric.buildActivity(WallpaperMakeActivity.class, column).setup().get();
            RecyclerView templates = list.findViewById(R.id.rv_videos);
            assertTrue(LocalApi.await(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() >= 2
                    && templates.findViewHolderForAdapterPosition(1) != null));
            templates.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(TemplateOperationActivity.class.getName(), opened.getComponent().getClassName());

            TemplateOperationActivity editor = Robolectric.buildActivity(TemplateOperationActivity.class, opened).setup().get();
            RelativeLayout layers = editor.findViewById(R.id.rl_group);
            assertEquals(3, layers.getChildCount());
            assertEquals("我的海报", ((TextView) layers.getChildAt(2)).getText().toString());

            editor.findViewById(R.id.ll_modify_image).performClick();
            IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(292, picker.requestCode);
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ArrayList<String> picked = new ArrayList<>();
            picked.add(photo.getAbsolutePath());
            shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("key_widget_select_photo_list", picked));

            Intent[] clipper = new Intent[1];
            assertTrue(LocalApi.await(() -> {
                IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
                if (started != null && started.requestCode == 296) {
                    clipper[0] = started.intent;
                }
                return clipper[0] != null;
            }));
            assertTrue(new File(clipper[0].getStringArrayListExtra("key_widget_photo_list").get(0)).length() > 0);
        }
    }
}
