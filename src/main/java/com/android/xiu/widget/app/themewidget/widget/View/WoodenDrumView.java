/*
 * Runs a tap counter widget. Each tap sends a broadcast that carries the widget id.
 * updateWoodenDrum then raises a count kept through SPUtils under woodenDrum plus the id, and
 * redraws. updateAppWidget resets that count to 0 and sets the first click handler.
 * updateWoodenDrum switches between two layouts on even and odd counts and sets the click again
 * each time. The widget's database row id chooses the drum drawable.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.beizi.ad.internal.utilities.SPUtils;

import app.util2.Logger;
import com.dranolin.widget.R;

/**
 * Implementation of App Widget functionality.
 */
public class WoodenDrumView {
    AppWidgetManager appWidgetManager;
    /**
     * Extra key under which the click broadcast carries the tapped widget's id.
     */
    public static final String KEY_WOODEN_DRUM = "key_wooden_drum";

    /**
     * Plays the bundled raw sound once, using the application context from GlobalApp.
     */
    public static void playSound() {
        MediaPlayer player = MediaPlayer.create(GlobalApp.c(), R.raw.wooden_drum);
        player.start();

        // No reference to the player survives this method, so releasing it in the completion
        // callback is what frees it.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.reset();
                player.release();
            }
        });
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("widget_log", "WoodenDrumView -> updateAppWidget()");
        // The database row id, not the widget id, selects the drawable below.
        int stickerId = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId).getId();
        // 初始化 RemoteViews 对象，指定小部件布局
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.view_wooden_drum);
        // The widget id rides in the extra so the receiver knows which widget was tapped. Extras
        // do not count when PendingIntents are matched. The widget id as request code therefore
        // yields its own PendingIntent instead of reusing one whose extra names another widget.
        Intent clickIntent = new Intent("com.wzxzj.broadcast.WIDGET_ONCLICK");
        clickIntent.putExtra(KEY_WOODEN_DRUM, appWidgetId);
        Logger.info("widget_log", "更新时组件id" + appWidgetId);
        views.setOnClickPendingIntent(R.id.wooden_drum_layout, PendingIntent.getBroadcast
                (context, appWidgetId, clickIntent, PendingIntent.FLAG_IMMUTABLE));

        // Every full update writes 0 to this widget's count, so the stored count only covers taps
        // since the last updateAppWidget.
        String KEY_WOODEN = woodenDrum + appWidgetId;
        SPUtils.putInt(context, KEY_WOODEN, 0);
        views.setTextViewText(R.id.tv_today_count, "今日" + 0 + "次");
        // Row id 42 gets the second drum drawable and leaves iv_rounded_bg as the layout defines
        // it. Every other row gets the default drum and the rounded background.
        if (stickerId == 42) {
            views.setInt(R.id.iv_widget_image, "setImageResource",
                    R.drawable.wooden_drum_widget_two);
        } else {
            views.setInt(R.id.iv_widget_image, "setImageResource",
                    R.drawable.wooden_drum_widget);
            views.setInt(R.id.iv_rounded_bg, "setImageResource",
                    R.drawable.rounded_corners);
        }
        // 更新小部件
        try {
            appWidgetManager.updateAppWidget(appWidgetId, views);
            Logger.info("widget_log", "WoodenDrumView updateAppWidget() -> success:");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Prefix for the per-widget count key. Widget 17, for example, uses the key 木鱼17.
     */
    public static final String woodenDrum = "木鱼";

    public static void updateWoodenDrum(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("widget_log", "木鱼要更新的组件id" + appWidgetId);
        int stickerId = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId).getId();
        // 初始化 RemoteViews 对象，指定小部件布局
        RemoteViews views = null;
        // A new request code on each tap gives each tap its own PendingIntent instead of one
        // matched from an earlier call. The cast keeps only the low 32 bits of the millisecond
        // clock.
        int requestCode = (int) System.currentTimeMillis();
        String KEY_WOODEN = woodenDrum + appWidgetId;
        // Read, add one, write back: a stored 4 becomes 5.
        int num = SPUtils.getInt(context, KEY_WOODEN, 0);
        num++;
        SPUtils.putInt(context, KEY_WOODEN, num);
        Logger.info("widget_log", "敲击num=" + num);
        // Only the displayed number is capped. The value already written above keeps rising past
        // 9999.
        if (num >= 9999) {
            num = 9999;
        }
        // Even counts use view_wooden_drum and odd counts use view_wooden_drum_two, so the layout
        // changes on every tap. The two layouts name their click target and count text with
        // different ids, so each branch sets its own.
        if (num % 2 == 0) {
            views = new RemoteViews(context.getPackageName(), R.layout.view_wooden_drum);
            Intent clickIntent = new Intent("com.wzxzj.broadcast.WIDGET_ONCLICK");
            clickIntent.putExtra(KEY_WOODEN_DRUM, appWidgetId);
            views.setOnClickPendingIntent(R.id.wooden_drum_layout, PendingIntent
                    .getBroadcast(context, requestCode, clickIntent, PendingIntent.FLAG_IMMUTABLE));
            views.setTextViewText(R.id.tv_today_count, "今日" + num + "次");
            if (stickerId == 42) {
                views.setInt(R.id.iv_widget_image, "setImageResource",
                        R.drawable.wooden_drum_widget_two);
            } else {
                views.setInt(R.id.iv_widget_image, "setImageResource",
                        R.drawable.wooden_drum_widget);
                views.setInt(R.id.iv_rounded_bg, "setImageResource",
                        R.drawable.rounded_corners);
            }
        } else {
            views = new RemoteViews(context.getPackageName(), R.layout.view_wooden_drum_two);
            Intent clickIntent = new Intent("com.wzxzj.broadcast.WIDGET_ONCLICK");
            clickIntent.putExtra(KEY_WOODEN_DRUM, appWidgetId);
            views.setOnClickPendingIntent(R.id.wooden_drum_two_layout, PendingIntent.getBroadcast(context, requestCode, clickIntent, PendingIntent.FLAG_IMMUTABLE));
            views.setTextViewText(R.id.tv_today_count_two, "今日" + num + "次");
            if (stickerId == 42) {
                views.setInt(R.id.iv_widget_image, "setImageResource",
                        R.drawable.wooden_drum_widget_two);
            } else {
                views.setInt(R.id.iv_widget_image, "setImageResource",
                        R.drawable.wooden_drum_widget);
                views.setInt(R.id.iv_rounded_bg, "setImageResource",
                        R.drawable.rounded_corners);
            }
        }
        // 更新小部件
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
    }

}
