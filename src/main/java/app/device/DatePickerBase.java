package app.device;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.android.xiu.widget.app.GlobalApp;
import com.jess.arms.base.BaseActivity;

import app.util2.ActivityHelper;

/**
 * The MIUI route of the permission settings: MIUI's own permission editor for this app, or the
 * app details screen where the editor is missing.
 */
public final class DatePickerBase {

    private DatePickerBase() {
    }

    public static void openPermissionSettingsForFragment(Fragment target, int requestCode) {
        target.startActivityForResult(settingsIntent(), requestCode);
    }

    public static void openPermissionSettingsForActivity(BaseActivity act, int requestCode) {
        act.startActivityForResult(settingsIntent(), requestCode);
    }

    private static Intent settingsIntent() {
        String packageName = GlobalApp.getContext().getPackageName();
        Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR");
        editor.putExtra("extra_pkgname", packageName);
        if (ActivityHelper.isExportedActivityResolvable(editor)) {
            return editor;
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        details.setData(Uri.fromParts("package", packageName, null));
        return details;
    }
}
