// Stand-in for com.alibaba.sdk.android.oss.OSSClient (object storage client): an object put is stored
// as a file <bucket>/<object key> under the upload folder (see standin.UploadFolder), on a background
// thread, with progress, then success (ETag: MD5 of the content) or failure reported to the callbacks.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.UUID;

import standin.UploadFolder;

public class OSSClient implements OSS {

    private final String endpoint;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.endpoint = endpoint;
    }

    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(() -> {
            try {
                long total = new File(request.getUploadFilePath()).length();
                OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
                File stored = UploadFolder.store(request.getUploadFilePath(),
                        request.getBucketName() + File.separator + request.getObjectKey(), done -> {
                            if (progress != null && total > 0) {
                                progress.onProgress(request, done, total);
                            }
                        });
                callback.onSuccess(request, new PutObjectResult(md5Hex(stored), UUID.randomUUID().toString()));
            } catch (Exception e) {
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
            }
        }, "oss-put").start();
    }

    private static String md5Hex(File file) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest()) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
