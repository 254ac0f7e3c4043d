/*
 * Bottom sheet with two options and a cancel button that reports the chosen option as 1 or 2 to a
 * ChoiceListener. Optional words passed to the constructor replace the two option labels when the
 * view is inflated.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.xiu.widget.R;

public class ChoiceDialog extends BaseDialogView {

    private ChoiceListener listener;
    private String[] options;

    public ChoiceDialog(Activity activity, ChoiceListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** The two options' words in place of the layout's, e.g. for the gender choice. */
    public ChoiceDialog(Activity activity, ChoiceListener listener, String... options) {
        // When options is non-null it needs at least two entries, because inflateView reads index
        // 0 for tv_scan and index 1 for tv_album.
        this(activity, listener);
        this.options = options;
    }

    public interface ChoiceListener {
        void onOptionSelected(int option);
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
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choice, null);
        contentView.findViewById(R.id.tv_scan).setOnClickListener(this);
        contentView.findViewById(R.id.tv_album).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        if (options != null) {
            ((TextView) contentView.findViewById(R.id.tv_scan)).setText(options[0]);
            ((TextView) contentView.findViewById(R.id.tv_album)).setText(options[1]);
        }
        return contentView;
    }

    @Override
    void onViewClicked(View v) {
        // The dialog is dismissed first, for any click, so cancel only closes it. After that,
        // tv_scan reports 1, tv_album reports 2, and cancel reports nothing.
        dismissDialog();
        switch (v.getId()) {
            case R.id.tv_scan:
                if (listener != null) {
                    listener.onOptionSelected(1);
                }
                break;
            case R.id.tv_album:
                if (listener != null) {
                    listener.onOptionSelected(2);
                }
                break;
        }
    }
}
