package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;

import app.video.dao.CollectionVideoDao;

/**
 * The videos the user collected, kept on the device.
 */
@Database(entities = Video.class, version = 1, exportSchema = false)
public abstract class CollectionDatabase extends RoomDatabase {

    public abstract CollectionVideoDao collectionDao();

    private volatile static CollectionDatabase instance;

    public static synchronized CollectionDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(GlobalApp.getContext(), CollectionDatabase.class, "collection.db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
