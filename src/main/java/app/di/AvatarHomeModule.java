/*
 * Holds the AvatarHomeView passed in at construction for getDelegate to return, and bindModel
 * returns the same AvatarHomeModel object it receives, typed as AvatarHomeModelApi.
 */
package app.di;

import avatar.AvatarHomeModelApi;
import avatar.AvatarHomeView;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeModel;

public class AvatarHomeModule {
    private AvatarHomeView delegate;

    public AvatarHomeModule(AvatarHomeView delegate) {
        this.delegate = delegate;
    }

    AvatarHomeModelApi bindModel(AvatarHomeModel model) {
        return model;
    }

    AvatarHomeView getDelegate() {
        return delegate;
    }
}
