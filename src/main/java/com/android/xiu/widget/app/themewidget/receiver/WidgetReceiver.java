/*
 * Turns system broadcasts and widget click broadcasts into home-screen widget refreshes. onReceive
 * checks the intent action against a fixed chain of cases. For system events (battery, date or
 * time change, minute tick, Wi-Fi or Bluetooth state) it loads every stored widget id of the
 * affected sub-widget types from AppWidgetDatabase and calls the matching view's static
 * updateAppWidget for each id. For the custom click actions it reads one widget id from the intent
 * extras and refreshes only that widget. An action that matches no case only gets logged.
 */
package com.android.xiu.widget.app.themewidget.receiver;

import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.widget.View.AnimateWallpaperView;
import com.android.xiu.widget.app.themewidget.widget.View.AnswersBook;
import com.android.xiu.widget.app.themewidget.widget.View.BajiView;
import com.android.xiu.widget.app.themewidget.widget.View.BatteryAppWidgetView;
import com.android.xiu.widget.app.themewidget.widget.View.BurningIncenseView;
import com.android.xiu.widget.app.themewidget.widget.View.ClockCalendarView;
import com.android.xiu.widget.app.themewidget.widget.View.CountDownView;
import com.android.xiu.widget.app.themewidget.widget.View.IosPanelView;
import com.android.xiu.widget.app.themewidget.widget.View.LoveDayView;
import com.android.xiu.widget.app.themewidget.widget.View.SpaceManView;
import com.android.xiu.widget.app.themewidget.widget.View.WoodenDrumView;
import com.android.xiu.widget.app.themewidget.widget.View.WorkDayView;
import com.android.xiu.widget.model.enums.EnumSubWidgetType;

import java.util.List;
import java.util.Objects;

import app.util2.AppExecutors;
import app.util2.Logger;

/**
 * Holds no fields, so each broadcast is handled only from its context and intent.
 */
public class WidgetReceiver extends BroadcastReceiver {

    /**
     * Android needs a public no-argument constructor to create a receiver that is declared in the
     * manifest.
     */
    public WidgetReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("robin", "组件更新广播接收器" + intent.getAction());


