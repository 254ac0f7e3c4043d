// Stands in for BrileRiaMod0.hidden.Seeds, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it keeps state words for.
package BrileRiaMod0.hidden;

public final class Seeds {

    public static int seed;
}
