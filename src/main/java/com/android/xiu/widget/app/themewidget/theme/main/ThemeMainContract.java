/*
 * Declares the two sides of the theme list screen: the model returns the page request as an
 * Observable, and the view receives loading, message, navigation and result callbacks.
 */
package com.android.xiu.widget.app.themewidget.theme.main;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.xiu.widget.model.entity.ThemeInfo;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.ThemeListResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 在Contract类中定义View和Model层需要实现的方法
 */
public interface ThemeMainContract {

    interface View extends IView {

        void showLoading();

        void hideLoading();

        @Override
        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        void killMyself();

        @Override
        void onError(Throwable throwable);

        /**
         * list is the whole accumulated list; indexBegin and indexCount mark the block just added
         * to it.
         */
        void onSuccess(List<ThemeInfo> list, int indexBegin, int indexCount);

        void onFailed();

        /**
         * Tells the view whether another page can be requested.
         */
        void hasMore(boolean more);
    }

    interface Model extends IModel {
        Observable<ThemeListResp> doQueryThemeList(BaseQueryReq baseQueryReq);

        @Override
        void onDestroy();
    }
}
