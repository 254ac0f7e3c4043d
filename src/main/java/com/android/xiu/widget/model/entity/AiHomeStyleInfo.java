package com.android.xiu.widget.model.entity;

public class AiHomeStyleInfo {
    private String code;
    private String iconUrl;
    private String imgUrl;
    private boolean isSelect;
    private String name;
    private String originImgUrl;
    private String styleDesc;

    public String getCode() {
        return this.code;
    }

    public String getDesc() {
        return this.styleDesc;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getOriginImgUrl() {
        return this.originImgUrl;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String styleDesc) {
        this.styleDesc = styleDesc;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginImgUrl(String originImgUrl) {
        this.originImgUrl = originImgUrl;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
