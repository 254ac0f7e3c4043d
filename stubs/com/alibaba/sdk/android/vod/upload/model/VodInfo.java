// Stand-in for com.alibaba.sdk.android.vod.upload.model.VodInfo: how the video service is to treat an
// uploaded video.
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {

    private Boolean isProcess;
    private Boolean isShowWaterMark;
    private Integer priority;

    public void setIsProcess(Boolean isProcess) {
        this.isProcess = isProcess;
    }

    public void setIsShowWaterMark(Boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }
}
