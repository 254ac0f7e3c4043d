package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One request for runtime permissions. start() asks the system only for those not yet granted;
 * when all end up granted the onGranted action gets the whole list, otherwise onDenied gets the
 * refused ones.
 */
public class PermissionRequest {

    /** Receives the permissions a request granted or refused. */
    public interface Action {
        void onAction(List<String> permissions);
    }

    private static final int REQUEST_CODE = 0x5e1f;
    private static final String FRAGMENT_TAG = "permission.PermissionRequest";

    private final Context context;
    private final Fragment fragment;
    private final Set<String> permissions = new LinkedHashSet<>();
    private Action onGranted;
    private Action onDenied;

    PermissionRequest(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /** The request itself; kept so a chain can read with(host).runtime(). */
    public PermissionRequest runtime() {
        return this;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /** Adds whole groups; a null group is skipped. */
    public PermissionRequest permissions(String[]... groups) {
        for (String[] group : groups) {
            if (group != null) {
                permission(group);
            }
        }
        return this;
    }

    public PermissionRequest onGranted(Action action) {
        this.onGranted = action;
        return this;
    }

    public PermissionRequest onDenied(Action action) {
        this.onDenied = action;
        return this;
    }

    public void start() {
        List<String> denied = denied();
        FragmentActivity activity = fragment != null ? fragment.getActivity()
                : context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (denied.isEmpty() || activity == null || activity.isFinishing()) {
            deliver();
            return;
        }
        RequestFragment requestFragment = new RequestFragment();
        requestFragment.request = this;
        (fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager()).beginTransaction()
                .add(requestFragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        requestFragment.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    /** The system page of this app's permissions, where refused ones can be granted by hand. */
    public Setting setting() {
        return new Setting();
    }

    public class Setting {
        public void start(int requestCode) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionChecker.hasPermissions(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void deliver() {
        List<String> denied = denied();
        if (denied.isEmpty()) {
            if (onGranted != null) {
                onGranted.onAction(new ArrayList<>(permissions));
            }
        } else if (onDenied != null) {
            onDenied.onAction(denied);
        }
    }

    /** Invisible fragment that receives the system's answer and removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionRequest request;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode == REQUEST_CODE && request != null) {
                request.deliver();
            }
        }
    }
}
