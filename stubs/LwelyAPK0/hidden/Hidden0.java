// Stand-in for an app protector's runtime (LwelyAPK0.hidden.Hidden0), which would run a protected
// class's hidden static initialiser. No protector runs here: it does nothing.
package LwelyAPK0.hidden;

public final class Hidden0 {

    private Hidden0() {
    }

    public static void special_clinit_1_530(Class<?> cls) {
    }
}
