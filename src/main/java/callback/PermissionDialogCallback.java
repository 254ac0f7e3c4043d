package callback;

/**
 * What the permission dialogs of a set ask of the screen that runs the set.
 */
public interface PermissionDialogCallback {

    /** Goes on with the set once the write-settings access is checked. */
    void checkWriteSettings();

    /** Opens the app's details page for the permissions still missing. */
    void openAppDetails();
}
