/*
 * Request for saving a user creation: a name, a url, a creation type and a mobile number. Only the
 * implicit no-arg constructor exists, so every value is set through setters.
 */
package com.android.xiu.widget.model.req;

public class SaveCreateReq extends BaseReq {
    private static final long serialVersionUID = 1L;
    private String video_name;
    private String video_url;
    private String mobile;
    private int video_type;//创作类型

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    /**
     * Overrides BaseReq's mobile accessors with a field of this class, so calls through either
     * type read and write this class's own field.
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
