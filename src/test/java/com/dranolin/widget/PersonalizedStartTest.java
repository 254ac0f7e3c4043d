package com.dranolin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.personalized.PersonalizedActivity;
import com.android.xiu.widget.model.enums.EnumAgeType;
import com.android.xiu.widget.model.enums.EnumGenderType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util2.PrefsStore;

/**
 * A first start whose config asks for the preference page (show_personalized): after the consent
 * the page offers the four age ranges; an age and a gender are stored and the page goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalizedStartTest {

    @Test
    public void firstStartAsksAgeAndGenderThenGoesOn() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/common/query_config_info", 200, "{\"flag\":true,\"code\":\"0000\",\"data\":{\"uid\":\"u-1\","
                    + "\"show_advertis\":false,\"show_clear_advertis\":false,\"adv_price_list\":[],\"show_personalized\":true}}");
            Activity page = StartFlow.launch(PersonalizedActivity.class, Duration.ofSeconds(30));
            assertTrue("the start ends on " + page.getClass().getName(), page instanceof PersonalizedActivity);
            Screen.layOut(page.getWindow().getDecorView());
            int[] rows = {R.id.ll_below_20, R.id.ll_20_30, R.id.ll_30_40, R.id.ll_above_40};
            for (int i = 0; i < rows.length; i++) {
                ViewGroup row = page.findViewById(rows[i]);
                assertTrue(row.getHeight() > 0);
                assertEquals(EnumAgeType.values()[i + 1].name(), ((TextView) row.getChildAt(0)).getText().toString());
            }
            page.findViewById(R.id.ll_30_40).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            page.findViewById(R.id.rl_female).performClick();
            assertEquals(EnumAgeType.三十岁到四十岁.getValue(), PrefsStore.getInstance().getInt("sp_age"));
            assertEquals(EnumGenderType.女士.getValue(), PrefsStore.getInstance().getInt("sp_gender"));
            assertTrue(page.isFinishing());
            assertEquals(MainActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
