/*
 * Static setters, called by an injector, that assign a Gson and an Application to the matching
 * fields of a HotTopicModel.
 */
package com.android.xiu.widget.app.hottopic;

import android.app.Application;

import com.google.gson.Gson;

public final class HotTopicModel_MembersInjector {

    public static void injectGson(HotTopicModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(HotTopicModel instance, Application application) {
        instance.application = application;
    }
}
