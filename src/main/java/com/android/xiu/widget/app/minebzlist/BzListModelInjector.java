/*
 * Assigns a Gson and an Application directly into a BzListModel's package-visible fields, one
 * static setter for each dependency.
 */
package com.android.xiu.widget.app.minebzlist;

import android.app.Application;

import com.google.gson.Gson;

public final class BzListModelInjector {


    public static void setGson(BzListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setApplication(BzListModel instance, Application application) {
        instance.application = application;
    }


}
