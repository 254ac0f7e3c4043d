/*
 * Keeps one lazily built Room database over the `video` entity in the wallpaper_all.db file,
 * reached through getInstance, with its DAO supplied by WallPaperDatabase_Impl.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;

import app.video.dao.WallPaperVideoDao;

@Database(entities = {Video.class}, version = 1, exportSchema = false)
public abstract class WallPaperDatabase extends RoomDatabase {

    // 单例避免多线程同时连接
    private static volatile WallPaperDatabase instance;

    // 生成数据库
    private static WallPaperDatabase buildDatabase() {
        // When no migration path exists, the tables are dropped and rebuilt and stored rows are
        // lost; main-thread queries are allowed.
        WallPaperDatabase wallPaperDatabase = Room.databaseBuilder(GlobalApp.getAppContext(), //application context
                WallPaperDatabase.class, "wallpaper_all.db").fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
        return wallPaperDatabase;
    }

    // 获取单例
    public static synchronized WallPaperDatabase getInstance() {
        // Synchronized, so concurrent first calls still build only one database.
        if (instance == null) instance = buildDatabase();
        return instance;
    }

    public abstract WallPaperVideoDao getVideoDao();
}
