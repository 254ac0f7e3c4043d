package com.android.xiu.widget.app.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;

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

        switches.findViewById(R.id.ll_operational_wall_paper).performClick();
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
}
