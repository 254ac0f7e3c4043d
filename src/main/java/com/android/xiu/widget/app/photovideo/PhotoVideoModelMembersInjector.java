/*
 * Writes the Gson and Application fields of a PhotoVideoModel after it is built;
 * PhotoVideoModelFactory calls both, Gson first.
 */
package com.android.xiu.widget.app.photovideo;

import android.app.Application;

import com.google.gson.Gson;

public final class PhotoVideoModelMembersInjector {
  public static void injectApplication(PhotoVideoModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(PhotoVideoModel instance, Gson gson) {
    instance.gson = gson;
  }
}
