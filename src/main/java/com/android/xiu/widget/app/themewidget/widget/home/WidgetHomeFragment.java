/*
 * Shows a horizontal strip of home feature entries above a child fragment, and loads both once,
 * when the fragment is first both prepared and visible. initData marks it prepared and
 * setUserVisibleHint records visibility; whichever comes last lets lazyLoad ask the presenter for
 * the entries and put a WidgetMainFragment into the bottom container. The presenter answers
 * through onFunctionSuccess, which filters entries by the device's permission needs and refills
 * the list the adapter shares, or through onFunctionFailed, which hides the strip. Tapping an
 * entry logs a click and opens a screen chosen by the entry's type, and collapsing or expanding
 * the app bar posts a LoginEvent.
 */
package com.android.xiu.widget.app.themewidget.widget.home;

import app.device.RomUtils;
import app.event.LoginEvent;
import app.injection.DaggerWidgetHomeComponent;
import app.di.WidgetHomeModule;
import app.logging.LogReporter;
import app.session.AppState;

import bus.EventBus2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.welnotia.AiHomeActivity;
import com.android.xiu.widget.app.category.CategoryHomeActivity;
import com.android.xiu.widget.app.create.recommend.WallpaperMakeActivity;
import com.android.xiu.widget.app.more.MoreFunctionActivity;
import com.android.xiu.widget.app.search.importvideo.ImportVideoActivity;
import com.android.xiu.widget.app.setskin.list.SkinListActivity;
import com.android.xiu.widget.app.themewidget.widget.WidgetMainFragment;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.listener.AppBarStateChangeListener;
import com.android.xiu.widget.model.entity.HomeFunctionInfo;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.adapter.HomeFunctionAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.c_2;
import com.galmevio.client.domain.enums.EnumListType;

import java.util.ArrayList;
import java.util.List;

import app.util2.Logger;

import com.jess.arms.di.component.AppComponent;

public class WidgetHomeFragment extends BaseFragment<WidgetHomePresenter> implements WidgetHomeContract.View {
    @BindView(R.id.layout_app_bar)
    AppBarLayout mLayoutAppBar;
    @BindView(R.id.rv_function)
    RecyclerView mRvFunction;
    @BindView(R.id.head_function)
    LinearLayout mHeadFunction;

    /**
     * One list instance is shared with the adapter; onFunctionSuccess clears and refills it in
     * place instead of assigning a new list, so the adapter's reference stays current.
     */
    private List<HomeFunctionInfo> mHomeFunctionInfos = new ArrayList<>();
    private HomeFunctionAdapter mAdapter;

    /**
     * These two values are re-read from the layout manager at every scroll-state change and are
     * used only inside that same callback.
     */
    private int mLastVisibleItem;
    private int mTotalItemCount;
    /**
     * Holds the dx of the latest onScrolled call only, not a running total; its sign gives the
     * direction of the final scroll step when scrolling stops.
     */
    private int mDistance;

    //标志位，标志Fragment是否可见
    protected boolean mIsVisible;
    //标志位，标志已经初始化完成。
    protected boolean mIsPrepared;
    //是否第一次加载
    protected boolean mIsFirst = true;

