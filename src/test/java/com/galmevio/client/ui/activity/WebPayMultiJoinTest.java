package com.galmevio.client.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.widget.LocalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util2.DeviceInfo;
import app.util2.PrefsStore;

/**
 * With web pay multi mode on, the order page is a login page, and what follows it is the
 * multi-meal page with the meals served.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPayMultiJoinTest {

    @Test
    public void loginPageInMultiModeLeadsToTheMealList() throws Exception {
        try (LocalApi api = new LocalApi().point()
                .answer("/client/common/query_config_info", 200, "{\"flag\":true,\"enable_webpay\":true}")
                .answer("/client/pay/query_webpay_multi_list", 200, "{\"flag\":true,\"meals\":["
                        + "{\"id\":1,\"operator_type\":4,\"meal_name\":\"月卡\",\"cur_fee\":\"9.9\"},"
                        + "{\"id\":2,\"operator_type\":4,\"meal_name\":\"年卡\",\"cur_fee\":\"99\"}]}")) {
            PrefsStore.getInstance().putBoolean("enable_webpay", true);
            PrefsStore.getInstance().putBoolean("enable_webpay_multi", true);
            PrefsStore.getInstance().putBoolean("enable_all_webpay", true);
            Activity order = Robolectric.buildActivity(IcShowOrderActivity.class).setup().get();

            ((EditText) order.findViewById(2131232456)).setText("13800000000");
            order.findViewById(2131233318).performClick();
            Intent[] next = new Intent[1];
            assertTrue(LocalApi.await(() -> (next[0] = shadowOf(order).getNextStartedActivity()) != null));
            assertEquals(WebPayMultiOneActivity.class.getName(), next[0].getComponent().getClassName());

            Activity meals = Robolectric.buildActivity(WebPayMultiOneActivity.class, next[0]).setup().get();
            RecyclerView list = find(meals.getWindow().getDecorView(), RecyclerView.class);
            assertNotNull(list);
            assertTrue(LocalApi.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
            assertTrue(!DeviceInfo.isVip());
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
