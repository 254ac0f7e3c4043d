package com.android.xiu.widget.app.welnotia.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.app.welnotia.AiHomeActivity;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AiStyleHomeTest {

    /** The AI style screen lists the painting styles the server sends, on screen. */
    @Test
    public void stylesAreShown() throws Exception {
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiHomeActivity.class)
                    .putExtra("data_type", 1).putExtra("data_title", "AI");
            AiHomeActivity activity = Robolectric.buildActivity(AiHomeActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_all_style);
            LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getWidth(), decor.getHeight());

            assertEquals(2, list.getAdapter().getItemCount());
            assertTrue(list.getHeight() > 0);
            assertEquals(2, list.getChildCount());
        }
    }
}
