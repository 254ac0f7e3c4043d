/*
 * Loads paged wallpaper video lists for one tab, mixes feed ads into them and pushes the result to
 * the view. setQueryParams supplies the tab, column and category. loadFestivalVideos or
 * loadWallpaperVideos then fetch the current page on an IO thread and handle it on the main
 * thread, where page one replaces the shared videos list and later pages append to it. After each
 * append, fillWithAdList inserts cached ads at intervals starting from lastAdIndex, so pageIndex
 * and lastAdIndex together track progress, and dropDown resets both before reloading.
 * insertRecommendVideo requests related videos and has the view insert them after a given
 * position.
 */
package com.android.xiu.widget.app.wallpaper.detail;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.QueryFestivalPageReq;
import com.android.xiu.widget.model.req.QueryRecommendVideoReq;
import com.android.xiu.widget.model.req.QueryWallpaperPageReq;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import debug.DebugLog;

import com.jess.arms.utils.RxLifecycleUtils;

import ads.AdConfigManager;
import ads.FeedAdCache;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import wallpaper.factory.WallpaperRepository;
import wallpaper.factory.WallpaperView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import app.session.CodeCheckSubscriber;

import app.event.KeyedValue;

import app.util.StringUtils;

import app.util2.Logger;
import app.util2.PrefsStore;

public class WallpaperPresenter extends BasePresenter<WallpaperRepository, WallpaperView> {
	/**
	 * Injected through WallpaperPresenter_MembersInjector, handed to every subscriber, and cleared
	 * in onDestroy.
	 */
	RxErrorHandler errorHandler;
	/**
	 * 类型
	 */
	private int tabType;
	/**
	 * 所选的栏目id
	 */
	private int columnsId;
	/**
	 * 所选栏目下的分类id
	 */
	private int categoryId;
	/**
	 * 页码
	 */
	private int pageIndex = 1;
	/**
	 * 分类列表
	 */
	private List<Category> categories = new ArrayList<>();
	/**
	 * 视频列表
	 */
	private List<Video> videos = new ArrayList<>();
	/**
	 * 下次开始检查插入广告的位置
	 */
	private int lastAdIndex;
	/**
	 * 是否加载信息流广告标记
	 */
	private boolean adEnabled;

	/**
	 * Wrapper for the most recent ad inserted by fillWithAdList; replaced on each insertion.
	 */
	private Video adVideo;


	public WallpaperPresenter (WallpaperRepository model, WallpaperView rootView) {
		super(model, rootView);
	}


