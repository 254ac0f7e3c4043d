/*
 * Static helpers that assign LocalVideoModel's package-private application and gson fields, which
 * is why they sit in the same package.
 */
package com.android.xiu.widget.app.localfile.video;

import android.app.Application;

import com.google.gson.Gson;

public final class LocalVideoModel_MembersInjector {
    public static void injectApplication(LocalVideoModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(LocalVideoModel instance, Gson gson) {
        instance.gson = gson;
    }
}
