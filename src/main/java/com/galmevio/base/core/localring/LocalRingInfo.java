package com.galmevio.base.core.localring;

import java.io.Serializable;

/**
 * A ring file on the device about to be set as ringtone, alarm or notification sound. The
 * ring name and path are the same values as name and path.
 */
public class LocalRingInfo implements Serializable {
    private String name;
    private String path;
    private int duration;
    private String videoPath;

    public LocalRingInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public LocalRingInfo(String name, String path, int duration) {
        this(name, path);
        this.duration = duration;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getDuration() { return duration; }
    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }

    public String getRingName() { return name; }
    public void setRingName(String ringName) { this.name = ringName; }
    public String getRingPath() { return path; }
}
