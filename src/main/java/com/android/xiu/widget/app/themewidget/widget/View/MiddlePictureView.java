/*
 * Shows a single picture: it decodes bg_widget.png from the stored record's directory, rounds its
 * corners with radius 30.0f through BitmapUtils, and sets the result as the only image of the
 * layout before pushing it.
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
 * 仿中间图片组件
 */

public class MiddlePictureView  {


    public static void updateAppWidget(Context context, AppWidgetManager appWidgetMan, int appWidgetId) {
        Logger.info("widgetdev", "MiddlePictureView -> updateAppWidget()");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_middle_picture);
        // A null record makes getId throw here, outside the try block, so nothing is pushed.
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String dirPath = StorageDirs.getWidgetDir(appWidgetIdInfo.getId());
        Bitmap bg_widget = BitmapFactory.decodeFile(dirPath + File.separator + "bg_widget.png");
        // The decoded bitmap is replaced by the rounded version; a missing file gives a null
        // bitmap to this call.
        bg_widget = BitmapUtils.toRoundedCorners(bg_widget, 30.0f, false);

        Logger.info("widgetdev", "MiddlePictureView 我的id" + appWidgetIdInfo.getId());

        remoteViews.setImageViewBitmap(R.id.iv_middle_picture, bg_widget);

        // Catching Throwable confines any push failure to a printed stack trace.
        try {
            appWidgetMan.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("widgetdev", "MiddlePictureView updateAppWidget() -> success:");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
