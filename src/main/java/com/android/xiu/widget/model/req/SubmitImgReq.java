/*
 * Request carrying a text description and a style code, both fixed at construction.
 */
package com.android.xiu.widget.model.req;

public class SubmitImgReq extends BaseReq {
    private String desc;
    private String style_code;

    public SubmitImgReq(String desc, String style_code) {
        this.desc = desc;
        this.style_code = style_code;
    }
}
