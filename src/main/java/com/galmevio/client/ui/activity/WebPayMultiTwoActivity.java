/*
 * Shows a horizontal list of charge meals split by pay operator, lets the user pick a meal and a
 * pay type, then creates an order on the server and hands the returned pay body to an Alipay or
 * WeChat pay handler. initView builds the list, inflates the pay-type radio group (which sets
 * defaultOperatorType) and then loads meals, which are sorted into wechatMeals and alipayMeals
 * before the default operator's list is shown. Radio taps and item taps update selectedProduct,
 * productId and operatorType, and submitPay reads them to choose the order route. The success,
 * failure and unlock-after-cancel paths end by posting CloseActivityEvent, which this activity
 * subscribes to in order to finish itself.
 */
package com.galmevio.client.ui.activity;

import bus.EventBus2;

import alipay.AlipayPayHandler;
import alipay.PayGuard;
import alipay.WeChatPay;
import alipay.WebPayBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.ring.mvp.ui.adapter.WebPayMultiListAdapter;
import com.android.xiu.widget.log.LogEnums;
import com.android.xiu.widget.model.enums.EnumWebPayUI;
import com.android.xiu.widget.model.req.ABTestLogSaveReq;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.jess.arms.base.BaseRecAdapter;
import com.galmevio.base.core.ui.RingBaseActivity;
import com.galmevio.base.core.ui.decoration.SpacesItemDecoration;
import com.galmevio.base.model.net.req.BaseRingReq;
import com.galmevio.client.R;
import com.galmevio.client.R2;
import com.galmevio.client.access.model.req.CreateWebPayMultiOrderReq;
import com.galmevio.client.access.model.resp.CreateAliOrderRingResp;
import com.galmevio.client.access.model.resp.CreateWechatOrderRingResp;
import com.galmevio.client.access.model.resp.QueryUserInfoRingResp;
import com.galmevio.client.access.model.resp.QueryWebPayMultiRingResp;
import com.galmevio.client.domain.entity.ClientChargeProduct;
import com.galmevio.client.domain.enums.EnumLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumPayResult;
import com.galmevio.client.domain.enums.EnumPayType;
import com.galmevio.client.domain.enums.EnumWebPayMultiType;
import com.galmevio.client.domain.enums.EnumWebPayOperatorType;
import com.galmevio.client.domain.enums.EnumWebPayOrderScene;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.galmevio.client.domain.enums.EnumWebPayTypeOrder;

import app.biz.impl.ApiFactory;
import app.event.CloseActivityEvent;
import app.event.OpenVipEvent;
import app.event.PositionEvent;
import app.event.ResultEvent;
import app.logging.LogReporter;
import app.order.RingSetManager;
import app.session.AppState;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.ToastUtils;

import app.biz.ApiService;

import prefs.SpHelper;

import java.util.ArrayList;
import java.util.List;

import task.AsyncTask;

import org.simple.eventbus.Subscriber;

import app.util2.Logger;
import app.util2.PrefsStore;

/**
 * Acts as the list's item-click listener (BaseRecAdapter.a_2) and as the click listener for the
 * two pay-type radio buttons wired in inflatePayTypeView.
 */
