package com.android.xiu.widget.model.entity;

import java.util.List;

public class AdvertisConfig {
    private List<AdvertisConfigInfo> advertis_configs;
    private String inner_advertis;
    private boolean show_advertis;
    private String tt_adview_advertis;
    private String union_advertis;

    public AdvertisConfig() {
    }

    public List<AdvertisConfigInfo> getAdvertis_configs() {
        return this.advertis_configs;
    }

    public String getInner_advertis() {
        return this.inner_advertis;
    }

    public String getTt_adview_advertis() {
        return this.tt_adview_advertis;
    }

    public String getUnion_advertis() {
        return this.union_advertis;
    }

    public boolean isShow_advertis() {
        return this.show_advertis;
    }

    public void setAdvertis_configs(List<AdvertisConfigInfo> list) {
        this.advertis_configs = list;
    }

    public void setInner_advertis(String inner_advertis) {
        this.inner_advertis = inner_advertis;
    }

    public void setTt_adview_advertis(String tt_adview_advertis) {
        this.tt_adview_advertis = tt_adview_advertis;
    }

    public void setUnion_advertis(String union_advertis) {
        this.union_advertis = union_advertis;
    }

    @Override
    public String toString() {
        return "AdvertisConfig{show_advertis=" + this.show_advertis + ", tt_adview_advertis='" + this.tt_adview_advertis + '\'' + ", advertis_configs=" + this.advertis_configs + ", union_advertis=" + this.union_advertis + '}';
    }

    public AdvertisConfig(AppConfig appConfig) {
        this.show_advertis = appConfig.show_advertis;
        this.tt_adview_advertis = appConfig.tt_adview_advertis;
        this.advertis_configs = appConfig.advertis_configs;
        this.union_advertis = appConfig.union_advertis;
        this.inner_advertis = appConfig.inner_advertis;
    }
}
