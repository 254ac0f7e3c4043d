/*
 * Sets the presenter's package-visible error handler field, which every request subscriber
 * receives.
 */
package com.android.xiu.widget.app.wallpaper.detail;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperPresenter_MembersInjector {
	public static void injectErrorHandler (WallpaperPresenter instance, RxErrorHandler errorHandler) {
		instance.errorHandler = errorHandler;
	}
}
