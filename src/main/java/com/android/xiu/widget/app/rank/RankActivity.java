/*
 * Shows a tabbed ranking screen. initParms reads a Video and a source code from the intent, and
 * initData derives rankId from that Video and asks RankPresenter for the rank categories.
 * onSuccess turns the returned RankInfo list into tabs, and the tab whose id equals rankId is
 * selected first. Each tab's page is a RankListFragment built by createFragment. A rejected or
 * failed request shows the empty layout instead.
 */
package com.android.xiu.widget.app.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerRankComponent;

import app.rank.RankView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.rank.list.RankListFragment;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.model.entity.RankInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;
import com.jess.arms.mvp.c_2;

import app.di.RankModule;

import listener.CategoryTabListener;
import callback.TabClickListener;

import java.util.ArrayList;
import java.util.List;

import app.util2.ToastHelper;

/**
 * <p>描述：榜单界面</p>
 */

public class RankActivity extends BaseBzShowActivity<RankPresenter> implements RankView, CategoryTabListener, ViewPager.OnPageChangeListener {

    /**
     * These view fields are set by RankActivity_ViewBinding and set back to null by its unbind,
     * which is why the methods below null-check them.
     */
    @BindView(R.id.tab_view)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.viewpager)
    ViewPager customViewPager;
    @BindView(R.id.layout_empty)
    LinearLayout mLayoutEmpty;

    /**
     * onSuccess clears and refills this list before each setupTabs call, and it is handed to the
     * tab view as its data.
     */
    List<ItabData> tabs = new ArrayList<>();
    /**
     * rankId only picks the initially selected tab; the category request itself carries no id.
     */
    private int rankId;
    private Video video;
    /**
     * Read from the "data_from" extra, with 1 when absent, and passed unchanged to every
     * RankListFragment.
     */
    private int dataFrom;

    /**
     * 初始化Tab
     *
     * @param currentItem 当前Item
     */
    private void setupTabs(int currentItem) {
        try {
            if (mTabListView != null) {
                mTabListView.setTabAutoFit(true);
                mTabListView.setTabSize(15);
                mTabListView.setSelectTabSize(18);
                mTabListView.setTabLeftRightPadding(24);
                // This activity is passed as the CategoryTabListener, so its createFragment
                // supplies the page fragment for each tab.
                mTabListView.setupTabs(tabs, 0, customViewPager, getSupportFragmentManager(), this);

                mTabListView.setOnPageChangeListener(this);
                mTabListView.setEmptyClickListener(new TabClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (mTabListView != null)
                            mTabListView.showLoading();
                    }
                });

                // Selects the position computed in onSuccess, once the tabs and listeners are in
                // place.
                mTabListView.setCurrentItem(currentItem);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Fragment createFragment(int id, int bId, String rowName, ItabData itabData) {
        // Only bId and dataFrom are read, so a tab's bId becomes the fragment's columns id.
        return RankListFragment.newInstance(bId, dataFrom);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rank;
    }

    @Override
    public void initParms(Bundle parms) {
        video = (Video) getIntent().getSerializableExtra("data");
        dataFrom = getIntent().getIntExtra("data_from", 1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without a Video or a presenter nothing is requested and no tabs appear. Example: rank id
        // 0 with config id 12 gives rankId 12, while a rank id of 5 is used as is.
        if (video != null && mPresenter != null) {
            if (video.getRankId() > 0) {
                rankId = video.getRankId();
            } else {
                rankId = video.getRankConfigId();
            }
            mPresenter.requestRankInfo();
        }
    }

    @OnClick({R.id.image_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image_back) {
            onBackPressed();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerRankComponent
                .builder()
                .setAppComponent(appComponent)
                .setRankModule(new RankModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable e) {
        c_2.d(this, e);
    }


    @Override
    public void onError() {
        // RankPresenter calls this when the response flag is false or the request fails.
        if (mLayoutEmpty != null)
            mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(List<RankInfo> rankInfos) {
        try {
            // Clearing first stops a repeated success from duplicating tabs. A null or empty list
            // builds no tabs and shows a failure toast.
            tabs.clear();
            if (rankInfos != null && !rankInfos.isEmpty()) {
                tabs.addAll(rankInfos);
                int currentPosition = 0;
                // Counts entries until one has an id equal to rankId. With ids 3, 7, 9 and rankId
                // 7, the loop stops at position 1.
                for (RankInfo rankInfo : rankInfos) {
                    if (rankInfo.getId() == rankId) {
                        break;
                    } else {
                        currentPosition++;
                    }
                }
                setupTabs(currentPosition);
            } else {
                ToastHelper.getInstance().showToastText("获取榜单列表失败");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }
}
