/*
 * Chain link that forwards clicks and retries to its successor. At the end of the chain, a click
 * fires the request's HandleClick callback. A retry at the end resets the stored error_retry_count
 * to 0 and starts an OrderFlowController order for the request's total.
 */
package reward.ad;

import app.order.OrderFlowController;

import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;

import app.util2.PrefsStore;

public class ChainHandlerImpl implements ChainHandler {
    private ChainHandler next;

    @Override
    public void setNext(ChainHandler handler) {
        this.next = handler;
    }

    @Override
    public void handleClick(AdRequest request) {
        if (next != null) {
            next.handleClick(request);
        } else {
            if (request.getCallback() != null) {
                request.getCallback().onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            }
        }
    }

    @Override
    public void handleRetry(AdRequest reward) {
        if (next != null) {
            next.handleRetry(reward);
        } else {
            PrefsStore.getInstance().putInt("error_retry_count", 0);
            OrderFlowController video = new OrderFlowController(reward.getActivity());
            video.startOrder(reward.getTotal());
        }
    }
}
