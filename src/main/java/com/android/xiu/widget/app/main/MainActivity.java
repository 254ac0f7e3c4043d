package com.android.xiu.widget.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.account.AccountManagerActivity;
import com.android.xiu.widget.app.account.personal.PersonalizedSelectActivity;
import com.android.xiu.widget.app.category.CategoryMainFragment;
import com.android.xiu.widget.app.create.CreationFragment;
import com.android.xiu.widget.app.localfile.LocalFileActivity;
import com.android.xiu.widget.app.mine.MineFragment;
import com.android.xiu.widget.app.minebzlist.BzListActivity;
import com.android.xiu.widget.app.search.HotSearchActivity;
import com.android.xiu.widget.app.setting.SettingActivity;
import com.android.xiu.widget.app.themewidget.main.ThemeWidgetFragment;
import com.android.xiu.widget.app.wallpaper.home.WallpaperRecommendFragment;
import com.android.xiu.widget.app.wallpaper.main.WallpaperMainFragment;
import com.android.xiu.widget.model.entity.VersionInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.android.xiu.widget.widget.UpdateVersionDialog;
import com.galmevio.client.ui.view.OpenVipNewUserDialog;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;

import ads.AdConfigManager;
import app.ad.DrawAdLoader;
import app.ad.FeedAdLoader;
import app.ad.InteractionAdManager;
import app.di.MainModule;
import app.event.KeyedValue;
import app.event.NameEvent;
import app.event.RefreshTabEvent;
import app.event.TitleEvent;
import app.event.VideoKeywordEvent;
import app.injection.DaggerMainComponent;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ToastHelper;
import bus.EventBus2;
import mainpage.MainViewContract;

