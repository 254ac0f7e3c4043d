package app.injection;

import app.morefunction.MoreFunctionView;
import com.android.xiu.widget.app.more.MoreFunctionActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Fills MoreFunctionActivity's presenter; built from the app component and the view.
 */
public interface MoreFunctionComponent {

    void inject(MoreFunctionActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(MoreFunctionView moreFunctionView);

        MoreFunctionComponent build();
    }
}
