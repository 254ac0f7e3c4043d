/*
 * Loads the category list for CategoryHomeFragment. queryCategories builds a fixed request, runs
 * it on the IO scheduler, delivers results on the main thread bound to the view's lifecycle, and
 * routes each response to the view's onSuccess or onError. mErrorHandler is set by the members
 * injector, handed to the subscriber, and cleared in onDestroy. getCategories returns the
 * presenter's own list, which the fragment reads on page changes and item clicks; nothing in this
 * class adds to it.
 */
package com.android.xiu.widget.app.category.home;

import category.home.CategoryHomeService;
import category.home.CategoryHomeView;

import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.enums.EnumWallpaperType;
import com.android.xiu.widget.model.req.QueryWallpaperCategoryReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.Logger;

public class CategoryHomePresenter extends BasePresenter<CategoryHomeService, CategoryHomeView> {
    RxErrorHandler mErrorHandler;
    private List<Category> mCategories = new ArrayList<>();

    public CategoryHomePresenter(CategoryHomeService service, CategoryHomeView rootView) {
        super(service, rootView);
    }

    public void queryCategories() {
        Logger.info("neil", TAG + "-> doQueryCategory");
        // The request always asks for the 动态壁纸 wallpaper type, with 4 as its second argument.
        QueryWallpaperCategoryReq req = new QueryWallpaperCategoryReq(EnumWallpaperType.动态壁纸.getValue(), 4);
        mModel.queryWallpaperCategories(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onRequestSubscribed(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onRequestFinished();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryCategoryResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A response with the flag unset, null data or an empty list is
                            // reported as onError(null), so the view never gets onSuccess with an
                            // empty list.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.onSuccess(resp.getData());
                            } else {
                                mRootView.onError(null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The superclass handling runs first, then the view is told, if it is
                        // still attached.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the subscriber's handler is not kept past destroy.
        this.mErrorHandler = null;
    }

    private static void onRequestSubscribed(Disposable disposable) throws Exception {

    }

    private static void onRequestFinished() throws Exception {

    }

    public List<Category> getCategories() {
        return mCategories;
    }
}
