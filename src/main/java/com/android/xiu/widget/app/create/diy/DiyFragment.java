/*
 * Shows the creation screen's two tabs, local videos and local photos, in a ViewPager, but only
 * after a permission gate passes; otherwise the default layout llDefault stays visible. lazyLoad
 * checks AccessibilityController and either shows llDefault or calls setupTabs. Clicking llDefault
 * or the close icon starts a runtime CAMERA_STORAGE request through PermissionChecker. A grant
 * builds the tabs, and a denial goes to launchCapture, which either opens the
 * PhoneStoragePermission screens or shows llDefault again. Returning from request 263 or receiving
 * a ReloadEvent runs the gate again.
 */
package com.android.xiu.widget.app.create.diy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.localfile.photo.LocalPhotoFragment;
import com.android.xiu.widget.app.localfile.video.LocalVideoFragment;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;

import callback.GrantCallback;
import callback.PermissionCallback;

import bus.EventBus2;

import com.jess.arms.utils.ArmsUtils;

import app.logging.LogReporter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import app.event.ReloadEvent;
import app.event.TabSwitchEvent;

import app.util2.Logger;

import accessibility.AccessibilityController;
import app.permission.PhoneStoragePermission;
import constants.PermissionConstants;
import permission.PermissionChecker;
import com.jess.arms.di.component.AppComponent;

public class DiyFragment extends BaseFragment implements PermissionCallback, GrantCallback {

