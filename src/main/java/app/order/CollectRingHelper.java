/*
 * Adds or removes a ring item from the user's favorites on the server and copies the favorite-id
 * list the server returns into the user object cached in PrefsStore. The constructor builds the
 * API client and reads the cached user once. If that user is absent, toggleCollect, collect and
 * cancelCollectRemote do nothing. collect and cancelCollectRemote each run the request on a
 * background task and handle the response in onPostExecute. On success they store the id list and
 * report the change to the optional callback, tagged with an EnumBizType code.
 */
package app.order;

import android.app.Activity;

import app.util.ToastUtils;
import app.biz.impl.ApiFactory;
import com.android.ring.entity.RingItem;
import com.android.ring.enums.EnumRingType;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.req.BellLogReq;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.access.model.resp.CollectRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumBizType;
import com.galmevio.client.domain.enums.EnumHeadType;
import com.galmevio.client.domain.enums.EnumLogType;
import com.galmevio.client.domain.enums.EnumRingOperateType;

import java.util.List;

import app.biz.ApiService;

import task.AsyncTask;

import app.callback.RefreshCallback;

import app.util2.PrefsStore;
import app.util2.ToastHelper;

/**
 * 收藏铃声辅助类
 */
public class CollectRingHelper {

    private Activity activity;
    private User user;
    private ApiService collectApi;
    private RingItem ringItem;
    /**
     * Compared with the search code in sendOperateLog to pick between a column log and a search
     * log.
     */
    private int headType;
    private String searchKeyword;
    private RefreshCallback<Integer, Integer, RingItem> callback;

    public CollectRingHelper(Activity activity, RingItem ringItem, int headType, String searchKeyword) {
        this.activity = activity;
        this.ringItem = ringItem;
        this.headType = headType;
        this.searchKeyword = searchKeyword;
        initServices();
    }

    private void initServices() {
        collectApi = ApiFactory.create(GlobalApp.getInstance());
        user = PrefsStore.getInstance().getObject("user", User.class);
    }

    /**
     * Writes the list into the cached user and saves it back under the same "user" key, so a later
     * read of that key sees the new favorites; skipped when no user was cached.
     */
    private void saveCollectedIds(List<String> ids) {
        if (user != null) {
            user.setCollected_id_list(ids);
            PrefsStore.getInstance().putObject("user", user);
        }
    }

    /**
     * 取消收藏
     */
    public void cancelCollect() {
        // The cancel log is sent before the request starts and whatever its outcome, unlike
        // collect, which logs only after the server reports success.
        sendOperateLog(ringItem, EnumRingOperateType.取消收藏.getCode());
        cancelCollectRemote();
    }

    /**
     * 收藏
     */
    public void collect() {
        if (user == null) return;
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            CollectRingResp result = null;

            @Override
            public void doInBackground() {
                result = collectApi.collect(user.getId(), ringItem.getRingType(), ringItem.getId());
            }

            @Override
            public void onPostExecute() {
                if (result.isFlag()) {
                    // The tip appears only when the returned list holds exactly one id; at any
                    // other size the item is still saved without it.
                    if (result.getCollected_id_list().size() == 1) {
                        ToastUtils.showTipText("已保存到我收藏的铃声");
                    }
                    saveCollectedIds(result.getCollected_id_list());
                    sendOperateLog(ringItem, EnumRingOperateType.收藏.getCode());
                    if (callback != null) {
                        // The second argument is always 0 here; the receiver tells a favorite
                        // apart from a removal by the EnumBizType code alone.
                        callback.onRefresh(EnumBizType.收藏.getCode(), 0, ringItem);
                    }
                } else {
                    ToastUtils.showTip(R.string.update_fail);
                }
            }

            @Override
            public void onError(Exception error) {
            }
        });
    }

    /**
     * 发送操作日志
     */
    public void sendOperateLog(RingItem item, Integer operateType) {
        if (item == null) return;

        SaveLogReq logReq = new SaveLogReq();
        logReq.setType(EnumLogType.栏目操作.getCode());
        logReq.setColumns_id(item.getColumns_id());
        logReq.setPosition(item.getIndex());

        // 搜索操作
        if (headType > 0 && headType == EnumHeadType.搜索操作.getCode()) {
            logReq.setType(EnumLogType.搜索操作.getCode());
            logReq.setColumns_id(null);
            logReq.setPosition(item.getIndex());
            if (searchKeyword != null) {
                logReq.setSearch_keyword(searchKeyword);
            }
        }

        // 收藏/取消收藏操作
        if (operateType.equals(EnumRingOperateType.取消收藏.getCode())) {
            logReq.setRing_operate_type(EnumRingOperateType.取消收藏.getCode());
        }
        if (operateType.equals(EnumRingOperateType.收藏.getCode())) {
            logReq.setRing_operate_type(EnumRingOperateType.收藏.getCode());
        }

        logReq.setRing_type(item.getRingType());
        logReq.setResource_id(item.getId());
        // The request is handed to SaveLogHelper with the activity, through its throttled save
        // method.
        SaveLogHelper.saveLogThrottled(activity, logReq);

        BellLogReq bellLog = new BellLogReq();
        // Any code other than the cancel code yields the "collect" suffix.
        bellLog.setEv_path("ev.bell_columns" + "." +
                (operateType.equals(EnumRingOperateType.取消收藏.getCode()) ? "uncollect" : "collect"));
        // Id, duration and index are strings parsed with Integer.parseInt, so each must be a plain
        // integer or a NumberFormatException is thrown.
        bellLog.setResource_id(Integer.parseInt(item.getId()));
        bellLog.setResource_name(item.getName());
        bellLog.setDuration(Integer.parseInt(item.getDuration()));
        bellLog.setPosition(Integer.parseInt(item.getIndex()));
        bellLog.setResource_type(item.getType());
        bellLog.setResource_author(item.getAuthor());

        // The category is added only for the 来电秀 ring type and only when video info is present.
        if (item.getType() == EnumRingType.来电秀.getValue() && item.getVideoInfo() != null) {
            bellLog.setResource_category(item.getVideoInfo().getCategory());
        }
    }

    /**
     * 切换收藏状态
     */
    public void toggleCollect() {
        if (user == null) return;

        if (this.ringItem.isCollected()) {
            // The warn popup is shown straight away, before the server answers, while the collect
            // branch gives feedback only after its response.
            cancelCollect();
            ToastHelper.getInstance().showWarnPopup(this.activity, "已取消收藏");
        } else {
            collect();
        }
    }

    public void setCallback(RefreshCallback<Integer, Integer, RingItem> callback) {
        this.callback = callback;
    }

    public void cancelCollectRemote() {
        if (user == null) return;

        AsyncTask.execute(new AsyncTask.TaskCallback() {
            CollectRingResp result = null;

            @Override
            public void doInBackground() {
                result = collectApi.unCollect(user.getId(), ringItem.getRingType(), ringItem.getId());
            }

            @Override
            public void onPostExecute() {
                if (result.isFlag()) {
                    saveCollectedIds(result.getCollected_id_list());
                    if (callback != null) {
                        callback.onRefresh(EnumBizType.取消收藏.getCode(), 0, ringItem);
                    }
                } else {
                    ToastUtils.showTip(R.string.update_fail);
                }
            }

            @Override
            public void onError(Exception error) {
            }
        });
    }
}
