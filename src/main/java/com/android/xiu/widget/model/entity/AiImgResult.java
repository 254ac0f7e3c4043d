package com.android.xiu.widget.model.entity;

public class AiImgResult {
    private String imgUrl;
    private String return_msg;
    private int status;
    private Video videoInfo;

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getReturn_msg() {
        return this.return_msg;
    }

    public int getStatus() {
        return this.status;
    }

    public Video getVideo() {
        return this.videoInfo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideo(Video video) {
        this.videoInfo = video;
    }
}
