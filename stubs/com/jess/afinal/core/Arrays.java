// Stand-in for com.jess.afinal.core.Arrays: a fixed-size list of the given items.
package com.jess.afinal.core;

import java.util.List;

public final class Arrays {

    private Arrays() {
    }

    @SafeVarargs
    public static <T> List<T> a(T... items) {
        return java.util.Arrays.asList(items);
    }
}
