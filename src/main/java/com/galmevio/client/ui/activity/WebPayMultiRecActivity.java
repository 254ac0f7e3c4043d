/*
 * Shows a web payment offer page, filling its texts and prices from a pipe-separated config
 * string. On confirm it creates an Alipay order in the background and hands the order body to an
 * AlipayPayHandler. The handler's status goes through handlePayStatus into onPaySuccess,
 * onPayCancel or onPayFailed. Each of those either posts an EventBus2 event when isRingOrder holds
 * or calls RingSetManager, then posts CloseActivityEvent, which onEventMainThread handles by
 * closing the page. initData must run before any click, since it creates presenter and loads
 * mobile and orderFrom from PrefsStore, the state this page shares with other screens.
 */
package com.galmevio.client.ui.activity;

import bus.EventBus2;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import alipay.AlipayPayHandler;
import alipay.PayGuard;
import alipay.WebPayBase;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.client.R;
import com.galmevio.client.access.model.req.CreateWebPayOrderReq;
import com.galmevio.client.access.model.req.QueryUserInfoReq;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;

import prefs.SpHelper;

import app.logging.LogReporter;

import app.order.RingSetManager;
import app.order.LoginLauncher;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.Subscriber;

import app.session.AppState;

import app.event.ResultEvent;
import app.event.CloseActivityEvent;
import app.event.PositionEvent;
import app.event.OpenVipEvent;

import app.callback.ResultCallback;

import app.util.ToastUtils;
import app.util.StringUtils;
import app.util.ActivityUtils;
import app.util2.ViewAnimations;

import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.DateTimeUtils;
import app.util2.ScreenUtils;

import app.device.RomUtils;
import app.biz.impl.ApiFactory;
import app.biz.ApiService;
import task.AsyncTask;

