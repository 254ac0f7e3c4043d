/*
 * Loads local videos for the fragment and keeps the last list it got. dropDown empties the list
 * and, only for the 本地视频, 创作 and 做同款 tab types, asks StorageDirs for videos. A non-empty result is
 * stored and pushed to the view through showVideos. The tab type must be set with setSearchParams
 * first, and the fragment may replace the list through setVideos.
 */
package com.android.xiu.widget.app.localfile.video;

import app.listener.RequestCallback;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.localvideo.LocalVideoModelContract;
import app.localvideo.LocalVideoView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * 本地视频列表
 *
 * @see LocalVideoFragment
 */
public class LocalVideoPresenter extends BasePresenter<LocalVideoModelContract, LocalVideoView> {

    private int pageIndex = 1;
    private int tabType;
    private int searchKeywordId;
    private String searchKeyword;
    /**
     * Starts empty and is only ever replaced as a whole, never appended to, by dropDown,
     * loadVideos and setVideos.
     */
    private List<Video> videos = new ArrayList<>();

    RxErrorHandler errorHandler;

    public LocalVideoPresenter(LocalVideoModelContract model, LocalVideoView rootView) {
        super(model, rootView);
    }

    private void loadVideos(){
        StorageDirs.getLocalVideos(GlobalApp.getContext(), false, new RequestCallback<List<Video>>() {
            @Override
            public void onSuccess(List<Video> list) {
                // The list is stored even when null or empty, but the view is told only about a
                // non-empty one, so an empty result leaves the view unchanged. Errors are ignored.
                videos = list;
                if(getVideos() != null && getVideos().size() > 0 && mRootView != null) {
                    mRootView.showVideos(getVideos());
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    /**
     * For any other tab type the list is still emptied, but nothing loads. Exceptions thrown while
     * starting the load are logged, not passed on.
     */
    public void dropDown() {
        try {
            videos = new ArrayList<>();
           //加载视频内容
           if(tabType == EnumTabType.本地视频.getValue() || tabType == EnumTabType.创作.getValue() || tabType == EnumTabType.做同款.getValue()) {
               loadVideos();
           }
        } catch (Exception e) {
            Logger.warnWithError("devlog", TAG + " -> dropDown", e);
        }
    }

    public int getTabType() {
        return tabType;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setSearchParams(int tabType, int keywordId, String keyword) {
        this.tabType = tabType;
        this.searchKeywordId = keywordId;
        this.searchKeyword = keyword;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
