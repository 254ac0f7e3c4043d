/*
 * Picks a fan or windmill layout from the numeric ID of the widget's stored record and pushes it
 * to AppWidgetManager. Record ID 2 gives the fan layout and ID 3 the windmill layout. ID 43 keeps
 * the fan layout but switches its image to a second drawable, and any other ID gets the plain fan
 * layout built first.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;

import app.util2.Logger;
import com.dranolin.widget.R;

/**
 * 风车桌面组件
 */
public class FanView {
    /**
     * These values are compared with the stored record's ID, not with the widget ID the system
     * assigns.
     */
    private static final int fan = 2; //风扇
    private static final int Windmill = 3; //风车

    /**
     * 风车切换--参考风车组件
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManag,
                                       int appWidgetId) {
        //实例化remoteViews，用来操纵图片和动画
        Logger.info("widgetdev", "FanView -> updateAppWidget()");
        // Default layout, kept unchanged for any record ID not matched below.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.view_fan);

        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        Logger.info("widgetdev", "FanView 我的id" + appWidgetIdInfo.getId());

        if (appWidgetIdInfo.getId() == fan) {
            // Rebuilds an identical fan layout, so this branch produces the same views as the
            // default.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_fan);
        } else if (appWidgetIdInfo.getId() == Windmill) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_windmill);
        } else if (appWidgetIdInfo.getId() == 43) {
            // setInt invokes ImageView.setImageResource remotely, swapping only the drawable
            // inside the default fan layout.
            remoteViews.setInt(R.id.iv_widget_image, "setImageResource", R.drawable.fan_widget_two);
        }

        // Catching Throwable keeps any push failure, errors included, from escaping this method;
        // it is only printed.
        try {
            appWidgetManag.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("widgetdev", "FanView updateAppWidget() -> success:");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
