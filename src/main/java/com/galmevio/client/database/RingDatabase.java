package com.galmevio.client.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;

import app.db.RewardRingRecord;

/**
 * The rings unlocked by a reward ad.
 */
@Database(entities = {RewardRingRecord.class}, version = 1, exportSchema = false)
public abstract class RingDatabase extends RoomDatabase {

    public abstract RewardRingDao getRewardRingDao();

    private static volatile RingDatabase instance;

    public static synchronized RingDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(GlobalApp.getAppContext(), RingDatabase.class, "ring.db")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
