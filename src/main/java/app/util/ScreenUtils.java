/*
 * Keeps screen width, height and density in mutable static fields. These hold 480x800 at density
 * 1.0 until loadScreenMetrics copies an activity's default display metrics.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    public static int screenWidth = 480;
    public static int screenHeight = 800;
    public static float screenDensity = 1.0f;
	
	public static final int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5+0.5, so 28.
		return (int) (dp * scale + 0.5f);
	}

    public static void loadScreenMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }
}
