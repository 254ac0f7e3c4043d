/*
 * Declares the single call that supplies an AiWaitingActivity's injected dependencies.
 */
package app.injection;

import com.android.xiu.widget.app.welnotia.wait.AiWaitingActivity;

public interface AiWaitingInjector {

    void inject(AiWaitingActivity activity);
}
