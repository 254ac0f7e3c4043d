/*
 * Draws extra-small widgets. Each id the launcher asks to update is looked up in
 * AppWidgetDatabase, and one with a stored type above 0 is redrawn through WidgetUtil. Any other
 * id shows the add-widget layout, whose tap opens ExtraSmallConfigActivity for that id. A record
 * stored for the id is what switches a widget from the placeholder to its content on a later
 * update.
 */
package com.android.xiu.widget.app.themewidget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.themewidget.config.ExtraSmallConfigActivity;
import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;

import app.util2.Logger;

public class ExtraSmallWidgetProvider extends BaseWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger.info("arthur", "ExtraSmall组件更新 onUpdate : ");
        // One RemoteViews is shared by the loop. Each placeholder id overwrites its click intent
        // before being pushed, so each widget gets its own.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_home_widget_add);
        for (int appWidgetId : appWidgetIds) {
            AppWidgetIdInfo widgetDao = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            // A null record or a type of 0 or below counts as not configured yet, and the id goes
            // straight to the placeholder.
            if (widgetDao != null && widgetDao.getType() > 0) {
                Logger.info("arthur", "ExtraSmall组件更新 appWidgetId : " + appWidgetId);
                WidgetUtil.updateWidget(appWidgetManager, appWidgetId);
            } else {
                Logger.info("arthur", "ExtraSmall组件更新 默认界面 : ");
                Intent configIntent = new Intent(context, ExtraSmallConfigActivity.class);
                configIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Extras are ignored when PendingIntents are matched. Using the widget id as request code
                // keeps an existing one carrying another widget id from being reused.
                PendingIntent configPendingIntent = PendingIntent.getActivity(context, appWidgetId, configIntent,
                        PendingIntent.FLAG_IMMUTABLE);
                remoteViews.setOnClickPendingIntent(R.id.rl_root, configPendingIntent);
                // 通知桌面组件更新
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        }
    }
}
