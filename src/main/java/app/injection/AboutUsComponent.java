/*
 * Declares one method that injects the dependencies of an AboutUsActivity.
 */
package app.injection;

import com.android.xiu.widget.app.about.AboutUsActivity;

public interface AboutUsComponent {
    void inject(AboutUsActivity activity);
}
