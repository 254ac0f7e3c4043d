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

import com.jess.arms.di.component.AppComponent;

/**
 * 皮肤教程页面
 */
public class SkinRestoreCourseActivity extends BaseBzShowActivity {
    /**
     * Filled by the view binding after the layout is set, so it is usable from initData on.
     */
    @BindView(2131233552)
    TextView mTvTip;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The string is parsed as HTML so its markup shows as formatted text.
        mTvTip.setText(Html.fromHtml(getResources().getString(2131756112)));
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427439;
    }

    @OnClick(2131231365)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only this id, the one wired in the binding, closes the page.
            case 2131231365:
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
