/*
 * Drives the wallpaper home screen. Each public load method builds a request, runs the matching
 * WallpaperHomeApi call on the io scheduler, handles the reply on the Android main thread, binds
 * the stream to the view's lifecycle and reports to WallpaperHomeView. A response counts as usable
 * only when isFlag() is true and its data list is non-null and non-empty. Category results are
 * copied into two lists this presenter owns: one for the tab pages and one for the recommend row.
 * loadUserInfo takes a separate path through ApiService and AsyncTask and writes the user into
 * local preferences.
 */
package com.android.xiu.widget.app.wallpaper.home;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumWallpaperType;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.req.QueryHomeEnterReq;
import com.android.xiu.widget.model.req.QueryWallpaperCategoryReq;
import com.android.xiu.widget.model.resp.HomeFunctionResp;
import com.android.xiu.widget.model.resp.QueryCategoryResp;
import com.android.xiu.widget.model.resp.SearchWordsResp;
import com.jess.arms.mvp.BasePresenter;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import com.jess.arms.utils.RxLifecycleUtils;
import prefs.SpHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.biz.impl.ApiFactory;
import app.biz.ApiService;
import app.session.CodeCheckSubscriber;
import app.util2.Logger;
import app.util2.PrefsStore;

import task.AsyncTask;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import wallpaperhome.WallpaperHomeApi;
import wallpaperhome.WallpaperHomeView;

public class WallpaperHomePresenter extends BasePresenter<WallpaperHomeApi, WallpaperHomeView> {
    /**
     * Set from outside through WallpaperHomePresenter_MembersInjector and cleared in onDestroy.
     * Each CodeCheckSubscriber captures whatever value this field holds at the moment a load
     * method is called, so it must be injected before any load runs.
     */
    RxErrorHandler errorHandler;

    /**
     * Holds the tab-page categories, refilled in place by loadCategories and exposed by
     * getCategories. The same instance is handed to the view, so a view that keeps it sees later
     * refills.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * Kept apart from categories so that loading the recommend row never overwrites the tab list,
     * and the reverse.
     */
    private List<Category> recommendCategories = new ArrayList<>();

