package com.dranolin.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.xiu.widget.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReachesMainActivity() throws Exception {
        Activity shown = StartFlow.launch(MainActivity.class, Duration.ofSeconds(30));
        assertTrue("the start ends on " + shown.getClass().getName(), shown instanceof MainActivity);
    }
}
