package image.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUtilsTest {

    @Test
    public void imageSuffixesAreCaseSensitive() {
        assertTrue(ImageUtils.isImageFile("a/b.png"));
        assertTrue(ImageUtils.isImageFile("x.JPEG"));
        assertFalse(ImageUtils.isImageFile("x.Jpg"));
        assertFalse(ImageUtils.isImageFile("x.mp4"));
        assertFalse(ImageUtils.isImageFile(""));
        assertFalse(ImageUtils.isImageFile(null));
    }
}
