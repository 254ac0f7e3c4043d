/*
 * Builds the ring home screen: a tab strip over a ViewPager whose pages come from a cached server
 * column list, or from a local tab list when that cache is absent or empty. Loading waits until
 * initData has run and the fragment has been reported visible, and it happens at most once per
 * instance. setupTabs builds the page list, titles and tab styling, and a selection listener then
 * keeps only the chosen tab in the large style.
 */
package com.android.ring.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.ring.R;
import com.android.ring.entity.ColumnItem;
import com.android.ring.mvp.presenter.RingHomePresenter;
import com.android.xiu.widget.model.entity.RecTab;
import com.galmevio.client.domain.enums.EnumHeadType;
import com.galmevio.client.ui.activity.CollectedRingListActivity;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.c_2;
import com.galmevio.client.access.model.resp.QueryIndexListRingResp;

import app.config.AppManager;
import com.jess.arms.di.component.AppComponent;
import app.ring.HomeCache;
import ring.di.RingHomeComponentImpl;
import app.util.ScreenUtils;
import app.session.AppState;
import app.video4.RecTabProvider;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 铃音首页Fragment
 */
public class RingHomeFragment extends BaseFragment<RingHomePresenter> implements HomeCache {

    @BindView(R.id.ring_tl_top_tab)
    TabLayout mTlTopTab;
    @BindView(R.id.ring_vp_pager)
    ViewPager mVpPager;

