/*
 * Shows a single stored picture, bg_widget.png from this widget's folder, with rounded corners.
 * BitmapUtils receives a radius of 30 and false for its last argument. The database lookup,
 * decoding and rounding run outside the try block, so their exceptions reach the caller. Only
 * failures during the final push are caught and printed.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;

import com.dranolin.widget.R;
import java.io.File;

import app.util.BitmapUtils;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * Implementation of App Widget functionality.
 */
public class SmallPictureView {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("widget_log", "FanView -> updateAppWidget()");
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.view_small_picture);
        AppWidgetIdInfo info = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        // The folder comes from the database row id, not from the widget id.
        Bitmap bitmap = BitmapUtils.toRoundedCorners(BitmapFactory.decodeFile(StorageDirs.getWidgetDir(info.getId()) + File.separator + "bg_widget.png"), 30.0F, false);
        Logger.info("widget_log", "FanView 我的id" + info.getId());
        views.setImageViewBitmap(R.id.iv_small_picture, bitmap);

        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widget_log", "FanView updateAppWidget() -> success:");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
