/*
 * Declares a second Room database for the same Video entity. It lives in its own file,
 * set_panorama_history.db, so its rows stay separate from set_history.db, and getInstance builds
 * it once and returns the same object afterwards.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;

import app.video.dao.PanoramaHistoryDao;

@Database(entities = {Video.class},version = 1,exportSchema = false)
public abstract class SetPanoramaHistoryDatabase extends RoomDatabase {
    private static volatile SetPanoramaHistoryDatabase instance;

    private static SetPanoramaHistoryDatabase buildDatabase() {
        // Same destructive fallback as the history database: a version change without a migration
        // discards the stored rows instead of failing.
        return Room.databaseBuilder(GlobalApp.c(),
                SetPanoramaHistoryDatabase.class,"set_panorama_history.db").fallbackToDestructiveMigration().build();
    }

    // Locking on the class lets only one caller run buildDatabase; later calls return the cached
    // instance.
    public static synchronized SetPanoramaHistoryDatabase getInstance() {
        if(instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    public abstract PanoramaHistoryDao getPanoramaHistoryDao();
}
