/*
 * Profile update request: birthday, description, nickname and avatar live here, while gender is
 * written into a field inherited from BaseReq. All five values go to the constructor, and setters
 * exist for the four local fields.
 */
package com.android.xiu.widget.model.req;

public class UploadUserInfoReq extends BaseReq {
    private String birthday;
    private String description;
    private String nick_name;
    private String avatar;

    /**
     * Gender has no local field or setter here; it lands in BaseReq's gender field, the same one
     * that UserActionLogSaveReq prints.
     */
    public UploadUserInfoReq(String birthday, int gender, String description, String nick_name, String avatar) {
        this.birthday = birthday;
        this.gender = gender;
        this.description = description;
        this.nick_name = nick_name;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDescription() {
        return description;
    }

    public String getNick_name() {
        return nick_name;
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

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
