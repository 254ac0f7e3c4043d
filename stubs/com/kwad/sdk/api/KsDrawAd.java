// Stand-in for com.kwad.sdk.api.KsDrawAd: a loaded full-screen ("draw") video ad (the stand-in loader
// never produces one).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd {

    View getDrawView(Context context);
}
