package com.android.xiu.widget.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.dranolin.widget.LocalApi;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.ui.activity.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.net.ApiUrls;
import app.session.H5TabManager;
import app.util2.PrefsStore;
import prefs.SpHelper;
import standin.server.AppServer;

/**
 * Logging in from the mine tab against the servers' stand-in (stubs/standin/server): the login
 * button opens the SMS-code screen, the code the server writes to its console logs the number in,
 * and the tab then shows the user; a wrong code is refused and leaves the user logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerLoginTest {
    private static final String NUMBER = "13800001234";

    @Test
    public void loginWithTheConsoleCodeShowsTheUser() throws Exception {
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(console, true, "UTF-8"));
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            MineFragment mine = mineTab();
            mine.requireView().findViewById(R.id.btn_login).performClick();
            assertTrue(LocalApi.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());

            UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, next).setup().get();
            ((EditText) login.findViewById(R.id.mobile_edit)).setText(NUMBER);
            login.findViewById(R.id.get_code_button).performClick();
            Pattern sent = Pattern.compile("\\[AppServer\\] 登录验证码 " + NUMBER + ": (\\d+)");
            assertTrue(LocalApi.await(() -> sent.matcher(console.toString(StandardCharsets.UTF_8)).find()));
            Matcher code = sent.matcher(console.toString(StandardCharsets.UTF_8));
            assertTrue(code.find());
            ((CheckBox) login.findViewById(R.id.check_privacy_policy)).setChecked(true);

            String wrong = code.group(1).equals("0000") ? "1111" : "0000";
            ((EditText) login.findViewById(R.id.code_edit)).setText(wrong);
            login.findViewById(R.id.btn_confirm).performClick();
            assertTrue(LocalApi.await(() -> console.toString(StandardCharsets.UTF_8).contains("refused /client/user/login")));
            assertTrue(LocalApi.await(() -> !ShadowDialog.getLatestDialog().isShowing()));
            assertFalse(login.isFinishing());
            assertNull(PrefsStore.getInstance().getObject("user", User.class));

            ((EditText) login.findViewById(R.id.code_edit)).setText(code.group(1));
            login.findViewById(R.id.btn_confirm).performClick();
            assertTrue(LocalApi.await(login::isFinishing));
            View loggedIn = mine.requireView().findViewById(R.id.layout_logined);
            assertTrue(LocalApi.await(() -> loggedIn.getVisibility() == View.VISIBLE));
            assertEquals(View.GONE, mine.requireView().findViewById(R.id.rl_unlogin).getVisibility());
            assertEquals("138****1234", ((TextView) mine.requireView().findViewById(R.id.tv_phone)).getText().toString());
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void withoutRingUrlTheLoginGoesOverHttpsToTheCurrentDomain() {
        H5TabManager.getInstance().clearRingUrls();
        SpHelper.putString("ring_url", "");
        H5TabManager.getInstance().setLdxUrl("https://vapis.live.net:4443");
        assertEquals("https://api.live.net:9001/client/user/login", ApiUrls.loginUrl());
        assertEquals("https://api.live.net:9001/client/user/send_login_code", ApiUrls.sendLoginCodeUrl());

        // a set ring_url still wins
        LocalApi.point("http://localhost:8080");
        assertEquals("http://localhost:8080/client/user/login", ApiUrls.loginUrl());
    }

    /** The SMS watch started when the code is sent ends when the login screen is closed. */
    @Test
    public void closingTheLoginScreenEndsItsSmsWatch() throws Exception {
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            ActivityController<UserLoginActivity> login = Robolectric.buildActivity(UserLoginActivity.class).setup();
            ((EditText) login.get().findViewById(R.id.mobile_edit)).setText(NUMBER);
            login.get().findViewById(R.id.get_code_button).performClick();
            Uri sms = Uri.parse("content://sms/");
            assertTrue(LocalApi.await(() -> !shadowOf(login.get().getContentResolver()).getContentObservers(sms).isEmpty()));
            login.pause().stop().destroy();
            assertTrue(shadowOf(login.get().getContentResolver()).getContentObservers(sms).isEmpty());
        }
    }

    private static MineFragment mineTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4, false);
        MineFragment[] mine = new MineFragment[1];
        assertTrue(LocalApi.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) {
                    mine[0] = (MineFragment) f;
                }
            }
            return mine[0] != null;
        }));
        assertNotNull(mine[0]);
        return mine[0];
    }
}
