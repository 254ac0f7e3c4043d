/*
 * Defines the single app-wide Room database in my_widget.db, built from the MyWidgetInfo and
 * MyWidgetImage entities at schema version 1, and exposes its two DAOs.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetImage;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetInfo;

@Database(entities = {MyWidgetInfo.class, MyWidgetImage.class}, version = 1, exportSchema = false)
public abstract class MyWidgetDatabase extends RoomDatabase {

    private static final String DB_NAME = "my_widget.db";

    private static volatile MyWidgetDatabase sInstance;

    // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
    private static MyWidgetDatabase create() {
        return Room.databaseBuilder(GlobalApp.getContext(), MyWidgetDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .build();
    }


    // synchronized lets only one thread at a time check and create, so concurrent first calls
    // still build one instance; later calls return the cached one.
    public static synchronized MyWidgetDatabase getInstance() {
        if (sInstance == null) {
            sInstance = create();
        }
        return sInstance;
    }


    public abstract MyWidgetInfoDao getMyWidgetInfoDao();

    public abstract MyWidgetDao getMyWidgetDao();

}
