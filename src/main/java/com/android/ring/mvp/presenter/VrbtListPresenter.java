/*
 * Fetches pages of video items for the 联通 operator type, 20 at a time, and hands the growing list
 * to the view. dropDown goes back to page 1, and requestVrbtList asks for the current page. Each
 * usable response is appended to videoItems, the view is told how many rows were added, and page
 * advances while the server reports more. Requests run on the IO scheduler and their results are
 * handled on the Android main thread.
 */
package com.android.ring.mvp.presenter;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.jess.arms.mvp.BasePresenter;
import com.galmevio.client.access.model.req.QueryVrbtListReq;
import com.galmevio.client.access.model.resp.QueryUnicomVrbtListResp;
import com.galmevio.client.domain.entity.VideoItem;
import com.galmevio.client.domain.enums.EnumOperatorType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.ring.RingSearchView;
import app.ring.VideoPageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// 彩铃列表的Presenter

public class VrbtListPresenter extends BasePresenter<RingSearchView, VideoPageView> {

	/**
	 * Next page to request, counted from 1. It only advances after a non-empty successful response
	 * whose has_more is true.
	 */
	private int page = 1;
	/**
	 * Every item received since the last page-1 response; the same list object is passed to the
	 * view on each success until a page-1 response replaces it.
	 */
	private List<VideoItem> videoItems = new ArrayList<>();

    RxErrorHandler errorHandler;

	// ----------------------------- 构造函数 -------------------------------

    public VrbtListPresenter(RingSearchView model, VideoPageView rootView){
        super(model, rootView);
    }

	// --------------------------------- 对外方法 ---------------------------

	public void dropDown(){
		// With page at 1, the next usable response replaces the list instead of being appended to
		// it.
		page = 1;
		requestVrbtList();
	}

	public void requestVrbtList(){
		RingServiceManager.getInstance().getService(RingService.class).queryUnicomVrbtList(
				new QueryVrbtListReq(EnumOperatorType.联通.getCode(), page, 20))
				.subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> ignoreDisposable(disposable))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<QueryUnicomVrbtListResp>() {
					@Override
					public void onSubscribe(Disposable disposable) {
					}

					@Override
					public void onNext(QueryUnicomVrbtListResp resp) {
						try{
							// A null, unflagged or empty response is dropped without telling the
							// view, so page and videoItems stay as they were.
							if(resp == null ||!resp.isFlag()||resp.getList()==null || resp.getList().isEmpty()){
								return;


							}

							if (mRootView == null) {
                                return;

                            }

							if(page == 1){
								// A new list rather than clear(), so the list object the view
								// received before is not modified.
								videoItems = new ArrayList<>();
							}
							int oldSize = videoItems.size();
							videoItems.addAll(resp.getList());
							// Example: 20 items held and page 2 returns 20 more, so oldSize is 20,
							// addSize is 20 and the view gets rows 20 to 39 as the new ones.
							int addSize  = videoItems.size() - oldSize;
                            mRootView.onSuccess(videoItems,  oldSize, addSize);
                            mRootView.hasMore(resp.has_more());
							if(resp.has_more()){
								page ++;
							}
						}catch (Throwable e) {
							// Any exception while building the list or calling the view is printed
							// and not rethrown.
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable throwable) {
						 throwable.printStackTrace();
						 // The view ends its loading and offers a reload.
						 if (mRootView != null) {
							 mRootView.onError(throwable);
						 }
					}

					@Override
					public void onComplete() {
					}
				});
	}

	// --------------------------------- 私有方法 ---------------------------

	private static void ignoreDisposable(Disposable disposable) throws Exception {
	}

	@Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
