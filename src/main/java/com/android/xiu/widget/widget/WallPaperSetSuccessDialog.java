/*
 * Shows a wallpaper-set confirmation with a confirm control and a close control. Confirm reports
 * an empty string through the ResultCallback2 and closes the dialog; close only closes it. Clicks
 * reach onClick through the ButterKnife binding, and the init hooks are empty.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beizi.ad.R;

import callback.ResultCallback2;

public class WallPaperSetSuccessDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = WallpaperHelperDialog.class.getSimpleName();

    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    /**
     * May be null; the confirm branch checks it before calling.
     */
    private ResultCallback2<String> mCallback;


    public WallPaperSetSuccessDialog(@NonNull Activity activity, ResultCallback2<String> callback) {
        super(activity);
        mCallback = callback;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wall_paper_set_success;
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

    @OnClick({R.id.tv_text_confirm, R.id.iv_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The result value is always the empty string, so callers learn only that confirm was
            // chosen.
            case R.id.tv_text_confirm:
                if (mCallback != null) {
                    mCallback.onResult("");
                }
                dismiss();

                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
