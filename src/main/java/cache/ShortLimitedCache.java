package cache;

import android.content.Context;

/**
 * A second, separate LimitedCache in the same directory, for short texts such as search
 * suggestions.
 */
public class ShortLimitedCache extends LimitedCache {

    public ShortLimitedCache(Context context, int limit, String dir) {
        super(context, limit, dir, "short_limited_cache");
    }
}
