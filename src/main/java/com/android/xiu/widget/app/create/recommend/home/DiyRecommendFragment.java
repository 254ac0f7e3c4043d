/*
 * Shows a row of column tabs above a pager of template pages, loading the columns only once the
 * view is set up and the fragment is visible to the user. initData and setUserVisibleHint each set
 * one flag and call lazyLoad, which starts the presenter's request when both flags hold. The
 * presenter answers through onSuccess, which picks the tab matching the requested column id and
 * builds the tab view, and createFragment then makes one TemplateFragment per tab. Page changes
 * and tab clicks update selectedColumns and record a tab_click action.
 */
package com.android.xiu.widget.app.create.recommend.home;

import android.content.Intent;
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

import app.analytics.EventTracker;
import app.injection.DaggerDiyRecommendComponent;
import app.di.DiyRecommendModule;
import app.logging.LogReporter;
import app.util2.Logger;
import app.util2.NetworkMonitor;

import com.android.xiu.widget.app.create.CreationActivity;
import com.android.xiu.widget.app.create.recommend.template.TemplateFragment;
import com.android.xiu.widget.app.search.importvideo.ImportVideoActivity;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.model.entity.ColumnTab;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.CustomViewPager;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;
import com.dranolin.widget.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.mvp.c_2;

import listener.CategoryTabListener;
import callback.TabClickListener;

import diyrecommend.DiyRecommendView;

import java.util.ArrayList;
import java.util.List;

