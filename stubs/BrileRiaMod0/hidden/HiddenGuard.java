// Stands in for BrileRiaMod0.hidden.HiddenGuard, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it steers.
// Only the members those classes call; none turns hidden data into text (see standin.Protector).
package BrileRiaMod0.hidden;

import standin.Protector;

public final class HiddenGuard {

    public static int seed;

    public static int lookup(String a) { throw Protector.absent(); }
    public static int validate() { throw Protector.absent(); }
}
