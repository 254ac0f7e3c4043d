/*
 * Serializable holder for one video entry: its data fields are filled through setters and read
 * back through getters, alongside a public index and a playing flag that callers keep up to date.
 * getHttpUrl normalizes the stored tone URL in place, so calling it changes what getTone_url
 * returns afterwards. isSameTag compares the stored tag_id with a given tag.
 */
package com.galmevio.client.domain.entity;

import java.io.Serializable;

import app.util.StringUtils;

public class VideoItem implements Serializable {

    private String image_url;
    private String mobile_str;
    private Integer operator_type;
    private String resource_id;
    private String tone_url;
    private String vrbt_id;
    private String tag_id;
    private String name;

    public String getHttpUrl() {
        if (StringUtils.isNotBlank(tone_url) && tone_url.startsWith("https://")) {
            tone_url = tone_url.replace("https://", "http://");
        }
        return tone_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIndex() {
        return index;
    }

    public String getMobile_str() {
        return mobile_str;
    }

    public String getName() {
        return name;
    }

    public Integer getOperator_type() {
        return operator_type;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public String getTone_url() {
        return tone_url;
    }

    public String getVrbt_id() {
        return vrbt_id;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Returns true only when both the argument and tag_id pass the isBlank checks and are equal,
     * so two blank tags never match.
     */
    public boolean isSameTag(String tag) {
        if (StringUtils.isBlank(tag)) return false;
        if (StringUtils.isBlank(tag_id)) return false;
        return tag_id.equals(tag);
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMobile_str(String mobile_str) {
        this.mobile_str = mobile_str;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperator_type(Integer operator_type) {
        this.operator_type = operator_type;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setTone_url(String tone_url) {
        this.tone_url = tone_url;
    }

    public void setVrbt_id(String vrbt_id) {
        this.vrbt_id = vrbt_id;
    }

    /**
     * Public and starting at 0, so it can be changed directly as well as through setIndex.
     */
    public int index = 0;
    /**
     * Not transient, so it is serialized with the data fields and defaults to false.
     */
    private boolean playing;
}
