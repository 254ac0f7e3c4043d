/*
 * Shows festival column tabs in a horizontal tab strip backed by a view pager, and loads them
 * through the presenter only when the view is ready and the fragment is visible. initData and
 * setUserVisibleHint both call lazyLoad, and lazyLoad gets past its guards at most once per
 * instance. When the network is down it shows the default layout, whose refresh button retries.
 * The presenter answers through onSuccess, which fills tabItems and builds the tabs, or through
 * onError. createFragment picks each page's fragment from the tab's otherId.
 */
package com.android.xiu.widget.app.wallpaper.special;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.EventTracker;
import app.di.WallpaperSpecialModule;
import app.injection.WallpaperSpecialComponent;
import app.logging.LogReporter;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.wallpaper.avatar.AvatarFragment;
import com.android.xiu.widget.app.wallpaper.detail.WallpaperFragment;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeFragment;
import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeFragment;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.model.entity.ColumnTab;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.CustomViewPager;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;

import listener.CategoryTabListener;

import java.util.ArrayList;
import java.util.List;

import ixneren.ColumnTabView;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.ToastHelper;

public class WallpaperSpecialFragment extends BaseFragment<WallpaperSpecialPresenter> implements ColumnTabView, CategoryTabListener, BaseRecAdapter.a_2, View.OnTouchListener, ViewPager.OnPageChangeListener  {

    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.tab_list_view)
    TabHorizontalScrollView1 mTabListView;

    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    List<ItabData> tabItems = new ArrayList<>();
    @BindView(R.id.custom_viewpager)
    CustomViewPager customViewPager;
    protected boolean visibleToUser;//对用户是否可见
    /**
     * Starts true and is cleared by the first lazyLoad that passes its guards, so later visibility
     * changes never reload; afterwards only the refresh button loads again.
     */
    protected boolean pendingLoad = true;
    /**
     * Set in initData, so lazyLoad does nothing before the bound views exist.
     */
    protected boolean viewReady;
    /**
     * The column sent to trackTabClick: the first column after a success, and later the one picked
     * by page selection or item click.
     */
    private ColumnTab selectedColumns;

    private void dismiss() {
        // Returns early when the activity is gone or finishing, so showTabStrip is not reached on
        // a closing screen.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mTabListView.showTabStrip();
    }


    private void initTabView() {
        Logger.info("neil", TAG + " -> initTabView");
        if (mTabListView != null) {
            mTabListView.setTabAutoFit(true);
            mTabListView.setTabPadding(R.drawable.bg_mt_tab_item_h_top, R.drawable.bg_mt_tab_item_h_2);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(24);
            // Tabs start at index 0, and this fragment is passed as the listener that supplies
            // each page, with pages held by the child fragment manager.
            mTabListView.setupTabs(tabItems, 0, customViewPager, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.hideEmptyLayout();
            // Reports the column shown first, which no page selection has reported yet.
            if (selectedColumns != null) trackTabClick(selectedColumns.getId());
        }
    }

    /**
     * The argument is a column id, logged as columns_id together with the fixed tab_type
     * festival_columns.
     */
    private void trackTabClick(int tabType) {
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "festival_columns")
                .buildProperties("columns_id", tabType));
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_wallpaper_special, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Marks the views as bound and tries the load, which still waits until the fragment is
        // visible.
        viewReady = true;
        lazyLoad();
    }

    @Override
    public void initParam(Bundle args) {

    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked(View view) {

        if (view.getId() == R.id.btn_refresh) {
            // Reloads only when the network is up and a presenter is present; otherwise the click
            // does nothing and the default layout stays visible.
            if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                if (mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.loadColumnTabs();
                    EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                }
            }
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        WallpaperSpecialComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new WallpaperSpecialModule(this))
                .build()
                .inject(this);
    }


    @Override
    public Fragment createFragment(int index, int id, String name, ItabData data) {
        Logger.info("neil", TAG + " -> initFragment -> position: " + index + ", id: " + id);

        // otherId 2 opens the QR wallpaper home, 3 the avatar page and 4 the couple templates. Any other value opens
        // a wallpaper list of the festival tab type for this column id.
        if (data.getOtherId() == 2) {
            return JalnoNorHomeFragment.newInstance(2);
        }
        if (data.getOtherId() == 3) {
            // Only the avatar page also gets the column id; the QR and couple pages get just the
            // fixed value 2.
            return AvatarFragment.newInstance(2, id);
        }
        if (data.getOtherId() == 4) {
            return ZendaNiaHomeFragment.newInstance(2);
        }
        return WallpaperFragment.newInstance(EnumTabType.节日专栏.getValue(), id, true);
    }

    @Override
    public void onItemClick(BaseRecAdapter adapter, View view, int position) {
        // position indexes the presenter's column list directly, so it must be a valid index into
        // that list.
        ColumnTab item = mPresenter.getColumns().get(position);
        if (item != null) {
            selectedColumns = item;
            mTabListView.setCurrentItem(position);
            dismiss();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        // Returning false lets the touched view still handle the event; the touch only triggers
        // dismiss.
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.info("neil", "onPageSelected" + position);
        // Ignores positions outside the loaded columns; for example, position 3 with 3 columns is
        // skipped.
        if (mPresenter != null && position >= 0 && mPresenter.getColumns() != null && mPresenter.getColumns().size() > position) {
            selectedColumns = mPresenter.getColumns().get(position);
            trackTabClick(selectedColumns.getId());
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the base class instead of using the argument directly.
        this.visibleToUser = getUserVisibleHint();
        Logger.info("neil", TAG + " -> getUserVisibleHint: " + this.visibleToUser);
        if (this.visibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        try {
            // All three must hold: views bound, fragment visible, and no load started yet.
            if (!viewReady || !visibleToUser || !pendingLoad) {
                return;
            }
            Logger.info("neil", TAG + " -> lazyLoad : ");
            // Cleared before the network check, so a first attempt made while offline is not
            // retried automatically.
            pendingLoad = false;
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");
                return;
            }
            mLayoutDefault.setVisibility(View.GONE);

            if (mPresenter != null) {
                mPresenter.loadColumnTabs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSuccess(List<ColumnTab> data) {
        mLayoutDefault.setVisibility(View.GONE);
        Logger.info("neil", TAG + " -> onSuccess");
        if (data != null && data.size() > 0) {
            // addAll appends, so a later success, such as one after refresh, adds its columns
            // after those already held and builds the tabs again.
            tabItems.addAll(data);
            selectedColumns = data.get(0);
            initTabView();


        } else {
            ToastHelper.getInstance().showToastText("获取分类列表失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Shown for request failures and also for an unflagged or empty response, which the
        // presenter reports as onError(null).
        mLayoutDefault.setVisibility(View.VISIBLE);
    }
}
