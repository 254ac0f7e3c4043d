/*
 * Keeps one process-wide Room database holding reward video records, built on the first
 * getInstance call, and hands out its record DAO.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoAccessDao;

/**
 * 激励视频记录数据库（单例）
 */
@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class WeChatSkinAdVideoDatabase extends RoomDatabase {
    // Null until the first getInstance call; after that the same object is returned every time.
    private static volatile WeChatSkinAdVideoDatabase instance;

    // Tables are dropped and rebuilt when the stored version has no migration path, and queries
    // are allowed on the main thread.
    private static WeChatSkinAdVideoDatabase buildDatabase() {
        return Room
                .databaseBuilder(GlobalApp.getContext(), WeChatSkinAdVideoDatabase.class, "WeChatSkinAdVideo.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    // Synchronized on the class, so concurrent first calls build only one database.
    public static synchronized WeChatSkinAdVideoDatabase getInstance() {
        if (instance == null) {
            instance = buildDatabase();
        }
        return instance;
    }

    public abstract RewardVideoAccessDao getRewardVideoDao();
}
