package app.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking JSON calls to the ring server; run them off the main thread.
 */
public final class RingApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RingApi() {
    }

    /**
     * Posts the JSON body and returns the response body; a failed call or an error status throws.
     */
    public static String postJson(String url, String json) throws IOException {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        try (Response response = OkHttpManager.getInstance().getClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return body.string();
        }
    }
}
