/*
 * Renders the user's profile header and opens the app's other screens from the "mine" tab. Login
 * state is read from PrefsStore: "user" for the account and "key_user_data" for profile details.
 * refreshUserInfo is the single re-render. It runs from onResume, from activity results, from
 * three bus events, from the login callback and when the fragment becomes visible. It does nothing
 * until initData has set dataInitialized. Each refresh also decides whether the VIP entry is
 * shown, and it posts a ShowVipHintEvent. onViewClicked maps view ids to activities or flows, and
 * goToUserInfo loads missing profile data before it opens the editor.
 */
package com.android.xiu.widget.app.mine;

import bus.EventBus2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.remote.ApiRepository;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerMineComponent;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.account.right.UserRightActivity;
import com.android.xiu.widget.app.account.userinfo.UserInfoActivity;
import com.android.xiu.widget.app.customer.CustomerActivity;
import com.android.xiu.widget.app.feedback.FeedbackActivity;
import com.android.xiu.widget.app.history.HistoryVideoActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.minebzlist.BzListActivity;
import com.android.xiu.widget.app.question.FaqActivity;
import com.android.xiu.widget.app.setting.CurrentSettingActivity;
import com.android.xiu.widget.app.setting.FunctionSwitchActivity;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.xiu.widget.model.entity.UserInfo;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumFromLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.di.MineModule;

import com.jess.arms.utils.ArmsUtils;
import common.ClickGuard;

import org.simple.eventbus.Subscriber;

import app.session.AppState;

import event.UserRefreshEvent;
import event.MineRefreshEvent;
import app.event.PositionEvent;
import app.event.ShowVipHintEvent;

import app.util.StringUtils;

import app.order.OrderFlowController;

import app.logging.LogReporter;

import mine.MineView;

import app.callback.ResultCallback;

import app.util2.GlideLoader;
import app.util2.ActivityHelper;
import app.util2.DeviceInfo;
import app.util2.Logger;
import app.util2.PrefsStore;

import com.jess.arms.di.component.AppComponent;

