/*
 * Sends the account-cancel request and reacts to the answer: a true flag starts a background wipe
 * of the collection and photo-video tables and tells the view onSuccess, any other answer passes
 * the server message to showMessage. The error handler is written into the package-private field
 * by AccountCancelPresenterInjector and cleared in onDestroy.
 */
package com.android.xiu.widget.app.account.cancel;

import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.database.PhotoVideoDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.BasePresenter;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import accountcancel.AccountCancelView;
import accountcancel.IAccountCancelModel;

import app.util2.AppExecutors;

public class AccountCancelPresenter extends BasePresenter<IAccountCancelModel, AccountCancelView> {

    /**
     * Package-private so the injector in this package can assign it; passed to the
     * CodeCheckSubscriber in requestCancel.
     */
    RxErrorHandler errorHandler;

    public AccountCancelPresenter(IAccountCancelModel model, AccountCancelView rootView) {
        super(model, rootView);
    }

    /**
     * 注销
     */
    public void requestCancel() {

        // The call runs on the io scheduler and is observed on the Android main thread, so onNext
        // may touch the view; bindToLifecycle ties the subscription to mRootView's lifecycle.
        mModel
                .requestCancel(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        // super.onNext runs first, before the null checks below.
                        super.onNext(baseResp);
                        if (mRootView == null || baseResp == null) {
                            return;
                        }
                        // The local records are wiped and onSuccess runs only when the flag is
                        // true; otherwise the server message goes to showMessage.
                        if (baseResp.isFlag()) {

                            // The wipe is queued on a background executor and onSuccess is called
                            // without waiting for it.
                            AppExecutors.executeInBackground(() -> clearLocalData());
                            mRootView.onSuccess();
                        } else {
                            mRootView.showMessage(baseResp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates to the subscriber's own error handling.
                        super.onError(t);
                    }
                });

    }

    /**
     * Loads all collection videos and deletes them as one list, then does the same for the
     * photo-video records returned by getVideos(-1); each delete is skipped when its list is null
     * or empty.
     */
    private static void clearLocalData() {

        // Any exception is printed and swallowed, so a failure stays on the background thread; a
        // failure in the collection part also skips the photo-video part.
        try {

            List<Video> videoList = CollectionDatabase.getInstance().collectionDao().getAllNewestFirst();

            if (videoList != null && videoList.size() > 0) {
                CollectionDatabase.getInstance().collectionDao().deleteVideos(videoList);
            }

            List<Video> photoList = PhotoVideoDatabase.getInstance().getPhotoVideoDao().getVideos(-1);

            if (photoList != null && photoList.size() > 0) {
                PhotoVideoDatabase.getInstance().getPhotoVideoDao().delete(photoList);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the handler is not held past the presenter's end.
        errorHandler = null;
    }
}
