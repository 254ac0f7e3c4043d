/*
 * Data layer for feedback: it turns a request into the saveAdvice network call of UserApi, reached
 * through the repository manager.
 */
package com.android.xiu.widget.app.feedback;

import com.jess.arms.integration.IRepositoryManager;

import app.api.UserApi;
import app.feedback.FeedbackService;

import com.android.xiu.widget.model.req.FeedbackReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * 意见反馈
 */
public class FeedbackModel extends BaseModel implements FeedbackService {

    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> submitFeedback(FeedbackReq faqSubmitReq) {
        // Returns the call unsubscribed; the presenter picks the threads and the lifecycle
        // binding.
        return  mRepositoryManager.a(UserApi.class).saveAdvice(faqSubmitReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
