/*
 * Generic envelope for server replies: a success flag, code, message, server time string, a typed
 * data payload and two url strings. Reading the flag through isFlag is not a pure getter. When the
 * flag is true it also pushes urls and cdn_urls into the H5TabManager singleton, so those fields
 * need to be set before isFlag is called.
 */
package com.android.xiu.widget.model.resp;

import androidx.room.Ignore;

import java.io.Serializable;

import app.session.H5TabManager;

public class BaseResp<T> implements Serializable {

    private boolean flag;
    private String code;
    private String msg;
    private boolean has_new;

    private String now;

    @Ignore
    private T data;
    @Ignore
    private String urls;
    @Ignore
    private String cdn_urls;

    public BaseResp() {

    }

    public BaseResp(boolean flag, String msg) {
        // Delegates to the three-argument constructor with a null code.
        this(flag, null, msg);
    }

    public BaseResp(boolean flag, String code, String msg) {
        this.flag = flag;
        this.code = code;
        this.msg = msg;
    }


    public String getCdn_urls() {
        return cdn_urls;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getNow() {
        return now;
    }

    public String getUrls() {
        return urls;
    }

    public boolean has_new() {
        return has_new;
    }

    /**
     * On success, hands the returned url lists to the tab manager.
     */
    public boolean isFlag() {
        // Only a true flag updates the tab manager, and each successful call repeats the update,
        // even when urls or cdn_urls is null; a false flag leaves the manager as it was.
        if (flag){
            H5TabManager.getInstance().setLdxUrls(urls);
            H5TabManager.getInstance().setResDomains(cdn_urls);
        }
        return flag;
    }

    public void setCdn_urls(String cdn_urls) {
        this.cdn_urls = cdn_urls;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setHas_new(boolean has_new) {
        this.has_new = has_new;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
