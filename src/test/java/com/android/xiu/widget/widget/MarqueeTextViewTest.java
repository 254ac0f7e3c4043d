package com.android.xiu.widget.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ViewFlipper;

import com.android.xiu.widget.app.main.MainActivity;
import com.dranolin.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/**
 * The search hint lines of the main screen: the main screen keeps running while its hint views
 * have no lines yet, and they start flipping once lines are set.
 */
@RunWith(RobolectricTestRunner.class)
public class MarqueeTextViewTest {

    @Test
    public void hintsFlipOnlyOnceTheyHaveLines() {
        MarqueeTextView hints = marqueeOnMain();
        hints.setItems(Arrays.asList("壁纸", "铃声"), (view, position) -> { });
        measure(hints);
        ViewFlipper flipper = hints.findViewById(R.id.viewFlipper);
        assertFalse(flipper.isFlipping());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, flipper.getChildCount());
        assertTrue(flipper.isFlipping());
    }

    @Test
    public void linesSetTwiceBeforeMeasureShowOnce() {
        MarqueeTextView hints = marqueeOnMain();
        hints.setItems(Arrays.asList("壁纸", "铃声"), (view, position) -> { });
        hints.setItems(Arrays.asList("壁纸", "铃声"), (view, position) -> { });
        measure(hints);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, ((ViewFlipper) hints.findViewById(R.id.viewFlipper)).getChildCount());
    }

    /** A marquee added to the started main screen. */
    private static MarqueeTextView marqueeOnMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        MarqueeTextView hints = new MarqueeTextView(main);
        ((android.view.ViewGroup) main.findViewById(android.R.id.content)).addView(hints);
        return hints;
    }

    private static void measure(MarqueeTextView hints) {
        hints.measure(android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(60, android.view.View.MeasureSpec.EXACTLY));
    }
}
