/*
 * Singleton that owns a retry dialog for the order flow, plus a timer that decides when to show
 * it. show builds a fresh dialog on the given activity, wires up its close and retry views, and
 * restarts the timer. After 15 s, and then every 5 s, the timer thread sends message 1 through a
 * Handler, and handleMessage calls tryShowRetry. tryShowRetry shows the dialog only when no result
 * is ready, the settings guide is hidden, the timer runs, the dialog is not already up, the
 * activity is not finishing and retryIntervalMs has passed since the last showing. Close and back
 * stop everything; retry hands off to AdGuideManager.
 */
package app.mobileorder;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.beizi.ad.R;

import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

import app.util.ActivityUtils;
import app.util.KeyboardUtils;

import app.util2.ActivityHelper;
import app.util2.Logger;

import app.logging.LogReporter;

import app.search.BaseDialog;
import app.search.SettingsGuideDialog;

import app.event.AppEvent;

import app.dialog.CustomDialog;

public class RetryDialogManager extends BaseDialog implements View.OnClickListener, DialogInterface.OnKeyListener, Handler.Callback {
	private String tag = RetryDialogManager.class.getSimpleName();
	private Activity activity;
	private CustomDialog dialog;
	/**
	 * Minimum gap in milliseconds between two showings, 10 000 by default; setRetryIntervalMs can
	 * change it.
	 */
	private int retryIntervalMs = 10 * 1000;
	private Timer timer;
	private TimerTask timerTask;
	private Handler handler;
	private boolean stopped;
	/**
	 * Starts at 0, so the first check always passes the interval test.
	 */
	private long lastShowTime;
	private boolean active;
	private int dialogType;

	public static RetryDialogManager getInstance() {
		return InstanceHolder.getInstance();
	}

	private static class InstanceHolder {
		private static RetryDialogManager INSTANCE = new RetryDialogManager();

		static RetryDialogManager getInstance() {
			return InstanceHolder.INSTANCE;
		}
	}

	private RetryDialogManager() {
		// empty
	}

	private void startTimer() {
		active = true;
		stopped = false;
		// Handler(Callback) binds to the looper of the thread that calls show. Message 1, and so
		// tryShowRetry, therefore run there rather than on the timer thread.
		handler = new Handler(this);
		timer = new Timer();
		timerTask = new RetryTimerTask();
		timer.schedule(timerTask, 15 * 1000, 5 * 1000);
	}

	private void closeRetryDialog() {
		AdGuideManager.getInstance().dismiss();
		stopTimer();
		dismissDialog();

		LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_retry_dialog"));
	}

	public void dismissDialog() {
		try {
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Messages that arrive after the activity became invalid are dropped.
		if (ActivityUtils.isActivityInvalid(activity)) {
			return false;
		}

		switch (msg.what) {
			case 1:
				tryShowRetry();
				break;
		}

		return false;
	}

	private class RetryTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				if (!active) {
					return;
				}

				if (stopped) {
					return;
				}

				Logger.error("RetryTimerTask", active + "," + stopped);
				handler.sendEmptyMessage(1);
			} catch (Throwable e) {
				Logger.warnWithError(tag, "定时器运行出错", e);
			}
		}
	}

	public void show(Activity activity, int dialogType) {
		this.activity = activity;
		this.dialogType = dialogType;
		if (dialog != null) {
			dismissDialog();
		}

		// The dialog is rebuilt on every show, so its views always belong to the latest activity.
		dialog = new CustomDialog(this.activity, R.layout.layout_retry_dialog_manager, Gravity.CENTER, false, true);
		dialog.setOnKeyListener(this);
		// Dismissing right after construction keeps the new dialog hidden until tryShowRetry
		// decides to show it.
		dialog.dismiss();
		ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
		TextView btnRetry = (TextView) dialog.findViewById(R.id.tv_retry);
		ivClose.setOnClickListener(this);
		btnRetry.setOnClickListener(this);
		// Stopping before starting cancels any earlier timer, so repeated show calls leave only
		// one schedule running.
		stopTimer();
		startTimer();
	}

	public void stopTimer() {
		// Dismissing first means no retry dialog stays on screen once the timer is stopped.
		dismissDialog();
		active = false;
		stopped = true;
		// Clearing the handler makes later ticks unable to post; startTimer creates a new one.
		handler = null;
		if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
		}

		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	public void setRetryIntervalMs(int retryIntervalMs) {
		this.retryIntervalMs = retryIntervalMs;
	}

	public void tryShowRetry() {
		boolean mIsResultReady = OrderStateManager.getInstance().isResultReady();
		boolean mIsSettings = SettingsGuideDialog.getInstance().isShowing();

		if (mIsResultReady) {
			return;
		}

		if (mIsSettings) {
			return;
		}

		if (stopped) {
			return;
		}

		// dialog is built only in show, so show must have run before this point is reached.
		if (dialog.isShowing()) {
			return;
		}

		if (activity.isFinishing()) {
			return;
		}

		// With the 5 s tick, a dialog shown at 15 s and hidden by retry is blocked at 20 s (5000 <
		// 10000) and can reappear at 25 s.
		if (System.currentTimeMillis() - lastShowTime < retryIntervalMs) {
			return;
		}

		EventBus.getDefault().post(new AppEvent("hide_progress"));
		lastShowTime = System.currentTimeMillis();
		dialog.show();
		LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_retry_dialog"));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		if (id == R.id.iv_close) {
			ActivityHelper.setSoftInputAlwaysHidden(activity);
			KeyboardUtils.hideKeyboard(GlobalApp.c(), activity);
			closeRetryDialog();
		}else if (id == R.id.tv_retry) {
			// Retry only hides the dialog and keeps the timer running, so it can return after the
			// interval if no result arrives.
			OrderStateManager.getInstance().setSdkReady(true);
			AdGuideManager.getInstance().show();
			AdGuideManager.getInstance().trigger("load");
			dismissDialog();

			LogReporter.getInstance().savePayFlow(new PayFlowLogReq("retry_click"));
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			closeRetryDialog();
		}

		// Returning true consumes every key, so repeated back presses and all other keys do
		// nothing.
		return true;
	}
}
