/*
 * Static setters that fill MineModel's package-private gson and application fields after
 * construction, because its constructor accepts only the repository manager.
 */
package com.android.xiu.widget.app.mine;

import android.app.Application;

import com.google.gson.Gson;

public final class MineModel_MembersInjector {

    public static void injectGson(MineModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(MineModel instance, Application application) {
        instance.application = application;
    }
}
