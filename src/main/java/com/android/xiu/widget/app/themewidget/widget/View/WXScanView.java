/*
 * Sets a widget whose background image comes from this widget's folder. Tapping it starts an
 * explicit activity in another package, with an extra and flags attached. The database lookup and
 * decoding happen before the try block, so only failures of the final push are caught and logged.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;

import com.dranolin.widget.R;
import java.io.File;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * Implementation of App Widget functionality.
 */
public class WXScanView {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("widget_log", "WXScanView -> updateAppWidget()");
        String widgetDir = StorageDirs.getWidgetDir(AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId).getId());
        Bitmap bitmap = BitmapFactory.decodeFile(widgetDir + File.separator + "bg_widget.png");
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.view_wxscan);
        // The intent names its target component directly and adds a boolean extra for that
        // activity. NEW_TASK together with CLEAR_TOP starts it in a task of its own and drops any
        // activities stacked above it.
        Intent i = new Intent();
        i.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        i.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setAction("android.intent.action.VIEW");
        // Request code 0 is enough here because this method builds only one PendingIntent.
        views.setOnClickPendingIntent(R.id.ll_default, PendingIntent.getActivity(
                context, 0,
                i, PendingIntent.FLAG_IMMUTABLE));
        // 小部件的背景可以自定义
        views.setImageViewBitmap(R.id.iv_cover_bg, bitmap);

        // 更新小部件

        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widget_log", "WXScanView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widget_log", "WXScanView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
