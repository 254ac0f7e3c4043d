/*
 * Sets alpha, pivot and scale on a View, choosing the path on each call. When
 * ViewTransformAnimation.isLegacySdk is true, the value goes to the wrapper returned by
 * ViewTransformAnimation.forView; otherwise it goes straight to the View's own setter through
 * ViewPropertyImpl. Callers use the same static methods either way.
 */
package ui.viewprop;

import android.view.View;

/**
 * 旧sdk版本向View动画方法兼容
 *
 */
public final class ViewPropertyCompat {
	
	/**
	 * The early return keeps the legacy path from also calling the View setter, so exactly one of
	 * the two paths applies each value.
	 */
	public static void setAlpha(View view, float value) {
		if (app.animation.ViewTransformAnimation.isLegacySdk) {
			app.animation.ViewTransformAnimation.forView(view).setAlpha(value);
			return;
		}
		ViewPropertyImpl.applyAlpha(view, value);
	}
	
	public static void setPivotX(View view, float value) {
		if (app.animation.ViewTransformAnimation.isLegacySdk) {
			app.animation.ViewTransformAnimation.forView(view).setPivotX(value);
			return;
		}
		ViewPropertyImpl.applyPivotX(view, value);
	}

	public static void setPivotY(View view, float value) {
		if (app.animation.ViewTransformAnimation.isLegacySdk) {
			app.animation.ViewTransformAnimation.forView(view).setPivotY(value);
			return;
		}
		ViewPropertyImpl.applyPivotY(view, value);
	}
	
	public static void setScaleX(View view, float value) {
		if (app.animation.ViewTransformAnimation.isLegacySdk) {
			app.animation.ViewTransformAnimation.forView(view).setScaleX(value);
			return;
		}
		ViewPropertyImpl.applyScaleX(view, value);
	}
	
	public static void setScaleY(View view, float value) {
		if (app.animation.ViewTransformAnimation.isLegacySdk) {
			app.animation.ViewTransformAnimation.forView(view).setScaleY(value);
			return;
		}
		ViewPropertyImpl.applyScaleY(view, value);
	}

	/**
	 * Holds only the direct View setter calls and is reached only when isLegacySdk is false,
	 * keeping those calls apart from the legacy branch.
	 */
	private static final class ViewPropertyImpl {
		static void applyAlpha(View view, float value) {
			view.setAlpha(value);
		}

		static void applyPivotX(View view, float value) {
			view.setPivotX(value);
		}

		static void applyPivotY(View view, float value) {
			view.setPivotY(value);
		}

		static void applyScaleX(View view, float value) {
			view.setScaleX(value);
		}
		
		static void applyScaleY(View view, float value) {
			view.setScaleY(value);
		}
	}
	
}
