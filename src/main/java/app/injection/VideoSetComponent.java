/*
 * Declares injection into a VideoSetActivity, plus a Builder whose appComponent and module setters
 * return Builder so the calls chain before build().
 */
package app.injection;

import com.android.xiu.widget.app.setcallvideo.VideoSetActivity;
import videoset.VideoSetModule;
import com.jess.arms.di.component.AppComponent;

public interface VideoSetComponent {
    void inject(VideoSetActivity videoSetActivity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(VideoSetModule module);

        VideoSetComponent build();
    }
}
