/*
 * Base for pay handlers that keep the calling activity, a rec-allowed flag and an order source,
 * take an order body through createPayment and report a result code, and can open
 * WebPayRecActivity afterward when shouldShowRec allows it.
 */
package alipay;

import android.app.Activity;
import android.content.Intent;

import com.galmevio.client.ui.activity.WebPayRecActivity;

import callback.ResultCallback2;
import app.util2.ActivityHelper;
import app.util2.Logger;
import app.util2.PrefsStore;
import com.dranolin.widget.R;

public abstract class WebPayBase {
    public static final String TAG = "m";

    protected Activity activity;
    protected boolean recAllowed;
    protected int orderFrom;

    protected void gotoRec(int payType) {
        try {
            Intent intent = new Intent(this.activity, WebPayRecActivity.class);
            intent.putExtra("order_status", 1);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            Logger.info(TAG, "gotoRec -> payType: " + payType);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    protected boolean shouldShowRec() {
        if (ActivityHelper.isActivityInvalid(this.activity)) {
            return false;
        }
        // All three must hold: the handler's recAllowed flag, PayGuard's record-date check and the
        // "enable_webpay_rec" flag that queryWebpayConfig stores from the server config.
        return this.recAllowed
                && PayGuard.checkWebpayRecordDate()
                && PrefsStore.getInstance().getBoolean("enable_webpay_rec");
    }

    public abstract void createPayment(String orderInfo, ResultCallback2<Integer> callback);
}
