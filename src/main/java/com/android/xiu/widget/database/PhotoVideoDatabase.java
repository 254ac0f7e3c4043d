/*
 * Provides one shared Room database in photo_video.db holding the video table; callers go through
 * getInstance, then getPhotoVideoDao for queries.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;

import app.video.dao.PhotoVideoDao;

/**
 * 这里不用作迁移操作
 */
@Database(entities = Video.class,
        exportSchema = false,
        version = 1)
public abstract class PhotoVideoDatabase extends RoomDatabase {
    private static volatile PhotoVideoDatabase instance;

    /**
     * 建立数据库，版本变化时从头开始创建数据库
     */
    private static PhotoVideoDatabase buildDatabase() {
        // Recreating on a version change discards every stored row, and because
        // allowMainThreadQueries is not set, Room rejects DAO calls made on the main thread.
        return Room.databaseBuilder(GlobalApp.getContext(), PhotoVideoDatabase.class, "photo_video.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    public static synchronized PhotoVideoDatabase getInstance() {
        if (instance == null) instance = buildDatabase();
        return instance;
    }

    public abstract PhotoVideoDao getPhotoVideoDao();
}
