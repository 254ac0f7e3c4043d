/*
 * Declares the queries for the widget_info table, each addressed by widgetId, which is that
 * table's primary key.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.app.themewidget.entity.WidgetInfo;

@Dao
public interface WidgetInfoDao {

    @Query("delete from widget_info where widgetId = :id")
    void deleteById(int id);

    /**
     * REPLACE makes saving an existing widgetId overwrite its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(WidgetInfo info);

    @Query("select * from widget_info where widgetId = :id")
    WidgetInfo selectById(int id);
}
