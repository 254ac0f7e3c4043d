/*
 * Shows wallpaper categories as a tab strip over a pager. initData asks the presenter for
 * categories, and the presenter answers through onSuccess or onError. onSuccess copies the list
 * into both mTabs and mCategories, marks the category whose id equals the column id from initParam
 * as selected (or the first one when none matches), and then builds the tabs, which call
 * createFragment once per tab. Page changes and adapter item clicks set mCategory from the
 * presenter's list. The default layout appears on error, and its error tip re-queries only when
 * the network is available.
 */
package com.android.xiu.widget.app.category.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.EventTracker;
import app.di.CategoryHomeModule;
import app.injection.DaggerCategoryHomeComponent;

import butterknife.BindView;
import butterknife.OnClick;

import category.home.CategoryHomeView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.category.categorylist.DynamicsFragment;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.widget.CustomViewPager;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.di.component.AppComponent;

import listener.CategoryTabListener;
import callback.TabClickListener;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoryHomeFragment extends BaseFragment<CategoryHomePresenter> implements CategoryHomeView, CategoryTabListener, ViewPager.OnPageChangeListener, BaseRecAdapter.a_2 {
    protected final String TAG = getClass().getSimpleName();

    @BindView(R.id.fragment_vp)
    CustomViewPager customViewPager;
    @BindView(R.id.tsv_fragments_tab)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    private Category mCategory;
    /**
     * Holds the same Category objects as mCategories (a Category is stored as an ItabData), and
     * the tab strip is built from this list, so it must be filled before setupTabs runs.
     */
    List<ItabData> mTabs = new ArrayList<>();
    /**
     * Tab type that every page fragment from createFragment receives.
     */
    private int mTabType = EnumTabType.分类.getValue();
    /**
     * Column id to preselect; stays 0 when the bundle has no "data_columns_id" entry.
     */
    private int mColumnsId;
    private List<Category> mCategories = new ArrayList<>();

    public static CategoryHomeFragment newInstance() {
        return new CategoryHomeFragment();
    }

    /**
     * Applies fixed tab sizes and padding, then hands mTabs, the pager, the child fragment manager
     * and this fragment (as page factory) to the strip, starting at index 0. Any throwable is
     * printed and swallowed, so a failed tab setup leaves the screen without tabs instead of
     * crashing the callback.
     */
    private void setupTabs() {
        try {
            if (mTabListView != null) {
                mTabListView.setTabAutoFit(true);
                mTabListView.setTabPadding(com.android.xiu.widget.R.dimen.tab_bar_tab_horizontal_padding, com.android.xiu.widget.R.dimen.font_small);
                mTabListView.setTabSize(14);
                mTabListView.setSelectTabSize(14);
                mTabListView.setTabLeftRightPadding(24);
                mTabListView.setTabMarginRight(12);
                mTabListView.setupTabs(mTabs, 0, customViewPager, getChildFragmentManager(), this);
                mTabListView.setOnPageChangeListener(this);
                // A click on the strip's empty state only shows the strip's loading view; it does
                // not issue a new query.
                mTabListView.setEmptyClickListener(new TabClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (mTabListView != null) {
                            mTabListView.showLoading();
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismiss() {
        // Skips the UI update when the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mTabListView.showTabStrip();
    }

    @Override
    public Fragment createFragment(int index, int id, String name, ItabData tabData) {
        // The tab id becomes the category id of the page; only the first tab (index 0) passes true
        // as the last argument, every other tab passes false.
        return DynamicsFragment.newInstance(mTabType, id, index == 0);
    }

    public void onTabVisibilityChanged(boolean started) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // No query is sent until the presenter has been injected.
        if (mPresenter != null) mPresenter.queryCategories();
    }

    @Override
    public void initParam(Bundle bundle) {
        try {
            // A missing key yields 0; a null bundle throws, which the catch prints, leaving
            // mColumnsId at 0.
            mColumnsId = bundle.getInt("data_columns_id", 0);
            Logger.info("neil", TAG + " -> mColumnsId : " + mColumnsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_home, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCategoryHomeComponent
                .builder()
                .initialize(appComponent)
                .categoryHomeModule(new CategoryHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger.info("neil", "onPageSelected" + position);
        // Ignores positions outside the presenter's list, e.g. position 3 when the list holds 3
        // categories.
        if (mPresenter != null && position >= 0 && mPresenter.getCategories() != null && mPresenter.getCategories().size() > position) {
            mCategory = mPresenter.getCategories().get(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(BaseRecAdapter adapter, View view, int pos) {
        // Unlike onPageSelected, there is no bounds or presenter check here, so pos must be a
        // valid index into the presenter's list.
        Category temp = mPresenter.getCategories().get(pos);
        if (temp != null) {
            mCategory = temp;
            // Moves the pager to the clicked category, then dismiss shows the tab strip again.
            mTabListView.setCurrentItem(pos);
            dismiss();
        }
    }

    @Override
    public void onSuccess(List<Category> categories) {
        // The default layout is hidden even when the list turns out to be empty.
        mLayoutDefault.setVisibility(View.GONE);
        Logger.info("neil", TAG + "-> onSuccess");
        if (categories != null && categories.size() > 0) {
            // mTabs and mCategories are both replaced.
            mTabs.clear();
            mTabs.addAll(categories);
            mCategories.clear();
            mCategories.addAll(categories);
            // The loop does not stop at the first match: if two categories both have id 7 and
            // mColumnsId is 7, both are marked selected and the later one becomes mCategory.
            for (Category category : mCategories) {
                if (category.getId() == mColumnsId) {
                    category.setSelect(true);
                    mCategory = category;
                }
            }
            // Fallback only applies while mCategory is still null, e.g. mColumnsId 0 with no
            // category of id 0 selects the first; a category kept from an earlier load skips it.
            if (mCategory == null) {
                mCategories.get(0).setSelect(true);
                mCategory = mCategories.get(0);
            }

            // Called after both lists are refilled, because the strip reads mTabs.
            setupTabs();
        } else {
            // Reached when the list is null or empty.
            ToastHelper.getInstance().showToastText("获取分类列表失败");
        }
    }

    @Override
    public void onError(Throwable t) {
        // t can be null, since the presenter reports a failed or empty response with
        // onError(null).
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_err_tip})
    public void onViewClicked() {
        // Offline, the click is ignored and the default layout stays visible.
        if (NetworkMonitor.getInstance().isNetworkAvailable()) {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.queryCategories();
                // The refresh event is logged only when a query is actually sent.
                EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
            }
        }
    }
}
