/*
 * Writes the Application and Gson into UserInfoEditModel's package-private fields, one static
 * method per field, so the two calls may come in either order.
 */
package com.android.xiu.widget.app.account.edit;

import android.app.Application;

import com.google.gson.Gson;

public final class UserInfoEditModelInjector {
  public static void injectApplication(UserInfoEditModel userInfoEditModel,
      Application application) {
    userInfoEditModel.application = application;
  }

  public static void injectGson(UserInfoEditModel userInfoEditModel, Gson gson) {
    userInfoEditModel.gson = gson;
  }
}
