package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.CategoryVideo;

import app.video.dao.CategoryVideoDao;

/**
 * The recommended videos cached per category.
 */
@Database(entities = CategoryVideo.class, version = 1, exportSchema = false)
public abstract class CategoryVideoDatabase extends RoomDatabase {

    public abstract CategoryVideoDao categoryVideoDao();

    private volatile static CategoryVideoDatabase instance;

    public static synchronized CategoryVideoDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(GlobalApp.getContext(), CategoryVideoDatabase.class, "category_video.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
