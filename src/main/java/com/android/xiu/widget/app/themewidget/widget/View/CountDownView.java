/*
 * Renders a countdown widget. It looks up the stored record for the widget ID and loads a
 * background image from that record's directory. It parses the record's JSON config for a title
 * and a target date, then fills the layout with the date, the title and the day count from today
 * to that date. A tap on the root view fires the edit PendingIntent from WidgetUtil. The filled
 * views are then pushed to AppWidgetManager.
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
import com.android.xiu.widget.app.themewidget.entity.CountDownConfig;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.dranolin.widget.R;
import com.google.gson.Gson;

import java.io.File;

import app.util2.DateTimeUtils;
import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * 远程views
 */

public class CountDownView {

    /**
     * 倒计时组件
     *
     * @param context        上下文对象
     * @param appWidgetManag 组件管理
     * @param appWidgetId    组件ID
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManag,
                                       int appWidgetId) {
        Logger.info("widgetdev", "CountDownView -> updateAppWidget()");

        // The record is used right away; if the lookup returns null, the getId call below throws
        // outside the try block, so nothing is pushed.
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String dirPath = StorageDirs.getWidgetDir(appWidgetIdInfo.getId());
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
        // that null is passed to the image view as is.
        Bitmap bg_widget = BitmapFactory.decodeFile(dirPath + File.separator + "bg_widget.png");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.view_count_down);
        Gson gson = new Gson();
        String locationStr = appWidgetIdInfo.getConfigInfo();
        // Gson returns null for a null JSON string, in which case reading the target date below
        // throws; only the target date and title are read from this config.
        CountDownConfig config = gson.fromJson(locationStr, CountDownConfig.class);

        //倒计时相关逻辑
        final String endDateStr = config.getTargetDate();
        String currentDateTime = DateTimeUtils.getCurrentDay();

        remoteViews.setTextViewText(R.id.tv_target_date, endDateStr);

        remoteViews.setImageViewBitmap(R.id.iv_bg, bg_widget);
        remoteViews.setTextViewText(R.id.tv_titile, config.getTitle());
        // The count is whatever daysBetween gives for today's date and the target date, turned
        // into text by appending an empty string.
        remoteViews.setTextViewText(R.id.text_view4, DateTimeUtils.daysBetween(currentDateTime, endDateStr) + "");

        PendingIntent pendingIntent = WidgetUtil.getWidgetEditIntent(context, appWidgetId);
        remoteViews.setOnClickPendingIntent(R.id.rl_root_view, pendingIntent);

        // Only the push is guarded; errors from the lookup, decoding or parsing above reach the
        // caller uncaught.
        try {
            appWidgetManag.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("widgetdev", "CountDownView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widgetdev", "CountDownView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
