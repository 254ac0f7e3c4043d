/*
 * Plays a short frame animation on the widget from a background thread, then leaves the widget on
 * its first frame with a click handler. The frame directory comes from the record's configInfo
 * JSON, which Gson parses into BajiConfig. Frames baji_001.png to baji_014.png pass through
 * BitmapUtils.scaleBitmap with 200 by 200 and are pushed 70 ms apart. Two final pushes set the
 * first frame and then add the click intent from WidgetUtil.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.BajiConfig;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.dranolin.widget.R;
import com.google.gson.Gson;

import java.io.File;

import app.util.BitmapUtils;

import app.util2.Logger;

public class BajiView {


    public static void updateAppWidget(Context context,
                                       AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("taylor", "BajiView -> updateAppWidget()"+appWidgetId);
        // The loop sleeps between frames, so it runs off the calling thread. It takes about 14 ×
        // 70 ms, close to one second, plus decoding time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                        R.layout.view_baji);

                try {
                    AppWidgetIdInfo selectByWidgetId = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
                    BajiConfig config = new Gson().fromJson(selectByWidgetId.getConfigInfo(), BajiConfig.class);
                    String path = config.getAnimationPath();
                    for (int i = 1; i < 15; i++) {
                        // "%03d" pads i to three digits, so i = 7 gives baji_007.png.
                        String format = String.format("%03d", i);
                        Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "baji_" + format + ".png");
                        bitmap = BitmapUtils.scaleBitmap(bitmap, 200, 200);
                        Thread.sleep(70);
                        // A new RemoteViews per frame means each push carries one bitmap, rather
                        // than every frame's action piling up in one object.
                        RemoteViews frameViews = new RemoteViews(context.getPackageName(),
                                R.layout.view_baji);
                        frameViews.setImageViewBitmap(R.id.iv_widget_image, bitmap);
                        appWidgetManager.updateAppWidget(appWidgetId, frameViews);
                    }
                    remoteViews.setImageViewBitmap(R.id.iv_widget_image, BitmapFactory.decodeFile(path + File.separator + "baji_001.png"));
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                remoteViews.setOnClickPendingIntent(R.id.rl_root_view, WidgetUtil.getBajiClickIntent(context, appWidgetId));
                try {
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    Logger.info("taylor", "BajiView updateAppWidget() -> success:" + appWidgetId);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
