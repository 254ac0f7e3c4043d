package com.android.xiu.widget.app.inputskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The input-method skin page binds its views and taps through ButterKnife: skin settings opens
 * the settings page and back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class InputSkinSetActivityTest {

    @Test
    public void settingsAndBackAnswerTaps() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InputSkinSetActivity.class)
                .putExtra("data", new Video());
        InputSkinSetActivity activity = Robolectric.buildActivity(InputSkinSetActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the cover is not bound", activity.mIvCover);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // pages the start itself opened
        }

        activity.findViewById(R.id.txt_skin_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("skin settings started nothing", next);
        assertEquals(InputSkinSettingActivity.class.getName(), next.getComponent().getClassName());

        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back did not close the page", activity.isFinishing());
    }
}
