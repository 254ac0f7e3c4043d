/*
 * Static setters that fill UserInfoModel's package-private gson and application fields, which its
 * onDestroy clears again.
 */
package com.android.xiu.widget.app.account.userinfo;

import android.app.Application;

import com.google.gson.Gson;

public final class UserInfoModel_MembersInjector {
  public static void injectGson(UserInfoModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserInfoModel instance, Application application) {
    instance.application = application;
  }
}
