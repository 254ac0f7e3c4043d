/*
 * Static helpers for the home-screen widgets. They build the broadcast and activity PendingIntents
 * fired by widget taps, and register one app-wide receiver for the custom actions plus battery,
 * date, time, Wi-Fi and Bluetooth changes. To refresh a widget, the code reads its stored type and
 * hands off to the matching view class on a background thread. The same action constants feed both
 * the PendingIntent builders and the IntentFilter, which is how a tap broadcast reaches
 * WidgetReceiver; an action left out of the filter would not arrive. The class also copies list
 * entities into AppWidgetInfo and parses JSON files with Gson.
 */
package com.android.xiu.widget.app.themewidget.utils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo;
import com.android.xiu.widget.app.themewidget.receiver.WidgetReceiver;
import com.android.xiu.widget.app.themewidget.widget.View.AnimateWallpaperView;
import com.android.xiu.widget.app.themewidget.widget.View.AnswersBook;
import com.android.xiu.widget.app.themewidget.widget.View.BajiView;
import com.android.xiu.widget.app.themewidget.widget.View.BatteryAppWidgetView;
import com.android.xiu.widget.app.themewidget.widget.View.BurningIncenseView;
import com.android.xiu.widget.app.themewidget.widget.View.ClockCalendarView;
import com.android.xiu.widget.app.themewidget.widget.View.CountDownView;
import com.android.xiu.widget.app.themewidget.widget.View.FanView;
import com.android.xiu.widget.app.themewidget.widget.View.IosPanelView;
import com.android.xiu.widget.app.themewidget.widget.View.LightStickView;
import com.android.xiu.widget.app.themewidget.widget.View.LoveDayView;
import com.android.xiu.widget.app.themewidget.widget.View.MiddlePictureView;
import com.android.xiu.widget.app.themewidget.widget.View.OneShortcusView;
import com.android.xiu.widget.app.themewidget.widget.View.RotatingPhotoView;
import com.android.xiu.widget.app.themewidget.widget.View.ShortcutsView;
import com.android.xiu.widget.app.themewidget.widget.View.SlidePhotoView;
import com.android.xiu.widget.app.themewidget.widget.View.SmallPictureView;
import com.android.xiu.widget.app.themewidget.widget.View.SpaceManView;
import com.android.xiu.widget.app.themewidget.widget.View.WoodenDrumView;
import com.android.xiu.widget.app.themewidget.widget.View.WorkDayView;
import com.android.xiu.widget.app.themewidget.widget.widgetconfig.WidgetEditActivity;
import com.android.xiu.widget.model.entity.WidgetListInfo;
import com.android.xiu.widget.model.enums.EnumSubWidgetType;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import app.util2.Logger;

public class WidgetUtil {
    private static final String TAG = "WidgetUtil";
    /**
     * Custom broadcast actions, each added to the receiver's IntentFilter below. The ones built
     * into PendingIntents here carry the widget id under the extra key_widget_id.
     */
    public static final String CLICK_ACTION = "com.wzxzj.broadcast.WIDGET_ONCLICK";
    public static final String CHANGE_ANSWER_ACTION = "com.wzxzj.broadcast.WIDGET_CHANGE_ANSWER";
    public static final String BURNING_INCENSE_ACTION = "com.wzxzj.broadcast.WIDGET_BURNING_INCENSE";
    public static final String BAJI_CLICK_ACTION = "com.wzxzj.broadcast.WIDGET_BAJI_CLICK";

    public static final String AIR_CONDITIONER_ACTION = "com.wzxzj.broadcast.AIR_CONDITIONER";

    /**
     * Copies a WidgetListInfo into a new AppWidgetInfo by serializing it to JSON and parsing that
     * JSON back, so fields are matched by their JSON names. A field present in both with a
     * compatible type is carried over, a source-only field is dropped, and a target field with no
     * source keeps AppWidgetInfo's default. Default Gson skips null fields when writing, so a null
     * in the source also leaves the target's default in place.
     */
    public static AppWidgetInfo copyFields(WidgetListInfo widgetInfo){
        Gson gson = new Gson();
        String json = gson.toJson(widgetInfo);
        return gson.fromJson(json, AppWidgetInfo.class);
    }

