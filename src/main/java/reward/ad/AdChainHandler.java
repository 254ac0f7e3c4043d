package reward.ad;

import android.app.Activity;

import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;

import ads.callback.AdListener2;
import app.ad.RewardAdManager2;
import app.util2.Logger;
import app.util2.ToastHelper;

/**
 * The ad link of a chain. Like ChainHandlerImpl it passes calls on while next is set. As the last
 * link, a retry asks the screen to offer the ad (ShowAdTip) and a click plays the rewarded video
 * of the request's position (an EnumAdShowType value); a video watched to its end is recorded by
 * the request's handler and reports OnAdClose, which lets the screen go on with the action.
 */
public class AdChainHandler implements ChainHandler {
    private ChainHandler next;

    @Override
    public void setNext(ChainHandler handler) {
        this.next = handler;
    }

    @Override
    public void handleRetry(AdRequest request) {
        if (next != null) {
            next.handleRetry(request);
        } else if (request.getCallback() != null) {
            request.getCallback().onCallBack(EnumVideoSetCallBackType.ShowAdTip.getValue());
        }
    }

    @Override
    public void handleClick(AdRequest request) {
        if (next != null) {
            next.handleClick(request);
            return;
        }
        Activity activity = request.getActivity();
        RewardAdManager2.getInstance().requestRewardAd(activity, request.getPosition());
        RewardAdManager2.getInstance().showRewardAd(activity, new AdListener2() {
            @Override
            public void onError() {
                ToastHelper.getInstance().showToastTextSafe("暂无可用视频，请稍后再试");
                RewardAdManager2.getInstance().reset();
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onLoadResult(boolean isComplete, boolean isLoaded) {
                if (isComplete && request.getHandler() != null) {
                    try {
                        request.getHandler().recordReward();
                    } catch (Exception e) {
                        Logger.warnWithError("applog", "AdChainHandler -> recordReward", e);
                    }
                }
                if (isComplete && request.getCallback() != null) {
                    request.getCallback().onCallBack(EnumVideoSetCallBackType.OnAdClose.getValue());
                }
            }
        });
    }
}
