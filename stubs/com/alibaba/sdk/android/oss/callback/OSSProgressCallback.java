// Stand-in for com.alibaba.sdk.android.oss.callback.OSSProgressCallback: the progress of an upload.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
