/*
 * Process-wide Room database in widget.db over the WidgetInfo and WidgetImage entities at schema
 * version 1, reached through the lazily built getInstance singleton and two abstract DAO getters.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.themewidget.entity.WidgetImage;
import com.android.xiu.widget.app.themewidget.entity.WidgetInfo;

@Database(entities = {WidgetInfo.class, WidgetImage.class}, version = 1, exportSchema = false)
public abstract class WidgetDatabase extends RoomDatabase {
    private static final String DB_NAME = "widget.db";
    private volatile static WidgetDatabase sInstance;

    public WidgetDatabase() {
    }

    private static WidgetDatabase create() {
        // Uses the application context, and allowMainThreadQueries lets DAO calls run on the UI
        // thread without Room rejecting them.
        return Room.databaseBuilder(GlobalApp.getAppContext(),
                WidgetDatabase.class, DB_NAME).allowMainThreadQueries()
                .build();
    }


    // The whole method is synchronized, so racing first calls build only one database; later calls
    // still take the lock.
    public static synchronized WidgetDatabase getInstance() {
        if (sInstance == null) {
            sInstance = create();
        }
        return sInstance;
    }

    public abstract WidgetDao getWidgetDao();

    public abstract WidgetInfoDao getWidgetInfoDao();
}
