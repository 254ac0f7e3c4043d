/*
 * Fills a photo carousel widget. The widget's JSON config lists photo paths, and those photos fill
 * ten outer and ten inner image slots. updateAppWidget reads the config from the database with
 * Gson and sets the edit button. It then hands off to the list overload of setImage, which decodes
 * each photo through the single-path overload and pushes the finished views itself.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.SlidePhotosConfig;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.dranolin.widget.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.util.BitmapUtils;

import app.util2.Logger;

/**
 * Implementation of App Widget functionality.
 */
public class SlidePhotoView {

    private static String path;

    /**
     * Returns before any push when the list is null or empty. In that case nothing reaches the
     * widget, not even the edit click set by the caller.
     */
    private static void setImage(RemoteViews remoteViews, List<String> photoPaths, AppWidgetManager appWidgetManager, int appWidgetId) {
        if (photoPaths == null || photoPaths.isEmpty()) {
            return;
        }

        List<Integer> ids = new ArrayList<>();
        ids.add(R.id.iv_out_1);
        ids.add(R.id.iv_out_2);
        ids.add(R.id.iv_out_3);
        ids.add(R.id.iv_out_4);
        ids.add(R.id.iv_out_5);
        ids.add(R.id.iv_out_6);
        ids.add(R.id.iv_out_7);
        ids.add(R.id.iv_out_8);
        ids.add(R.id.iv_out_9);
        ids.add(R.id.iv_out_10);

        List<Integer> ids2 = new ArrayList<>();
        ids2.add(R.id.iv_in_1);
        ids2.add(R.id.iv_in_2);
        ids2.add(R.id.iv_in_3);
        ids2.add(R.id.iv_in_4);
        ids2.add(R.id.iv_in_5);
        ids2.add(R.id.iv_in_6);
        ids2.add(R.id.iv_in_7);
        ids2.add(R.id.iv_in_8);
        ids2.add(R.id.iv_in_9);
        ids2.add(R.id.iv_in_10);

        // Paths are reused in a cycle with i % size, and outer and inner slot i get the same
        // photo. For example, 3 paths give the slots the paths 0,1,2,0,1,2,0,1,2,0.
        for (int i = 0; i < 10; i++) {
            setImage(remoteViews, photoPaths.get(i % photoPaths.size()), ids.get(i));
            setImage(remoteViews, photoPaths.get(i % photoPaths.size()), ids2.get(i));
        }
        // The push happens here rather than in updateAppWidget, so a failure during decoding means
        // no update is sent.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("widget_log", "SlidePhotoView -> updateAppWidget()");
        AppWidgetIdInfo info = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        Gson gson = new Gson();
        // Parsing happens outside the try block, so a missing row or malformed JSON throws to the
        // caller.
        SlidePhotosConfig config = gson.fromJson(info.getConfigInfo(), SlidePhotosConfig.class);
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.view_slide_photo);
        // 设置点击事件：启动编辑界面
        views.setOnClickPendingIntent(R.id.iv_edit, WidgetUtil.getWidgetEditIntent(context, appWidgetId));

        // Exceptions from decoding or pushing are logged with their message. The success line is
        // also logged after the early return for an empty list.
        try {
            setImage(views, config.getPhotosPath(), appWidgetManager, appWidgetId);
            Logger.info("widget_log", "SlidePhotoView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widget_log", "SlidePhotoView updateAppWidget() -> Error:" + e.getMessage());
        }
    }

    /**
     * Each photo is scaled to 200×200 and recompressed at JPEG quality 50 through BitmapUtils.
     * This keeps the twenty bitmaps sent through RemoteViews small.
     */
    private static void setImage(RemoteViews remoteViews, String photoPath, int id) {
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
        bitmap = BitmapUtils.scaleBitmap(bitmap, 200, 200);
        bitmap = BitmapUtils.compressJpegQuality(bitmap, 50);
        remoteViews.setImageViewBitmap(id, bitmap);
    }
}
