/*
 * Holds the reply to an image submission: a request id, a message text and an int status code,
 * read and written through plain accessors.
 */
package com.android.xiu.widget.model.entity;

public class SubmitImg {
    private String requestId;
    private String return_msg;
    /**
     * Raw status code; this class attaches no meaning to its values.
     */
    private int status;

    public String getRequestId() {
        return requestId;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public int getStatus() {
        return status;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
