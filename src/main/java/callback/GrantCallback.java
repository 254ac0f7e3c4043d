package callback;

/**
 * Told by a permission dialog that everything it asked for is granted, so the held-back step can
 * go on.
 */
public interface GrantCallback {

    void onPermissionsGranted();
}
