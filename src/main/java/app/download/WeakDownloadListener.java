package app.download;

import java.lang.ref.WeakReference;

/**
 * 弱引用的DownloadListener
 */

public class WeakDownloadListener implements DownloadListener {

    /**
     * Held weakly so a running download does not keep the listener alive.
     */
    private final WeakReference<Listener> listenerRef;

    public WeakDownloadListener(Listener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onSuccess(long l) {
        // Once the listener has been collected, every callback is dropped without notice.
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onSuccess2(l);
        }
    }

    @Override
    public void onProgress(int i) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onProgress2(i);
        }
    }

    @Override
    public void onError(Exception exception) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onError3(exception);
        }
    }

    /**
     * 下载接口
     */
    public interface Listener {
        /**
         * 下载成功
         */
        void onSuccess2(long l);

        /**
         * 下载进度
         */
        void onProgress2(int i);

        /**
         * 下载失败
         */
        void onError3(Exception exception);
    }

}
