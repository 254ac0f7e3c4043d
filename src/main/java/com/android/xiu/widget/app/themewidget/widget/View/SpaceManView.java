/*
 * Draws a themed widget. It sets six frame images and five decorative images from this widget's
 * folder, then sets today's date, the weekday and the battery percentage as text. getBatteryLevel
 * and setTextDate are helpers for updateAppWidget. Everything runs inside one try block and is
 * pushed once at the end.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;

import com.dranolin.widget.R;
import java.io.File;
import java.util.Calendar;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * Implementation of App Widget functionality.
 */
public class SpaceManView {

    /**
     * Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
     * broadcast. Its level and scale become a percentage: level 45 of scale 100 gives 45, and 3 of
     * 4 gives 75. The method returns 50 when either extra is absent.
     */
    public static int getBatteryLevel(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level != -1 && scale != -1) {

            // The division is done in floats so fractions survive until the final truncation.
            // Integer division would give 0 for any level below scale.
            return (int) (((float) level / (float) scale) * 100.0f);
        }

        return 50;
    }


    /**
     * Maps Calendar.DAY_OF_WEEK constants to short Chinese weekday labels. Any other value gives
     * an empty string.
     */
    private static String getWeek(int week) {
        switch (week) {
            case Calendar.MONDAY:
                return "周一";
            case Calendar.TUESDAY:
                return "周二";
            case Calendar.WEDNESDAY:
                return "周三";
            case Calendar.THURSDAY:
                return "周四";
            case Calendar.FRIDAY:
                return "周五";
            case Calendar.SATURDAY:
                return "周六";
            case Calendar.SUNDAY:
                return "周日";
            default:
                return "";
        }
    }

    /**
     * Writes today's month and day, for example 3月14日, and the weekday label into two text views.
     * It reads the clock once, so both texts describe the same moment.
     */
    private static void setTextDate(RemoteViews remoteViews) {
        // 初始化日历对象
        Calendar r = Calendar.getInstance();
        // 月份从0开始，需要+1
        int month = r.get(Calendar.MONTH) + 1;
        int day = r.get(Calendar.DAY_OF_MONTH);
        // 更新月和日的TextView
        remoteViews.setTextViewText(R.id.tv_month_day, "" + month + "月" + day + "日");

        // 获取星期几的信息
        int week = r.get(Calendar.DAY_OF_WEEK);
        // 更新星期几的TextView
        remoteViews.setTextViewText(R.id.tv_week, getWeek(week));

    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("widget_log", "SpaceManView -> updateAppWidget()" + appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.view_space_man);
        int[] layouts = new int[]{R.id.iv_frame_1, R.id.iv_frame_2, R.id.iv_frame_3, R.id.iv_frame_4, R.id.iv_frame_5, R.id.iv_frame_6};

        // The catch is for Throwable, so any failure from the lookup to the push is printed and
        // the widget keeps its earlier content.
        try {
            String widgetDir = StorageDirs.getWidgetDir(AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId).getId());
            // Files 1.png to 6.png go to frames 1 to 6 in order, and i starts at 1, so layouts[i -
            // 1] is the matching slot. A missing file decodes to null, and that null is passed to
            // the view unchecked.
            for (int i = 1; i <= 6; i++) {

                String fileName = String.format("%d", i);
                Bitmap bitmap = BitmapFactory.decodeFile(widgetDir + File.separator + fileName + ".png");
                views.setImageViewBitmap(layouts[i - 1], bitmap);
            }

            Bitmap bitmap1 = BitmapFactory.decodeFile(widgetDir + File.separator + "ic_temperature.png");
            Bitmap bitmap2 = BitmapFactory.decodeFile(widgetDir + File.separator + "bg_box.png");
            Bitmap bitmap3 = BitmapFactory.decodeFile(widgetDir + File.separator + "dashboard_battery_full.png");
            Bitmap bitmap4 = BitmapFactory.decodeFile(widgetDir + File.separator + "ic_UFO.png");
            Bitmap bitmap5 = BitmapFactory.decodeFile(widgetDir + File.separator + "ic_planet.png");
            views.setImageViewBitmap(R.id.iv_bg_box, bitmap2);
            views.setImageViewBitmap(R.id.iv_temperature, bitmap1);
            views.setImageViewBitmap(R.id.iv_battery, bitmap3);
            views.setImageViewBitmap(R.id.iv_ufo, bitmap4);
            views.setImageViewBitmap(R.id.iv_planet, bitmap5);

            setTextDate(views);
            // Produces text such as 45% from the rounded-down percentage.
            views.setTextViewText(R.id.tv_battery_level, ("") + getBatteryLevel(context) + "%");
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widget_log", "SpaceManView updateAppWidget() -> success:" + appWidgetId);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
