/*
 * Drives a video list for one screen: dropDown resets the page index and the shared videoList,
 * then picks a source from columnsId and videoSetType. The local branch builds videoList on an io
 * thread inside loadLocalVideos and hands the whole list to the view with no further pages. The
 * creator and Vrbt branches call the model, append each page to videoList and tell the view the
 * offset and count of the added items. currPageIndex advances only when a response reports more
 * pages, so calling the same load method again fetches the next page.
 */
package com.android.xiu.widget.app.videolist;

import org.simple.eventbus.EventBus;

import com.android.xiu.widget.database.CallerShowDatabase;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoSetType;
import com.android.xiu.widget.model.req.QueryCreatorProductionReq;
import com.android.xiu.widget.model.resp.QueryCreatorProductionResp;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;
import com.galmevio.base.model.net.req.BaseQueryRingReq;
import com.galmevio.client.access.model.resp.QueryVideoListResp;
import com.galmevio.client.domain.entity.User;

import videolist.VideoListModelApi;
import videolist.VideoListView;

import app.device.RomUtils;

import com.jess.arms.utils.RxLifecycleUtils;

import app.event.PageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import utils.FileUtil;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

public class VideoListPresenter extends BasePresenter<VideoListModelApi, VideoListView> {
    /**
     * Package-private so VideoListPresenterMembersInjector can set it; every CodeCheckSubscriber
     * here is built with it, and onDestroy clears it.
     */
    RxErrorHandler errorHandler;

    private int columnsId; // 导航栏id
    /**
     * Compared against EnumVideoSetType values to choose the local source or the Vrbt query; set
     * through setVideoSetType, which reloads at once.
     */
    private int videoSetType;
    /**
     * Sent in QueryCreatorProductionReq and used by no other load path.
     */
    private String creatorId;

    /**
     * 分页理论页面索引
     */
    private int currPageIndex = 1;
    /**
     * 视频列表
     */
    private List<Video> videoList = new ArrayList<>();

    /**
     * Written by loadCreatorProductions before each view update; queryCurrentSettingVrbtList uses
     * locals of the same names instead.
     */
    private int listOffset; // 加载的偏移量
    private int newItemCount; // 新增的条目数量

    public VideoListPresenter(VideoListModelApi model, VideoListView rootView) {
        super(model, rootView);
    }

