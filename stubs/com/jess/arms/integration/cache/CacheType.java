// Stands in for MVPArms' CacheType (com.jess.arms.integration.cache.CacheType): which of the
// application's caches a Cache.Factory builds.
package com.jess.arms.integration.cache;

public enum CacheType {
    /** The per-screen store of extras. */
    EXTRAS
}
