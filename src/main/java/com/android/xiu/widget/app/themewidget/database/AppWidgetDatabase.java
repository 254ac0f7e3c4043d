/*
 * Declares the Room database holding the three widget tables and hands out one shared instance of
 * it. It also carries the SQL migrations that bring an older database file up to schema version 3.
 * getInstance builds the database lazily on its first call through create, which registers all
 * three migrations and allows queries on the main thread. Other code reaches the tables through
 * the three DAO getters once it holds the instance.
 */
package com.android.xiu.widget.app.themewidget.database;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetConfigInfo;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo;

/**
 * Version 3 is the highest migration target, so a file at version 1 or 2 is upgraded when opened.
 * exportSchema = false means no schema file is written at build time.
 */
@Database(entities = {AppWidgetInfo.class,AppWidgetIdInfo.class, AppWidgetConfigInfo.class},
        version = 3,
        exportSchema = false)
public abstract class AppWidgetDatabase extends RoomDatabase {
    public abstract AppWidgetInfoDao getWidgetInfoDao();
    public abstract AppWidgetDao getWidgetDao();
    public abstract AppWidgetConfigInfoDao getWidgetConfigInfoDao();

    private static final String DB_NAME = "appwidget.db";
    // volatile together with the synchronized getInstance means that every thread sees the same
    // fully built instance.
    private static volatile AppWidgetDatabase sInstance;

    private static AppWidgetDatabase create() {
        // The file is opened with the context returned by GlobalApp.getContext() and is stored
        // under DB_NAME.
        return Room.databaseBuilder(GlobalApp.getContext(), AppWidgetDatabase.class, DB_NAME)
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_1_3)
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized AppWidgetDatabase getInstance() {
        if (sInstance == null) {
            sInstance = create();
        }
        return sInstance;
    }

    // SQLite cannot change a table's primary key in place, so appwidget_info is rebuilt in four
    // steps: create the new table, copy the rows, drop the old table, then rename. myId is left
    // out of the copy, so AUTOINCREMENT gives each copied row a fresh value.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `appwidget_configinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bindId` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `configInfo` TEXT, `extraInfo1` TEXT, `extraInfo2` TEXT, `extraInfo3` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `appwidget_info_new` (`myId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `name` TEXT, `previewUrl` TEXT, `resUrl` TEXT, `showType` INTEGER NOT NULL, `previewUrlGif` TEXT)");
            database.execSQL("INSERT INTO `appwidget_info_new` (id, widgetId, type, name, previewUrl, resUrl, showType, previewUrlGif) SELECT id, widgetId, type, name, previewUrl, resUrl, showType, previewUrlGif FROM `appwidget_info`");
            database.execSQL("DROP TABLE `appwidget_info`");
            database.execSQL("ALTER TABLE `appwidget_info_new` RENAME TO `appwidget_info`");
        }
    };

    // Every added column is nullable TEXT except myId, which is NOT NULL and so needs DEFAULT 0
    // before SQLite can add it to rows that already exist.
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE appwidget_info ADD COLUMN configInfo TEXT");
            database.execSQL("ALTER TABLE appwidget_info ADD COLUMN extraInfo1 TEXT");
            database.execSQL("ALTER TABLE appwidget_info ADD COLUMN extraInfo2 TEXT");
            database.execSQL("ALTER TABLE `appwidgetid_info` ADD COLUMN `configInfo` TEXT");
            database.execSQL("ALTER TABLE `appwidgetid_info` ADD COLUMN `extraInfo1` TEXT");
            database.execSQL("ALTER TABLE `appwidgetid_info` ADD COLUMN `extraInfo2` TEXT");
            database.execSQL("ALTER TABLE `appwidgetid_info` ADD COLUMN `myId` INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Lets a version-1 file go straight to version 3. It rebuilds appwidget_info with configInfo,
    // extraInfo1 and extraInfo2 already in place, so only appwidgetid_info needs ALTER statements.
    // Room prefers this direct step over chaining MIGRATION_1_2 and MIGRATION_2_3.
    static final Migration MIGRATION_1_3 = new Migration(1,3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `appwidget_configinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bindId` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `configInfo` TEXT, `extraInfo1` TEXT, `extraInfo2` TEXT, `extraInfo3` TEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS appwidget_info_new (myId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id INTEGER NOT NULL, widgetId INTEGER NOT NULL, type INTEGER NOT NULL, name TEXT, previewUrl TEXT, resUrl TEXT, showType INTEGER NOT NULL, previewUrlGif TEXT, configInfo TEXT, extraInfo1 TEXT, extraInfo2 TEXT)");
            database.execSQL("INSERT INTO appwidget_info_new (id, widgetId, type, name, previewUrl, resUrl, showType, previewUrlGif) SELECT id, widgetId, type, name, previewUrl, resUrl, showType, previewUrlGif FROM appwidget_info");
            database.execSQL("DROP TABLE appwidget_info");
            database.execSQL("ALTER TABLE appwidget_info_new RENAME TO appwidget_info");

            database.execSQL("ALTER TABLE `appwidgetid_info` ADD COLUMN `configInfo` TEXT");
            database.execSQL("ALTER TABLE `appwidgetid_info` ADD COLUMN `extraInfo1` TEXT");
            database.execSQL("ALTER TABLE `appwidgetid_info` ADD COLUMN `extraInfo2` TEXT");
            // Existing appwidgetid_info rows receive myId 0 from the default.
            database.execSQL("ALTER TABLE `appwidgetid_info` ADD COLUMN `myId` INTEGER NOT NULL DEFAULT 0");
        }
    };
}
