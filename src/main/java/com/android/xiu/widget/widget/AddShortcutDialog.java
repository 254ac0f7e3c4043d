/*
 * Bottom sheet offering to add a home-screen icon or a widget, with an underlined tip link for
 * permission help. inflateView builds the view and makes this dialog the click listener of every
 * clickable child. onViewClicked then maps each view id either to a dismiss or to one
 * AddShortcutListener callback. The icon, widget and tip actions pass through ClickGuard first and
 * do not close the dialog, so the listener decides when to dismiss it.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.xiu.widget.R;

import common.ClickGuard;

/**
 * 桌面快捷方式弹框
 */
public class AddShortcutDialog extends BaseDialogView {
    private Activity activity2;
    private AddShortcutListener listener;
    private TextView tipView;

    public AddShortcutDialog(Activity activity, AddShortcutListener listener) {
        super(activity);
        this.activity2 = activity;
        this.listener = listener;
    }

    public interface AddShortcutListener {
        void openPermission();

        void addIcon();

        void addWidget();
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
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shortcut, null);
        tipView = contentView.findViewById(R.id.tv_tip);
        SpannableString spannableString = new SpannableString("不能添加？点击这里");
        // The underline span runs from index 5 up to, but not including, 9 of the nine-character
        // tip, so only its last four characters look like a link; flag 0 sets no span inclusion
        // flags.
        spannableString.setSpan(new UnderlineSpan(), 5, 9, 0);
        tipView.setText(spannableString);
        // touch_outside is a view inside the inflated layout, so a tap on it reaches onViewClicked
        // and dismisses the dialog, just like the close icon.
        contentView.findViewById(R.id.touch_outside).setOnClickListener(this);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        contentView.findViewById(R.id.addIconView).setOnClickListener(this);
        contentView.findViewById(R.id.addWidgetView).setOnClickListener(this);
        contentView.findViewById(R.id.tv_tip).setOnClickListener(this);
        return contentView;
    }

    @Override
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.touch_outside:
            case R.id.iv_close:
                dismissDialog();
                break;
            case R.id.addIconView:
                // When ClickGuard.isAllowed() rejects the click, the method returns without
                // calling the listener; the widget and tip branches below use the same guard.
                if (!ClickGuard.isAllowed()) {
                    return;
                }
                if (listener != null) {
                    listener.addIcon();
                }
                break;
            case R.id.addWidgetView:
                if (!ClickGuard.isAllowed()) {
                    return;
                }
                if (listener != null) {
                    listener.addWidget();
                }
                break;
            case R.id.tv_tip:
                if (!ClickGuard.isAllowed()) {
                    return;
                }
                if (listener != null) {
                    listener.openPermission();
                }
                break;
        }
    }
}
