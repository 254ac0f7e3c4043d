/*
 * Holds one hot-search group: an id, a name and its keyword entries. It implements ItabData, whose
 * getId and getName return the same values as getHotSearchId and getHotSearchName, and whose
 * getOtherId is fixed at 0. Being Serializable, serializing it also serializes the keyword list
 * and its elements.
 */
package com.android.xiu.widget.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description:搜索热词
 */
public class HotSearchInfo implements Serializable,ItabData {

    /**
     * hotSearchId : 1
     * hotSearchName : 我的铃声
     * hsKeywordInfos : [{"bomb":0,"hot":0,"id":1,"keyword":"喜欢他","newest":0},{"bomb":0,"hot":0,"id":1,"keyword":"喜欢他","newest":0},{"bomb":0,"hot":0,"id":1,"keyword":"喜欢他","newest":0},{"bomb":0,"hot":0,"id":1,"keyword":"喜欢他","newest":0},{"bomb":0,"hot":0,"id":1,"keyword":"喜欢他","newest":0},{"bomb":0,"hot":0,"id":1,"keyword":"喜欢他","newest":0},{"bomb":0,"hot":0,"id":1,"keyword":"喜欢他","newest":0},{"bomb":0,"hot":0,"id":1,"keyword":"喜欢他","newest":0},{"bomb":0,"hot":0,"id":1,"keyword":"喜欢他","newest":0},{"bomb":0,"hot":0,"id":1,"keyword":"喜欢他","newest":0}]
     */

    private int hotSearchId;
    private String hotSearchName;
    /**
     * Element type is HsKeywordInfo, not the HotSearchKeyword class in this package; null until
     * set.
     */
    private List<HsKeywordInfo> hsKeywordInfos;

    public int getHotSearchId() {
        return hotSearchId;
    }

    public String getHotSearchName() {
        return hotSearchName;
    }

    public List<HsKeywordInfo> getHsKeywordInfos() {
        return hsKeywordInfos;
    }

    public void setHotSearchId(int hotSearchId) {
        this.hotSearchId = hotSearchId;
    }

    public void setHotSearchName(String hotSearchName) {
        this.hotSearchName = hotSearchName;
    }

    public void setHsKeywordInfos(List<HsKeywordInfo> hsKeywordInfos) {
        this.hsKeywordInfos = hsKeywordInfos;
    }

    @Override
    public String toString() {
        return "HotSearchInfo{" +
                "hotSearchId=" + hotSearchId +
                ", hotSearchName='" + hotSearchName + '\'' +
                ", hsKeywordInfos=" + hsKeywordInfos +
                '}';
    }

    /**
     * Same value as getHotSearchId, so ItabData users and direct callers see one id.
     */
    @Override
    public int getId() {
        return hotSearchId;
    }

    @Override
    public String getName() {
        return hotSearchName;
    }

    /**
     * Always 0, as this type keeps no second id.
     */
    @Override
    public int getOtherId() {
        return 0;
    }
}
