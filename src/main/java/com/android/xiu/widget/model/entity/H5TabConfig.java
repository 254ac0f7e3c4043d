/*
 * Holds settings for a web-page tab: whether it shows, the page URL, its icon URL, its name and a
 * verified flag. The no-argument constructor leaves show_h5_tab true and the rest null or false,
 * while the five-argument constructor sets every field.
 */
package com.android.xiu.widget.model.entity;

/**
 * Description:h5 tab  配置
 */
public class H5TabConfig {

    /**
     * 是否显示h5 tab
     */
    private boolean show_h5_tab = true;

    /**
     * h5加载页
     */
    private String tab_h5_url;

    /**
     * tab logo
     */
    private String tab_img_url;

    /**
     * tab name
     */
    private String tab_name;

    /**
     * False by default, including after the no-argument constructor.
     */
    private boolean verified;

    /**
     * Keeps the field defaults, so the tab shows unless told otherwise.
     */
    public H5TabConfig() {
    }

    public String getTab_h5_url() {
        return tab_h5_url;
    }

    public String getTab_img_url() {
        return tab_img_url;
    }

    public String getTab_name() {
        return tab_name;
    }

    public boolean isShow_h5_tab() {
        return show_h5_tab;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setShow_h5_tab(boolean show_h5_tab) {
        this.show_h5_tab = show_h5_tab;
    }

    public void setTab_h5_url(String tab_h5_url) {
        this.tab_h5_url = tab_h5_url;
    }

    public void setTab_img_url(String tab_img_url) {
        this.tab_img_url = tab_img_url;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Argument order follows the field order; swapping tab_h5_url and tab_img_url still compiles,
     * since both are String.
     */
    public H5TabConfig(boolean show_h5_tab, String tab_h5_url, String tab_img_url, String tab_name, boolean verified) {
        this.show_h5_tab = show_h5_tab;
        this.tab_h5_url = tab_h5_url;
        this.tab_img_url = tab_img_url;
        this.tab_name = tab_name;
        this.verified = verified;
    }

}
