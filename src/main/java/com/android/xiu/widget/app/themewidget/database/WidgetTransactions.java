/*
 * Combines WidgetDao calls into two compound operations keyed by widget id: deleting a widget's
 * info and images, and saving a WidgetBean's info and images.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Transaction;

import com.android.xiu.widget.app.themewidget.entity.WidgetBean;
import com.android.xiu.widget.app.themewidget.entity.WidgetImage;

import java.util.List;

public final class WidgetTransactions {
    public static void deleteWidgetById(WidgetDao widgetDao,int widgetId){
        widgetDao.deleteInfoById(widgetId);
        widgetDao.deleteImageByWidgetId(widgetId);
    }

    @Transaction
    public static void saveWidget(WidgetDao dao,WidgetBean bean,List<WidgetImage> deleteWidgetImageList){
        dao.insertInfo(bean.getWidgetInfo());
        // Only the listed images are removed, one call per imageId, before the bean's images are
        // inserted; a null or empty list removes nothing.
        if(deleteWidgetImageList != null && deleteWidgetImageList.size() > 0){
            for(WidgetImage deleteImage : deleteWidgetImageList){
                dao.deleteImageById(deleteImage.getImageId());
            }
        }
        dao.insertImage(bean.getWidgetImageList());
    }
}
