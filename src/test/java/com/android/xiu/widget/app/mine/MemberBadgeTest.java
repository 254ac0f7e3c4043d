package com.android.xiu.widget.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.xiu.widget.app.account.right.UserRightActivity;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.util2.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class MemberBadgeTest {

    /** The badge opens the member rights page, which tells the fee the config stored. */
    @Test
    public void memberBadgeOpensMemberRightsWithTheFee() {
        PrefsStore.getInstance().putString("vip_fee_info", "9.9元/月");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        ShadowLooper.idleMainLooper();

        host.findViewById(R.id.iv_user_status).performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserRightActivity.class.getName(), opened.getComponent().getClassName());
        UserRightActivity rights = Robolectric.buildActivity(UserRightActivity.class, opened).setup().get();
        String tip = ((TextView) rights.findViewById(R.id.tv_user_right)).getText().toString();
        assertTrue(tip, tip.contains("9.9元/月"));
    }
}
