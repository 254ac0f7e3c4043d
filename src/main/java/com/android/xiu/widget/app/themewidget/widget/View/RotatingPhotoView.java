/*
 * Renders a rotating-photo widget. The user's photo, whose path comes from the record's JSON
 * config, is decoded once and turned into two versions: a circle for the top view and a
 * rounded-corner copy with radius 50.0f for the background. Two fixed decorations, middle.png and
 * stylus.png, are decoded from the record's directory. A tap on the root view fires the edit
 * intent from WidgetUtil.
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
import com.android.xiu.widget.app.themewidget.entity.RotatePhotoConfig;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.dranolin.widget.R;
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * 旋转的照片组件
 */

public class RotatingPhotoView {

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetMan, int appWidgetId) {
        Logger.info("widgetdev", "RotatingPhotoView -> updateAppWidget()");
        // A null record makes getId throw before the guarded push, so nothing is sent.
        AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String dirPath = StorageDirs.getWidgetDir(appWidgetIdInfo.getId());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_rotating_photo);

        Gson gson = new Gson();
        String locationStr = appWidgetIdInfo.getConfigInfo();
        // Gson returns null for a null config string, and the getPhotoPath call below would then
        // throw.
        RotatePhotoConfig config = gson.fromJson(locationStr, RotatePhotoConfig.class);
        // Both derived bitmaps below are built from this single decoded photo; a missing file
        // gives null here.
        Bitmap f_img = BitmapFactory.decodeFile(config.getPhotoPath());
        // 获取圆形及圆角Bitmap
        Bitmap p_img = BitmapUtils.toCircleBitmap(f_img, true);
        Bitmap b_img = BitmapUtils.toRoundedCorners(f_img, 50.0f, true);

        // The circle goes to the top view and the rounded copy to the background view, so one
        // photo appears twice in different shapes.
        remoteViews.setImageViewBitmap(R.id.iv_top, p_img);
        remoteViews.setImageViewBitmap(R.id.iv_middle, BitmapFactory.decodeFile(dirPath + File.separator + "middle.png"));
        remoteViews.setImageViewBitmap(R.id.iv_bg, b_img);
        remoteViews.setImageViewBitmap(R.id.iv_stylus, BitmapFactory.decodeFile(dirPath + File.separator + "stylus.png"));

        PendingIntent pendingIntent = WidgetUtil.getWidgetEditIntent(context, appWidgetId);
        remoteViews.setOnClickPendingIntent(R.id.rl_root_view, pendingIntent);

        // Only the push is guarded; earlier failures propagate to the caller.
        try {
            appWidgetMan.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("widgetdev", "RotatingPhotoView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widgetdev", "RotatingPhotoView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
