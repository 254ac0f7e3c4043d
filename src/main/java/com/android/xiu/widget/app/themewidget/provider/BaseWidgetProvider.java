package com.android.xiu.widget.app.themewidget.provider;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;

import app.util2.Logger;

/**
 * Shared base for the sized providers. It keeps the widget table in step with the widgets on the
 * home screen.
 */
public class BaseWidgetProvider extends AppWidgetProvider {
    private static String TAG = "BaseWidgetProvider";

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super must run first so AppWidgetProvider still dispatches to onUpdate and onDeleted.
        super.onReceive(context, intent);
        Logger.info("neil", TAG + " -> intent : " + intent.getAction());
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Each removed id's row is deleted, so later lookups for that id return null.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                AppWidgetDatabase.getInstance().getWidgetDao().deleteBywidgetId(appWidgetId);
            }
        }
    }

    @Override
    public void onDisabled(Context context) {
    }
 
}
