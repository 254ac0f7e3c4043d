/*
 * Shows a picture chosen by today's weekday over a background image, both read from this widget's
 * folder, and sets a date text from DateTimeUtils. The database lookup and decoding happen before
 * the try block, so only failures of the final push are caught and logged.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;

import com.dranolin.widget.R;
import java.io.File;
import java.util.Calendar;

import app.util2.DateTimeUtils;
import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * Implementation of App Widget functionality.
 */
public class WorkDayView {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("widget_log", "WorkDayView -> updateAppWidget()");

        String widgetDir = StorageDirs.getWidgetDir(AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId).getId());
        Calendar now = Calendar.getInstance();
        // Calendar numbers the weekdays 1 for Sunday through 7 for Saturday.
        int dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
        Bitmap bitmapBg = BitmapFactory.decodeFile(widgetDir + File.separator + "bg_widget.png");
        Bitmap bitmapImg;
        // Monday gets student_1 and so on through Saturday with student_6. Sunday, value 1, gets
        // student_7.
        switch (dayOfWeek) {
            case 1:
                bitmapImg = BitmapFactory.decodeFile(widgetDir + File.separator + "student_7.png");
                break;
            case 2:
                bitmapImg = BitmapFactory.decodeFile(widgetDir + File.separator + "student_1.png");
                break;
            case 3:
                bitmapImg = BitmapFactory.decodeFile(widgetDir + File.separator + "student_2.png");
                break;
            case 4:
                bitmapImg = BitmapFactory.decodeFile(widgetDir + File.separator + "student_3.png");
                break;
            case 5:
                bitmapImg = BitmapFactory.decodeFile(widgetDir + File.separator + "student_4.png");
                break;
            case 6:
                bitmapImg = BitmapFactory.decodeFile(widgetDir + File.separator + "student_5.png");
                break;
            case 7:
                bitmapImg = BitmapFactory.decodeFile(widgetDir + File.separator + "student_6.png");
                break;
            // Only values outside 1–7 reach this branch, and Calendar does not produce those for
            // DAY_OF_WEEK.
            default:
                bitmapImg = BitmapFactory.decodeFile(widgetDir + File.separator + "student_1.png");
                break;
        }
        // 初始化 RemoteViews 对象，指定小部件布局
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.view_work_day);
        views.setImageViewBitmap(R.id.iv_widget_bg, bitmapBg);
        // A missing file decodes to null, and that null is passed to the view unchecked.
        views.setImageViewBitmap(R.id.iv_student, bitmapImg);
        views.setTextViewText(R.id.tv_widget_student, DateTimeUtils.getCurrentDay());
        // 更新小部件
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widget_log", "WorkDayView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widget_log", "WorkDayView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
