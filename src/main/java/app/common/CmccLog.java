/*
 * Logging wrappers that add the prefix CMCC-SDK: to the tag and print only while the static
 * isPrint flag is true.
 */
package app.common;

import android.util.Log;

public class CmccLog {

	private static boolean isPrint = false;

	private static final CmccLog sInstance = new CmccLog();

	public static void error(String tag, String msg) {
		if (isPrint) {
			Log.e("CMCC-SDK:" + tag, "" + msg);
		}
	}

	public static void debug(String tag, String msg) {
		if (isPrint) {
			Log.d("CMCC-SDK:" + tag, "" + msg);
		}
	}
}
