package contract;

import android.app.Activity;
import android.app.AlertDialog;

import com.dranolin.widget.R;
import com.galmevio.client.domain.enums.EnumConfirmCallbackType;

import app.callback.ResultCallback;
import app.util.ActivityUtils;

/**
 * The signing check of a telecom order: before the order is placed with the SMS code, the user
 * confirms the monthly contract. Confirming answers 第一次确认 (the order goes on with the code),
 * declining or closing answers 取消.
 */
public class ContractSupportChecker {

    private final int orderFrom;
    private final ResultCallback<Integer, String> callback;

    public ContractSupportChecker(int orderFrom, ResultCallback<Integer, String> callback) {
        this.orderFrom = orderFrom;
        this.callback = callback;
    }

    public void check(Activity activity) {
        if (ActivityUtils.isActivityInvalid(activity)) {
            callback.onCallBack(EnumConfirmCallbackType.取消.getCode(), String.valueOf(orderFrom));
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.contract_confirm_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        callback.onCallBack(EnumConfirmCallbackType.第一次确认.getCode(), String.valueOf(orderFrom)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                        callback.onCallBack(EnumConfirmCallbackType.取消.getCode(), String.valueOf(orderFrom)))
                .setOnCancelListener(dialog ->
                        callback.onCallBack(EnumConfirmCallbackType.取消.getCode(), String.valueOf(orderFrom)))
                .show();
    }
}
