/*
 * Supplies the rows of a widget collection view. The service gives each request a factory bound to
 * the widget id carried by the intent. The factory reloads that widget's image list from the
 * database in onDataSetChanged, and getViewAt turns each stored image path into a row holding a
 * rounded-corner bitmap. The image list and the widget info are state shared between these
 * callbacks, and getViewAt returns null until onDataSetChanged has found a stored record. Rows
 * whose file does not exist show a fixed background drawable instead.
 */
package com.android.xiu.widget.app.themewidget.widget.autophoto;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.themewidget.database.WidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.WidgetBean;
import com.android.xiu.widget.app.themewidget.entity.WidgetImage;
import com.android.xiu.widget.app.themewidget.entity.WidgetInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import utils.FileUtil;
import app.util2.Logger;

public class WidgetPhotoService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Logger.info("neil", " -> onGetViewFactory");
        // Each call builds a fresh factory that reads its widget id from this intent and holds the
        // application context.
        return new WidgetPhotoViewFactory(this.getApplicationContext(), intent);
    }

    /**
     * 为小部件提供图片列表。
     */
    public static class WidgetPhotoViewFactory implements RemoteViewsFactory {
        /**
         * Filled only by onDataSetChanged and emptied by onDestroy; getCount reports its size, so
         * no rows are requested before the first reload.
         */
        private List<WidgetImage> mImageList = new ArrayList<>();
        private Context mContext;
        private int mWidgetId;
        /**
         * Stays null until a stored record is found for mWidgetId; getViewAt treats null as having
         * no data.
         */
        private WidgetInfo mWidgetInfo;

        public WidgetPhotoViewFactory(Context context, Intent intent) {
            this.mContext = context;
            // INVALID_APPWIDGET_ID is used when the intent carries no widget id extra.
            mWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            Logger.info("neil", " -> WidgetPhotoViewFactory mWidgetId : " + mWidgetId);
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, which fits hasStableIds returning false: the same id can
            // point at a different image after a reload.
            return position;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the host show its default loading view while getViewAt runs.
            return null;
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // An empty list already gives getCount zero, so this check mainly covers a record
            // whose WidgetInfo was never loaded.
            if (mWidgetInfo == null || mImageList.isEmpty()) {
                return null;
            }
            WidgetImage image = mImageList.get(position);
            String imageUrl = image.getImageUrl();
            RemoteViews views = new RemoteViews(mContext.getPackageName(), R.layout.app_widgetlayout_container);
            if (FileUtil.fileExists(imageUrl)) {
                Logger.info("neil", " -> imageUrl : " + imageUrl);
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(60)); //设置4个圆角的效果,圆角大小60px
                Bitmap bitmap = null;
                try {
                    // submit().get() blocks until Glide has decoded the file, which the framework
                    // permits because getViewAt runs off the main thread; if loading fails or is
                    // interrupted, bitmap stays null and is passed to the view as is.
                    bitmap = Glide.with(mContext).asBitmap().load(imageUrl).apply(options).submit().get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                views.setImageViewBitmap(R.id.image, bitmap);
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("from", 1);
                // Fill-in intents are merged into the pending-intent template set on the
                // collection view, so this row contributes the MainActivity target and the from=1
                // extra.
                views.setOnClickFillInIntent(R.id.image, intent);
            } else {
                // Missing files fall back to the bundled background, and such rows get no click
                // intent.
                views.setImageViewResource(R.id.image, R.drawable.app_widget_bg);
            }

            return views;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public void onCreate() {
            Logger.info("neil", " -> onCreate");
        }

        @Override
        public void onDataSetChanged() {
            Logger.info("neil", " -> onDataSetChanged");
            if (mImageList != null) {
                // Clearing first keeps the images of an earlier load from being duplicated; when
                // no record is found the list stays empty but mWidgetInfo keeps its previous
                // value.
                mImageList.clear();
            }
            WidgetBean widgetBean = WidgetDatabase.getInstance().getWidgetDao().selectById(mWidgetId);
            if (widgetBean != null) {
                mImageList.addAll(widgetBean.getWidgetImageList());
                mWidgetInfo = widgetBean.getWidgetInfo();
            }
        }

        @Override
        public void onDestroy() {
            if (mImageList != null) {
                mImageList.clear();
            }
        }

    }

}
