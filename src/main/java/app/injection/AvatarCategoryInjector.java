package app.injection;

import com.android.xiu.widget.app.category.avatar.AvatarCategoryFragment;

/**
 * Implemented by AvatarCategoryComponent, which gives every injected fragment the same presenter.
 */
public interface AvatarCategoryInjector {

    void inject(AvatarCategoryFragment fragment);
}
