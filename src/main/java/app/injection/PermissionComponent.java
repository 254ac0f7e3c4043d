package app.injection;

import app.permission.di.PermissionView;
import com.android.xiu.widget.app.permission.PermissionActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Fills PermissionActivity's presenter; built from the app component and the view.
 */
public interface PermissionComponent {

    void inject(PermissionActivity activity);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setModule(PermissionView permissionView);

        PermissionComponent build();
    }
}
