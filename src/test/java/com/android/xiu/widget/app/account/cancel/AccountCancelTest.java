package com.android.xiu.widget.app.account.cancel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.xiu.widget.R;
import com.android.xiu.widget.widget.LogoutConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cancel-account page: 确认注销 can be pressed only once the agreement box is ticked, and then
 * asks for a last confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelTest {

    @Test
    public void confirmWaitsForTheTickedBox() {
        AccountCancelActivity page = Robolectric.buildActivity(AccountCancelActivity.class).setup().get();
        View confirm = page.findViewById(R.id.tv_confirm);
        assertFalse(confirm.isEnabled());

        page.findViewById(R.id.checkbox).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LogoutConfirmDialog);
    }
}
