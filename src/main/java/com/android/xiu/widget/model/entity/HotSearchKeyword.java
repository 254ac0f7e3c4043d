/*
 * Holds one hot-search keyword with its id and three int fields, bomb, hot and newest, all
 * defaulting to 0 and exposed through plain accessors.
 */
package com.android.xiu.widget.model.entity;

public class HotSearchKeyword {

    /**
     * bomb : 0
     * hot : 0
     * id : 1
     * keyword : 喜欢他
     * newest : 0
     */

    private int bomb;
    private int hot;
    private int id;
    /**
     * Null until set; no trimming or empty check is done.
     */
    private String keyword;
    private int newest;

    public int getBomb() {
        return bomb;
    }

    public int getHot() {
        return hot;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getNewest() {
        return newest;
    }

    public void setBomb(int bomb) {
        this.bomb = bomb;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNewest(int newest) {
        this.newest = newest;
    }
}
