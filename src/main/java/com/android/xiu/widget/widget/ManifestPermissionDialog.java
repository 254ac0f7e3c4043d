/*
 * Explains, one swipeable page at a time, which runtime permissions a feature still needs, then
 * requests them when the user confirms. initData adds a page for phone, storage or contacts only
 * when that permission is missing, and records each shown label in permissionNames. Phone and
 * contacts pages appear only in the 设来电秀 scene. Confirm starts a PermissionChecker request whose
 * grant and deny lambdas funnel into processDenied or the grant handlers. These end in
 * GrantCallback, the app permission page (code 999) or PermissionCallback.onDeny. Close and back
 * report onDismiss and log permissionNames. initViews wraps whatever list pageViews holds, and
 * initData assigns a new list, so pages reach the pager only if initData ran first.
 */
package com.android.xiu.widget.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.nbzui.adapter.UltraPagerAdapter;
import com.beizi.ad.R;

import accessibility.AccessibilityController;
import callback.GrantCallback;
import callback.PermissionCallback;
import app.session.PermissionNames;
import constants.PermissionConstants;
import app.device.PermissionUtils;
import app.device.RomUtils;
import app.logging.LogReporter;
import permission.PermissionChecker;
import permission.RationaleListener;
import permission.RationaleRequest;
import app.util2.ActivityHelper;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManifestPermissionDialog extends BaseDialog implements RationaleListener<List<String>> {

    public static final String TAG = ManifestPermissionDialog.class.getSimpleName();

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.dot_horizontal)
    LinearLayout dotHorizontal;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private UltraPagerAdapter pagerAdapter;
    private PermissionCallback listener;
    private Fragment fragment;
    /**
     * Comma-separated labels of the pages actually shown, for example "存储,联系人"; it is used only as
     * log text when the user cancels.
     */
    private StringBuilder permissionNames = new StringBuilder();
    /**
     * Compared with EnumVideoBtnClickType values; only the 设来电秀 value adds phone and contacts
     * pages and requests them together with storage.
     */
    private int callScene;
    /**
     * When non-null, a full grant goes to its onPermissionsGranted instead of opening the
     * permission page, and any denial is reported with mode 2.
     */
    private GrantCallback skipListener;

    private List<View> pageViews = new ArrayList<>();

    /**
     * The fragment's activity must already be attached, since it becomes the dialog's activity;
     * the fragment is kept so the permission page can be opened from it.
     */
    public ManifestPermissionDialog(@NonNull Fragment fragment, int callScene
            , PermissionCallback e6PermissionListener, GrantCallback grantCallback) {
        this(fragment.getActivity(), callScene, e6PermissionListener, grantCallback);
        this.fragment = fragment;
    }

    /**
     * Adds a comma only when something is already recorded, so "电话" then "存储" yields "电话,存储" with
     * no leading separator.
     */
    private void appendPermissionName(String name) {
        if (!TextUtils.isEmpty(permissionNames.toString())) {
            permissionNames.append(",");
        }
        permissionNames.append(name);
    }

    public ManifestPermissionDialog(@NonNull Activity activity, int callScene, PermissionCallback e6PermissionListener, GrantCallback grantCallback) {
        super(activity);
        this.callScene = callScene;
        this.listener = e6PermissionListener;
        this.skipListener = grantCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mainfest_permission;
    }

    @Override
    protected void initViews() {
        // 绑定数据
        pagerAdapter = new UltraPagerAdapter(pageViews);
        vpContent.setAdapter(pagerAdapter);
        // The indicator gets the page count as it stands now; pages added to the list later are
        // not counted.
        vpContent.addOnPageChangeListener(new PageIndicator(getContext(), dotHorizontal, pageViews.size()));
    }

    @Override
    public void dismiss() {
        // Skips dismissal when the activity is null or finishing; show uses the same guard.
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        pageViews = new ArrayList<>();
        // The phone page needs all three conditions: call-show scene, not isHarmonyOs910, and at
        // least one PermissionNames.PHONE entry missing.
        if (callScene == EnumVideoBtnClickType.设来电秀.getValue()
                && !RomUtils.isHarmonyOs910()
                && !PermissionUtils.hasAllPermissions(activity, PermissionNames.PHONE)) {
            View viewPager3 = createItemView(R.mipmap.permission_popover_pic_number
                    , R.string.phone_permission_desc
                    , R.string.permission_can_close_anytime);
            pageViews.add(viewPager3);
            // Appended without appendPermissionName because this is the first page that can be
            // added, so a fresh builder needs no comma.
            permissionNames.append("电话");
        }
        // The storage page appears in every scene when storage is missing; only its description
        // text depends on the scene.
        if (!PermissionUtils.hasAllPermissions(activity, PermissionConstants.PermissionKeys.STORAGE)) {
            // 初始化view
            View viewPager = createItemView(R.mipmap.permission_popover_pic_storage
                    , callScene == EnumVideoBtnClickType.设来电秀.getValue() ? R.string.storage_permission_call_show_desc : R.string.storage_permission_files_desc
                    , R.string.permission_only_for_feature);

            pageViews.add(viewPager);
            appendPermissionName("存储");
        }
        // The contacts check goes through PermissionChecker.hasPermissions, unlike the other two
        // pages, which use PermissionUtils.hasAllPermissions.
        if (callScene == EnumVideoBtnClickType.设来电秀.getValue()
                && !RomUtils.isHarmonyOs910()
                && !PermissionChecker.hasPermissions(activity, PermissionNames.CONTACTS)) {
            View viewPager2 = createItemView(R.mipmap.bg_contact
                    , R.string.contacts_permission_desc, R.string.permission_only_for_feature);
            pageViews.add(viewPager2);
            appendPermissionName("联系人");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener != null) {
            // A leading " 指定联系人" marks cancellations made while the accessibility click type is
            // 指定联系人.
            String prefix = AccessibilityController.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getValue() ? " 指定联系人" : "";
            LogReporter.getInstance().setPrefix(prefix + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 - " + permissionNames.toString());
            LogReporter.getInstance().setDetailBuilder(permissionNames);
            listener.onDismiss();
        }
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    String prefix = AccessibilityController.getInstance().getClickType() == EnumVideoBtnClickType.指定联系人.getValue() ? " 指定联系人" : "";
                    LogReporter.getInstance().setPrefix(prefix + "取消其他权限二次引导 - 电话、存储、访问通讯录权限 - " + permissionNames.toString());
                    LogReporter.getInstance().setDetailBuilder(permissionNames);
                    listener.onDismiss();
                }
                // Dismisses whether or not a listener exists; only the callback and logging depend
                // on it.
                dismiss();
                break;
            case R.id.tv_confirm:
                // 权限引导
                try {
                    // In the call-show scene, storage, phone and contacts are requested in one
                    // batch; in every other case only storage is requested.
                    if(callScene == EnumVideoBtnClickType.设来电秀.getValue()
                            && !RomUtils.isHarmonyOs910()){
                        String[] phoneList = PermissionNames.PHONE;
                        if (RomUtils.isHarmonyOs910()){
                            phoneList = RomUtils.isEmuiRom()? new String[0]
                            : new String[]{
                                    Manifest.permission.READ_CALL_LOG};
                        }else {
                            // 华为旧机型只申请读取电话状态和通话记录
                            boolean isHuaweiOldVersion = RomUtils.isHuaweiOrHonor() && RomUtils.isEmuiHarmonyOs();
                            // On Huawei or Honor devices where isEmuiHarmonyOs holds, the phone
                            // request narrows. It becomes READ_PHONE_STATE alone when isEmuiRom is
                            // true, otherwise READ_PHONE_STATE plus READ_CALL_LOG.
                            if (isHuaweiOldVersion){
                                phoneList =
                                        RomUtils.isEmuiRom()? new String[]{
                                                Manifest.permission.READ_PHONE_STATE
                                        }
                                                : new String[]{
                                        Manifest.permission.READ_PHONE_STATE
                                        , Manifest.permission.READ_CALL_LOG};
                            }
                        }
                        // Grant goes to handleGrantedAlt; denial goes to handleDeniedPhoneState,
                        // which first drops an already granted phone-state entry.
                        PermissionChecker.with(activity)
                                .runtime()
                                .permissions(
                                        PermissionConstants.PermissionKeys.STORAGE
                                        , phoneList
                                        , PermissionNames.CONTACTS
                                )
                                .onGranted(list -> handleGrantedAlt(list))
                                .onDenied(list -> handleDeniedPhoneState(list))
                                .start();
                    }else {
                        PermissionChecker.with(activity)
                                .runtime()
                                .permissions(PermissionConstants.PermissionKeys.STORAGE)
                                .onGranted(list -> handleGranted(list))
                                .onDenied(list -> handleDeniedRetry(list))
                                .start();
                    }
                } catch (Exception e) {
                    // A failure to start the request is only logged; the dialog is still dismissed
                    // below.
                    Logger.warnWithError("dev", TAG + " -> onViewClicked", e);
                }
                // Dismissed right after starting the request; the outcome arrives later through
                // the onGranted and onDenied lambdas.
                dismiss();
                break;
        }
    }

    private View createItemView(int iconId, int titleId, int contentId) {
        // Inflated with a null root, so the page's own layout params are not applied until the
        // pager attaches it.
        View view = activity.getLayoutInflater().inflate(R.layout.item_permission_page
                , null);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        TextView tvTitle = view.findViewById(R.id.tv_tips);
        TextView tvContent = view.findViewById(R.id.tv_permition_desc);
        ivIcon.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(iconId));
        tvTitle.setText(titleId);
        tvContent.setText(contentId);
        return view;
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }

    private void handleGranted(List permissions) {
        Logger.info(TAG, "onGranted");
        // 设来电秀且为华为旧机型时，补查电话权限；否则继续跳转应用权限管理页开启权限
        if (callScene == EnumVideoBtnClickType.设来电秀.getValue()
                && (!RomUtils.isHarmonyOs910())
                && RomUtils.isHuaweiOrHonor()
                && RomUtils.isEmuiHarmonyOs()) {
            // The empty list lets processDenied add phone permissions that this request narrowed
            // away but that are still not granted.
            processDenied(new ArrayList<>());
        }else {
            // Precedence: GrantCallback first, then the fragment, then the activity; both
            // permission-page calls use request code 999.
            if (skipListener != null) {
                skipListener.onPermissionsGranted();
            }else if (fragment != null) {
                ActivityHelper.openPermissionPageFromFragment(fragment, 999, false);
            } else {
                ActivityHelper.openPermissionPage(activity, 999, false);
            }
        }
    }

    /**
     * Storage-only denials go straight to processDenied with no filtering.
     */
    private void handleDeniedRetry(List permissions) {
        processDenied(permissions);
    }

    /**
     * Same decision as handleGranted, attached to the combined storage, phone and contacts
     * request.
     */
    private void handleGrantedAlt(List permissions) {
        Logger.info(TAG, "onGranted");
        // 设来电秀且为华为旧机型时，补查电话权限；否则继续跳转应用权限管理页开启权限
        if (callScene == EnumVideoBtnClickType.设来电秀.getValue()
                && (!RomUtils.isHarmonyOs910())
                && RomUtils.isHuaweiOrHonor()
                && RomUtils.isEmuiHarmonyOs()) {
            processDenied(new ArrayList<>());
        }else {
            if (skipListener != null) {
                skipListener.onPermissionsGranted();
            }else if (fragment != null) {
                ActivityHelper.openPermissionPageFromFragment(fragment, 999, false);
            } else {
                ActivityHelper.openPermissionPage(activity, 999, false);
            }
        }
    }

    private void handleDeniedPhoneState(List permissions) {
        // Filtering runs only on API 28 and above and only for a non-empty list; otherwise the
        // list passes through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && permissions.size() > 0) {
            List<String> permissionsGranted = new ArrayList<>();
            try {
                // 9.0 以上若读取电话状态权限实际已授予，则从拒绝列表中移除
                for (int i = 0; i < permissions.size(); i++) {
                    // Example: denied [READ_PHONE_STATE, READ_CONTACTS] with phone state actually
                    // granted leaves [READ_CONTACTS] after removeAll.
                    if (TextUtils.equals((CharSequence) permissions.get(i), android.Manifest.permission.READ_PHONE_STATE)
                            && ContextCompat.checkSelfPermission(GlobalApp.getContext(), (String) permissions.get(i)) == PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted.add((String) permissions.get(i));
                        // READ_PHONE_STATE can appear in the list only once as a match, so the
                        // loop stops at the first hit.
                        break;
                    }
                }
                // Mutates the caller's list in place; if that list rejects removal, the exception
                // is caught and the unfiltered list is passed on.
                permissions.removeAll(permissionsGranted);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        processDenied(permissions);
    }


    @Override
    public void showRationale(Context context, List<String> data, RationaleRequest executor) {
        // A non-cancelable prompt listing the formatted permission names. Positive resumes the
        // request and negative aborts it, so the flow cannot be left hanging by an outside tap.
        CharSequence text = "请授权以下的权限\n" + PermissionConstants.formatPermissionNames(context, data);
        new AlertDialog.Builder(context).setCancelable(false).setTitle("提示").setMessage(text).
                setPositiveButton("确定"
                        , (dialog, which) -> onPositiveClick(executor, dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onNegativeClick(executor, dialog, which)).show();
    }

    private static void onPositiveClick(RationaleRequest executor, DialogInterface dialog, int which) {
        if (null != executor) {
            executor.execute();// 直接授权
        }
    }

    private static void onNegativeClick(RationaleRequest executor, DialogInterface dialog, int which) {
        if (null != executor) {
            executor.cancel();// 终止权限引导
        }
    }

    /**
     * In the call-show scene on Huawei or Honor devices where isEmuiHarmonyOs holds, the list is
     * first extended with any phone permission not yet granted. Then an empty list counts as full
     * success, and anything else is reported through onDeny.
     */
    private void processDenied(List<String> permissions) {
        if (callScene == EnumVideoBtnClickType.设来电秀.getValue()
                && (!RomUtils.isHarmonyOs910())
                && RomUtils.isHuaweiOrHonor()
                && RomUtils.isEmuiHarmonyOs()) {
            List<String> phoneList = Arrays.asList(PermissionNames.PHONE);
            // 遍历补齐电话权限
            for (int i = 0; i < phoneList.size(); i++) {
                // 未在拒绝列表中但实际未授予的电话权限，补充进拒绝列表
                if (!permissions.contains(phoneList.get(i))
                        && ContextCompat.checkSelfPermission(GlobalApp.getContext(), phoneList.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    // Example: an empty list with READ_CALL_LOG not granted becomes
                    // [READ_CALL_LOG], which turns a grant into a denial report.
                    permissions.add(phoneList.get(i));
                }
            }
        }

        // 没有被拒绝的权限
        if (permissions == null || permissions.size() == 0) {
            // Nothing denied: the same precedence as handleGranted, either GrantCallback or the
            // permission page with code 999.
            if (skipListener != null) {
                skipListener.onPermissionsGranted();
            } else if (fragment != null) {
                ActivityHelper.openPermissionPageFromFragment(fragment, 999, false);
            } else {
                ActivityHelper.openPermissionPage(activity, 999, false);
            }
        } else if (skipListener != null || listener == null) {
            // Mode 2 is sent whenever a GrantCallback is present.
            if (listener != null) {
                listener.onDeny(permissions, 2);
            }
        } else {
            // Without a GrantCallback, mode 0 when needsPermissionGuide says a guide is needed,
            // otherwise mode 1.
            if (listener != null) {
                listener.onDeny(permissions,
                        PermissionUtils.needsPermissionGuide(GlobalApp.getContext(), permissions) ? 0 : 1);
            }
        }
        // Every outcome ends by dismissing the dialog, guarded by the activity checks in dismiss.
        dismiss();
        Logger.info(TAG, "onDenied");
    }
}
