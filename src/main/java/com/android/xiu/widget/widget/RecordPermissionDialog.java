/*
 * Explains which recording permissions are missing, one swipeable page each, and starts the
 * runtime request for microphone access. initData checks audio, camera and storage separately and
 * builds a page for each one not yet granted. initViews puts those pages in a ViewPager with a dot
 * indicator sized to their count. The apply button starts the request and dismisses at once, and
 * the result arrives later through onGranted or onDenied. The close button and the back key report
 * onDismiss instead, and showRationale offers a confirm or cancel choice for a pending request.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.nbzui.adapter.UltraPagerAdapter;
import com.beizi.ad.R;

import java.util.ArrayList;
import java.util.List;

import app.session.PermissionNames;

import callback.GrantCallback;
import callback.PermissionCallback;

import constants.PermissionConstants;

import permission.PermissionChecker;
import permission.RationaleListener;
import permission.RationaleRequest;

import app.util2.Logger;

/**
 * 录制权限申请提示Dialog
 */
public class RecordPermissionDialog extends BaseDialog implements RationaleListener<List<String>> {

    public static final String TAG = RecordPermissionDialog.class.getSimpleName();

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.dot_horizontal)
    LinearLayout dotHorizontal;

    private PermissionCallback permissionCallback;
    private GrantCallback grantCallback;
    private UltraPagerAdapter adapter;
    /**
     * initViews builds the adapter from whatever list is here, so initData must have filled it
     * first.
     */
    private List<View> pages = new ArrayList<View>();


    public RecordPermissionDialog(@NonNull Activity activity,PermissionCallback permissionCallback, GrantCallback grantCallback) {
        super(activity);
        this.permissionCallback = permissionCallback;
        this.grantCallback = grantCallback;
    }

    /**
     * Inflated with a null parent, so the item root's own layout parameters are not applied at
     * this point.
     */
    private View createPageView(int iconResId, int titleResId, int msgResId) {
        View itemView = activity.getLayoutInflater().inflate(R.layout.item_permission_page, null);
        ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
        TextView tvTitle = itemView.findViewById(R.id.tv_permition);
        TextView tvMsg = itemView.findViewById(R.id.tv_permition_desc);
        ivIcon.setImageDrawable(GlobalApp.getInstance().getResources().getDrawable(iconResId));
        tvTitle.setText(titleResId);
        tvMsg.setText(msgResId);

        return itemView;
    }

    /**
     * Only the grant callback is notified; the permission list is not used here.
     */
    private void onGranted(List<String> permissions) {
        Logger.info(TAG, "onGranted");
        if (grantCallback != null) {
            grantCallback.onPermissionsGranted();
        }
    }

    private void onDenied(List<String> permissions) {
        if (permissionCallback != null) {
            // The second argument is always 1 for denials coming from this dialog.
            permissionCallback.onDeny(permissions, 1);
        }
        Logger.info(TAG, "onDenied");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_record_permission;
    }

    @Override
    protected void initViews() {

        adapter = new UltraPagerAdapter(pages);
        vpContent.setAdapter(adapter);
        // The dot count is fixed from the list size at this point. With no missing permissions,
        // both the pager and the indicator are empty.
        vpContent.addOnPageChangeListener(new PageIndicator(getContext(), dotHorizontal, pages.size()));
    }

    @Override
    public void dismiss() {
        // Does nothing when there is no activity or it is finishing; callbacks fired before this
        // call have already run.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // A fresh list on each call, so repeating it does not duplicate pages. Pages appear in the
        // order audio, camera, storage.
        pages = new ArrayList<View>();
        if(!PermissionChecker.hasPermissions(activity, PermissionConstants.PermissionKeys.RECORD_AUDIO)){
            View page = createPageView(R.mipmap.bg_record_camera, R.string.microphone_permission, R.string.permission_can_close_anytime);
            pages.add(page);
        }
        if(!PermissionChecker.hasPermissions(activity, PermissionConstants.PermissionKeys.CAMERA)){
            View page = createPageView(R.mipmap.bg_record_audio, R.string.camera_permission, R.string.permission_only_for_feature);
            pages.add(page);
        }
        if(!PermissionChecker.hasPermissions(activity, PermissionConstants.PermissionKeys.STORAGE)){
            View page = createPageView(R.mipmap.permission_popover_pic_storage, R.string.storage_permission, R.string.permission_only_for_feature);
            pages.add(page);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes through the base class, then reports the same onDismiss as the close button.
        super.onBackPressed();
        if (permissionCallback != null) {
            permissionCallback.onDismiss();
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_open_record_permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (permissionCallback != null) {
                    permissionCallback.onDismiss();
                }
                dismiss();
                break;
            case R.id.tv_open_record_permission:
                try {
                    // Only RECORD_AUDIO is requested here, whichever pages were shown. A failure
                    // to start the request is logged, and the dialog still closes.
                    PermissionChecker.with(activity).runtime()
                            .permission(PermissionNames.RECORD_AUDIO)
                            .onGranted(permissions -> RecordPermissionDialog.this.onGranted(permissions))
                            .onDenied(permissions -> RecordPermissionDialog.this.onDenied(permissions))
                            .start();
                } catch (Exception e) {
                    Logger.warnWithError("neil", TAG + " -> onViewClicked", e);
                }
                // Dismissed right after the request starts, so onGranted or onDenied may arrive
                // after the dialog is gone.
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void showRationale(Context context, List<String> permissions, RationaleRequest request) {
        // Starts the checker's settings step with argument 0 first, then shows a prompt listing
        // the requested permission names.
        PermissionChecker.with(activity).runtime().setting().start(0);
        String hint = "请授权以下的权限\n" + PermissionConstants.formatPermissionNames(context, permissions);
        // Not cancelable, so the prompt ends only through 确定, which executes the request, or 取消,
        // which cancels it.
        new AlertDialog.Builder(context).setCancelable(false)
                .setTitle("提示")
                .setMessage(hint)
                .setPositiveButton("确定", (dialog, which) -> {
                    confirmRationale(request, dialog, which);
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    cancelRationale(request, dialog, which);
                }).show();
    }

    /**
     * A null request is ignored; the dialog and which arguments are unused.
     */
    private static void confirmRationale(RationaleRequest request, DialogInterface dialog, int which) {
        if (request != null) {
            request.execute();
        }
    }

    private static void cancelRationale(RationaleRequest request, DialogInterface dialog, int which) {
        if (request != null) {
            request.cancel();
        }
    }


    @Override
    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
}
