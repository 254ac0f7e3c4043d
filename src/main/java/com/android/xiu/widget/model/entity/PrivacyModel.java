/*
 * Holds a title, keyword and value; the constructor's first argument, data, becomes title.
 */
package com.android.xiu.widget.model.entity;

public class PrivacyModel {
    public String keyword;
    public String value;
    public String title;

    public PrivacyModel(String data, String keyword, String value) {
        this.keyword = keyword;
        this.value = value;
        this.title = data;
    }

}
