package com.galmevio.client.domain.entity;

/**
 * The parameters handed to the mobile order page (JSON, Base64 in its URL).
 */
public class MobileSdkParam {
    private String api_key;
    private String api_secret;
    private String mobile;
    private String version;
    private String udid;

    public MobileSdkParam(String api_key, String api_secret, String mobile, String version, String udid) {
        this.api_key = api_key;
        this.api_secret = api_secret;
        this.mobile = mobile;
        this.version = version;
        this.udid = udid;
    }

    public String getApi_key() { return api_key; }
    public String getApi_secret() { return api_secret; }
    public String getMobile() { return mobile; }
    public String getVersion() { return version; }
    public String getUdid() { return udid; }
}
