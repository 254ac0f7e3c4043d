package listener;

import com.bz.gesturelock.view.GestureLockView;

/**
 * Told which point of the gesture lock was tapped while its texts are being set.
 */
public interface GestureTextSettingListener {

    void onViewClicked(GestureLockView view);
}