        // Fetched once before the action checks, so every branch shares it, including the
        // background runnable in the wooden drum branch.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Objects.equals makes a null action compare as false instead of throwing, so a null
        // action falls through every case.
        if (Objects.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) { //电量变化
            // Each database query runs synchronously inside onReceive, before any widget in the
            // list is updated.
            List<AppWidgetIdInfo> dateChangeList = AppWidgetDatabase.getInstance()
                    .getWidgetDao()
                    .selectListBySubWidgetType(EnumSubWidgetType.电量.getValue());

            Logger.info("robin", " -> 收到电量广播 : " + dateChangeList.size());
            if (dateChangeList.size() > 0) {
                // Updates follow list order. For example, stored ids 12 and 15 lead to two
                // updateAppWidget calls, first with 12 and then with 15.
                for (AppWidgetIdInfo appWidgetIdInfo : dateChangeList) {
                    BatteryAppWidgetView.updateAppWidget(context, appWidgetManager, appWidgetIdInfo.getWidgetId());
                }
            }


            // The same battery broadcast also refreshes every 太空人表盘 widget, after all the 电量
            // widgets are done.
            List<AppWidgetIdInfo> spaceManList = AppWidgetDatabase.getInstance()
                    .getWidgetDao()
                    .selectListBySubWidgetType(EnumSubWidgetType.太空人表盘.getValue());
            // A null or empty result skips the loop, so a type with no placed widgets costs only
            // the query.
            if (spaceManList != null && spaceManList.size() > 0) {
                for (AppWidgetIdInfo appWidgetIdInfo : spaceManList) {
                    SpaceManView.updateAppWidget(context, appWidgetManager, appWidgetIdInfo.getWidgetId());
                }
            }

        } else if (Objects.equals(intent.getAction(), Intent.ACTION_DATE_CHANGED)                 //日期修改
                || Objects.equals(intent.getAction(), Intent.ACTION_TIME_CHANGED)) {             //时间修改
            // A date change or a time change refreshes five sub-widget types in this fixed order:
            // 日历, 生日倒计时, 恋爱纪念日, 打工人日历, then ios生态面板. Each type has its own query.
            List<AppWidgetIdInfo> dateChangeList = AppWidgetDatabase.getInstance()
                    .getWidgetDao()
                    .selectListBySubWidgetType(EnumSubWidgetType.日历.getValue());
            Logger.info("robin", " -> 收到日期变化广播，更新日历组件 : " + dateChangeList.size());
            if (dateChangeList.size() > 0) {
                for (AppWidgetIdInfo appWidgetIdInfo : dateChangeList) {
                    ClockCalendarView.updateAppWidget(context, appWidgetManager, appWidgetIdInfo.getWidgetId());
                }
            }

            List<AppWidgetIdInfo> countDownList = AppWidgetDatabase.getInstance()
                    .getWidgetDao()
                    .selectListBySubWidgetType(EnumSubWidgetType.生日倒计时.getValue());
            if (countDownList != null && countDownList.size() > 0) {
                for (AppWidgetIdInfo appWidgetIdInfo : countDownList) {
                    CountDownView.updateAppWidget(context, appWidgetManager, appWidgetIdInfo.getWidgetId());
                }
            }

            List<AppWidgetIdInfo> loveDayList = AppWidgetDatabase.getInstance()
                    .getWidgetDao()
                    .selectListBySubWidgetType(EnumSubWidgetType.恋爱纪念日.getValue());
            if (loveDayList != null && loveDayList.size() > 0) {
                for (AppWidgetIdInfo appWidgetIdInfo : loveDayList) {
                    LoveDayView.updateAppWidget(context, appWidgetManager, appWidgetIdInfo.getWidgetId());
                }
            }

            List<AppWidgetIdInfo> workDayList = AppWidgetDatabase.getInstance()
                    .getWidgetDao()
                    .selectListBySubWidgetType(EnumSubWidgetType.打工人日历.getValue());
            if (workDayList != null && workDayList.size() > 0) {
                for (AppWidgetIdInfo appWidgetIdInfo : workDayList) {
                    WorkDayView.updateAppWidget(context, appWidgetManager, appWidgetIdInfo.getWidgetId());
                }
            }

            //ios组件
            List<AppWidgetIdInfo> iosPanelList = AppWidgetDatabase.getInstance()
                    .getWidgetDao()
                    .selectListBySubWidgetType(EnumSubWidgetType.ios生态面板.getValue());
            if (iosPanelList != null && iosPanelList.size() > 0) {
                for (AppWidgetIdInfo appWidgetIdInfo : iosPanelList) {
                    IosPanelView.updateAppWidget(context, appWidgetManager, appWidgetIdInfo.getWidgetId());
                }
            }

        }
        //时间刷新
        else if (Objects.equals(intent.getAction(), Intent.ACTION_TIME_TICK)){
            // The minute tick refreshes only 恋爱纪念日 widgets. The other date-based types wait for a
            // date or time change broadcast.
            List<AppWidgetIdInfo> loveDayList = AppWidgetDatabase.getInstance()
                    .getWidgetDao()
                    .selectListBySubWidgetType(EnumSubWidgetType.恋爱纪念日.getValue());
            if (loveDayList != null && loveDayList.size() > 0) {
                for (AppWidgetIdInfo appWidgetIdInfo : loveDayList) {
                    LoveDayView.updateAppWidget(context, appWidgetManager, appWidgetIdInfo.getWidgetId());
                }
            }
        }
        //木鱼点击
        else if (Objects.equals(intent.getAction(), "com.wzxzj.broadcast.WIDGET_ONCLICK")) {

            // This action carries its id under "key_wooden_drum", not "key_widget_id" as the other
            // click actions do. A missing extra gives -1, which is passed on unchanged.
            int widgetId = intent.getIntExtra("key_wooden_drum", -1);
            Logger.info("robin", " -> 收到点击木鱼广播，更新木鱼组件");

            // The update and the sound run on a background executor, so onReceive returns without
            // waiting for them. context, appWidgetManager and widgetId are captured as effectively
            // final values.
            AppExecutors.executeInBackground(new Runnable() {
                @Override
                public void run() {
                    WoodenDrumView.updateWoodenDrum(context, appWidgetManager, widgetId);
                    // Runs after updateWoodenDrum has returned, in the same runnable.
                    WoodenDrumView.playSound();
                }
            });
        }
        //切换答案组件
        else if (Objects.equals(intent.getAction(), "com.wzxzj.broadcast.WIDGET_CHANGE_ANSWER")) {
            // Unlike the wooden drum branch, this update runs inline on the thread that called
            // onReceive. A missing extra gives -1.
            int widgetId = intent.getIntExtra("key_widget_id", -1);
            AnswersBook.updateAppWidget(context, appWidgetManager, widgetId, 1);
        }
        //点燃香组件
        else if (Objects.equals(intent.getAction(), "com.wzxzj.broadcast.WIDGET_BURNING_INCENSE")) {
            int widgetId = intent.getIntExtra("key_widget_id", -1);
            // The lookup and refresh have the same shape as the other single-widget click actions:
            // a default of -1 and an inline update.
            BurningIncenseView.updateAppWidget(context, appWidgetManager, widgetId);
        }
        //BajiView点击
        else if (Objects.equals(intent.getAction(), "com.wzxzj.broadcast.WIDGET_BAJI_CLICK")) {
            int widgetId = intent.getIntExtra("key_widget_id", -1);
            // Refreshes only the clicked BajiView widget, using the id carried in "key_widget_id".
            BajiView.updateAppWidget(context, appWidgetManager, widgetId);
        }
        //空调动画组件
        else if (Objects.equals(intent.getAction(), "com.wzxzj.broadcast.AIR_CONDITIONER")) {
            int widgetId = intent.getIntExtra("key_widget_id", -1);
            // Refreshes only the widget whose id came with the broadcast.
            AnimateWallpaperView.updateAppWidget(context, appWidgetManager, widgetId);
        }
        //wifi和蓝牙改变
        else if (Objects.equals(intent.getAction(), WifiManager.WIFI_STATE_CHANGED_ACTION) ||
                Objects.equals(intent.getAction(), BluetoothAdapter.ACTION_STATE_CHANGED)) {
            // Wi-Fi and Bluetooth state changes refresh only ios生态面板 widgets. Date and time
            // changes refresh this type as well.
            List<AppWidgetIdInfo> widgetIdInfoList = AppWidgetDatabase.getInstance().getWidgetDao()
                    .selectListBySubWidgetType(EnumSubWidgetType.ios生态面板.getValue());
            if (widgetIdInfoList != null && widgetIdInfoList.size() > 0) {
                for (AppWidgetIdInfo appWidgetIdInfo : widgetIdInfoList) {
                    IosPanelView.updateAppWidget(context, appWidgetManager, appWidgetIdInfo.getWidgetId());
                }
            }
        }
    }

}
