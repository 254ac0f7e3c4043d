package callback;

/**
 * Listener of a set/unlock step shown in a dialog: the outcome, a follow-up action code chosen by
 * the user, and the closing of the dialog.
 */
public interface ActionCallback {

    void onResult(Boolean result);

    void onAction(int action);

    void dismiss();
}
