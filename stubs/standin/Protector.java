// Not a library: shared by the stand-ins of the app protector's runtime helpers in stubs/ (BrileRiaMod0,
// BrileRiaMod0.hidden, and the helpers it placed in com.brileria and com.android.xiu.widget.app.main).
// The protected classes (com/brileria/Mod.java, LoadCallbackImpl.java, app/main/DrawerCallbacks.java) run a
// flattened state machine: each step asks these helpers for the next state by a key, and numbers and text
// come out of hidden tables. The keys, the tables and the runtime that answers them are not in the project
// (the keys left in the classes are blank, the tables empty), and the classes' real bodies are native.
// So no helper invents a next state, a key or a decoded text: each call ends the protected code here, at its
// first step, instead of looping on a made-up state or turning hidden data into text.
package standin;

public final class Protector {

    private Protector() {
    }

    public static UnsupportedOperationException absent() {
        return new UnsupportedOperationException("the app protector's runtime is not part of the project");
    }
}
