/*
 * Fetches recommended search keywords for the wallpaper home view and reports success or failure
 * back to it. The request runs on an IO thread, results arrive on the main thread, and the stream
 * is bound to the view's lifecycle.
 */
package com.android.xiu.widget.app.wallpaper.main;

import app.session.CodeCheckSubscriber;
import app.wallpaper2.WallpaperMainService;
import app.wallpaper2.WallpaperMainView;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.util2.Logger;

public class WallpaperMainPresenter extends BasePresenter<WallpaperMainService, WallpaperMainView> {

	/**
	 * Set by WallpaperMainPresenterInjector and handed to each subscriber; onDestroy clears it.
	 */
	RxErrorHandler errorHandler;

	public WallpaperMainPresenter(WallpaperMainService model, WallpaperMainView rootView) {
		super(model, rootView);
	}

	public void doQuerySearchWords() {
		Logger.info("kira", TAG + "-> doQuerySearchWords");
		mModel.doQuerySearchWords(new BaseReq())
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(disposable -> {
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
				})
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new CodeCheckSubscriber<SearchWordsResp>(errorHandler) {

					@Override
					public void onError(Throwable t) {
						super.onError(t);

						if (mRootView != null) {
							mRootView.onSearchWordsFailed();
						}
					}

					@Override
					public void onNext(SearchWordsResp resp) {
						super.onNext(resp);

						if (mRootView != null) {
							// Success needs flag true and non-empty data. For example, flag true
							// with an empty list goes to onError, then to the view's
							// onSearchWordsFailed, which shows the placeholder word.
							if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
								mRootView.onSearchWordsSuccess(resp.getData());
							} else {
								onError(new Throwable());
							}
						}
					}

					@Override
					public void onComplete() {
					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.errorHandler = null;
	}
}
