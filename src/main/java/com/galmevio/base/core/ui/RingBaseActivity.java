package com.galmevio.base.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppManager;
import app.util.ActivityUtils;
import dialog.LoadingDialog2;

/**
 * Base of the ring and pay screens. A screen sets its content view in onCreate and then calls
 * {@link #init}, which finds its views ({@link #initView}) and loads its data ({@link #initData}).
 * Each activity is registered with AppManager while it lives.
 */
public abstract class RingBaseActivity extends AppCompatActivity {

    /** The application context, safe to keep beyond this activity. */
    protected Context context;
    /** Runs work on the main thread; pending messages are dropped by subclasses on destroy. */
    protected Handler baseHandler = new Handler(Looper.getMainLooper());
    /** The waiting dialog of showLoading, created on first use. */
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        AppManager.getInstance().addActivity(this);
    }

    protected void init(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    /** Finds and sets up the views of the content view; subclasses override it. */
    public void initView(Bundle savedInstanceState) {
    }

    /** Loads what the screen shows; subclasses override it. */
    public void initData(Bundle savedInstanceState) {
    }

    /** This activity, for helpers that need an Activity rather than the application context. */
    public Activity getActivity() {
        return this;
    }

    /**
     * The dialog is created once and reused; showing it again while visible is skipped.
     */
    protected void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog2(this, true);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Skipped once the activity is finishing or destroyed.
     */
    protected void dismissLoading() {
        try {
            if (ActivityUtils.isActivityInvalid(this)) {
                return;
            }
            Dialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }
}
