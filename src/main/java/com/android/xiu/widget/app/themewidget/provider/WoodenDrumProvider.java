/*
 * Runs a tap counter widget. onUpdate draws the small layout with a zero count and a tap that
 * broadcasts CLICK_ACTION back to this provider with the widget id. onReceive then adds one to a
 * per-widget count kept in SPUtils under the woodenDrum prefix plus the id. Each tap swaps between
 * two layouts by parity and sets the tap again on the button of the layout just shown. Because
 * onUpdate writes 0, each launcher update resets the count.
 */
package com.android.xiu.widget.app.themewidget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.android.xiu.widget.R;
import com.beizi.ad.internal.utilities.SPUtils;

import app.util2.Logger;

public class WoodenDrumProvider extends AppWidgetProvider {
    AppWidgetManager appWidgetManager;
    public static final String woodenDrum = "木鱼";
    /**
     * Extra key carrying the widget id in the click broadcast; onUpdate writes it and onReceive
     * reads it.
     */
    public static final String KEY_WOODEN_DRUM = "key_wooden_drum";
    public static final String CLICK_ACTION = "com.bzxx.broadcast.WiDGET_ONCLICK";

    @Override
    public void onDisabled(Context context) {
        Logger.info("arthur", "最后一个实例的小组件从主屏幕上被删除时调用 onDisabled");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent == null) {
            return;
        }
        Logger.info("arthur", "组件收到广播: " + intent.getAction());
        RemoteViews update;
        // Any other action, including the standard widget update broadcasts, has already been
        // handled by super.onReceive above.
        if (intent.getAction().equals(CLICK_ACTION)) {
            Logger.info("arthur", "接收广播时组件id" + intent.getIntExtra(KEY_WOODEN_DRUM, 0));
            // The current time as request code gives each newly set tap its own PendingIntent
            // rather than matching an earlier one.
            int reqCode = (int) System.currentTimeMillis();
            // A broadcast without the extra falls back to id 0, whose count is kept under its own
            // key.
            int widgetIds = intent.getIntExtra(KEY_WOODEN_DRUM, 0);
            int num = SPUtils.getInt(context, woodenDrum + widgetIds, 0) + 1;
            SPUtils.putInt(context, woodenDrum + widgetIds, num);
            Logger.info("arthur", "敲击num=" + num);
            // Only the shown number stops at 9999; the stored count was already saved and keeps
            // rising. For example, a stored 10000 still shows 9999, and since 9999 is odd the big
            // layout is used.
            if (num >= 9999) {
                num = 9999;
            }
            // Even counts show the small layout and odd counts the big one, so consecutive taps
            // alternate: count 1, the first tap after an update, shows big, and 2 shows small.
            if (num % 2 == 0) {
                //偶数处理;
                update = new RemoteViews(context.getPackageName(), R.layout.layout_home_widget_wooden_drum_small);
                update.setOnClickPendingIntent(R.id.btn_click, PendingIntent.getBroadcast(context, reqCode, new Intent(CLICK_ACTION).setClass(context, WoodenDrumProvider.class).putExtra(KEY_WOODEN_DRUM, widgetIds),
                        PendingIntent.FLAG_IMMUTABLE));
                update.setTextViewText(R.id.text_num, "今日" + num + "次");
            } else {
                //奇数处理;
                update = new RemoteViews(context.getPackageName(), R.layout.layout_home_widget_wooden_drum_big);
                update.setOnClickPendingIntent(R.id.btn_click_big, PendingIntent.getBroadcast(context, reqCode, new Intent(CLICK_ACTION).setClass(context, WoodenDrumProvider.class).putExtra(KEY_WOODEN_DRUM, widgetIds),
                        PendingIntent.FLAG_IMMUTABLE));
                update.setTextViewText(R.id.text_num_big, "今日" + num + "次");
            }
            // Replaces the whole widget view, so the layout chosen above must carry its own click
            // intent.
            AppWidgetManager.getInstance(context).updateAppWidget(widgetIds, update);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

        // For each widget that needs an update:
        //   - Create a RemoteViews object for it
        //   - Tell the AppWidgetManager to show that views object for the widget.
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }


    /**
     * The widget id as request code keeps each widget's tap PendingIntent separate, since the id
     * extra plays no part in PendingIntent matching.
     */
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        RemoteViews update = new RemoteViews(context.getPackageName(), R.layout.layout_home_widget_wooden_drum_small);
        Intent intent = new Intent(CLICK_ACTION).setClass(context, WoodenDrumProvider.class);
        intent.putExtra(KEY_WOODEN_DRUM, widgetId);
        Logger.info("arthur", "更新时组件id" + widgetId);
        update.setOnClickPendingIntent(R.id.btn_click, PendingIntent.getBroadcast(context, widgetId, intent,
                PendingIntent.FLAG_IMMUTABLE));
        // Resets this widget's stored count, so the next tap counts from 1.
        SPUtils.putInt(context, woodenDrum + widgetId, 0);
        update.setTextViewText(R.id.text_num, "今日0次");
        this.appWidgetManager = appWidgetManager;
        appWidgetManager.updateAppWidget(widgetId, update);
    }
}
