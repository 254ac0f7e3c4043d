/*
 * Declares the calls between the home-entry presenter and its view and model. The model fetches
 * the entry list, and the presenter answers the view through onFunctionSuccess with a non-empty
 * list or through onFunctionFailed, next to the usual loading, message, launch and close hooks.
 */
package com.android.xiu.widget.app.themewidget.widget.home;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.xiu.widget.model.entity.HomeFunctionInfo;
import com.android.xiu.widget.model.req.QueryHomeEnterReq;
import com.android.xiu.widget.model.resp.HomeFunctionResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface WidgetHomeContract {
    interface View extends IView {
        @Override
        void onError(Throwable e);
        void showLoading();
        void hideLoading();
        void killMyself();

        void launchActivity(@NonNull Intent intent);
        @Override
        void showMessage(@NonNull String message);

        void onFunctionSuccess(List<HomeFunctionInfo> list);

        void onFunctionFailed();
    }

    //Model是服务提供对象，在该接口内声明Model要实现的方法
    interface Model extends IModel {
        /**
         * Returns the request as an Observable without choosing threads; the presenter sets the
         * schedulers and subscribes.
         */
        Observable<HomeFunctionResp> doQueryHomeFunctionList(QueryHomeEnterReq req);

        @Override
        void onDestroy();
    }
}
