/*
 * Holds the picker's list of local videos and loads it. dropDown replaces the list with an empty
 * one and starts an asynchronous StorageDirs scan with the flag false. When the scan succeeds, the
 * list is stored and, if it is non-empty and the view is attached, passed to the view's
 * showVideos. The fragment reads the list through getVideos and overwrites it through setVideos.
 */
package com.android.xiu.widget.app.localfile.videoselect;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.mvp.BasePresenter;

import app.listener.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import localvideo.SelectVideoModelApi;
import localvideo.SelectVideoView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.util2.Logger;
import app.util2.StorageDirs;

public class SelectVideoPresenter extends BasePresenter<SelectVideoModelApi, SelectVideoView> {

    /**
     * Package-private so that SelectVideoPresenter_MembersInjector can set it. onDestroy clears
     * it.
     */
    RxErrorHandler errorHandler;
    private List<Video> videos;

    public SelectVideoPresenter(SelectVideoModelApi model, SelectVideoView rootView) {
        super(model, rootView);

        videos = new ArrayList<>();

    }

    private void loadVideos() {

        StorageDirs.getLocalVideos(GlobalApp.getContext(), false, new RequestCallback<List<Video>>() {

            @Override public void onSuccess(List<Video> list) {

                // The result is stored even when it is null or empty, so getVideos can return null
                // afterwards. An empty result is never passed to the view.
                videos = list;

                if (videos != null && videos.size() > 0 && mRootView != null) {
                    mRootView.showVideos(videos);
                }
            }

            // Errors are ignored, so the list stays the empty one that dropDown set.
            @Override public void onError(String msg) {

            }
        });

    }

    public void dropDown() {

        try {
            videos = new ArrayList<>();
            loadVideos();
        } catch (Exception e) {
            // Only exceptions thrown while the scan starts are caught here, not ones thrown later
            // inside the callback.
            Logger.warnWithError("alex", TAG + " -> dropDown", e);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }
}
