package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.android.xiu.widget.app.themewidget.entity.WidgetBean;
import com.android.xiu.widget.app.themewidget.entity.WidgetImage;
import com.android.xiu.widget.app.themewidget.entity.WidgetInfo;

import java.util.List;

/**
 * Room DAO over the widget_info and widget_image tables; a WidgetBean pairs one widget_info row
 * with its images.
 */
@Dao
public interface WidgetDao {
    default void deleteByWidgetId(int widgetId) {
        WidgetTransactions.deleteWidgetById(this, widgetId);
    }

    @Query("delete from widget_info where widgetId = :widgetId")
    void deleteInfoById(int widgetId);

    @Query("delete from widget_image where widgetId = :widgetId")
    void deleteImageByWidgetId(int widgetId);

    @Query("delete from widget_image where imageId = :imageId")
    void deleteImageById(int imageId);

    @Query("delete from widget_image where imageId in (:imageIdList)")
    void deleteImageByIdList(int... imageIdList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertInfo(WidgetInfo widgetInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertImage(List<WidgetImage> imageList);

    @Transaction
    default void save(WidgetBean widgetBean, List<WidgetImage> removeImageList) {
        WidgetTransactions.saveWidget(this, widgetBean, removeImageList);
    }

    @Transaction
    @Query("select * from widget_info where widgetId = :widgetId")
    WidgetBean selectById(int widgetId);

    @Transaction
    @Query("select * from widget_info where widgetType = :widgetType order by createTime desc")
    List<WidgetBean> selectListByWidgetType(int widgetType);

    @Transaction
    @Query("select * from widget_info where subWidgetType = :subWidgetType order by createTime desc")
    List<WidgetBean> selectListBySubWidgetType(int subWidgetType);

    @Transaction
    @Query("select * from widget_info order by createTime desc")
    List<WidgetBean> selectList();

    @Transaction
    @Query("select * from widget_info where widgetId in (:widgetIdList) order by createTime desc")
    List<WidgetBean> selectListByIds(int... widgetIdList);

    @Query("select * from widget_image where widgetId = :widgetId order by sort")
    List<WidgetImage> selectImageList(int widgetId);

    @Query("select count(*) from widget_info")
    int selectWidgetCount();
}
