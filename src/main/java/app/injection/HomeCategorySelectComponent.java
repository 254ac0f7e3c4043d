/*
 * Declares the single inject hook for a HomeCategorySelectActivity's members.
 */
package app.injection;

import com.android.xiu.widget.app.account.personal.splash.HomeCategorySelectActivity;

public interface HomeCategorySelectComponent{

  void inject(HomeCategorySelectActivity activity);
}
