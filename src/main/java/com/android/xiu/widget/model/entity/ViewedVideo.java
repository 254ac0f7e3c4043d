/*
 * Room entity for table "viewed_video". Each row records that one video was viewed on this device,
 * with a creation time and a record date. The device identifiers are not passed in by callers. The
 * constructor reads them from the DeviceInfo singleton at the moment it runs.
 */
package com.android.xiu.widget.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import app.util2.DeviceInfo;

/** 已浏览过的视频实体类 */

@Entity(tableName = "viewed_video")
public class ViewedVideo implements Serializable {
    /**
     * The video id alone is the key, so the table holds at most one row per video. What happens
     * when a second row has the same id depends on the DAO's conflict strategy.
     */
    @PrimaryKey
    private int video_id;
    private String udid;
    private String device_id;
    private long create_time;
    private String record_date;

    /**
     * Only the id, time and date come from the caller. Both device fields are filled from
     * DeviceInfo here, so DeviceInfo.getInstance() must be usable at construction time.
     */
    public ViewedVideo(int video_id, long create_time, String record_date) {
        this.video_id = video_id;
        // udid receives getDeviceId() and device_id receives getUuid(). Any code that reads these
        // columns depends on this exact pairing.
        this.udid = DeviceInfo.getInstance().getDeviceId();
        this.device_id = DeviceInfo.getInstance().getUuid();
        this.create_time = create_time;
        this.record_date = record_date;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getRecord_date() {
        return record_date;
    }

    public String getUdid() {
        return udid;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
