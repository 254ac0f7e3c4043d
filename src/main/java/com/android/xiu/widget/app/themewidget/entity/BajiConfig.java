/*
 * Holds two path strings, photoPath and animationPath. It has a two-argument constructor and an
 * empty one.
 */
package com.android.xiu.widget.app.themewidget.entity;

public class BajiConfig {
    private String photoPath;
    private String animationPath;

    public BajiConfig(String photoPath, String animationPath) {
        this.photoPath = photoPath;
        this.animationPath = animationPath;
    }

    public String getAnimationPath() {
        return animationPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setAnimationPath(String animationPath) {
        this.animationPath = animationPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    @Override
    public String toString() {
        return "BajiConfig{" +
                "photoPath='" + photoPath + '\'' +
                ", animationPath='" + animationPath + '\'' +
                '}';
    }

    /**
     * Leaves both paths null, so readers see null until the setters run.
     */
    public BajiConfig() {

    }
}
