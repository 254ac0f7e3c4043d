package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ringtone title shown and stored when a ring is set, and the ring volume matched to the
 * media volume while a ring plays.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioHelperTest {

    @Test
    public void ringTitleIsPrefixedAndCutToEightCharacters() {
        assertEquals("ringtone-Morning", AudioHelper.getDisplayName("Morning"));
        assertEquals("ringtone-ABCDEFGH", AudioHelper.getDisplayName("ABCDEFGHIJ"));
        // already carrying the prefix: not prefixed twice
        assertEquals("ringtone-Sunrise long", AudioHelper.getDisplayName("ringtone-Sunrise long"));
        // no title: the plain name
        assertEquals("ringtone", AudioHelper.getDisplayName(""));
        assertEquals("ringtone", AudioHelper.getDisplayName(null));
    }

    @Test
    public void ringVolumeFollowsTheMediaVolumeTwoStepsUpToTheMaximum() {
        // ring 4 of media 10 on a 15-step scale is 6, raised by two
        assertEquals(8, AudioHelper.calcVolumeStep(10, 15, 4, 0));
        // near the top it is not raised past the maximum
        assertEquals(14, AudioHelper.calcVolumeStep(15, 15, 14, 0));
        // a silent stream falls back to half the scale, or 5 without a scale
        assertEquals(7, AudioHelper.calcVolumeStep(0, 15, 4, 3));
        assertEquals(5, AudioHelper.calcVolumeStep(10, 0, 4, 3));
    }
}
