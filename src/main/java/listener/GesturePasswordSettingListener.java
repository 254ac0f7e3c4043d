package listener;

/**
 * Listener of the gesture pattern being set: the first pattern drawn (return true when its length
 * is accepted), then the repeat that matched or did not.
 */
public interface GesturePasswordSettingListener {

    boolean onFirstPasswordInput(int length);

    void onSuccess();

    void onFail();
}
