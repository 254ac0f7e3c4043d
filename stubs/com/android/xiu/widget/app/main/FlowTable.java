// Stands in for com.android.xiu.widget.app.main.FlowTable, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it steers.
// Only the members those classes call; none turns hidden data into text (see standin.Protector).
package com.android.xiu.widget.app.main;

import standin.Protector;

public final class FlowTable {

    public static int seed;

    public static String backToken() { throw Protector.absent(); }
    public static int beat() { throw Protector.absent(); }
    public static String closeToken() { throw Protector.absent(); }
    public static String doneToken() { throw Protector.absent(); }
    public static String downToken() { throw Protector.absent(); }
    public static int drift() { throw Protector.absent(); }
    public static String exitToken() { throw Protector.absent(); }
    public static String failToken() { throw Protector.absent(); }
    public static String forkToken() { throw Protector.absent(); }
    public static int gauge() { throw Protector.absent(); }
    public static String goToken() { throw Protector.absent(); }
    public static String holdToken() { throw Protector.absent(); }
    public static String homeToken() { throw Protector.absent(); }
    public static String joinToken() { throw Protector.absent(); }
    public static String jumpToken() { throw Protector.absent(); }
    public static String leftToken() { throw Protector.absent(); }
    public static int level() { throw Protector.absent(); }
    public static String loopToken() { throw Protector.absent(); }
    public static String nameToken() { throw Protector.absent(); }
    public static String nextToken() { throw Protector.absent(); }
    public static String openToken() { throw Protector.absent(); }
    public static String passToken() { throw Protector.absent(); }
    public static int pulse() { throw Protector.absent(); }
    public static void record(String a, String b) { throw Protector.absent(); }
    public static String resumeToken() { throw Protector.absent(); }
    public static String retryToken() { throw Protector.absent(); }
    public static String rightToken() { throw Protector.absent(); }
    public static String skipToken() { throw Protector.absent(); }
    public static String startToken() { throw Protector.absent(); }
    public static int stateCode(String a) { throw Protector.absent(); }
    public static int stateHash(String a) { throw Protector.absent(); }
    public static int stateIndex(String a) { throw Protector.absent(); }
    public static int stateKey(String a) { throw Protector.absent(); }
    public static int stateOf(String a) { throw Protector.absent(); }
    public static int stateSlot(String a) { throw Protector.absent(); }
    public static String stopToken() { throw Protector.absent(); }
    public static String target() { throw Protector.absent(); }
    public static double toDouble(String a) { throw Protector.absent(); }
    public static void touch() { throw Protector.absent(); }
    public static String upToken() { throw Protector.absent(); }
    public static String waitToken() { throw Protector.absent(); }
}
