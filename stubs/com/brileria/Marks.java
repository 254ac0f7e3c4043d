// Stands in for com.brileria.Marks, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it keeps state words for.
package com.brileria;

public final class Marks {

    public static int mark;
}
