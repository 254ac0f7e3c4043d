package app.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * Marks that a ring was already unlocked for one reward type, so the reward ad is not asked for
 * again. One row per ring and reward type.
 */
@Entity(tableName = "reward_ring_record", primaryKeys = {"ringId", "rewardType"})
public class RewardRingRecord {

    @NonNull
    private String ringId;
    private int rewardType;

    public RewardRingRecord(@NonNull String ringId, int rewardType) {
        this.ringId = ringId;
        this.rewardType = rewardType;
    }

    @NonNull
    public String getRingId() {
        return ringId;
    }

    public int getRewardType() {
        return rewardType;
    }
}
