/*
 * Records home and recent-task presses as an app exit and lets subclasses report pay-flow actions.
 * Each press stores a flag and an elapsed-realtime timestamp in PrefsStore, then sends an
 * "app_exit" user-action log. The setup hooks BaseActivity requires are left empty, and initView
 * returns 0 as the layout id.
 */
package com.android.xiu.widget.nbzui.activity;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.LogReporter;

import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import app.util2.PrefsStore;

import com.jess.arms.di.component.AppComponent;

public class BaseBzShowActivity<P extends IPresenter> extends BaseActivity<P> {


    @Override
    public void home() {
        super.home();
        onHomeKeyPressed();

    }


    /**
     * Both home() and recent() call this after their super calls, so a recent-apps press is logged
     * with exit_type 2 exactly like a home press. The timestamp uses elapsedRealtime, which counts
     * from boot, so code that reads key_pressed_home_time must compare it against that same clock
     * and not wall-clock time.
     */
    public void onHomeKeyPressed() {
        PrefsStore.getInstance().putBoolean("key_pressed_home_key", true);
        PrefsStore.getInstance().putLong("key_pressed_home_time", SystemClock.elapsedRealtime());
        UserActionLogSaveReq req = new UserActionLogSaveReq("app_exit")
                .buildProperties("exit_type", 2);
        LogReporter.getInstance().saveUserActionLog(req);
    }

    @Override
    public void recent() {
        super.recent();
        onHomeKeyPressed();

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * Wraps the action name in a PayFlowLogReq and passes it to the shared LogReporter; no result
     * is returned or checked.
     */
    protected void savePayFlowLog(String action) {
        PayFlowLogReq req = new PayFlowLogReq(action);
        LogReporter.getInstance().savePayFlow(req);
    }

}
