/*
 * Builds a one-tap shortcut widget whose layout, images and tap target come from the stored record
 * and a config.json file in its directory. updateSmallAppWidget picks a layout by the record's
 * show type and may fill ten animation frames. It then decides the tap intent in two stages:
 * createIntent works from the config's jump location, and createJumpIntent, from a jump package
 * name, overrides it when that name is present. The result is wrapped in an immutable activity
 * PendingIntent on the root view and pushed; any exception is caught and logged, and the widget is
 * left as it was.
 */
package com.android.xiu.widget.app.themewidget.widget.View;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import butterknife.R;

import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.OneShortcutsConfig;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.android.xiu.widget.model.enums.EnumWidgetType;

import java.io.File;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * 一键捷径
 */
public class OneShortcusView {
    /**
     * 构建Intent集合
     */
    private static Intent createIntent(Context context, OneShortcutsConfig config) {
        // Every path returns a non-null intent. It is empty when the config is null, the jump
        // location is null, empty or unrecognised, or building throws.
        Intent intent = new Intent();
        if (config != null) {
            try {
                if (config.getJumpLocation() != null && !config.getJumpLocation().isEmpty()) {
                    // The scan shortcut names a fixed package and activity by component and passes
                    // a boolean extra. NEW_TASK lets the activity start in a task of its own, and
                    // CLEAR_TOP clears activities above it in that task.
                    if("wx_scan".equals(config.getJumpLocation())){
                        Logger.info("widgetdev", "OneShortcusView createIntent() -> wx_scan");
                        //构建打开微信扫码的Intent
                        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setAction(Intent.ACTION_VIEW);
                    }else if("wx".equals(config.getJumpLocation())){//跳转微信
                        // createWXIntent can return null; the null check after the try replaces
                        // that with an empty Intent.
                        intent = createWXIntent(context);
                        Logger.info("widgetdev", "OneShortcusView createIntent() -> wx");
                    }
                }
            } catch (Exception e) {
                // Any failure discards a partly built intent and falls back to an empty one.
                intent = new Intent();
                Logger.info("widgetdev", "OneShortcusView createIntent() -> Error:" + e.getMessage());
            }
        }
        if(intent == null){
            intent = new Intent();
        }
        return intent;
    }


    /**
     * getLaunchIntentForPackage returns null when the package is not installed or has no launcher
     * activity; the null check below swaps in an empty Intent, so the caller always receives one.
     */
    private static Intent createJumpIntent(Context context, String jumpPackageName) {
        Intent intent = new Intent();
        try {
            intent = context.getPackageManager().getLaunchIntentForPackage(jumpPackageName);
            Logger.info("widgetdev", "OneShortcusView createJumpIntent() -> jumpPackageName:" + jumpPackageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(intent == null){
            intent = new Intent();
        }
        return intent;
    }


    /**
     * 构建打开微信的Intent
     *
     * @param context 上下文
     */
    private static Intent createWXIntent(Context context) {
        // Unlike createJumpIntent, this can return null when the package has no launch intent, so
        // the caller must check, as createIntent does.
        Intent intent = new Intent();
        try {
            //直接跳转微信
            intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Fills ten frame views from files named 1.png to 10.png in dirPath. Index i goes to
     * animations_id[i - 1], so i = 4 reads 4.png into iv_frame_4. The frames are set without
     * scaling.
     */
    private static void setAnimate(RemoteViews remoteViews, String dirPath) {
        int[] animations_id = {R.id.iv_frame_1, R.id.iv_frame_2, R.id.iv_frame_3, R.id.iv_frame_4, R.id.iv_frame_5, R.id.iv_frame_6, R.id.iv_frame_7,
                R.id.iv_frame_8, R.id.iv_frame_9, R.id.iv_frame_10};
        for (int i = 1; i <= 10; i++) {
            String indexStr = String.format("%d", i);
            Bitmap animation = BitmapFactory.decodeFile(dirPath + File.separator + indexStr + ".png");
            remoteViews.setImageViewBitmap(animations_id[i - 1], animation);
        }
    }

    /**
     * 特小组件
     */
    public static void updateSmallAppWidget(Context context, AppWidgetManager appWidgetMan,
                                            int appWidgetId) {
        try {
            Logger.info("widgetdev", "OneShortcusView -> updateAppWidget()");
            // The lookup is inside the try, so a null record ends in the logged error and no push.
            AppWidgetIdInfo appWidgetIdInfo = AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(appWidgetId);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_one_shortcus);

            String dirPath = StorageDirs.getWidgetDir(appWidgetIdInfo.getId());
            // This holds the parsed config object, not a string, and is treated as possibly null:
            // the uses below check for null or pass through createIntent, which accepts null.
            OneShortcutsConfig formatString = WidgetUtil.readJsonFile(dirPath + File.separator + "config.json", OneShortcutsConfig.class);

            //特小
            if (appWidgetIdInfo.getShowType() == EnumWidgetType.特小号.getValue()) {
                // Extra-small show type: same layout as the default above, with the cover taken
                // from bg_widget.png.
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_one_shortcus);
                //组件尺寸，设置封面图片
                remoteViews.setImageViewBitmap(R.id.iv_cover_bg, BitmapFactory.decodeFile(dirPath + File.separator + "bg_widget.png"));
            }
            //小
            else if (appWidgetIdInfo.getShowType() == EnumWidgetType.小号.getValue()) {
                // Small show type switches to another layout. Animated configs reveal the frame
                // container and fill it; others get the static cover. Any other show type keeps
                // the default layout with no image set.
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_wxscan);
                //配置文件中存在是否为动画
                if (formatString != null && formatString.isDynamic()) {
                    remoteViews.setViewVisibility(R.id.animation_container, View.VISIBLE);
                    setAnimate(remoteViews, dirPath);
                } else {
                    //组件尺寸，设置封面图片
                    remoteViews.setImageViewBitmap(R.id.iv_cover_bg, BitmapFactory.decodeFile(dirPath + File.separator + "bg_widget.png"));
                }
            }

            //跳转执行结果指定Intent
            Intent intent = createIntent(context,formatString);//包名处理,返回intent

            // A non-empty jump package name replaces whatever createIntent returned; for one fixed
            // package name an extra text view is also made visible.
            if (formatString != null && formatString.getJumpPackageName() != null && !formatString.getJumpPackageName().isEmpty()) {
                intent = createJumpIntent(context, formatString.getJumpPackageName());
                if(formatString.getJumpPackageName().equals("com.ss.android.ugc.aweme")){
                    remoteViews.setViewVisibility(R.id.text, View.VISIBLE);
                }
            }

            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    0, intent, PendingIntent.FLAG_IMMUTABLE);

            remoteViews.setOnClickPendingIntent(R.id.ll_default, pendingIntent);

            // The push is inside the same try, so a failure here is logged like any earlier error.
            appWidgetMan.updateAppWidget(appWidgetId, remoteViews);
            Logger.info("widgetdev", "OneShortcusView updateAppWidget() -> success:");
        } catch (Exception e) {
            Logger.info("widgetdev", "OneShortcusView updateAppWidget() -> Error:" + e.getMessage());
        }
    }

}
