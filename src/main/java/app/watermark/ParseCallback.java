/*
 * A per-platform parser receives a URL and reports its outcome through the listener, and also
 * returns a boolean.
 */
package app.watermark;

import com.android.xiu.widget.parse.ParseListener;

public interface ParseCallback {
    boolean parse(String url, ParseListener listener);
}
