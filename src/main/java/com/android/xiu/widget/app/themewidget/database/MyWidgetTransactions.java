/*
 * Combines MyWidgetDao calls into two compound operations keyed by widget id: deleting a widget's
 * info row together with its images, and saving a widget bean.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Transaction;

import com.android.xiu.widget.app.themewidget.entity.MyWidgetBean;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetImage;

import java.util.List;

public final class MyWidgetTransactions {
    public static void deleteInfoAndImagesById(MyWidgetDao dao, int widgetId) {
        dao.deleteInfoById(widgetId);
        dao.deleteImageByWidgetId(widgetId);
    }

    @Transaction
    public static void saveMyWidget(MyWidgetDao dao,MyWidgetBean bean,List<MyWidgetImage> deleteWidgetImageList) {
        dao.insertInfo(bean.getWidgetInfo());
        // A null or empty list skips deletion entirely; any listed images are deleted by imageId
        // before the bean's own image list is inserted.
        if(deleteWidgetImageList != null && deleteWidgetImageList.size() > 0){
            for(MyWidgetImage deleteImage : deleteWidgetImageList){
                dao.deleteImageById(deleteImage.getImageId());
            }
        }
        dao.insertImage(bean.getWidgetImageList());
    }
}
