package com.android.xiu.widget.app.permission.vivo;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Writes the model's package-visible fields after construction.
 */
public final class VivoPermissionModelInjector {
    private VivoPermissionModelInjector() {
    }

    public static void injectGson(VivoPermissionModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(VivoPermissionModel instance, Application application) {
        instance.application = application;
    }
}
