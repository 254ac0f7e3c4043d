/*
 * Static setters for a RingModel's package-private gson and application fields; both stay null
 * until these are called.
 */
package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class RingModelMembersInjector {
  public static void injectGson(RingModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RingModel instance, Application application) {
    instance.application = application;
  }
}
