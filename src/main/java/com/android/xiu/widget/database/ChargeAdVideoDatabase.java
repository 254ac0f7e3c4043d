package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoLookupDao;

/**
 * The charging videos unlocked by a reward video.
 */
@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class ChargeAdVideoDatabase extends RoomDatabase {

    public abstract RewardVideoLookupDao chargeAdVideoDao();

    private static volatile ChargeAdVideoDatabase instance;

    public static synchronized ChargeAdVideoDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(GlobalApp.getAppContext(), ChargeAdVideoDatabase.class, "chargeAdVideo.db")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
