/*
 * Fixes a base dialog theme and runs a set lifecycle for subclasses: set the layout from
 * getLayoutId, bind views with ButterKnife, disable outside-touch cancel, then call initView,
 * initData and initListener in that order.
 */
package com.android.xiu.widget.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import com.dranolin.widget.R;

public abstract class BaseDialog2 extends Dialog {

    public BaseDialog2(@NonNull Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    protected abstract int getLayoutId(int layoutResID);

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the bound fields would find no
        // views; getLayoutId always receives -1 here.
        setContentView(getLayoutId(-1));
        ButterKnife.bind(this, this);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        initListener();
    }
}
