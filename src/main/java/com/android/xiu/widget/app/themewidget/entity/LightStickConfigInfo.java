package com.android.xiu.widget.app.themewidget.entity;

/**
 * Light stick widget config (JSON): the path prefix of its rotation frame images.
 */
public class LightStickConfigInfo {
    private String animationPath;

    public LightStickConfigInfo(String animationPath) {
        this.animationPath = animationPath;
    }

    public String getAnimationPath() { return animationPath; }
}
