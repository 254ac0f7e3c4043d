/*
 * Declares Room queries and an upsert over appwidget_info, each parameter bound by its name.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo;

import java.util.List;

@Dao
public interface AppWidgetInfoDao {

    @Query("SELECT * FROM appwidget_info")
    List<AppWidgetInfo> getWidgetList();

    /**
     * Newest rows first, since myId grows with each insert.
     */
    @Query("SELECT * FROM appwidget_info WHERE showType = :showType ORDER BY myId DESC")
    List<AppWidgetInfo> selectByShowType(int showType);

    @Query("select * from appwidget_info where id = :id")
    AppWidgetInfo selectById(int id);

    @Query("delete from appwidget_info where id = :id")
    void deleteById(int id);

    @Query("select * from appwidget_info where myId = :myId")
    AppWidgetInfo selectByWidgetMyId(int myId);

    /**
     * REPLACE removes any row with the same key before inserting, and the call returns the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long save(AppWidgetInfo appWidgetInfo);

}
