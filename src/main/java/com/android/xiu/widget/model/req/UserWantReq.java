/*
 * Request carrying one free-text favorite content string, given to the constructor or set later;
 * it stays null after the empty constructor.
 */
package com.android.xiu.widget.model.req;

public class UserWantReq extends BaseReq {
    private String favorite_content;

    public UserWantReq() {
    }

    public String getFavorite_content() {
        return favorite_content;
    }

    public void setFavorite_content(String favorite_content) {
        this.favorite_content = favorite_content;
    }

    public UserWantReq(String favorite_content) {
        this.favorite_content = favorite_content;
    }
}
