/*
 * Shows a single BzListFragment whose list kind comes from the intent's data_type extra. initData
 * forwards that extra unchanged as the fragment's argument and picks a matching title, and the
 * back icon triggers the normal back behavior.
 */
package com.android.xiu.widget.app.minebzlist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.beizi.ad.R;

import java.util.Objects;

/**
 * 我的作品列表,下级界面根据传值type,区分我的作品，我的喜欢,我的下载
 */
public class BzListActivity extends BaseBzShowActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bz_list;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment f = new BzListFragment();
        Bundle args = new Bundle();
        args.putString("data_type", getIntent().getStringExtra("data_type"));
        // Objects.equals tolerates a null extra; any value other than the two checked ones,
        // including no extra at all, falls through to the works title.
        if (Objects.equals(getIntent().getStringExtra("data_type"), "my_favorite"))
            tvTitle.setText("我的喜欢");
        else  if (Objects.equals(getIntent().getStringExtra("data_type"), "my_download"))
            tvTitle.setText("我的下载");
        else
            tvTitle.setText("我的作品");

        f.setArguments(args);
        ft.replace(R.id.fragment_container, f);
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved, at the cost that the replacement may be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
