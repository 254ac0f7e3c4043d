// Stands in for com.android.xiu.widget.app.main.MainConstants, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it steers.
// Only the members those classes call; none turns hidden data into text (see standin.Protector).
package com.android.xiu.widget.app.main;

import standin.Protector;

public final class MainConstants {

    public static int offset;

    public static String anchorKey() { throw Protector.absent(); }
    public static String bridgeKey() { throw Protector.absent(); }
    public static String cedarKey() { throw Protector.absent(); }
    public static String deltaKey() { throw Protector.absent(); }
    public static String emberKey() { throw Protector.absent(); }
    public static String fieldKey() { throw Protector.absent(); }
    public static String grainKey() { throw Protector.absent(); }
    public static String harborKey() { throw Protector.absent(); }
    public static String islandKey() { throw Protector.absent(); }
    public static String jadeKey() { throw Protector.absent(); }
    public static String kernelKey() { throw Protector.absent(); }
    public static String ledgerKey() { throw Protector.absent(); }
    public static int lookupState(String a) { throw Protector.absent(); }
    public static String meadowKey() { throw Protector.absent(); }
    public static String nectarKey() { throw Protector.absent(); }
    public static String orbitKey() { throw Protector.absent(); }
    public static int parseState(String a) { throw Protector.absent(); }
    public static String pebbleKey() { throw Protector.absent(); }
    public static String quarryKey() { throw Protector.absent(); }
    public static String ravenKey() { throw Protector.absent(); }
    public static int readDepth() { throw Protector.absent(); }
    public static int readHeight() { throw Protector.absent(); }
    public static int readLevel() { throw Protector.absent(); }
    public static int readSpan() { throw Protector.absent(); }
    public static String readText(String a) { throw Protector.absent(); }
    public static int readWidth() { throw Protector.absent(); }
    public static int resolveState(String a) { throw Protector.absent(); }
    public static String saddleKey() { throw Protector.absent(); }
    public static int stateFor(String a) { throw Protector.absent(); }
    public static int stateOf(String a) { throw Protector.absent(); }
    public static void store(String a, String b) { throw Protector.absent(); }
    public static String storeSlot() { throw Protector.absent(); }
    public static int targetOf(String a) { throw Protector.absent(); }
    public static String timberKey() { throw Protector.absent(); }
    public static void touch() { throw Protector.absent(); }
}