/**
 * ResultCallback is how the login flow started from the btn_login case reports back; onCallBack
 * receives its result.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineView, ResultCallback<Integer, String> {
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.iv_user_status)
    ImageView mIvUserStatus;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_open_vip)
    ImageView mIvOpenVip;
    //未登录
    @BindView(R.id.rl_unlogin)
    RelativeLayout mRlUnlogin;
    @BindView(R.id.layout_logined)
    RelativeLayout mLayoutLogined;
    @BindView(R.id.tv_edit_user_info)
    TextView mTvEditUserInfo;

    @BindView(R.id.layout_common_func)
    ConstraintLayout mLayoutCommonFunc;
    @BindView(R.id.layout_my_settings)
    ConstraintLayout mLayoutMySettings;
    @BindView(R.id.layout_my_service)
    ConstraintLayout mLayoutMyService;
    @BindView(R.id.layout_contact)
    LinearLayout mLayoutContact;
    /**
     * Stays false until initData runs; refreshUserInfo checks it so that early triggers such as
     * visibility hints do not touch unbound views.
     */
    protected boolean dataInitialized;
    private boolean userVisible;
    /**
     * Copied from the stored user on each logged-in refresh; it is read only by openVip's log
     * line.
     */
    private String mobile;//用户登录后保存

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This is set before anything else here; initData itself does not trigger a refresh.
        dataInitialized = true;
        // The member badge opens the member rights page.
        mIvUserStatus.setOnClickListener(v -> launchActivity(new Intent(getActivity(), UserRightActivity.class)));
        // The flag is read only here, so if it changes the panels switch only when initData runs
        // again. When it is true, the three function panels are hidden and only the contact row is
        // shown.
        if (PrefsStore.getInstance().getBoolean("key_verified")) {
            mLayoutCommonFunc.setVisibility(View.GONE);
            mLayoutMySettings.setVisibility(View.GONE);
            mLayoutMyService.setVisibility(View.GONE);

            mLayoutContact.setVisibility(View.VISIBLE);
        } else {
            mLayoutCommonFunc.setVisibility(View.VISIBLE);
            mLayoutMySettings.setVisibility(View.VISIBLE);
            mLayoutMyService.setVisibility(View.VISIBLE);
            mLayoutContact.setVisibility(View.GONE);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with MineModule(this) as the view and injects mPresenter;
        // openHistory still checks mPresenter for null.
        DaggerMineComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setMineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 6 comes from the UserInfoActivity launches in this class. Both 6 and 4
        // refresh the header whatever the resultCode is.
        if (requestCode == 6 || requestCode == 4) {
            refreshUserInfo();
        }

    }

    @OnClick({R.id.btn_login, R.id.layout_logined, R.id.iv_avatar, R.id.layout_my_favority, R.id.layout_my_download, R.id.layout_my_works, R.id.img_my_favorite, R.id.img_my_works,
            R.id.img_my_download, R.id.layout_play, R.id.layout_current_setting, R.id.tv_history, R.id.layout_feedback, R.id.layout_faq, R.id.layout_customer, R.id.layout_customer_service,
            R.id.layout_add_play_setting, R.id.layout_local, R.id.tv_edit_user_info, R.id.iv_open_vip
    })
    public void onViewClicked(View view) {
        Intent intent;
        // Several ids share one case so that a row and its icon open the same screen.
        switch (view.getId()) {
            case R.id.iv_open_vip:
                openVip();
                break;
            case R.id.tv_edit_user_info:
            case R.id.layout_logined:
                goToUserInfo();
                break;
            case R.id.iv_avatar:
                // With no stored user, tapping the avatar does nothing; otherwise it behaves like
                // the edit link.
                User user = PrefsStore.getInstance().getObject("user", User.class);
                if (user != null) {
                    goToUserInfo();
                }
                break;
            case R.id.tv_history:
                // The click is logged as a tab_click action with tab_type set_history before the
                // history screen opens.
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "set_history"));
                openHistory();
                break;
            case R.id.layout_customer:
            case R.id.layout_customer_service:
                launchActivity(new Intent(getActivity(), CustomerActivity.class));
                break;
            case R.id.layout_faq:
                launchActivity(new Intent(getActivity(), FaqActivity.class));
                break;
            case R.id.layout_feedback:
                launchActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layout_my_favority:
            case R.id.img_my_favorite:
                // The three list entries open the same BzListActivity and differ only in the
                // data_type extra.
                intent = new Intent(getActivity(), BzListActivity.class);
                intent.putExtra("data_type", "my_favorite");
                startActivity(intent);
                break;
            case R.id.layout_my_download:
            case R.id.img_my_download:
                intent = new Intent(getActivity(), BzListActivity.class);
                intent.putExtra("data_type", "my_download");
                startActivity(intent);
                break;
            case R.id.layout_my_works:
            case R.id.img_my_works:
                intent = new Intent(getActivity(), BzListActivity.class);
                intent.putExtra("data_type", "my_works");
                startActivity(intent);
                break;
            case R.id.layout_play:
                launchActivity(new Intent(getActivity(), FunctionSwitchActivity.class));
                break;
            case R.id.layout_local:
                // This assumes the host is a MainActivity; a null host is skipped.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).openLocal();
                }
                break;
            case R.id.layout_add_play_setting:
                intent = new Intent(getActivity(), WallpaperAutoSettingActivity.class);
                // The current video is cleared before the auto-setting screen opens.
                AppState.getInstance().setCurrentVideo(null);
                startActivity(intent);
                break;
            case R.id.layout_current_setting:
                launchActivity(new Intent(getActivity(), CurrentSettingActivity.class));
                break;
            case R.id.btn_login:
                // A new controller is made on each tap; passing this fragment means the login
                // result arrives in onCallBack.
                OrderFlowController autoFlowController = new OrderFlowController(getActivity());
                autoFlowController.startLogin(EnumFromLoginType.登录.getCode(), MineFragment.this);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.info("robin", TAG + " -> onResume");
        refreshUserInfo();
    }


    private void goToUserInfo() {
        //在得到用户个人信息之后再进行界面跳转。
        UserInfo userInfo = PrefsStore.getInstance().getObject("key_user_data", UserInfo.class);
        if (userInfo == null) {
            ApiRepository apiRepository = new ApiRepository();
            User user = PrefsStore.getInstance().getObject("user", User.class);
            apiRepository.refreshUserInfoWithCallback(user, aBoolean -> {
                onUserFetched(aBoolean);
            });

        } else {
            startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), 6);

        }
    }

    private void openHistory() {
        Intent intent = new Intent(getActivity(), HistoryVideoActivity.class);
        // HistoryVideoActivity receives the column id, title and ev path as extras.
        intent.putExtra("data_columns_id", EnumTabType.我的设置历史.getValue());
        intent.putExtra("data_title", getResources().getString(R.string.history_title));
        intent.putExtra("data_ev_path", "ev.history.detail");
        startActivity(intent);
        // This guards against the presenter not having been injected.
        if (mPresenter != null) {
            mPresenter.logHistoryAccess();
        }
    }

    /**
     * All three subscribers simply re-render the header; the event contents are not read.
     */
    @Subscriber
    public void onEventMainThread(MineRefreshEvent e) {
        refreshUserInfo();
    }

    @Subscriber
    public void onEventMainThread(UserRefreshEvent e) {
        refreshUserInfo();
    }

    @Subscriber
    public void onEventMainThread(PositionEvent e) {
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        try {
            if (!dataInitialized) {
                return;
            }
            // Device-level VIP status; it is combined with the stored user's own flag for the
            // badge below.
            boolean isVip = DeviceInfo.isVip();

            User user = PrefsStore.getInstance().getObject("user", User.class);
            boolean showVipEnter = DeviceInfo.shouldShowVip();
            if (user != null) {
                mobile = user.getMobile();
                UserInfo userInfo = PrefsStore.getInstance().getObject("key_user_data", UserInfo.class);
                if (mRlUnlogin != null) {
                    mRlUnlogin.setVisibility(View.GONE);
                }
                if (mLayoutLogined != null) {
                    mLayoutLogined.setVisibility(View.VISIBLE);
                }
                if (mTvPhone != null) {
                    // A nickname longer than 7 characters is cut to 7 plus "...", so "abcdefghij"
                    // shows as "abcdefg..." and "abcdefg" shows whole. Without a nickname, the
                    // mobile number masked by StringUtils.maskString(…, 2, 4) is shown instead.
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getNick_name())) {
                        if (userInfo.getNick_name().length() > 7) {
                            mTvPhone.setText(TextUtils.substring(userInfo.getNick_name(), 0, 7) + "...");
                        } else {
                            mTvPhone.setText(userInfo.getNick_name());
                        }
                    } else {
                        mTvPhone.setText(StringUtils.maskString(user.getMobile(), 2, 4));
                    }
                }
                if (mIvAvatar != null) {
                    mIvAvatar.setVisibility(View.VISIBLE);
                    // An empty avatar URL falls back to the default avatar drawable rather than
                    // leaving the old image.
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                        GlideLoader.loadImage(mIvAvatar, userInfo.getAvatar());

                    } else {
                        mIvAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_user_default_avatar));
                    }
                }
                if (mTvEditUserInfo != null) {
                    mTvEditUserInfo.setVisibility(View.VISIBLE);
                }
                // The VIP icon is shown if either the stored user or DeviceInfo reports VIP.
                if (user.isVip_user() || isVip) {
                    if (mIvUserStatus != null) {
                        mIvUserStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_vip_icon));
                    }
                } else {
                    if (mIvUserStatus != null) {
                        mIvUserStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ic_user_status));
                    }
                }

                // shouldShowVip is called again here instead of reusing showVipEnter; when it
                // returns false, the status badge is hidden.
                boolean reviewing = DeviceInfo.shouldShowVip() ? false : true;
                Logger.info("robin", TAG + " -> reviewing : " + reviewing);
                mIvUserStatus.setVisibility(reviewing ? View.GONE : View.VISIBLE);
            } else {
                // Logged-out branch: the avatar and edit link are hidden and the login area is
                // shown.
                if (mIvAvatar != null) {
                    mIvAvatar.setVisibility(View.GONE);
                }
                if (mRlUnlogin != null) {
                    mRlUnlogin.setVisibility(View.VISIBLE);
                }
                if (mLayoutLogined != null) {
                    mLayoutLogined.setVisibility(View.GONE);
                }
                if (mIvAvatar != null) {
                    mIvAvatar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_user_default_avatar));
                }
                if (mTvEditUserInfo != null) {
                    mTvEditUserInfo.setVisibility(View.GONE);
                }
            }
            // The VIP entry needs three things at once: the user is not VIP, shouldShowVip is true
            // and the stored show_vip_center_enter flag is true. sp_vip_pop records the outcome.
            // The show event is posted only when ClickGuard.isAllowed(2000) passes, while the hide
            // event is posted on every refresh without that check.
            if (!isVip && showVipEnter && PrefsStore.getInstance().getBoolean("show_vip_center_enter")) {
                mIvOpenVip.setVisibility(View.VISIBLE);
                PrefsStore.getInstance().putBoolean("sp_vip_pop", true);

                if (ClickGuard.isAllowed(2000)) {
                    EventBus2.getInstance().post(new ShowVipHintEvent(true, true));
                }

            } else {
                mIvOpenVip.setVisibility(View.GONE);
                PrefsStore.getInstance().putBoolean("sp_vip_pop", false);
                EventBus2.getInstance().post(new ShowVipHintEvent(false, true));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * On a failed fetch nothing opens and no message is shown.
     */
    private void onUserFetched(Boolean success) {
        if (success) {
            startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), 6);

        }
    }

    private void openVip() {
        Logger.info("robin", TAG + " -> openVip : " + "mobile : " + mobile);
        // Returns without starting an order when ActivityHelper reports the host activity as
        // invalid.
        if (ActivityHelper.isActivityInvalid(getActivity())) {
            return;
        }
        OrderFlowController autoFlowController = new OrderFlowController(getActivity());
        // The order flow is started with the member-centre origin code.
        autoFlowController.startOrder(EnumOrderFrom.会员中心.getCode());
    }

    @Override
    public void onCallBack(Integer value, String[] extra) {
        // Only the login-type result re-renders; other values are ignored.
        if (value == EnumFromLoginType.登录.getCode()) {
            refreshUserInfo();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The value is read back from getUserVisibleHint rather than taken from the argument, and
        // a refresh runs only when it is true.
        userVisible = getUserVisibleHint();
        Logger.info("robin", TAG + " -> getUserVisibleHint: " + userVisible);

        if (userVisible) {
            refreshUserInfo();
        }
    }
}
