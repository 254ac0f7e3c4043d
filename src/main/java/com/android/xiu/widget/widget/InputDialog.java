/*
 * Bottom sheet with a text field that passes the trimmed text to an InputListener when done is
 * tapped, then closes itself. The field takes focus on inflation, and the keyboard is raised 300
 * ms later on the main thread.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.android.xiu.widget.R;

import app.util.KeyboardUtils;

import app.util2.AppExecutors;

public class InputDialog extends BaseDialogView {
    
    private InputListener listener;
    private EditText inputField;

    public InputDialog(Activity activity, InputListener listener) {
        super(activity);
        this.listener = listener;
    }

    public interface InputListener {
        void onInputConfirmed(String input);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    View inflateView() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_edit, null);
        inputField = contentView.findViewById(R.id.et_input);
        inputField.setSelection(0);
        inputField.requestFocus();
        AppExecutors.runOnMainDelayed(InputDialog.this::showKeyboard, 300);
        contentView.findViewById(R.id.tv_done).setOnClickListener(this);
        return contentView;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        // Overrides the base default, so touches outside do not cancel this dialog; only the done
        // button closes it.
        return false;
    }

    @Override
    void onViewClicked(View v) {
        if (v.getId() == R.id.tv_done) {
            if (listener != null) {
                // The input is trimmed, so whitespace-only text arrives as an empty string. The
                // listener runs before the dialog is dismissed.
                listener.onInputConfirmed(inputField.getText().toString().trim());
            }
            dismissDialog();
        }
    }

    private void showKeyboard() {
        KeyboardUtils.showKeyboard(inputField);
    }
}
