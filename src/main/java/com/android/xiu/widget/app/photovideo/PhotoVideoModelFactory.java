/*
 * Builds PhotoVideoModel objects from three providers for dependency injection. get delegates to
 * provideInstance, which constructs the model with the repository manager and then sets its Gson
 * and Application fields through PhotoVideoModelMembersInjector. No instance is cached, so every
 * get call creates a new model and reads each provider once.
 */
package com.android.xiu.widget.app.photovideo;

import com.jess.arms.integration.IRepositoryManager;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoVideoModelFactory implements Factory<PhotoVideoModel> {
    private final Provider<IRepositoryManager> serviceProvider;
    private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PhotoVideoModelFactory(
      Provider<IRepositoryManager> serviceProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PhotoVideoModelFactory create(
      Provider<IRepositoryManager> serviceProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhotoVideoModelFactory(serviceProvider, gsonProvider, applicationProvider);
  }

  public static PhotoVideoModel provideInstance(
          Provider<IRepositoryManager> serviceProvider,
          Provider<Gson> gsonProvider,
          Provider<Application> applicationProvider) {
    // The repository manager goes through the constructor, while the other two values are set as
    // fields afterwards, so they are still unset while the constructor runs.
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
