package com.android.ring.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.ApiUrls;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ring server's Retrofit services and hands out one instance per service type. The
 * server is the one ApiUrls names at the time of the call; a change rebuilds the services.
 */
public class RingServiceManager {

    private static volatile RingServiceManager instance;

    private Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private RingServiceManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(ApiUrls.url("/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RingServiceManager getInstance() {
        if (instance == null) {
            synchronized (RingServiceManager.class) {
                if (instance == null) {
                    instance = new RingServiceManager();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> service) {
        String baseUrl = ApiUrls.url("/");
        if (!baseUrl.equals(retrofit.baseUrl().toString())) {
            retrofit = retrofit.newBuilder().baseUrl(baseUrl).build();
            services.clear();
        }
        Object cached = services.get(service);
        if (cached == null) {
            cached = retrofit.create(service);
            services.put(service, cached);
        }
        return (T) cached;
    }
}
