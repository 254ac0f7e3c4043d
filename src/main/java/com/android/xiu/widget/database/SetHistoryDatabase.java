/*
 * Declares a Room database holding Video rows in set_history.db, reached through one lazily built,
 * process-wide instance. getInstance builds it on the first call and returns that same object
 * afterwards.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;

import app.video.dao.VideoListDao;

@Database(entities = {Video.class},version = 1,exportSchema = false)
public abstract class SetHistoryDatabase extends RoomDatabase {
    private static volatile SetHistoryDatabase instance;

    private static SetHistoryDatabase buildDatabase() {
        // fallbackToDestructiveMigration: when the stored version differs and no migration exists,
        // Room drops and recreates the tables, losing the saved rows instead of failing.
        return Room.databaseBuilder(GlobalApp.c(),
                SetHistoryDatabase.class,"set_history.db").fallbackToDestructiveMigration().build();
    }

    // Synchronized, so concurrent first calls cannot build two instances; every call pays for the
    // lock.
    public static synchronized SetHistoryDatabase getInstance() {
        if(instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    public abstract VideoListDao getVideoDao();

}
