/*
 * Plain holder for one ad-click record: ability, account, channel, aid, column and video
 * identifiers, each set separately through setters. There is only the default constructor, so int
 * fields start at 0 and String fields at null until set.
 */
package com.android.xiu.widget.model.entity;

public class ClickAdData {
    //点击广告统计实体
    private int ability_id;
    /**
     * video_id is a String here, while CollectInfo keeps videoId as an int, so values passed
     * between the two types need converting.
     */
    private int ability_type;
    //广告账号id
    private String account_id;
    private String adv_channel;
    private String aid;
    private int columns_id;
    private String video_id;

    public int getAbility_id() {
        return ability_id;
    }

    public int getAbility_type() {
        return ability_type;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getAdv_channel() {
        return adv_channel;
    }

    public String getAid() {
        return aid;
    }

    public int getColumns_id() {
        return columns_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setAbility_id(int ability_id) {
        this.ability_id = ability_id;
    }

    public void setAbility_type(int ability_type) {
        this.ability_type = ability_type;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAdv_channel(String adv_channel) {
        this.adv_channel = adv_channel;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }
}
