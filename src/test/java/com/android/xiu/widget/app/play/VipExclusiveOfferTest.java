package com.android.xiu.widget.app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.dranolin.widget.R;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.view.OpenVipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util2.DeviceInfo;
import app.util2.PrefsStore;

/**
 * A members-only item offers the membership where the player would offer the reward video; open
 * starts the order for that set.
 */
@RunWith(RobolectricTestRunner.class)
public class VipExclusiveOfferTest {

    @Test
    public void membersOnlyWallpaperOffersTheOrder() throws Exception {
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"), PlayerScreen.localFile("two.mp4"))) {
            screen.video.setVipExclusive(true);
            screen.fragment.onWallPaperClick(screen.video);
            PlayerScreen.await(() -> ShadowDialog.getLatestDialog() instanceof OpenVipDialog);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer instanceof OpenVipDialog && offer.isShowing());
            assertEquals("该资源为VIP专属，开通会员全部资源免费使用", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());

            offer.findViewById(R.id.tv_open_member).performClick();
            PlayerScreen.idle();
            assertFalse(offer.isShowing());
            assertEquals(EnumOrderFrom.设壁纸.getCode(), PrefsStore.getInstance().getInt("order_from"));
            assertFalse(DeviceInfo.isVip());
        }
    }
}
