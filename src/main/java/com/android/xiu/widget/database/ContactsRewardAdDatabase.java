/*
 * Declares a Room database for `rewardVideoInfo` rows stored in contacts_ad.db and hands out one
 * shared instance. getInstance builds it lazily under the class lock, and Room's builder returns
 * the matching _Impl subclass.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoInfoDaoV4;

@Database(entities = {
        RewardVideoInfo.class
}, exportSchema = false, version = 1)

public abstract class ContactsRewardAdDatabase extends RoomDatabase {
    private static volatile ContactsRewardAdDatabase instance;

    // When the stored version differs and no migration exists, destructive fallback drops and
    // recreates the tables, losing the saved rows. Queries are also allowed on the main thread.
    private static ContactsRewardAdDatabase buildDatabase(){
        return Room.databaseBuilder(GlobalApp.getContext(),
                        ContactsRewardAdDatabase.class, "contacts_ad.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }
    public static synchronized ContactsRewardAdDatabase getInstance(){
        if(instance == null){
            instance = buildDatabase();
        }
        return instance;
    }

    public  abstract RewardVideoInfoDaoV4 getRewardAdDao();
}
