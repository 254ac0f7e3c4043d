/*
 * Renders an incense-burner widget that switches between two states on each render, using images
 * from the widget's storage directory. updateAppWidget reads a per-widget boolean from SPUtils and
 * at once stores its negation. It then loads the background and furnace images. Next it either
 * hides the burning overlay and returns, or shows the overlay and fills its image views with
 * burn_N.png frames. Both branches set the same click intent from WidgetUtil, so a tap can lead to
 * the next render.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.beizi.ad.internal.utilities.SPUtils;

import com.dranolin.widget.R;
import java.io.File;

import app.util.BitmapUtils;

import app.util2.Logger;
import app.util2.StorageDirs;

public class BurningIncenseView {

    /**
     * Prefix of the per-widget preference key; the widget id is appended, so widget 7 uses
     * "key_burning_incense7".
     */
    private static final String KEY_BURNING_INCENSE = "key_burning_incense";

    public static void updateAppWidget(Context context,
                                       AppWidgetManager appWidgetManager, int appWidgetId) {
        Logger.info("taylor", "BurningIncenseView -> updateAppWidget()");
        AppWidgetIdInfo selectByWidgetId = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
        String path = StorageDirs.getWidgetDir(selectByWidgetId.getId());
        boolean open = (boolean) SPUtils.get(context, KEY_BURNING_INCENSE + appWidgetId, false);
        // The flag is written before any view work, so the state flips even if the push fails.
        // Example: a new widget reads false, stores true and shows the overlay; the next render
        // reads true, stores false and hides it.
        SPUtils.put(context, KEY_BURNING_INCENSE + appWidgetId, !open);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.view_burning_incense);
        String backGroundImg = path + File.separator + "bg_widget.png";
        Bitmap backGroundImgBitMap = BitmapFactory.decodeFile(backGroundImg);

        String paperBack = path + File.separator + "furnace.png";
        Bitmap paper = BitmapFactory.decodeFile(paperBack);
        // Both images pass through BitmapUtils.scaleBitmap with 200 and 200 before they are set.
        // The burn frames below are set without this step.
        backGroundImgBitMap = BitmapUtils.scaleBitmap(backGroundImgBitMap, 200, 200);
        paper = BitmapUtils.scaleBitmap(paper, 200, 200);

        remoteViews.setImageViewBitmap(R.id.iv_bg, backGroundImgBitMap);
        remoteViews.setImageViewBitmap(R.id.iv_furnace, paper);
        // When the flag read was true, the overlay is hidden and the method returns early, so none
        // of the burn frames are decoded.
        if (open) {
            remoteViews.setViewVisibility(R.id.burning_overlay, View.GONE);
            remoteViews.setOnClickPendingIntent(R.id.rl_root_view, WidgetUtil.getBurnIncenseIntent(context, appWidgetId));
            try {
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                Logger.info("taylor", "BurningIncenseView updateAppWidget() -> success:");
            } catch (Exception e) {
                Logger.info("taylor", "BurningIncenseView updateAppWidget() -> Error:" + e.getMessage());
            }

            return;
        } else {
            remoteViews.setViewVisibility(R.id.burning_overlay, View.VISIBLE);
        }
        // paperBack is reused as the path for each frame in turn, from burn_1.png to burn_16.png.
        // A frame that fails to decode becomes null.
        paperBack = path + File.separator + "burn_1.png";
        Bitmap burn_1 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_2.png";
        Bitmap burn_2 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_3.png";
        Bitmap burn_3 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_4.png";
        Bitmap burn_4 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_5.png";
        Bitmap burn_5 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_6.png";
        Bitmap burn_6 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_7.png";
        Bitmap burn_7 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_8.png";
        Bitmap burn_8 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_9.png";
        Bitmap burn_9 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_10.png";
        Bitmap burn_10 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_11.png";
        Bitmap burn_11 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_12.png";
        Bitmap burn_12 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_13.png";
        Bitmap burn_13 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_14.png";
        Bitmap burn_14 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_15.png";
        Bitmap burn_15 = BitmapFactory.decodeFile(paperBack);

        paperBack = path + File.separator + "burn_16.png";
        Bitmap burn_16 = BitmapFactory.decodeFile(paperBack);

        // Decoded frames go to the image views that carry the matching numbers.
        remoteViews.setImageViewBitmap(R.id.iv_burn_1, burn_1);
        remoteViews.setImageViewBitmap(R.id.iv_burn_2, burn_2);
        remoteViews.setImageViewBitmap(R.id.iv_burn_3, burn_3);
        remoteViews.setImageViewBitmap(R.id.iv_burn_5, burn_5);
        remoteViews.setImageViewBitmap(R.id.iv_burn_6, burn_6);
        remoteViews.setImageViewBitmap(R.id.iv_burn_7, burn_7);
        remoteViews.setImageViewBitmap(R.id.iv_burn_8, burn_8);
        remoteViews.setImageViewBitmap(R.id.iv_burn_10, burn_10);
        remoteViews.setImageViewBitmap(R.id.iv_burn_11, burn_11);
        remoteViews.setImageViewBitmap(R.id.iv_burn_12, burn_12);
        remoteViews.setImageViewBitmap(R.id.iv_burn_14, burn_14);
        remoteViews.setImageViewBitmap(R.id.iv_burn_15, burn_15);
        remoteViews.setImageViewBitmap(R.id.iv_burn_16, burn_16);
        // The click intent is set after the frames, the same way as in the early-return branch.
        remoteViews.setOnClickPendingIntent(R.id.rl_root_view, WidgetUtil.getBurnIncenseIntent(context, appWidgetId));
        try {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("taylor", "BurningIncenseView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("taylor", "BurningIncenseView updateAppWidget() -> Error:" + e.getMessage());
        }
    }
}
