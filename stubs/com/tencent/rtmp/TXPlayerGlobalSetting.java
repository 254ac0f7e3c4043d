// Stand-in for com.tencent.rtmp.TXPlayerGlobalSetting: the video player's global cache settings.
package com.tencent.rtmp;

public final class TXPlayerGlobalSetting {

    private static String cacheFolderPath;
    private static int maxCacheSize;

    private TXPlayerGlobalSetting() {
    }

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public static void setMaxCacheSize(int sizeMb) {
        maxCacheSize = sizeMb;
    }
}