    /**
     * 订阅展示本地视频列表
     * @method subscribeLocalVideoList
     */
    private void subscribeLocalVideoList() {
        // The emitted response is empty and only signals that videoList is ready; observeOn with
        // delayError true lets a queued onNext reach the main thread before any error.
        Observable.<QueryVideoResp>create(emitter -> loadLocalVideos(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Hands over the whole list at once and reports no more pages, since
                            // local sources are not paged.
                            mRootView.onSuccess(videoList);
                            mRootView.hasMore(false);
                        }
                    }
                });
    }

    // 订阅开始时的回调，当前无操作
    private static void showLoading(Disposable disposable) throws Exception {
    }

    // 请求结束时的回调，当前无操作
    private static void hideLoading() throws Exception {
    }

    /**
     * 加载本地视频列表
     * @method loadLocalVideos
     */
    private void loadLocalVideos(ObservableEmitter emitter) throws Exception {
        // Runs on the io thread. The first four branches replace videoList with a new list, while
        // the final branch adds to the list dropDown left there.
        if (videoSetType == EnumVideoSetType.来电秀.getValue()) {
            videoList = CallerShowDatabase.getInstance().getVideoDao().queryAllVideos();
            // The entry with id -333 goes to the front only when both RomUtils checks fail and the
            // database returned at least one video, so an empty result stays empty.
            if (!RomUtils.isHuaweiOrHonor() && !RomUtils.isMiuiVideoDetailAvailable()) {
                if (videoList != null && !videoList.isEmpty()) {
                    Video item = new Video(-333, "",  "", "", "", 0L, EnumTabType.我设置的来电秀.getValue());
                    videoList.add(0, item);
                }
            }
        } else if (videoSetType == EnumVideoSetType.锁屏.getValue()) {
            videoList = VideoWallpaperHelper.getLockScreenImageVideos();
            // With no lock-screen image videos, fall back to the lock-screen video list.
            if (videoList.isEmpty()) {
                videoList = VideoWallpaperHelper.getLockScreenVideoList();
            }
        } else if (videoSetType == EnumVideoSetType.聊天皮肤.getValue()) {
            videoList = VideoWallpaperHelper.getSkinVideos();
        } else if (videoSetType == EnumVideoSetType.其他设置.getValue()) {
            // Database videos come first, followed by every video VideoWallpaperHelper returns.
            videoList = CallerShowDatabase.getInstance().getVideoDao().queryAllVideos();
            videoList.addAll(VideoWallpaperHelper.getAllVideos());
        } else {
            Logger.info("marlo", TAG + " -> mVideoList : " + videoList.size());
            // The entry with id -444 is put at index 0 unless RomUtils reports the MIUI video
            // detail as available.
            if (!RomUtils.isMiuiVideoDetailAvailable()) {
                Video item = new Video(-444, "",  "", "", "", 0L, EnumTabType.壁纸.getValue());
                videoList.add(0, item);
            }
            // The wallpaper row with id -8888 is shown only if its file exists or it is marked
            // gravity; otherwise the row is deleted from the database and left out.
            Video video_ = WallPaperDatabase.getInstance().getVideoDao().getById(-8888);
            if (video_ != null) {
                if (!FileUtil.fileExists(video_.getVideoUrl()) && !video_.isGravity()) {
                    // 视频壁纸文件找不到，去除数据库中的项
                    WallPaperDatabase.getInstance().getVideoDao().delete(video_);
                } else {
                    // 否则添加到列表
                    if (!RomUtils.isMiuiVideoDetailAvailable()) {
                        // When the key_verified preference is false, an entry with id -111 is
                        // appended just before the stored wallpaper video.
                        if (!PrefsStore.getInstance().getBoolean("key_verified")) {
                            Video item = new Video(-111, "",  "", "", "", 0L, EnumTabType.壁纸.getValue());
                            videoList.add(item);
                        }
                    }
                    videoList.add(video_);
                }
            }
        }
        // Nothing is read from this response; the subscriber uses the videoList field instead.
        QueryVideoResp resp = new QueryVideoResp();
        emitter.onNext(resp);
        emitter.onComplete();
    }

    /**
     * 加载创作者视频
     *
     * @method loadCreatorProductions
     */
    public void loadCreatorProductions() {
        if (mModel != null) {
            // Page size is fixed at 20 and currPageIndex is 1-based; the list is not cleared here,
            // so dropDown must reset it before page 1.
            QueryCreatorProductionReq req = new QueryCreatorProductionReq(currPageIndex, 20, creatorId);
            mModel.queryCreatorProductions(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeCheckSubscriber<QueryCreatorProductionResp>(errorHandler) {
                        @Override
                        public void onNext(QueryCreatorProductionResp resp) {
                            super.onNext(resp);
                            // A false flag or missing data leaves the list, page index and view
                            // untouched, so a later call requests the same page again.
                            if (mRootView != null && resp != null && resp.isFlag() && resp.getData() != null) {
                                // Example: with 20 items already shown and a page of 15 arriving,
                                // listOffset is 20 and newItemCount is 15, so the view can insert
                                // only the new range.
                                listOffset = videoList.size();
                                videoList.addAll(resp.getData().getVideo_list());
                                newItemCount = videoList.size() - listOffset;
                                mRootView.onSuccess(videoList, listOffset, newItemCount);

                                // dispatch event
                                if (resp.getData().getTotal_count() > 0) {
                                    // 发布页面事件
                                    EventBus.getDefault().post(new PageEvent(resp.getData().getTotal_count()));
                                }

                                // has more
                                mRootView.hasMore(resp.has_more());

                                // 是否有下一页
                                if (resp.has_more()) {
                                    // Incremented only when more data exists; after the last page,
                                    // calling again re-requests that same page.
                                    currPageIndex++;
                                    Logger.info("marlo", TAG + " -> mCurrPageIndex:" + currPageIndex);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 查询当前用户设置的视频彩铃列表
     * @method queryCurrentSettingVrbtList
     */
    public void queryCurrentSettingVrbtList() {
        Logger.info("marlo", TAG + " -> doQueryCurrentSettingVrbtList");
        // The stored user only gates the request; none of its fields are sent.
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user == null) {
            ToastHelper.getInstance().showToastText("请先登录再查询");

            if (mRootView != null) {
                // A null list tells the view there is nothing to show.
                mRootView.onSuccess(null);
            }
            return;
        }
        // Uses the same 1-based page index and fixed size of 20 as the creator query.
        BaseQueryRingReq request = new BaseQueryRingReq(currPageIndex, 20);

        // Subscribed on io, delivered on the main thread and bound to the view's lifecycle through
        // RxLifecycleUtils, so the subscription ends with the view.
        mModel.querySettingVrbtList(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->  {
                    showLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new CodeCheckSubscriber<QueryVideoListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryVideoListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // An unsuccessful or empty page reports a null list and keeps
                            // currPageIndex, so what is already shown is not extended.
                            if (!resp.isFlag() || resp.getList() == null || resp.getList().isEmpty()) {
                                mRootView.onSuccess(null);
                                return;
                            }
                            // On page 1 the list is rebuilt here, so repeating the first page does
                            // not duplicate entries.
                            if (currPageIndex == 1) {
                                videoList = new ArrayList<>();
                            }
                            // These locals shadow the fields of the same names; the fields keep
                            // the values from the last creator query.
                            int listOffset = videoList.size();
                            videoList.addAll(resp.getList());
                            int newItemCount = videoList.size() - listOffset;
                            mRootView.onSuccess(videoList, listOffset, newItemCount);
                            mRootView.hasMore(resp.has_more());
                            // 是否有下一页
                            if (resp.has_more()) {
                                currPageIndex++;
                                Logger.info("marlo", TAG + " -> doQueryCurrentSettingVrbtList -> columnsId: " + columnsId + ", currPageIndex: " + currPageIndex + ", pageSize: " + 20);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            // Forwards the failure to the view after super.onError has run.
                            mRootView.onError(e);
                        }
                    }

                    // Empty body with no super call, so completion triggers nothing here.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 设置需要查询的视频类型--> 来电秀、锁屏、聊天皮肤、其他设置
     * @method setVideoSetType
     * @param videoSetType
     */
    public void setVideoSetType(int videoSetType) {
        this.videoSetType = videoSetType;
        // Changing the type reloads immediately, so setColumnsAndCreator should be called first or
        // the reload uses whatever columnsId holds.
        dropDown();
    }

    /**
     * get columnsId
     * @method getColumnsId
     * @return int
     */
    public int getColumnsId() {
        return columnsId;
    }

    /**
     * get currPageIndex
     * @method getCurrPageIndex
     * @return int
     */
    public int getCurrPageIndex() {
        return currPageIndex;
    }

    /**
     * get videoList
     * @method getVideoList
     * @return List
     */
    public List<Video> getVideoList() {
        // Returns the live list, not a copy; each reload replaces it, so a held reference can go
        // stale.
        return videoList;
    }

    /**
     * 设置页面id
     * @param nColumnsId
     * @method setColumnsAndCreator
     */
    public void setColumnsAndCreator(int nColumnsId, String creatorId) {
        columnsId = nColumnsId;
        // Only stores the values; nothing reloads until dropDown or setVideoSetType is called.
        this.creatorId = creatorId;
    }

    /**
     * 刷新数据
     * @method dropDown
     */
    public void dropDown() {
        try {
            Logger.info("marlo", TAG + " -> dropDown: " + columnsId);

            // Resetting page and list first means every branch starts from page 1 with an empty
            // list.
            currPageIndex = 1;
            videoList = new ArrayList<>();

            // Any columnsId other than these two tabs loads nothing and the view gets no callback.
            if (columnsId == EnumTabType.我设置的来电秀.getValue()) {
                Logger.info("marlo", TAG + " -> 请求数据：" + columnsId);
                if (videoSetType == EnumVideoSetType.视频彩铃.getValue()) {
                    queryCurrentSettingVrbtList();
                } else {
                    subscribeLocalVideoList();
                }
            } else if (columnsId == EnumTabType.原创作者主页.getValue()) {
                loadCreatorProductions();
            }
        } catch(Throwable tr) {
            // Only failures thrown while setting up the chains land here; errors inside the Rx
            // chains go to their subscribers.
            Logger.warnWithError("marlo", TAG + " -> dropDown", tr);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any load started after this would hand a null handler to its new subscriber.
        this.errorHandler = null;
    }
}
