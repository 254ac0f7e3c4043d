/*
 * Process-wide singleton of flags that track one mobile order flow, set through setters by the web
 * view client, the retry dialog and other callers. Once the SDK page has loaded, startPolling runs
 * a timer that calls tryOpenConfirm every second. tryOpenConfirm posts a single "open_confirm"
 * event on the EventBus, but only when the page is ready, polling is not stopped, any required
 * confirmation has arrived, nothing is showing and no open was posted yet. reset clears the flow
 * flags, marks polling stopped and cancels the timer, so a later flow can start polling again.
 */
package app.mobileorder;

import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

import app.util2.Logger;

import app.event.AppEvent;

public class OrderStateManager {
	private String tag = OrderStateManager.class.getSimpleName();
	private boolean pageReady;
	private boolean resultReady;
	private boolean sdkSubmitted;
	private boolean showing;
	private boolean pollingStarted;
	private boolean openCalled;
	private boolean sdkReady;
	private boolean waitingConfirm;
	private boolean confirmed;
	private boolean dismissed;
	private boolean completed;
	private boolean stopped;
	private Timer timer;
	private TimerTask timerTask;
	private boolean visible;

	public static OrderStateManager getInstance() {
		return OrderStateManager.InstanceHolder.getInstance();
	}

	/**
	 * Leaves sdkReady and visible untouched. It sets stopped to true so that a tick already under
	 * way returns early; startPolling clears stopped again.
	 */
	public void reset() {
		pageReady = false;
		resultReady = false;
		sdkSubmitted = false;
		showing = false;
		openCalled = false;
		waitingConfirm = false;
		confirmed = false;
		dismissed = false;
		completed = false;
		pollingStarted = false;
		stopped = true;

		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	public void setPageReady(boolean pageReady) {
		this.pageReady = pageReady;
	}

	public void setSdkSubmitted(boolean sdkSubmitted) {
		this.sdkSubmitted = sdkSubmitted;
	}

	public boolean isResultReady() {
		return resultReady;
	}

	public void setResultReady(boolean resultReady) {
		this.resultReady = resultReady;
	}

	public void setShowing(boolean showing) {
		this.showing = showing;
	}

	public void setWaitingConfirm(boolean waitingConfirm) {
		this.waitingConfirm = waitingConfirm;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	public void setDismissed(boolean dismissed) {
		this.dismissed = dismissed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public boolean isSdkReady() {
		return sdkReady;
	}

	public void setSdkReady(boolean sdkReady) {
		this.sdkReady = sdkReady;
	}

	/**
	 * Pending means the flow was dismissed but never completed; for example, any page load error
	 * sets dismissed.
	 */
	public boolean isPending() {
		return dismissed && !completed;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void clearShowing() {
		if (showing) {
			showing = false;
		}
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	/**
	 * The checks run in order, and any one of them ends the call. openCalled makes the event fire
	 * at most once until reset, even though the timer keeps calling every second.
	 */
	public void tryOpenConfirm() {
		if (!pageReady) {
			return;
		}

		if (stopped) {
			return;
		}

		// This check only blocks while confirmed is false; when waitingConfirm is unset, it
		// passes.
		if (waitingConfirm && !confirmed) {
			return;
		}

		if (showing) {
			return;
		}

		if (openCalled) {
			return;
		}

		Logger.error(tag, "mIsShowing: " + showing + ", mHasCalledOpen: " + openCalled);
		openCalled = true;
		EventBus.getDefault().post(new AppEvent("open_confirm"));
	}

	public void startPolling() {
		// Repeated page-finished callbacks therefore create no extra timers; only reset clears
		// this flag.
		if (pollingStarted) {
			return;
		}

		pollingStarted = true;
		stopped = false;
		timer = new Timer();
		timerTask = new PollTimerTask();
		// The first run comes after 1000 ms and then repeats every 1000 ms until reset cancels the
		// timer.
		timer.schedule(timerTask, 1000, 1000);
	}

	private class PollTimerTask extends TimerTask {
		@Override
		public void run() {
			try {
				if (stopped) {
					return;
				}

				tryOpenConfirm();
			} catch (Throwable e) {
				Logger.warnWithError(tag, "定时器运行出错", e);
			}
		}
	}

	private static class InstanceHolder {
		private static OrderStateManager INSTANCE = new OrderStateManager();

		static OrderStateManager getInstance() {
			return InstanceHolder.INSTANCE;
		}
	}
}
