/*
 * Declares a single inject method taking a JalnoNorHomeFragment.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeFragment;

public interface JalnoNorHomeComponent {
    void inject(JalnoNorHomeFragment fragment);
}
