package com.galmevio.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.app.GlobalApp;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;
import com.dranolin.widget.Screen;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.mobile.MobileOrderDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.session.AppState;
import app.util2.DeviceInfo;
import app.util2.PrefsStore;

/**
 * With web pay multi mode on, the order page is a login page, and what follows it is the
 * multi-meal page with the meals served: One for a stored user, Two without one.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPayMultiJoinTest {

    @Test
    public void loginPageInMultiModeLeadsToTheMealList() throws Exception {
        // Without a stored user the page without a user panel (Two) follows; with one, One.
        mealPageAfterOrderPage(WebPayMultiTwoActivity.class);
        User user = new User();
        user.setMobile("13800000000");
        PrefsStore.getInstance().putObject("user", user);
        mealPageAfterOrderPage(WebPayMultiOneActivity.class);
    }

    /** Leaving the meal list with the rec offer on opens it; with no agreement asked for, it shows no agreement box. */
    @Test
    public void recOfferAfterTheMealListShowsNoAgreementBox() throws Exception {
        PrefsStore.getInstance().remove("user");
        PrefsStore.getInstance().putBoolean("enable_webpay_rec_multi", true);
        Activity meals = mealPageAfterOrderPage(WebPayMultiTwoActivity.class);
        meals.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity rec = Robolectric.buildActivity(WebPayMultiRecActivity.class, shadowOf(meals).getNextStartedActivity()).setup().get();
        assertFalse(rec.findViewById(R.id.rb_checkbox).isShown());
        PrefsStore.getInstance().remove("enable_webpay_rec_multi");
    }

    private Activity mealPageAfterOrderPage(Class<? extends Activity> page) throws Exception {
        try (LocalApi api = new LocalApi().point()
                .answer("/client/common/query_config_info", 200, "{\"flag\":true,\"enable_webpay\":true}")
                .answer("/client/pay/query_webpay_multi_list", 200, "{\"flag\":true,\"meals\":["
                        + "{\"id\":1,\"operator_type\":4,\"meal_name\":\"月卡\",\"cur_fee\":\"9.9\"},"
                        + "{\"id\":2,\"operator_type\":4,\"meal_name\":\"年卡\",\"cur_fee\":\"99\"}]}")) {
            PrefsStore.getInstance().putBoolean("enable_webpay", true);
            PrefsStore.getInstance().putBoolean("enable_webpay_multi", true);
            PrefsStore.getInstance().putBoolean("enable_all_webpay", true);
            Activity order = Robolectric.buildActivity(IcShowOrderActivity.class).setup().get();

            ((EditText) order.findViewById(R.id.phone_input)).setText("13800000000");
            order.findViewById(R.id.action_text).performClick();
            Intent[] next = new Intent[1];
            assertTrue(LocalApi.await(() -> (next[0] = shadowOf(order).getNextStartedActivity()) != null));
            assertEquals(page.getName(), next[0].getComponent().getClassName());

            Activity meals = Robolectric.buildActivity(page, next[0]).setup().get();
            RecyclerView list = meals.findViewById(com.galmevio.client.R.id.ui_recyclerview);
            assertNotNull(list);
            assertTrue(LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
            assertTrue(!DeviceInfo.isVip());
            return meals;
        }
    }

    /** The order page opened for a mobile user is dropped with the order screen, though it never asked to be shown. */
    @Test
    public void closingTheOrderScreenDropsItsHiddenOrderPage() throws Exception {
        PrefsStore.getInstance().remove("user");
        PrefsStore.getInstance().remove("enable_all_webpay");
        PrefsStore.getInstance().putBoolean("show_mobile_sms", false);
        try (LocalApi api = new LocalApi().point()
                .answer("/client/crbt/open_set_first_step", 200, "{\"flag\":true,\"operator_type\":1}")
                .answer("/client/user/query_user_info_by_mobile", 200, "{\"flag\":true,\"user\":{\"mobile\":\"13800000000\",\"operator_type\":1}}")) {
            ActivityController<IcShowOrderActivity> order = orderScreenWithANumberTyped();
            Dialog[] page = new Dialog[1];
            assertTrue(LocalApi.await(() -> (page[0] = ShadowDialog.getLatestDialog()) instanceof MobileOrderDialog));
            assertNotNull(page[0].getWindow().getDecorView().getParent());
            order.pause().stop().destroy();
            assertNull(page[0].getWindow().getDecorView().getParent());
        } finally {
            PrefsStore.getInstance().remove("show_mobile_sms");
            PrefsStore.getInstance().remove("user");
            PrefsStore.getInstance().remove("mobile");
        }
    }

    /** The SMS watch started when the order code is sent ends when the order screen is closed. */
    @Test
    public void closingTheOrderScreenEndsItsSmsWatch() throws Exception {
        PrefsStore.getInstance().remove("user");
        PrefsStore.getInstance().remove("enable_all_webpay");
        try (LocalApi api = new LocalApi().point()
                .answer("/client/crbt/open_set_first_step", 200, "{\"flag\":true,\"operator_type\":1}")
                .answer("/client/crbt/send_biz_sms", 200, "{\"flag\":true,\"operator_type\":1}")) {
            ActivityController<IcShowOrderActivity> order = orderScreenWithANumberTyped();
            Uri sms = Uri.parse("content://sms/");
            assertTrue(LocalApi.await(() -> !shadowOf(order.get().getContentResolver()).getContentObservers(sms).isEmpty()));
            order.pause().stop().destroy();
            assertTrue(shadowOf(order.get().getContentResolver()).getContentObservers(sms).isEmpty());
        }
    }

    /** Opens the order screen and types a number, which sends the order request on its own. */
    private static ActivityController<IcShowOrderActivity> orderScreenWithANumberTyped() {
        ActivityController<IcShowOrderActivity> order = Robolectric.buildActivity(IcShowOrderActivity.class).setup();
        ((EditText) order.get().findViewById(R.id.sms_code_view).findViewById(R.id.phone_input)).setText("13800000000");
        return order;
    }

    /** Without a known number the order form asks for one: its 更换号码 and the code row stay hidden. */
    @Test
    public void orderFormWithoutANumberAsksForIt() {
        PrefsStore.getInstance().remove("user");
        Activity order = Robolectric.buildActivity(IcShowOrderActivity.class).setup().get();
        View form = order.findViewById(R.id.sms_code_view);
        Screen.layOut(order.getWindow().getDecorView());
        order.findViewById(R.id.scroll_view).scrollTo(0, 10000);
        assertTrue(Screen.onScreen(form.findViewById(R.id.phone_input)));
        assertFalse(Screen.onScreen(form.findViewById(R.id.help_text)) || Screen.onScreen(form.findViewById(R.id.sms_btn)));
    }

    /** A served order text without benefits leaves no empty benefit lines; the page's text and form scroll in scroll_view. */
    @Test
    public void orderTextWithoutBenefitsLeavesNoEmptyLines() throws Exception {
        PrefsStore.getInstance().remove("enable_all_webpay");
        try (LocalApi api = new LocalApi().point().answer("/client/common/query_custom_config", 200, "{\"flag\":true,\"clientCustomConfigs\":"
                + "[{\"config_key\":\"order_info\",\"config_value\":\"玩转小组件|立即设置|开通会员||||温馨提示\"}]}")) {
            ((GlobalApp) RuntimeEnvironment.getApplication()).onPolicyAgreed();
            assertTrue(LocalApi.await(() -> !AppState.getInstance().getCustomConfig("order_info").isEmpty()));
            Activity order = Robolectric.buildActivity(IcShowOrderActivity.class).setup().get();
            Screen.layOut(order.getWindow().getDecorView());
            assertEquals(order.findViewById(R.id.tv_order_right).getBottom(), order.findViewById(R.id.tv_tip).getTop());
            ScrollView page = order.findViewById(R.id.scroll_view);
            assertNotNull(page.findViewById(R.id.tv_title));
            assertNotNull(page.findViewById(R.id.action_text));
        }
    }
}
