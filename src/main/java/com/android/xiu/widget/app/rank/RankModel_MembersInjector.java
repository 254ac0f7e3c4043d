/*
 * Static setters write RankModel's package-private gson and application fields, which they can
 * reach only from within the same package.
 */
package com.android.xiu.widget.app.rank;

import android.app.Application;

import com.google.gson.Gson;

public final class RankModel_MembersInjector {
  public static void injectApplication(RankModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(RankModel instance, Gson gson) {
    instance.gson = gson;
  }

}
