/*
 * Shows the user's VIP state and three call-button styles. VIP users can open PreviewActivity for
 * a style, and other users can start a VIP order. refreshUserInfo rebuilds the whole screen from
 * PrefsStore entries and DeviceInfo.isVip. It runs from initData, again on each UserUpdatedEvent,
 * and again when the dialog shown after a successful VIP opening calls back. onClick dispatches
 * taps to closing the screen, to openPreview (which maps the tapped view to an EnumCustomBtnType
 * value passed as "data_type"), or to openVipOrder, which hands off to OrderFlowController.
 */
package com.android.xiu.widget.app.account.right;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.UserInfo;
import com.android.xiu.widget.model.enums.EnumCustomBtnType;
import com.android.xiu.widget.model.enums.EnumOpenVipType;
import com.android.xiu.widget.widget.OpenVipSuccessExDialog;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.order.OrderFlowController;

import app.device.RomUtils;

import org.simple.eventbus.Subscriber;

import app.event.UserUpdatedEvent;

import app.util.StringUtils;

import app.util2.FrescoLoader;
import app.util2.ToastHelper;
import app.util2.ViewAnimations;
import app.util2.PrefsStore;
import app.util2.DeviceInfo;
import app.util2.GlideLoader;
import app.util2.ScreenUtils;

import app.event.OpenVipEvent;

public class UserRightActivity extends BaseActivity {

