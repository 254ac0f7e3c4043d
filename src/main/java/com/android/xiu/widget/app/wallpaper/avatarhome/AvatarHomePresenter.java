/*
 * Loads the avatar category list for the home fragment and keeps the latest result. loadCategories
 * runs the model query on an io thread, delivers results on the main thread tied to the view's
 * lifecycle, and on a successful non-empty response refills the cached list and passes it to
 * onSuccess. A false flag, empty data and stream errors all go to the view's onError.
 */
package com.android.xiu.widget.app.wallpaper.avatarhome;

import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import avatar.AvatarHomeModelApi;
import avatar.AvatarHomeView;

import app.session.CodeCheckSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AvatarHomePresenter extends BasePresenter<AvatarHomeModelApi, AvatarHomeView> {

    /**
     * Package-private so the injector can set it; it is read when each request subscribes.
     */
    RxErrorHandler errorHandler;

    /**
     * The same list instance is kept and refilled in place, so references already handed out see
     * the new contents.
     */
    private List<Category> categories = new ArrayList<>();

    public AvatarHomePresenter(AvatarHomeModelApi model, AvatarHomeView rootView) {
        super(model, rootView);
    }

    public void loadCategories() {
        mModel.fetchCategories(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) {
                            return;
                        }
                        if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                            categories.clear();
                            categories.addAll(resp.getData());
                            mRootView.onSuccess(categories);
                        } else {
                            // Passes null because there is no throwable, so onError
                            // implementations must accept null.
                            mRootView.onError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Empty hooks that run when the request subscribes and when it ends.
     */
    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Returns the live list, which stays empty until the first successful response.
     */
    public List<Category> getCategories() {
        return categories;
    }
}
