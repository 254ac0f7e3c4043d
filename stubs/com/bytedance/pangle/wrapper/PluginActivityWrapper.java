// Stand-in for com.bytedance.pangle.wrapper.PluginActivityWrapper: an activity wrapped by a plugin
// host, holding the original activity. Nothing here wraps activities, so no instance ever appears.
package com.bytedance.pangle.wrapper;

import android.app.Activity;

public class PluginActivityWrapper extends Activity {

    public Activity mOriginActivity;
}
