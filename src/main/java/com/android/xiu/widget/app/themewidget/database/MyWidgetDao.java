/*
 * Declares the Room reads and writes for widget records in my_widget_info and their images in
 * my_widget_image, the two linked by widgetId. Lists of widgets come newest first by createTime,
 * and images come in sort order. The two default methods hand saving, and deleting by widget id,
 * to MyWidgetTransactions, passing this DAO along with their arguments.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.android.xiu.widget.app.themewidget.entity.MyWidgetBean;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetImage;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetInfo;

import java.util.List;

@Dao
public interface MyWidgetDao {

    @Transaction
    @Query("select * from my_widget_info where widgetId = :id")
    MyWidgetBean selectById(int id);

    @Transaction
    @Query("select * from my_widget_info order by createTime desc")
    List<MyWidgetBean> selectList();

    @Transaction
    @Query("select * from my_widget_info where widgetId in (:ids) order by createTime desc")
    List<MyWidgetBean> selectListByIds(int[] ids);

    @Transaction
    @Query("select * from my_widget_info where widgetType = :widgetType order by createTime desc")
    List<MyWidgetBean> selectListByWidgetType(int widgetType);

    @Transaction
    default void save(MyWidgetBean myWidgetBean, List<MyWidgetImage> imageList) {
        MyWidgetTransactions.saveMyWidget(this, myWidgetBean, imageList);
    }

    @Query("select count(*) from my_widget_info")
    int selectWidgetCount();

    @Query("select * from my_widget_image where widgetId = :widgetId order by sort")
    List<MyWidgetImage> selectImageList(int widgetId);

    /**
     * REPLACE overwrites a row whose key already exists instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertInfo(MyWidgetInfo myWidgetInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertImage(List<MyWidgetImage> myWidgetImage);

    @Query("delete from my_widget_info where widgetId = :id")
    void deleteInfoById(int id);

    @Query("delete from my_widget_image where widgetId = :id")
    void deleteImageByWidgetId(int id);

    @Query("delete from my_widget_image where imageId in (:idList)")
    void deleteImageByIdList(int[] idList);

    @Query("delete from my_widget_image where imageId = :id")
    void deleteImageById(int id);

    default void deleteByWidgetId(int id) {
        MyWidgetTransactions.deleteInfoAndImagesById(this, id);
    }
}
