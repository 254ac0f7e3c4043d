package com.android.xiu.widget.app.themewidget.entity;

import java.util.List;

/**
 * Sliding album widget config (JSON): the photos it shows in turn.
 */
public class SlidePhotosConfig {
    private List<String> photosPath;

    public SlidePhotosConfig(List<String> photosPath) {
        this.photosPath = photosPath;
    }

    public List<String> getPhotosPath() { return photosPath; }
}
