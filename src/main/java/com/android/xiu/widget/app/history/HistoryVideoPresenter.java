/*
 * Loads saved videos for the history screen from local databases and hands them to the view. A
 * caller sets tabType through setTabParams and then calls dropDown. dropDown debounces, stores
 * setType, resets the videos list and starts loadHistory. loadHistory runs queryVideos on an IO
 * thread, and queryVideos picks a database from tabType and setType. It writes the result straight
 * into the videos field and emits an empty QueryVideoResp only as a signal. The main-thread onNext
 * then reads that field, blanks some names and passes the list to the view.
 */
package com.android.xiu.widget.app.history;

import android.text.TextUtils;

import com.android.xiu.widget.database.PhotoVideoDatabase;
import com.android.xiu.widget.database.SetHistoryDatabase;
import com.android.xiu.widget.database.SetPanoramaHistoryDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoSetType;
import com.android.xiu.widget.model.resp.QueryVideoResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.session.CodeCheckSubscriber;

import historyvideo.HistoryVideoItem;
import historyvideo.HistoryVideoDelegate;

import app.util2.Logger;

public class HistoryVideoPresenter extends BasePresenter<HistoryVideoItem, HistoryVideoDelegate> {

    RxErrorHandler mErrorHandler;

    /**
     * Time of the last accepted dropDown call; it starts at 0, so the first call always passes the
     * 300 ms check.
     */
    long lastClickTime;
    private int page = 1;
    private String keyword;
    private int tabType;
    private int subType;
    private int setType;
    /**
     * Shared between threads: queryVideos replaces it on the IO thread and onNext reads it on the
     * main thread, so the result travels in this field and not in the emitted response.
     */
    private List<Video> videos = new ArrayList<>();

    public HistoryVideoPresenter(HistoryVideoItem model, HistoryVideoDelegate view) {
        super(model, view);
    }

    private void loadHistory() {

        Observable.<QueryVideoResp>create(emitter -> queryVideos(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(new CodeCheckSubscriber<QueryVideoResp>(mErrorHandler) {

                    @Override
                    public void onNext(QueryVideoResp queryVideoResp) {
                        super.onNext(queryVideoResp);

                        // queryVideos assigns whatever the DAO returns, so a null result becomes
                        // an empty list before the loop and the view see it.
                        if (videos == null)
                            videos = new ArrayList<>();

                        for (Video info : videos) {

                            String name = info.getName();

                            // Clear names that are only a 12-digit timestamp
                            if (!TextUtils.isEmpty(name) && (name.startsWith("2021") || name.startsWith("2020")) && name.length() == 12){

                                info.setName("");
                            }
                        }

                        // hasMore(false) is sent each time because the whole list is read in one
                        // pass and page is never advanced in this class.
                        if (mRootView !=null) {
                            mRootView.onSuccess(videos);
                            mRootView.hasMore(false);
                        }
                    }
                });

    }

    /**
     * Only EnumTabType.草稿箱 and EnumTabType.我的设置历史 emit a value; for any other tab type only
     * onComplete fires, so onNext does not run and the view receives nothing.
     */
    private void queryVideos(ObservableEmitter emitter) throws Exception {

        if (tabType == EnumTabType.草稿箱.getValue()) {

            videos = PhotoVideoDatabase.getInstance().getPhotoVideoDao().queryList(0);
            emitter.onNext(new QueryVideoResp());

        } else if (tabType == EnumTabType.我的设置历史.getValue()) {

            // setType matters only under this tab: EnumVideoSetType.重力壁纸 reads the panorama
            // history table, and any other set type reads the general set history.
            if (setType == EnumVideoSetType.重力壁纸.getValue()) {

                videos = SetPanoramaHistoryDatabase.getInstance().getPanoramaHistoryDao().getVideos();

            } else {

                videos = SetHistoryDatabase.getInstance().getVideoDao().queryAllVideos();
            }

            emitter.onNext(new QueryVideoResp());

        }

        emitter.onComplete();
    }

    /**
     * Each tab type listed below runs the same loadHistory; a tabType that matches none of them
     * leaves the reset empty list and loads nothing. tabType holds 0 until setTabParams is called.
     */
    public void dropDown(int setType) {
        try {

            long currentTimeMillis = System.currentTimeMillis();

            // Ignore repeated calls within 300 ms
            if (currentTimeMillis - lastClickTime < 300) {
                return;
            }

            lastClickTime = currentTimeMillis;

            this.setType = setType;

            // Cleared before loading so that getVideoList returns an empty list while the query
            // runs.
            this.videos = new ArrayList<>();

            if (tabType == EnumTabType.收藏.getValue()) {

                loadHistory();

            } else if (tabType == EnumTabType.草稿箱.getValue()) {

                loadHistory();

            } else if (tabType == EnumTabType.我设置的来电秀.getValue()) {

                loadHistory();

            } else if (tabType == EnumTabType.我的设置历史.getValue()) {

                loadHistory();

            } else if (tabType == EnumTabType.锁屏.getValue()) {

                loadHistory();

            } else if (tabType == EnumTabType.壁纸.getValue()) {

                loadHistory();

            }

        } catch (Exception e) {

            Logger.warnWithError("neil", TAG + " -> dropDown", e);
        }
    }

    public int getTabType() {
        return this.tabType;
    }

    public int getPage() {
        return this.page;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public int getSubType() {
        return this.subType;
    }

    public List<Video> getVideoList() {
        return this.videos;
    }

    public void setTabParams(int tabType, int subType, String keyword) {
        this.tabType = tabType;
        this.subType = subType;
        this.keyword = keyword;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
