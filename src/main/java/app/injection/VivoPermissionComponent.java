package app.injection;

import com.android.xiu.widget.app.permission.vivo.VivoPermissionActivity;
import com.jess.arms.di.component.AppComponent;
import permission.factory.VivoPermissionView;

/**
 * Fills VivoPermissionActivity's presenter; built from the app component and the view.
 */
public interface VivoPermissionComponent {

    void inject(VivoPermissionActivity activity);

    interface Builder {
        Builder viewModule(VivoPermissionView vivoPermissionView);

        Builder appComponent(AppComponent appComponent);

        VivoPermissionComponent build();
    }
}
