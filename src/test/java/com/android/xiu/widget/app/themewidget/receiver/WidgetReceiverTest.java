package com.android.xiu.widget.app.themewidget.receiver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.provider.ExtraSmallWidgetProvider;
import com.android.xiu.widget.model.enums.EnumSubWidgetType;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The app, once started, redraws its placed home-screen widgets when the date changes.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetReceiverTest {

    @Test
    public void dateChangeRedrawsPlacedCountdownWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        AppWidgetIdInfo placed = new AppWidgetIdInfo();
        placed.setWidgetId(61);
        placed.setId(90);
        placed.setType(EnumSubWidgetType.生日倒计时.getValue());
        placed.setConfigInfo("{\"targetDate\":\"2030-01-01\",\"title\":\"birthday\"}");
        AppWidgetDatabase.getInstance().getWidgetDao().save(placed);
        widgets.bindAppWidgetId(61, new ComponentName(app, ExtraSmallWidgetProvider.class));

        app.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        assertTrue(LocalApi.await(() -> {
            if (widgets.getViewFor(61) == null) return false;
            TextView title = widgets.getViewFor(61).findViewById(R.id.tv_titile);
            return title != null && "birthday".contentEquals(title.getText());
        }));
    }
}
