package com.android.xiu.widget.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import prefs.SpHelper;

@RunWith(RobolectricTestRunner.class)
public class FunctionSwitchActivityTest {

    @Test
    public void wallpaperRowSetsIntervalAndPlayOrderOfTheRunningWallpaper() {
        FunctionSwitchActivity switches = Robolectric.buildActivity(FunctionSwitchActivity.class).setup().get();

        View row = switches.findViewById(R.id.ll_operational_wall_paper);
        assertTrue(row.getHeight() > 0 && words(row).contains("壁纸定时更换"));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_one_hour).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_play_random).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, SpHelper.getInt("wallpaper_auto_time_type", 4));
        assertEquals(1, SpHelper.getInt("wallpaper_play_type", 0));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals(291, sent.get(0).getIntExtra("action", 0));
        assertEquals(2, sent.get(0).getIntExtra("current_wallpaper_time_type", 0));
        assertEquals(289, sent.get(1).getIntExtra("action", 0));
        assertEquals(1, sent.get(1).getIntExtra("current_wallpaper_play_type", 0));
    }

    /** Each switch sits in the row that toggles it, beside words naming it; back reads as such. */
    @Test
    public void switchesSitInWordedRows() {
        FunctionSwitchActivity switches = Robolectric.buildActivity(FunctionSwitchActivity.class).setup().get();
        int[][] rows = {{R.id.ll_switch_wechat_skin, R.id.iv_switch_wechat_skin}, {R.id.ll_switch_qq_skin, R.id.iv_switch_qq_skin},
                {R.id.ll_switch_input_skin, R.id.iv_switch_input_skin}, {R.id.ll_switch_wallpaper, R.id.iv_switch_wallpaper},
                {R.id.ll_switch_wallpaper_voice, R.id.iv_switch_wallpaper_voice}, {R.id.ll_switch_wallpaper_auto, R.id.iv_switch_wallpaper_auto},
                {R.id.ll_switch_lock_screen, R.id.iv_switch_lock_screen}, {R.id.ll_switch_dynamic_lock_screen, R.id.iv_switch_dynamic_lock_screen}};
        for (int[] ids : rows) {
            View row = switches.findViewById(ids[0]);
            assertSame(row, switches.findViewById(ids[1]).getParent());
            assertTrue(row.getHeight() > 0 && !words(row).isEmpty());
        }
        assertFalse(words(switches.findViewById(R.id.back_btn)).isEmpty());
    }

    private static String words(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(words(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
