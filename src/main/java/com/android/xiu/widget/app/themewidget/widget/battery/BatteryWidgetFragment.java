/*
 * Shows a two-page carousel of battery widget sizes and stores a widget record when the user taps
 * add. The carousel is built lazily: initData sets mIsPrepared, setUserVisibleHint sets
 * mIsVisible, and lazyLoad runs initBanner once, only after both are true, with mIsFirst blocking
 * repeats. Paging updates mPosition and mSelectClass, which getCurrentWidgetInfo and the click
 * handler read to pick the 小号 or 中号 type and the provider class. A tap stores the record first and
 * then asks a parent WidgetMainFragment to add the chosen provider to the desktop.
 */
package com.android.xiu.widget.app.themewidget.widget.battery;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.R;
import com.android.xiu.widget.app.themewidget.database.MyWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetBean;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetImage;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetInfo;
import com.android.xiu.widget.app.themewidget.provider.MiddleWidgetProvider;
import com.android.xiu.widget.app.themewidget.provider.SmallWidgetProvider;
import com.android.xiu.widget.app.themewidget.widget.ImageAdapter;
import com.android.xiu.widget.app.themewidget.widget.WidgetMainFragment;
import com.android.xiu.widget.model.enums.EnumSubWidgetType;
import com.android.xiu.widget.model.enums.EnumWidgetType;
import com.android.xiu.widget.widget.pager2banner.Banner;
import com.android.xiu.widget.widget.pager2banner.IndicatorView;
import com.android.xiu.widget.widget.pager2banner.ScaleInTransformer;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.util2.Logger;
import app.util2.ScreenUtils;

public class BatteryWidgetFragment extends BaseFragment {
    @BindView(R.id.loadingLottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.banner_widget)
    public Banner mBannerWidget;
    @BindView(R.id.add_desktop)
    TextView mAddDesktop;

    /**
     * The three lists are parallel: index 0 describes the small variant and index 1 the middle
     * one, matching the positions handled in onPageSelected.
     */
    private List<Integer> mBannerImages;
    private List<String> mBannerTitles;
    private List<String> mBannerSubTitles;

    protected final String TAG = this.getClass().getSimpleName();
    private boolean mIsVisible;
    protected boolean mIsPrepared;
    /**
     * Cleared by lazyLoad, so the banner is built at most once per fragment instance.
     */
    protected boolean mIsFirst = true;

    /**
     * These defaults match page 0, so a tap before any page change still adds the small widget.
     */
    private Class<?> mSelectClass = SmallWidgetProvider.class;
    private int mPosition = 0;


    private void initBanner() {
        try {
            mBannerImages = new ArrayList<>();
            mBannerImages.add(R.drawable.widget_img_small_bg);
            mBannerImages.add(R.drawable.widget_img_middle_bg);

            mBannerTitles = new ArrayList<>();
            mBannerTitles.add(getString(R.string.widget_title_battery_small));
            mBannerTitles.add(getString(R.string.widget_title_battery_middle));

            mBannerSubTitles = new ArrayList<>();
            mBannerSubTitles.add(getString(R.string.widget_desc_battery));
            mBannerSubTitles.add(getString(R.string.widget_desc_battery));

            // getView() is used to find the indicator, so the fragment's view must exist here; any
            // exception in this chain is caught below and the banner is left without an adapter.
            mBannerWidget
                    .setAutoPlay(false)
                    .setIndicator(((IndicatorView) getView().findViewById(R.id.indicator))
                            .setIndicatorColor(getResources().getColor(R.color.default_indicator_color))
                            .setIndicatorStyle(2)
                            .setIndicatorSelectorColor(Color.WHITE)
                            .setIndicatorSpacing(ScreenUtils.dpToPx(2.0F)), false)
                    .setPageMargin(ScreenUtils.dpToPx(25.0F), ScreenUtils.dpToPx(10.0F))
                    .addPageTransformer(new ScaleInTransformer())
                    .setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            Logger.info("neil", "initBanner2 onPageSelected " + position);
                            mPosition = position;
                            // Only two pages exist, so any other position would leave the selected
                            // class unchanged.
                            if (position == 0) {
                                mSelectClass = SmallWidgetProvider.class;
                            } else if (position == 1) {
                                mSelectClass = MiddleWidgetProvider.class;
                            }
                        }
                    })
                    .setAdapter(new ImageAdapter(mBannerImages, mBannerTitles, mBannerSubTitles));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void lazyLoad() {
        // All three must hold: the view is set up, the page is visible, and the banner has not
        // been built yet.
        if (!mIsPrepared || !mIsVisible || !mIsFirst) {
            return;
        }
        mIsFirst = false;
        initBanner();
    }

    public static BatteryWidgetFragment newInstance() {
        BatteryWidgetFragment fragment = new BatteryWidgetFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private MyWidgetInfo getCurrentWidgetInfo() {
        // Every position other than 0 maps to 中号, mirroring the two banner pages.
        int widgetType = mPosition == 0 ? EnumWidgetType.小号.getValue() : EnumWidgetType.中号.getValue();
        int subWidgetType = EnumSubWidgetType.电量.getValue();

        // The value returned by selectByType becomes a name suffix: 0 gives the bare name, while 2
        // gives 可爱兔电量#2.
        int count = MyWidgetDatabase.getInstance().getMyWidgetInfoDao().selectByType(widgetType, subWidgetType);
        Logger.info("neil", TAG + " -> count : " + count);
        String widgetName;
        if (count == 0) {
            widgetName = "可爱兔电量";
        } else {
            widgetName = "可爱兔电量#" + count;
        }

        // Apart from the name and the two type codes, every constructor argument is zero or null.
        MyWidgetInfo myWidgetInfo = new MyWidgetInfo(0, 0, 0, 0, 0,
                0, 0, 0, widgetName, null, null,
                widgetType, subWidgetType);
        return myWidgetInfo;
    }

    private void saveWidget() {
        try {
            MyWidgetInfo myWidgetInfo = getCurrentWidgetInfo();
            ArrayList<MyWidgetImage> myWidgetImages = new ArrayList<>();

            // The record is stored with an empty image list.
            MyWidgetBean myWidgetBean = new MyWidgetBean(myWidgetInfo);
            myWidgetBean.setWidgetImageList(myWidgetImages);

            // Failures in the lookup or the save are only printed, so the click handler still goes
            // on to request the desktop widget.
            MyWidgetDatabase.getInstance().getMyWidgetDao().save(myWidgetBean, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Skipped once the activity is gone or finishing, so the animation is left alone on a
        // screen being torn down.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Marks the view as ready; if the page is already visible, this call builds the banner at
        // once.
        mIsPrepared = true;
        lazyLoad();
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_battery_widget, container, false);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The flag is read back after super stores it; becoming hidden only clears mIsVisible and
        // never removes a banner already built.
        this.mIsVisible = getUserVisibleHint();
        Logger.info("neil", TAG + " -> getUserVisibleHint: " + mIsVisible);
        if (mIsVisible) {
            lazyLoad();
        }
    }

    @OnClick({R.id.add_desktop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_desktop: // 添加桌面.
                // Saving comes before the add request, so the record exists even when the parent
                // is not a WidgetMainFragment and nothing is added.
                saveWidget();
                if (getParentFragment() instanceof WidgetMainFragment) {
                    ((WidgetMainFragment) getParentFragment()).addWidgetToDesk(mSelectClass);
                }
                break;
        }
    }


}
