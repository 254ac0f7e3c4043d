// Stand-in for com.android.thememanager.model.VideoInfo, a host theme app's type: the video handed
// (serialized) to that app's older video wallpaper screen.
package com.android.thememanager.model;

import java.io.Serializable;

public class VideoInfo implements Serializable {

    public String path;
    public String previewPath;
}
