// Stand-in for com.tencent.rtmp.TXVodPlayConfig: the settings of one video player.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    private String cacheFolderPath;
    private int maxCacheItems;
    private float maxBufferSize;
    private float maxPreloadSize;
    private int progressInterval;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int items) {
        maxCacheItems = items;
    }

    public void setMaxBufferSize(float sizeMb) {
        maxBufferSize = sizeMb;
    }

    public void setMaxPreloadSize(float sizeMb) {
        maxPreloadSize = sizeMb;
    }

    public void setProgressInterval(int intervalMs) {
        progressInterval = intervalMs;
    }
}
