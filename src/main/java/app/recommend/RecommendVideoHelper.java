/*
 * Builds recommendation lists from per-category video pools stored locally and keeps those pools
 * topped up. A category's pool is read from CategoryVideoDatabase, videos already watched
 * according to ViewedVideoDatabase are skipped, up to a limit are handed out and flagged, and
 * everything handed out or skipped is removed before the row is written back. When fewer than 20
 * videos remain it asks RecommendApiClient for more, and when no row exists it requests the
 * initial category set instead. refreshCacheAsync purges viewing records and category counts older
 * than seven days, and the methods that touch the database catch and print their errors rather
 * than throw.
 */
package app.recommend;

import app.session.GuideConfigStore;
import app.video.dao.CategoryVideoDao;
import app.video.dao.ViewedVideoDao;

import callback.ResultCallback2;

import com.android.xiu.widget.database.CategoryCountDatabase;
import com.android.xiu.widget.database.CategoryVideoDatabase;
import com.android.xiu.widget.database.ViewedVideoDatabase;
import com.android.xiu.widget.model.entity.CategorySimpleCount;
import com.android.xiu.widget.model.entity.CategoryVideo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.entity.ViewedVideo;
import com.android.xiu.widget.model.enums.EnumTabType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util2.AppExecutors;
import app.util2.DateTimeUtils;
import app.util2.Logger;

public class RecommendVideoHelper {

    /**
     * Log tag used by every Logger call in this class.
     */
    public static final String TAG = "d";

    /**
     * Returns at once; the purge runs on a background thread.
     */
    public static void refreshCacheAsync() {

        AppExecutors.executeInBackground(() -> {
            refreshCategoryCache();
        });
    }

