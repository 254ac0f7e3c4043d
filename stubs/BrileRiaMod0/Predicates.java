// Stands in for BrileRiaMod0.Predicates, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it steers.
// Only the members those classes call; none turns hidden data into text (see standin.Protector).
package BrileRiaMod0;

import standin.Protector;

public final class Predicates {

    public static int salt;

    public static String backToken() { throw Protector.absent(); }
    public static int beat() { throw Protector.absent(); }
    public static String closeToken() { throw Protector.absent(); }
    public static int count() { throw Protector.absent(); }
    public static int depth() { throw Protector.absent(); }
    public static String doneToken() { throw Protector.absent(); }
    public static String downToken() { throw Protector.absent(); }
    public static int drift() { throw Protector.absent(); }
    public static String entryToken() { throw Protector.absent(); }
    public static String exitToken() { throw Protector.absent(); }
    public static String failToken() { throw Protector.absent(); }
    public static int gauge() { throw Protector.absent(); }
    public static int height() { throw Protector.absent(); }
    public static String holdToken() { throw Protector.absent(); }
    public static String jumpToken() { throw Protector.absent(); }
    public static String leftToken() { throw Protector.absent(); }
    public static int level() { throw Protector.absent(); }
    public static String loopToken() { throw Protector.absent(); }
    public static String nameToken() { throw Protector.absent(); }
    public static String nextToken() { throw Protector.absent(); }
    public static String openToken() { throw Protector.absent(); }
    public static String passToken() { throw Protector.absent(); }
    public static int pulse() { throw Protector.absent(); }
    public static void register(Class<?> a) { throw Protector.absent(); }
    public static String resumeToken() { throw Protector.absent(); }
    public static String retryToken() { throw Protector.absent(); }
    public static String rightToken() { throw Protector.absent(); }
    public static String skipToken() { throw Protector.absent(); }
    public static int span() { throw Protector.absent(); }
    public static String startToken() { throw Protector.absent(); }
    public static int stateCode(String a) { throw Protector.absent(); }
    public static int stateHash(String a) { throw Protector.absent(); }
    public static int stateIndex(String a) { throw Protector.absent(); }
    public static int stateOf(String a) { throw Protector.absent(); }
    public static Long toLong(String a) { throw Protector.absent(); }
    public static String upToken() { throw Protector.absent(); }
    public static String waitToken() { throw Protector.absent(); }
    public static int width() { throw Protector.absent(); }
    public static String wrap(String a) { throw Protector.absent(); }
}
