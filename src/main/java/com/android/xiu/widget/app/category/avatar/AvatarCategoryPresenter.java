/*
 * Loads the avatar category list and hands it to the view. loadCategories runs the query on an IO
 * thread, delivers on the main thread and ties the stream to the view's lifecycle. A successful,
 * non-empty response is copied into a reused list and passed to onSuccess; any other outcome
 * reaches the view's onError. The error handler is set through field injection and dropped on
 * destroy.
 */
package com.android.xiu.widget.app.category.avatar;

import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import category.AvatarCategoryApi;
import category.CategoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

public class AvatarCategoryPresenter extends BasePresenter<AvatarCategoryApi, CategoryView> {
    /**
     * Package-private so the members injector can set it. It is passed to each subscriber that
     * loadCategories builds.
     */
    RxErrorHandler errorHandler;

    /**
     * Reused across loads and cleared and refilled on each success, so the view receives the same
     * list instance every time.
     */
    private List<Category> categories = new ArrayList<>();

    public AvatarCategoryPresenter(AvatarCategoryApi model, CategoryView rootView) {
        super(model, rootView);
    }

    public void loadCategories() {
        BaseReq req = new BaseReq();
        // The lifecycle binding ends the stream together with the view's lifecycle.
        mModel.queryCategories(req).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> markSubscribed(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onTerminate())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A response counts as a result only when its flag is set and its data
                            // is non-null and non-empty. Otherwise the view gets onError with a
                            // null cause.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                categories.clear();
                                categories.addAll(resp.getData());
                                mRootView.onSuccess(categories);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
