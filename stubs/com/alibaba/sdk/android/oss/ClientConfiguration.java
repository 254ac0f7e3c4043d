// Stand-in for com.alibaba.sdk.android.oss.ClientConfiguration: the object storage client's settings.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {

    private int connectionTimeout;
    private int socketTimeout;
    private int maxConcurrentRequest;
    private int maxErrorRetry;

    public void setConnectionTimeout(int timeoutMs) {
        connectionTimeout = timeoutMs;
    }

    public void setSocketTimeout(int timeoutMs) {
        socketTimeout = timeoutMs;
    }

    public void setMaxConcurrentRequest(int max) {
        maxConcurrentRequest = max;
    }

    public void setMaxErrorRetry(int max) {
        maxErrorRetry = max;
    }
}