    /**
     * Assigned directly by UserRightActivity_ViewBinding, so these fields must stay non-private.
     */
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvOpenVip)
    TextView mTvOpenVip;
    @BindView(R.id.tv_user_vip)
    TextView mTvUserVip;
    @BindView(R.id.tv_user_right)
    TextView mTvUserRight;
    @BindView(R.id.layout_vip_user)
    LinearLayout mLayoutVipUser;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.view_default)
    SimpleDraweeView mViewDefault;
    @BindView(R.id.view_fish)
    SimpleDraweeView mViewFish;
    @BindView(R.id.view_tiger)
    SimpleDraweeView mViewTiger;

    /**
     * The fade is applied right after finish so that it affects this exit.
     */
    private void closeWithTransition() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_right;
    }

    /**
     * The method can be re-run on events because every step sets absolute values, such as the
     * margin, the texts and the visibility. Calling it twice therefore gives the same screen and
     * does not stack margins. Any exception is logged, and the remaining steps are skipped.
     */
    private void refreshUserInfo() {

        try {
            if (RomUtils.isApi28Plus()) {
                ConstraintLayout.LayoutParams ivSetParams = (ConstraintLayout.LayoutParams) mIvBack.getLayoutParams();
                ivSetParams.topMargin = ScreenUtils.dpToPx(56.0F);
            }

            // Both texts share the bubblegum start colour: mTvUserVip ends in oldRose and
            // mTvUserRight ends in cullen.
            int gradientStartColor = getResources().getColor(R.color.bubblegum);
            int gradientCenterColor = getResources().getColor(R.color.oldRose);
            ViewAnimations.applyGradientText(mTvUserVip, gradientStartColor, gradientCenterColor);

            gradientStartColor = getResources().getColor(R.color.bubblegum);
            gradientCenterColor = getResources().getColor(R.color.cullen);
            ViewAnimations.applyGradientText(mTvUserRight, gradientStartColor, gradientCenterColor);

            // 是否VIP用户
            User loginUser = PrefsStore.getInstance().getObject("user", User.class);
            boolean isVipValid = DeviceInfo.isVip();
            // Either source is enough to count as VIP. For example, with no stored "user" but
            // DeviceInfo.isVip() true, the VIP layout still shows, and the name can come only from
            // the nickname.
            if ((null != loginUser && loginUser.isVip_user()) || isVipValid) {
                mTvOpenVip.setVisibility(View.GONE);
                mLayoutVipUser.setVisibility(View.VISIBLE);

                UserInfo userInfo = PrefsStore.getInstance().getObject("key_user_data", UserInfo.class);
                // Without stored profile data or an avatar URL, the avatar falls back to the
                // bundled default drawable.
                if (null != userInfo && StringUtils.isNotBlank(userInfo.getAvatar())) {
                    GlideLoader.loadImage(mIvAvatar, userInfo.getAvatar());
                } else {
                    Drawable imgDrawable = getResources().getDrawable(R.drawable.ic_avatar_default);
                    mIvAvatar.setImageDrawable(imgDrawable);
                }
                // The name prefers the nickname and otherwise uses the stored user's mobile number
                // passed through maskString with 2 and 4. When userInfo is null, the name text is
                // left unchanged.
                if (null != userInfo) {
                    if (StringUtils.isNotBlank(userInfo.getNick_name())) {
                        mTvUserName.setText(userInfo.getNick_name());
                    } else if (null != loginUser) {
                        mTvUserName.setText(StringUtils.maskString(loginUser.getMobile(), 2, 4));
                    }
                }
            } else {
                mTvOpenVip.setVisibility(View.VISIBLE);
                mLayoutVipUser.setVisibility(View.GONE);
            }
            // The stored label, or "立即开通" when the key is missing, replaces the button text. A
            // stored blank value leaves the layout's own text.
            String vip1BtnName = PrefsStore.getInstance().getString("open_vip_btn_name", "立即开通");
            if (StringUtils.isNotBlank(vip1BtnName)) {
                mTvOpenVip.setText(vip1BtnName);
            }
            FrescoLoader.loadResource(mViewDefault, R.mipmap.ic_call_default);
            FrescoLoader.loadResource(mViewFish, R.mipmap.ic_call_fish);
            FrescoLoader.loadResource(mViewTiger, R.mipmap.ic_call_tiger);

            // A blank fee falls back to "6元/月". The resource user_right_tip is then used as a
            // format pattern with this one string argument.
            String vipReward = PrefsStore.getInstance().getString("vip_fee_info");
            if (StringUtils.isBlank(vipReward)) {
                vipReward = "6元/月";
            }
            String rightTip = getResources().getString(R.string.user_right_tip);
            mTvUserRight.setText(String.format(rightTip, vipReward));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        refreshUserInfo();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The back button closes the screen, the three style previews open PreviewActivity, and the
     * open button starts an order.
     */
    @OnClick({R.id.tvOpenVip, R.id.ivBack, R.id.view_default, R.id.view_fish, R.id.view_tiger})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                closeWithTransition();
                break;

            // Both the view_* and the iv_call_* ids lead to openPreview, which maps either form to
            // the same style.
            case R.id.iv_call_default:
            case R.id.iv_call_fish:
            case R.id.view_fish:
            case R.id.iv_call_tiger:
            case R.id.view_tiger:
            case R.id.view_default:
                openPreview(view.getId());
                break;

            case R.id.tvOpenVip:
                openVipOrder(); // open vip
                break;
        }
    }

    // 开通VIP订单
    private void openVipOrder() {
        // The order is tagged with the code of EnumOrderFrom.会员中心.
        new OrderFlowController(this).startOrder(EnumOrderFrom.会员中心.getCode()); // 开通VIP
    }

    private void openPreview(int viewId) {

        try {
            User loginUser = PrefsStore.getInstance().getObject("user", User.class);
            // Only the stored user's isVip_user flag allows a preview. A missing user gets the
            // toast and no screen.
            if (null == loginUser || !loginUser.isVip_user()) {
                ToastHelper.getInstance().showToastTextSafe("你还不是VIP用户，请点击立即开通");
                return;
            }
            // Fish ids map to 锦鲤 and tiger ids to 虎年. Every other id, including view_default,
            // keeps 默认.
            int type = EnumCustomBtnType.默认.getValue();
            switch (viewId) {
                case R.id.view_fish:
                case R.id.iv_call_fish:
                    type = EnumCustomBtnType.锦鲤.getValue();
                    break;
                case R.id.view_tiger:
                case R.id.iv_call_tiger:
                    type = EnumCustomBtnType.虎年.getValue();
                    break;
            }
            Intent intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("data_type", type);
            startActivity(intent);

            // The fade must follow startActivity directly to apply to the opening of the preview.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Any non-null update event rebuilds the screen from the newly stored data.
     */
    @Subscriber
    public void onEventMainThread(UserUpdatedEvent tag) {
        if (null != tag) {
            refreshUserInfo();
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        // Events of type 登录刷新 are ignored. A successful opening shows the dialog, whose callback
        // refreshes the screen, and a failure shows a toast.
        if (null != event && event.getType() != EnumOpenVipType.登录刷新.getValue()) {
            if (event.isSuccessed()) {
                new OpenVipSuccessExDialog(this, this::refreshAfterDialog).show();
            } else {
                ToastHelper.getInstance().showToastTextSafe("抱歉，开通失败，请联系客户MM！");
            }
        }
    }

    /**
     * actionType is not read, so every dialog callback causes a full refresh.
     */
    private void refreshAfterDialog(String actionType) {

        refreshUserInfo();
    }
}
