/*
 * Declares the Room database that stores RewardVideoInfo rows at schema version 1 and keeps one
 * shared instance of it; callers reach the table through getLockScreenAdVideoDao.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoQueryDao;

@Database(entities = {RewardVideoInfo.class},  version = 1, exportSchema = false)
public abstract class LockScreenAdVideoDatabase extends RoomDatabase {

    private static volatile LockScreenAdVideoDatabase instance = null;

    private static LockScreenAdVideoDatabase createDatabase(){
        // A version change that has no migration wipes and rebuilds the tables instead of failing,
        // and queries may run on the main thread.
        return Room.databaseBuilder(GlobalApp.c(), LockScreenAdVideoDatabase.class,
                "lockScreenAdVideo.db").fallbackToDestructiveMigration().allowMainThreadQueries().build();
    }

    // The whole method is synchronized, so concurrent first calls build the database only once.
    public static synchronized LockScreenAdVideoDatabase getInstance(){
        if(instance == null){
            instance = createDatabase();
        }
        return instance;
    }

    public abstract RewardVideoQueryDao getLockScreenAdVideoDao();
}
