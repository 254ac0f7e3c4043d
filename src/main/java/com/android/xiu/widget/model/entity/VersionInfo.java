/*
 * Carries the app's version-check result: flags for whether a new version exists, whether checking
 * is on and whether an update is suggested, plus the version number, description text, download
 * link, prompt type and a version string. The object only stores what it is given; it makes no
 * decision from these values.
 */
package com.android.xiu.widget.model.entity;

/** 应用app版本信息 */
public class VersionInfo {
    /** 是否有新版本 */
    private boolean has_new;
    /** 是否开启版本检查 */
    private boolean enable_check;
    /** 版本号 */
    private int version_num;
    /** 版本更新描述 */
    private String desc_info;
    /** app新版本下载链接 */
    private String url;
    /** 是否开启建议更新 */
    private boolean enable_suggest;
    /** 建议更新提示类型 */
    private int suggest_type;
    /**
     * A String kept apart from the int version_num. No code here keeps the two consistent.
     */
    private String nversion;

    public String getDesc_info() {
        return desc_info;
    }

    public String getNversion() {
        return nversion;
    }

    public int getSuggest_type() {
        return suggest_type;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion_num() {
        return version_num;
    }

    /**
     * The boolean getters use the "is" prefix plus the field name (isHas_new, isEnable_check), not
     * the usual bean form.
     */
    public boolean isEnable_check() {
        return enable_check;
    }

    public boolean isEnable_suggest() {
        return enable_suggest;
    }

    /**
     * False until setHas_new is called, as are the other two flags. The int fields start at 0 and
     * the Strings at null.
     */
    public boolean isHas_new() {
        return has_new;
    }

    public void setDesc_info(String desc_info) {
        this.desc_info = desc_info;
    }

    public void setEnable_check(boolean enable_check) {
        this.enable_check = enable_check;
    }

    public void setEnable_suggest(boolean enable_suggest) {
        this.enable_suggest = enable_suggest;
    }

    public void setHas_new(boolean has_new) {
        this.has_new = has_new;
    }

    public void setNversion(String nversion) {
        this.nversion = nversion;
    }

    public void setSuggest_type(int suggest_type) {
        this.suggest_type = suggest_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion_num(int version_num) {
        this.version_num = version_num;
    }
}
