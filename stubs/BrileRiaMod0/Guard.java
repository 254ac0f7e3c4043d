// Stands in for BrileRiaMod0.Guard, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it steers.
// Only the members those classes call; none turns hidden data into text (see standin.Protector).
package BrileRiaMod0;

import standin.Protector;

public final class Guard {

    public static int flag;

    public static void apply(String a, float b) { throw Protector.absent(); }
    public static int next() { throw Protector.absent(); }
    public static int ready() { throw Protector.absent(); }
    public static int resolve(String a) { throw Protector.absent(); }
}
