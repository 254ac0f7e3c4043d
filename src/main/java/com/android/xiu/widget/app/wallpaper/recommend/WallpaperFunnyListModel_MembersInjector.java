package com.android.xiu.widget.app.wallpaper.recommend;

import android.app.Application;

import com.google.gson.Gson;

import ch.b_2;

public final class WallpaperFunnyListModel_MembersInjector implements b_2<WallpaperFunnyListModel> {
  /**
   * These write the fields directly, so the model's fields must stay non-private.
   */
  public static void injectGson(WallpaperFunnyListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(WallpaperFunnyListModel instance,
      Application application) {
    instance.application = application;
  }
}
