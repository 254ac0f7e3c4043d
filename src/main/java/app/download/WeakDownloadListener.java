/*
 * Adapts DownloadListener events to a Listener held only through a WeakReference, so a pending
 * download does not keep that listener reachable. Each event goes to the matching Listener method
 * while the referent exists; once it is collected, events are dropped silently.
 */
package app.download;

import java.lang.ref.WeakReference;

/**
 * 弱引用的DownloadListener
 */

public class WeakDownloadListener implements DownloadListener {

    private final WeakReference<Listener> listenerRef;

    /**
     * A null listener gives a reference whose get() returns null, so every event is ignored.
     */
    public WeakDownloadListener(Listener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onSuccess(long length) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onDownloaded(length);
        }
    }

    @Override
    public void onProgress(int progress) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onDownloading(progress);
        }
    }

    @Override
    public void onError(Exception exception) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onDownloadFailed(exception);
        }
    }

    /**
     * 下载接口
     */
    public interface Listener {
        /**
         * 下载成功
         */
        void onDownloaded(long length);

        /**
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception exception);
    }

}
