/*
 * Builds the home-screen layout for a battery widget from a stored WidgetBean and pushes it to
 * AppWidgetManager. updateAppWidget picks the small or middle child layout from the widget type,
 * and both builders attach a tap that opens MainActivity with from=1. The drawTextTo helpers copy
 * a background drawable into a new bitmap and draw text at fixed dp offsets on it; they write to
 * shared static Paint and Bitmap fields, so each call overwrites the state left by the previous
 * one. getBatteryLevel reads the sticky battery broadcast and converts it to a percentage.
 */
package com.android.xiu.widget.app.themewidget.widget.battery;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.RemoteViews;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.themewidget.entity.WidgetBean;
import com.android.xiu.widget.app.themewidget.entity.WidgetInfo;
import com.android.xiu.widget.model.enums.EnumWidgetType;

import app.util2.Logger;

public class BatteryWidgetView {

    private static Bitmap mNewBitmap;
    private static Paint mBitmapPaint;
    private static Bitmap mResourceBitmap;
    /**
     * Hold the size of the most recently decoded background; each draw call overwrites them.
     */
    private static int mBitmapWidth, mBitmapHeight;
    private static Paint mTextPaint;

    /**
     * 更新插件
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, WidgetBean data) {
        WidgetInfo widgetInfo = data.getWidgetInfo();
        int appWidgetId = widgetInfo.getWidgetId();
        // widgetType decides the layout below: any value other than 小号 selects the middle builder.
        int widgetType = widgetInfo.getWidgetType();

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widgetlayout);
        // Clearing rl_container first leaves it with a single child, because the child layout is
        // added to it rather than replacing it.
        views.removeAllViews(R.id.rl_container);
        Logger.info("neil", "BatteryWidgetView -> updateAppWidget() -> widgetType : " + widgetType);

        // 根据插件类型的不同，创建不同的RemoteViews
        RemoteViews bannerContainer = widgetType == EnumWidgetType.小号.getValue() ? createSmallRemoteViews(context)
                : createMiddleRemoteViews(context);

        // 添加到容器
        views.addView(R.id.rl_container, bannerContainer);

        // 更新插件
        try {
            // Any exception from the update is logged with its message and swallowed, so callers
            // never see a failed update.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } catch (Exception e) {
            Logger.info("neil", "BatteryWidgetView updateAppWidget() -> Error:" + e.getMessage());
        }
    }

    private static RemoteViews createSmallRemoteViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widgetlayout_container);

        BatteryWidgetView.getBatteryLevel(context);

        //打开主页
        Intent openApp = new Intent(context, MainActivity.class);
        openApp.putExtra("from", 1);
        // Request code 0 and an intent that differs only in extras make every widget share one
        // PendingIntent, whose extras FLAG_UPDATE_CURRENT refreshes; FLAG_IMMUTABLE stops the
        // receiving side from altering the intent.
        PendingIntent pi = PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.image, pi);

        return views;
    }

    private static RemoteViews createMiddleRemoteViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widgetlayout_container);

        BatteryWidgetView.getBatteryLevel(context);

        //打开主页
        Intent openApp = new Intent(context, MainActivity.class);
        openApp.putExtra("from", 1);
        PendingIntent pi = PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.image, pi);

        return views;
    }

    private static Bitmap drawTextToSmall(Context context, int resourceId, int colorId, String num) {
        Logger.info("neil", " -> drawTextToBitmap : ");
        try {
            mBitmapPaint = new Paint();
            mBitmapPaint.setAntiAlias(true);
            // If decoding fails, the exception is caught and the method returns whatever
            // mNewBitmap held from an earlier call, or null on the first call.
            mResourceBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            mBitmapWidth = mResourceBitmap.getWidth();
            mBitmapHeight = mResourceBitmap.getHeight();
            // A bitmap created this way is always mutable, so the Canvas can draw on it even when
            // the decoded resource is not.
            mNewBitmap = Bitmap.createBitmap(mBitmapWidth, mBitmapHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(mNewBitmap);
            canvas.drawBitmap(mResourceBitmap, 0, 0, mBitmapPaint);
            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            //画出文字
            mTextPaint.setColor(context.getResources().getColor(colorId));
            // Text is 12dp; at density 3.0, dp2px gives 36.5 px.
            mTextPaint.setTextSize(dp2px(context, 12));
            mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mTextPaint.setStrokeWidth(2);
            // drawText places the left end of the text baseline at (106dp, 28dp) from the bitmap's
            // top-left corner.
            float x = BatteryWidgetView.dp2px(context, 106);
            float y = BatteryWidgetView.dp2px(context, 28);
            canvas.drawText(num, x, y, mTextPaint);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mNewBitmap;
    }

    private static Bitmap drawTextToMiddle(Context context, int resourceId, String topText, String bottomText) {
        Logger.info("neil", " -> drawTextToBitmap : ");
        try {
            mBitmapPaint = new Paint();
            mBitmapPaint.setAntiAlias(true);
            //背景层
            mResourceBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            mBitmapWidth = mResourceBitmap.getWidth();
            mBitmapHeight = mResourceBitmap.getHeight();
            mNewBitmap = Bitmap.createBitmap(mBitmapWidth, mBitmapHeight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(mNewBitmap);
            canvas.drawBitmap(mResourceBitmap, 0, 0, mBitmapPaint);
            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);

            //画出左侧文字
            mTextPaint.setColor(context.getResources().getColor(R.color.title_choose_day_color));
            mTextPaint.setTextSize(dp2px(context, 14));
            mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mTextPaint.setStrokeWidth(2);
            // Both texts share the 26dp baseline; the second starts 74dp further right and reuses
            // the same Paint with only its color changed.
            float x = BatteryWidgetView.dp2px(context, 113);
            float y = BatteryWidgetView.dp2px(context, 26);
            canvas.drawText(topText, x, y, mTextPaint);

            //画出右侧文字
            x = BatteryWidgetView.dp2px(context, 187);
            y = BatteryWidgetView.dp2px(context, 26);
            mTextPaint.setColor(context.getResources().getColor(R.color.battery_color));
            canvas.drawText(bottomText, x, y, mTextPaint);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mNewBitmap;
    }

    /**
     * 用于图片上写文字时使用,dip转化为pix
     */
    private static float dp2px(Context context, int dp) {
        float size = context.getResources().getDisplayMetrics().density;
        // The 0.5 is meant for rounding, but the result stays a float, so 10dp at density 2.0
        // gives 20.5 px.
        return dp * size + 0.5f;
    }

    /**
     * 获取当前电量
     */
    public static int getBatteryLevel(Context context) {
        // A null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryIntent.getIntExtra("level", -1);
        int scale = batteryIntent.getIntExtra("scale", -1);

        // Either extra missing gives a fixed 50 instead of a computed value.
        if (level == -1 || scale == -1) {
            return 50;
        }
        // Division happens in float before scaling: level 45 on scale 50 gives 0.9 and then 90,
        // and the cast truncates, so 33 of 70 gives 47.
        return (int) (((float) level / (float) scale) * 100.0f);
    }

}
