/*
 * Assigns the Gson and Application fields of a WallpaperFunnyListModel directly; those fields are
 * package-private, so these same-package helpers can set them.
 */
package com.android.xiu.widget.app.wallpaper.recommend;

import android.app.Application;

import com.google.gson.Gson;

public final class WallpaperFunnyListModel_MembersInjector {
  public static void injectGson(WallpaperFunnyListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(WallpaperFunnyListModel instance,
      Application application) {
    instance.application = application;
  }
}
