/*
 * Declares the wallpaper Room database holding RewardVideoInfo rows, opened once per process from
 * wallpaper.db.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoInfoDao;

@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class WallPaperAdDatabase extends RoomDatabase {
    private static volatile WallPaperAdDatabase INSTANCE;

    public abstract RewardVideoInfoDao getWallPaperAdDao();

    private static WallPaperAdDatabase buildDatabase(){
        // Unlike the viewed-video database, this one lets queries run on the main thread; a
        // version change without a migration wipes and recreates the data.
        return Room.databaseBuilder(GlobalApp.getContext(),
                        WallPaperAdDatabase.class, "wallpaper.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    // Synchronized lazy creation keeps a single instance even when several threads make the first
    // call at once.
    public synchronized static WallPaperAdDatabase getInstance(){
        if(INSTANCE == null){
            INSTANCE = buildDatabase();
        }
        return INSTANCE;
    }
}
