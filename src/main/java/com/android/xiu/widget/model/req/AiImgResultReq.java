/*
 * Adds one request id, stored as given, to the BaseReq snapshot taken by super().
 */
package com.android.xiu.widget.model.req;

/**
 * 功能：获取ai图片结果
 */
public class AiImgResultReq extends BaseReq {

    private String requestId;

    public AiImgResultReq(String requestId) {
        super();
        this.requestId = requestId;
    }
}
