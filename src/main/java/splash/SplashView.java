package splash;

import com.jess.arms.mvp.IView;

/**
 * Splash callbacks: config result, navigation to main, ad timeout and ad skip.
 */
public interface SplashView extends IView {
    void onSuccess(String v);

    void navigateToMain();

    void onAdTimeout();

    void onAdSkipped();
}
