/*
 * Declares the single inject hook for a SpecialHomeFragment's members.
 */
package app.injection;

import com.android.xiu.widget.app.special.home.SpecialHomeFragment;

public interface SpecialHomeComponent {

  void inject(SpecialHomeFragment fragment);
}
