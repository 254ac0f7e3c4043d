/*
 * Static checks that gate a payment attempt. It reports whether the Alipay or WeChat package is
 * installed, rejects a repeat pay request for the same order scene within 3 seconds, and keeps
 * per-day markers in PrefsStore keyed by today's date string. isDuplicateOperate and
 * checkOperatorDayLimit both record state as a side effect, so each call counts as an attempt.
 */
package alipay;

import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.android.xiu.widget.app.GlobalApp;

import app.session.AppState;

import app.util.ParseUtils;

import app.util2.DateTimeUtils;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class PayGuard {

    /**
     * getPackageInfo throws when the package is absent, and the catch turns that into false.
     */
    public static boolean isAlipayInstalled() {
        try {
            PackageManager packageManager = GlobalApp.getContext().getPackageManager();
            if (packageManager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_CONFIGURATIONS) != null) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isWeChatInstalled() {
        try {
            PackageManager packageManager = GlobalApp.getContext().getPackageManager();
            if (packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_CONFIGURATIONS) != null) {
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only when the same orderScene was stamped within 3000 ms; otherwise it
     * re-stamps the scene and returns false. A rejected call leaves the old stamp, so the window
     * is not extended. Example: stamp 10000, call at 12500 gives a span of 2500, which is
     * rejected; a call at 13500 is allowed and the stamp becomes 13500.
     */
    public static boolean isDuplicateOperate(int orderScene) {
        long startTime = AppState.getInstance().getPayTime(orderScene);
        // 短时间内做过同样的操作，不响应
        if (startTime > 0) {
            // elapsedRealtime is monotonic, so changing the wall clock cannot shorten or stretch
            // the window.
            long nowTime = SystemClock.elapsedRealtime();
            long timespan = nowTime - startTime;
            if (timespan <= 3000) {
                Logger.info(WebPayBase.TAG, "isDuplicateOperateInShortTime -> orderScene: " + orderScene + ", timespan: " + timespan + " -> 3s内重复请求");
                return true;
            }
        }
        AppState.getInstance().putPayTime(orderScene, SystemClock.elapsedRealtime());
        return false;
    }

    /**
     * Returns false only when a stored date exists and differs from today; that case also clears
     * has_shown_webpay_rec and stores today. A blank stored date returns true and writes nothing.
     */
    public static boolean checkWebpayRecordDate() {
        String webpayRecordDate = PrefsStore.getInstance().getString("webpay_rec_date");
        String nowDate = DateTimeUtils.getTodayString();

        boolean isNewDay = false;
        if (StringUtils.isNotBlank(webpayRecordDate) && !webpayRecordDate.equals(nowDate)) {
            // 说明是新的一天
            isNewDay = true;

            PrefsStore.getInstance().remove("has_shown_webpay_rec");
            PrefsStore.getInstance().putString("webpay_rec_date", nowDate);
        }

        return !isNewDay;
    }

    public static boolean checkOperatorDayLimit(int limitCount) {
        String operatorWebpayDayCount = PrefsStore.getInstance().getString("operator_webpay_day_count");
        String nowDate = DateTimeUtils.getTodayString();

        // A missing value or one from another day resets the counter to today|1 and allows the
        // call, whatever limitCount is.
        if (!StringUtils.isNotBlank(operatorWebpayDayCount) || !operatorWebpayDayCount.startsWith(nowDate)) {
            // 新的一天
            PrefsStore.getInstance().putString("operator_webpay_day_count", nowDate + "|1");
            return true;
        } else {
            // The bar is wrapped in a character class because a bare | is regex alternation.
            String[] split = operatorWebpayDayCount.split("[|]");
            int dayCount = 1;

            if (split != null && split.length > 1) {
                // 格式：date|count
                dayCount = ParseUtils.parseInt(split[1]);
            }
            // Example with limitCount 3: stored today|2 becomes 3 and is saved, so the call is
            // allowed; the next call computes 4 and returns false, leaving today|3 unchanged.
            dayCount += 1;

            if (dayCount <= limitCount) {
                PrefsStore.getInstance().putString("operator_webpay_day_count", nowDate + "|" + dayCount);
                return true;
            }
        }

        return false;
    }
}
