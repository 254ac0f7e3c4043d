/*
 * Declares a version-1 Room database holding the RewardVideoInfo table, with no exported schema.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.model.entity.RewardVideoInfo;

@Database(entities = RewardVideoInfo.class, version = 1, exportSchema = false)
public abstract class AlarmRewardAdDatabase extends RoomDatabase {

}
