package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.permission.PermissionGuideActivity;

import app.util2.ActivityHelper;

/**
 * One row of the permission guide: the settings screen that grants it, its icons and texts, and
 * the guide shown over that screen. Subclasses say which screen and how a grant is read.
 */
public abstract class PermissionEntity {

    /**
     * Optional class names of the settings screen, for subclasses that open a vendor screen.
     */
    protected String title;
    protected String subtitle;

    private boolean checked;
    private int normalDrawable;
    private int checkDrawable;
    private int desc;
    private int permissionName;
    private int requestCode;
    private String guideDesc;
    private String retryGuideDesc;
    private String thirdTryGuideDesc;
    private int guideGif;
    private boolean autoRepaired;
    private boolean guided;
    private boolean opened;
    private boolean opening;
    private int confirmTextRes;
    private int cancelTextRes;
    private int textSize;
    private boolean showConfirm;
    private boolean showCancel;

    /**
     * The settings screen where the user grants this permission.
     */
    public abstract Intent createIntent();

    public abstract boolean isGranted();

    public abstract String getPermissionLabel();

    public Intent getIntent() {
        return createIntent();
    }

    /**
     * The guide page that explains, over the settings screen, what to switch on.
     */
    public Intent buildGuideIntent() {
        Intent intent = new Intent(GlobalApp.getContext(), PermissionGuideActivity.class);
        intent.putExtra("guide_desc", guideDesc);
        intent.putExtra("guide_retry_desc", retryGuideDesc);
        intent.putExtra("guide_third_try_desc", thirdTryGuideDesc);
        intent.putExtra("guide_gif", guideGif);
        intent.putExtra("permission_name", permissionName);
        intent.putExtra("opened", opened);
        intent.putExtra("confirm_text", confirmTextRes);
        intent.putExtra("cancel_text", cancelTextRes);
        intent.putExtra("text_size", textSize);
        intent.putExtra("show_confirm", showConfirm);
        intent.putExtra("show_cancel", showCancel);
        return intent;
    }

    /**
     * A row whose settings screen does not exist on this device is not shown.
     */
    public boolean isVisible() {
        Intent intent = getIntent();
        return intent != null && ActivityHelper.isExportedActivityResolvable(intent);
    }

    protected static Context context() {
        return GlobalApp.getContext();
    }

    /**
     * The app's own details page, where runtime permissions are switched on.
     */
    protected static Intent appDetailsIntent() {
        return settingsIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    /**
     * A settings screen that takes this app's package as its data.
     */
    protected static Intent settingsIntent(String action) {
        Intent intent = new Intent(action, Uri.parse("package:" + context().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public void setGuideDescFromRes(int resId) {
        this.guideDesc = context().getString(resId);
    }

    public void setRetryGuideDescFromRes(int resId) {
        this.retryGuideDesc = context().getString(resId);
    }

    public void setThirdTryGuideDescFromRes(int resId) {
        this.thirdTryGuideDesc = context().getString(resId);
    }

    public void setGuideDesc(String guideDesc) {
        this.guideDesc = guideDesc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNormalDrawable() {
        return normalDrawable;
    }

    public void setNormalDrawable(int normalDrawable) {
        this.normalDrawable = normalDrawable;
    }

    public int getCheckDrawable() {
        return checkDrawable;
    }

    public void setCheckDrawable(int checkDrawable) {
        this.checkDrawable = checkDrawable;
    }

    public int getDesc() {
        return desc;
    }

    public void setDesc(int desc) {
        this.desc = desc;
    }

    public void setPermissionName(int permissionName) {
        this.permissionName = permissionName;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setGuideGif(int guideGif) {
        this.guideGif = guideGif;
    }

    public void setAutoRepaired(boolean autoRepaired) {
        this.autoRepaired = autoRepaired;
    }

    /**
     * True once the guide for this permission was shown.
     */
    public boolean isGuided() {
        return guided;
    }

    public void setGuided(boolean guided) {
        this.guided = guided;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    /**
     * True while the automatic repair is switching this permission on.
     */
    public boolean isOpening() {
        return opening;
    }

    public void setOpening(boolean opening) {
        this.opening = opening;
    }

    public void setConfirmTextRes(int confirmTextRes) {
        this.confirmTextRes = confirmTextRes;
    }

    public void setCancelTextRes(int cancelTextRes) {
        this.cancelTextRes = cancelTextRes;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }
}
