package com.dranolin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void layoutInflatesWithPinnedId() {
        assertEquals(0x7f080a69, R.id.tv_save);
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_user_info_edit, null);
        View save = root.findViewById(R.id.tv_save);
        assertTrue(save instanceof TextView);
        assertEquals("activity_user_info_edit", context.getResources().getResourceEntryName(R.layout.activity_user_info_edit));
    }
}
