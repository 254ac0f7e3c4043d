/*
 * Shows local videos and photos in two swipeable tabs once storage permission is held. initData, a
 * ReloadEvent and a 263 result all go through lazyLoad, which either builds the tabs at once or
 * asks for permission first. A grant builds the tabs and a refusal shows the llDefault fallback
 * view. Tapping that view or its settings link asks again, and a permanent refusal opens the
 * settings screens. Switching tabs updates LogReporter, posts an event for the photo tab and
 * recolours the custom tab titles.
 */
package com.android.xiu.widget.app.localfile;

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
import com.android.xiu.widget.app.localfile.photo.LocalPhotoFragment;
import com.android.xiu.widget.app.localfile.video.LocalVideoFragment;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;

import accessibility.AccessibilityController;

import org.simple.eventbus.EventBus;

import callback.GrantCallback;
import callback.PermissionCallback;

import constants.PermissionConstants;

import permission.PermissionChecker;

import event.PhotoTabSelectedEvent;
import app.event.ReloadEvent;

import app.logging.LogReporter;

import app.permission.PhoneStoragePermission;

import app.util2.Logger;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class LocalFileFragment extends BaseFragment implements PermissionCallback, GrantCallback {

    @BindView(R.id.tl_top_tab)
    TabLayout tlTopTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    /**
     * Replaced by a new adapter, with new page fragments, each time loadTabs runs.
     */
    private DePagerAdapter pagerAdapter;

    /**
     * Both grant paths end in loadTabs, directly or through this method, so each successful
     * permission request rebuilds the tabs.
     */
    @Override
    public void onPermissionsGranted() {
        loadTabs();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bz_local_file, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info(TAG, "initData:");
        lazyLoad();
    }

    @Subscriber
    public void onEventMainThread(ReloadEvent reloadEvent) {
        // A ReloadEvent repeats the whole permission check, so the tabs are rebuilt whenever
        // permission is held.
        lazyLoad();
    }

    private void lazyLoad() {
        Logger.info(TAG, "lazyLoad:");
        // The request is tied to this fragment here, while requestCapturePermissions ties it to
        // the host activity.
        if (!AccessibilityController.getInstance().hasStoragePermission()) {
            PermissionChecker.with(this)
                    .runtime()
                    .permission(PermissionConstants.PermissionKeys.STORAGE)
                    .onGranted(permissions -> onReadPermissionGranted(permissions))
                    .onDenied(permissions -> onReadPermissionDenied(permissions))
                    .start();
        } else {
            loadTabs();
        }
    }

    private void loadTabs() {
        // llDefault is null after the binding is cleared, hence the check before hiding the
        // fallback view.
        if (llDefault != null)
            llDefault.setVisibility(View.GONE);
        List<String> mList = new ArrayList<>();
        ArrayList<Fragment> mFragments = new ArrayList<>();
        //加载Tab与ViewPager
        LocalVideoFragment localVideoFragment = new LocalVideoFragment();
        // The video page is given EnumTabType.创作 as its source and its title from resources. The
        // extra "data" key holds the same 创作 value.
        Bundle data = new Bundle();
        data.putInt("data_columns_id", EnumTabType.本地视频.getValue());
        data.putInt("data_from", EnumTabType.创作.getValue());
        data.putInt("data", EnumTabType.创作.getValue());
        data.putString("data_title", getResources().getString(R.string.tab_title_local_video));

        localVideoFragment.setArguments(data);

        mFragments.add(localVideoFragment);

        LocalPhotoFragment localPhotoFragment = new LocalPhotoFragment();
        Bundle data1 = new Bundle();
        // The photo page uses the 创作 value for both its column and its source, and is put into
        // select mode.
        data1.putInt("data_columns_id", EnumTabType.创作.getValue());
        data1.putInt("data_from", EnumTabType.创作.getValue());
        localPhotoFragment.setArguments(data1);
        localPhotoFragment.setSelectMode(true);

        mFragments.add(localPhotoFragment);

        mList.add(getResources().getString(R.string.tab_title_local_video));
        mList.add(getResources().getString(R.string.tab_title_local_photo));
        LogReporter.getInstance()
                .resetToCreateDetail();
        // Titles and fragments are matched by list position: index 0 is video and index 1 is
        // photo, so both lists must be filled in the same order.
        pagerAdapter = new DePagerAdapter(getChildFragmentManager(), mList, mFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while the user swipes between them.
        viewPager.setOffscreenPageLimit(2);
        tlTopTab.setupWithViewPager(viewPager);
        tlTopTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Position 0 resets LogReporter to the create-detail page. Position 1 first posts
                // PhotoTabSelectedEvent and then switches LogReporter to the alternate detail
                // page.
                switch (position) {
                    case 0:
                        LogReporter.getInstance().resetToCreateDetail();
                        break;
                    case 1:
                        EventBus.getDefault().post(new PhotoTabSelectedEvent());
                        LogReporter.getInstance().resetToCreateDetailAlt();
                        break;
                }

                // Only tabs with a custom view are recoloured: white when selected and
                // uploadphoto_color when unselected.
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tabTitle = customView.findViewById(R.id.tv_tab_title);
                    tabTitle.setTextColor(getResources().getColor(com.beizi.ad.R.color.white));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tabTitle = customView.findViewById(R.id.tv_tab_title);
                    tabTitle.setTextColor(getResources().getColor(R.color.uploadphoto_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void onReadPermissionGranted(@NonNull List<String> perms) {
        loadTabs();
    }

    /**
     * A refusal of the first request only shows the fallback view and never opens settings, unlike
     * a refusal after the user taps that view.
     */
    private void onReadPermissionDenied(@NonNull List<String> perms) {
        if (llDefault != null)
            llDefault.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.ll_default, R.id.tv_go_set})
    public void onClick(View view) {
        // Tapping either the fallback view or its settings link asks for storage permission again.
        requestCapturePermissions();
    }

    @Override
    public void onDeny(List<String> perms, int type) {

    }

    @Override
    public void onDismiss() {
        // Also called from onCapturePermissionDenied when the refusal is not permanent, so the
        // fallback view stays available to tap again.
        if (llDefault != null) {
            llDefault.setVisibility(View.VISIBLE);
        }
    }

    private void requestCapturePermissions() {
        // Any Throwable from building or starting the request is logged and not rethrown.
        try {
            PermissionChecker.with(getActivity())
                    .runtime()
                    .permission(PermissionConstants.PermissionKeys.STORAGE)
                    .onGranted(permissions -> onCapturePermissionGranted(permissions))
                    .onDenied(permissions -> onCapturePermissionDenied(permissions))
                    .start();
        } catch (Throwable e) {
            Logger.warnWithError("devlog", TAG + " -> onViewClicked", e);
        }
    }

    private void onCapturePermissionGranted(List<String> permissions) {
        onPermissionsGranted();
    }

    // Permanently denied: open the settings pages so the user can grant it there
    private void onCapturePermissionDenied(List<String> permissions) {
        // When the permission is refused for good, both settings intents are started one after the other. Only the
        // 263 result is handled below. Otherwise onDismiss shows the fallback view.
        if (PermissionChecker.hasAlwaysDeniedPermission(getActivity(), permissions)) {
            PhoneStoragePermission phoneStoragePermission = new PhoneStoragePermission();
            phoneStoragePermission.setGuideDescFromRes(phoneStoragePermission.getIconResId());
            try {
                startActivityForResult(phoneStoragePermission.getIntent(), 263);
                startActivityForResult(phoneStoragePermission.buildGuideIntent(), 111);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onDismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the 263 settings screen re-runs initData, which checks the permission
        // again and builds the tabs if it is now held. Other request codes, 111 included, are
        // ignored here.
        if (requestCode == 263) {
            initData(null);
        }
    }
}
