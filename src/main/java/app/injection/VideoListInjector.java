/*
 * Declares a single inject method that takes a VideoListFragment instance.
 */
package app.injection;

import com.android.xiu.widget.app.videolist.VideoListFragment;

public interface VideoListInjector {
    void inject(VideoListFragment videoListFragment);
}
