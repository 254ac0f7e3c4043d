package com.android.xiu.widget.app.photovideo;

import data.RepositoryManager;

import android.app.Application;

import com.google.gson.Gson;

import dh.b_2;

import eh.a_2;

/**
 * Builds PhotoVideoModel from its three providers. Every get() creates a new instance rather than
 * returning a shared one.
 */
public final class PhotoVideoModelFactory implements b_2<PhotoVideoModel> {
    private final a_2<RepositoryManager> serviceProvider;
    private final a_2<Gson> gsonProvider;
  private final a_2<Application> applicationProvider;

  public PhotoVideoModelFactory(
      a_2<RepositoryManager> serviceProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PhotoVideoModelFactory create(
      a_2<RepositoryManager> serviceProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new PhotoVideoModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static PhotoVideoModel provideInstance(
          a_2<RepositoryManager> serviceProvider,
          a_2<Gson> gsonProvider,
          a_2<Application> applicationProvider) {
    // The repository goes through the constructor, while Gson and Application are set afterwards.
    // Both are therefore still null while the constructor runs.
    PhotoVideoModel instance = new PhotoVideoModel(serviceProvider.get());
    PhotoVideoModelMembersInjector.injectGson(instance, gsonProvider.get());
    PhotoVideoModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

    @Override
  public PhotoVideoModel get() {
    return provideInstance(serviceProvider, gsonProvider, applicationProvider);
  }
}
