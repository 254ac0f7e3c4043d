package com.android.xiu.widget.app.account.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.xiu.widget.R;
import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.LogoutConfirmDialog;
import com.dranolin.widget.LocalApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
        // re-arms the guard against double taps before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedCancelKeepsTheLocalCollection() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            CollectionDatabase.getInstance().clearAllTables();
            return CollectionDatabase.getInstance().collectionDao().insert(new Video(1, "http://v/1.mp4", 9, 0));
        }).get();
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/user/cancel_account_new", 200, "{\"flag\":false,\"msg\":\"refused\"}");
            AccountCancelActivity page = Robolectric.buildActivity(AccountCancelActivity.class).setup().get();
            page.findViewById(R.id.checkbox).performClick();
            page.findViewById(R.id.tv_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_confirm).performClick();
            assertTrue(LocalApi.await(() -> api.asked.contains("/client/user/cancel_account_new")));
            // time for the answer and any background work it starts
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(page.isFinishing());
            // the account still exists, so what it collected stays on the device
            assertEquals(1, (int) worker.submit(() -> CollectionDatabase.getInstance().collectionDao().getAllNewestFirst().size()).get());
        } finally {
            worker.shutdown();
        }
    }
}
