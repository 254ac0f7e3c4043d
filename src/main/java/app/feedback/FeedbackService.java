package app.feedback;

import com.android.xiu.widget.model.req.FeedbackReq;
import com.android.xiu.widget.model.resp.BaseResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Data of the feedback page: sends the user's feedback.
 */
public interface FeedbackService extends IModel {

    Observable<BaseResp> submitFeedback(FeedbackReq faqSubmitReq);
}
