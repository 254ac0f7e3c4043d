// Stands in for com.android.xiu.widget.app.main.StateSwitch, a helper of the app protector's runtime (not part of the project) used by
// com/brileria/Mod.java, LoadCallbackImpl.java and app/main/DrawerCallbacks.java, whose flattened flow it steers.
// Only the members those classes call; none turns hidden data into text (see standin.Protector).
package com.android.xiu.widget.app.main;

import standin.Protector;

public final class StateSwitch {

    public static int counter;

    public static String decodeText(short[] a, int b, int c, int d) { throw Protector.absent(); }
    public static int nextState(String a) { throw Protector.absent(); }
    public static int parseCode(String a) { throw Protector.absent(); }
    public static int poll() { throw Protector.absent(); }
    public static int readInt(String a) { throw Protector.absent(); }
    public static void refresh() { throw Protector.absent(); }
    public static void reset() { throw Protector.absent(); }
}
