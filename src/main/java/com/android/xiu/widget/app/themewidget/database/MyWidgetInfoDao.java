/*
 * Room DAO for my_widget_info: save inserts or replaces by widgetId, deleteById and selectById act
 * on one widgetId, and selectByType counts matching rows.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.app.themewidget.entity.MyWidgetInfo;

@Dao
public interface MyWidgetInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(MyWidgetInfo myWidgetInfo);

    @Query("delete from my_widget_info where widgetId = :id")
    void deleteById(int id);

    @Query("select * from my_widget_info where widgetId = :id")
    MyWidgetInfo selectById(int id);

    /**
     * Returns a count, not rows; a row is counted only when both widgetType and subWidgetType
     * match.
     */
    @Query("select count(*) from my_widget_info where widgetType = :widgetType and subWidgetType = :subWidgetType")
    int selectByType(int widgetType, int subWidgetType);
}
