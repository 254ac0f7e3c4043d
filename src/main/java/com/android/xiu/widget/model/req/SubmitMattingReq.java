/*
 * Request holding a media id and a style string, both set once in the constructor.
 */
package com.android.xiu.widget.model.req;

public class SubmitMattingReq extends BaseReq{
    private String media_id;
    private String style;

    public SubmitMattingReq(String media_id, String style) {
        this.media_id = media_id;
        this.style = style;
    }
}
