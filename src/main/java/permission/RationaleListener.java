package permission;

import android.content.Context;

/**
 * Explains to the user why permissions are needed before they are asked again; the answer goes
 * back through the request.
 */
public interface RationaleListener<T> {

    void showRationale(Context context, T data, RationaleRequest request);
}
