/*
 * Posts a one-key login log record to the backend without waiting for the outcome. The API service
 * is created on the calling thread, the request runs in AsyncTask's doInBackground, and success or
 * failure is only logged.
 */
package app.order;

import android.content.Context;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.SaveUserOneKeyLogReq;

import app.biz.impl.ApiFactory;
import app.util2.Logger;

import app.biz.ApiService;

import task.AsyncTask;

public class OneKeyLoginLogHelper {
    private static String TAG = "v";

    public OneKeyLoginLogHelper() {
    }

    static String getTag() {
        return TAG;
    }

    /**
     * req is sent exactly as given; no user or device fields are added here.
     */
    public static void saveOneKeyLoginLog(Context context, SaveUserOneKeyLogReq req) {
        final ApiService apiService = ApiFactory.create(context);
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            BaseRingResp result = null;

            @Override
            public void onError(Exception e) {
                Logger.error(OneKeyLoginLogHelper.getTag(), "保存一键登录日志失败");
            }

            @Override
            public void doInBackground() {
                this.result = apiService.saveUserOneKeyLog(req);
            }

            @Override
            public void onPostExecute() {
                Logger.error(OneKeyLoginLogHelper.getTag(), "保存一键登录日志成功");
            }
        });
    }

}
