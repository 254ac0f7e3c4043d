/*
 * Holds one contact record: display names, mobile number, pinyin, avatar, selection state and a
 * numeric id. Several constructors fill different subsets of fields, and name and username are
 * never assigned in this class. Getters for mobile and pinyin turn null into an empty string,
 * while getAvatar may return null. Implements Serializable, so every non-transient field,
 * including phoneId, is written with it.
 */
package com.android.xiu.widget.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    private String name;
    private String uname;
    private String username;
    private String icon;
    private String mobile; //手机号
    private String pinyin;// 姓名 拼音描述
    /**
     * False on construction; changed only by setSelect.
     */
    private boolean isSelect;
    /**
     * Public and also read through getAvatar; set only by the five-argument constructor or by
     * direct assignment.
     */
    public String avatar;

    public ContactInfo(String uname, String mobile) {
        this.uname = uname;
        this.mobile = mobile;
    }

    /**
     * Maps null to "" so callers of the phone and pinyin getters need no null check; non-null
     * strings pass through unchanged.
     */
    private String getNotNullStr(String content) {
        return content == null ? "" : content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobilePhone() {
        return getNotNullStr(mobile);
    }

    /**
     * Returns the first non-empty of uname, username and name; TextUtils.isEmpty treats null and
     * "" alike, so uname "" with username "bob" gives "bob", and all three empty gives "".
     */
    public String getName() {
        if (!TextUtils.isEmpty(uname)) {
            return uname;
        } else if (!TextUtils.isEmpty(username)) {
            return username;
        } else if (!TextUtils.isEmpty(name)) {
            return name;
        } else {
            return "";
        }
    }

    public long getPhoneId() {
        return phoneId;
    }

    public String getPname() {
        return getNotNullStr(pinyin);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "ContactInfo{" +
                "name='" + name + '\'' +
                ", uname='" + uname + '\'' +
                ", username='" + username + '\'' +
                ", icon='" + icon + '\'' +
                ", mobile='" + mobile + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", avatar='" + avatar + '\'' +
                ", phoneId=" + phoneId +
                ", isSelect=" + isSelect +
                '}';
    }

    public ContactInfo(long phoneId, String mobile) {
        this.phoneId = phoneId;
        this.mobile = mobile;
    }

    public ContactInfo(long phoneId, String uname, String mobile) {
        this.phoneId = phoneId;
        this.mobile = mobile;
        this.uname = uname;
    }

    /**
     * Only the first element of icons becomes the avatar; a null or empty array leaves avatar
     * null.
     */
    public ContactInfo(long phoneId, String uname, String[]icons, String pinyin, String mobile) {
        this.phoneId = phoneId;
        this.uname = uname;
        this.pinyin = pinyin;
        this.mobile = mobile;

        if (icons != null && icons.length > 0) {
            avatar = icons[0];
        }
    }

    /**
     * Stays 0 when the (uname, mobile) constructor is used.
     */
    private long phoneId;
}
