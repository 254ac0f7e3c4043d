package app.injection;

import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeFragment;

/**
 * Injects dependencies into the given ZendaNiaHomeFragment instance.
 */
public interface ZendaNiaHomeInjector {

	void inject(ZendaNiaHomeFragment zendaNiaHomeFragment);
}
