// Stands in for MVPArms' Cache (com.jess.arms.integration.cache.Cache): the keyed store a screen
// keeps its extras in, built for it by the AppComponent's cache factory. The screens here only
// hold the one they are given.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {

    interface Factory {
        <K, V> Cache<K, V> build(CacheType type);
    }
}
