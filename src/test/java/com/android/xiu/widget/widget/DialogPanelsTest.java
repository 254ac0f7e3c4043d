package com.android.xiu.widget.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.account.AccountManagerActivity;
import com.android.xiu.widget.app.account.cancel.AccountCancelActivity;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.galmevio.client.ui.view.RewardAdDialog1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** DialogTheme keeps the window clear, so a dialog's words need a panel of their own behind them, over any page. */
@RunWith(RobolectricTestRunner.class)
public class DialogPanelsTest {

    /** Whether some view from the word up to the dialog's content has a background. */
    private static boolean onPanel(Dialog dialog, int word) {
        View content = dialog.findViewById(android.R.id.content);
        for (View v = dialog.findViewById(word); v != content; v = (View) v.getParent()) {
            if (v.getBackground() != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rewardGateOverThePlayerAndTheCancelConfirmStandOnPanels() throws Exception {
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"), PlayerScreen.localFile("two.mp4"))) {
            screen.activity.findViewById(R.id.ll_set_dynamic_wallpaper).performClick();
            PlayerScreen.await(() -> ShadowDialog.getLatestDialog() instanceof RewardAdDialog1);
            assertTrue(onPanel(ShadowDialog.getLatestDialog(), R.id.tv_go_ad_title));
        }
        AccountCancelActivity page = Robolectric.buildActivity(AccountCancelActivity.class).setup().get();
        page.findViewById(R.id.checkbox).performClick();
        page.findViewById(R.id.tv_confirm).performClick();
        assertTrue(onPanel(ShadowDialog.getLatestDialog(), R.id.dialog_btn_confirm));
    }

    @Test
    public void logoutConfirmStandsOnAPanel() {
        AccountManagerActivity page = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        page.findViewById(R.id.tv_quit_login).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce, held for the whole run, open again
        assertTrue(ShadowDialog.getLatestDialog() instanceof QuitConfirmDialog);
        assertTrue(onPanel(ShadowDialog.getLatestDialog(), R.id.tv_message));
    }
}
