/*
 * Declares one injection method and a builder contract whose setters return the builder, so calls
 * chain before build().
 */
package app.injection;

import autowallpaper.WallpaperAutoView;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Fills WallpaperAutoSettingActivity's presenter; built from the app component and the view.
 */
public interface WallpaperAutoSettingComponent {

    void inject(WallpaperAutoSettingActivity wallpaperAutoSettingActivity);

    /**
     * build() returns the component whose inject() sets up the activity.
     */
    interface Builder {
        Builder setModule(WallpaperAutoView wallpaperAutoView);

        Builder setAppComponent(AppComponent appComponent);

        WallpaperAutoSettingComponent build();
    }
}
