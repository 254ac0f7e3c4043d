/*
 * Room database for the Video table, reached through one lazily created shared instance that opens
 * caller_show.db with the application context and hands out a CallerShowVideoDao.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;

import app.video.dao.CallerShowVideoDao;

@Database(entities = Video.class, version = 1, exportSchema = false)
public abstract class CallerShowDatabase extends RoomDatabase {

    abstract public CallerShowVideoDao getVideoDao();

    private static CallerShowDatabase createDatabase() {
        // When the version changes and no migration path exists, the tables are dropped and
        // recreated, so stored videos are lost rather than the open failing.
        return Room.databaseBuilder(
                GlobalApp.getContext(),
                CallerShowDatabase.class,
                "caller_show.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    private volatile static CallerShowDatabase instance;

    /**
     * The class lock makes the null check and the creation one step, so concurrent first callers
     * get the same instance.
     */
    public static synchronized CallerShowDatabase getInstance() {
        if (instance == null) {
            instance = createDatabase();
        }
        return instance;
    }
}
