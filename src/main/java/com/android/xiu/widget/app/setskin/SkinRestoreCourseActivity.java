/*
 * Screen that shows a formatted tip from a string resource and closes when the back icon is
 * tapped; initView supplies its layout and no dependency injection is set up.
 */
package com.android.xiu.widget.app.setskin;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import com.dranolin.widget.R;
import com.jess.arms.di.component.AppComponent;

/**
 * 皮肤教程页面
 */
public class SkinRestoreCourseActivity extends BaseBzShowActivity {
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Html.fromHtml turns the markup in the skin_not_shown_tip resource into styled text.
        mTvTip.setText(Html.fromHtml(getResources().getString(R.string.skin_not_shown_tip)));
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_skin_restore_course;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is handled, and any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
