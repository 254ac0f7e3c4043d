package com.galmevio.base.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.config.AppManager;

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }
}
