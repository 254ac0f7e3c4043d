/*
 * Shows the battery percentage over one of five battery images chosen by charge level. Text
 * placement and style come from an optional config.json in the widget's storage directory.
 * updateAppWidget reads the level with getBatteryLevel and loads the config through readJsonFile
 * and parseJson. It then picks the image, styles the text when a config exists and pushes the
 * views.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.BatteryManager;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.BatteryConfig;
import com.dranolin.widget.R;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 *
 * BatteryAppWidgetView 电池组件
 */
public class BatteryAppWidgetView {

    /**
     * Converts dp to pixels using the screen density; the added 0.5 makes the caller's int cast
     * round to nearest. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private static float dp2px(Context context, int dp){
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }


    /**
     * Reads the sticky battery broadcast. registerReceiver with a null receiver returns the last
     * ACTION_BATTERY_CHANGED intent without registering anything.
     */
    public static int getBatteryLevel(Context context) {
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // When the level or scale extra is missing, the method returns 50 instead of dividing by
        // the -1 default.
        if(level == -1 || scale == -1) {
            return 50;
        }

        // The cast truncates: level 199 on scale 200 gives 99.5, which is shown as 99.
        return (int) (((float) level / (float) scale) * 100.0f);
    }

    private static BatteryConfig parseJson(String json) {
        BatteryConfig config = new Gson().fromJson(json, BatteryConfig.class);
        Logger.info("taylor", "电池组件配置数据 " + config.toString());
        return config;
    }

    /**
     * Returns null when config.json is missing or reading fails. JSON cannot hold raw line breaks
     * inside strings, so joining the lines without separators keeps the content intact.
     */
    private static BatteryConfig readJsonFile( String configPath)   {
        File jsonFile = new File(configPath, "config.json");
        if (jsonFile.exists()) {
            try {
                StringBuilder jsonContent = new StringBuilder();

                BufferedReader reader = new BufferedReader(new FileReader(jsonFile));
                String line;
                while ((line = reader.readLine()) != null) {
                    jsonContent.append(line);
                }
                reader.close();
                return parseJson(jsonContent.toString());

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Logger.warn("taylor","BatteryAppWidgetView：json文件不存在");
        }
        return null;
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int appWidgetId) {
        Logger.info("taylor", "BatteryWidgetView -> updateAppWidget()");
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_battery_app_widget);

        // This log reads the level separately from the value used below.
        Logger.info("taylor", " 当前电量为 " + getBatteryLevel(context));

        AppWidgetIdInfo selectByWidgetId = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        int batteryLevel = getBatteryLevel(context);
        String path = StorageDirs.getWidgetDir(selectByWidgetId.getId());
        BatteryConfig config = readJsonFile(path);
        // The thresholds are inclusive upper bounds: 20 or less uses battery_20.png, 21 to 40 uses
        // battery_40.png, and so on. A level of 55 picks battery_60.png, and anything above 80
        // picks battery_100.png.
        if (batteryLevel <= 20) {
            remoteViews.setImageViewBitmap(R.id.iv_battery, BitmapFactory.decodeFile(path + File.separator + "battery_20.png"));
        } else if (batteryLevel <= 40) {
            remoteViews.setImageViewBitmap(R.id.iv_battery, BitmapFactory.decodeFile(path + File.separator + "battery_40.png"));
        } else if (batteryLevel <= 60) {
            remoteViews.setImageViewBitmap(R.id.iv_battery, BitmapFactory.decodeFile(path + File.separator + "battery_60.png"));
        } else if (batteryLevel <= 80) {
            remoteViews.setImageViewBitmap(R.id.iv_battery, BitmapFactory.decodeFile(path + File.separator + "battery_80.png"));
        } else {
            remoteViews.setImageViewBitmap(R.id.iv_battery, BitmapFactory.decodeFile(path + File.separator + "battery_100.png"));
        }



        if (config != null) {
            // textX and textY become the left and top padding, converted from dp to pixels; right
            // and bottom padding stay 0.
            remoteViews.setViewPadding(R.id.tv_battery_level, (int)dp2px(context, config.getTextX()), (int)dp2px(context, config.getTextY()), 0, 0);
            if (config.getTextColor() != null && !config.getTextColor().isEmpty()) {
                // A malformed color string makes Color.parseColor throw IllegalArgumentException,
                // which is not caught anywhere in this method.
                remoteViews.setTextColor(R.id.tv_battery_level, Color.parseColor(config.getTextColor()));
            }
            // The size is applied in dip, so it scales with density just like the padding.
            remoteViews.setTextViewTextSize(R.id.tv_battery_level, TypedValue.COMPLEX_UNIT_DIP, config.getTextSize());

        }

        // The text is set after the styling and in every case, so the percentage appears even
        // without a config.
        remoteViews.setTextViewText(R.id.tv_battery_level, batteryLevel + "%");
        try {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("taylor", "BatteryWidgetView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("taylor", "BatteryWidgetView updateAppWidget() -> Error:" + e.getMessage());
        }
    }


}
