/*
 * Declares the two roles of the widget-list screen. Model fetches one page of widget entries as an
 * Observable from a query request. View receives results, failures, loading toggles and
 * navigation. The presenter calls onSuccess with the whole accumulated list plus the start index
 * and count of the new entries, so a view can refresh only that range. It then calls hasMore to
 * say whether further pages exist.
 */
package com.android.xiu.widget.app.themewidget.widget;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.xiu.widget.model.entity.WidgetListInfo;
import com.android.xiu.widget.model.req.BaseQueryReq;
import com.android.xiu.widget.model.resp.AppWidgetListResp;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 小组件列表
 */
public interface WidgetContract {

    interface View extends IView {
        /**
         * 查询成功
         */
        void onSuccess(List<WidgetListInfo> data, int insertStartIndex, int itemCount);

        /**
         * 错误
         */
        @Override
        void onError(Throwable throwable);

        /**
         * 加载数据失败
         */
        void onFailed();

        /**
         * 显示加载
         */
        void showLoading();

        /**
         * 隐藏加载
         */
        void hideLoading();

        /**
         * 显示信息
         */
        @Override
        void showMessage(@NonNull String message);

        /**
         * 跳转页面
         */
        void launchActivity(@NonNull Intent intent);

        /**
         * 杀死自己
         */
        void killMyself();

        void hasMore(boolean has_more);

    }

    interface Model extends IModel {

        Observable<AppWidgetListResp> doQueryWidgetList(BaseQueryReq req);

        @Override
        void onDestroy();
    }
}
