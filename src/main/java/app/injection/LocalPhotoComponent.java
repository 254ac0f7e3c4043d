package app.injection;

import basephoto.BasePhotoViewContract;
import com.android.xiu.widget.app.localfile.photo.LocalPhotoFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Injection contract for LocalPhotoFragment; its Builder takes an AppComponent and a BasePhotoViewContract.
 */
public interface LocalPhotoComponent {
    void inject(LocalPhotoFragment fragment);

    interface Builder{
        Builder setAppComponent(AppComponent builder);
        Builder setModule(BasePhotoViewContract model);
        LocalPhotoComponent build();
    }
}
