/*
 * Builds the shortcuts widget. Images stored for this widget replace four icons, and each icon
 * gets a click that opens another app by its package name. The widget's database row supplies the
 * id that StorageDirs turns into the image folder. The RemoteViews is filled completely, then
 * pushed to AppWidgetManager once at the end.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;

import com.dranolin.widget.R;
import java.io.File;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * Implementation of App Widget functionality.
 */
public class ShortcutsView {
    private static final String TAG = "ShortcutsView";

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("widget_log", "ShortcutsView ShortcutsView updateAppWidget()");
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.view_shortcuts);

        // The lookup and the image decoding below are outside any try block, so an exception here
        // reaches the caller and the widget is not updated.
        String widgetDir = StorageDirs.getWidgetDir(AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId).getId());
        Bitmap bitmap1 = BitmapFactory.decodeFile(widgetDir + File.separator + "bg_wx.png");
        // decodeFile returns null for a missing or unreadable file, and this check then keeps the
        // image the layout already defines.
        if (bitmap1 != null) {
            views.setImageViewBitmap(R.id.iv_wechat, bitmap1);
        }
        Bitmap bitmap2 = BitmapFactory.decodeFile(widgetDir + File.separator + "bg_qq.png");
        if (bitmap2 != null) {
            views.setImageViewBitmap(R.id.iv_qq, bitmap2);
        }
        Bitmap bitmap3 = BitmapFactory.decodeFile(widgetDir + File.separator + "bg_zfb.png");
        if (bitmap3 != null) {
            views.setImageViewBitmap(R.id.iv_alipay, bitmap3);
        }
        Bitmap bitmap4 = BitmapFactory.decodeFile(widgetDir + File.separator + "bg_wyy.png");
        if (bitmap4 != null) {
            views.setImageViewBitmap(R.id.iv_netease_music, bitmap4);
        }


        // Each button has its own try block, so an exception while building one launch intent only
        // leaves that button without a click action. The other three buttons are still set up.
        try {
            // All four PendingIntents use request code 0. They are told apart by their different
            // launch intents, not by the request code.
            views.setOnClickPendingIntent(R.id.iv_wechat, PendingIntent.getActivity(
                    context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm"), PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            views.setOnClickPendingIntent(R.id.iv_qq, PendingIntent.getActivity(
                    context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"), PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            views.setOnClickPendingIntent(R.id.iv_alipay, PendingIntent.getActivity(
                    context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone"), PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            views.setOnClickPendingIntent(R.id.iv_netease_music, PendingIntent.getActivity(
                    context, 0,
                    context.getPackageManager().getLaunchIntentForPackage("com.netease.cloudmusic"), PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }



        // A failure to push the views is logged with its message and not rethrown. The log line
        // marks success only if the push returned normally.
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widget_log", "ShortcutsView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widget_log", "ShortcutsView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
