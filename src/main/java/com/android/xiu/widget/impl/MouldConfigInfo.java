/*
 * A serializable bean holding one template's animation settings. These are frame count and size,
 * frame name prefix and extension, effect type code, blur and transit values, audio, timing
 * numbers and version numbers. Every field has only a plain getter and setter with no checks, so
 * unset ints read 0, rate reads 0.0 and strings read null. Being Serializable, an instance can
 * travel as an Intent or Bundle extra.
 */
package com.android.xiu.widget.impl;

import java.io.Serializable;

public class MouldConfigInfo implements Serializable {

    private String audio;
    // 动画结束模糊
    private String blur_end;
    // 动画起始模糊
    private String blur_start;
    private String change;
    // 动画帧总数
    private int count;
    private int duration;
    // 特效类型
    private int effect_type;
    // 特效文件
    private String efft_file;
    private int image_count;
    // 动画帧格式
    private String image_ext;
    // 动画帧高
    private int img_h;
    // 动画帧宽
    private int img_w;
    private int newVersion;
    private int offset;
    // 对应图片前缀
    private String prefix;
    /**
     * The only fractional setting; every other number here is an int or a string.
     */
    private double rate;
    private String transit_end;
    private String transit_image;
    private String transit_start;
    private int version;

    public String getAudio() {
        return audio;
    }

    public String getBlur_end() {
        return blur_end;
    }

    public String getBlur_start() {
        return blur_start;
    }

    public String getChange() {
        return change;
    }

    /**
     * Not checked against image_count; the two are separate fields that nothing here keeps equal.
     */
    public int getCount() {
        return count;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Raw code. EnumEffectType.fromInt turns it into a type and treats anything other than 1, 2 or
     * 3 as BlurInput.
     */
    public int getEffect_type() {
        return effect_type;
    }

    public String getEfft_file() {
        return efft_file;
    }

    public int getImage_count() {
        return image_count;
    }

    public String getImage_ext() {
        return image_ext;
    }

    /**
     * Width and height are independent ints, with no check for zero or negative values.
     */
    public int getImg_h() {
        return img_h;
    }

    public int getImg_w() {
        return img_w;
    }

    /**
     * newVersion and version are separate fields; nothing here keeps them in step.
     */
    public int getNewVersion() {
        return newVersion;
    }

    public int getOffset() {
        return offset;
    }

    public String getPrefix() {
        return prefix;
    }

    public double getRate() {
        return rate;
    }

    public String getTransit_end() {
        return transit_end;
    }

    public String getTransit_image() {
        return transit_image;
    }

    public String getTransit_start() {
        return transit_start;
    }

    public int getVersion() {
        return version;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setBlur_end(String blur_end) {
        this.blur_end = blur_end;
    }

    public void setBlur_start(String blur_start) {
        this.blur_start = blur_start;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Any int is accepted; an out-of-range code only matters when it is converted through
     * EnumEffectType.fromInt.
     */
    public void setEffect_type(int effect_type) {
        this.effect_type = effect_type;
    }

    public void setEfft_file(String efft_file) {
        this.efft_file = efft_file;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public void setImage_ext(String image_ext) {
        this.image_ext = image_ext;
    }

    public void setImg_h(int img_h) {
        this.img_h = img_h;
    }

    public void setImg_w(int img_w) {
        this.img_w = img_w;
    }

    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setTransit_end(String transit_end) {
        this.transit_end = transit_end;
    }

    public void setTransit_image(String transit_image) {
        this.transit_image = transit_image;
    }

    public void setTransit_start(String transit_start) {
        this.transit_start = transit_start;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
