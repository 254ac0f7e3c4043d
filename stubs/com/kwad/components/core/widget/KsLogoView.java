// Stand-in for com.kwad.components.core.widget.KsLogoView: the ad network's logo view inside its splash.
package com.kwad.components.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KsLogoView extends FrameLayout {

    public KsLogoView(Context context) {
        super(context);
    }

    public KsLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
