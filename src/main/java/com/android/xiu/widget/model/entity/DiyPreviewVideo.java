/*
 * Holds one preview video URL.
 */
package com.android.xiu.widget.model.entity;

public class DiyPreviewVideo {

    private String previewVideoUrl;

    public String getPreviewVideoUrl() {
        return previewVideoUrl;
    }

    public void setPreviewVideoUrl(String previewVideoUrl) {
        this.previewVideoUrl = previewVideoUrl;
    }

    /**
     * The printed label is VrbtPreviewVideo, not this class's name, so log searches should use
     * that text.
     */
    @Override
    public String toString() {
        return "VrbtPreviewVideo{" +
                "previewVideoUrl='" + previewVideoUrl + '\'' +
                '}';
    }
}
