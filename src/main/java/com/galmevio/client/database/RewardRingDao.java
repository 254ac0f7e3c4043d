package com.galmevio.client.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.db.RewardRingRecord;

/**
 * Reward records per ring and reward type.
 */
@Dao
public interface RewardRingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RewardRingRecord record);

    /** Null when the ring was never unlocked with this reward type. */
    @Query("SELECT * FROM reward_ring_record WHERE ringId = :ringId AND rewardType = :rewardType LIMIT 1")
    RewardRingRecord find(String ringId, int rewardType);
}