public class WebPayMultiRecActivity extends RingBaseActivity
  implements View.OnClickListener, ResultCallback<Integer, String> {
  public final String TAG = WebPayMultiRecActivity.class.getSimpleName();

  private ImageView ivClose;
  private Button btnSure;
  private TextView tvPrice;
  private TextView tvOriginalPrice;
  private TextView tvWelfareContent;
  private LinearLayout layoutAgreement;
  private CheckBox cbAgreement;
  private TextView tvAgreement;

  /**
   * Created in initData by ApiFactory; startPay calls it on a background thread.
   */
  private ApiService presenter;
  /**
   * True for every orderFrom except the 设铃声 code; it decides whether outcomes go out as EventBus2
   * events or through RingSetManager.
   */
  private boolean isRingOrder;
  /**
   * Loaded in initData from temp_mobile, falling back to mobile; onCallBack replaces it with the
   * stored user's mobile.
   */
  private String mobile;
  private int orderFrom;
  /**
   * Fixed to the 取消多选套餐 scene code; it is sent with every action log and passed to
   * PayGuard.isDuplicateOperate.
   */
  private int orderScene = EnumWebPayOrderScene.取消多选套餐.getCode();

  /**
   * Replaced by a new AlipayPayHandler each time an order body arrives; its callback delivers the
   * integer status to handlePayStatus.
   */
  private WebPayBase payManager;

  /**
   * Looks up the user by mobile on the io scheduler, then on the main thread stores the user and
   * its flags in PrefsStore and SpHelper. It then posts PositionEvent(1) so listeners refresh user
   * info. Only a response whose isFlag() is true is stored; errors and exceptions are printed and
   * dropped.
   */
  public void queryUserInfo(final QueryUserInfoReq req) {
    RingServiceManager.getInstance()
      .getService(RingService.class)
      .queryUserInfoByMobile(req)
      .subscribeOn(Schedulers.io())
      .doOnSubscribe(d -> onSubscribeStart(d))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<QueryUserInfoRingResp>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(QueryUserInfoRingResp data) {
          try {
            if (data != null) {
              Logger.info("unicom_order", TAG + " ->  queryUserInfo -> resp: " + data);
              if (data.isFlag()) {
                PrefsStore.getInstance().putObject("user", data.getUser());
                PrefsStore.getInstance().putString("mobile", data.getUser().getMobile());
                SpHelper.putString("mobile", data.getUser().getMobile());
                // An operator type of zero or less leaves the stored operator_type unchanged.
                if (data.getUser().getOperator_type() > 0) {
                  PrefsStore.getInstance().putInt("operator_type", data.getUser().getOperator_type());
                }

                PrefsStore.getInstance().putBoolean("is_vip", data.getUser().isVip_user());
                PrefsStore.getInstance().putBoolean("unicom_need_confirm", data.getUser().isShow_confirm());
                // Both confirm flags take the same show_confirm value.
                PrefsStore.getInstance().putBoolean("telecom_need_confirm", data.getUser().isShow_confirm());

                //通知刷新用户信息
                EventBus2.getInstance().post(new PositionEvent(1));
              }
            }
          } catch (Throwable e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onError(Throwable e) {
          e.printStackTrace();
        }

        @Override
        public void onComplete() {

        }
      });
  }

  /**
   * Exceptions are printed and swallowed, so a close triggered by an event cannot crash the page.
   */
  private void closePage() {
    try {
      finish();
      overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Empty hook for doOnSubscribe; it does nothing with the disposable.
   */
  private static void onSubscribeStart(Disposable disposable) throws Exception {
  }

  /**
   * Maps a handler status to an outcome. A 成功 status refreshes user info with login type 订购, sets
   * icshow_is_vip, logs a 成功 charge result and runs onPaySuccess. A 取消 status runs onPayCancel.
   * Any other status ends in onPayFailed.
   */
  private void handlePayStatus(int status) {
    User user = PrefsStore.getInstance().getObject("user", User.class);
    // temp_mobile is removed only when a user object is stored, whatever the status.
    if (user != null) {
      PrefsStore.getInstance().remove("temp_mobile");
    }

    if (status == EnumWebPayStatus.成功.getCode()) {
      queryUserInfo(new QueryUserInfoReq(mobile, orderFrom, EnumLoginType.订购.getCode(), ""));

      PrefsStore.getInstance().putBoolean("icshow_is_vip", true);
      LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
      onPaySuccess();
    } else if (status == EnumWebPayStatus.取消.getCode()) {
      onPayCancel();
    } else {
      // isOperatorOrder needs both the has_opened_operator_vip_error preference and
      // AppState.isOperatorPaid().
      boolean isOperatorOrder = PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error")
        && AppState.getInstance().isOperatorPaid();
      if (status == EnumWebPayStatus.支付失败.getCode()) {
        LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
      } else if (isOperatorOrder && status == EnumWebPayStatus.不支持.getCode()) {
        AppState.getInstance().setPayFlowStep(EnumPayType.运营商.getCode());
        LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
      }

      onPayFailed();
    }
  }

  /**
   * 取消点播操作
   */
  private void onPayCancel() {
    // Ring orders get a ResultEvent carrying orderFrom; other orders go to
    // RingSetManager.handleNoAd.
    if (isRingOrder) {
      EventBus2.getInstance().post(new ResultEvent(orderFrom));
    } else {
      RingSetManager.getInstance().handleNoAd();
    }

    EventBus2.getInstance().post(new CloseActivityEvent());

    boolean isOperatorOrder = PrefsStore.getInstance().getBoolean("has_opened_operator_vip_error")
      && AppState.getInstance().isOperatorPaid();
    // Even on cancel, an operator order sets the pay-flow step to the 运营商 code and records a 失败
    // charge log.
    if (isOperatorOrder) {
      AppState.getInstance().setPayFlowStep(EnumPayType.运营商.getCode());
      LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
    }
  }

  private void onPaySuccess() {
    if (isRingOrder) {
      EventBus2.getInstance().post(new OpenVipEvent(true, orderFrom));
    } else {
      RingSetManager.getInstance().notifyCallback(0);
    }

    // need_show_webpay_rec is set to false on success and failure, but not on cancel.
    PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);
    EventBus2.getInstance().post(new CloseActivityEvent());
  }

  private void onPayFailed() {
    if (isRingOrder) {
      EventBus2.getInstance().post(new ResultEvent(orderFrom));
    } else {
      RingSetManager.getInstance().handleNoAd();
    }

    PrefsStore.getInstance().putBoolean("need_show_webpay_rec", false);
    // Only the failure path sets can_not_open_vip.
    PrefsStore.getInstance().putBoolean("can_not_open_vip", true);

    EventBus2.getInstance().post(new CloseActivityEvent());
  }

  private void logOrderAction(String action, int payType) {
    // A payType of zero or below, such as the -1 passed on page show and close, leaves pay_type
    // out of the log. For example, the submit log adds pay_type only because the 支付宝 code is
    // positive.
    if (payType > 0) {
      LogReporter.getInstance().saveUserActionLog(
        new UserActionLogSaveReq(action).buildProperties("order_from", orderFrom).buildProperties("order_scene", orderScene).buildProperties("pay_type", payType));
    } else {
      LogReporter.getInstance().saveUserActionLog(
        new UserActionLogSaveReq(action).buildProperties("order_from", orderFrom).buildProperties("order_scene", orderScene));
    }
  }

  private void startPay() {
    // When PayGuard reports a repeat for orderScene, the call returns before the loading view is
    // shown.
    if (PayGuard.isDuplicateOperate(orderScene)) {
      return;
    }

    showLoading();

    AsyncTask.execute(new AsyncTask.TaskCallback() {
      // Written by doInBackground and read by onPostExecute; a null result counts as failure.
      CreateAliOrderRingResp aliResp = null;

      @Override
      public void doInBackground() {
        aliResp = presenter.createAliOrder(new CreateWebPayOrderReq(mobile, orderFrom, false));
      }

      @Override
      public void onPostExecute() {
        dismissLoading();

        try {
          if (aliResp != null && aliResp.isFlag()) {
            Logger.info(WebPayBase.TAG, "createAliRecOrder -> mobile: " + mobile
              + ", flag: " + aliResp.isFlag() + ", ali_body: " + aliResp.getAli_body());
            // A flagged order with a blank ali_body counts as paid and goes straight to
            // onPaySuccess without the Alipay handler.
            if (StringUtils.isNotBlank(aliResp.getAli_body())) {
              //当前点播返回运营商类型
              if (aliResp.getCharge_product_id() > 0) {
                AppState.getInstance().setOperatorType(aliResp.getCharge_product_id());
              }

              LogReporter.getInstance().savePayFlow(new PayFlowLogReq("welfare_sure"));

              payManager = new AlipayPayHandler(WebPayMultiRecActivity.this, false);
              payManager.createPayment(aliResp.getAli_body(),
                integer -> handlePayStatus(integer));
            } else {
              onPaySuccess();
            }
          } else {
            onPayFailed();
          }
        } catch (Throwable e) {
          onPayFailed();
        }
      }

      @Override
      public void onError(Exception e) {
        // Loading is dismissed first, so the indicator does not stay up on the failure path.
        dismissLoading();
        onPayFailed();
      }
    });
  }

  @Override
  public void onCallBack(Integer type, String[] args) {
    // Runs as the ResultCallback handed to LoginLauncher; it reloads mobile from the stored user
    // before paying and ignores type and args.
    User user = PrefsStore.getInstance().getObject("user", User.class);
    if (user != null) {
      mobile = user.getMobile();
    }

    startPay();
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // All lookups share one try, so an exception stops the rest of setup and leaves later fields
    // null instead of crashing.
    try {
      ivClose = (ImageView) findViewById(R.id.ui_iv_close);
      btnSure = (Button) findViewById(R.id.ui_btn_submit);

      tvPrice = (TextView) findViewById(R.id.ui_tv_price);
      tvOriginalPrice = (TextView) findViewById(R.id.ui_tv_original_price);
      tvWelfareContent = (TextView) findViewById(R.id.ui_tv_content);

      layoutAgreement = (LinearLayout) findViewById(R.id.ui_layout_agreement);
      cbAgreement = (CheckBox) findViewById(R.id.rb_checkbox);
      tvAgreement = (TextView) findViewById(R.id.ui_tv_agreement);

      ivClose.setOnClickListener(this);
      btnSure.setOnClickListener(this);
      tvAgreement.setOnClickListener(this);

      // On models RomUtils flags, the welfare text gets a 15dp bottom margin.
      if (RomUtils.isKnownLegacyModel()) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvWelfareContent.getLayoutParams();
        lp.setMargins(0, 0, 0, ScreenUtils.dpToPx(15.0F));
      }

      LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_welfare_page"));
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    try {
      Logger.info("webpay", TAG + " -> initData -> orderScene: " + orderScene);
      String welfareInfo = AppState.getInstance().getCustomConfig("webpay_multi_welfare_info");
      if (welfareInfo != null) {
        // The config is split on '|' ("[|]" escapes the regex character) and is used only with at
        // least 7 fields. Indexes 0, 2, 4 and 5 fill the button, content, price and original
        // price. For example, "a|b|c|d|e|f|g" gives button a, content c, price e and original
        // price f; b, d and g are unused.
        String[] arr = welfareInfo.split("[|]");
        if (arr != null && arr.length > 6) {
          btnSure.setText(Html.fromHtml(arr[0]));

          tvWelfareContent.setText(Html.fromHtml(arr[2]));
          tvWelfareContent.setMovementMethod(LinkMovementMethod.getInstance());

          tvPrice.setText(arr[4]);

          String str = String.format(" 原价¥%s ", arr[5]);
          tvOriginalPrice.setText(str);
          // setFlags replaces the paint flags with strike-through plus anti-alias.
          tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
      }

      boolean isOpenVipCreate = PrefsStore.getInstance().getBoolean("show_vip_agreement");

      boolean getEnableCompatibleMode = PrefsStore.getInstance().getBoolean("enable_compliance_mode");

      // The agreement row shows when either preference is true; its visibility later decides
      // whether submit checks the checkbox.
      if (isOpenVipCreate || getEnableCompatibleMode) {
        layoutAgreement.setVisibility(View.VISIBLE);
      } else {
        layoutAgreement.setVisibility(View.GONE);
      }

      String vipAgreementContent = PrefsStore.getInstance().getString("vip_agreement_info");
      tvAgreement.setText(Html.fromHtml(vipAgreementContent));
      tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
      ViewAnimations.removeUnderline(tvAgreement);

      presenter = ApiFactory.create(this);
      mobile = PrefsStore.getInstance().getString("temp_mobile");
      if (StringUtils.isBlank(mobile)) {
        mobile = PrefsStore.getInstance().getString("mobile");
      }

      orderFrom = PrefsStore.getInstance().getInt("order_from");
      isRingOrder = (orderFrom != EnumOrderFrom.设铃声.getCode());

      // webpay_rec_date is written only when it is blank, so the first date is kept.
      if (StringUtils.isBlank(PrefsStore.getInstance().getString("webpay_rec_date"))) {
        PrefsStore.getInstance().putString("webpay_rec_date", DateTimeUtils.getTodayString());
      }

      logOrderAction("web_order_page_show", -1);

      // Registration lets onEventMainThread receive CloseActivityEvent; onDestroy unregisters.
      EventBus2.getInstance().register(this);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ui_iv_close:
        LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_welfare_page"));
        logOrderAction("web_order_page_close", -1);

        onPayCancel();
        break;
      case R.id.ui_btn_submit:
        // With the agreement row visible and unchecked, submit shakes the row and shows a tip
        // instead of paying; a hidden row skips this check.
        if (layoutAgreement != null && layoutAgreement.getVisibility() == View.VISIBLE
          && cbAgreement != null && !cbAgreement.isChecked()) {
          ActivityUtils.shakeView(this, layoutAgreement);
          ToastUtils.showTipText("请先同意并勾选协议");
          return;
        }

        logOrderAction("web_order_page_set", EnumPayType.支付宝.getCode());

        //要检查是否登录
        if (AppState.getInstance().isLoginBeforePayConfigured()) {
          User user = PrefsStore.getInstance().getObject("user", User.class);
          if (user == null) {
            new LoginLauncher(this, this, -1).show();
          } else {
            startPay();
          }
        } else {
          startPay();
        }
        break;
      case R.id.ui_tv_agreement:
        // Tapping the agreement text toggles the checkbox.
        if (cbAgreement != null) {
          boolean isSelected = cbAgreement.isChecked();
          cbAgreement.setChecked(!isSelected);
        }
        break;
    }
  }

  /**
   * 关闭页面(其他地方需要关闭页面)
   */
  @Subscriber
  public void onEventMainThread(CloseActivityEvent event) {
    if (event != null) {
      // The isFinishing check keeps a repeated close event from finishing the page again.
      if (!isFinishing()) {
        closePage();
      }
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_welfare_page"));
      logOrderAction("web_order_page_close", -1);

      // Back logs the close and runs onPayCancel, whose CloseActivityEvent closes the page; super
      // still receives the key.
      onPayCancel();
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_pay_multi_rec);
    init(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clears the operator type that startPay may have set from charge_product_id.
    AppState.getInstance().setOperatorType(0);
    EventBus2.getInstance().unregister(this);
  }
}
