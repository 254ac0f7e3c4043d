/*
 * Static setters that write an Application and a Gson directly into a HistoryVideoModel's fields,
 * with no checks.
 */
package com.android.xiu.widget.app.history;

import android.app.Application;

import com.google.gson.Gson;

public final class HistoryVideoModelMembersInjector {

    public static void injectApplication(HistoryVideoModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(HistoryVideoModel instance, Gson gson) {
        instance.gson = gson;
    }
}
