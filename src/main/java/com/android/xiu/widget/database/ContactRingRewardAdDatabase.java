/*
 * Declares a Room database holding only the `rewardVideoInfo` entity at schema version 1, with no
 * DAO accessor.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

@Database(entities = {
         RewardVideoInfo.class
}, exportSchema = false, version = 1)
public abstract class ContactRingRewardAdDatabase extends RoomDatabase {
}
