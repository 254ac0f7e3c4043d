// Stand-in for com.android.thememanager.router.detail.entity.VideoInfo, a host theme app's type: the
// video handed (serialized) to that app's video wallpaper screen.
package com.android.thememanager.router.detail.entity;

import java.io.Serializable;

public class VideoInfo implements Serializable {

    public String path;
    public String previewPath;
}
