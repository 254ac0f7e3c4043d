package com.android.xiu.widget.nbzui.adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tap on a sub style marks it, and only it, as selected. */
@RunWith(RobolectricTestRunner.class)
public class HomeSubStyleAdapterTest {

    @Test
    public void tappedStyleIsSelected() {
        HomeStylePreviewAdapterTest.tapSelectsOnlyTheTappedStyle(HomeSubStyleAdapter::new);
    }
}