    /**
     * Builds the fragment with an empty arguments Bundle; nothing is read back from it.
     */
    public static WidgetHomeFragment getInstance() {
        WidgetHomeFragment fragment = new WidgetHomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns a copy of the entries without those the device does not need. Types 2 and 21 are
     * dropped unless RomUtils.requiresBackgroundPermission() is true, type 16 is dropped unless
     * requiresAutoStartPermission() is true, and all other types are kept. For example, on a
     * device needing neither permission, types [1, 2, 16, 8] become [1, 8].
     */
    private List<HomeFunctionInfo> dealWithList(List<HomeFunctionInfo> homeFunctionInfoList) {
        List<HomeFunctionInfo> newHomeFunctionInfoList = null;
        try {
            // The loop walks the original list and removes only from this copy, so removal never
            // disturbs the iteration.
            newHomeFunctionInfoList = new ArrayList<>(homeFunctionInfoList);
            for (HomeFunctionInfo bannerInfo : homeFunctionInfoList) {
                Logger.info("neil", TAG + " dealWithList type : " + bannerInfo.getType());
                if (bannerInfo.getType() == 2 || bannerInfo.getType() == 21
                        || bannerInfo.getType() == 21) {
                    if (!RomUtils.requiresBackgroundPermission()) {
                        Logger.info("neil", TAG + " dealWithList remove");
                        newHomeFunctionInfoList.remove(bannerInfo);
                    }
                } else if (bannerInfo.getType() == 16) {
                    if (!RomUtils.requiresAutoStartPermission()) {
                        Logger.info("neil", TAG + " dealWithList remove");
                        newHomeFunctionInfoList.remove(bannerInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the original list is returned unfiltered; for a null input that
            // means null is returned.
            newHomeFunctionInfoList = homeFunctionInfoList;
        }

        return newHomeFunctionInfoList;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment passed to WidgetHomeModule and injects
        // the presenter into this fragment.
        DaggerWidgetHomeComponent
                .builder()
                .initialize(appComponent)
                .widgetHomeModule(new WidgetHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment machinery attaches the
        // returned view itself.
        return inflater.inflate(R.layout.fragment_widget_home, container, false);
    }

    @Override
    public void initParam(Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The prepared flag must be set before lazyLoad runs, because its guard returns early
        // without it; the list and adapter are set up first so they are in place before any data
        // can arrive.
        mIsPrepared = true;
        initRecycleView();
        // 初始化视图，跟数据加载无关
        initView();
        // 加载数据
        lazyLoad();
    }

    private void initRecycleView() {
        // The list is horizontal and not reversed, so position 0 is the leftmost entry.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mRvFunction.setLayoutManager(linearLayoutManager);
        mRvFunction.setHasFixedSize(true);
        // Nested scrolling is turned off so this strip does not take part in nested scrolling with
        // enclosing scrolling parents.
        mRvFunction.setNestedScrollingEnabled(false);

        // The adapter receives mHomeFunctionInfos itself, the same list that onFunctionSuccess
        // later refills.
        mAdapter = new HomeFunctionAdapter(getActivity(), mHomeFunctionInfos);
        mRvFunction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The positions are refreshed on every state change, not only when scrolling
                // becomes idle.
                mLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                mTotalItemCount = linearLayoutManager.getItemCount();
                Logger.info("neil", TAG + " -> lastVisibleItem : " + mLastVisibleItem);
                Logger.info("neil", TAG + " -> totalItemCount : " + mTotalItemCount);
                // When scrolling stops with more than five entries, the strip jumps to one end
                // based on the last dx. With 8 entries, last visible position 5 and dx 12, it
                // jumps to position 7; with dx -4 and last visible 5 (which is at most 6), it
                // jumps to 0. With five or fewer entries it never moves.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mTotalItemCount > 5) {
                        if (mLastVisibleItem >= 5 && mDistance > 0) {//向右滑动
                            mRvFunction.scrollToPosition(mTotalItemCount - 1);
                        } else if (mLastVisibleItem <= (mTotalItemCount - 2) && mDistance < 0) {//向左滑动
                            mRvFunction.scrollToPosition(0);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The value is overwritten rather than added up, so only the last frame's
                // direction counts.
                mDistance = dx;
            }
        });

        // The position is ignored; only the tapped entry decides where to go.
        mAdapter.setClickListener((aiHomeStyleInfo, position) -> jumpToFunction(aiHomeStyleInfo));
        mRvFunction.setAdapter(mAdapter);
    }

    /**
     * Each tap is first logged as a tab_click action carrying the entry id; the switch then picks
     * a screen from getType(), and any type not listed falls to the default list screen.
     */
    private void jumpToFunction(HomeFunctionInfo aiHomeStyleInfo) {
        Logger.info("neil", TAG + " -> aiHomeStyleInfo : " + aiHomeStyleInfo.getType());
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "rec_enter")
                .buildProperties("enter_id", aiHomeStyleInfo.getId()));
        // Most list screens get the entry's getId() as data_columns_id, while types 11 and 12 pass
        // getColumnsId() instead, and type 5 always passes 0.
        switch (aiHomeStyleInfo.getType()) {
            case 1:
                Intent intent1 = new Intent(getActivity(), AvatarHomeActivity.class);
                intent1.putExtra("position", 0);
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(getActivity(), SkinListActivity.class);
                intent2.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent2);
                break;
            case 5:
                Intent intent10 = new Intent(getActivity(), CategoryHomeActivity.class);
                intent10.putExtra("data_columns_id", 0);
                startActivity(intent10);
                break;
            case 6:
                startActivity(new Intent(getActivity(), DiyWallpaperActivity.class));
                break;
            case 7:
                startActivity(new Intent(getActivity(), ImportVideoActivity.class));
                break;
            case 8:
                Intent intent8 = new Intent(getActivity(), AiHomeActivity.class);
                intent8.putExtra("data_type", 0);
                intent8.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent8);
                break;
            case 9:
                Intent intent9 = new Intent(getActivity(), AiHomeActivity.class);
                intent9.putExtra("data_type", 1);
                intent9.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent9);
                break;
            // Types 11 and 12 open the same screen with the same extras.
            case 11:
            case 12:
                Intent intent = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getColumnsId());
                intent.putExtra("data_title", aiHomeStyleInfo.getName());
                startActivity(intent);
                break;
            case 15://微信昵称
                Intent intent5 = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent5.putExtra("data_title", aiHomeStyleInfo.getName());
                intent5.putExtra("data_type", EnumListType.微信昵称.getCode());
                intent5.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent5);
                break;
            case 10:
                Intent intent3 = new Intent(getActivity(), WallpaperAutoSettingActivity.class);
                // Clears the current video held in the shared AppState before the auto-setting
                // screen opens.
                AppState.getInstance().setCurrentVideo(null);
                startActivity(intent3);
                break;
            case 13:
                Intent intent6 = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent6.putExtra("data_title", aiHomeStyleInfo.getName());
                intent6.putExtra("data_type", EnumListType.时间渐变壁纸.getCode());
                intent6.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent6);
                break;
            case 19://朋友圈背景
                Intent intent7 = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent7.putExtra("data_title", aiHomeStyleInfo.getName());
                intent7.putExtra("data_type", EnumListType.朋友圈背景.getCode());
                intent7.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent7);
                break;
            case 21://键盘皮肤
                Intent intent71 = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent71.putExtra("data_title", aiHomeStyleInfo.getName());
                intent71.putExtra("data_type", EnumListType.键盘皮肤.getCode());
                intent71.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent71);
                break;
            case 14:
                startActivity(new Intent(getActivity(), MoreFunctionActivity.class));
                break;
            case 4:
                startActivity(new Intent(getActivity(), InteractionWallpaperActivity.class));
                break;
            default:
                // Unknown types open the generic list screen with the EnumListType.首页功能入口 code,
                // the entry's name and its id.
                Intent intent11 = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent11.putExtra("data_title", aiHomeStyleInfo.getName());
                intent11.putExtra("data_type", EnumListType.首页功能入口.getCode());
                intent11.putExtra("data_columns_id", aiHomeStyleInfo.getId());
                startActivity(intent11);
                break;
        }
    }

    /**
     * The body runs at most once per fragment instance: it needs mIsPrepared and mIsVisible both
     * true and mIsFirst still true, and it is called both from initData and from each visible
     * hint.
     */
    private void lazyLoad() {
        try {
            //这里进行双重标志判断是否需要加载数据，以及是否第一次加载数据
            if (!mIsPrepared || !mIsVisible || !mIsFirst) {
                return;
            }
            Logger.info("neil", TAG + " -> lazyLoad : ");
            //修改标志位，下一次不再初始化数据
            mIsFirst = false;
            // With no presenter the request is skipped, but the child fragment below is still
            // added.
            if (mPresenter != null) {
                mPresenter.doQueryHomeFunctionList();
            }

            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // replace swaps a new WidgetMainFragment into the bottom container;
            // commitAllowingStateLoss lets the commit go ahead even after state was saved,
            // accepting that the change can be lost on restore.
            ft.replace(R.id.layout_video_list_bottom, WidgetMainFragment.getInstance(1));
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果当前页面隐藏状态发生改变则会调用这个函数
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is read back from getUserVisibleHint after super stores it. A true hint that
        // arrives before initData only records visibility, because lazyLoad then returns on
        // mIsPrepared; initData's own lazyLoad call finishes the load later.
        mIsVisible = getUserVisibleHint();
        Logger.info("neil", TAG + " -> getUserVisibleHint: " + mIsVisible);
        if (mIsVisible) {
            lazyLoad();
        }
    }

    public void setData(@Nullable Object data) {


    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        c_2.c(this, intent);
    }

    @Override
    public void killMyself() {
        c_2.b(this);
    }

    @Override
    public void showLoading() {
        c_2.e(this);
    }

    @Override
    public void hideLoading() {
        c_2.a(this);
    }

    @Override
    public void onError(Throwable e) {
        c_2.d(this, e);
    }

    private void initView() {
        try {
            // Only EXPANDED and COLLAPSED post an event, with false and true respectively;
            // intermediate states post nothing.
            mLayoutAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    if (state == State.EXPANDED) {
                        //展开状态
                        EventBus2.getInstance().post(new LoginEvent(false));
                    } else if (state == State.COLLAPSED) {
                        //折叠状态
                        EventBus2.getInstance().post(new LoginEvent(true));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFunctionSuccess(List<HomeFunctionInfo> list) {
        // The header is shown again in case an earlier failure hid it, then the shared list is
        // refilled in place.
        mHeadFunction.setVisibility(View.VISIBLE);
        mHomeFunctionInfos.clear();
        // The presenter only calls this with a non-empty list, but dealWithList can still remove
        // every entry from it.
        mHomeFunctionInfos.addAll(dealWithList(list));
        if (mAdapter != null) {
            // The same list instance is handed back, so the adapter only needs to refresh.
            mAdapter.setNewData(mHomeFunctionInfos);
        }
    }

    @Override
    public void onFunctionFailed() {
        // Hides the whole header; any entries already in the list are left unchanged.
        mHeadFunction.setVisibility(View.GONE);
    }
}
