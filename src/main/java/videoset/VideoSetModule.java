package videoset;

import com.jess.arms.mvp.IView;

/**
 * View of the call-video setter.
 */
public interface VideoSetModule extends IView {
    /** Sets the video as the chosen contact's ring video, asking for storage access first. */
    void setContactVideoRingtoneClick();

    /** The permission dialog was dismissed without a grant. */
    void onDismiss();

    void openPermissionSettings();

    /** Called back from the settings page; sets again once the permission is there. */
    void retrySetAfterSettings();

    void onSettingsBack();
}
