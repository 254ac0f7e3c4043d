/*
 * Request pairing a media id with a style code; both are set only in the constructor.
 */
package com.android.xiu.widget.model.req;

public class SubmitImgToImgReq extends BaseReq {
    private String media_id;
    private String style_code;
    public SubmitImgToImgReq(String media_id, String style_code) {
        this.media_id = media_id;
        this.style_code = style_code;
    }
}
