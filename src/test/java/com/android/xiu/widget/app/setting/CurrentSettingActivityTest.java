package com.android.xiu.widget.app.setting;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.xiu.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The current-setting screen: its list holder gets the room left under the back button (once 0 px high). */
@RunWith(RobolectricTestRunner.class)
public class CurrentSettingActivityTest {

    @Test
    public void listGetsTheScreenAndBackCloses() {
        CurrentSettingActivity activity = Robolectric.buildActivity(CurrentSettingActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(activity.findViewById(R.id.bzshow_wrap).getHeight() > 1000);
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
