/*
 * Exposes a device identifier behind a one-time initialization step, with its state kept in the
 * static fields of SdkState. init must run before isSupported or getOuid, and either one throws a
 * RuntimeException otherwise. init records whether OuidHelper supports the device and marks the
 * state initialized. getOuid asks the same helper for the value under the OUID key.
 */
package sdk;

import android.content.Context;

import ouid.OuidHelper;
import ouid.SdkState;

public class OuidProvider {

    public static boolean isSupported() {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkState.supported;
    }

    public static String getOuid(Context context) {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return OuidHelper.Holder.INSTANCE.getId(context.getApplicationContext(), "OUID");
    }

    public static void init(Context context) {
        // Calling init again re-runs the support check and overwrites the stored result.
        Context applicationContext = context.getApplicationContext();
        SdkState.supported = OuidHelper.Holder.INSTANCE.checkSupport(applicationContext);
        SdkState.initialized = true;
    }
}