    /**
     * Set in initData; together with userVisible and loadPending it gates lazyLoad.
     */
    protected boolean dataInitialized;
    private DePagerAdapter adapter;
    /**
     * Starts true and is cleared by the first full pass through lazyLoad, so setupTabs runs at
     * most once for this instance.
     */
    protected boolean loadPending = true;
    /**
     * Mirrors the last visibility hint; stays false until setUserVisibleHint reports true.
     */
    private boolean userVisible;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.u_ring_fragment_home_bu, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dataInitialized = true;
        Logger.info("neil", TAG + "initData:" + userVisible);
        getView().findViewById(R.id.ring_tv_collected).setOnClickListener(v -> openCollectedRings());
        // Covers the case where the visibility hint arrived before initData; if it has not arrived
        // yet, setUserVisibleHint triggers the load later.
        lazyLoad();
    }

    /** The rings the user collected, listed under their own header. */
    private void openCollectedRings() {
        Intent intent = new Intent(getActivity(), CollectedRingListActivity.class);
        intent.putExtra("type", EnumHeadType.收藏铃声.getCode());
        intent.putExtra("header_name", "我的收藏");
        startActivity(intent);
    }

    private void setupTabs() {
        ScreenUtils.loadScreenMetrics(getActivity());
        ArrayList<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        try {
            // The column list is read from an app-wide attribute, not fetched here; a missing
            // value or an empty list sends control to the local fallback branch below.
            QueryIndexListRingResp resp = (QueryIndexListRingResp) AppManager.getInstance().getAttribute("data_index_list");
            if (null != resp && null != resp.getColumns_list() && resp.getColumns_list().size() > 0) {
                List<ColumnItem> list = resp.getColumns_list();
                for (int pos = 0; pos < list.size(); pos++) {
                    ColumnItem detail = list.get(pos);
                    // Null entries are skipped entirely, so they produce neither a title nor a
                    // page.
                    if (null != detail) {
                        titles.add(detail.getName());
                        // Show type 2 gets a category page keyed by the column's id; every other
                        // type gets a plain list page keyed by columns_id, with the third argument
                        // true only at position 0.
                        if (detail.getShow_type() == 2) { //二级分类展示
                            fragments.add(RingCategoryFragment.newInstance(detail.getId(), detail.getName()));
                        } else { //常规列表展示
                            fragments.add(RingFragment.newInstance(detail.getColumns_id(), detail.getName(), pos == 0, false));
                        }
                    }
                }
                //h5页面和联通铃音
                final String mobile_h5_url = AppState.getInstance().getCustomConfig("mobile_vrbt_h5_url");
                final String unicom_vrbt_tab = AppState.getInstance().getCustomConfig("unicom_vrbt_tab");
                // Extra tabs are appended only when compliance mode is off, and only after the
                // server columns, so they sit at the end.
                boolean compliance = PrefsStore.getInstance().getBoolean("enable_compliance_mode");
                if (!compliance) {
                    if (StringUtils.isNotBlank(mobile_h5_url)) {
                        // The pattern is a character class matching a literal '|', so
                        // "Clips|page1" gives the title "Clips" and passes "page1" to the H5 page.
                        // A value with no '|' makes values[1] throw, and the catch below ends tab
                        // building with the tabs already added.
                        String[] values = mobile_h5_url.split("[|]");
                        titles.add(values[0]);
                        fragments.add(H5TabFragment.newInstance(values[1]));
                    }
                    if (StringUtils.isNotBlank(unicom_vrbt_tab)) {
                        // The config value itself is the tab title; its page is a
                        // VrbtListFragment.
                        titles.add(unicom_vrbt_tab);
                        fragments.add(new VrbtListFragment());
                    }
                }
            } else { //未使用服务端配置，会使用本地配置
                // Local fallback: same type-2 rule as above, but both kinds of page are keyed by
                // the RecTab's columnsId.
                RecTabProvider provider = new RecTabProvider();
                List<RecTab> recTabList = provider.getRecTabs();
                for (int pos = 0; pos < recTabList.size(); pos++) {
                    RecTab detail = recTabList.get(pos);
                    titles.add(detail.getName());
                    if (detail.getType() == 2) { //二级分类展示
                        fragments.add(RingCategoryFragment.newInstance(detail.getColumnsId(), detail.getName()));
                    } else { //常规列表展示
                        fragments.add(RingFragment.newInstance(detail.getColumnsId(), detail.getName(), pos == 0, false));
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached even after a failure inside the try, so the pager is set up with whatever titles
        // and pages were collected, possibly none.
        adapter = new DePagerAdapter(getChildFragmentManager(), titles, fragments);
        mVpPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // recreated on every swipe.
        mVpPager.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per adapter page, so getTabCount below follows the
        // number of pages built above.
        mTlTopTab.setupWithViewPager(mVpPager);
        for (int i = 0; i < mTlTopTab.getTabCount(); i++) {
            // Only the first tab starts in the selected style, matching the pager's initial page
            // 0.
            View tabView = createTabView(titles.get(i), i == 0);
            mTlTopTab.getTabAt(i).setCustomView(tabView);
        }
        // Selection changes restyle only tabs that carry a custom view, using the same colors and
        // sizes as createTabView: 18dp when selected, 15dp otherwise.
        mTlTopTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (null != customView) {
                    TextView textView = customView.findViewById(R.id.ring_text_tab_title);
                    textView.setTextColor(getResources().getColor(R.color.color_title));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (null != customView) {
                    TextView textView = customView.findViewById(R.id.ring_text_tab_title);
                    textView.setTextColor(getResources().getColor(R.color.color_title_selected));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        Logger.info(TAG, "getUserVisibleHint: " + userVisible);
        // Only a true hint can trigger loading; a false hint just records that the fragment is
        // hidden.
        if (userVisible) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        Logger.info("neil", TAG + "lazyLoad:" + dataInitialized + "," + userVisible + "," + loadPending);
        // Example: if setUserVisibleHint(true) arrives first, dataInitialized is still false and
        // nothing happens; initData later sets it, and its own lazyLoad call builds the tabs. Any
        // later repeat of either call finds loadPending false and returns.
        if (dataInitialized && userVisible && loadPending) {
            // Cleared before setupTabs runs, so even a setupTabs call that throws is not retried
            // by later calls.
            loadPending = false;
            setupTabs();
        }
    }

    /**
     * Inflates one standalone tab label that TabLayout attaches through setCustomView; selected
     * labels use color_title at 18dp, others color_title_selected at 15dp.
     */
    public View createTabView(String tabName, boolean selected) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ring_layout_tab_item, null);
        TextView textbtn = view.findViewById(R.id.ring_text_tab_title);
        textbtn.setText(tabName);
        if (selected) {
            textbtn.setTextColor(getResources().getColor(R.color.color_title));
            textbtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else {
            textbtn.setTextColor(getResources().getColor(R.color.color_title_selected));
            textbtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        }
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's dependency component from the app component, registers this
        // fragment as its view, and injects this fragment.
        RingHomeComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onError(Throwable throwable) {
        c_2.d(this, throwable);
    }
}
