/*
 * Renders a love-day widget showing a title, a target date, two user photos and a three-part time
 * difference between now and midnight of the target date. Text and photo paths come from the
 * stored record's JSON config, parsed into LoveDayConfig, and the background comes from the
 * record's directory. A tap on the root view fires the edit intent from WidgetUtil.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.LoveDayConfig;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.dranolin.widget.R;
import com.google.gson.Gson;

import java.io.File;

import app.util2.DateTimeUtils;
import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * 恋爱天数
 */
public class LoveDayView {
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManag, int appWidgetId) {
        Logger.info("widgetdev", "LoveDayView -> updateAppWidget()");
        // A null record here makes getId throw before the try block at the end, so nothing is
        // pushed.
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String dirPath = StorageDirs.getWidgetDir(appWidgetIdInfo.getId());
        Bitmap bg_widget = BitmapFactory.decodeFile(dirPath + File.separator + "bg_widget.png");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.view_love_day);

        //恋爱天数
        Gson gson = new Gson();
        String locationStr = appWidgetIdInfo.getConfigInfo();
        // Gson yields null for a null config string, and the getTargetDate call below would then
        // throw.
        LoveDayConfig config = gson.fromJson(locationStr, LoveDayConfig.class);
        //倒计时、恋爱天数(应该也是倒计时)
        final String endDateStr = config.getTargetDate();
        // The full current date and time is used, so the difference below can be split into parts
        // finer than whole days.
        String currentDateTime = DateTimeUtils.getCurrentDateTime();
        remoteViews.setTextViewText(R.id.tv_target_date, endDateStr);
        remoteViews.setImageViewBitmap(R.id.iv_bg, bg_widget);

        remoteViews.setTextViewText(R.id.tv_titile, config.getTitle());
        // Photo paths are file paths taken straight from the config; a missing file decodes to
        // null and leaves that image view empty.
        remoteViews.setImageViewBitmap(R.id.iv_photo_one, BitmapFactory.decodeFile(config.getPhotoPathOne()));
        remoteViews.setImageViewBitmap(R.id.iv_photo_two, BitmapFactory.decodeFile(config.getPhotoPathTwo()));

        // The target date gets " 00:00" appended so both arguments share a date-time form. The
        // result is split on colons: for example, if it returned "12:05:30", the parts would be
        // 12, 05 and 30.
        String[] times = DateTimeUtils.getTimeDiffString(currentDateTime, endDateStr + " 00:00").split(":");
        // Any other number of parts leaves these three text views as the layout defines them.
        if (times.length == 3) {
            remoteViews.setTextViewText(R.id.text_view4, times[0]);
            remoteViews.setTextViewText(R.id.text_view7, times[1]);
            remoteViews.setTextViewText(R.id.text_view8, times[2]);
        }

        PendingIntent pendingIntent = WidgetUtil.getWidgetEditIntent(context, appWidgetId);
        remoteViews.setOnClickPendingIntent(R.id.rl_root_view, pendingIntent);

        try {
            appWidgetManag.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("widgetdev", "LoveDayView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widgetdev", "LoveDayView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
