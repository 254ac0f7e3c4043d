/*
 * Declares a Room database over the Video entity at version 1, without exporting its schema.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.model.entity.Video;

@Database(entities = {Video.class}, version = 1, exportSchema = false)
public abstract class ContactRingDatabase extends RoomDatabase {
}
