/*
 * Decides whether an unlock request may proceed directly or must go down a handler chain toward an
 * ad or a payment. Subclasses supply needWatchAd and isRewardUnlocked. startCheck, runFlow and
 * runRetryCheck combine these with the stored verification flag, DeviceInfo.isVip() and the ad
 * configuration. A passing request ends in handleClick, which fires the request callback with
 * HandleClick. Other requests go to the next ChainHandler through retry or dispatchClick. Each of
 * these entry points first stores the request's current status in the static lastStatus.
 */
package reward.ad;

import com.android.xiu.widget.model.entity.RewardVideoInfo;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import ads.AdConfigManager;
import alipay.WebPayPresenter;
import callback.ResultCallback2;
import app.util2.DeviceInfo;
import app.util2.PrefsStore;

/**
 * 处理广告播放的抽象类
 *
 */
public abstract class BaseAdHandler {

    public static final String TAG = "g";
    /**
     * Shared by all handlers. It holds the status of the latest request that entered startCheck,
     * runFlow or runRetryCheck, and isStatusUnchanged reads it.
     */
    public static int lastStatus;

    private boolean enabled = true;
    protected ChainHandler next;
    protected AdRequest request;

    public BaseAdHandler(ChainHandler next, AdRequest request) {
        this.next = next;
        this.request = request;
        if (request != null) {
            // Back-reference so that holders of the request can reach this handler. Building
            // another handler on the same request replaces it.
            request.setHandler(this);
        }
    }

    private void handleWebVipPay(boolean isVip, final ResultCallback2<Integer> callback) {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        // The web-pay query runs only for users not verified locally whose stored user is marked
        // as a web VIP. Everyone else gets the 不支持 code at once, synchronously. onCheckPassed and
        // onCheckFailed ignore the code they receive.
        if (!isVip && user != null && user.isWeb_vip_user() && request != null) {
            int money = request.getTotal();
            WebPayPresenter presenter = new WebPayPresenter(user.getMobile(), money, request.getActivity(), callback);
            presenter.queryRenewContract(user.getMobile());
        } else {
            if (callback != null) {
                callback.onResult(EnumWebPayStatus.不支持.getCode());
            }
        }
    }

    private void onCheckPassed(Integer status) {
        handleClick();
    }

    private void onCheckFailed(Integer status) {
        retry();
    }

    /**
     * 检查产品
     */
    public void startCheck() {
        if (request != null) {
            lastStatus = request.getCurrent();
        }
        boolean isVip = PrefsStore.getInstance().getBoolean("key_verified");
        // An ad is required when all of these hold: not verified, not ad-free, an ad is needed or
        // rewards are locked, and show_vip (default true) is set or ads show with rewards
        // unlocked. Example: an unverified, non-VIP user with AlwaysWatchAdHandler and show_vip
        // unset takes this branch. Even then, the outcome waits for handleWebVipPay's callback.
        if (!isVip && !isAdFree() && (needWatchAd() || !isRewardUnlocked())
                && (PrefsStore.getInstance().getBoolean("show_vip", true)
                || (AdConfigManager.getInstance().isAdvertisShown() && isRewardUnlocked()))) {
            handleWebVipPay(isVip, integer -> onCheckFailed(integer));
        } else {
            handleWebVipPay(isVip, integer -> onCheckPassed(integer));
        }
    }

    public boolean isStatusUnchanged() {
        // With no request or no activity there is nothing to compare, so it reports the status as
        // unchanged.
        if (request == null || request.getActivity() == null) {
            return true;
        }
        return request.getCurrent() == lastStatus;
    }

    public AdRequest getRequest() {
        return request;
    }

    protected boolean isAdFree() {
        return DeviceInfo.isVip();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void retry() {
        if (next != null) {
            next.handleRetry(request);
        }
    }

    public void runRetryCheck() {
        if (request != null) {
            lastStatus = request.getCurrent();
        }
        boolean isVip = PrefsStore.getInstance().getBoolean("key_verified");
        // Because isRewardUnlocked must be true here, the last clause reduces to needWatchAd().
        // Unlike startCheck, this path ignores show_vip and makes no web-pay query.
        if (!isVip && !isAdFree()
                && AdConfigManager.getInstance().isAdvertisShown()
                && isRewardUnlocked()
                && (needWatchAd() || !isRewardUnlocked())) {
            this.retry();
        } else {
            this.handleClick();
        }
    }

    public void handleClick() {
        if (request != null && request.getCallback() != null) {
            request.getCallback().onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
        }
    }

    public abstract boolean needWatchAd();

    public abstract boolean isRewardUnlocked();

    /**
     * Writes the request's key into this handler's own unlock records, once its video has been
     * watched to the end. Handlers that keep no such records (AlwaysWatchAdHandler) or keep them
     * elsewhere (RingUnlockHandler, through RingSetManager) write nothing.
     */
    public void recordReward() {
    }

    /** A record of the request's video, under the key needWatchAd looks up, stamped now. */
    protected RewardVideoInfo videoRecord() {
        RewardVideoInfo info = new RewardVideoInfo(String.valueOf(request.getVideo().getId()));
        info.setTime(System.currentTimeMillis());
        return info;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Links the given handler after next, replacing whatever followed next. Does nothing when next
     * is null.
     */
    public void appendHandler(ChainHandler handler) {
        if (next != null) {
            next.setNext(handler);
        }
    }

    public void setRequestProgress(int progress) {
        if (this.request != null) {
            this.request.setProgress(progress);
        }
    }

    public void setNext(final ChainHandler handler) {
        this.next = handler;
    }

    public void dispatchClick() {
        if (next != null) {
            next.handleClick(request);
        }
    }

    public void runFlow() {
        if (request != null) {
            lastStatus = request.getCurrent();
        }
        boolean isVip = PrefsStore.getInstance().getBoolean("key_verified");
        if (!isVip && !isAdFree() && (needWatchAd() || !isRewardUnlocked())
                && (PrefsStore.getInstance().getBoolean("show_vip", true)
                || (AdConfigManager.getInstance().isAdvertisShown() && isRewardUnlocked()))) {
            // With an AdChainHandler next, the request goes to its handleClick; otherwise it goes
            // to handleRetry. A null next makes both calls do nothing.
            if (next instanceof AdChainHandler) {
                this.dispatchClick();
            } else {
                this.retry();
            }
        } else {
            this.handleClick();
        }
    }
}
