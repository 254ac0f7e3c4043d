/*
 * Declares the single inject hook for a HomeCreateFragment's members.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.create.HomeCreateFragment;

public interface HomeCreateComponent{

  void inject(HomeCreateFragment fragment);
}
