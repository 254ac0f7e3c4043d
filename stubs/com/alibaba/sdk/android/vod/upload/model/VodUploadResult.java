// Stand-in for com.alibaba.sdk.android.vod.upload.model.VodUploadResult: the result passed with a
// finished upload (callers read nothing from it).
package com.alibaba.sdk.android.vod.upload.model;

public class VodUploadResult {
}
