/*
 * Declares an injector for InteractionWallpaperActivity. Its Builder takes an AppComponent and,
 * through setModule, an InteractionWallpaperView, and then build() yields the component.
 */
package app.injection;

import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.jess.arms.di.component.AppComponent;

import app.wallpaper.InteractionWallpaperView;

public interface InteractionWallpaperComponent {

    void inject(InteractionWallpaperActivity activity);

    interface Builder {

        Builder setAppComponent(AppComponent appComponent);

        Builder setModule(InteractionWallpaperView module);

        InteractionWallpaperComponent build();
    }
}
