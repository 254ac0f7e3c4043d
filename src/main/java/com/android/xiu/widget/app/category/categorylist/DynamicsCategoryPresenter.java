/*
 * Loads the second-level categories under a given id and hands them to the view. Callers store
 * query parameters with setQueryParams and then call dropDown to reload with the stored second id,
 * or call loadSecondCategories with an explicit id. Each load runs on an IO thread, delivers on
 * the main thread and is tied to the view's lifecycle. A successful, non-empty response replaces
 * the contents of the list that getCategories returns.
 */
package com.android.xiu.widget.app.category.categorylist;

import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.QueryWallpaperSecondCategoryReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import category2.DynamicsCategoryApi;
import category2.CategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import app.util2.Logger;

public class DynamicsCategoryPresenter extends BasePresenter<DynamicsCategoryApi, CategoryView> {
    RxErrorHandler errorHandler;

    private int page = 1;
    private List<Category> categories = new ArrayList<>();
    private List<Video> videos = new ArrayList<>();

    private int firstId;
    private int secondId;
    private int type;

    public DynamicsCategoryPresenter(DynamicsCategoryApi model, CategoryView rootView) {
        super(model, rootView);
    }

    /**
     * Call this before dropDown, which reads the secondId stored here. Until then secondId is 0.
     */
    public void setQueryParams(int firstId, int secondId,int type) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.type = type;
    }

    public void dropDown() {
        page = 1;
        loadSecondCategories(secondId);
    }

    public void loadSecondCategories(int secondId) {
        Logger.info("sam", TAG + "-> doQuerySecondCategory");
        // The second constructor argument is a fixed 4 for every request; only the id changes
        // between calls.
        QueryWallpaperSecondCategoryReq queryWallpaperSecondCategoryReq = new QueryWallpaperSecondCategoryReq(secondId, 4);
        mModel.queryCategories(queryWallpaperSecondCategoryReq).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> markSubscribed(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onTerminate())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Success needs the flag set and non-empty data. The view then gets
                            // the shared list through showCategories; otherwise it gets onError
                            // with a null cause.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                categories.clear();
                                categories.addAll(resp.getData());
                                mRootView.showCategories(categories);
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
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    private static void onTerminate() throws Exception {
    }

    private static void markSubscribed(Disposable disposable) throws Exception {
    }

    /**
     * Returns the live list, not a copy. It changes in place on the next successful load, so
     * callers holding it see the new contents.
     */
    public List<Category> getCategories() {
        return categories;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
