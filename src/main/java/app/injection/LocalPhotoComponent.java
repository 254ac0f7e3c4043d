package app.injection;

import basephoto.BasePhotoViewContract;
import com.android.xiu.widget.app.localfile.photo.LocalPhotoFragment;
import yd.a_2;

/**
 * Injection contract for LocalPhotoFragment; its Builder takes an a_2 and a BasePhotoViewContract.
 */
public interface LocalPhotoComponent {
    void inject(LocalPhotoFragment fragment);

    interface Builder{
        Builder appComponent(a_2 builder);
        Builder module(BasePhotoViewContract model);
        LocalPhotoComponent build();
    }
}
