/*
 * Carries a list of Video entries with a total_count beside it. The two are set independently, and
 * the class is Serializable so the pair can be written as one object.
 */
package com.android.xiu.widget.model.entity;

import java.io.Serializable;
import java.util.List;

public class SameVideo implements Serializable {
    private int total_count;
    private List<Video> video_list;

    public int getTotal_count() {
        return total_count;
    }

    public List<Video> getVideo_list() {
        return video_list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setVideo_list(List<Video> video_list) {
        this.video_list = video_list;
    }
}
