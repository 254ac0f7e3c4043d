/*
 * Keeps one lazily built Room database for RewardVideoInfo rows in the WeChatAdVideo.db file;
 * getInstance builds it on the first call under the class lock and returns the same object
 * afterwards.
 */
package com.android.xiu.widget.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.RewardVideoInfo;

import app.video.dao.RewardVideoInfoDaoV3;

@Database(entities = {RewardVideoInfo.class}, version = 1, exportSchema = false)
public abstract class WeChatAdVideoDatabase extends RoomDatabase {

    // 单例避免多线程同时连接
    private static volatile WeChatAdVideoDatabase instance;

    // 生成数据库
    private static WeChatAdVideoDatabase buildDatabase() {
        // A schema version change without a migration wipes and recreates the tables, and queries
        // may run on the main thread.
        WeChatAdVideoDatabase wallPaperAdDatabase = Room.databaseBuilder(GlobalApp.getAppContext(), //application context
                WeChatAdVideoDatabase.class, "WeChatAdVideo.db").fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
        return wallPaperAdDatabase;
    }

    // 获取单例
    public static synchronized WeChatAdVideoDatabase getInstance() {
        if (instance == null) instance = buildDatabase();
        return instance;
    }

    public abstract RewardVideoInfoDaoV3 getRewardVideoDao();
}
