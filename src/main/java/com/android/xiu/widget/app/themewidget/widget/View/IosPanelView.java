/*
 * Renders a panel widget showing Bluetooth and Wi-Fi state icons, a clock background and today's
 * month, day and weekday. The stored record's ID selects a directory, and every image is decoded
 * from there. The Bluetooth and Wi-Fi checks choose between an open and a closed icon file, and a
 * tap on each icon opens the matching system settings screen. setTextDate fills the date text just
 * before the views are pushed to AppWidgetManager.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;

import com.dranolin.widget.R;
import java.io.File;
import java.util.Calendar;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * 仿ios灵动岛
 */

public class IosPanelView {


    /**
     * Maps a Calendar.DAY_OF_WEEK value to a weekday label. For example, Calendar.MONDAY, which is
     * 2, gives 周一. Any value outside SUNDAY to SATURDAY falls to the default and returns the empty
     * label.
     */
    private static String getWeek(int week) {
        String label = "";
        switch (week) {
            case Calendar.SUNDAY:
                label = "周日";
                break;
            case Calendar.MONDAY:
                label = "周一";
                break;
            case Calendar.TUESDAY:
                label = "周二";
                break;
            case Calendar.WEDNESDAY:
                label = "周三";
                break;
            case Calendar.THURSDAY:
                label = "周四";
                break;
            case Calendar.FRIDAY:
                label = "周五";
                break;
            case Calendar.SATURDAY:
                label = "周六";
                break;
            default:
                break;
        }
        return label;
    }


    /**
     * 判断蓝牙是否打开
     */
    private static boolean isBluetoothConnected() {
        // Reports whether the adapter is switched on, not whether a device is actually connected;
        // false when the device has no Bluetooth adapter at all.
        boolean isBluetoothConnected = false;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter.isEnabled()) {
                isBluetoothConnected = true;
            }
        }
        return isBluetoothConnected;
    }

    /**
     * 判断wifi是否打开
     */
    public static boolean isWiFiConnected(Context context) {
        // Likewise reports whether Wi-Fi is switched on, not whether a network is joined; the
        // service is looked up through the application context.
        boolean isWiFiConnected = false;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        isWiFiConnected = wifiManager.isWifiEnabled();
        return isWiFiConnected;
    }

    /**
     * 设置时间
     */
    private static void setTextDate(RemoteViews remoteViews){
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the plus one: in March it returns 2, so the text
        // reads like 3月5日.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        remoteViews.setTextViewText(R.id.tv_month_day, month + "月" + day + "日");
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        String strWeek = getWeek(week);
        remoteViews.setTextViewText(R.id.tv_week, strWeek);
    }

    /**
     * 仿ios灵动岛
     *
     * @param context      上下文对象
     * @param appWidgetMan 组件管理
     * @param appWidgetId  组件ID
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetMan,
                                       int appWidgetId) {
        Logger.info("widgetdev", "IosPanelView -> updateAppWidget()");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.view_ios_panel);
        // A null record from this lookup makes getId throw before the try block, so nothing is
        // pushed.
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String dirPath = StorageDirs.getWidgetDir(appWidgetIdInfo.getId());

        //背景
        Bitmap bg_widget = BitmapFactory.decodeFile(dirPath + File.separator + "bg_widget.png");

        //是否打开蓝牙 true：false
        Bitmap bluetoothBitmap = isBluetoothConnected() ? BitmapFactory.decodeFile(dirPath + File.separator + "bluetooth_open.png") :
                BitmapFactory.decodeFile(dirPath + File.separator + "bluetooth_close.png");

        //是否打开wifi
        Bitmap wifiBitmap = isWiFiConnected(context) ? BitmapFactory.decodeFile(dirPath + File.separator + "wifi_open.png") :
                BitmapFactory.decodeFile(dirPath + File.separator + "wifi_close.png");

        //时间
        Bitmap bg_clock = BitmapFactory.decodeFile(dirPath + File.separator + "bg_clock.png");


        // Any of these bitmaps may be null when its file is missing or cannot be decoded.
        remoteViews.setImageViewBitmap(R.id.iv_panel_bg, bg_widget);
        remoteViews.setImageViewBitmap(R.id.iv_wifi, wifiBitmap);
        remoteViews.setImageViewBitmap(R.id.iv_bluetooth, bluetoothBitmap);
        remoteViews.setImageViewBitmap(R.id.iv_clock_bg, bg_clock);

        Intent intentBl = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        Intent intentW = new Intent(Settings.ACTION_WIFI_SETTINGS);

        // Both PendingIntents use request code 0, but their intents carry different actions, so
        // Android treats them as two separate PendingIntents; FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        remoteViews.setOnClickPendingIntent(R.id.iv_bluetooth, PendingIntent.getActivity(context,
                0, intentBl, PendingIntent.FLAG_IMMUTABLE));

        remoteViews.setOnClickPendingIntent(R.id.iv_wifi, PendingIntent.getActivity(context,
                0, intentW, PendingIntent.FLAG_IMMUTABLE));


        // Date text is written into the same RemoteViews, so it is sent in the single push below.
        setTextDate(remoteViews);
        Logger.info("widgetdev", "IosPanelView 我的id" + appWidgetIdInfo.getId());

        // Catching Throwable confines any push failure to a printed stack trace.
        try {
            appWidgetMan.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("widgetdev", "IosPanelView updateAppWidget() -> success:");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