    /**
     * Stores dataFrom under "data_from". initParam reads it back and uses 0 when the key is
     * absent.
     */
    public static DiyFragment newInstance(int dataFrom) {
        DiyFragment fragment = new DiyFragment();
        Bundle args = new Bundle();
        args.putInt("data_from", dataFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tl_top_tab)
    TabLayout tlTopTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    //私有参数
    private DePagerAdapter adapter; //适配器
    /**
     * Set in initParam. The value 1 makes setupTabs add bottom padding to the pager.
     */
    private int dataFrom;

    protected boolean isInitialized;
    private boolean isDataLoaded;
    protected boolean isFirstLoad = true;


    /**
     * Builds both child fragments with their argument bundles, gives them to a new adapter and
     * wires the tab layout. Any exception is printed and swallowed, so a failure can leave the
     * pager partly set up. Each call creates a new adapter.
     */
    private void setupTabs() {
        try {
            if (llDefault != null) {
                llDefault.setVisibility(View.GONE);
            }
            if (dataFrom == 1) {
                // Converts 50dp to pixels for the bottom padding.
                viewPager.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getAppContext(), 50.0F));
            }
            List<String> titles = new ArrayList<>();
            ArrayList<Fragment> fragments = new ArrayList<>();
            //本地视频
            LocalVideoFragment tabLocalVideoLocalVideoFragment = new LocalVideoFragment();
            Bundle tabLocalVideoData = new Bundle();
            // The video tab passes its own column id and a title. The photo tab below uses the 创作
            // value as its column id and gets no title.
            tabLocalVideoData.putInt("data_columns_id", EnumTabType.本地视频.getValue());
            tabLocalVideoData.putInt("data_from", EnumTabType.创作.getValue());
            tabLocalVideoData.putInt("data", EnumTabType.创作.getValue());
            tabLocalVideoData.putString("data_title", getResources().getString(R.string.diy_tab_local_video));
            tabLocalVideoLocalVideoFragment.setArguments(tabLocalVideoData);
            fragments.add(tabLocalVideoLocalVideoFragment);
            //本地相册
            LocalPhotoFragment tabLocalPhotoFragment = new LocalPhotoFragment();
            Bundle tabLocalPhotoData = new Bundle();
            tabLocalPhotoData.putInt("data_columns_id", EnumTabType.创作.getValue());
            tabLocalPhotoData.putInt("data_from", EnumTabType.创作.getValue());
            tabLocalPhotoFragment.setArguments(tabLocalPhotoData);
            // Puts the photo tab in selection mode.
            tabLocalPhotoFragment.setSelectMode(true);
            fragments.add(tabLocalPhotoFragment);

            //标题
            titles.add(getResources().getString(R.string.diy_tab_local_video));
            titles.add(getResources().getString(R.string.diy_tab_local_photo));

            // Matches the position-0 branch of the listener below, since the pager opens on the
            // first page.
            LogReporter.getInstance().resetToCreateDetail();
            adapter = new DePagerAdapter(getChildFragmentManager(), titles, fragments);
            viewPager.setAdapter(adapter);
            // 默认缓存2页
            viewPager.setOffscreenPageLimit(2);
            tlTopTab.setupWithViewPager(viewPager);
            tlTopTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 only resets the log state. Position 1 also posts a TabSwitchEvent
                    // carrying 1. Any other position does nothing here.
                    switch (tab.getPosition()) {
                        case 0:
                            LogReporter.getInstance().resetToCreateDetail();
                            break;
                        case 1:
                            // 发送 Tab 切换事件
                            EventBus2.getInstance().post(new TabSwitchEvent(tab.getPosition()));
                            LogReporter.getInstance().resetToCreateDetailAlt();
                            break;
                    }
                    View customView = tab.getCustomView();
                    // Checking getActivity first keeps getResources from running while the
                    // fragment is detached, where it would throw.
                    if (customView != null && getActivity() != null) {
                        TextView tabTitle = customView.findViewById(R.id.tv_title);
                        tabTitle.setTextColor(getResources().getColor(R.color.white));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Unselected tabs go back to color_03 and the selected tab turns white. This
                    // only applies to tabs that have a custom view containing tv_title.
                    View customView = tab.getCustomView();
                    if (customView != null && getActivity() != null) {
                        TextView tabTitle = customView.findViewById(R.id.tv_title);
                        tabTitle.setTextColor(getResources().getColor(R.color.color_03));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeny(List<String> permissions, int requestCode) {

    }

    /**
     * Ignores the granted list and builds the tabs through onPermissionsGranted.
     */
    private void onPermissionGranted(List<String> permissions) {
        onPermissionsGranted();
    }

    /**
     * Denial path. If PermissionChecker still reports the permissions as held, it opens the
     * PhoneStoragePermission intent with code 263 and then its guide intent with code 111.
     * Otherwise it shows llDefault again through onDismiss. Only code 263 is handled in
     * onActivityResult.
     */
    private void launchCapture(List<String> permissions) {
        if (PermissionChecker.hasPermissions(getActivity(), permissions)) {
            PhoneStoragePermission capturePo = new PhoneStoragePermission();
            capturePo.setGuideDescFromRes(capturePo.getIconResId());
            try {
                // If this start throws, the guide intent is never started.
                startActivityForResult(capturePo.getIntent(), 263);
                // 开启更多权限的引导
                startActivityForResult(capturePo.buildGuideIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onDismiss();
        }
    }

    /**
     * A grant builds the tabs and a denial goes to launchCapture. Any throwable from the request
     * chain is logged under "dev" instead of crashing.
     */
    private void requestPermissions() {
        try {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permissions(PermissionConstants.PermissionKeys.CAMERA_STORAGE)
                    .onGranted(permissions -> onPermissionGranted(permissions))
                    .onDenied(permissions -> launchCapture(permissions))
                    .start();
        } catch (Throwable throwable) {
            Logger.warnWithError("dev", TAG + " -> onViewClicked", throwable);
        }
    }

    /**
     * Both views trigger the same request, and the clicked view is ignored.
     */
    @OnClick({R.id.ll_default, R.id.iv_close})
    public void onClick(View view) {
        requestPermissions();
    }

    @Override
    public void onDismiss() {
        if (llDefault != null) {
            llDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onPermissionsGranted() {
        setupTabs();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isInitialized = true;
        Logger.info(TAG, "initData:" + isDataLoaded);
        lazyLoad();
    }

    @Override
    public void initParam(Bundle arguments) {
        super.initParam(arguments);
        try {
            //获取参数
            dataFrom = arguments.getInt("data_from", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化布局
        return inflater.inflate(R.layout.moudle_layout_create_diy_fragment, container, false);
    }

    /**
     * Without the basic permission, llDefault is shown and no tabs are built. With it, setupTabs
     * runs. Called from initData and on every ReloadEvent, so each passing call rebuilds the
     * pager.
     */
    private void lazyLoad() {
        Logger.info(TAG, "lazyLoad:" + isInitialized + "," + isDataLoaded + "," + isFirstLoad);
        if (!AccessibilityController.getInstance().hasBasicPermission()) {
            if (llDefault != null) {
                llDefault.setVisibility(View.VISIBLE);
            }
        } else {
            this.setupTabs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from request 263 for any reason runs the gate
        // again.
        if (requestCode == 263) {
            initData(null);
        }
    }

    /**
     * A ReloadEvent runs the permission gate again.
     */
    @Subscriber
    public void onEventMainThread(ReloadEvent bean) {
        lazyLoad();
    }

}
