/*
 * Shows a two-page banner of small and middle photo widget previews and remembers which page is
 * selected. The edit button opens AutoPhotoConfigActivity for that size. When the config screen
 * returns OK, the parent WidgetMainFragment is asked to add the matching provider's widget to the
 * desktop. The banner is built once, lazily, only after both initData and a visible hint have
 * arrived. Page 0 maps to clip type 1 and SmallWidgetProvider, and page 1 to clip type 2 and
 * MiddleWidgetProvider.
 */
package com.android.xiu.widget.app.themewidget.widget.autophoto;

import android.app.Activity;
import android.content.Intent;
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
import com.android.xiu.widget.app.themewidget.provider.MiddleWidgetProvider;
import com.android.xiu.widget.app.themewidget.provider.SmallWidgetProvider;
import com.android.xiu.widget.app.themewidget.widget.ImageAdapter;
import com.android.xiu.widget.app.themewidget.widget.WidgetMainFragment;
import com.android.xiu.widget.widget.pager2banner.Banner;
import com.android.xiu.widget.widget.pager2banner.IndicatorView;
import com.android.xiu.widget.widget.pager2banner.ScaleInTransformer;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.util2.Logger;
import app.util2.ScreenUtils;

public class AutoPhotoWidgetFragment extends BaseFragment {

	protected final String TAG = this.getClass().getSimpleName();

	/**
	 * Request code used to launch the config activity and to match its result.
	 */
	private int REQUEST_CODE_CONFIG = 1;

	@BindView(R.id.lottie_loading)
	LottieAnimationView mLoadingLottie;
	@BindView(R.id.tv_edit)
	TextView mTvEdit;
	@BindView(R.id.banner_widget)
	public Banner mBannerWidget;

	private List<Integer> mBannerImages;
	private List<String> mBannerTitles;
	private List<String> mBannerSubTitles;

	/**
	 * Lazy-load gates: visibility comes from setUserVisibleHint, and readiness from initData.
	 * mIsFirst limits banner setup to one run.
	 */
	private boolean mIsVisible;
	protected boolean mIsPrepared;
	protected boolean mIsFirst = true;

	/**
	 * Selected banner page, 0 for small and 1 for middle. It is updated by onPageSelected and read
	 * both when launching the config screen and when its result arrives.
	 */
	private int mPosition = 0;

	/**
	 * The image, title and subtitle lists are matched by index in ImageAdapter, with index 0 as
	 * the small widget. getView() must be non-null here. Any exception is printed, and the banner
	 * is not retried because mIsFirst is already false.
	 */
	private void initBanner() {

		try {
			/*BANNER*/
			mBannerImages = new ArrayList<>();
			mBannerImages.add(R.mipmap.ic_widget_small_320_240);
			mBannerImages.add(R.mipmap.ic_widget_middle_320_240);

			mBannerTitles = new ArrayList<>();
			mBannerTitles.add(getString(R.string.auto_change_small_photo));
			mBannerTitles.add(getString(R.string.auto_change_middle_photo));

			mBannerSubTitles = new ArrayList<>();
			mBannerSubTitles.add(getString(R.string.auto_change_middle_photo_sub));
			mBannerSubTitles.add(getString(R.string.auto_change_middle_photo_sub));

			mBannerWidget
					.setAutoPlay(false)
					.setIndicator(((IndicatorView) getView().findViewById(R.id.indicator_widget_banner))
							.setIndicatorColor(getResources().getColor(R.color.color_E9ECEF))
							.setIndicatorStyle(2)
							.setIndicatorSelectorColor(Color.WHITE)
							.setIndicatorSpacing(ScreenUtils.dpToPx(2)), false)
					.setPageMargin(ScreenUtils.dpToPx(25), ScreenUtils.dpToPx(10))
					.addPageTransformer(new ScaleInTransformer())
					.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
				@Override
				public void onPageSelected(int position) {
					Logger.info("debug", "initBanner2 onPageSelected " + position);
					mPosition = position;
				}
			})
					.setAdapter(new ImageAdapter(mBannerImages, mBannerTitles, mBannerSubTitles));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void lazyLoad() {
		// Either call can come first. The second of initData and a true visible hint is the one
		// that passes this check.
		if (!mIsPrepared || !mIsVisible) {
			return;
		}
		if (mIsFirst) {
			mIsFirst = false;
			initBanner();
		}
	}

	public static AutoPhotoWidgetFragment newInstance() {
		AutoPhotoWidgetFragment useAutoPhotoWidgetFragment = new AutoPhotoWidgetFragment();
		Bundle args = new Bundle();
		useAutoPhotoWidgetFragment.setArguments(args);
		return useAutoPhotoWidgetFragment;
	}

	public void hideLoading() {

		// The animation is not touched once the host activity is finishing.
		if (null != mLoadingLottie && null != getActivity() && !getActivity().isFinishing()) {
			mLoadingLottie.cancelAnimation();
			mLoadingLottie.setVisibility(View.GONE);
		}
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		mIsPrepared = true;
		lazyLoad();
	}

	@Override
	public void initParam(Bundle savedInstanceState) {
		super.initParam(savedInstanceState);
	}

	@Override
	public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_use_auto_photo_widget, container, false);
	}

	@Override
	public boolean useEventBus() {
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Logger.info("debug", TAG + " -> requestCode : " + requestCode);
		if (requestCode == REQUEST_CODE_CONFIG && resultCode == Activity.RESULT_OK) {
			// The desktop widget is added only when the parent fragment is a WidgetMainFragment.
			// Otherwise the result is ignored.
			if (getParentFragment() instanceof WidgetMainFragment) {
				((WidgetMainFragment) getParentFragment()).addWidgetToDesk(mPosition == 0 ? SmallWidgetProvider.class : MiddleWidgetProvider.class);
			}

		}
	}

	public void setData(@Nullable Object data) {

	}

	@OnClick({R.id.tv_edit})
	public void onViewClicked(View view) {
		switch (view.getId()) {

			case R.id.tv_edit: {
				Intent intent = new Intent(getActivity(), AutoPhotoConfigActivity.class);
				// The page index becomes the clip type: page 0 sends 1 (small) and page 1 sends 2
				// (middle).
				intent.putExtra("key_clip_type", mPosition + 1);
				startActivityForResult(intent, REQUEST_CODE_CONFIG);
				break;
			}

			default:
				break;
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The visibility flag is read back from getUserVisibleHint rather than taken from the
		// argument.
		mIsVisible = getUserVisibleHint();

		Logger.info("debug", TAG + " -> getUserVisibleHint: " + mIsVisible);

		if (mIsVisible) {
			lazyLoad();
		}
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
	}

	/**
	 * Does nothing before the views are bound or after they are unbound.
	 */
	public void showLoading() {
		if (null != mLoadingLottie) {
			mLoadingLottie.setVisibility(View.VISIBLE);
			mLoadingLottie.playAnimation();
		}
	}

}
