// Stand-in for the pay SDK's internal action type com.alipay.sdk.m.r.a_2: the kind of a named action
// in the pay service's config. The stand-in knows no actions: every name resolves to None.
package com.alipay.sdk.m.r;

public enum a_2 {
    None;

    public static a_2 a(String name) {
        return None;
    }
}
