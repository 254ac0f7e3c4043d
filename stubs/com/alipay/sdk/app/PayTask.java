// Stand-in for com.alipay.sdk.app.PayTask (pay service): no pay service is reachable, so every payment
// answers unpaid, as a cashier closed without paying (resultStatus 6001). Only a test's own call to
// setTestResult may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;
import android.app.Dialog;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String UNPAID_STATUS = "6001";

    private static volatile Map<String, String> testResult;

    /** The loading dialog shown while the cashier opens (no cashier opens here). */
    public Dialog b;

    public PayTask(Activity activity) {
    }

    /** Test hook: the result every payV2 call returns from now on; null restores "unpaid". */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> test = testResult;
        if (test != null) {
            return new HashMap<>(test);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID_STATUS);
        result.put("result", "");
        result.put("memo", "unpaid");
        return result;
    }
}
