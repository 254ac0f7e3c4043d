package com.android.xiu.widget.app.themewidget.entity;

/**
 * Vinyl photo widget config (JSON): the photo on the record.
 */
public class RotatePhotoConfig {
    private String photoPath;

    public RotatePhotoConfig(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() { return photoPath; }
}
