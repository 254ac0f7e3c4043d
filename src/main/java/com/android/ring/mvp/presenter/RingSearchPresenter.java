/*
 * Fetches search suggestions for typed text and shows them on a RingExtraView; initService must
 * run first to build the ApiService. Each searchSuggest call starts its own task, waits one
 * second, then queries.
 */
package com.android.ring.mvp.presenter;

import com.android.xiu.widget.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.galmevio.client.access.model.resp.QuerySuggestListRingResp;

import app.biz.ApiService;
import app.biz.impl.ApiFactory;
import app.ring.RingExtraView;
import app.ring.RingSuggestView;
import task.AsyncTask;
import app.util2.AppExecutors;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RingSearchPresenter extends BasePresenter<RingExtraView, RingSuggestView> {
    RxErrorHandler errorHandler;

    private ApiService apiService;

    private int index = 0;

    public RingSearchPresenter(RingExtraView extraView, RingSuggestView suggestView) {
        super(extraView, suggestView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void initService() {
        apiService = ApiFactory.create(GlobalApp.getContext());
    }

    public void searchSuggest(String suggestText) {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QuerySuggestListRingResp resp = null;

            // Request failures are dropped without telling the view.
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void doInBackground() {
                // Earlier calls are not cancelled, so each one still reports its result, tagged
                // with its own suggestText.
                AppExecutors.sleepQuietly(1000L);
                resp = apiService.querySuggestList(suggestText);
            }

            @Override
            public void onPostExecute() {
                if (mRootView != null) {
                    // A flagged reply with any non-null list, even an empty one, is shown;
                    // otherwise the view gets the server message.
                    if (resp.isFlag() && resp.getList() != null) {
                        mRootView.showSuggestions(suggestText,resp.getList());
                    } else {
                        mRootView.showMessage(resp.getMsg());
                    }
                }
            }
        });
    }

}
