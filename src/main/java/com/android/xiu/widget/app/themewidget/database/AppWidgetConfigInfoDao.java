/*
 * Declares the Room queries for the appwidget_configinfo table: a replacing insert, single-row
 * lookups by widget ID or bindId, a full listing and a delete by primary id.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.app.themewidget.entity.AppWidgetConfigInfo;

import java.util.List;

@Dao
public interface AppWidgetConfigInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(AppWidgetConfigInfo appWidgetInfo);

    /**
     * This filters on the widgetId column, not on id, because SQLite matches column names
     * case-insensitively.
     */
    @Query("select * from appwidget_configinfo where widgetID = :id")
    AppWidgetConfigInfo selectById(int id);

    @Query("select * from appwidget_configinfo where bindId = :bindId")
    AppWidgetConfigInfo selectByBindId(int bindId);

    @Query("SELECT * FROM appwidget_configinfo")
    List<AppWidgetConfigInfo> getWidgetList();

    @Query("delete from appwidget_configinfo where id = :id")
    void deleteById(int id);
}
