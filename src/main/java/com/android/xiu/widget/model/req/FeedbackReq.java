/*
 * Holds the values of one feedback submission: a content text, a contact number and a permission
 * string, plus type, submit_from and ex_code, which default to 1. The three-argument constructor
 * also reads two values from the device once, at creation time: a version code on one ROM family,
 * and whether a helper is installed.
 */
package com.android.xiu.widget.model.req;

import com.de.bzwidget.wallpager.WallpaperUtil;

import app.device.RomUtils;

public class FeedbackReq extends BaseReq {

    private String content;
    private String contact_number;
    private String permission;
    private int type = 1;
    private int submit_from = 1;
    private int ex_code = 1;

    private boolean install_helper;
    /**
     * Starts as the empty string and changes only when the ROM check in the three-argument
     * constructor passes. It has no accessor in this class.
     */
    private String iHouseVerCode = "";

    /**
     * Skips both device checks, so iHouseVerCode stays empty, install_helper stays false and the
     * three text fields stay null until their setters run.
     */
    public FeedbackReq() {
    }

    public FeedbackReq(String content, String contact_number, String permission) {
        this.content = content;
        this.contact_number = contact_number;
        this.permission = permission;
        // The version code is looked up only when RomUtils reports that ROM family; on other
        // devices the empty default remains.
        if (RomUtils.isFuntouchOs()) {
            iHouseVerCode = String.valueOf(RomUtils.getIqooVersionCode("com.iqoo.secure"));
        }
        // Read once here, so a later change on the device is not seen unless setInstall_helper is
        // called.
        install_helper = WallpaperUtil.hasInstalledHelper();
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getContent() {
        return content;
    }

    public int getEx_code() {
        return ex_code;
    }

    public String getPermission() {
        return permission;
    }

    public int getSubmit_from() {
        return submit_from;
    }

    public int getType() {
        return type;
    }

    public boolean isInstall_helper() {
        return install_helper;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEx_code(int ex_code) {
        this.ex_code = ex_code;
    }

    public void setInstall_helper(boolean install_helper) {
        this.install_helper = install_helper;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setSubmit_from(int submit_from) {
        this.submit_from = submit_from;
    }

    public void setType(int type) {
        this.type = type;
    }
}
