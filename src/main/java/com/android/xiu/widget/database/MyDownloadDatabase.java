package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;

import app.video.dao.MyDownloadVideoDao;

@Database(entities = {Video.class}, version = 1, exportSchema = false)
public abstract class MyDownloadDatabase extends RoomDatabase {
    private static volatile MyDownloadDatabase instance;

    private static MyDownloadDatabase createDatabase() {
        // A version bump without a migration empties my_download.db. Main-thread queries are
        // allowed, so DAO calls do not throw on the UI thread.
        return Room.databaseBuilder(GlobalApp.c(), MyDownloadDatabase.class,
                "my_download.db").fallbackToDestructiveMigration().allowMainThreadQueries().build();
    }

    // Because the method is synchronized, the first callers share one instance.
    public static synchronized MyDownloadDatabase getInstance() {
        if (instance == null) {
            instance = createDatabase();
        }
        return instance;
    }

    public abstract MyDownloadVideoDao getVideoDao();
}
