/*
 * Declares the single inject hook for filling a BzSplashActivity's members.
 */
package app.injection;

import com.android.xiu.widget.app.splash.BzSplashActivity;

public interface BzSplashComponent {

  void inject(BzSplashActivity activity);
}
