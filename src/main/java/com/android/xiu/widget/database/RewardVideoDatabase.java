/*
 * Provides one shared Room database in rewardVideo.db with a rewardVideoInfo table, reached
 * through getInstance and then getRewardVideoDao. It holds the same entity as
 * QqSkinAdVideoDatabase but in a separate file, so rows written through one database are not seen
 * by the other.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoInfoDao2;

/**
 * 这里不用作迁移操作
 */
@Database(entities = RewardVideoInfo.class,
        exportSchema = false,
        version = 1)
public abstract class RewardVideoDatabase extends RoomDatabase {
    private static volatile RewardVideoDatabase instance;

    /**
     * 建立数据库，版本变化时从头开始创建数据库
     */
    private static RewardVideoDatabase buildDatabase() {
        // getInstance builds this only once, under the class lock; queries on the main thread are
        // allowed, and a version change wipes the table.
        return Room.databaseBuilder(GlobalApp.getContext(), RewardVideoDatabase.class, "rewardVideo.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized RewardVideoDatabase getInstance() {
        if (instance == null) instance = buildDatabase();
        return instance;
    }

    public abstract RewardVideoInfoDao2 getRewardVideoDao();
}