    public static PendingIntent getBajiClickIntent(Context context, int appWidgetId) {
        Intent intent = new Intent(BAJI_CLICK_ACTION);
        intent.putExtra("key_widget_id", appWidgetId);
        // The request code is the widget id, so each widget gets its own PendingIntent
        // rather than reusing one that differs only in extras; repeated calls for the same
        // widget share a code and keep the same extras.
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Same scheme as getBajiClickIntent: action plus widget id extra, with the widget id as
     * request code. PendingIntent matching compares the action, so this never collides with the
     * Baji intent for the same widget even though the request code is equal.
     */
    public static PendingIntent getBurnIncenseIntent(Context context, int appWidgetId) {
        Intent intent = new Intent(BURNING_INCENSE_ACTION);
        intent.putExtra("key_widget_id", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same pattern for the answer-change action; one PendingIntent per widget id.
     */
    public static PendingIntent getChangeAnswerIntent(Context context, int appWidgetId) {
        Intent intent = new Intent( CHANGE_ANSWER_ACTION);
        intent.putExtra("key_widget_id", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same pattern for the air-conditioner action; one PendingIntent per widget id.
     */
    public static PendingIntent getAirConditionerIntent(Context context, int appWidgetId) {
        Intent intent = new Intent(AIR_CONDITIONER_ACTION);
        intent.putExtra("key_widget_id", appWidgetId);
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Collects every action WidgetReceiver is registered for: the custom actions above, and system
     * events for battery, date and time changes, the per-minute tick, and Wi-Fi and Bluetooth
     * state. ACTION_TIME_TICK is delivered only to receivers registered in code, as this one is.
     * ACTION_BATTERY_CHANGED is sticky, so the receiver gets the latest battery state as soon as
     * it is registered.
     */
    private static IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(CLICK_ACTION);
        intentFilter.addAction(CHANGE_ANSWER_ACTION);
        intentFilter.addAction(BURNING_INCENSE_ACTION);
        intentFilter.addAction(BAJI_CLICK_ACTION);
        intentFilter.addAction(AIR_CONDITIONER_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }

    public static PendingIntent getWidgetEditIntent(Context context, int appWidgetId) {
        // 创建一个 Intent
        Intent intent = new Intent(context, WidgetEditActivity.class);
        // 设置一些数据到 Intent 中
        intent.putExtra("key_widget_id", appWidgetId);
        // Launches the edit activity with the widget id, using the widget id as request code like
        // the broadcast intents.
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Reads the whole file line by line and joins the lines with no separator before parsing. For
     * JSON this is harmless because line breaks there are only whitespace. Returns null when the
     * file does not exist or an IOException occurs. A Gson parse exception for malformed content
     * is not caught and reaches the caller.
     */
    public static <T> T readJsonFile(String filePath, Class<T> clazz) {
        File file = new File(filePath);
        if (file.exists()) {
            try {
                StringBuilder builder = new StringBuilder();
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
                bufferedReader.close();
                Gson gson = new Gson();
                return gson.fromJson(builder.toString(), clazz);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            System.err.println("WidgetUtil：json文件不存在");
        }
        return null;
    }

    /**
     * One shared receiver instance. registerWidgetReceiver depends on using this same object so
     * that it can remove an earlier registration before registering again.
     */
    public static WidgetReceiver widgetReceiver = new WidgetReceiver();
    /**
     * Registers the shared receiver on the application context. Unregistering first removes any
     * earlier registration of the same object. When it was not registered yet, as on the first
     * call, unregisterReceiver throws, and the catch prints the exception and carries on.
     */
    public static void registerWidgetReceiver() {
        Logger.info("devuser", "注册组件广播接收器");
        try {
            GlobalApp.getInstance().unregisterReceiver(widgetReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GlobalApp.getInstance().registerReceiver(widgetReceiver, getIntentFilter());
    }

    /**
     * Entry point for a refresh; the work runs on a new background thread, and this method returns
     * before it finishes.
     */
    public static void updateWidget(AppWidgetManager appWidgetManager, int widgetId) {
        WidgetUtil.updateWidgetByThread(appWidgetManager, widgetId);
    }

    /**
     * Looks up the widget's stored record by id and calls the update method of the view class
     * whose EnumSubWidgetType value matches the record's type. A new thread is started on every
     * call, so the database read and the view update both happen off the caller's thread. A type
     * with no matching branch leaves the widget unchanged.
     */
    public static void updateWidgetByThread(final AppWidgetManager appWidgetManager, final int widgetId){
        new Thread(() -> {
            // Catching Throwable keeps any failure inside the worker thread. For example, if the
            // lookup yields null, widget.toString() throws, and the exception is printed instead
            // of ending the process.
            try {
                AppWidgetIdInfo widget = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId);
                Logger.info("devuser","更新组件服务中拿到当前要更新的组件信息："+widget.toString());
                // Each branch compares the stored numeric type with one enum value in turn. The
                // first match wins, so at most one view class is updated per call.
                if(widget.getType() == EnumSubWidgetType.电量.getValue()){
                    BatteryAppWidgetView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.日历.getValue()){
                    ClockCalendarView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.快捷方式.getValue()){
                    ShortcutsView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.风扇.getValue()){
                    FanView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.木鱼.getValue()){
                    WoodenDrumView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.应用跳转.getValue()){
                    OneShortcusView.updateSmallAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.滚动相册.getValue()){
                    SlidePhotoView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.黑胶照片.getValue()){
                    RotatingPhotoView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.生日倒计时.getValue()){
                    CountDownView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.恋爱纪念日.getValue()){
                    LoveDayView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.答案之书.getValue()){
                    // Unlike every other branch, AnswersBook takes an extra argument, passed here
                    // as 0.
                    AnswersBook.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId, 0);
                }else if(widget.getType() == EnumSubWidgetType.烧香.getValue()){
                    BurningIncenseView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.打工人日历.getValue()){
                    WorkDayView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.小号墙纸.getValue()){
                    SmallPictureView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.中号墙纸.getValue()){
                    MiddlePictureView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.电子吧唧.getValue()){
                    BajiView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.动态墙纸.getValue()){
                    AnimateWallpaperView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.应援棒.getValue()){
                    LightStickView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.ios生态面板.getValue()){
                    IosPanelView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }else if(widget.getType() == EnumSubWidgetType.太空人表盘.getValue()){
                    SpaceManView.updateAppWidget(GlobalApp.getInstance(), appWidgetManager, widgetId);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }).start();
    }
}
