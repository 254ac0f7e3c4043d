/*
 * Shows a horizontal list of charge meals. The user picks one and a pay channel, and the code
 * creates a server order and hands the returned body to an Alipay or WeChat pay handler. Products
 * are fetched once in the background and split by operator type into a WeChat list and an Alipay
 * list; one of these is copied into mAllProducts, which the adapter shows and item clicks index
 * into. Switching the radio buttons rebuilds mAllProducts from the other list. Payment results,
 * cancel and close all end the same way: a ResultEvent or OpenVipEvent is posted, or
 * RingSetManager is called for the set-ringtone source, and then a CloseActivityEvent is posted.
 * This activity subscribes to that event and finishes itself when it arrives.
 */
package com.galmevio.client.ui.activity;

import bus.EventBus2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alipay.AlipayPayHandler;
import alipay.PayGuard;
import alipay.WeChatPay;
import alipay.WebPayBase;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.ring.mvp.ui.adapter.WebPayMultiListAdapter;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.entity.UserInfo;
import com.android.xiu.widget.model.enums.EnumWebPayUI;
import com.android.xiu.widget.model.req.ABTestLogSaveReq;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.jess.arms.base.BaseRecAdapter;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.base.core.ui.decoration.SpacesItemDecoration;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.access.model.req.CreateWebPayMultiOrderReq;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
import com.galmevio.client.access.model.resp.CreateWechatOrderRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.access.model.resp.QueryWebPayMultiRingResp;
import com.galmevio.client.domain.entity.ClientChargeProduct;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayMultiType;
import com.galmevio.client.domain.enums.EnumWebPayOperatorType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.domain.enums.EnumWebPayTypeOrder;

import app.biz.ApiService;

import prefs.SpHelper;

import app.order.RingSetManager;

import java.util.ArrayList;
import java.util.List;

import task.AsyncTask;

import org.simple.eventbus.Subscriber;

import app.session.AppState;

import app.event.CloseActivityEvent;
import app.event.OpenVipEvent;
import app.event.PositionEvent;
import app.event.ResultEvent;

import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import app.biz.impl.ApiFactory;

import app.logging.LogReporter;

import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.PrefsStore;
import com.dranolin.widget.R;
import com.dranolin.widget.R2;

public class WebPayMultiOneActivity extends RingBaseActivity implements BaseRecAdapter.a_2, View.OnClickListener {

    @BindView(R2.id.ic_avatar)
    CircleImageView mIvAvatar;
    @BindView(R2.id.user_phone)
    TextView mTvPhone;
    @BindView(R2.id.layout_top)
    NestedScrollView mLayoutTop;
    @BindView(R2.id.rv_items)
    RecyclerView mRvItems;
    @BindView(R2.id.vs_webpay_type)
    ViewStub mVsWebpayType;

    public final String TAG = WebPayMultiOneActivity.class.getSimpleName();

    private ApiService mApiService;
    private String mMobile;
    private WebPayMultiListAdapter mAdapter;
    private WebPayBase mWebPayBase;
    /**
     * Order source read from preferences; it is sent with every order request and decides where
     * results are routed.
     */
    private int mOrderFrom;
    private int mProductId;
    /**
     * Fixed to the multi-meal scene; it is passed to PayGuard and to every order request.
     */
    private int mOrderScene = EnumWebPayOrderScene.多选套餐.getCode();
    private ClientChargeProduct mClientChargeProduct;
    /**
     * Channel of the currently checked radio button, set by selectPayType; payNow uses it to
     * choose WeChat or Alipay for one-off meals.
     */
    private int mOperatorType;
    /**
     * Channel last reported or shown first; set by initPayTypeViews to pick the initial list, and
     * updated only when a pay-type click is logged.
     */
    private int mLastOperatorType;
    /**
     * Id of the last product recorded as selected, used only to decide whether select_change is
     * logged.
     */
    private int mSelectProductId;
    /**
     * Index of the tapped item, reused by selectPayType to keep the same slot when the channel
     * changes.
     */
    private int mSelectPosition;
    /**
     * True for every order source except set-ringtone. It routes results to EventBus events
     * instead of RingSetManager.
     */
    private boolean mNeedReturnOrderFrom;

    /**
     * Backing list for the list items, refilled from one of the two channel lists; item positions
     * index into it.
     */
    private List<ClientChargeProduct> mAllProducts = new ArrayList<>();
    private List<ClientChargeProduct> mWechatProducts = new ArrayList<>();
    private List<ClientChargeProduct> mAlipayProducts = new ArrayList<>();