public class WebPayMultiTwoActivity extends RingBaseActivity implements BaseRecAdapter.a_2, View.OnClickListener {
    public final String               logTag                    = WebPayMultiTwoActivity.class . getSimpleName ( );
    @BindView(R2 . id . rl_layout_top)
    NestedScrollView                  mLayoutTop;
    @BindView(R2 . id . rv_items)
    RecyclerView                      mRvItems;
    @BindView(R2 . id . tv_title_start)
    TextView                          mTvTitleStart;
    @BindView(R2 . id . tv_title_end)
    TextView                          mTvTitleEnd;
    /**
     * Stub replaced in inflatePayTypeView by one of two pay-type layouts, chosen from the order
     * count.
     */
    @BindView(R2 . id . vs_webpay_type)
    ViewStub                          mVsWebpayType;
    private WebPayMultiListAdapter    listAdapter;
    /**
     * Client from ApiFactory, created in onCreate and used by every request in this activity.
     */
    private ApiService                orderApi;
    /**
     * Pay handler built for the most recent order that returned a non-blank pay body; each such
     * order replaces it.
     */
    private WebPayBase                payTask;
    private String                    mobile;
    /**
     * True unless orderFrom equals the 设铃声 code; decides whether results go out as EventBus2
     * events or through RingSetManager.
     */
    private boolean                   isSubscribeFlow;
    private int                       orderFrom;
    /**
     * Pay operator chosen through the radio group; set only in selectPayType and read by submitPay
     * to choose the once-order route.
     */
    private int                       operatorType;
    private ClientChargeProduct       selectedProduct;
    /**
     * Meal id sent in every order request; set by selectProduct and selectPayType.
     */
    private int                       productId;
    /**
     * Id of the last meal picked, compared in onItemClick so that tapping the same meal again logs
     * no select_change.
     */
    private int                       selectedProductId;
    /**
     * Fixed to the 多选套餐 scene; sent with each order, passed to PayGuard's duplicate check and
     * logged with page actions.
     */
    private int                       orderScene                = EnumWebPayOrderScene . 多选套餐 . getCode ( );
    // Operator type of the pay option last shown or logged
    private int                       defaultOperatorType;
    private RadioGroup                payTypeGroup;
    private RadioButton               wechatRadio;
    private RadioButton               alipayRadio;
    /**
     * displayList is what the adapter shows and is refilled from wechatMeals or alipayMeals on
     * each pay-type switch; the two source lists are only appended to, by loadMeals.
     */
    private List<ClientChargeProduct> displayList               = new ArrayList<> ( );
    private List<ClientChargeProduct> wechatMeals               = new ArrayList<> ( );
    private List<ClientChargeProduct> alipayMeals               = new ArrayList<> ( );
    /**
     * Position last tapped in the list, reused by selectPayType to select the same position in the
     * other operator's list; 0 until a tap.
     */
    private int                       selectedIndex;
    /**
     * True only when the enable_webpay_rec_multi preference is set and
     * PayGuard.checkOperatorDayLimit(2) passes; decides whether closing opens
     * WebPayMultiRecActivity.
     */
    private boolean isRecMultiEnabled() {
        return PrefsStore . getInstance ( ) . getBoolean ( "enable_webpay_rec_multi" ) && PayGuard . checkOperatorDayLimit ( 2 );
    }
    /**
     * Creates a one-time Alipay order for productId. The response is read in onPostExecute: a true
     * flag with a non-blank ali_body starts AlipayPayHandler, whose status returns through
     * handlePayStatus; a true flag with a blank body counts as paid; a false flag, null response,
     * thrown error or onError each go to sendPayFailedEvent.
     */
    private void createAliOnceOrder() {
        // When PayGuard reports a duplicate for this scene no request is made, and the
        // order-created flag set by submitPay stays true.
        if ( PayGuard . isDuplicateOperate ( orderScene ) )
            return;
        AsyncTask . execute ( new AsyncTask . TaskCallback ( ) {
            // A field rather than a local so that the response stored in doInBackground is visible
            // in onPostExecute.
            CreateAliOrderRingResp result = null;
            @Override
            public void doInBackground() {
                result = orderApi . createAliOnceOrder ( new CreateWebPayMultiOrderReq ( mobile , orderFrom , productId , orderScene ) );
            }
            @Override
            public void onPostExecute() {
                try {
                    if ( result != null && result . isFlag ( ) ) {
                        Logger . info ( WebPayBase . TAG , "createAliOnceOrder -> mobile: " + mobile + ", flag: " + result . isFlag ( ) + ", ali_body: " + result . getAli_body ( ) );
                        if ( StringUtils . isNotBlank ( result . getAli_body ( ) ) ) {
                            payTask = new AlipayPayHandler ( WebPayMultiTwoActivity . this , false );
                            payTask . createPayment ( result . getAli_body ( ) , this :: handleStatus );
                        } else {
                            sendPaySucceededEvent ( );
                        }
                    } else {
                        sendPayFailedEvent ( );
                    }
                } catch ( final Throwable e ) {
                    sendPayFailedEvent ( );
                }
            }
            // Adapts the handler's Integer status callback to handlePayStatus.
            private void handleStatus( final Integer status ) {
                handlePayStatus ( status );
            }
            @Override
            public void onError( final Exception e ) {
                sendPayFailedEvent ( );
            }
        } );
    }
    /**
     * Same flow as createAliOnceOrder but calls createAliSeriesOrder; submitPay uses it for the
     * 连续包月, 连续包季 and 连续包年 meal types whatever radio is checked.
     */
    private void createAliSeriesOrder() {
        if ( PayGuard . isDuplicateOperate ( orderScene ) )
            return;
        AsyncTask . execute ( new AsyncTask . TaskCallback ( ) {
            CreateAliOrderRingResp result = null;
            @Override
            public void doInBackground() {
                result = orderApi . createAliSeriesOrder ( new CreateWebPayMultiOrderReq ( mobile , orderFrom , productId , orderScene ) );
            }
            @Override
            public void onPostExecute() {
                try {
                    if ( result != null && result . isFlag ( ) ) {
                        Logger . info ( WebPayBase . TAG , "createAliSeriesOrder -> mobile: " + mobile + ", flag: " + result . isFlag ( ) + ", ali_body: " + result . getAli_body ( ) );
                        if ( StringUtils . isNotBlank ( result . getAli_body ( ) ) ) {
                            payTask = new AlipayPayHandler ( WebPayMultiTwoActivity . this , false );
                            payTask . createPayment ( result . getAli_body ( ) , this :: handleStatus );
                        } else {
                            sendPaySucceededEvent ( );
                        }
                    } else {
                        sendPayFailedEvent ( );
                    }
                } catch ( final Throwable e ) {
                    sendPayFailedEvent ( );
                }
            }
            private void handleStatus( final Integer status ) {
                handlePayStatus ( status );
            }
            @Override
            public void onError( final Exception e ) {
                sendPayFailedEvent ( );
            }
        } );
    }
    /**
     * Same flow as the Alipay orders, using createWeChatOnceOrder and wx_body with a WeChatPay
     * handler.
     */
    private void createWechatOrder() {
        if ( PayGuard . isDuplicateOperate ( orderScene ) )
            return;
        AsyncTask . execute ( new AsyncTask . TaskCallback ( ) {
            CreateWechatOrderRingResp result = null;
            @Override
            public void doInBackground() {
                result = orderApi . createWeChatOnceOrder ( new CreateWebPayMultiOrderReq ( mobile , orderFrom , productId , orderScene ) );
            }
            @Override
            public void onPostExecute() {
                try {
                    if ( result != null && result . isFlag ( ) ) {
                        Logger . info ( WebPayBase . TAG , "createWechatOnceOrder -> mobile: " + mobile + ", flag: " + result . isFlag ( ) + ", wx_body: " + result . getWx_body ( ) );
                        if ( StringUtils . isNotBlank ( result . getWx_body ( ) ) ) {
                            payTask = new WeChatPay ( WebPayMultiTwoActivity . this , false );
                            payTask . createPayment ( result . getWx_body ( ) , this :: handleStatus );
                        } else {
                            sendPaySucceededEvent ( );
                        }
                    } else {
                        sendPayFailedEvent ( );
                    }
                } catch ( final Throwable e ) {
                    sendPayFailedEvent ( );
                }
            }
            private void handleStatus( final Integer status ) {
                handlePayStatus ( status );
            }
            @Override
            public void onError( final Exception e ) {
                sendPayFailedEvent ( );
            }
        } );
    }
    /**
     * Finishes first and then sets the close animation pair, which applies to the exit transition
     * of this finish.
     */
    private void closeActivity() {
        try {
            finish ( );
            overridePendingTransition ( R . anim . activity_close_enter , R . anim . activity_close_exit );
        } catch ( final Throwable e ) {
            e . printStackTrace ( );
        }
    }
    /**
     * Starts WebPayMultiRecActivity without finishing this one, so this page stays in the back
     * stack beneath it.
     */
    private void openRecActivity() {
        try {
            startActivity ( new Intent ( WebPayMultiTwoActivity . this , WebPayMultiRecActivity . class ) );
            overridePendingTransition ( R . anim . activity_close_enter , R . anim . activity_close_exit );
        } catch ( final Throwable e ) {
            e . printStackTrace ( );
        }
    }
    /**
     * Shared by the back key and tv_close: either opens WebPayMultiRecActivity or releases the ad
     * unlock and closes the page.
     */
    private void handleBackPress() {
        if ( isRecMultiEnabled ( ) )
            openRecActivity ( );
        else
            unlockAdAfterCancel ( );
    }
    /**
     * Subscribe flows get a ResultEvent carrying orderFrom; other flows call
     * RingSetManager.handleNoAd. In both cases CloseActivityEvent then finishes this page.
     */
    private void unlockAdAfterCancel() {
        LogReporter . getInstance ( ) . setPrefix ( "取消订购页面后的广告解锁" );
        if ( isSubscribeFlow ) {
            EventBus2 . getDefault ( ) . post ( new ResultEvent ( orderFrom ) );
        } else {
            RingSetManager . getInstance ( ) . handleNoAd ( );
        }
        EventBus2 . getDefault ( ) . post ( new CloseActivityEvent ( ) );
    }
    /**
     * Same routing as unlockAdAfterCancel, plus can_not_open_vip is stored as the inverse of
     * enable_wechat_pay, so with WeChat pay disabled it becomes true.
     */
    private void sendPayFailedEvent() {
        if ( isSubscribeFlow ) {
            EventBus2 . getDefault ( ) . post ( new ResultEvent ( orderFrom ) );
        } else {
            RingSetManager . getInstance ( ) . handleNoAd ( );
        }
        final boolean isWechatEnabled = PrefsStore . getInstance ( ) . getBoolean ( "enable_wechat_pay" );
        PrefsStore . getInstance ( ) . putBoolean ( "can_not_open_vip" , !isWechatEnabled );
        EventBus2 . getDefault ( ) . post ( new CloseActivityEvent ( ) );
    }
    /**
     * Makes item the current meal, clears its canceled flag and copies its id into productId and
     * into AppState through setOperatorType. A null item throws at setCanceled.
     */
    private void selectProduct( final ClientChargeProduct item ) {
        selectedProduct = item;
        selectedProduct . setCanceled ( false );
        productId = item . getId ( );
        AppState . getInstance ( ) . setOperatorType ( productId );
    }
    /**
     * Marks an order as created before the null check, so with nothing selected the flag stays
     * true until handlePayStatus or onDestroy clears it.
     */
    private void submitPay() {
        AppState . getInstance ( ) . setOrderCreated ( true );
        if ( selectedProduct != null ) {
            int payType;
            // Continuous meal types always take the Alipay series route; a 连续包季 meal with the
            // WeChat radio checked still calls createAliSeriesOrder.
            if ( selectedProduct . getMeal_type ( ) == EnumWebPayMultiType . 连续包月 . getCode ( ) || selectedProduct . getMeal_type ( ) == EnumWebPayMultiType . 连续包季 . getCode ( ) || selectedProduct . getMeal_type ( ) == EnumWebPayMultiType . 连续包年 . getCode ( ) ) {
                payType = EnumPayType . 支付宝 . getCode ( );
                createAliSeriesOrder ( );
            } else {
                // Re-syncs displayList, selectedProduct, productId and operatorType from the
                // checked radio before the route is chosen; if neither radio is checked
                // operatorType keeps its earlier value.
                selectPayType ( false );
                if ( operatorType == EnumWebPayOperatorType . 微信 . getCode ( ) ) {
                    payType = EnumPayType . 微信 . getCode ( );
                    createWechatOrder ( );
                } else {
                    payType = EnumPayType . 支付宝 . getCode ( );
                    createAliOnceOrder ( );
                }
            }
            // Logged as soon as the order call returns, before any pay result, and also when the
            // PayGuard check skipped the request.
            logPageAction ( "web_order_page_set" , payType );
            LogReporter . getInstance ( ) . savePayFlow ( new PayFlowLogReq ( "select_open" ) );
        }
    }
    /**
     * 成功 refreshes user info, sets icshow_is_vip, logs a success charge and sends the success
     * events. 取消 only clears the order flag, so the page stays open for another try. Any other
     * code stores can_not_open_vip, logs a failed charge only for 支付失败, and sends the failure
     * events. The order-created flag is cleared in every case.
     */
    private void handlePayStatus( final int statusCode ) {
        if ( statusCode == EnumWebPayStatus . 成功 . getCode ( ) ) {
            queryUserInfo ( );
            PrefsStore . getInstance ( ) . putBoolean ( "icshow_is_vip" , true );
            LogReporter . getInstance ( ) . saveChargeLog ( EnumPayResult . 成功 . getCode ( ) );
            sendPaySucceededEvent ( );
        } else if ( statusCode != EnumWebPayStatus . 取消 . getCode ( ) ) {
            if ( statusCode == EnumWebPayStatus . 支付失败 . getCode ( ) ) {
                LogReporter . getInstance ( ) . saveChargeLog ( EnumPayResult . 失败 . getCode ( ) );
            }
            final boolean isWechatEnabled = PrefsStore . getInstance ( ) . getBoolean ( "enable_wechat_pay" );
            PrefsStore . getInstance ( ) . putBoolean ( "can_not_open_vip" , !isWechatEnabled );
            sendPayFailedEvent ( );
        }
        AppState . getInstance ( ) . setOrderCreated ( false );
    }
    /**
     * Subscribe flows post OpenVipEvent(true, orderFrom); other flows call
     * RingSetManager.notifyCallback(0). CloseActivityEvent follows in both.
     */
    private void sendPaySucceededEvent() {
        if ( isSubscribeFlow ) {
            EventBus2 . getDefault ( ) . post ( new OpenVipEvent ( true , orderFrom ) );
        } else {
            RingSetManager . getInstance ( ) . notifyCallback ( 0 );
        }
        EventBus2 . getDefault ( ) . post ( new CloseActivityEvent ( ) );
    }
    /**
     * Sets 320dp, converted to pixels, as bottom padding on the scroll view and reveals the
     * pay-type group, which is null when the stub did not inflate.
     */
    private void adjustLayoutPadding() {
        try {
            final int y = ScreenUtils . dpToPx ( WebPayMultiTwoActivity . this , 320 );
            mLayoutTop . setPadding ( 0 , 0 , 0 , y );
            if ( payTypeGroup != null )
                payTypeGroup . setVisibility ( View . VISIBLE );
        } catch ( final Throwable e ) {
            e . printStackTrace ( );
        }
    }
    /**
     * Rebuilds displayList from the checked radio's list, marking the meal at selectedIndex as
     * selected, or the first meal when that index is past the end: selectedIndex 2 with two Alipay
     * meals selects index 0. isClicked is true only for a radio tap, and only then can a switch be
     * logged.
     */
    private void selectPayType( final boolean isClicked ) {
        try {
            String tag = "";
            if ( displayList != null )
                displayList . clear ( );
            // When the checked operator's list is empty, selectedProduct keeps its earlier value,
            // so productId comes from the previously chosen meal; a null selectedProduct throws
            // and the catch skips the rest.
            if ( wechatRadio . isChecked ( ) ) {
                if ( wechatMeals . size ( ) > 0 ) {
                    for ( final ClientChargeProduct chargeProduct : wechatMeals ) {
                        chargeProduct . setSelected ( false );
                    }
                    if ( wechatMeals . size ( ) > selectedIndex ) {
                        wechatMeals . get ( selectedIndex ) . setSelected ( true );
                        selectedProduct = wechatMeals . get ( selectedIndex );
                    } else {
                        wechatMeals . get ( 0 ) . setSelected ( true );
                        selectedProduct = wechatMeals . get ( 0 );
                    }
                }
                displayList . addAll ( wechatMeals );
                productId = selectedProduct . getId ( );
                operatorType = EnumWebPayOperatorType . 微信 . getCode ( );
                tag = "select_click_wechat";
            } else if ( alipayRadio . isChecked ( ) ) {
                if ( alipayMeals . size ( ) > 0 ) {
                    for ( final ClientChargeProduct chargeProduct : alipayMeals ) {
                        chargeProduct . setSelected ( false );
                    }
                    if ( alipayMeals . size ( ) > selectedIndex ) {
                        alipayMeals . get ( selectedIndex ) . setSelected ( true );
                        selectedProduct = alipayMeals . get ( selectedIndex );
                    } else {
                        alipayMeals . get ( 0 ) . setSelected ( true );
                        selectedProduct = alipayMeals . get ( 0 );
                    }
                }
                displayList . addAll ( alipayMeals );
                productId = selectedProduct . getId ( );
                operatorType = EnumWebPayOperatorType . 支付宝 . getCode ( );
                tag = "select_click_alipay";
            }
            if ( listAdapter != null ) {
                listAdapter . notifyDataSetChanged ( );
            }
            AppState . getInstance ( ) . setOperatorType ( productId );
            // Logs only a real switch: with defaultOperatorType at 微信, tapping Alipay logs
            // select_click_alipay and moves the baseline, and tapping Alipay again logs nothing.
            if ( isClicked && operatorType != defaultOperatorType ) {
                if ( StringUtils . isNotBlank ( tag ) ) {
                    defaultOperatorType = operatorType;
                    final PayFlowLogReq req = new PayFlowLogReq ( tag );
                    LogReporter . getInstance ( ) . savePayFlow ( req );
                }
            }
        } catch ( final Throwable e ) {
            e . printStackTrace ( );
        }
    }
    /**
     * Inflates the stub at most once, guarded by looking up rg_pay_type. An order count equal to
     * the 默认支付宝 code picks the Alipay-first layout and makes Alipay the default operator; any
     * other count keeps 微信. loadMeals reads this default to choose the first list shown.
     */
    private void inflatePayTypeView() {
        try {
            if ( findViewById ( R . id . rg_pay_type ) == null ) {
                final int orderCount = AppState . getInstance ( ) . getOrderCount ( );
                defaultOperatorType = EnumWebPayOperatorType . 微信 . getCode ( );
                int layoutId;
                if ( orderCount == EnumWebPayTypeOrder . 默认支付宝 . getCode ( ) ) {
                    defaultOperatorType = EnumWebPayOperatorType . 支付宝 . getCode ( );
                    layoutId = R . layout . activity_web_pay_type_ali_lefttop;
                } else {
                    layoutId = R . layout . activity_web_pay_type;
                }
                if ( mVsWebpayType != null ) {
                    mVsWebpayType . setLayoutResource ( layoutId );
                    mVsWebpayType . inflate ( );
                    // These views exist only after inflate, later than the ButterKnife binding in
                    // onCreate, so they are looked up here.
                    payTypeGroup = findViewById ( R . id . rg_pay_type );
                    wechatRadio = findViewById ( R . id . rb_wechat );
                    alipayRadio = findViewById ( R . id . rb_alipay );
                    wechatRadio . setOnClickListener ( WebPayMultiTwoActivity . this );
                    alipayRadio . setOnClickListener ( WebPayMultiTwoActivity . this );
                }
            }
        } catch ( final Throwable e ) {
            e . printStackTrace ( );
        }
    }
    /**
     * Horizontal list with 6dp spacing. The adapter starts on wechatMeals, which is still empty at
     * this point; loadMeals later hands it displayList through setNewData.
     */
    private void setupRecycler() {
        try {
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager ( this );
            mLayoutManager . setOrientation ( LinearLayoutManager . HORIZONTAL );
            mRvItems . setLayoutManager ( mLayoutManager );
            final int divider = ScreenUtils . dpToPx ( WebPayMultiTwoActivity . this , 6.0F );
            mRvItems . addItemDecoration ( new SpacesItemDecoration ( divider ) );
            listAdapter = new WebPayMultiListAdapter ( wechatMeals );
            mRvItems . setAdapter ( listAdapter );
            listAdapter . setOnItemClickListener ( WebPayMultiTwoActivity . this );
        } catch ( final Throwable e ) {
            e . printStackTrace ( );
        }
    }
    private void initViews() {
        inflatePayTypeView ( );
        adjustLayoutPadding ( );
    }
    /**
     * Splits the server meals by operator type, dropping any that are neither 微信 nor 支付宝, shows
     * the default operator's list and preselects its first meal. If that list is empty, get(0)
     * throws and the catch leaves no meal selected. A failed request shows the vip_error tip; a
     * false flag or empty meal list shows nothing.
     */
    private void loadMeals() {
        AsyncTask . execute ( new AsyncTask . TaskCallback ( ) {
            QueryWebPayMultiRingResp result = null;
            @Override
            public void doInBackground() {
                result = orderApi . queryWebPayMultiList ( new BaseRingReq ( ) );
            }
            @Override
            public void onPostExecute() {
                try {
                    if ( result != null && result . isFlag ( ) ) {
                        if ( result . getMeals ( ) != null && ! result . getMeals ( ) . isEmpty ( ) ) {
                            for ( final ClientChargeProduct t : result . getMeals ( ) ) {
                                if ( t . getOperator_type ( ) == EnumWebPayOperatorType . 微信 . getCode ( ) ) {
                                    wechatMeals . add ( t );
                                } else if ( t . getOperator_type ( ) == EnumWebPayOperatorType . 支付宝 . getCode ( ) ) {
                                    alipayMeals . add ( t );
                                }
                            }
                            if ( defaultOperatorType == EnumWebPayOperatorType . 微信 . getCode ( ) ) {
                                displayList . addAll ( wechatMeals );
                            } else {
                                displayList . addAll ( alipayMeals );
                            }
                            final ClientChargeProduct model = displayList . get ( 0 );
                            model . setSelected ( true );
                            selectProduct ( model );
                            // Baseline for the "select_change" log in onItemClick, so the preselected meal
                            // does not count as a change.
                            selectedProductId = model . getId ( );
                            if ( listAdapter != null ) {
                                listAdapter . setNewData ( displayList );
                            }
                        }
                    }
                } catch ( final Throwable e ) {
                    e . printStackTrace ( );
                }
            }
            @Override
            public void onError( final Exception e ) {
                ToastUtils . showTip ( R . string . vip_error );
            }
        } );
    }
    /**
     * Called after a successful payment to refresh the cached user: stores the user object, writes
     * its mobile to both PrefsStore and SpHelper, keeps the operator type only when positive,
     * updates the vip flag, copies show_confirm into both confirm flags and posts
     * PositionEvent(1). A null user or an error changes nothing.
     */
    private void queryUserInfo() {
        AsyncTask . execute ( new AsyncTask . TaskCallback ( ) {
            QueryUserInfoRingResp result;
            @Override
            public void doInBackground() {
                result = orderApi . queryUserInfoByMobileForMobile ( mobile , orderFrom , EnumLoginType . 订购 . getCode ( ) , "" );
            }
            @Override
            public void onPostExecute() {
                if ( result != null && result . getUser ( ) != null ) {
                    PrefsStore . getInstance ( ) . putObject ( "user" , result . getUser ( ) );
                    PrefsStore . getInstance ( ) . putString ( "mobile" , result . getUser ( ) . getMobile ( ) );
                    SpHelper . putString ( "mobile" , result . getUser ( ) . getMobile ( ) );
                    if ( result . getUser ( ) . getOperator_type ( ) > 0 ) {
                        PrefsStore . getInstance ( ) . putInt ( "operator_type" , result . getUser ( ) . getOperator_type ( ) );
                    }
                    PrefsStore . getInstance ( ) . putBoolean ( "is_vip" , result . getUser ( ) . isVip_user ( ) );
                    PrefsStore . getInstance ( ) . putBoolean ( "unicom_need_confirm" , result . getUser ( ) . isShow_confirm ( ) );
                    PrefsStore . getInstance ( ) . putBoolean ( "telecom_need_confirm" , result . getUser ( ) . isShow_confirm ( ) );
                    EventBus2 . getDefault ( ) . post ( new PositionEvent ( 1 ) );
                }
            }
            @Override
            public void onError( final Exception e ) {
            }
        } );
    }
    /**
     * A payType above 0 adds a pay_type property; the show and close logs pass -1, which leaves it
     * out.
     */
    private void logPageAction( final String eventCode , final int payType ) {
        if ( payType > 0 ) {
            LogReporter . getInstance ( ) . saveUserActionLog ( new UserActionLogSaveReq ( eventCode ) . buildProperties ( "order_from" , orderFrom ) . buildProperties ( "order_scene" , orderScene ) . buildProperties ( "pay_type" , payType ) );
        } else {
            LogReporter . getInstance ( ) . saveUserActionLog ( new UserActionLogSaveReq ( eventCode ) . buildProperties ( "order_from" , orderFrom ) . buildProperties ( "order_scene" , orderScene ) );
        }
    }
    /**
     * Takes temp_mobile first and falls back to the stored mobile when it is blank. Registers on
     * EventBus2 so CloseActivityEvent reaches onEventMainThread; onDestroy unregisters.
     */
    @Override
    public void initData( final Bundle bundle ) {
        try {
            mobile = PrefsStore . getInstance ( ) . getString ( "temp_mobile" );
            if ( StringUtils . isBlank ( mobile ) ) {
                mobile = PrefsStore . getInstance ( ) . getString ( "mobile" );
            }
            orderFrom = PrefsStore . getInstance ( ) . getInt ( "order_from" );
            isSubscribeFlow = orderFrom != EnumOrderFrom . 设铃声 . getCode ( );
            logPageAction ( "web_order_page_show" , -1 );
            EventBus2 . getDefault ( ) . register ( this );
        } catch ( final Throwable e ) {
            e . printStackTrace ( );
        }
    }
    /**
     * Order matters: setupRecycler creates listAdapter and initViews sets defaultOperatorType
     * before loadMeals, whose callback reads both.
     */
    @Override
    public void initView( final Bundle bundle ) {
        setupRecycler ( );
        initViews ( );
        loadMeals ( );
        final PayFlowLogReq req = new PayFlowLogReq ( "show_select_page" );
        LogReporter . getInstance ( ) . savePayFlow ( req );
        final ABTestLogSaveReq logSaveReq = new ABTestLogSaveReq ( LogEnums . AB_TEST_OP_TYPE . SHOW . getCode ( ) , "webpay_ui" , EnumWebPayUI . 评论引导 . getValue ( ) );
        LogReporter . getInstance ( ) . saveAbTestLog ( logSaveReq );
    }
    // Item click on a meal in the list
    @Override
    public void onItemClick( final BaseRecAdapter adapter , final View view , final int position ) {
        // selectedIndex is stored before the lookup so a later radio switch selects the same
        // position in the other list; after selectProduct only the tapped meal stays marked
        // selected.
        try {
            selectedIndex = position;
            final ClientChargeProduct model = displayList . get ( position );
            if ( model != null ) {
                selectProduct ( model );
                for ( final ClientChargeProduct chargeProduct : displayList ) {
                    chargeProduct . setSelected ( false );
                }
                model . setSelected ( true );
                if ( listAdapter != null ) {
                    listAdapter . notifyDataSetChanged ( );
                }
                // select_change is logged only when the id differs from the meal last picked or
                // preselected by loadMeals.
                if ( selectedProductId != model . getId ( ) ) {
                    selectedProductId = model . getId ( );
                    LogReporter . getInstance ( ) . savePayFlow ( new PayFlowLogReq ( "select_change" ) );
                }
            }
        } catch ( final Throwable e ) {
            e . printStackTrace ( );
        }
    }
    /**
     * Only the two radios register this listener, in inflatePayTypeView.
     */
    @Override
    public void onClick( final View v ) {
        final int id = v . getId ( );
        if ( id == R . id . rb_alipay || id == R . id . rb_wechat ) {
            selectPayType ( true );
        }
    }
    /**
     * The content view has to be set before ButterKnife.bind so the bound views can be found.
     */
    @Override
    protected void onCreate( final Bundle savedInstanceState ) {
        super . onCreate ( savedInstanceState );
        setContentView ( R . layout . activity_web_order_multi_one );
        ButterKnife . bind ( WebPayMultiTwoActivity . this , this );
        orderApi = ApiFactory . create ( this );
        init ( savedInstanceState );
    }
    /**
     * Clears the order-created flag for the case where the page closes with an order still
     * pending, and drops the EventBus2 registration made in initData.
     */
    @Override
    protected void onDestroy() {
        super . onDestroy ( );
        AppState . getInstance ( ) . setOrderCreated ( false );
        EventBus2 . getDefault ( ) . unregister ( this );
    }
    /**
     * Receives the CloseActivityEvent posted by the success, failure and unlock paths; the
     * isFinishing check prevents a second finish.
     */
    @Subscriber
    public void onEventMainThread( final CloseActivityEvent closeActivityEvent ) {
        if ( closeActivityEvent != null && ! isFinishing ( ) )
            closeActivity ( );
    }
    /**
     * Back is consumed by returning true, so the default back handling never finishes this page;
     * handleBackPress decides what happens instead.
     */
    @Override
    public boolean onKeyDown( int keyCode , KeyEvent event ) {
        switch ( keyCode ) {
            case KeyEvent . KEYCODE_BACK:
                final PayFlowLogReq flowLogReq = new PayFlowLogReq ( "close_select_page" );
                LogReporter . getInstance ( ) . savePayFlow ( flowLogReq );
                logPageAction ( "web_order_page_close" , -1 );
                handleBackPress ( );
                return true;
        }
        return super . onKeyDown ( keyCode , event );
    }
    /**
     * tv_close behaves like back; tv_confirm logs the A/B click for the 评论引导 UI and submits the
     * order.
     */
    @OnClick( { R2 . id . tv_close , R2 . id . tv_confirm } )
    public void onViewClicked( View view ) {
        switch ( view . getId ( ) ) {
            case R2 . id . tv_close:
                final PayFlowLogReq flowLogReq = new PayFlowLogReq ( "close_select_page" );
                LogReporter . getInstance ( ) . savePayFlow ( flowLogReq );
                logPageAction ( "web_order_page_close" , -1 );
                handleBackPress ( );
                break;
            case R2 . id . tv_confirm:
                final ABTestLogSaveReq logSaveReq = new ABTestLogSaveReq ( LogEnums . AB_TEST_OP_TYPE . CLICK . getCode ( ) , "webpay_ui" , EnumWebPayUI . 评论引导 . getValue ( ) );
                LogReporter . getInstance ( ) . saveAbTestLog ( logSaveReq );
                submitPay ( );
                break;
        }
    }
}
