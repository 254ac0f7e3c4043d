/*
 * Builds the same countdown layout as the countdown view, with the same steps: look up the record,
 * decode its background, parse its JSON config, and fill the target date, title and day count,
 * plus the edit tap. It differs in one way: the widget directory passes through a static field
 * rather than a local, and each call overwrites that field before reading it back.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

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
 * 倒计时组件
 */

public class DogsBodyView {
    /**
     * Shared by all calls; it holds the directory of the widget updated most recently, written and
     * then read within the same call.
     */
    private static String path;

    public DogsBodyView() {

    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManag,
                                       int appWidgetId) {
        // The log texts here reuse the countdown view's wording, so log lines from the two classes
        // cannot be told apart by text.
        Logger.info("widgetdev", "CountDownView -> updateAppWidget()");

        AppWidgetIdInfo appWidgetIdInfo = com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        path = StorageDirs.getWidgetDir(appWidgetIdInfo.getId());
        // Reads the static field just set; a missing or unreadable file yields a null bitmap.
        Bitmap bg_widget = BitmapFactory.decodeFile(path + File.separator + "bg_widget.png");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.view_count_down);
        Gson gson = new Gson();
        String locationStr = appWidgetIdInfo.getConfigInfo();
        // A null config string gives a null config from Gson, and the getTargetDate call below
        // would then throw.
        CountDownConfig config = gson.fromJson(locationStr, CountDownConfig.class);

        //倒计时相关逻辑
        final String endDateStr = config.getTargetDate();
        String currentDateTime = DateTimeUtils.getCurrentDay();

        remoteViews.setTextViewText(R.id.tv_target_date, endDateStr);

        remoteViews.setImageViewBitmap(R.id.iv_bg, bg_widget);
        remoteViews.setTextViewText(R.id.tv_titile, config.getTitle());
        // Day count from today to the target date as computed by DateTimeUtils.daysBetween,
        // converted to text.
        remoteViews.setTextViewText(R.id.text_view4, DateTimeUtils.daysBetween(currentDateTime, endDateStr) + "");

        PendingIntent pendingIntent = WidgetUtil.getWidgetEditIntent(context, appWidgetId);
        remoteViews.setOnClickPendingIntent(R.id.rl_root_view, pendingIntent);

        // Only the push is guarded; failures earlier in the method propagate to the caller.
        try {
            appWidgetManag.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("widgetdev", "CountDownView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widgetdev", "CountDownView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
