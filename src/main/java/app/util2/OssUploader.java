/*
 * Wraps the object storage SDK for a single upload target. initClient builds the OSS client from
 * STS token credentials and stores the bucket and object key. uploadAsync then sends a local file
 * to that fixed bucket and key and reports percent progress, success or failure to an
 * UploadCallback. initClient must succeed before uploadAsync, because the request uses the stored
 * client, bucket and key.
 */
package app.util2;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.xiu.widget.app.GlobalApp;

import debug.DebugLog;
import callback.UploadCallback;

/**
 * 阿里云存储上传封装
 */
public class OssUploader {

    public static final String TAG = "l0";
    private String bucketName;//上传bucket 名
    private String objectKey;//上传的文件名
    /**
     * Null until initClient succeeds; replaced on each later successful call.
     */
    private OSS oss;

    public static OssUploader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM creates the instance when InstanceHolder is first initialized, which happens on the
     * first getInstance call.
     */
    private static class InstanceHolder {
        private static OssUploader instance = new OssUploader();

        static OssUploader getInstance() {
            return instance;
        }
    }

    /**
     * If building the client throws, the exception is only logged, and the previous client, bucket
     * and key stay in place because the fields are assigned only after construction.
     */
    public void initClient(String endPoint, String accessKeyId, String accessKeySecret,
                           String securityToken, String bucketName,
                           String objectKey) {
        try {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试2次
            oss = new OSSClient(GlobalApp.c(), endPoint, credentialProvider, conf);
            this.bucketName = bucketName;
            this.objectKey = objectKey;
        } catch (Exception e) {
            Logger.warnWithError("app_log", TAG + " -> init", e);
        }
    }

    /**
     * Every upload goes to the same objectKey, so uploading under a different name needs another
     * initClient call first.
     */
    public void uploadAsync(String path, final UploadCallback callback) {

        Logger.info("app_log", TAG + " -> asyncUpload : path : " + path);
        DebugLog.write(TAG + " -> asyncUpload : path : " + path);
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, path);

        // 异步上传时可以设置进度回调。
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.info("app_log", TAG + " -> currentSize: " + currentSize + " totalSize: " + totalSize);
                // The multiplication happens in long before the division, so large sizes don't
                // overflow; 512000 of 2048000 bytes gives 25.
                int percent = (int) (currentSize * 100 / totalSize);
                callback.onProgress(percent);
            }
        });

        // The callback's onSuccess or onFailure runs before the result or error details are
        // logged.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.info("app_log", TAG + " -> UploadSuccess");
                DebugLog.write(TAG + " -> UploadSuccess");
                callback.onSuccess();
                Logger.info("ETag", result.getETag());
                Logger.info("RequestId", result.getRequestId());
            }

            // Either exception may be null: a client exception only gets its stack trace printed,
            // while a service exception has its code, request id, host id and raw message logged.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Logger.info("app_log", TAG + " -> onFailure");
                callback.onFailure();
                // 请求异常。
                if (clientException != null) {
                    // 客户端异常，如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务端异常。
                    Logger.info("ErrorCode", serviceException.getErrorCode());
                    Logger.info("app_log", TAG + " -> onFailure : ErrorCode : " + serviceException.getErrorCode());
                    Logger.info("RequestId", serviceException.getRequestId());
                    Logger.info("HostId", serviceException.getHostId());
                    Logger.info("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

}
