/*
 * Reports an analytics event, named by prefix plus event and carrying a label, to MobclickAgent
 * through the global app context, then logs it; an exception from either step is caught and
 * logged, not thrown.
 */
package app.analytics;

import com.android.xiu.widget.app.GlobalApp;
import com.umeng.analytics.MobclickAgent;

import app.util2.Logger;

public class EventTracker {
	public static final String TAG = "a";

	public static void logEvent(String event, String label) {
		logEventWithPrefix("", event, label);
	}

	public static void logEventWithPrefix(String prefix, String event,
			String label) {
		try {
			MobclickAgent.onEvent(GlobalApp.getContext(), prefix + event, label);
			Logger.error("neil", TAG + " -> onEvent -> " + prefix + event + ": "
					+ label);
		} catch (Exception e) {
			Logger.warnWithError("neil", TAG + " -> onEvent", e);
		}
	}

}
