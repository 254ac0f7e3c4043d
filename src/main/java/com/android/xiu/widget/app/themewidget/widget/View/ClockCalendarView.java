/*
 * Renders a calendar widget showing the year, the month and day, and weekday labels over a
 * background image, with today's weekday highlighted. updateAppWidget finds the record's
 * directory, loads its bg_widget.png, and reads config.json through WidgetUtil.readJsonFile. It
 * takes three colors from the config or from color resources and passes them to setTheme. setTheme
 * colors the labels and has setWeekBgColor give all seven weekday slots a rounded background, then
 * recolor today's. It then writes the date text and sets the background only when the image
 * decoded.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.ClockCalenderConfig;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.beizi.ad.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.Calendar;

import app.util2.Logger;
import app.util2.StorageDirs;

public class ClockCalendarView {
    private static final String TAG = "ClockCalendarView";

    /**
     * Draws a filled rounded rectangle 22 by 43 dp with a 15 dp corner radius. At density 2 the
     * bitmap is 44 by 86 pixels, while the rectangle spans 44.5 by 86.5 with a 30.5 radius, so the
     * extra half pixel falls outside and is clipped.
     */
    private static Bitmap createRoundedCornerBitmap(Context context, int color) {
        int cornerRadius = 15; // 圆角半径

        Bitmap bitmap = Bitmap.createBitmap((int)dp2px(context, 22), (int)dp2px(context, 43), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);

        RectF rectF = new RectF(0, 0, dp2px(context, 22), dp2px(context, 43));
        canvas.drawRoundRect(rectF, dp2px(context, cornerRadius), dp2px(context, cornerRadius), paint);

        return bitmap;
    }

    /**
     * Multiplies dp by the density and adds 0.5, so an int cast rounds to nearest; some callers
     * here use the float result directly.
     */
    private static float dp2px(Context context, int dp){
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    /**
     * A BitmapDrawable returns its own bitmap; any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size. A drawable with no intrinsic size reports -1, and
     * Bitmap.createBitmap throws for a non-positive size, so the catch then returns null.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }
        try //Handle exception
        {
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Parses the config JSON with Gson and logs the result's toString.
     */
    private static ClockCalenderConfig parseJson( String json) {
        ClockCalenderConfig config = new Gson().fromJson(json, ClockCalenderConfig.class);
        Logger.info("taylor", "时间日历组件配置数据 " + config.toString());
        return config;
    }

    /**
     * Applies one color to ten views: the seven weekday labels, the year, the date and the time
     * text.
     */
    private static void setTextColor(RemoteViews views, int textColor) {
        views.setTextColor(R.id.tv_week_mon, textColor);
        views.setTextColor(R.id.tv_week_tue, textColor);
        views.setTextColor(R.id.tv_week_wed, textColor);
        views.setTextColor(R.id.tv_week_thu, textColor);
        views.setTextColor(R.id.tv_week_fri, textColor);
        views.setTextColor(R.id.tv_week_sat, textColor);
        views.setTextColor(R.id.tv_week_sun, textColor);
        views.setTextColor(R.id.tv_year, textColor);
        views.setTextColor(R.id.tv_calendar_date, textColor);
        views.setTextColor(R.id.tv_time, textColor);
    }

    private static void setTextDate(RemoteViews views) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March is 2; with the +1 the fifth of March shows as
        // "3/5".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        views.setTextViewText(R.id.tv_year, "" + year);
        views.setTextViewText(R.id.tv_calendar_date, month + "/" + day);
    }

    /**
     * Order matters here: base colors go first, then setWeekBgColor recolors today's label, then
     * the date text is written. A null background leaves the layout's own image in place.
     */
    private static void setTheme(RemoteViews views, Context context,int textColor, int todayTextColor, int todayTextSelectColor, Bitmap  widget_img) {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        setTextColor(views, textColor);
        setWeekBgColor(views, dayOfWeek, todayTextColor, todayTextSelectColor, textColor, context);
        setTextDate(views);
        if (widget_img != null) {
            views.setImageViewBitmap(R.id.iv_calendar_bg, widget_img);
        }
    }



    /**
     * All seven slots share one bitmap drawn in the status_bar_bg color. Today's slot then gets a
     * new bitmap in todayTextColor, and its label gets todayTextSelectColor, so only one day is
     * highlighted per call.
     */
    private static void setWeekBgColor(RemoteViews views, int dayOfWeek, int todayTextColor, int todayTextSelectColor, int textColor, Context context) {
        int[] weekIds = new int[] {
                R.id.iv_week_sun_bg, R.id.iv_week_mon_bg, R.id.iv_week_tue_bg,
                R.id.iv_week_wed_bg, R.id.iv_week_thu_bg, R.id.iv_week_fri_bg, R.id.iv_week_sat_bg
        };

        int week_text_bg_color = context.getResources().getColor(R.color.status_bar_bg);

        Bitmap createRoundedCornerBitmap = createRoundedCornerBitmap(context, week_text_bg_color);


        for (int id : weekIds) {
            views.setImageViewBitmap(id, createRoundedCornerBitmap);
        }

        // Every label is reset to the base color before today's label is recolored below.
        setTextColor(views, textColor);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, and every value has a case. On a
        // Wednesday, for example, only iv_week_wed_bg and tv_week_wed change.
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                Bitmap createRoundedBitmap = createRoundedCornerBitmap(context, todayTextColor);

                views.setImageViewBitmap(R.id.iv_week_mon_bg, createRoundedBitmap);
                views.setTextColor(R.id.tv_week_mon, todayTextSelectColor);
                break;

            case Calendar.TUESDAY:
                views.setImageViewBitmap(R.id.iv_week_tue_bg, createRoundedCornerBitmap(context, todayTextColor));
                views.setTextColor(R.id.tv_week_tue, todayTextSelectColor);
                break;

            case Calendar.WEDNESDAY:
                views.setImageViewBitmap(R.id.iv_week_wed_bg, createRoundedCornerBitmap(context, todayTextColor));
                views.setTextColor(R.id.tv_week_wed, todayTextSelectColor);
                break;

            case Calendar.THURSDAY:
                views.setImageViewBitmap(R.id.iv_week_thu_bg, createRoundedCornerBitmap(context, todayTextColor));
                views.setTextColor(R.id.tv_week_thu, todayTextSelectColor);
                break;

            case Calendar.FRIDAY:
                views.setImageViewBitmap(R.id.iv_week_fri_bg, createRoundedCornerBitmap(context, todayTextColor));
                views.setTextColor(R.id.tv_week_fri, todayTextSelectColor);
                break;

            case Calendar.SATURDAY:
                views.setImageViewBitmap(R.id.iv_week_sat_bg, createRoundedCornerBitmap(context, todayTextColor));
                views.setTextColor(R.id.tv_week_sat, todayTextSelectColor);
                break;

            case Calendar.SUNDAY:
                views.setImageViewBitmap(R.id.iv_week_sun_bg, createRoundedCornerBitmap(context, todayTextColor));
                views.setTextColor(R.id.tv_week_sun, todayTextSelectColor);
                break;
        }
    }

    public static void updateAppWidget(Context context,
                                       AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("taylor", "ClockCalendarView -> updateAppWidget()");



        Logger.info("morgan", "BatteryWidgetView -> updateAppWidget()");
        AppWidgetIdInfo selectByWidgetId = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String path = StorageDirs.getWidgetDir(selectByWidgetId.getId());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_clock_calendar);
        String widgetImg = path + File.separator + "bg_widget.png";
        Bitmap bitmap = BitmapFactory.decodeFile(widgetImg);

        String configFile = path + File.separator + "config.json";
        ClockCalenderConfig config = WidgetUtil.readJsonFile(configFile, ClockCalenderConfig.class);

        // These are defaults from color resources; each one is replaced only when a config exists
        // and has a non-empty value for it.
        int textColor = context.getResources().getColor(R.color.white);
        int todayTextColor = context.getResources().getColor(R.color.white);
        int todayTextSelectColor = context.getResources().getColor(R.color.calendar_today_text_select);

        if (config != null) {
            if (!TextUtils.isEmpty(config.getTextColor())) {
                // The value is trimmed before Color.parseColor, so " #FF0000 " parses. A malformed
                // string makes parseColor throw, and nothing in this method catches it.
                textColor = Color.parseColor(config.getTextColor().trim());
            }

            if (!TextUtils.isEmpty(config.getTextSelectColor())) {
                todayTextColor = Color.parseColor(config.getTextSelectColor().trim());
            }

            if (!TextUtils.isEmpty(config.getWeekTextSelectBgColor())) {
                todayTextSelectColor = Color.parseColor(config.getWeekTextSelectBgColor().trim());
            }


        }

        // Only a record id of 73 makes id_0067 visible; any other id keeps the layout's default
        // visibility.
        if (selectByWidgetId.getId() == 73) {
            remoteViews.setViewVisibility(R.id.id_0067, View.VISIBLE);
        }

        // bitmap is null here when bg_widget.png is missing or cannot be decoded.
        Logger.info("taylor", "路径是否为空：" + bitmap);

        // the week-background color goes to the highlighted day's background, the select color to its text
        setTheme(remoteViews, context, textColor, todayTextSelectColor, todayTextColor, bitmap);

        try {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("taylor", "CalendarView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("taylor", "CalendarView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
