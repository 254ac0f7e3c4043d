package com.android.xiu.widget.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row marking a resource as unlocked by a reward video, with the time (ms) of unlocking.
 */
@Entity(tableName = "rewardVideoInfo")
public class RewardVideoInfo {
    @PrimaryKey
    @NonNull
    private String id;
    private long time;

    public RewardVideoInfo(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() { return id; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }
}
