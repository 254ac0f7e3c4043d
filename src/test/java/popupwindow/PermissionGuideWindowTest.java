package popupwindow;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

/** The guide overlay over the settings screens: a window the system refuses is not reported as showing. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideWindowTest {

    @Test
    public void refusedWindowIsNotShowing() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionGuideWindow window = PermissionGuideWindow.getInstance();
        window.init(app);
        // as on a phone where drawing over other apps is not yet allowed
        WindowManager real = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        ReflectionHelpers.setField(window, "windowManager", Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[]{WindowManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addView")) {
                        throw new WindowManager.BadTokenException("permission denied for window type 2038");
                    }
                    return method.invoke(real, args);
                }));
        window.show();
        assertFalse(window.isShowing());
    }
}
