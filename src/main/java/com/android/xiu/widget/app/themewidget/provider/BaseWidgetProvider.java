package com.android.xiu.widget.app.themewidget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.database.MyWidgetDatabase;
import com.android.xiu.widget.app.themewidget.database.WidgetDao;
import com.android.xiu.widget.app.themewidget.database.WidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetBean;
import com.android.xiu.widget.app.themewidget.entity.WidgetBean;
import com.android.xiu.widget.app.themewidget.widget.autophoto.WidgetPhotoService;
import com.android.xiu.widget.model.enums.EnumWidgetType;

import java.util.List;

import app.util2.Logger;
import prefs.SpHelper;

/**
 * Shared base for the sized providers. It keeps the widget table in step with the widgets on the
 * home screen.
 */
public class BaseWidgetProvider extends AppWidgetProvider {
    private static String TAG = "BaseWidgetProvider";

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super must run first so AppWidgetProvider still dispatches to onUpdate and onDeleted.
        super.onReceive(context, intent);
        Logger.info("neil", TAG + " -> intent : " + intent.getAction());
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Each removed id's row is deleted, so later lookups for that id return null.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            for (int appWidgetId : appWidgetIds) {
                AppWidgetDatabase.getInstance().getWidgetDao().deleteBywidgetId(appWidgetId);
                WidgetDatabase.getInstance().getWidgetDao().deleteByWidgetId(appWidgetId);
            }
        }
    }

    @Override
    public void onDisabled(Context context) {
    }

    /**
     * A new widget pinned from the app takes the photo set whose id the pin success receiver
     * stored, if that set is of this size and not placed yet (the receiver marks every pin, a
     * battery or fan tile too, with the newest saved set); the mark is cleared once a widget takes
     * the set. A widget holding a photo set shows its photos through WidgetPhotoService. Returns
     * false when the id has no photo set.
     */
    protected boolean updatePhotoWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, EnumWidgetType size) {
        WidgetDao widgetDao = WidgetDatabase.getInstance().getWidgetDao();
        if (SpHelper.getBoolean("key_is_set_widget_from_app")) {
            MyWidgetBean bean = MyWidgetDatabase.getInstance().getMyWidgetDao().selectById(SpHelper.getInt("key_widget_id"));
            List<WidgetBean> placed = widgetDao.selectList();
            // subWidgetType 2 is what the photo config screen saves; the battery page saves its own.
            if (bean != null && bean.getWidgetInfo().getWidgetType() == size.getValue() && bean.getWidgetInfo().getSubWidgetType() == 2
                    && (placed.isEmpty() || placed.get(0).getWidgetInfo().getCreateTime() < bean.getWidgetInfo().getCreateTime())) {
                SpHelper.putBoolean("key_is_set_widget_from_app", false);
                widgetDao.save(WidgetBean.convertFrom(bean, appWidgetId), null);
            }
        }
        if (widgetDao.selectById(appWidgetId) == null) {
            return false;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_auto_photo);
        Intent photos = new Intent(context, WidgetPhotoService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The data keeps each widget's intent distinct, so each widget gets its own factory.
        photos.setData(Uri.parse(photos.toUri(Intent.URI_INTENT_SCHEME)));
        views.setRemoteAdapter(R.id.vf_photo, photos);
        // Mutable, so the fill-in intents that WidgetPhotoService sets on each photo are merged in.
        views.setPendingIntentTemplate(R.id.vf_photo, PendingIntent.getActivity(context, appWidgetId,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        appWidgetManager.updateAppWidget(appWidgetId, views);
        return true;
    }
 
}
