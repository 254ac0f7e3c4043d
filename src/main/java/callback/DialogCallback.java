package callback;

/**
 * Told when the user confirms a dialog (log out, quit) or when a loading dialog is closed.
 */
public interface DialogCallback {

    void callback();
}
