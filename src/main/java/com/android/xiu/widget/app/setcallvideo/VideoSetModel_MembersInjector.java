/*
 * Static setters that each write one dependency, a Gson or an Application, into the matching
 * package-visible field of a VideoSetModel.
 */
package com.android.xiu.widget.app.setcallvideo;

import android.app.Application;

import com.google.gson.Gson;

public final class VideoSetModel_MembersInjector {

  public static void injectGson(VideoSetModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(VideoSetModel instance, Application application) {
    instance.application = application;
  }
}
