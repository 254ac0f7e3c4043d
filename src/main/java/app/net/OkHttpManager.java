package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the ring server's calls, built once at start-up.
 */
public final class OkHttpManager {

    private static final OkHttpManager INSTANCE = new OkHttpManager();

    private OkHttpClient client;

    private OkHttpManager() {
    }

    public static OkHttpManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            initClient();
        }
        return client;
    }
}
