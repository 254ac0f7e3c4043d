// Stands in for MVPArms' BaseActivity (com.jess.arms.base.BaseActivity). onCreate runs, in order:
// prepare, setupActivityComponent with the application's AppComponent (which injects mPresenter), the
// EventBus registration of the activity's @Subscriber methods, initView for the layout id (set and
// bound with ButterKnife unless 0), initParms with the intent extras (views bound), then initData. onDestroy
// unbinds the views and destroys the presenter. home() and recent() report the home and
// recent-apps keys while the activity is in front.
package com.jess.arms.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder mUnbinder;
    private final BroadcastReceiver systemKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason)) {
                home();
            } else if ("recentapps".equals(reason)) {
                recent();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        EventBus.getDefault().register(this);
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        Bundle extras = getIntent().getExtras();
        initParms(extras != null ? extras : new Bundle());
        if (isImmersionBarEnabled()) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        initData(savedInstanceState);
    }

    /** Runs first in onCreate, before the component, the extras and the layout are set up. */
    public void prepare() {
    }

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /** Receives the intent extras (an empty bundle when there are none) once the views are bound. */
    public void initParms(Bundle parms) {
    }

    /** Returns the layout to show, or 0 when the activity sets its content itself. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /** Whether the content is laid out under a transparent status bar. */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /** Called when the home key is pressed while this activity is in front. */
    public void home() {
    }

    /** Called when the recent-apps key is pressed while this activity is in front. */
    public void recent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, systemKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
                ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(systemKeyReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
