/*
 * MVP contract for the theme-widget screen. The View receives search-word results and error
 * callbacks, and the Model fetches recommended search words as an Observable.
 */
package com.android.xiu.widget.app.themewidget.main;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.xiu.widget.model.req.BaseReq;
import com.android.xiu.widget.model.resp.SearchWordsResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ThemeWidgetContract {

    interface View extends IView {

        void showLoading();

        void hideLoading();

        @Override
        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        void killMyself();

        @Override
        void onError(Throwable e);

        /**
         * The presenter calls onSearchWordsSuccess only with a non-empty list and routes every
         * other outcome to onSearchWordsFailed.
         */
        void onSearchWordsFailed();

        void onSearchWordsSuccess(List<String> data);
    }

    interface Model extends IModel {
        Observable<SearchWordsResp> doQuerySearchWords(BaseReq req);

        @Override
        void onDestroy();
    }
}
