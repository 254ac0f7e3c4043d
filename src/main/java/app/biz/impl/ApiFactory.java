package app.biz.impl;

import android.content.Context;

import app.biz.ApiService;

/**
 * Hands out the ring service. There is one implementation, kept as a singleton; the first
 * non-null context given here is the one it keeps.
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static ApiService create(Context context) {
        return BizInterfaceImpl.getInstance(context);
    }
}
