/*
 * Declares the view side and the model side of the theme detail screen's MVP pair. The model
 * returns the widget list for a request as an RxJava Observable. The view receives the outcome
 * through onSuccess with the list, or through onFailed.
 */
package com.android.xiu.widget.app.themewidget.theme.detail;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.xiu.widget.model.entity.WidgetListInfo;
import com.android.xiu.widget.model.req.WidgetListInfoReq;
import com.android.xiu.widget.model.resp.WidgetListResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ThemeDetailContract {
    interface View extends IView {

        void showLoading();

        void hideLoading();

        @Override
        void showMessage(@NonNull String message);

        void launchActivity(@NonNull Intent intent);

        void killMyself();

        /**
         * ThemeDetailPresenter calls this only with a non-empty list from a response whose flag is
         * set.
         */
        void onSuccess(List<WidgetListInfo> widgetList);

        /**
         * Called both for an unsuccessful or empty response and for a stream error.
         */
        void onFailed();

        @Override
        void onError(Throwable e);
    }

    interface Model extends IModel {

        /**
         * Returns the request as a stream. Thread choice and subscription are left to the caller.
         */
        Observable<WidgetListResp> doQueryWidgetList(WidgetListInfoReq req);

        @Override
        void onDestroy();
    }
}
