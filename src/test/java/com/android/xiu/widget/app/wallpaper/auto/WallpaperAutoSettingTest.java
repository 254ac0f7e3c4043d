package com.android.xiu.widget.app.wallpaper.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.setting.FunctionSwitchActivity;
import com.android.xiu.widget.model.enums.EnumTimeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.SpHelper;

/**
 * The auto-change wallpaper page, opened from the settings switch while no list is set: its
 * interval and sound taps are kept for the wallpaper service.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAutoSettingTest {

    @Test
    public void intervalAndSoundTapsAreKept() {
        FunctionSwitchActivity settings = Robolectric.buildActivity(FunctionSwitchActivity.class).setup().get();
        settings.findViewById(R.id.ll_switch_wallpaper_auto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertNotNull(open);
        WallpaperAutoSettingActivity page = Robolectric.buildActivity(WallpaperAutoSettingActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.tv_5_minutes).performClick();
        assertEquals(EnumTimeType.五分钟.getValue(), SpHelper.getInt("wallpaper_auto_time_type", 0));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_1_day).performClick();
        assertEquals(EnumTimeType.一天.getValue(), SpHelper.getInt("wallpaper_auto_time_type", 0));
        shadowOf(Looper.getMainLooper()).idle();

        boolean sound = SpHelper.getBoolean("wallpaper_is_have_voice", false);
        page.findViewById(R.id.iv_voice).performClick();
        assertEquals(!sound, SpHelper.getBoolean("wallpaper_is_have_voice", false));
    }
}
