package com.galmevio.client.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.android.xiu.widget.app.GlobalApp;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;
import com.galmevio.client.domain.entity.ClientCustomConfig;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.session.AppState;
import app.util2.DeviceInfo;
import app.util2.PrefsStore;

/**
 * Ordering VIP on the web-pay order screen: the order comes from the ring server, the Alipay
 * cashier (its stand-in, unpaid unless the test says otherwise) answers, and only a paid answer
 * makes the user VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPayMainOrderActivityTest {

    private static final String CREATE_ORDER = "/client/pay/create_ali_order";

    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi().point();
        api.answer(CREATE_ORDER, 200, "{\"flag\":true,\"code\":\"0000\",\"ali_body\":\"app_id=2021&method=alipay.trade.app.pay\",\"charge_product_id\":3}");
    }

    @After
    public void tearDown() {
        PayTask.setTestResult(null);
        api.close();
        // PrefsStore outlives a test's application: leave the user unpaid for the tests after.
        PrefsStore.getInstance().remove("icshow_is_vip");
    }

    @Test
    public void unpaidOrderGrantsNoVip() throws Exception {
        WebPayMainOrderActivity screen = orderAndPay();
        // The cashier's close is logged in the same step that hands the result to the screen.
        assertTrue("asked: " + api.asked, LocalApi.await(() -> api.bodies.stream().anyMatch(b -> b.contains("pay_page_close"))));
        assertFalse(DeviceInfo.isVip());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void paidOrderGrantsVip() throws Exception {
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        WebPayMainOrderActivity screen = orderAndPay();
        assertTrue("asked: " + api.asked, LocalApi.await(screen::isFinishing));
        assertTrue(DeviceInfo.isVip());
    }

    /** A cancelled payment offers the rec page; with no agreement asked for, it shows no agreement box. */
    @Test
    public void cancelledPaymentOffersTheRecPageWithoutAnAgreementBox() throws Exception {
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "6001"));
        PrefsStore.getInstance().putBoolean("enable_webpay_rec", true);
        WebPayMainOrderActivity screen = orderAndPay();
        Intent[] rec = new Intent[1];
        assertTrue(LocalApi.await(() -> (rec[0] = shadowOf(screen).getNextStartedActivity()) != null
                && rec[0].getComponent().getClassName().equals(WebPayRecActivity.class.getName())));
        WebPayRecActivity page = Robolectric.buildActivity(WebPayRecActivity.class, rec[0]).setup().get();
        assertFalse(page.findViewById(R.id.check_privacy_policy).isShown());
        PrefsStore.getInstance().remove("enable_webpay_rec");
    }

    /** A served offer text of three fields still lets the rec page close. */
    @Test
    public void recPageWithThreeFieldOfferTextStillCloses() throws Exception {
        api.answer("/client/common/query_custom_config", 200, "{\"flag\":true,\"clientCustomConfigs\":"
                + "[{\"config_key\":\"alipay_rec_info\",\"config_value\":\"立即开通|推荐|首月特惠\"}]}");
        ((GlobalApp) RuntimeEnvironment.getApplication()).onPolicyAgreed();
        try {
            assertTrue(LocalApi.await(() -> !AppState.getInstance().getCustomConfig("alipay_rec_info").isEmpty()));
            WebPayRecActivity page = Robolectric.buildActivity(WebPayRecActivity.class).setup().get();
            page.findViewById(R.id.iv_back).performClick();
            assertTrue(page.isFinishing());
        } finally {
            ClientCustomConfig none = new ClientCustomConfig();
            none.setConfig_key("alipay_rec_info");
            none.setConfig_value("");
            AppState.getInstance().loadCustomConfigs(Collections.singletonList(none));
        }
    }

    /** Opens the order screen as the web-pay flow does, ticks the agreement and taps pay. */
    private WebPayMainOrderActivity orderAndPay() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPayMainOrderActivity.class)
                .putExtra("mobile", "13800000000").putExtra("order_from", EnumOrderFrom.设来电秀.getCode());
        WebPayMainOrderActivity screen = Robolectric.buildActivity(WebPayMainOrderActivity.class, intent).setup().get();
        screen.findViewById(R.id.check_layout).performClick();
        screen.findViewById(R.id.action_text).performClick();
        assertTrue("asked: " + api.asked, LocalApi.await(() -> api.asked.contains(CREATE_ORDER)));
        return screen;
    }
}
