package com.android.ring.entity;

import java.io.Serializable;

public class RingSubCategory implements Serializable {
    private String name;
    private String simg_url;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSimg_url() { return simg_url; }
    public void setSimg_url(String simg_url) { this.simg_url = simg_url; }
}
