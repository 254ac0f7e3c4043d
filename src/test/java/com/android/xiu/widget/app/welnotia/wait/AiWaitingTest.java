package com.android.xiu.widget.app.welnotia.wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.xiu.widget.app.welnotia.result.AiResultActivity;
import com.dranolin.widget.LocalApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class AiWaitingTest {

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** A finished drawing that is an image alone opens the result screen on that image. */
    @Test
    public void imageResultOpensResultScreen() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try (LocalApi api = new LocalApi().answer("/client/ai/query_gc_result", 200,
                "{\"flag\":true,\"data\":{\"status\":1,\"imgUrl\":\"http://localhost/drawn.png\"}}").point()) {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), AiWaitingActivity.class).putExtra("data", "req-1");
            AiWaitingActivity waiting = Robolectric.buildActivity(AiWaitingActivity.class, start).setup().get();

            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            LocalApi.await(() -> shadowOf(waiting).peekNextStartedActivity() != null);

            Intent next = shadowOf(waiting).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(AiResultActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("http://localhost/drawn.png", next.getStringExtra("data"));
        }
    }
}
