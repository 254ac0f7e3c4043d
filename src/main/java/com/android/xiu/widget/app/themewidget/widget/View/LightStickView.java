/*
 * Fills a light-stick widget with star images, eleven animation frames and a static background.
 * Each image is decoded from a file, scaled, and set on a fixed image view. Star and background
 * files come from the stored record's directory, while frames come from the animation path in the
 * record's JSON config. The twenty stars are skipped when RomUtils.isHuaweiOrHonor() returns true.
 * The views are pushed inside the try block and again after it.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.LightStickConfigInfo;
import com.dranolin.widget.R;
import com.google.gson.Gson;

import app.device.RomUtils;

import java.io.File;

import app.util.BitmapUtils;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * 应援灯，动画组件
 */

public class LightStickView {

    /**
     * 发光组件
     *
     * @param appWidgetManag 组件管理
     * @param appWidgetId    组件id
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManag,
                                       int appWidgetId) {
        Logger.info("widgetdev", "LightStickView -> updateAppWidget()" + appWidgetId);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_light_stick);

        //初始化组件图片
        int[] stars_id = {R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3, R.id.iv_star_4, R.id.iv_star_5, R.id.iv_star_6, R.id.iv_star_7,
                R.id.iv_star_8, R.id.iv_star_9, R.id.iv_star_10, R.id.iv_star_11, R.id.iv_star_12, R.id.iv_star_13, R.id.iv_star_14, R.id.iv_star_15,
                R.id.iv_star_16, R.id.iv_star_17, R.id.iv_star_18, R.id.iv_star_19, R.id.iv_star_20};

        // Frame view IDs in display order; frame_i.png goes to index i - 1, so this array must
        // hold at least as many entries as the frame loop's count of 11.
        int[] animations_id = {R.id.iv_frame_1, R.id.iv_frame_2, R.id.iv_frame_3, R.id.iv_frame_4, R.id.iv_frame_5, R.id.iv_frame_6, R.id.iv_frame_7,
                R.id.iv_frame_8, R.id.iv_frame_9, R.id.iv_frame_10, R.id.iv_frame_11};

        Bitmap animation_c;
        try {
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            Gson gson = new Gson();
            LightStickConfigInfo configInfo = gson.fromJson(appWidgetIdInfo.getConfigInfo(), LightStickConfigInfo.class);
            String dirPath = StorageDirs.getWidgetDir(appWidgetIdInfo.getId());
            String plistDirPath = configInfo.getAnimationPath();

            // When this check is true, the star views keep whatever the layout itself defines.
            if (!RomUtils.isHuaweiOrHonor()) {
                // Runs i from 1 to 20 into stars_id[i - 1]. File names use the unpadded index, so
                // i = 7 reads effect_star7.png into iv_star_7.
                for (int i = 1; i <= 20; i++) {
                    String indexStr = String.format("%d", i);
                    //星光图片
                    Bitmap animation_a = BitmapFactory.decodeFile(dirPath + File.separator + "effect_star" + indexStr + ".png");
                    // Each star is scaled to 100 by 100 before it is set, which bounds the size of
                    // every bitmap that RemoteViews carries to the launcher.
                    animation_a = BitmapUtils.scaleBitmap(animation_a, 100, 100);
                    remoteViews.setImageViewBitmap(stars_id[i - 1], animation_a);
                }
            }


            for (int i = 1; i <= 11; i++) {
                String indexStr = String.format("%d", i);
                //引光图片（11张）
                animation_c = BitmapFactory.decodeFile(plistDirPath + File.separator + "frame_" + indexStr + ".png");
                // Frames are scaled to 250 by 250, larger than the stars.
                animation_c = BitmapUtils.scaleBitmap(animation_c, 250, 250);
                remoteViews.setImageViewBitmap(animations_id[i - 1], animation_c);
            }

            Bitmap background = BitmapFactory.decodeFile(dirPath + File.separator + "bg_widget.png");

            //不变的背景图
            background = BitmapUtils.scaleBitmap(background, 200, 200);

            remoteViews.setImageViewBitmap(R.id.iv_light_stick_bg, background); //静态展示bg_widget

            // First push. If anything above throws, control jumps to the catch and this push is
            // skipped.
            appWidgetManag.updateAppWidget(appWidgetId, remoteViews);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not the block above succeeded: on success the same views are sent a
        // second time, and on failure the views filled before the exception are sent.
        try {
            appWidgetManag.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("widgetdev", "LightStickView updateAppWidget() -> success:" + appWidgetId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
