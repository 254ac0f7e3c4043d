/*
 * Sends operation log records to the backend, either directly or enriched and throttled.
 * saveLogThrottled stamps the request with the stored user's mobile and id, the device uid, OS
 * version and model. It drops repeats of the same resource and operation type within three
 * seconds, then calls saveLog, which runs the API call through AsyncTask and only logs the
 * outcome.
 */
package app.order;

import android.content.Context;
import android.os.Build;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.domain.entity.User;

import app.biz.impl.ApiFactory;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

import app.biz.ApiService;

import task.AsyncTask;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class SaveLogHelper {
    private static final String TAG = "u";
    /**
     * Last accepted save time in milliseconds for each resource/operation key. It is shared
     * process-wide, and entries are only added or overwritten.
     */
    private static Map<String, Long> lastSaveTimes = new HashMap();

    public SaveLogHelper() {
    }

    static String getTag() {
        return TAG;
    }

    public static void saveLog(Context context, SaveLogReq req) {
        final ApiService apiService = ApiFactory.create(context);
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            BaseRingResp result = null;

            @Override
            public void onError(Exception e) {
                Logger.error(TAG, "保存日志失败");
            }

            @Override
            public void doInBackground() {
                this.result = apiService.saveLog(req);
            }

            @Override
            public void onPostExecute() {
                Logger.error(TAG, "保存日志成功");
            }
        });
    }

    public static void saveLogThrottled(Context context, SaveLogReq req) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user != null) {
            req.setMobile(user.getMobile());
            req.setUser_id(user.getId());
        }

        req.setUid(DeviceInfo.getInstance().getUuid());
        req.setOs_version(Build.VERSION.RELEASE);
        req.setModel("厂商:" + Build.MANUFACTURER + ",Model:" + Build.MODEL);
        // Requests with a blank resource id skip the check entirely: they are always sent and
        // never recorded.
        if (StringUtils.isNotBlank(req.getResource_id())) {
            String key = req.getResource_id() + "_" + req.getRing_operate_type();
            // Skip the same resource operation logged again within 3 seconds
            if (lastSaveTimes != null) {
                if (lastSaveTimes.containsKey(key)) {
                    long lastTime = lastSaveTimes.get(key);
                    // Elapsed time is truncated to whole seconds. 2999 ms gives 2 and is skipped,
                    // and 3000 ms gives 3 and is sent, so the window is exactly 3000 ms.
                    long elapsedSeconds = (System.currentTimeMillis() - lastTime) / 1000L;
                    if (elapsedSeconds < 3L) {
                        return;
                    }
                }
            } else {
                lastSaveTimes = new WeakHashMap();
            }

            // The time is recorded before sending, so a save that fails still suppresses repeats
            // for three seconds.
            lastSaveTimes.put(key, System.currentTimeMillis());
        }

        saveLog(context, req);
    }
}
