/*
 * Provides one shared Room database in QqSkinAdVideo.db with a rewardVideoInfo table, reached
 * through getInstance and then getQqSkinAdVideoDao. It stores the same entity type as
 * RewardVideoDatabase, but in its own file.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoInfoDaoV2;

/**
 * 这里不用作迁移操作
 */
@Database(entities = RewardVideoInfo.class,
        exportSchema = false,
        version = 1)
public abstract class QqSkinAdVideoDatabase extends RoomDatabase {
    private static volatile QqSkinAdVideoDatabase instance;

    /**
     * 建立数据库，版本变化时从头开始创建数据库
     */
    private static QqSkinAdVideoDatabase buildDatabase() {
        // allowMainThreadQueries lets this DAO run on the main thread, and recreating the schema
        // on a version change discards every stored row.
        return Room.databaseBuilder(GlobalApp.getContext(), QqSkinAdVideoDatabase.class, "QqSkinAdVideo.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized QqSkinAdVideoDatabase getInstance() {
        if (instance == null) instance = buildDatabase();
        return instance;
    }

    public abstract RewardVideoInfoDaoV2 getQqSkinAdVideoDao();
}