/**
 * 主页：底部五个 tab（首页、分类、小组件、创作、我的）和侧边抽屉。
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainViewContract, TabLayout.OnTabSelectedListener {

    public static final String TAG = "MainActivity";

    DrawerLayout mDrawerLayout;
    RelativeLayout mRlAccount;
    TabLayout mMainTabBar;
    RelativeLayout mTabBarRl;
    ViewPager mViewPager;
    LinearLayout mLlPersonalSelect;
    ImageView mIvPersonalSelect;

    /**
     * Time of the last back press outside the drawer; a second one within 2 s leaves the app.
     */
    private long lastBackTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).mainModule(new MainModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            mDrawerLayout.addDrawerListener(new DrawerCallbacks(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        initTabs();
        toHomePage(getIntent());
        if (AdConfigManager.getInstance().isHomeInterstitialEnabled()) {
            new InteractionAdManager(this, EnumAdShowType.首页插屏.getValue()).startLoading();
        }
        // The splash stored the server's latest version: a newer one is offered for update.
        VersionInfo version = PrefsStore.getInstance().getObject("version_info", VersionInfo.class);
        if (version != null && version.getVersion_num() > DeviceInfo.getInstance().getVersionCode()) {
            new UpdateVersionDialog(this, version).show();
        }
        // The splash stored the config's gate for the membership offer to a new user: shown once, not to a member.
        if (PrefsStore.getInstance().getBoolean("enable_new_user_vip_guide_pop") && !DeviceInfo.isVip()
                && !PrefsStore.getInstance().getBoolean("has_shown_new_user_vip_guide_pop")) {
            PrefsStore.getInstance().putBoolean("has_shown_new_user_vip_guide_pop", true);
            new OpenVipNewUserDialog(this).show();
        }
    }

    /**
     * Tab order: home, categories, widgets, create, mine. The last one is the mine tab that has its own
     * interstitial.
     */
    private void initTabs() {
        ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(new WallpaperMainFragment(),
                CategoryMainFragment.newInstance(), new ThemeWidgetFragment(), CreationFragment.newInstance(), new MineFragment()));
        mViewPager.setAdapter(new DePagerAdapter(getSupportFragmentManager(), Arrays.asList("首页", "分类", "小组件", "创作", "我的"), fragments));
        // Every tab stays alive when switching.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mMainTabBar.setupWithViewPager(mViewPager);
        mMainTabBar.addOnTabSelectedListener(this);
    }

    /**
     * Opened with "key_to_home_page" (from the empty history and local lists), the home tab shows.
     */
    private void toHomePage(Intent intent) {
        if (intent != null && intent.getBooleanExtra("key_to_home_page", false)) {
            mViewPager.setCurrentItem(0, false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        toHomePage(intent);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        Logger.info("dev", TAG + " -> onTabSelected: " + position);
        if (position == 1 && AdConfigManager.getInstance().getAdShowType(EnumAdShowType.第二个tab页插屏.getValue()) != 0) {
            new InteractionAdManager(this, EnumAdShowType.第二个tab页插屏.getValue()).startLoading();
        } else if (position == mMainTabBar.getTabCount() - 1 && AdConfigManager.getInstance().isMyTabInterstitialEnabled()) {
            new InteractionAdManager(this, EnumAdShowType.我的tab插屏.getValue()).startLoading();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Logger.info("dev", TAG + " -> onTabUnselected: " + tab.getPosition());
    }

    /**
     * Tapping the shown tab again refreshes its visible list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        EventBus2.getDefault().post(new RefreshTabEvent(tab.getPosition()));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_account:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                launchActivity(new Intent(this, AccountManagerActivity.class));
                break;
            case R.id.ll_personal_select:
                mDrawerLayout.closeDrawer(GravityCompat.START);
                launchActivity(new Intent(this, PersonalizedSelectActivity.class));
                break;
            case R.id.layout_message:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.rl_tab_operation:
                launchActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.layout_global_search:
                launchActivity(new Intent(this, HotSearchActivity.class));
                break;
        }
    }

    /**
     * The main-tab video pages report whether their video plays in front; the screen stays on
     * while it does.
     */
    public void setVideoPlaying(boolean playing) {
        if (playing) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void updateBottomBar(boolean hide) {
        mTabBarRl.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void openLocal() {
        launchActivity(new Intent(this, LocalFileActivity.class));
    }

    /**
     * The lists post the ad type whose cache runs low: immersive detail videos refill the draw
     * ads, the list types their feed ads.
     */
    @Subscriber
    public void onEventMainThread(KeyedValue event) {
        if (!event.matchesKey(TAG) || !(event.getValue() instanceof Integer)) {
            return;
        }
        int showType = (Integer) event.getValue();
        if (showType == EnumAdShowType.详情页沉浸式视频.getValue()) {
            new DrawAdLoader(this, showType).show(3);
        } else {
            new FeedAdLoader(this, showType).show(3);
        }
    }

    /**
     * 青少年模式切换：回到首页，并转给首页推荐页刷新
     */
    @Subscriber
    public void onEventMainThread(TitleEvent event) {
        if (event != null && TAG.equals(event.getTitle())) {
            mViewPager.setCurrentItem(0);
            event.setTitle(WallpaperRecommendFragment.class.getSimpleName());
            EventBus2.getInstance().post(event);
        }
    }

    /**
     * 兴趣分类已重新选择：回到首页，并转给首页推荐页刷新
     */
    @Subscriber
    public void onEventMainThread(NameEvent event) {
        if (event != null && TAG.equals(event.getName())) {
            mViewPager.setCurrentItem(0);
            event.setName(WallpaperRecommendFragment.class.getSimpleName());
            EventBus2.getInstance().post(event);
        }
    }

    /**
     * A creation was published: its list of works opens.
     */
    @Subscriber
    public void onEventMainThread(VideoKeywordEvent event) {
        if (event != null && TAG.equals(event.getKeyWord()) && event.getVideo() != null) {
            Intent intent = new Intent(this, BzListActivity.class);
            intent.putExtra("data_type", "my_works");
            launchActivity(intent);
        }
    }

    /**
     * Back closes the drawer first. Outside it, a second press within 2 s sends the app to the
     * background and marks the exit, so the next return goes through the splash.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (SystemClock.elapsedRealtime() - lastBackTime < 2000) {
            PrefsStore.getInstance().putBoolean("key_pressed_exit_key", true);
            moveTaskToBack(true);
        } else {
            lastBackTime = SystemClock.elapsedRealtime();
            ToastHelper.getInstance().showToastTextSafe("再按一次退出");
        }
    }
}