    public WallpaperHomePresenter(WallpaperHomeApi model, WallpaperHomeView rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the user for the given mobile number through AsyncTask. When a user comes back, it
     * stores the record, its mobile number and its VIP flag in local preferences. The view is
     * never called, and an exception leaves the stored values as they were because onError does
     * nothing.
     */
    public void loadUserInfo(String mobile) {
        ApiService apiService = ApiFactory.create(GlobalApp.getContext());
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            // Written in doInBackground and read in onPostExecute; this field is how the result
            // passes from the background step to the post-execute step.
            QueryUserInfoRingResp userInfo;
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void doInBackground() {
                userInfo = apiService.queryUserInfoByMobileForMobile(mobile, EnumOrderFrom.浮动入口.getCode(), EnumLoginType.订购.getCode(), "");
            }

            @Override
            public void onPostExecute() {
                // A null response, or a response without a user, skips every write, so earlier
                // stored values stay.
                if (userInfo != null && userInfo.getUser() != null) {
                    PrefsStore.getInstance().putObject("user", userInfo.getUser());
                    PrefsStore.getInstance().putString("mobile", userInfo.getUser().getMobile());
                    // The mobile number is written to both PrefsStore and SpHelper under the same
                    // key, so readers of either store see it.
                    SpHelper.putString("mobile", userInfo.getUser().getMobile());
                    PrefsStore.getInstance().putBoolean("is_vip", userInfo.getUser().isVip_user());
                }
            }
        });
    }

    public void doQuerySearchWords() {
        Logger.info("dev", TAG + "-> doQueryCategory");
        // The same wiring is used by every load here: work runs on Schedulers.io(), callbacks
        // arrive on the main thread, and RxLifecycleUtils disposes the stream with the view's
        // lifecycle.
        mModel.doQuerySearchWords(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSearchLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSearchLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<SearchWordsResp>(errorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onSearchWordsFailed();
                        }
                    }

                    @Override
                    public void onNext(SearchWordsResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A null list or an empty list counts as a failure, the same as a
                            // false flag.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.onSearchWordsSuccess(resp.getData());
                            } else {
                                // Sends the bad response through this subscriber's own onError.
                                // That way super.onError runs with a bare Throwable, and the view
                                // gets onSearchWordsFailed just as it would for a network error.
                                onError(new Throwable());
                            }
                        }
                    }
                });
    }

    /**
     * Loads the home function entries; the view gets onFunctionSuccess with a non-empty list or
     * onFunctionFailed.
     */
    public void doQueryHomeFunctionList() {
        // No loading hooks are attached here; only the io/main threading and the lifecycle binding
        // are applied.
        mModel.doQueryHomeFunctionList(new QueryHomeEnterReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<HomeFunctionResp>(errorHandler) {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onFunctionFailed();
                        }
                    }

                    @Override
                    public void onNext(HomeFunctionResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.onFunctionSuccess(resp.getData());
                            } else {
                                // As with search words, an unusable response reaches the view as
                                // onFunctionFailed through this subscriber's onError.
                                onError(new Throwable());
                            }
                        }
                    }
                });
    }

    private static void showSearchLoading(Disposable disposable) throws Exception {
    }

    private static void hideSearchLoading() throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the handler is dropped here, any load started after onDestroy builds its
        // subscriber with a null handler.
        errorHandler = null;
    }

    private static void showTabLoading(Disposable disposable) throws Exception {
    }

    private static void hideTabLoading() throws Exception {
    }

    private static void showRecommendLoading(Disposable disposable) throws Exception {
    }

    private static void hideRecommendLoading() throws Exception {
    }

    /**
     * Requests categories of EnumWallpaperType.动态壁纸 with the second request argument set to 3,
     * where loadCategories passes 1. The results go to showCategories rather than onSuccess.
     */
    public void loadRecommendCategories() {
        Logger.info("dev", TAG + "-> doQueryCategory");
        QueryWallpaperCategoryReq req = new QueryWallpaperCategoryReq(EnumWallpaperType.动态壁纸.getValue(), 3);
        mModel.queryCategories(req)   //获取栏目列表
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showRecommendLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRecommendLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                // Clearing before adding replaces the old row. Without the clear,
                                // each reload would append duplicates.
                                recommendCategories.clear();
                                recommendCategories.addAll(resp.getData());
                                mRootView.showCategories(recommendCategories);
                            } else {
                                // An unusable response calls the view's onError(null) directly
                                // instead of this subscriber's onError. So super.onError does not
                                // run for it, and the view receives null rather than a Throwable.
                                mRootView.onError(null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    /**
     * Compares type with EnumTabType values and maps it to an EnumWallpaperType value for the
     * request.
     */
    public void loadCategories(int type) {
        int wallpaperType = EnumWallpaperType.动态壁纸.getValue();
        // Only EnumTabType.静态壁纸 selects EnumWallpaperType.静态壁纸. Any other int, including an
        // unknown one, falls back to EnumWallpaperType.动态壁纸.
        if (type == EnumTabType.静态壁纸.getValue()) {
            wallpaperType = EnumWallpaperType.静态壁纸.getValue();
        }
        QueryWallpaperCategoryReq req = new QueryWallpaperCategoryReq(wallpaperType, 1);
        mModel.queryCategories(req)   //获取栏目列表
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showTabLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideTabLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                // Refilling the same list in place keeps earlier references valid.
                                // On failure, the branch below leaves the previous contents
                                // untouched.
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }
    /**
     * Returns the live list, not a copy, so callers see later loads, and any change they make
     * alters the presenter's own state.
     */
    public List<Category> getCategories() {
        return categories;
    }

}
