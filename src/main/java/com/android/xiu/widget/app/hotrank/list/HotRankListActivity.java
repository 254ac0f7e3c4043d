/*
 * Hosts a HotRankListFragment under a title taken from the launching intent. initParms reads
 * "data_title", and initData shows it and passes the intent's extras unchanged to the fragment as
 * its arguments, which is where the fragment finds data_theme_id and data_from. The back icon
 * routes to onBackPressed.
 */
package com.android.xiu.widget.app.hotrank.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import com.jess.arms.di.component.AppComponent;

public class HotRankListActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String title;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hot_rank_list;
    }

    @Override
    public void initParms(Bundle params) {
        // A missing data_title gives null, which setText shows as empty text.
        title = params.getString("data_title");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(title);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        final Fragment fragment = new HotRankListFragment();
        // The fragment gets the whole extras bundle, so every key a caller puts on the intent
        // reaches the fragment's initParam.
        fragment.setArguments(getIntent().getExtras());
        ft.replace(R.id.content, fragment);
        // commitAllowingStateLoss lets the replace go through even after state was saved,
        // accepting that this transaction can be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @OnClick({
            R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
