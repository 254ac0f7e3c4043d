/*
 * Declares the Room queries on appwidgetid_info: two replacing inserts, lookups by widgetId,
 * primary id, type or a set of widget IDs, a row count, a full listing and a delete by widgetId.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;

import java.util.List;

@Dao
public interface AppWidgetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertInfo(AppWidgetIdInfo appWidgetIdInfo);

    /**
     * Does the same REPLACE insert as insertInfo, so a row that clashes on a unique key is
     * replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(AppWidgetIdInfo appWidgetInfo);

    @Query("select * from appwidgetid_info where widgetId = :widgetId")
    @Transaction
    AppWidgetIdInfo selectByWidgetId(int widgetId);

    @Query("select * from appwidgetid_info where id = :id")
    @Transaction
    AppWidgetIdInfo selectById(int id);

    @Query("select * from appwidgetid_info where type = :type ")
    @Transaction
    List<AppWidgetIdInfo> selectListBySubWidgetType(int type);

    /**
     * Room expands the array into one placeholder per element, and an empty array matches no rows.
     */
    @Query("select * from appwidgetid_info where widgetId in (:ids)")
    @Transaction
    List<AppWidgetIdInfo> selectListByIds(int[] ids);

    @Query("select count(*) from appwidgetid_info")
    int selectWidgetCount();

    @Query("SELECT * FROM appwidgetid_info")
    List<AppWidgetIdInfo> getWidgetIdList();

    @Query("delete from appwidgetid_info where widgetId = :widgetId")
    void deleteBywidgetId(int widgetId);
}