    private RadioGroup mRgPayType;
    private RadioButton mRtvWechat;
    private RadioButton mRtvAlipay;


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the order-created flag so a pending order is not left marked after this screen
        // goes away.
        AppState.getInstance().setOrderCreated(false);
        EventBus2.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webpay_multi);
        ButterKnife.bind(this, this);

        mApiService = ApiFactory.create(this);

        init(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // A temporary mobile takes priority; the stored mobile is used only when the temporary
            // one is blank.
            mMobile = PrefsStore.getInstance().getString("temp_mobile");
            if (StringUtils.isBlank(mMobile)) {
                mMobile = PrefsStore.getInstance().getString("mobile");
            }
            mOrderFrom = PrefsStore.getInstance().getInt("order_from");
            // Example: any source other than set-ringtone gives true, so a failure posts
            // ResultEvent(mOrderFrom) instead of calling handleNoAd.
            mNeedReturnOrderFrom = mOrderFrom != EnumOrderFrom.设铃声.getCode() ? true : false;

            // Registered here and unregistered in onDestroy; this is what lets the
            // CloseActivityEvent this class posts finish it.
            EventBus2.getDefault().register(this);

            // Runs after mMobile is read, because the fallback branch masks mMobile for display.
            initUserInfo();

            // A pay type of -1 makes logUserAction leave out the pay_type property.
            logUserAction("web_order_page_show", -1);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: initPayViews sets mLastOperatorType synchronously before loadProductList
        // starts, and the load reads it to choose the first list shown.
        initRecyclerView();
        initPayViews();
        loadProductList();

        LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_select_page"));
        LogReporter.getInstance().saveAbTestLog(new ABTestLogSaveReq(LogEnums.AB_TEST_OP_TYPE.SHOW.getCode(), "webpay_ui", EnumWebPayUI.评论引导.getValue()));
    }

    private void initRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvItems.setLayoutManager(linearLayoutManager);
            mRvItems.addItemDecoration(new SpacesItemDecoration(ScreenUtils.dpToPx(this, 8.0F)));
            // The adapter starts on the still-empty WeChat list; loadProductList later swaps in
            // mAllProducts through setNewData.
            mAdapter = new WebPayMultiListAdapter(mWechatProducts);
            mRvItems.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseRecAdapter adapter, View view, int position) {

        try {
            // The position indexes mAllProducts, so that list must match what the adapter
            // currently shows.
            mSelectPosition = position;
            ClientChargeProduct clientChargeProduct = mAllProducts.get(position);
            if (clientChargeProduct != null) {
                selectProduct(clientChargeProduct);

                // Selection flags are cleared on every product in the list so only the tapped one
                // ends up highlighted.
                for (ClientChargeProduct product : mAllProducts) {
                    product.setSelected(false);
                }
                clientChargeProduct.setSelected(true);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                // The load preselects the first item and stores its id here, so tapping that same
                // item again logs nothing; only a different product logs select_change.
                if (mSelectProductId != clientChargeProduct.getId()) {
                    mSelectProductId = clientChargeProduct.getId();
                    LogReporter.getInstance().savePayFlow(new PayFlowLogReq("select_change"));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick({R2.id.iv_close, R2.id.btn_pay})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The close button and the back key take the same exit path.
        if (id == R.id.iv_close) {
            LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_select_page"));
            logUserAction("web_order_page_close", -1);
            exitFlow();

        } else if (id == R.id.btn_pay) {
            LogReporter.getInstance().saveAbTestLog(new ABTestLogSaveReq(LogEnums.AB_TEST_OP_TYPE.CLICK.getCode(), "webpay_ui", EnumWebPayUI.评论引导.getValue()));
            payNow();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default finish does not run; leaving is
        // handled by exitFlow.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_select_page"));
            logUserAction("web_order_page_close", -1);
            exitFlow();
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscriber
    public void onEventMainThread(CloseActivityEvent event) {
        // The event may be posted by this activity or by others; the isFinishing check avoids
        // finishing twice when more than one arrives.
        if (event != null) {
            if (!isFinishing()) {
                closeSelf();
            }
        }
    }

    private void closeSelf() {
        try {
            finish();
            overridePendingTransition(R.anim.translate_in, R.anim.translate_out);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void exitFlow() {
        // When the recommendation flow is allowed, WebPayMultiRecActivity is opened on top and
        // this screen is not finished. Otherwise the cancel routing runs and closes it.
        if (isRecMultiEnabled()) {
            openRecActivity();
        } else {
            onCancelFlow();
        }
    }

    private void openRecActivity() {
        try {
            Intent intent = new Intent(this, WebPayMultiRecActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.translate_in, R.anim.translate_out);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onCancelFlow() {
        // Tags later reports from LogReporter with a fixed prefix before the cancel result is
        // routed.
        LogReporter.getInstance().setPrefix("取消订购页面后的广告解锁");
        if (mNeedReturnOrderFrom) {
            EventBus2.getDefault().post(new ResultEvent(mOrderFrom));
        } else {
            RingSetManager.getInstance().handleNoAd();
        }
        // Posted after the result event, so receivers see the outcome before this screen closes.
        EventBus2.getDefault().post(new CloseActivityEvent());
    }

    /**
     * Records the product to pay and clears its canceled flag. The product id, not an operator
     * code, is what is handed to AppState.setOperatorType.
     */
    private void selectProduct(ClientChargeProduct clientChargeProduct) {
        mClientChargeProduct = clientChargeProduct;
        clientChargeProduct.setCanceled(false);
        mProductId = clientChargeProduct.getId();
        AppState.getInstance().setOperatorType(mProductId);
    }

    private void payNow() {
        // Set before any check; handlePayStatus clears it when a status arrives, and onDestroy
        // clears it otherwise.
        AppState.getInstance().setOrderCreated(true);

        // With no product selected, a pay click does nothing besides setting the flag.
        if (mClientChargeProduct != null) {

            // Used only for logging: it stays as the Alipay code unless the WeChat branch replaces
            // it.
            int payType = EnumPayType.支付宝.getCode();
            // Subscription meals are always paid through the Alipay series order
            if (mClientChargeProduct.getMeal_type() == EnumWebPayMultiType.连续包月.getCode() ||
                    mClientChargeProduct.getMeal_type() == EnumWebPayMultiType.连续包季.getCode() ||
                    mClientChargeProduct.getMeal_type() == EnumWebPayMultiType.连续包年.getCode()) {

                payByAliSeries();

            } else {
                // Passing false re-syncs mClientChargeProduct, mProductId and mOperatorType with
                // the checked radio button without logging a pay-type click.
                selectPayType(false);

                if (mOperatorType == EnumWebPayOperatorType.微信.getCode()) {
                    payType = EnumPayType.微信.getCode();
                    payByWechatOnce();
                } else {
                    payByAliOnce();
                }
            }

            // Logged as soon as the order task is started, before the server or payment outcome is
            // known.
            logUserAction("web_order_page_set", payType);
            LogReporter.getInstance().savePayFlow(new PayFlowLogReq("select_open"));
        }
    }

    private void payByAliOnce() {
        // A duplicate attempt for this scene returns silently, with no result event and no close.
        if (PayGuard.isDuplicateOperate(mOrderScene)) {
            return;
        }

        // The response is held on the callback object between doInBackground and onPostExecute.
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            CreateAliOrderRingResp mCreateAliOrderRingResp = null;

            @Override
            public void doInBackground() {
                // The request reads mMobile, mOrderFrom and mProductId when the task runs, so it
                // uses whatever product is current at that moment.
                mCreateAliOrderRingResp = mApiService.createAliOnceOrder(new CreateWebPayMultiOrderReq(mMobile, mOrderFrom, mProductId, mOrderScene));
            }

            @Override
            public void onPostExecute() {
                try {
                    // A null response or a false flag both go to the failure flow.
                    if (mCreateAliOrderRingResp != null && mCreateAliOrderRingResp.isFlag()) {
                        Logger.info(WebPayBase.TAG, "createAliOnceOrder -> mobile: " + mMobile + ", flag: " + mCreateAliOrderRingResp.isFlag() + ", ali_body: " + mCreateAliOrderRingResp.getAli_body());
                        // A flagged response with a blank body is treated as already paid and
                        // skips the payment UI.
                        if (StringUtils.isNotBlank(mCreateAliOrderRingResp.getAli_body())) {
                            mWebPayBase = new AlipayPayHandler(WebPayMultiOneActivity.this, false);
                            // The handler reports an integer status that is passed through to
                            // handlePayStatus.
                            mWebPayBase.createPayment(mCreateAliOrderRingResp.getAli_body(), integer -> handleStatus(integer));

                        } else {
                            onPaySuccess();
                        }

                    } else {
                        onPayFailedFlow();
                    }
                } catch (Throwable e) {
                    // Any exception here, including one from building the handler, is turned into
                    // the failure flow.
                    onPayFailedFlow();
                }
            }

            private void handleStatus(Integer status) {
                handlePayStatus(status);
            }

            @Override
            public void onError(Exception e) {
                onPayFailedFlow();
            }
        });
    }

    private void payByAliSeries() {
        if (PayGuard.isDuplicateOperate(mOrderScene)) {
            return;
        }

        AsyncTask.execute(new AsyncTask.TaskCallback() {
            CreateAliOrderRingResp mCreateAliOrderRingResp = null;

            @Override
            public void doInBackground() {
                // Differs from payByAliOnce only in calling createAliSeriesOrder; this path is
                // used for the monthly, quarterly and yearly renewing meals.
                mCreateAliOrderRingResp = mApiService.createAliSeriesOrder(new CreateWebPayMultiOrderReq(mMobile, mOrderFrom, mProductId, mOrderScene));
            }

            @Override
            public void onPostExecute() {
                try {
                    if (mCreateAliOrderRingResp != null && mCreateAliOrderRingResp.isFlag()) {
                        Logger.info(WebPayBase.TAG, "createAliSeriesOrder -> mobile: " + mMobile + ", flag: " + mCreateAliOrderRingResp.isFlag() + ", ali_body: " + mCreateAliOrderRingResp.getAli_body());
                        // As with the one-off order, a blank ali_body with a true flag counts as
                        // success.
                        if (StringUtils.isNotBlank(mCreateAliOrderRingResp.getAli_body())) {
                            mWebPayBase = new AlipayPayHandler(WebPayMultiOneActivity.this, false);
                            mWebPayBase.createPayment(mCreateAliOrderRingResp.getAli_body(), integer -> handleStatus(integer));

                        } else {
                            onPaySuccess();
                        }

                    } else {
                        onPayFailedFlow();
                    }
                } catch (Throwable e) {
                    onPayFailedFlow();
                }
            }

            private void handleStatus(Integer status) {
                handlePayStatus(status);
            }

            @Override
            public void onError(Exception e) {
                onPayFailedFlow();
            }
        });
    }

    private void payByWechatOnce() {
        if (PayGuard.isDuplicateOperate(mOrderScene)) {
            return;
        }

        AsyncTask.execute(new AsyncTask.TaskCallback() {
            CreateWechatOrderRingResp mCreateWechatOrderRingResp = null;

            @Override
            public void doInBackground() {
                // Same request fields as the Alipay orders, sent to the WeChat one-off endpoint.
                mCreateWechatOrderRingResp = mApiService.createWeChatOnceOrder(new CreateWebPayMultiOrderReq(mMobile, mOrderFrom, mProductId, mOrderScene));
            }

            @Override
            public void onPostExecute() {
                try {
                    if (mCreateWechatOrderRingResp != null && mCreateWechatOrderRingResp.isFlag()) {
                        Logger.info(WebPayBase.TAG, "createWechatOnceOrder -> mobile: " + mMobile + ", flag: " + mCreateWechatOrderRingResp.isFlag() + ", wx_body: " + mCreateWechatOrderRingResp.getWx_body());
                        // A blank wx_body with a true flag counts as success without opening
                        // WeChat.
                        if (StringUtils.isNotBlank(mCreateWechatOrderRingResp.getWx_body())) {
                            // WeChatPay and AlipayPayHandler are both used through the WebPayBase
                            // field, so the last handler created is the one kept.
                            mWebPayBase = new WeChatPay(WebPayMultiOneActivity.this, false);
                            mWebPayBase.createPayment(mCreateWechatOrderRingResp.getWx_body(), integer -> handleStatus(integer));

                        } else {
                            onPaySuccess();
                        }

                    } else {
                        onPayFailedFlow();
                    }
                } catch (Throwable e) {
                    onPayFailedFlow();
                }
            }

            private void handleStatus(Integer status) {
                handlePayStatus(status);
            }

            @Override
            public void onError(Exception e) {
                onPayFailedFlow();
            }
        });
    }

    /**
     * Three outcomes. Success refreshes the user, marks VIP and closes through onPaySuccess.
     * Cancel does nothing here, so the screen stays open for another try. Any other status runs
     * the failure flow.
     */
    private void handlePayStatus(int status) {
        if (status == EnumWebPayStatus.成功.getCode()) {
            refreshUserInfo();
            PrefsStore.getInstance().putBoolean("icshow_is_vip", true);
            LogReporter.getInstance().saveChargeLog(EnumPayResult.成功.getCode());
            onPaySuccess();

        } else if (status != EnumWebPayStatus.取消.getCode()) {
            // Only the pay-failed code is logged as a failed charge; other non-cancel codes still
            // fail but write no charge log.
            if (status == EnumWebPayStatus.支付失败.getCode()) {
                LogReporter.getInstance().saveChargeLog(EnumPayResult.失败.getCode());
            }
            // Sets can_not_open_vip to the inverse of enable_wechat_pay; onPayFailedFlow writes
            // the same value again.
            PrefsStore.getInstance().putBoolean("can_not_open_vip", !PrefsStore.getInstance().getBoolean("enable_wechat_pay"));
            onPayFailedFlow();
        }
        // Cleared for every status, including cancel, so a new pay click starts from a clean
        // state.
        AppState.getInstance().setOrderCreated(false);
    }

    /**
     * Routes the same way as onCancelFlow, but also writes can_not_open_vip before closing. It is
     * reached from server failures, task errors and non-cancel payment statuses.
     */
    private void onPayFailedFlow() {
        if (mNeedReturnOrderFrom) {
            EventBus2.getDefault().post(new ResultEvent(mOrderFrom));
        } else {
            RingSetManager.getInstance().handleNoAd();
        }
        PrefsStore.getInstance().putBoolean("can_not_open_vip", !PrefsStore.getInstance().getBoolean("enable_wechat_pay"));
        EventBus2.getDefault().post(new CloseActivityEvent());
    }

    private void onPaySuccess() {
        if (mNeedReturnOrderFrom) {
            // Sent with true and the order source, so the receiver can treat the order as a
            // completed VIP purchase.
            EventBus2.getDefault().post(new OpenVipEvent(true, mOrderFrom));
        } else {
            // The set-ringtone source is completed through RingSetManager with code 0 instead of
            // an event.
            RingSetManager.getInstance().notifyCallback(0);
        }
        EventBus2.getDefault().post(new CloseActivityEvent());
    }

    /**
     * Rebuilds mAllProducts from the list of the checked channel and moves the selection to the
     * same position when it exists. Example: mSelectPosition 2 with a two-item Alipay list falls
     * back to index 0. If the chosen channel list is empty, mClientChargeProduct is left as it
     * was.
     */
    private void selectPayType(boolean ifAutoRecFlow) {
        try {
            String eventName = "";
            if (mAllProducts != null) {
                // Cleared and refilled in place rather than replaced, so the list object given to
                // the adapter stays the same.
                mAllProducts.clear();
            }
            if (mRtvWechat.isChecked()) {
                if (mWechatProducts.size() > 0) {
                    for (ClientChargeProduct product : mWechatProducts) {
                        product.setSelected(false);
                    }
                    if (mWechatProducts.size() > mSelectPosition) {
                        mWechatProducts.get(mSelectPosition).setSelected(true);
                        mClientChargeProduct = mWechatProducts.get(mSelectPosition);
                    } else {
                        mWechatProducts.get(0).setSelected(true);
                        mClientChargeProduct = mWechatProducts.get(0);
                    }
                }
                mAllProducts.addAll(mWechatProducts);
                mProductId = mClientChargeProduct.getId();
                mOperatorType = EnumWebPayOperatorType.微信.getCode();
                eventName = "select_click_wechat";

            } else if (mRtvAlipay.isChecked()) {
                if (mAlipayProducts.size() > 0) {
                    for (ClientChargeProduct product : mAlipayProducts) {
                        product.setSelected(false);
                    }
                    if (mAlipayProducts.size() > mSelectPosition) {
                        mAlipayProducts.get(mSelectPosition).setSelected(true);
                        mClientChargeProduct = mAlipayProducts.get(mSelectPosition);
                    } else {
                        mAlipayProducts.get(0).setSelected(true);
                        mClientChargeProduct = mAlipayProducts.get(0);
                    }
                }
                mAllProducts.addAll(mAlipayProducts);
                mProductId = mClientChargeProduct.getId();
                mOperatorType = EnumWebPayOperatorType.支付宝.getCode();
                eventName = "select_click_alipay";
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Keeps AppState in step with the product now selected for the new channel.
            AppState.getInstance().setOperatorType(mProductId);

            // Only report a pay type click when the user switched to another pay type
            if (ifAutoRecFlow && mOperatorType != mLastOperatorType && StringUtils.isNotBlank(eventName)) {
                // Updated only when a click is logged. Tapping the already-checked channel, or a
                // payNow call with false, changes nothing here.
                mLastOperatorType = mOperatorType;
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq(eventName));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showPayTypeGroup() {
        try {
            if (mRgPayType != null) {
                mRgPayType.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initPayTypeViews() {
        try {
            // Inflates the stub only once. An existing pay-type group means it was already
            // inflated, since a ViewStub cannot be inflated again.
            if (((RadioGroup) findViewById(R.id.rg_pay_type)) == null) {
                int orderCount = AppState.getInstance().getOrderCount();
                mLastOperatorType = EnumWebPayOperatorType.微信.getCode();
                int layoutId = R.layout.rg_pay_to_wechat;
                // The AppState order count chooses the layout. If it equals the default-Alipay
                // code, the Alipay layout is used and Alipay becomes the initial channel;
                // otherwise WeChat is.
                if (orderCount == EnumWebPayTypeOrder.默认支付宝.getCode()) {
                    mLastOperatorType = EnumWebPayOperatorType.支付宝.getCode();
                    layoutId = R.layout.rg_pay_to_alipay;
                }
                if (mVsWebpayType != null) {
                    mVsWebpayType.setLayoutResource(layoutId);
                    mVsWebpayType.inflate();
                    mRgPayType = ((RadioGroup) findViewById(R.id.rg_pay_type));
                    mRtvWechat = ((RadioButton) findViewById(R.id.rtv_pay_wechat));
                    mRtvAlipay = ((RadioButton) findViewById(R.id.rtv_pay_alipay));
                    // Both radio buttons go to this activity's onClick, which runs selectPayType
                    // with logging on.
                    mRtvWechat.setOnClickListener(this);
                    mRtvAlipay.setOnClickListener(this);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initPayViews() {
        initPayTypeViews();
        showPayTypeGroup();
    }

    private void loadProductList() {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryWebPayMultiRingResp mQueryWebPayRecRingResp = null;

            @Override
            public void onError(Exception e) {
                // Network errors only show a toast; the list stays empty and pay clicks do
                // nothing.
                ToastUtils.showToast(R.string.network_abnormal_retry_later);
            }

            @Override
            public void doInBackground() {
                mQueryWebPayRecRingResp = mApiService.queryWebPayMultiList(new BaseRingReq());
            }

            @Override
            public void onPostExecute() {
                try {
                    if (mQueryWebPayRecRingResp != null && mQueryWebPayRecRingResp.isFlag()) {
                        if (mQueryWebPayRecRingResp.getMeals() != null && !mQueryWebPayRecRingResp.getMeals().isEmpty()) {
                            for (ClientChargeProduct product : mQueryWebPayRecRingResp.getMeals()) {
                                // Products whose operator type is neither WeChat nor Alipay go
                                // into neither list and are never shown.
                                if (product.getOperator_type() == EnumWebPayOperatorType.微信.getCode()) {
                                    mWechatProducts.add(product);
                                } else if (product.getOperator_type() == EnumWebPayOperatorType.支付宝.getCode()) {
                                    mAlipayProducts.add(product);
                                }
                            }
                            // The first list shown follows the channel chosen by initPayTypeViews.
                            if (mLastOperatorType == EnumWebPayOperatorType.微信.getCode()) {
                                mAllProducts.addAll(mWechatProducts);
                            } else {
                                mAllProducts.addAll(mAlipayProducts);
                            }

                            // The first item is preselected and becomes the product to pay, so
                            // paying works without a tap.
                            ClientChargeProduct item = mAllProducts.get(0);
                            item.setSelected(true);

                            selectProduct(item);

                            // Recorded so that tapping the preselected item does not count as a
                            // selection change.
                            mSelectProductId = item.getId();
                            if (mAdapter != null) {
                                mAdapter.setNewData(mAllProducts);
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Passing true lets a channel change be reported as a pay-type click.
        if (id == R.id.rtv_pay_alipay || id == R.id.rtv_pay_wechat) {
            selectPayType(true);
        }
    }

    private boolean isRecMultiEnabled() {
        // Both the preference flag and PayGuard.checkOperatorDayLimit(2) must be true for the
        // recommendation screen to open.
        return PrefsStore.getInstance().getBoolean("enable_webpay_rec_multi") && PayGuard.checkOperatorDayLimit(2);
    }

    /**
     * Fills the header from cached data only, with no network call.
     */
    private void initUserInfo() {
        try {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user != null) {
                UserInfo userInfo = PrefsStore.getInstance().getObject("key_user_data", UserInfo.class);
                if (mTvPhone != null) {
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getNick_name())) {
                        // Example: a 10-character nickname shows its first 7 characters followed
                        // by "...".
                        if (userInfo.getNick_name().length() > 7) {
                            mTvPhone.setText(TextUtils.substring(userInfo.getNick_name(), 0, 7) + "...");
                        } else {
                            mTvPhone.setText(userInfo.getNick_name());
                        }
                    } else {
                        // Without a nickname, the stored user's mobile is shown masked through
                        // maskString(mobile, 2, 4).
                        mTvPhone.setText(StringUtils.maskString(user.getMobile(), 2, 4));
                    }
                }

                if (mIvAvatar != null) {
                    if (userInfo == null || TextUtils.isEmpty(userInfo.getAvatar())) {
                        mIvAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ring_icon));
                    } else {
                        GlideLoader.loadImage(mIvAvatar, userInfo.getAvatar());
                    }
                }
            } else {
                // With no cached user, the default head image and the masked mMobile from initData
                // are shown.
                if (mIvAvatar != null) {
                    mIvAvatar.setImageDrawable(getResources().getDrawable(R.drawable.default_head3));
                }
                mTvPhone.setText(StringUtils.maskString(mMobile, 2, 4));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after a successful payment to pull the updated user from the server; errors are
     * ignored.
     */
    private void refreshUserInfo() {
        AsyncTask.execute(new AsyncTask.TaskCallback() {
            QueryUserInfoRingResp mQueryUserInfoRingResp;

            @Override
            public void onError(Exception e) {
            }

            @Override
            public void doInBackground() {
                // The order login type and an empty last argument are passed along with mMobile
                // and mOrderFrom.
                mQueryUserInfoRingResp = mApiService.queryUserInfoByMobileForMobile(mMobile, mOrderFrom, EnumLoginType.订购.getCode(), "");
            }

            @Override
            public void onPostExecute() {
                if (mQueryUserInfoRingResp != null && mQueryUserInfoRingResp.getUser() != null) {
                    PrefsStore.getInstance().putObject("user", mQueryUserInfoRingResp.getUser());
                    PrefsStore.getInstance().putString("mobile", mQueryUserInfoRingResp.getUser().getMobile());
                    // The mobile is written to both PrefsStore and SpHelper so either store holds
                    // the new value.
                    SpHelper.putString("mobile", mQueryUserInfoRingResp.getUser().getMobile());
                    // The operator type is stored only when positive, so a zero from the server
                    // does not overwrite the saved value.
                    if (mQueryUserInfoRingResp.getUser().getOperator_type() > 0) {
                        PrefsStore.getInstance().putInt("operator_type", mQueryUserInfoRingResp.getUser().getOperator_type());
                    }
                    PrefsStore.getInstance().putBoolean("is_vip", mQueryUserInfoRingResp.getUser().isVip_user());
                    // Both the unicom and telecom confirm flags take the same isShow_confirm
                    // value.
                    PrefsStore.getInstance().putBoolean("unicom_need_confirm", mQueryUserInfoRingResp.getUser().isShow_confirm());
                    PrefsStore.getInstance().putBoolean("telecom_need_confirm", mQueryUserInfoRingResp.getUser().isShow_confirm());

                    // Posted only after the preferences are written, so receivers read the new
                    // user data.
                    EventBus2.getDefault().post(new PositionEvent(1));
                }
            }

        });
    }

    private void logUserAction(String actionType, int payType) {
        // The pay_type property is added only for positive codes; page show and close pass -1 so
        // they leave it out.
        if (payType > 0) {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq(actionType)
                    .buildProperties("order_from", mOrderFrom)
                    .buildProperties("order_scene", mOrderScene)
                    .buildProperties("pay_type", payType));
        } else {
            LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq(actionType)
                    .buildProperties("order_from", mOrderFrom)
                    .buildProperties("order_scene", mOrderScene));
        }
    }

}
