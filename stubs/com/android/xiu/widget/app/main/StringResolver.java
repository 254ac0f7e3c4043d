// Stands in for com.android.xiu.widget.app.main.StringResolver, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it steers.
// Only the members those classes call; none turns hidden data into text (see standin.Protector).
package com.android.xiu.widget.app.main;

import standin.Protector;

public final class StringResolver {

    public static int magicOffset;

    public static String acornKey() { throw Protector.absent(); }
    public static String anchorKey() { throw Protector.absent(); }
    public static String beaconKey() { throw Protector.absent(); }
    public static void bind(int a, Class<?> b) { throw Protector.absent(); }
    public static String bridgeKey() { throw Protector.absent(); }
    public static String canyonKey() { throw Protector.absent(); }
    public static String cedarKey() { throw Protector.absent(); }
    public static String deltaKey() { throw Protector.absent(); }
    public static String doubleTarget() { throw Protector.absent(); }
    public static String emberKey() { throw Protector.absent(); }
    public static String fieldKey() { throw Protector.absent(); }
    public static String grainKey() { throw Protector.absent(); }
    public static String harborKey() { throw Protector.absent(); }
    public static String islandKey() { throw Protector.absent(); }
    public static String jadeKey() { throw Protector.absent(); }
    public static String kernelKey() { throw Protector.absent(); }
    public static String ledgerKey() { throw Protector.absent(); }
    public static String longTarget() { throw Protector.absent(); }
    public static String lookup(String a) { throw Protector.absent(); }
    public static String meadowKey() { throw Protector.absent(); }
    public static String nectarKey() { throw Protector.absent(); }
    public static String orbitKey() { throw Protector.absent(); }
    public static String pebbleKey() { throw Protector.absent(); }
    public static String quarryKey() { throw Protector.absent(); }
    public static String ravenKey() { throw Protector.absent(); }
    public static int readCount() { throw Protector.absent(); }
    public static int readDepth() { throw Protector.absent(); }
    public static int readHeight() { throw Protector.absent(); }
    public static int readLevel() { throw Protector.absent(); }
    public static int readMode() { throw Protector.absent(); }
    public static int readPhase() { throw Protector.absent(); }
    public static int readSpan() { throw Protector.absent(); }
    public static int readWidth() { throw Protector.absent(); }
    public static int resolveState(String a) { throw Protector.absent(); }
    public static String saddleKey() { throw Protector.absent(); }
    public static String source() { throw Protector.absent(); }
    public static int stateFor(String a) { throw Protector.absent(); }
    public static int stateOf(String a) { throw Protector.absent(); }
    public static String timberKey() { throw Protector.absent(); }
    public static double toDouble(String a) { throw Protector.absent(); }
    public static void touch() { throw Protector.absent(); }
    public static String umberKey() { throw Protector.absent(); }
    public static String valleyKey() { throw Protector.absent(); }
    public static String willowKey() { throw Protector.absent(); }
    public static String yarrowKey() { throw Protector.absent(); }
    public static String zephyrKey() { throw Protector.absent(); }
}
