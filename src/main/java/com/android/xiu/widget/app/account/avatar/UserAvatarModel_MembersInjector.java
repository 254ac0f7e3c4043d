/*
 * Static setters that write UserAvatarModel's package-private gson and application fields, one
 * field per call.
 */
package com.android.xiu.widget.app.account.avatar;

import android.app.Application;

import com.google.gson.Gson;

public final class UserAvatarModel_MembersInjector {

    public static void injectApplication(UserAvatarModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(UserAvatarModel instance, Gson gson) {
        instance.gson = gson;
    }
}
