/*
 * Copies an RxErrorHandler into a VideoListPresenter's package-private field; this should run
 * before any load, since each subscriber the presenter creates receives that field.
 */
package com.android.xiu.widget.app.videolist;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoListPresenterMembersInjector {
  public static void injectErrorHandler(VideoListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
