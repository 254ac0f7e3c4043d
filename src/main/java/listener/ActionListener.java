package listener;

/**
 * The two buttons of the action sheet.
 */
public interface ActionListener {

    void onCancelClick();

    void onConfirmClick();
}
