/*
 * Asks the user to confirm a wallpaper action. The use button passes an empty string to the
 * ResultCallback2 and closes the dialog; the close button only closes it. Clicks reach onClick
 * through the view binding class, so the init hooks have nothing to set up.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.beizi.ad.R;

import callback.ResultCallback2;

public class SetWallpaperDialog extends BaseDialog implements View.OnClickListener {

    private ResultCallback2<String> callback;

    public SetWallpaperDialog(@NonNull Activity activity, ResultCallback2<String> callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_wallpaper;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.id_02a9, R.id.tv_use})
    public void onClick(View v) {
        // The result carries no data; the call itself is the signal. Ids that match no case fall
        // through and do nothing.
        switch (v.getId()){
            case R.id.tv_use:
                if (callback != null) {
                    callback.onResult("");
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
