/*
 * Room entity for the category_video table that caches a list of Video objects per category, along
 * with a name, weight and creation time. category_id is the primary key, so each category has at
 * most one row.
 */
package com.android.xiu.widget.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

import app.recommend.VideoListConverter;

@Entity(tableName = "category_video")
@TypeConverters({VideoListConverter.class})
public class CategoryVideo {
    //视频缓存表
    @PrimaryKey
    private int category_id;
    //标识
    private String category_name;
    //创建时间
    private long create_time;
    //权重
    private int weight;
    //视频数据
    private List<Video> video_list;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<Video> getVideo_list() {
        return video_list;
    }

    public int getWeight() {
        return weight;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setVideo_list(List<Video> video_list) {
        this.video_list = video_list;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
