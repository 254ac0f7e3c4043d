package com.android.xiu.widget.app.wallpaper.detail;

import ch.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperPresenter_MembersInjector implements MembersInjector<WallpaperPresenter> {
	/**
	 * Sets the error handler that every subscriber in the presenter is built with.
	 */
	public static void injectErrorHandler (WallpaperPresenter instance, RxErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
