/*
 * Holds one block of a creation wall: id, name, a list of Video productions, a showType code, an
 * avatar URL and description text, exposed with plain accessors and no validation.
 */
package com.android.xiu.widget.model.entity;

import java.util.List;

/**
 * Description:创作墙
 */
public class HomeCreateInfo {

    /**
     * id : 1
     * name :
     * productionList : [{"abilityId":2,"abilityName":"设置手机铃声","abilityType":6,"columnsId":21,"cover":"https://www.xxx.com/xxx.png","coverLarge":"https://www.xxx.com/xxxlarge.png","hot":30,"id":1,"keyword":"","remark":"用自己的歌作手机铃声", "materialId":12, "materialType":1, "sizeCode":1,"styleId":1,"typeName":"设置方式","videoUrl":"https://www.xxx.com/xxx.mp4"}]
     * showType : 2  1为创作者头像 2为这么玩
     */

    private int id;
    private String name;
    /**
     * Null until set; the getter returns the same list reference.
     */
    private List<Video> productionList;
    /**
     * Nothing here restricts it to the documented values; defaults to 0.
     */
    private int showType;
    /**
     * Not among the sample keys above; null until set.
     */
    private String avatar;
    private String descText;

    public String getAvatar() {
        return avatar;
    }

    public String getDescText() {
        return descText;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Video> getProductionList() {
        return productionList;
    }

    public int getShowType() {
        return showType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductionList(List<Video> productionList) {
        this.productionList = productionList;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
