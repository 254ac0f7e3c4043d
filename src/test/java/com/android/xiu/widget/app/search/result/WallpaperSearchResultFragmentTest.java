package com.android.xiu.widget.app.search.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.android.xiu.widget.app.search.want.UserWantEditActivity;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSearchResultFragmentTest {

    @Test
    public void emptyResultOffersToTellWhatIsWanted() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WallpaperSearchResultFragment()).commitNow();
        ShadowLooper.idleMainLooper();

        host.findViewById(R.id.ll_empty).findViewById(R.id.tv_user_want).performClick();

        assertEquals(UserWantEditActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
