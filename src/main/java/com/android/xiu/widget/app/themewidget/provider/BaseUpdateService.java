/*
 * Refreshes one placed widget on request. An intent with ACTION_WIDGET_UPDATE and the widget id in
 * EXTRA_WIDGET_ID is handled on the IntentService worker thread. The id is looked up in
 * AppWidgetDatabase, and the stored type picks which view class redraws the widget. Requests with
 * another action, no valid id or no stored record do nothing. The type-to-view dispatch matches
 * what the size providers do in onUpdate, so one widget can be redrawn without waiting for a
 * launcher update.
 */
package com.android.xiu.widget.app.themewidget.provider;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.widget.View.BatteryAppWidgetView;
import com.android.xiu.widget.app.themewidget.widget.View.ClockCalendarView;
import com.android.xiu.widget.app.themewidget.widget.View.FanView;
import com.android.xiu.widget.app.themewidget.widget.View.ShortcutsView;
import com.android.xiu.widget.app.themewidget.widget.View.WoodenDrumView;
import com.android.xiu.widget.model.enums.EnumSubWidgetType;

import app.util2.Logger;

/**
 * IntentService runs each onHandleIntent call on one background thread, one intent at a time, so
 * the database read below happens off the main thread.
 */
public class BaseUpdateService extends IntentService {
    public static final String EXTRA_WIDGET_ID = "com.android.xiu.extra.WIDGET_ID";
    public static final String ACTION_WIDGET_UPDATE = "com.android.xiu.action.WIDGET_UPDATE";

    public BaseUpdateService() {
        super("BaseUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            Logger.info("arthur", " -> action : " + action);
            if (ACTION_WIDGET_UPDATE.equals(action)) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                // Falls back to INVALID_APPWIDGET_ID when the extra is absent, so the check below
                // also catches a sender that left out the id.
                int widgetId = intent.getIntExtra(EXTRA_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                Logger.info("arthur", " -> EXTRA_WIDGET_ID : " + widgetId);
                // A missing or invalid id ends the request here.
                if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                    return;
                }
                Logger.info("arthur", "更新组件服务中拿到当前要更新的组件widgetId：" + widgetId);
                AppWidgetIdInfo widgetDao = AppWidgetDatabase.getInstance()
                        .getWidgetDao().selectByWidgetId(widgetId);
                // The widget may not be stored (e.g. already deleted)
                if (widgetDao == null) {
                    return;
                }
                Logger.info("arthur", "更新组件服务中拿到当前要更新的组件信息：" + widgetDao.toString());
                // Each branch compares the stored type with one EnumSubWidgetType value. A type
                // matching none of the five, such as 0, leaves the widget unchanged.
                if (widgetDao.getType() == EnumSubWidgetType.电量.getValue()) {
                    BatteryAppWidgetView.updateAppWidget(this, appWidgetManager, widgetId);
                } else if (widgetDao.getType() == EnumSubWidgetType.日历.getValue()) {
                    ClockCalendarView.updateAppWidget(this, appWidgetManager, widgetId);
                } else if (widgetDao.getType() == EnumSubWidgetType.快捷方式.getValue()) {
                    ShortcutsView.updateAppWidget(this, appWidgetManager, widgetId);
                } else if (widgetDao.getType() == EnumSubWidgetType.风扇.getValue()) {
                    FanView.updateAppWidget(this, appWidgetManager, widgetId);
                } else if (widgetDao.getType() == EnumSubWidgetType.木鱼.getValue()) {
                    WoodenDrumView.updateAppWidget(this, appWidgetManager, widgetId);
                }
            }
        }
    }
}
