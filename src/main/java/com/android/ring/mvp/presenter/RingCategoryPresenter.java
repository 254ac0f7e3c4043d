/*
 * Loads one column's ring categories through AsyncTask and reports them to a RingPageView.
 * initColumn must be called first, because it builds the ApiService and stores the column id that
 * each load queries. dropDown just reruns loadCategories, and each successful load replaces the
 * stored list.
 */
package com.android.ring.mvp.presenter;

import com.android.ring.entity.RingCategory;
import com.android.xiu.widget.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.galmevio.client.access.model.resp.QueryRingCategoryListRingResp;

import app.biz.ApiService;
import app.biz.impl.ApiFactory;
import app.ring.CategoryCache;
import app.ring.RingPageView;
import task.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RingCategoryPresenter extends BasePresenter<RingPageView, CategoryCache> {
    RxErrorHandler errorHandler;

    private ApiService apiService;

    /**
     * Set only by initColumn and sent unchanged with every category query.
     */
    private int columnId;

    private List<RingCategory> categories = new ArrayList<>();

    public RingCategoryPresenter(RingPageView rootView, CategoryCache cache) {
        super(rootView, cache);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void dropDown() {
        loadCategories();
    }

    public void initColumn(int columnsId) {
        apiService = ApiFactory.create(GlobalApp.getContext());
        this.columnId = columnsId;
    }

    public void loadCategories() {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryRingCategoryListRingResp resp = null;

            @Override
            public void onError(Exception e) {
                if (mRootView != null) {
                    mRootView.onError(e);
                }
            }

            @Override
            public void doInBackground() {
                // Stores the reply in the callback's resp field, where onPostExecute picks it up.
                resp = apiService.queryRingCategoryList(columnId);
            }

            @Override
            public void onPostExecute() {
                if (mRootView != null) {
                    // Success needs a non-null, flagged reply with at least one column; an empty
                    // list is treated like a failure.
                    if (resp != null && resp.isFlag() && resp.getColumns_list() != null && !resp.getColumns_list().isEmpty()) {
                        categories = new ArrayList<>();
                        categories.addAll(resp.getColumns_list());
                        mRootView.onSuccess(categories);
                    } else {
                        // null marks a bad or empty reply, unlike request exceptions, which
                        // onError forwards with their cause.
                        mRootView.onError(null);
                    }
                }
            }
        });
    }

}
