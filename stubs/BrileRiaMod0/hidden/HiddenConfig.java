// Stands in for BrileRiaMod0.hidden.HiddenConfig, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it steers.
// Only the members those classes call; none turns hidden data into text (see standin.Protector).
package BrileRiaMod0.hidden;

import standin.Protector;

public final class HiddenConfig {

    public static int configBits;

    public static int checkReady() { throw Protector.absent(); }
    public static int stateOf(String a) { throw Protector.absent(); }
}
