/*
 * Declares the single hook that receives an AvatarHomeFragment for member injection.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeFragment;

public interface AvatarHomeInjector {
    void inject(AvatarHomeFragment fragment);
}
