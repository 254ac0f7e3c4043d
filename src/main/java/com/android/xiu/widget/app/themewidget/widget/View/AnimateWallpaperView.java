/*
 * Renders a widget whose open-state image toggles on each render, and only for a database record
 * with id 54. updateAppWidget finds the record's storage directory and passes it to
 * updateAirConditionerView. That method reads a per-widget SPUtils flag, stores its negation, and
 * shows the image when the flag it read was false. The root view's click intent comes from
 * WidgetUtil.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.beizi.ad.internal.utilities.SPUtils;

import com.dranolin.widget.R;
import java.io.File;

import app.util2.Logger;
import app.util2.StorageDirs;

public class AnimateWallpaperView {
    /**
     * Prefix of the per-widget preference key; the widget id is appended, so widget 12 uses
     * "KEY_AIR_CONDITIONER12" and each instance toggles on its own.
     */
    private static final String KEY_AIR_CONDITIONER = "KEY_AIR_CONDITIONER";

    /**
     * 空调组件
     */
    private static void updateAirConditionerView(Context context, AppWidgetManager appWidgetManager, int appWidgetId, String path) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.view_animate_wallpaper);
        boolean open = (boolean) SPUtils.get(context, KEY_AIR_CONDITIONER + appWidgetId, false);

        remoteViews.setImageViewBitmap(R.id.iv_widget_image, BitmapFactory.decodeFile(path + File.separator + "bg_widget.png"));
        // The negation is stored before the views are pushed, so the flag flips even if the push
        // below fails. Example: a new widget reads false, shows the image and stores true; the
        // next render reads true, hides it and stores false.
        SPUtils.put(context, KEY_AIR_CONDITIONER + appWidgetId, !open);
        if (open) {
            remoteViews.setViewVisibility(R.id.iv_open_state, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_open_state, View.VISIBLE);
        }
        remoteViews.setOnClickPendingIntent(R.id.rl_root_view, WidgetUtil.getAirConditionerIntent(context, appWidgetId));
        try {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("taylor", "AnimateWallpaperView updateAppWidget() -> success:" + appWidgetId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("taylor", "AnimateWallpaperView -> updateAppWidget()"+ appWidgetId);
        AppWidgetIdInfo selectByWidgetId = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        // Any other record id returns without touching the widget.
        if (selectByWidgetId.getId() == 54) {
            String path = StorageDirs.getWidgetDir(selectByWidgetId.getId());
            updateAirConditionerView(context, appWidgetManager, appWidgetId, path);
        }


    }
}
