package callback;

/**
 * The phone permission dialog's two buttons: go and grant it, or carry on without.
 */
public interface PhoneCallback {

    void onConfirm();

    void onCancel();
}
