package com.dranolin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.search.HotSearchActivity;
import com.android.xiu.widget.app.setting.SettingActivity;
import com.galmevio.client.ui.activity.IcShowOrderActivity;
import com.galmevio.client.ui.activity.UserLoginActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.AppServer;

/**
 * On a phone of 360 by 740 dp, the walk from the start by touch: the start dialog, each main tab, and the
 * search, settings, login and order screens that a tap opens. Every control shown on the way has a size
 * and stands inside the screen (or inside a list or pager that scrolls it in).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-mdpi")
public class PhoneScreenWalkTest {

    @Test
    public void everyControlOnTheWayInHasRoomOnThePhone() throws Exception {
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            MainActivity main = (MainActivity) StartFlow.launch(MainActivity.class, Duration.ofSeconds(30));
            List<String> faults = new ArrayList<>();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    check(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView(), faults);
                    dialog.dismiss();
                }
            }
            TabLayout tabs = main.findViewById(R.id.main_tab_bar);
            for (int tab = 0; tab < tabs.getTabCount(); tab++) {
                tabs.getTabAt(tab).view.performClick();
                check("tab " + tabs.getTabAt(tab).getText(), main.getWindow().getDecorView(), faults);
            }
            faults.addAll(open(main.findViewById(R.id.layout_global_search), HotSearchActivity.class));
            faults.addAll(open(main.findViewById(R.id.rl_tab_operation), SettingActivity.class));
            faults.addAll(open(main.findViewById(R.id.btn_login), UserLoginActivity.class));
            // A widget of the widget tab that is locked leads to the order page.
            tabs.getTabAt(2).view.performClick();
            Screen.layOutAndDraw(main.getWindow().getDecorView());
            faults.addAll(open(((ViewGroup) main.findViewById(R.id.rv_widget)).getChildAt(0), IcShowOrderActivity.class));
            assertEquals("controls without room on a 360x740 dp phone", List.of(), faults);
        }
    }

    /** Taps the view as a user does, checks that the screen opens, and checks that screen. */
    private static List<String> open(View control, Class<? extends Activity> expected) {
        List<String> faults = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(expected.getSimpleName() + ": its control is not on the screen", Screen.onScreen(control));
        control.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("the tap opens", expected.getName(), started == null ? null : started.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(expected, started).setup().get();
        check(expected.getSimpleName(), opened.getWindow().getDecorView(), faults);
        return faults;
    }

    private static void check(String screen, View window, List<String> faults) {
        Screen.layOutAndDraw(window);
        walk(screen, window, new Rect(0, 0, window.getWidth(), window.getHeight()), false, faults);
    }

    /**
     * Looks at each shown view; what a scrolling list, strip or pager, or a closed drawer, holds out of sight
     * is not on the way until scrolled in, and what it shows is checked for its size alone.
     */
    private static void walk(String screen, View view, Rect screenBounds, boolean scrolled, List<String> faults) {
        if (!view.isShown() || scrolled && view.getWidth() > 0 && view.getHeight() > 0 && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view.isClickable() && view.hasOnClickListeners()) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            if (bounds.isEmpty() || !scrolled && !screenBounds.contains(bounds)) {
                faults.add(screen + ": " + name(view) + " at " + bounds.toShortString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean scrolls = scrolled || group instanceof DrawerLayout || group.canScrollHorizontally(1) || group.canScrollHorizontally(-1)
                    || group.canScrollVertically(1) || group.canScrollVertically(-1);
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(screen, group.getChildAt(i), screenBounds, scrolls, faults);
            }
        }
    }

    private static String name(View view) {
        String type = view.getClass().getSimpleName();
        return view.getId() == View.NO_ID ? type : type + " " + view.getResources().getResourceEntryName(view.getId());
    }
}
