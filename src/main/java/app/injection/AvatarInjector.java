/*
 * Declares the single hook that receives an AvatarFragment for member injection.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.avatar.AvatarFragment;

public interface AvatarInjector {
    void inject(AvatarFragment fragment);
}
