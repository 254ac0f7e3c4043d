// Stands in for com.android.xiu.widget.app.main.StateTable, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it steers.
// Only the members those classes call; none turns hidden data into text (see standin.Protector).
package com.android.xiu.widget.app.main;

import standin.Protector;

public final class StateTable {

    public static int index;

    public static int count() { throw Protector.absent(); }
    public static String decodeString(short[] a, int b, int c, int d) { throw Protector.absent(); }
    public static int inspect() { throw Protector.absent(); }
    public static int parseNumber(String a) { throw Protector.absent(); }
    public static int stateFor(String a) { throw Protector.absent(); }
    public static String target() { throw Protector.absent(); }
    public static float toFloat(String a) { throw Protector.absent(); }
    public static void touch() { throw Protector.absent(); }
    public static int verify() { throw Protector.absent(); }
}
