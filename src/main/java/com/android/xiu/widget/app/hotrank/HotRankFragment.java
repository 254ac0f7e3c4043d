/*
 * Shows hot search words as tabs, one page per tab, with a fallback layout when offline or when
 * loading fails. Dagger injects the presenter in setupFragmentComponent. initData then calls
 * lazyLoad, which either shows the fallback layout or asks the presenter to load. The presenter
 * answers through showHotSearchList or onError. On success the list is cached, copied into
 * tabDataList and turned into tabs by initTabView, with createFragment building a WordFragment for
 * each tab id. The refresh button repeats the request when the network is up.
 */
package com.android.xiu.widget.app.hotrank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerHotRankComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.hotrank.hotword.WordFragment;
import com.android.xiu.widget.model.entity.HotSearchInfo;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.widget.TabHorizontalScrollView1;
import com.jess.arms.base.BaseFragment;

import app.di.HotRankModule;

import listener.CategoryTabListener;

import java.util.ArrayList;
import java.util.List;

import app.hotrank.HotSearchView;

import app.analytics.EventTracker;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import com.jess.arms.di.component.AppComponent;

public class HotRankFragment extends BaseFragment<HotRankPresenter> implements HotSearchView, CategoryTabListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_list_view)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.lottie_loading)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Backs the tabs; it receives HotSearchInfo items, which compiles because HotSearchInfo is an
     * ItabData.
     */
    List<ItabData> tabDataList = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        DaggerHotRankComponent.builder()
                .appComponent(appComponent)
                .module(new HotRankModule(this))
                .build()
                .inject(HotRankFragment.this);
    }

    private void initTabView() {

        Logger.info("neil", TAG + " -> initTabView");

        // The field is null once the view bindings are cleared, so tabs are built only while the
        // layout is bound.
        if (mTabListView != null) {

            mTabListView.setTabAutoFit(true);
            // Selected and unselected tabs share the size 17, so selecting a tab does not change
            // its text size.
            mTabListView.setTabSize(17);
            mTabListView.setSelectTabSize(17);
            mTabListView.setTabLeftRightPadding(24);
            // Starts on index 0 and passes this fragment as the listener whose createFragment
            // supplies the pages.
            mTabListView.setupTabs(tabDataList, 0, mViewPager, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.hideEmptyLayout();
        }
    }

    @Override
    public Fragment createFragment(int position, int id, String title, ItabData data) {

        Logger.info("neil", TAG + " -> initFragment -> position: " + position + ", id: " + id);

        return WordFragment.newInstance(id);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        Logger.info("neil", "onPageSelected" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void lazyLoad() {

        Logger.info("neil", TAG + " -> lazyLoad");


        // Any exception here, such as from a null mLayoutDefault, is only printed, and the screen
        // stays as it was.
        try {

            if (!NetworkMonitor.getInstance().isNetworkAvailable()) {

                mLayoutDefault.setVisibility(View.VISIBLE);
                hideLoading();
                EventTracker.logEvent("action_network_erro_page", "显示网络异常缺省页");

            } else {

                mLayoutDefault.setVisibility(View.GONE);

                if (mPresenter != null) {

                    mPresenter.loadHotSearch();
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void hideLoading() {

        if (mLoadingLottie != null) {

            // The animation is touched only while the hosting activity exists and is not
            // finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {

                mLoadingLottie.cancelAnimation();
                mLoadingLottie.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showHotSearchList(List<HotSearchInfo> infoList) {

        hideLoading();
        mLayoutDefault.setVisibility(View.GONE);

        Logger.info("neil", TAG + " -> onHotSearchSuccess");

        // A null or empty list keeps the existing tabs; the loading view and fallback layout are
        // hidden either way.
        if (infoList != null && infoList.size() > 0) {

            // Stored in WeakObjectCache under the key data_hot_word_list before the tabs are
            // rebuilt.
            WeakObjectCache.getInstance().put("data_hot_word_list", infoList);

            tabDataList.clear();
            tabDataList.addAll(infoList);
            initTabView();
        }
    }

    @Override
    public void onError(Throwable throwable) {

        // The presenter also calls this with null when a response is flagged as failed or is
        // empty, so throwable may be null.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.tv_refresh})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_refresh:

                // When offline the click does nothing and the fallback layout stays visible; the
                // event is logged only after a request starts.
                if (NetworkMonitor.getInstance().isNetworkAvailable()) {

                    if (mPresenter != null) {

                        mLayoutDefault.setVisibility(View.GONE);
                        mPresenter.loadHotSearch();
                        EventTracker.logEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_hot_rank, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        lazyLoad();
    }

}