	/**
	 * 查询内容列表
	 */
	public void loadFestivalVideos () {
		// Page size is fixed at 20; pageIndex is the next page to fetch, starting at 1.
		QueryFestivalPageReq req = new QueryFestivalPageReq(Integer.valueOf(pageIndex), Integer.valueOf(20), columnsId);
		mModel.queryFestivalPage(req).subscribeOn(Schedulers.io())
				.doOnSubscribe( (disposable) -> showFestivalLoading(disposable) )
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally( () -> hideFestivalLoading() )
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
					@Override
					public void onNext (QueryVideoResp rep) {
						super.onNext(rep);
						if (mRootView != null) {
							// A response that is unflagged or has no items is reported as an error
							// with an empty Throwable, leaving the list and pageIndex unchanged.
							if (rep.isFlag() && rep.getData() != null && !rep.getData().isEmpty()) {
								// Page one assigns a new list rather than clearing the old one, so
								// the view receives a different list object after a refresh.
								if (pageIndex == 1) {
									videos = new ArrayList<>();
								}
								int count = videos.size();
								videos.addAll(rep.getData());
								// 广告填充
								fillWithAdList();
								// size counts the new items plus any ads just inserted. With
								// default ad settings, a first page of 20 videos with five ads
								// gives count 0 and size 25.
								int size = videos.size() - count;
								// The page number passed is the one just loaded, because pageIndex
								// is advanced only afterwards.
								mRootView.showVideos(pageIndex, videos, count, size);
								mRootView.hasMore(rep.has_more());
								// Without more data, pageIndex stays put, so a further load
								// requests the same page again.
								if (rep.has_more()) {
									pageIndex++;
									Logger.info("kai", TAG + " -> doQueryAvatarsByFestivalId -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
								}
							} else {
								mRootView.onError(new Throwable());
							}
						}
					}


					@Override
					public void onComplete () {
					}


					@Override
					public void onError (Throwable t) {
						super.onError(t);
						if (mRootView != null) {
							mRootView.onError(t);
						}
					}
				});
	}

	private static void showFestivalLoading(Disposable disposable) throws Exception {
	}

	private static void hideFestivalLoading() throws Exception {
	}


	/**
	 * 查询内容列表
	 */
	public void loadWallpaperVideos () {
		QueryWallpaperPageReq req = new QueryWallpaperPageReq(Integer.valueOf(pageIndex), Integer.valueOf(20), columnsId, categoryId, 1);
		// A non-blank id stored under tt_video_id is sent with the request; a blank or missing
		// value leaves the request without it.
		String adVideoId = PrefsStore.getInstance().getString("tt_video_id");
		if(StringUtils.isNotBlank(adVideoId)){
			Logger.info("ad_video", TAG + " -> doQueryVideos -> adVideoId : " + adVideoId);
			req.setAdVideoId(adVideoId);
		}

		mModel.queryWallpaperPage(req).subscribeOn(Schedulers.io())
				.doOnSubscribe( (disposable) -> showWallpaperLoading(disposable) )
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally( () -> hideWallpaperLoading() )
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
					@Override
					public void onNext (QueryVideoResp rep) {
						super.onNext(rep);
						if (mRootView != null) {
							if (rep.isFlag() && rep.getData() != null && !rep.getData().isEmpty()) {
								// Handled the same way as the festival load: page one replaces the
								// list, ads are filled in, and pageIndex advances only when more
								// data exists.
								if (pageIndex == 1) {
									videos = new ArrayList<>();
								}
								int count = videos.size();
								videos.addAll(rep.getData());
								// 广告填充
								fillWithAdList();
								int size = videos.size() - count;
								mRootView.showVideos(pageIndex, videos, count, size);
								mRootView.hasMore(rep.has_more());
								if (rep.has_more()) {
									pageIndex++;
									Logger.info("kai", TAG + " -> doQueryCategoryVideos -> columnsId: " + columnsId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
								}
							} else {
								mRootView.onError(new Throwable());
							}
						}
					}


					@Override
					public void onComplete () {
					}


					@Override
					public void onError (Throwable t) {
						super.onError(t);
						if (mRootView != null) {
							mRootView.onError(t);
						}
					}
				});
	}

	private static void showWallpaperLoading(Disposable disposable) throws Exception {
	}

	private static void hideWallpaperLoading() throws Exception {
	}


	/**
	 * 查询下个单元格内容
	 */
	public void insertRecommendVideo (Video video, int position) {
		Logger.info("kai", TAG + " -> insertRecommendVideo");
		DebugLog.log(TAG + " -> insertRecommendVideo");
		Logger.info("kai", "加载设置推荐视频: ");
		// Only a non-null video in column 54 whose type is not the image type triggers a request;
		// otherwise nothing happens.
		if (video != null && columnsId == 54 &&
				video.getType() != EnumCollectQueryType.图片.getValue()) {
			// The request is built from the given video's category id and recommendation flag.
			QueryRecommendVideoReq req = new QueryRecommendVideoReq(video.getCategoryId(), video.getRecFlag());
			mModel.queryRecommendVideo(req).subscribeOn(Schedulers.io())
					.doOnSubscribe( (disposable) -> showRecommendLoading(disposable) )
					.observeOn(AndroidSchedulers.mainThread())
					.doFinally( () -> hideRecommendLoading() )
					.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
					.subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
						@Override
						public void onNext (QueryVideoResp rep) {
							super.onNext(rep);
							if (mRootView != null && rep.isFlag() && rep.getData() != null && !rep.getData().isEmpty()) {
								try {
									// Returned videos go in right after the given position; an
									// exception from the view is logged instead of rethrown.
									mRootView.appendVideos(rep.getData(), position + 1);
									// Moves the ad scan start to the end of the presenter's list,
									// so the next fillWithAdList call begins past it.
									lastAdIndex = videos.size();
									Logger.info("kai", "广告标记位置: " + lastAdIndex);
								} catch (Throwable e) {
									Logger.info("kai", "加载设置推荐视频崩溃，原因2: " + e.getMessage());
									e.printStackTrace();
								}
							}
						}


						@Override
						public void onComplete () {
						}


						@Override
						public void onError (Throwable t) {
							// Errors go only to the base subscriber; unlike the page loads, the
							// view is not told.
							super.onError(t);
						}
					});
		}
	}

	private static void showRecommendLoading(Disposable disposable) throws Exception {
	}

	private static void hideRecommendLoading() throws Exception {
	}


	/**
	 * 下拉刷新回调
	 */
	public void dropDown () {
		// Both counters are reset before loading so that page one replaces the list and ad
		// placement restarts from index 0.
		pageIndex = 1;
		lastAdIndex = 0;
		if (tabType == EnumTabType.节日专栏.getValue()) {
			loadFestivalVideos();
		} else {
			loadWallpaperVideos();
		}
	}


	/**
	 * 填充广告列表
	 */
	public void fillWithAdList () {
		try {
			Logger.info("kai", " -> fillWithAdList");
			// 信息流开启时才添加广告
			if(AdConfigManager.getInstance().isVideoListFeedEnabled()){
				// 获取展示频次
				int frequency = PrefsStore.getInstance().getInt("list_ad_show_frequence_" + EnumAdShowType.视频图片列表信息流, 5);
				// A stored 0 would make the modulo below divide by zero, so frequency falls back
				// to 5, just as a zero position falls back to 4.
				if (frequency == 0){
					frequency = 5;
				}
				// 获取展示位置
				int position = PrefsStore.getInstance().getInt("list_ad_show_position_" + EnumAdShowType.视频图片列表信息流, 4);
				if (position == 0){
					position = 4;
				}
				Logger.info("kai", " -> fillWithAdList mLastAdIndex : " + lastAdIndex);
				// 从上次位置开始
				for (int i = lastAdIndex; i <= videos.size(); i++) {
					if (i > 0) {
						if (i != position - 1) {
							if ((i + 1) > position && (i + 1 - position) % frequency == 0) {

							} else {
								continue;
							}
						}

						// Only the three matched ad types are inserted. Any other result leaves
						// that index as a video, and the scan continues.
						Object object = FeedAdCache.getInstance().getFeedAd();
						if (object instanceof TTFeedAd) {
							// Indexes include the ads already present, so positions refer to the
							// mixed list the view shows.
							lastAdIndex = i + 1;
							adVideo = new Video((TTFeedAd) object);
							Logger.info("kai", " -> fillWithAdList add : " + i);
							videos.add(i, adVideo);
						} else if (object instanceof NativeUnifiedADData) {
							lastAdIndex = i + 1;
							adVideo = new Video((NativeUnifiedADData) object);
							Logger.info("kai", " -> fillWithAdList add : " + i);
							videos.add(i, adVideo);
						} else if (object instanceof KsNativeAd) {
							lastAdIndex = i + 1;
							adVideo = new Video((KsNativeAd) object);
							Logger.info("kai", " -> fillWithAdList add : " + i);
							videos.add(i, adVideo);
						}
					}

				}

				// The next page's scan resumes at the list end, and because the check uses
				// absolute indexes, the interval carries across pages.
				lastAdIndex = videos.size();
				Logger.info("kai", TAG + " -> post 列表页信息流");
				// Posted after every fill while the feed is enabled, keyed by MainActivity's
				// simple name with the list feed ad type value.
				EventBus.getDefault().post(new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onDestroy () {
		// The base teardown runs before the injected error handler is dropped.
		super.onDestroy();
		this.errorHandler = null;
	}


	public int getPageIndex () {
		return pageIndex;
	}


	public int getTabType() {
		return tabType;
	}

	/**
	 * Returns the live list, not a copy. Because page one swaps in a new list, references obtained
	 * earlier no longer track the presenter's list.
	 */
	public List<Video> getVideos(){
		return videos;
	}


	/**
	 * The load methods read tabType, columnsId and categoryId from these fields, so this must run
	 * before loading for the values to take effect.
	 */
	public void setQueryParams (int tabType, int columnsId, int categoryId, boolean adEnabled) {
		this.tabType = tabType;
		this.columnsId = columnsId;
		this.categoryId = categoryId;
		this.adEnabled = adEnabled;
	}
}