public class DiyRecommendFragment extends BaseFragment<DiyRecommendPresenter>
        implements DiyRecommendView, CategoryTabListener, BaseRecAdapter.a_2, View.OnTouchListener,
        ViewPager.OnPageChangeListener {
    protected final String logTag = getClass().getSimpleName();

    @BindView(R.id.layout_app_bar)
    AppBarLayout mLayoutAppBar;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tab_list_view)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.viewpager)
    CustomViewPager customViewPager;
    @BindView(R.id.ll_default)
    LinearLayout mLayoutDefault;

    /**
     * dataReady is set by initData, userVisible by setUserVisibleHint, and pendingLoad is cleared
     * by the first load attempt, so lazyLoad starts at most one attempt per instance, even when
     * that attempt only finds the network down.
     */
    protected boolean dataReady;
    private boolean userVisible;
    protected boolean pendingLoad = true;

    /**
     * Filled by onSuccess with the columns in presenter order and handed to the tab view, so a tab
     * position is also an index into the presenter's list.
     */
    List<ItabData> tabs = new ArrayList<>();

    private ColumnTab selectedColumns;

    /**
     * dataType defaults to 1 and is passed to every TemplateFragment; a columnsId of 0 means no
     * column was requested and the first tab is used.
     */
    private int dataType = 1;
    private int columnsId = 0;

    /**
     * Styles the tab strip, binds the tabs to the pager using the child fragment manager with this
     * fragment as listener, and selects the given position.
     */
    private void initTabView(int position) {
        Logger.info("alex", logTag + " -> initTabView");
        if (mTabListView != null) {
            mTabListView.setTabAutoFit(true);
            mTabListView.setTabPadding(R.drawable.shape_f8f8f8_radius_16, R.drawable.eb00ff_16_radius);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(24);

            //设置自定义Tab
            mTabListView.setupTabs(tabs, 0, customViewPager,
                    getChildFragmentManager(), this);

            mTabListView.setOnPageChangeListener(this);
            // Tapping the tab view's empty state only shows its loading indicator; it does not
            // call lazyLoad or the presenter again.
            mTabListView.setEmptyClickListener(new TabClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    if (mTabListView != null) {
                        mTabListView.showLoading();
                    }
                }
            });

            //默认选中界面
            mTabListView.setCurrentItem(position);
            // selectedColumns was set by onSuccess just before this call, so the initial selection
            // is recorded like a tab click.
            if (selectedColumns != null) {
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                        .buildProperties("tab_type", "create_columns")
                        .buildProperties("columns_id", selectedColumns.getId()));
            }
        }
    }

    /**
     * 埋点 tab点击
     *
     * @param which 0-上传；1-导入
     */
    private void trackTabClick(int which) {
        String tabType;
        // Any value other than 1 maps to the upload label; for example, 5 records
        // "create_rec_upload".
        if (which == 0) {
            tabType = "create_rec_upload";
        } else if (which == 1) {
            tabType = "create_rec_import";
        } else {
            tabType = "create_rec_upload";
        }
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", tabType)
        );
    }


    private void dismiss() {
        // Touches the tab strip only while the host activity exists and is not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            mTabListView.showTabStrip();
        }
    }


    private void lazyLoad() {
        Logger.info("alex", logTag + "lazyLoad:" + dataReady + "," + userVisible + "," + pendingLoad);
        // Example: initData runs while the fragment is hidden, so dataReady is true but
        // userVisible is false and nothing happens; a later setUserVisibleHint(true) passes all
        // three checks and loads.
        if (dataReady && userVisible && pendingLoad) {
            pendingLoad = false;
            // When offline, the default layout is shown and the event is logged, but pendingLoad
            // is already false, so lazyLoad will not try again.
            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
                EventTracker.logEvent("action_network_erro_page",
                        "显示网络异常缺省页");
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                if (mPresenter != null)
                    mPresenter.loadColumns();
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component with a module wrapping this fragment as the view, then injects this
        // fragment's dependencies.
        DaggerDiyRecommendComponent
                .builder()
                .appComponent(appComponent)
                .diyRecommendModule(new DiyRecommendModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diy_recommend, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Marks the view as ready before lazyLoad so its first check can pass.
        dataReady = true;
        lazyLoad();
    }

    @Override
    public void initParam(Bundle parms) {
        super.initParam(parms);
        if (parms != null) {
            // Missing keys keep the defaults: 1 for "data" and 0 for "data_columns_id".
            dataType = parms.getInt("data", 1);
            columnsId = parms.getInt("data_columns_id", 0);
        }
    }

    @Override
    public void onItemClick(BaseRecAdapter adapter, View view, int position) {
        // Indexes the presenter's list directly with the adapter position, relying on tabs and
        // that list sharing one order.
        ColumnTab columns = mPresenter.getColumns().get(position);
        if (columns != null) {
            selectedColumns = columns;
            mTabListView.setCurrentItem(position);
            dismiss();
        }
    }

    @Override
    public void onSuccess(List<ColumnTab> columnsList) {
        // Example: columnsId 7 with ids [3, 7, 9] counts past 3 and stops at 7, giving position 1.
        // If 7 is absent, the loop ends at 3, the list size, and is reset to 0.
        int position = 0;
        if (columnsList != null && !columnsList.isEmpty()) {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            tabs.addAll(columnsList);
            if (columnsId != 0) {//跳转的有ID
                for (ColumnTab item : columnsList) {
                    if (item.getId() == columnsId) {
                        break;
                    }
                    position++;
                }
                // requested column not in the list: fall back to the first one
                if (position >= columnsList.size()) {
                    position = 0;
                }
            }
            // Stores the chosen column before initTabView, which logs it.
            selectedColumns = columnsList.get(position);
            initTabView(position);
        } else {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        c_2.d(this, e);
    }

    public void launchActivity(Intent intent) {
        c_2.c(this, intent);
    }

    /**
     * Only the tab id is used; index, name and data are ignored, and every page gets the same
     * dataType.
     */
    @Override
    public Fragment createFragment(int index, int id, String name, ItabData data) {
        return TemplateFragment.newInstance(id,
                dataType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the fragment, and only a true value triggers lazyLoad.
        userVisible = getUserVisibleHint();
        Logger.info(logTag, "getUserVisibleHint: " + userVisible);
        if (userVisible) {
            lazyLoad();
        }
    }

    /**
     * @param v     The view the event has been dispatched to.
     * @param event The MotionEvent object containing full information about the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch continue to other handlers after the tab strip is
        // restored.
        dismiss();
        return false;
    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     *                             Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {
        // Checks the position against the presenter's list before indexing, so a page outside the
        // loaded columns is neither selected nor logged.
        if (mPresenter != null &&
                position >= 0 && mPresenter.getColumns() != null && mPresenter.getColumns().size() > position) {
            selectedColumns = mPresenter.getColumns().get(position);
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "create_columns")
                    .buildProperties("columns_id", selectedColumns.getId()));
        }
    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user
     * begins dragging, when a fake drag is started, when the pager is automatically
     * settling to the current page, or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager#SCROLL_STATE_IDLE
     * @see ViewPager#SCROLL_STATE_DRAGGING
     * @see ViewPager#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.tv_create, R.id.tv_import_video})
    public void onClick(View view) {
        // Both buttons record a tab click first; the create button opens its screen through
        // launchActivity, while the import button calls startActivity directly.
        switch (view.getId()) {
            case R.id.tv_create:
                trackTabClick(0);
                launchActivity(new Intent(getActivity(), CreationActivity.class));
                break;
            case R.id.tv_import_video:
                trackTabClick(1);
                startActivity(new Intent(getActivity(), ImportVideoActivity.class));
                break;
            default:
                break;
        }
    }
}
