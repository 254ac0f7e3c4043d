/*
 * Builds a bottom-anchored confirmation sheet whose title asks the user to confirm giving up the
 * current edit. The base dialog reads the layout, theme, gravity, size and animation from the
 * overridden getters. Both tappable views route through onClick, which dismisses the sheet before
 * reporting the choice to the optional callback.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.xiu.widget.model.enums.EnumTabType;
import com.beizi.ad.R;

import listener.ActionListener;

import app.util2.BaseDialog;

/**
 * 从底部弹出的 ActionSheet 对话框
 */
public class ActionSheetDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    private int tabType;
    private ActionListener callback;

    public ActionSheetDialog(Activity activity, int tabType, ActionListener callback) {
        super(activity);
        this.activity = activity;
        this.tabType = tabType;
        this.callback = callback;
    }


    @Override
    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public View getContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_action_sheet, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The confirm-action format string takes the give-up-edit text as its single argument, so
        // both strings come from the activity's resources.
        tvTitle.setText(String.format(activity.getString(R.string.confirm_action_format), activity.getString(R.string.give_up_current_edit)));
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        // The cancel label keeps its layout text only on the 创作 tab; any other tab value relabels
        // it with the back string.
        if (tabType != EnumTabType.创作.getValue()) {
            tv_cancel.setText(R.string.back);
        }
        tv_cancel.setOnClickListener(this);
        // Both views share this one listener, so onClick must tell them apart by view id.
        view.findViewById(R.id.tv_cancel_bg).setOnClickListener(this);
        return view;
    }

    @Override
    public int getThemeResId() {
        return R.style.BottomDialogTheme;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_cancel reports onCancelClick and tv_cancel_bg reports onConfirmClick; in both cases
        // the dialog is dismissed first, and a null callback simply means the click only closes
        // the sheet.
        if (id == R.id.tv_cancel) {
            dismissDialog();
            if (callback != null) {
                callback.onCancelClick();
            }
        } else if (id == R.id.tv_cancel_bg) {
            dismissDialog();
            if (callback != null) {
                callback.onConfirmClick();
            }
        }
    }
}
