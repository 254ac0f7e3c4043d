package app.net;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * What an interceptor hands back when the call itself failed, so the caller sees an error status
 * instead of an exception.
 */
public final class NetworkFallback {

    private NetworkFallback() {
    }

    public static Response fallbackResponse(Request request) {
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(503)
                .message("network unavailable")
                .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), "{}"))
                .build();
    }
}
