/*
 * Declares a Room database for `rewardVideoInfo` rows kept in the file download_ad.db, separate
 * from contacts_ad.db. It is built lazily as one shared instance that permits main-thread queries.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoLookupDao;

/**
 * Description: 赚下载奖励广告存库
 */
@Database(entities = {
        RewardVideoInfo.class
}, exportSchema = false, version = 1)

public abstract class DownloadRewardAdDatabase extends RoomDatabase {
    private static volatile DownloadRewardAdDatabase instance;

    private static DownloadRewardAdDatabase buildDatabase() {
        return Room.databaseBuilder(GlobalApp.getContext(),
                        DownloadRewardAdDatabase.class, "download_ad.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    // The method is synchronized, so concurrent first calls build a single instance; later calls
    // still take the class lock.
    public static synchronized DownloadRewardAdDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    // Implemented by the subclass that Room's builder returns; it gives access to lookups on this
    // file's table.
    public abstract RewardVideoLookupDao getDownloadRewardAdDao();
}
