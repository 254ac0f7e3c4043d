package com.android.ring.entity;

import java.io.Serializable;

public class BannerItem implements Serializable {
    private int type;
    private String related_id;
    private String name;
    private String image_url;
    private String h5_url;
    private int h5_type;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getRelated_id() { return related_id; }
    public void setRelated_id(String related_id) { this.related_id = related_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage_url() { return image_url; }
    public void setImage_url(String image_url) { this.image_url = image_url; }
    public String getH5_url() { return h5_url; }
    public void setH5_url(String h5_url) { this.h5_url = h5_url; }
    public int getH5_type() { return h5_type; }
    public void setH5_type(int h5_type) { this.h5_type = h5_type; }
}
