// Stands in for BrileRiaMod0.StringConstants, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it steers.
// Only the members those classes call; none turns hidden data into text (see standin.Protector).
package BrileRiaMod0;

import standin.Protector;

public final class StringConstants {

    public static int level;
    public static int mask;
    public static int xorSeed;

    public static String acornKey() { throw Protector.absent(); }
    public static String amountKey() { throw Protector.absent(); }
    public static String anchorKey() { throw Protector.absent(); }
    public static String backToken() { throw Protector.absent(); }
    public static String beaconKey() { throw Protector.absent(); }
    public static int beat() { throw Protector.absent(); }
    public static String bridgeKey() { throw Protector.absent(); }
    public static String canyonKey() { throw Protector.absent(); }
    public static String cedarKey() { throw Protector.absent(); }
    public static int check() { throw Protector.absent(); }
    public static String closeToken() { throw Protector.absent(); }
    public static String convert(String a) { throw Protector.absent(); }
    public static String dawnKey() { throw Protector.absent(); }
    public static String decode(String a) { throw Protector.absent(); }
    public static String decode(short[] a, int b, int c, int d) { throw Protector.absent(); }
    public static String deltaKey() { throw Protector.absent(); }
    public static String describe(String a) { throw Protector.absent(); }
    public static String doneToken() { throw Protector.absent(); }
    public static String downToken() { throw Protector.absent(); }
    public static String emberKey() { throw Protector.absent(); }
    public static String entryToken() { throw Protector.absent(); }
    public static String exitToken() { throw Protector.absent(); }
    public static String failToken() { throw Protector.absent(); }
    public static String fieldKey() { throw Protector.absent(); }
    public static String forkToken() { throw Protector.absent(); }
    public static int gauge() { throw Protector.absent(); }
    public static String goToken() { throw Protector.absent(); }
    public static String grainKey() { throw Protector.absent(); }
    public static String harborKey() { throw Protector.absent(); }
    public static String holdToken() { throw Protector.absent(); }
    public static String islandKey() { throw Protector.absent(); }
    public static String jadeKey() { throw Protector.absent(); }
    public static String joinToken() { throw Protector.absent(); }
    public static String jumpToken() { throw Protector.absent(); }
    public static String kernelKey() { throw Protector.absent(); }
    public static String ledgerKey() { throw Protector.absent(); }
    public static String leftToken() { throw Protector.absent(); }
    public static String loopToken() { throw Protector.absent(); }
    public static String markToken() { throw Protector.absent(); }
    public static String meadowKey() { throw Protector.absent(); }
    public static String nameToken() { throw Protector.absent(); }
    public static String nectarKey() { throw Protector.absent(); }
    public static String nextToken() { throw Protector.absent(); }
    public static String openToken() { throw Protector.absent(); }
    public static String orbitKey() { throw Protector.absent(); }
    public static int parseValue(String a) { throw Protector.absent(); }
    public static String passToken() { throw Protector.absent(); }
    public static String pebbleKey() { throw Protector.absent(); }
    public static String pinToken() { throw Protector.absent(); }
    public static int probe() { throw Protector.absent(); }
    public static int pulse() { throw Protector.absent(); }
    public static String quarryKey() { throw Protector.absent(); }
    public static String ravenKey() { throw Protector.absent(); }
    public static int readPitch() { throw Protector.absent(); }
    public static int readScale() { throw Protector.absent(); }
    public static int readTone() { throw Protector.absent(); }
    public static void register(Class<?> a) { throw Protector.absent(); }
    public static int resolveState(String a) { throw Protector.absent(); }
    public static String resumeToken() { throw Protector.absent(); }
    public static String retryToken() { throw Protector.absent(); }
    public static String rightToken() { throw Protector.absent(); }
    public static String saddleKey() { throw Protector.absent(); }
    public static String skipToken() { throw Protector.absent(); }
    public static String startToken() { throw Protector.absent(); }
    public static int stateFor(String a) { throw Protector.absent(); }
    public static int stateOf(String a) { throw Protector.absent(); }
    public static String stopToken() { throw Protector.absent(); }
    public static void store(String a, Long b) { throw Protector.absent(); }
    public static void storeDouble(String a, Double b) { throw Protector.absent(); }
    public static void storeLong(String a, Long b) { throw Protector.absent(); }
    public static String tagToken() { throw Protector.absent(); }
    public static int tick() { throw Protector.absent(); }
    public static String timberKey() { throw Protector.absent(); }
    public static String timeKey() { throw Protector.absent(); }
    public static void touch() { throw Protector.absent(); }
    public static String umberKey() { throw Protector.absent(); }
    public static String upToken() { throw Protector.absent(); }
    public static String valleyKey() { throw Protector.absent(); }
    public static String waitToken() { throw Protector.absent(); }
    public static String willowKey() { throw Protector.absent(); }
    public static String yarrowKey() { throw Protector.absent(); }
    public static String zephyrKey() { throw Protector.absent(); }
}
