package com.android.xiu.widget.app.videolist;

import ch.b_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoListPresenterMembersInjector implements b_2<VideoListPresenter> {
  /**
   * Sets the package-private errorHandler that every presenter subscriber is built with.
   */
  public static void injectErrorHandler(VideoListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
