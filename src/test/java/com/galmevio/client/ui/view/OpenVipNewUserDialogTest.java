package com.galmevio.client.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.android.xiu.widget.app.main.MainActivity;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util2.DeviceInfo;
import app.util2.PrefsStore;

/**
 * The main screen offers the membership once when the config's new-user gate is on; open starts
 * the order flow.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenVipNewUserDialogTest {

    @Test
    public void mainScreenOffersMembershipOnceWhenTheGateIsOn() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals(0, offers());

            PrefsStore.getInstance().putBoolean("enable_new_user_vip_guide_pop", true);
            Robolectric.buildActivity(MainActivity.class).setup();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer instanceof OpenVipNewUserDialog && offer.isShowing());

            offer.findViewById(R.id.tv_open_member).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(offer.isShowing());
            assertEquals(EnumOrderFrom.其他.getCode(), PrefsStore.getInstance().getInt("order_from"));
            assertFalse(DeviceInfo.isVip());

            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals(1, offers());
        }
    }

    private static long offers() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof OpenVipNewUserDialog).count();
    }
}
