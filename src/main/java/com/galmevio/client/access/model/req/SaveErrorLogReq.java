/*
 * Error-report body made of a user id, a type, a tag and a content string. The three-argument
 * constructor finds the user id itself from the stored user, while the five-argument one takes
 * both the user id and the mobile number from the caller.
 */
package com.galmevio.client.access.model.req;

import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.domain.entity.User;

import app.util2.PrefsStore;

/**
 * 保存错误归集数据
 *
 */
public class SaveErrorLogReq extends BaseRingReq {
    private String user_id;

    private int type;

    private String tag;

    private String content;

    public SaveErrorLogReq() {}

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Reads the object stored under the "user" key in PrefsStore; when nothing is stored, user_id
     * stays null and only type, tag and content are filled.
     */
    public SaveErrorLogReq(int type, String tag, String content) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if(user != null){
            this.user_id = user.getId();
        }
        this.type = type;
        this.tag = tag;
        this.content = content;
    }

    public SaveErrorLogReq(String mobile, String user_id, int type,
            String tag, String content) {
        // Mobile is handed to the BaseRingReq constructor rather than assigned here, so the parent
        // decides where it is kept.
        super(mobile);
        this.user_id = user_id;
        this.type = type;
        this.tag = tag;
        this.content = content;
    }

}