    /**
     * Stores a view with the current time and its day key, but only for the twelve tab types
     * listed; any other tab value is ignored. These rows are what the recommendation filters later
     * skip.
     */
    public static void recordViewedVideo(int videoId, int tabType) {

        try {
            if (tabType == EnumTabType.精选.getValue() ||
                    tabType == EnumTabType.推荐.getValue() ||
                    tabType == EnumTabType.列表栏目.getValue() ||
                    tabType == EnumTabType.分类栏目.getValue() ||
                    tabType == EnumTabType.搜索.getValue() ||
                    tabType == EnumTabType.推送.getValue() ||
                    tabType == EnumTabType.合集.getValue() ||
                    tabType == EnumTabType.热点.getValue() ||
                    tabType == EnumTabType.最热来电秀.getValue() ||
                    tabType == EnumTabType.最热壁纸.getValue() ||
                    tabType == EnumTabType.最热铃声.getValue() ||
                    tabType == EnumTabType.我设置的来电秀.getValue()
            ) {
                long timestamp = System.currentTimeMillis();
                ViewedVideoDao dao = ViewedVideoDatabase.getInstance().getViewedVideoDao();
                // The day key from formatDayMillis is what deleteBefore later compares against
                // when old rows are purged.
                dao.insert(new ViewedVideo(videoId, timestamp, DateTimeUtils.formatDayMillis(timestamp)));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void refreshCategoryCache() {

        try {
            RecommendApiClient.getInstance().clearCache();

            // 清除一周前的观看记录
            clearExpiredCategoryCounts();

            // 清除一周前的已看视频
            clearExpiredViewedVideos();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The cutoff is the day key for now minus 7 × 24 × 3600 × 1000 = 604,800,000 ms, and it is
     * passed to deleteRecordsBefore.
     */
    public static void clearExpiredCategoryCounts() {
        // Errors are caught here so a failing purge does not stop refreshCategoryCache from
        // running the next one.
        try {
            CategoryCountDatabase categoryCountDatabase = CategoryCountDatabase.getInstance();
            categoryCountDatabase.getCategoryCountDao().deleteRecordsBefore(DateTimeUtils.formatDayMillis(System.currentTimeMillis() - 7L * 24L * 3600L * 1000L));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes viewed-video rows keyed before the day 604,800,000 ms ago, after which those videos
     * are no longer skipped by the recommendation filters.
     */
    public static void clearExpiredViewedVideos() {

        try {
            ViewedVideoDatabase viewedVideoDatabase = ViewedVideoDatabase.getInstance();
            ViewedVideoDao viewedVideoDao = viewedVideoDatabase.getViewedVideoDao();
            viewedVideoDao.deleteBefore(DateTimeUtils.formatDayMillis((System.currentTimeMillis() - 7L * 24L * 3600L * 1000L)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the callback is then invoked on the background thread, and only when a
     * category row with a non-empty list exists.
     */
    public static void loadRecommendVideos(int categoryId, int videoId, int limitNumber, ResultCallback2<List<Video>> callback) {

        AppExecutors.executeInBackground(() -> {
            loadRecommendInBackground(categoryId, videoId, limitNumber, callback);
        });
    }

    /**
     * Worked example: pool ids [5, 6, 7, 8], videoId 5, video 7 already watched, limit 2. 5 is
     * skipped as current, 6 is picked, 7 is skipped as watched, 8 is picked and the limit stops
     * the scan; the pool becomes empty, is saved, and more videos are requested because 0 is below
     * 20.
     */
    public static void fillRecommendList(int categoryId,
                                         int videoId,
                                         boolean randomVideo,
                                         int limitNumber,
                                         ResultCallback2<List<Video>> callback) {
        // A categoryId of 0 or below does nothing and the callback is never called.
        if (categoryId > 0) {
            try {

                CategoryVideoDao categoryVideoDao = CategoryVideoDatabase.getInstance().categoryVideoDao();

                CategoryVideo categoryVideo = categoryVideoDao.getByCategoryId(categoryId);

                if (categoryVideo != null) {

                    List<Video> videoList = categoryVideo.getVideo_list();
                    List<Video> recommendList = new ArrayList<>();
                    List<Video> viewedList = new ArrayList<>();

                    if (videoList != null && videoList.size() > 0) {
                        ViewedVideoDatabase viewedVideoDatabase = ViewedVideoDatabase.getInstance();
                        ViewedVideoDao viewedVideoDao = viewedVideoDatabase.getViewedVideoDao();
                        // Scans in stored order and stops once limitNumber videos are picked, so
                        // videos after that point are neither checked nor removed. A limit of zero
                        // or less never equals the list size after an add, so every unwatched
                        // video is taken.
                        for (Iterator<Video> iterator = videoList.iterator(); iterator.hasNext(); ) {
                            Video video = iterator.next();
                            // 视频不能为当前看完的
                            // 视频不能为已看过的
                            if (viewedVideoDao.countByVideoId(video.getId()) > 0 || videoId == video.getId()) {
                                viewedList.add(video);
                            } else {
                                // randomVideo only decides which flag marks the picked videos;
                                // loadRecommendInBackground always passes false.
                                if (randomVideo) {
                                    video.setRandomVideo(true);
                                } else {
                                    video.setRecommendVideo(true);
                                }
                                recommendList.add(video);
                                if (recommendList.size() == limitNumber) {
                                    break;
                                }
                            }
                        }
                        // Called before the pool is trimmed and saved, with the same Video objects
                        // the pool held; the list may be empty.
                        callback.onResult(recommendList);
                        // 确保去掉已加入到推荐视频列表的
                        videoList.removeAll(viewedList);
                        // removeAll matches by equals, so every element equal to one handed out is
                        // dropped from the stored pool.
                        videoList.removeAll(recommendList);
                        // 修改完后更新到数据库
                        categoryVideoDao.insert(categoryVideo);
                        // 请求更多视频
                        if (videoList.size() < 20) {
                            // Fewer than 20 left, e.g. 19, triggers a server fetch whose results
                            // RecommendApiClient merges into this same row asynchronously.
                            Logger.info(TAG, "推荐列表数据不足:" + videoList.size() + "," + categoryId);
                            RecommendApiClient.getInstance().loadMoreRecommend(categoryVideo.getCategory_id(), categoryVideo);
                        }
                    } else {
                        // An empty or null pool returns nothing to the callback and only asks for
                        // more videos.
                        Logger.info(TAG, "推荐列表数据不足0条," + categoryId);
                        // 请求更多视频
                        RecommendApiClient.getInstance().loadMoreRecommend(categoryVideo.getCategory_id(), categoryVideo);
                    }
                } else {
                    // 请求最新的推荐列表
                    Logger.info(TAG, "推荐列表数据没有分类了，重新加载," + categoryId);
                    // Without a row the initial category file is fetched instead, and the callback
                    // is not invoked.
                    RecommendApiClient.getInstance().queryInitCategories();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once; the work runs on a background thread.
     */
    public static void loadTopRecommend() {
        AppExecutors.executeInBackground(() -> {
            loadTopRecommendList();
        });
    }

    /**
     * Takes the first entry of the seven-day category counts (the DAO query sets the order) and
     * caches up to two unwatched videos from that category under "data_recommend_list". When
     * isGuideLoaded is true, or no category rows exist, it requests the initial category set
     * instead.
     */
    private static void loadTopRecommendList() {

        try {
            if (GuideConfigStore.getInstance().isGuideLoaded()) {
                Logger.info(TAG, "isRealNewUser");
                // 请求最新的推荐列表
                RecommendApiClient.getInstance().queryInitCategories();
            } else {

                CategoryVideoDao categoryVideoDao = CategoryVideoDatabase.getInstance().categoryVideoDao();

                List<CategoryVideo> categoryVideoList = categoryVideoDao.getAll();

                if (categoryVideoList != null && categoryVideoList.size() != 0) {

                    CategoryCountDatabase categoryCountDatabase = CategoryCountDatabase.getInstance();

                    List<CategorySimpleCount> topCategoryCountList =
                            categoryCountDatabase.getCategoryCountDao().getCategorySimpleCounts(DateTimeUtils.formatDayMillis(System.currentTimeMillis() - 7L * 24L * 3600L * 1000L));

                    // Set before the emptiness check, so it is published even when null or empty.
                    RecommendApiClient.topCategories = topCategoryCountList;

                    if (topCategoryCountList != null && topCategoryCountList.size() > 0) {

                        Logger.info(TAG, "7日完播最多分类:" + topCategoryCountList.get(0).getCategory_id()
                                + "," + topCategoryCountList.get(0).getCount());

                        // The loop stops once two videos are picked.
                        int topCount = 2;
                        int topCategoryId = topCategoryCountList.get(0).getCategory_id();

                        // A first category id of 0 or below, or a missing row, ends the method
                        // without caching anything.
                        if (topCategoryId > 0) {

                            CategoryVideo topCategoryVideo = categoryVideoDao.getByCategoryId(topCategoryId);

                            if (topCategoryVideo != null) {

                                List<Video> videoList = topCategoryVideo.getVideo_list();
                                List<Video> topList = new ArrayList<>();
                                List<Video> oldList = new ArrayList<>();
                                if (videoList != null) {
                                    ViewedVideoDatabase viewedVideoDatabase = ViewedVideoDatabase.getInstance();
                                    ViewedVideoDao viewedVideoDao = viewedVideoDatabase.getViewedVideoDao();
                                    // Unlike fillRecommendList, only watched videos are skipped;
                                    // there is no current video to exclude.
                                    for (Video video : videoList) {
                                        //视频不能为已看过的
                                        if (viewedVideoDao.countByVideoId(video.getId()) > 0) {
                                            oldList.add(video);
                                        } else {
                                            Logger.info(TAG, "顶部推荐:" + video);
                                            video.setRecommendVideo(true);
                                            topList.add(video);
                                            if (topList.size() == topCount) {
                                                break;
                                            }
                                        }
                                    }
                                    GuideConfigStore.getInstance();
                                    // Stored even when no video qualified, in which case the
                                    // cached list is empty.
                                    GuideConfigStore.putCacheValue("data_recommend_list", topList);
                                    // 确保去掉已加入到推荐视频列表的
                                    videoList.removeAll(oldList);
                                    videoList.removeAll(topList);
                                    // 修改完后更新到数据库
                                    categoryVideoDao.insert(topCategoryVideo);
                                    // 请求更多视频
                                    if (videoList.size() < 20) {
                                        // Same rule as fillRecommendList: fewer than 20 remaining
                                        // triggers a fetch merged into this row.
                                        RecommendApiClient.getInstance().loadMoreRecommend(topCategoryVideo.getCategory_id(), topCategoryVideo);
                                    }

                                } else {
                                    // 请求更多视频
                                    RecommendApiClient.getInstance().loadMoreRecommend(topCategoryVideo.getCategory_id(), topCategoryVideo);
                                }
                            }
                        }
                    }
                } else {
                    // 请求最新的推荐列表
                    RecommendApiClient.getInstance().queryInitCategories();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Always passes randomVideo as false, so picked videos get the recommend flag.
     */
    private static void loadRecommendInBackground(int categoryId, int videoId, int limitNumber, ResultCallback2<List<Video>> callback) {

        fillRecommendList(categoryId, videoId, false, limitNumber, callback);
    }
}
