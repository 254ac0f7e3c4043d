/*
 * Holds a total count and one page of Video items, with no check that the list size matches
 * total_count; the list stays null until set.
 */
package com.android.xiu.widget.model.entity;

import java.util.List;

public class CreatorProduction {

    /**
     * total_count : 23
     * video_list : []
     */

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
