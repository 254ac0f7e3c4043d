/*
 * Holds the parameters for one upload: a media id, an upload address and auth string, an access
 * key pair and security token, and the endpoint, bucket and object names the upload targets. Every
 * field is a String set and read directly, and toString writes out all nine.
 */
package com.android.xiu.widget.model.entity;

public class UploadInfo {

    /**
     * All nine fields are null until set, and nothing here checks that a complete set is present
     * before use.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String mediaId;
    private String uploadAddress;
    private String uploadAuth;
    private String securityToken;
    private String endpoint;
    private String bucketName;
    private String objectName;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    /**
     * Lists the fields in a fixed order that differs from the declaration order, starting with
     * mediaId. On an unset instance each value prints as 'null', giving UploadInfo{mediaId='null',
     * uploadAddress='null', and so on through objectName='null'}.
     */
    @Override
    public String toString() {
        return "UploadInfo{" +
                "mediaId='" + mediaId + '\'' +
                ", uploadAddress='" + uploadAddress + '\'' +
                ", uploadAuth='" + uploadAuth + '\'' +
                ", accessKeyId='" + accessKeyId + '\'' +
                ", accessKeySecret='" + accessKeySecret + '\'' +
                ", securityToken='" + securityToken + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", objectName='" + objectName + '\'' +
                '}';
    }
}
