/*
 * Static setters for a RingCategoryModel's package-private gson and application fields; both
 * fields stay null until these run after construction.
 */
package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

public final class RingCategoryModelMembersInjector {
  public static void injectGson(RingCategoryModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RingCategoryModel instance, Application application) {
    instance.application = application;
  }
}
