package callback;

import java.util.List;

/**
 * Listener of a permission explanation dialog: the permissions the user refused, with the
 * dialog's request code, and the closing of the dialog.
 */
public interface PermissionCallback {

    void onDeny(List<String> permissions, int requestCode);

    void onDismiss();
}
