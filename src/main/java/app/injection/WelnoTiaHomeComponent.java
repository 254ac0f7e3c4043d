package app.injection;

import com.android.xiu.widget.app.welnotia.draw.WelnoTiaHomeFragment;

/**
 * Declares only the inject hook for WelnoTiaHomeFragment, with no builder.
 */
public interface WelnoTiaHomeComponent {

  void inject(WelnoTiaHomeFragment fragment);
}
