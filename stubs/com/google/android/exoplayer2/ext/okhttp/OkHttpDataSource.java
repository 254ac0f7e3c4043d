// Stands in for ExoPlayer's OkHttp extension (com.google.android.exoplayer2.ext.okhttp), which no
// registry here serves: a DataSource that reads http(s) media through an OkHttp Call.Factory, so the
// client's own settings and disk cache apply to what the player loads. A requested range goes out
// as a Range header; a server that ignores it and sends the whole file is skipped to the position.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDataSource extends BaseDataSource {

    public static final class Factory implements DataSource.Factory {
        private final Call.Factory callFactory;
        private String userAgent;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        @Override
        public OkHttpDataSource createDataSource() {
            return new OkHttpDataSource(callFactory, userAgent);
        }
    }

    private final Call.Factory callFactory;
    private final String userAgent;
    private DataSpec dataSpec;
    private Response response;
    private InputStream stream;
    private long bytesRemaining;
    private boolean opened;

    private OkHttpDataSource(Call.Factory callFactory, String userAgent) {
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public long open(DataSpec spec) throws IOException {
        dataSpec = spec;
        transferInitializing(spec);
        Request.Builder request = new Request.Builder().url(spec.uri.toString());
        for (Map.Entry<String, String> header : spec.httpRequestHeaders.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        if (spec.position != 0 || spec.length != C.LENGTH_UNSET) {
            String end = spec.length == C.LENGTH_UNSET ? "" : String.valueOf(spec.position + spec.length - 1);
            request.header("Range", "bytes=" + spec.position + "-" + end);
        }
        response = callFactory.newCall(request.build()).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            int code = response.code();
            closeResponse();
            throw new IOException("HTTP " + code + " for " + spec.uri);
        }
        stream = body.byteStream();
        boolean wholeFile = response.code() == 200;
        if (wholeFile && spec.position > 0) {
            long toSkip = spec.position;
            while (toSkip > 0) {
                long skipped = stream.skip(toSkip);
                if (skipped <= 0 && stream.read() < 0) {
                    closeResponse();
                    throw new IOException("Position " + spec.position + " is past the end of " + spec.uri);
                }
                toSkip -= Math.max(skipped, 1);
            }
        }
        long contentLength = body.contentLength();
        if (spec.length != C.LENGTH_UNSET) {
            bytesRemaining = spec.length;
        } else if (contentLength == -1) {
            bytesRemaining = C.LENGTH_UNSET;
        } else {
            bytesRemaining = wholeFile ? contentLength - spec.position : contentLength;
        }
        opened = true;
        transferStarted(spec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        int toRead = bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining);
        int read = stream.read(buffer, offset, toRead);
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        if (bytesRemaining != C.LENGTH_UNSET) {
            bytesRemaining -= read;
        }
        bytesTransferred(read);
        return read;
    }

    @Override
    public Uri getUri() {
        if (response != null) {
            return Uri.parse(response.request().url().toString());
        }
        return dataSpec == null ? null : dataSpec.uri;
    }

    @Override
    public void close() {
        if (opened) {
            opened = false;
            transferEnded();
        }
        closeResponse();
    }

    private void closeResponse() {
        if (response != null) {
            response.close();
            response = null;
        }
        stream = null;
    }
}
