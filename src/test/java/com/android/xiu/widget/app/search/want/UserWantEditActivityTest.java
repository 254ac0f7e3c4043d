package com.android.xiu.widget.app.search.want;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.android.xiu.widget.R;
import com.dranolin.widget.LocalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wish a user types after an empty search is sent to the server by the screen's submit button. */
@RunWith(RobolectricTestRunner.class)
public class UserWantEditActivityTest {

    @Test
    public void typedWishIsSubmitted() throws Exception {
        try (LocalApi api = new LocalApi().answer("/client/user/save_favorite", 200, "{\"flag\":true}").point()) {
            UserWantEditActivity screen = Robolectric.buildActivity(UserWantEditActivity.class).setup().get();
            ((EditText) screen.findViewById(R.id.et_description)).setText("海边日落");
            TextView submit = screen.findViewById(R.id.tv_save);
            assertTrue(submit.getWidth() > 0 && submit.getText().length() > 0);
            submit.performClick();

            assertTrue(LocalApi.await(() -> api.asked.contains("/client/user/save_favorite")));
            assertTrue(api.bodies.get(api.asked.indexOf("/client/user/save_favorite")).contains("海边日落"));
            assertTrue(screen.isFinishing());
        }
    }
}
