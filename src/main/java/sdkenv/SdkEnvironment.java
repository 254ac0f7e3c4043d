package sdkenv;

import android.content.Context;

import com.android.xiu.widget.app.GlobalApp;

/**
 * Where the pay SDK code finds the application context.
 */
public class SdkEnvironment {

    private static final SdkEnvironment INSTANCE = new SdkEnvironment();

    public static SdkEnvironment getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return GlobalApp.getContext();
    }
}
