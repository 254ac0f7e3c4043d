/*
 * Keeps one shared OkHttpClient with 30-second connect and read timeouts, and maps each tag to its
 * latest Call so that a running request can be cancelled by tag from another thread. execute()
 * registers a call before blocking on it, while cancel(tag) and cancelAll() cancel calls and
 * unregister them.
 */
package download2;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCallRegistry {
    private static final OkHttpClient client;
    private static Map<String, Call> calls;

    static {
        calls = new ConcurrentHashMap<>();
        client = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static void cancelAll() {
        if (calls != null && !calls.isEmpty()) {
            Call call;
            // ConcurrentHashMap's value view supports removal through the iterator, and calls
            // added during the loop may or may not be visited.
            for (Iterator<Call> iterator = calls.values().iterator(); iterator.hasNext(); ) {
                call = iterator.next();
                if (call != null)
                    call.cancel();
                iterator.remove();
            }
        }
    }

    // Cancels the call and drops it from the registry.
    public static void cancel(String tag) {
        if (calls != null && calls.containsKey(tag)) {
            Call call = calls.remove(tag);
            if (call != null)
                call.cancel();
        }
    }

    public static Response execute(String tag, Request request)
            throws IOException {
        Call call = client.newCall(request);
        if (calls == null)
            calls = new ConcurrentHashMap<>();
        // A second request with the same tag overwrites the first entry, so cancel(tag) then
        // reaches only the newer call.
        calls.put(tag, call);
        // Blocks the calling thread until the response arrives, a timeout expires or the call is
        // cancelled; the last two throw IOException.
        return call.execute();
    }
}
