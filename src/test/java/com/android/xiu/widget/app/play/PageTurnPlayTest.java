package com.android.xiu.widget.app.play;

import static org.junit.Assert.assertTrue;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager2.widget.ViewPager2;

import com.android.xiu.widget.nbzui.adapter.PlayerAdapter;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A page turned by the screen reader's scroll action plays, as a swiped-to page does. */
@RunWith(RobolectricTestRunner.class)
public class PageTurnPlayTest {

    @Test
    public void pageTurnedByScreenReaderPlays() throws Exception {
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"), PlayerScreen.localFile("two.mp4"))) {
            ViewPager2 pager = screen.activity.findViewById(R.id.view_pager_players);
            PlayerScreen.idle();
            assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
            PlayerScreen.idle();
            assertTrue(((PlayerAdapter) pager.getAdapter()).getPlayerInfo(1).txVodPlayer.isPlaying());
        }
    }
}
