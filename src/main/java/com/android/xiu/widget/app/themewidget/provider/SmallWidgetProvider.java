/*
 * Draws small widgets. An id whose AppWidgetDatabase record has a type above 0 is redrawn by the
 * battery, fan or wooden drum view. An id without such a record is offered to updatePhotoWidget at
 * the small size. An id with neither gets the add layout, whose tap opens
 * SmallWidgetConfigActivity with that id. The checks run in that order, so a stored type wins over
 * a photo set, and a matching photo set pinned from the app can be claimed on the widget's first
 * update.
 */
package com.android.xiu.widget.app.themewidget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.themewidget.config.SmallWidgetConfigActivity;
import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.widget.View.BatteryAppWidgetView;
import com.android.xiu.widget.app.themewidget.widget.View.FanView;
import com.android.xiu.widget.app.themewidget.widget.View.WoodenDrumView;
import com.android.xiu.widget.model.enums.EnumSubWidgetType;
import com.android.xiu.widget.model.enums.EnumWidgetType;

import app.util2.Logger;

public class SmallWidgetProvider extends BaseWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Logger.info("arthur", "Small组件更新 onUpdate : ");
        // Shared by every placeholder id in the loop; setOnClickPendingIntent replaces the
        // previous id's intent before each push.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_home_widget_add);
        for (int appWidgetId : appWidgetIds) {
            AppWidgetIdInfo widgetDao = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            if (widgetDao != null && widgetDao.getType() > 0) {
                Logger.info("arthur", "Small组件更新 appWidgetId : " + appWidgetId);
                // A positive type other than these three leaves the widget unchanged for this
                // call.
                if (widgetDao.getType() == EnumSubWidgetType.电量.getValue()) {
                    BatteryAppWidgetView.updateAppWidget(context, appWidgetManager, appWidgetId);
                }else if(widgetDao.getType() == EnumSubWidgetType.风扇.getValue()){
                    FanView.updateAppWidget(context, appWidgetManager, appWidgetId);
                }else if(widgetDao.getType() == EnumSubWidgetType.木鱼.getValue()){
                    WoodenDrumView.updateAppWidget(context, appWidgetManager, appWidgetId);
                }
            } else if (!updatePhotoWidget(context, appWidgetManager, appWidgetId, EnumWidgetType.小号)) {
                Logger.info("arthur", "Small组件更新 默认界面 : ");
                Intent configIntent = new Intent(context, SmallWidgetConfigActivity.class);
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
