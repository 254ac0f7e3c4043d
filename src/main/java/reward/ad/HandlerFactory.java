/*
 * Picks the first link of the chain. AdChainHandler is used when the sp_show_adv_order flag,
 * showAdOrder and ad display all hold. Otherwise ChainHandlerImpl is used when VIP may be shown, a
 * product is configured or web pay is enabled, and enableWebPay is true. In any other case
 * AdChainHandler is used. Example: showAdOrder false, shouldShowVip true, enable_webpay set and
 * enableWebPay true give ChainHandlerImpl. An exception leaves the AdChainHandler default.
 */
package reward.ad;

import ads.AdConfigManager;

import app.util2.DeviceInfo;
import app.util2.PrefsStore;

public class HandlerFactory {

    public static ChainHandler create(boolean showAdOrder, boolean enableWebPay) {
        ChainHandler handler = new AdChainHandler();
        try {
            boolean shouldShowAdOrder = (PrefsStore.getInstance().getBoolean("sp_show_adv_order")
                    && showAdOrder
                    && AdConfigManager.getInstance().isAdvertisShown());
            if (!shouldShowAdOrder) {
                boolean shouldShowWebPay = DeviceInfo.shouldShowVip()
                        && (PrefsStore.getInstance().getBoolean("configed_product")
                        || PrefsStore.getInstance().getBoolean("enable_webpay")
                )
                        && enableWebPay;
                handler = shouldShowWebPay ? new ChainHandlerImpl() : new AdChainHandler();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return handler;
    }
}
