/*
 * Room database for the CategoryCount table, reached through one lazily built shared instance that
 * opens category_count.db with the application context and exposes a CategoryCountDao.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.CategoryCount;

import app.video.dao.CategoryCountDao;

@Database(entities = CategoryCount.class, version = 1, exportSchema = false)
public abstract class CategoryCountDatabase extends RoomDatabase {

    abstract public CategoryCountDao getCategoryCountDao();

    /**
     * Uses the application context, so the database does not hold onto any shorter-lived context.
     */
    private static CategoryCountDatabase createDatabase() {
        // Without a migration path, a version change drops and recreates the table, so stored
        // counts are discarded instead of the open failing.
        return Room.databaseBuilder(
                GlobalApp.getContext(),
                CategoryCountDatabase.class,
                "category_count.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Null until getInstance runs for the first time, then reused for all later calls.
     */
    private volatile static CategoryCountDatabase instance;

    /**
     * The class-level lock makes checking and creating one step, so concurrent first calls share a
     * single database object.
     */
    public static synchronized CategoryCountDatabase getInstance() {
        if (instance == null) {
            instance = createDatabase();
        }
        return instance;
    }

}
