// Stands in for com.brileria.StringDecoder2, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it keeps state words for.
package com.brileria;

public final class StringDecoder2 {

    public static int seed;
}
