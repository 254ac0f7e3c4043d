package com.android.ring.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.dranolin.widget.R;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import app.config.AppManager;

/**
 * Base for ring screens. It registers each activity with AppManager on create and removes it on
 * destroy.
 */
public abstract class RingBaseActivity<P extends IPresenter> extends BaseActivity<P> {

	protected Context context;
    protected Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Holds the application context, so it can outlive this activity.
        context = this.getApplicationContext();

        ImmersionBar.with(this)
                .statusBarColor(R.color.ring_status_bar)
                .init();

        AppManager.getInstance().addActivity(this);
        getWindow().setBackgroundDrawable(null);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // ImmersionBar releases its state for this activity by itself when the activity is destroyed.
		// Pairs with addActivity in onCreate. Skipping it would leave a destroyed activity
		// registered.
		AppManager.getInstance().removeActivity(this);
	}


}
