package splash;

import com.jess.arms.mvp.IView;

/**
 * Splash callbacks of the config request: sent (g0), ad app keys stored (H0), no network (P0) and
 * every value stored (onSuccess, with the config uid).
 */
public interface SplashView extends IView {
    void onSuccess(String v);

    void g0();

    void H0();

    void P0();
}
