/*
 * Shows the avatar categories as swipeable tabs, each page backed by an AvatarFragment for that
 * category's id. On data init it checks the network and either shows the default layout or asks
 * the presenter for categories; the retry button repeats the request. A successful response
 * refills tabs and builds the tab strip, then selects the tab index given in the arguments. Each
 * page change records the selected category and saves a tab-click action log.
 */
package com.android.xiu.widget.app.wallpaper.avatarhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.wallpaper.avatar.AvatarFragment;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.TabHorizontalScrollView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;

import app.analytics.EventTracker;

import app.di.AvatarHomeModule;

import app.injection.AvatarHomeFragmentComponent;

import app.logging.LogReporter;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.ToastHelper;

import avatar.AvatarHomeView;

import listener.CategoryTabListener;
import callback.TabClickListener;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class AvatarHomeFragment extends BaseFragment<AvatarHomePresenter> implements AvatarHomeView, BaseRecAdapter.OnItemClickListener, View.OnTouchListener, ViewPager.OnPageChangeListener, CategoryTabListener {

    @BindView(R.id.tab_list)
    TabHorizontalScrollView mTabListView;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    /**
     * The current category, set by the first successful response, page changes and grid item
     * clicks.
     */
    private Category category;
    /**
     * Starting tab from the "position" argument, 0 when the key is absent. It picks both the
     * initial category and the initial page.
     */
    private int tabIndex;

    /**
     * Handed to the tab strip by setupTabs; cleared and refilled on each successful response.
     */
    List<ItabData> tabs = new ArrayList<>();
    private int tabType = EnumTabType.头像.getValue();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module binds this fragment as the view, and inject then supplies mPresenter.
        AvatarHomeFragmentComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new AvatarHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    private void initTabView() {
        Logger.info("dev", TAG + " -> initTabView");
        if (mTabListView != null) {
            mTabListView.setTabEnabled(true);
            mTabListView.setTabSize(15);
            mTabListView.setSelectTabSize(18);
            mTabListView.setTabLeftRightPadding(24);

            // Tabs start at index 0; the requested tabIndex is applied afterwards through
            // setCurrentItem.
            mTabListView.setupTabs(tabs, 0, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.showMoreEntry(new TabClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // The strip field is checked again because the click can arrive after the
                    // views are unbound.
                    if (mTabListView != null) {
                        mTabListView.showTabGrid();
                    }
                }
            });

            // After onSuccess, category is non-null, so the starting tab from the arguments is
            // applied.
            if (category != null) {
                mTabListView.setCurrentItem(tabIndex);
            }
        }
    }

    private void dismiss() {
        // Skips the reset when the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mTabListView.resetTabView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        lazyLoad();
    }

    @Override
    public void initParam(Bundle parms) {
        tabIndex = parms.getInt("position", 0);
    }

    private void lazyLoad() {
        try {
            Logger.info("dev", TAG + " -> lazyLoad : ");
            // When offline, no request is made; the default layout stays visible until retry
            // succeeds in starting one.
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.loadCategories();
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failure here leaves the screen as it was.
            e.printStackTrace();
        }
    }

    @Override
    public Fragment createFragment(int position, int id, String title, ItabData itabData) {
        // The tab id becomes the column for the page's AvatarFragment.
        Logger.info("dev", TAG + " -> initFragment -> position: " + position + ", id: " + id);
        return AvatarFragment.newInstance(1, id);
    }

    @Override
    public void onItemClick(BaseRecAdapter adapter, View view, int position) {
        // The position indexes the presenter's categories, which hold the same items as tabs after
        // a successful load.
        Category item = mPresenter.getCategories().get(position);
        if (item != null) {
            this.category = item;
            mTabListView.setCurrentItem(position);
            dismiss();
        }
    }

    @Override
    public void onSuccess(List<Category> categories) {
        mLayoutDefault.setVisibility(View.GONE);
        Logger.info("dev", TAG + " -> onSuccess");
        // Null or empty data shows a toast and keeps the old tabs. get(tabIndex) needs the
        // argument position to be below the list size.
        if (categories != null && categories.size() > 0) {
            tabs.clear();
            tabs.addAll(categories);
            this.category = categories.get(tabIndex);
            initTabView();
        } else {
            ToastHelper.getInstance().showToastText("获取分类列表失败");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Every failure shows the default layout, including the presenter's null for an
        // unsuccessful response.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch continue to normal handling after the tab view is reset.
        dismiss();
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Logger.info("dev", "onPageSelected" + position);
        // Ignores positions outside the loaded categories; with 5 categories, position 5 is
        // skipped and nothing is logged.
        if (mPresenter != null && position >= 0 && mPresenter.getCategories() != null && mPresenter.getCategories().size() > position) {
            this.category = mPresenter.getCategories().get(position);
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "category_avatar_columns")
                    .buildProperties("columns_id", category.getId())
            );
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.action_retry})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.action_retry) {
            // Retry does nothing while offline or before a presenter is injected, so the default
            // layout stays.
            if (NetworkMonitor.getInstance().isNetworkAvailable() && mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.loadCategories();
                EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
            }
        }
    }
}
