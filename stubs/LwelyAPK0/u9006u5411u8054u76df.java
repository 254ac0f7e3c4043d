// Stand-in for an app protector's runtime (LwelyAPK0.u9006u5411u8054u76df), which would register the
// native methods of a protected class. No protector runs here: it registers nothing.
package LwelyAPK0;

public final class u9006u5411u8054u76df {

    private u9006u5411u8054u76df() {
    }

    public static void registerNativesForClass(int index, Class<?> cls) {
    }
}
