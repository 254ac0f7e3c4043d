package splash;

import com.jess.arms.mvp.IView;

/**
 * Splash callbacks of the config request: sent (onConfigRequestSent), ad app keys stored (onAdKeysStored), no network (onNoNetwork) and
 * every value stored (onSuccess, with the config uid).
 */
public interface SplashView extends IView {
    void onSuccess(String v);

    void onConfigRequestSent();

    void onAdKeysStored();

    void onNoNetwork();
}
