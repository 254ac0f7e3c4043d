// Stands in for BrileRia.Mod, the app protector's runtime class (not part of the project) that binds the native
// methods of the classes it protects; used by app/main/DrawerCallbacks.java. No native library comes with the project.
package BrileRia;

public final class Mod {

    // Registers nothing: the native bodies it would bind are not part of the project.
    public static void classes6Init0(int a) {
    }
}
