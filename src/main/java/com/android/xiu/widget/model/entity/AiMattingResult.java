package com.android.xiu.widget.model.entity;

import java.io.Serializable;

public class AiMattingResult implements Serializable {
    private int status;
    private String msg;
    private String url;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public String getUrl() { return url; }
}
