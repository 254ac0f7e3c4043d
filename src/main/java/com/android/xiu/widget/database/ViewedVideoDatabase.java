/*
 * Declares the viewed-video Room database holding ViewedVideo rows and hands out one process-wide
 * instance stored in viewed_video.db.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.ViewedVideo;

import app.video.dao.ViewedVideoDao;

@Database(entities = {ViewedVideo.class}, version = 1, exportSchema = false)
public abstract class ViewedVideoDatabase extends RoomDatabase {
    private static volatile ViewedVideoDatabase INSTANCE;

    public abstract ViewedVideoDao getViewedVideoDao();

    // With destructive fallback, a version change that has no migration drops and recreates the
    // table and loses its rows; main-thread queries are not allowed here.
    private static ViewedVideoDatabase buildDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(),
                        ViewedVideoDatabase.class, "viewed_video.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    // Synchronized, so concurrent first calls build the database only once.
    public synchronized static ViewedVideoDatabase getInstance() {
        if (INSTANCE == null) {
            INSTANCE = buildDatabase();
        }
        return INSTANCE;
    }
}
