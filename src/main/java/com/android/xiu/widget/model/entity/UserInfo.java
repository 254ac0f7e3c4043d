/*
 * Holds a user's profile: the account ids, nickname, gender, birthday, description and two avatar
 * references. Plain getters and setters carry the values, and toString prints all nine fields in
 * one line. The class is Serializable, so it can be passed where Java serialization is used.
 */
package com.android.xiu.widget.model.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * The accessor names keep the underscored field names (getNick_name, getShow_id), so renaming a
 * field means renaming its accessors as well.
 */
public class UserInfo implements Serializable {
    private String mobile;
    private int show_id;
    private int id;
    private String nick_name;
    private int gender;
    private String birthday;
    private String description;
    private String avatar;
    /**
     * Kept apart from avatar. Nothing here copies one into the other, so each must be set on its
     * own.
     */
    private String localAvatar;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDescription() {
        return description;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getShow_id() {
        return show_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalAvatar(String localAvatar) {
        this.localAvatar = localAvatar;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setShow_id(int show_id) {
        this.show_id = show_id;
    }

    /**
     * Prints every field, including unset ones: null Strings appear as "null" and unset ints as 0.
     * For example, a fresh object gives "UserInfo mobile:null, show_id:0, id:0, ...".
     */
    @NonNull
    @Override
    public String toString() {
        return "UserInfo" +
                " mobile:" + mobile +
                ", show_id:" + show_id +
                ", id:" + id +
                ", nick_name:" + nick_name +
                ", gender:" + gender +
                ", birthday:" + birthday +
                ", description:" + description +
                ", avatar:" + avatar +
                ", localAvatar:" + localAvatar;
    }
}
