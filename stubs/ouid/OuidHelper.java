// Stands in for the phone maker's open-id service client that the OUID code calls (package ouid,
// as imported): support means the maker's id service is installed; the id itself comes only from
// that service, so without it the answer is "".
package ouid;

import android.content.Context;
import android.content.pm.PackageManager;

public class OuidHelper {

    private static final String SERVICE_PACKAGE = "com.heytap.openid";

    public static class Holder {
        public static final OuidHelper INSTANCE = new OuidHelper();
    }

    public boolean checkSupport(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public String getId(Context context, String type) {
        return "";
    }
}
