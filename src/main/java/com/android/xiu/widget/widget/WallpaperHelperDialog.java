/*
 * Explains the wallpaper helper step. initData fills the description from a string resource
 * through Html.fromHtml. Confirm reports an empty string to the ResultCallback2 before dismissing,
 * while close only dismisses.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.beizi.ad.R;

import callback.ResultCallback2;

public class WallpaperHelperDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    private ResultCallback2<String> mCallback;


    public WallpaperHelperDialog(@NonNull Activity activity, ResultCallback2<String> callback) {
        super(activity);
        mCallback = callback;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wall_paper_helper;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Skipped when the binding has not set mTvDesc or the activity is null, leaving the text
        // view unchanged.
        if(mTvDesc != null && activity != null) {
            String desc = activity.getString(R.string.text_wallpaper_helper_desc);
            mTvDesc.setText(Html.fromHtml(desc));
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The callback is optional, and its value is always the empty string, so it only
                // signals that confirm was tapped.
                if (mCallback != null) {
                    mCallback.onResult("");
                }
                dismiss();

                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:break;
        }
    }
}
