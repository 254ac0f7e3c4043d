/*
 * Static helpers that run tween animations on views, show or hide views with animation resources,
 * set immersive fullscreen, check the default dialer, and adjust TextView text and drawables. Most
 * methods wrap their work in try/catch and only log failures, so a null view or a missing resource
 * is swallowed or skipped rather than thrown.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.telecom.TelecomManager;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.widget.NoUnderlineSpan;
import com.qq.e.R;

/**
 * View动画工具类
 * 包含常用的动画效果和视图操作
 */
public final class ViewAnimations {

    // ==================== 弹簧动画 ====================

    /**
     * 向上弹簧动画 - Anticipate插值器
     * @param view 目标视图
     * @param repeatCount 重复次数
     */
    public static void jumpUpAnticipate(View view, int repeatCount) {
        try {
            // TranslateAnimation offsets are in pixels, so the view moves from its place to 100 px
            // above it in 560 ms passes. REVERSE brings it back on each odd repeat: repeatCount 1
            // goes up then down, while repeatCount 2 ends 100 px high. fillAfter keeps the final
            // drawn offset, and AnticipateInterpolator makes a small dip downward before the rise.
            Animation translate = new TranslateAnimation(0, 0, 0, -100);
            translate.setFillAfter(true);
            translate.setRepeatMode(Animation.REVERSE);
            translate.setRepeatCount(repeatCount);
            translate.setInterpolator(new AnticipateInterpolator());
            translate.setDuration(560);
            view.startAnimation(translate);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 小幅度弹簧动画
     * @param view 目标视图
     * @param repeatCount 重复次数
     */
    public static void bounceSmall(View view, int repeatCount) {
        try {
            // Same pattern with a 30 px rise and 450 ms passes; AccelerateDecelerateInterpolator
            // gives each pass a smooth start and end.
            Animation translate = new TranslateAnimation(0, 0, 0, -30);
            translate.setFillAfter(true);
            translate.setRepeatMode(Animation.REVERSE);
            translate.setRepeatCount(repeatCount);
            translate.setInterpolator(new AccelerateDecelerateInterpolator());
            translate.setDuration(450);
            view.startAnimation(translate);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 大幅度弹簧动画
     * @param view 目标视图
     * @param repeatCount 重复次数
     */
    public static void bounceLarge(View view, int repeatCount) {
        try {
            // Same 100 px rise as jumpUpAnticipate but faster, at 300 ms per pass, and without the
            // initial dip.
            Animation translate = new TranslateAnimation(0, 0, 0, -100);
            translate.setFillAfter(true);
            translate.setRepeatMode(Animation.REVERSE);
            translate.setRepeatCount(repeatCount);
            translate.setInterpolator(new AccelerateDecelerateInterpolator());
            translate.setDuration(300);
            view.startAnimation(translate);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ==================== 视图动画 ====================

    /**
     * 播放动画并切换ImageView的图片
     * @param context 上下文
     * @param view 目标ImageView
     * @param drawableId 新图片的资源ID
     */
    public static void switchImageWithAnimation(Context context, ImageView view, int drawableId) {
        if (context != null && view != null) {
            try {
                // The animation starts first and the new image is set right after, so the
                // animation plays on the new drawable. Context.getDrawable needs API 21, and a
                // null context or view skips the call.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.activity_in);
                animation.setDuration(200);
                view.startAnimation(animation);
                view.setImageDrawable(context.getDrawable(drawableId));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 使用退出动画隐藏View
     * @param context 上下文
     * @param view 目标视图
     */
    public static void hideWithExitAnimation(Context context, View view) {
        try {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.hide_out);
            animation.setDuration(200);
            // Each hide helper loads its own animation resource, forces its duration to 200 ms
            // whatever the resource says, and then sets GONE so that the view stops taking layout
            // space.
            view.startAnimation(animation);
            view.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用滑动动画隐藏View
     * @param context 上下文
     * @param view 目标视图
     */
    public static void hideWithSlideAnimation(Context context, View view) {
        try {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_hide);
            animation.setDuration(200);
            view.startAnimation(animation);
            view.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用缩放动画隐藏View
     * @param context 上下文
     * @param view 目标视图
     */
    public static void hideWithScaleAnimation(Context context, View view) {
        try {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_hide);
            animation.setDuration(200);
            view.startAnimation(animation);
            view.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ==================== 窗口设置 ====================

    /**
     * 设置全屏沉浸模式
     * @param activity 目标Activity
     */
    public static void setFullscreenImmersive(Activity activity) {
        try {
            // HIDE_NAVIGATION and FULLSCREEN hide the bars, and IMMERSIVE_STICKY lets a swipe
            // reveal them only briefly. The three LAYOUT flags lay content out as if the bars were
            // absent, so it does not shift when they appear.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ==================== 拨号器 ====================

    /**
     * 检查应用是否为默认拨号器
     * @param context 上下文
     * @return true if app is default dialer
     */
    public static boolean isDefaultDialer(Context context) {
        // getDefaultDialerPackage exists from API 23 (M); below that, or with no telecom service,
        // the result is false. TextUtils.equals compares against this app's own package name and
        // also copes with a null default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (telecomManager != null) {
                return TextUtils.equals(telecomManager.getDefaultDialerPackage(), context.getPackageName());
            }
        }
        return false;
    }

    // ==================== 视图操作 ====================

    /**
     * 从父视图中移除子视图
     * @param view 目标视图
     */
    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        // Only a ViewGroup parent can remove the child, and a view without a parent is left as it
        // is. Detaching first avoids the "already has a parent" error when the view is added
        // elsewhere.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * 移除TextView的下划线
     * @param tv 目标TextView
     */
    public static void removeUnderline(TextView tv) {
        try {
            NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
            // Only Spannable text changes, and for other text this does nothing. The span covers
            // the whole current text, and text set later does not carry it.
            if (tv.getText() instanceof Spannable) {
                Spannable spannable = (Spannable) tv.getText();
                spannable.setSpan(noUnderlineSpan, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置TextView的右侧Drawable
     * @param drawable 目标Drawable
     * @param tv 目标TextView
     */
    public static void setRightDrawable(Drawable drawable, TextView tv) {
        if (drawable != null && tv != null) {
            // Compound drawables are drawn within their bounds, so the bounds are set to the
            // drawable's minimum size first. The left, top and bottom drawables are cleared.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * 设置TextView的渐变文字
     * @param tv 目标TextView
     * @param startColor 起始颜色
     * @param endColor 结束颜色
     */
    public static void applyGradientText(TextView tv, int startColor, int endColor) {
        try {
            float textSize = tv.getPaint().getTextSize();
            // The gradient runs vertically from y=0 to y=textSize, so 48 px text blends startColor
            // into endColor over 48 px. CLAMP paints anything drawn lower with endColor, which
            // covers later lines of multi-line text, and the shader stays on the paint for later
            // text.
            LinearGradient shader = new LinearGradient(0, 0, 0, textSize,
                    startColor, endColor, Shader.TileMode.CLAMP);
            tv.getPaint().setShader(shader);
            tv.invalidate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ==================== 动画效果 ====================

    /**
     * 默认动画效果
     * @param view 目标视图
     */
    public static void playDefaultAnimation(View view) {
        try {
            // Loads the animation with the application context from GlobalApp rather than with a
            // caller's context.
            Animation anim = AnimationUtils.loadAnimation(GlobalApp.getContext(), R.anim.default_anim);
            view.startAnimation(anim);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 带补间动画显示View
     * @param context 上下文
     * @param view 目标视图
     */
    public static void showWithAnimation(Context context, View view) {
        try {
            // Visibility is set right after the animation starts, so the view appears and animates
            // in at once. The show helpers keep each resource's own duration, unlike the hide
            // helpers.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.show_in);
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 带滑动动画显示View
     * @param context 上下文
     * @param view 目标视图
     */
    public static void showWithSlideAnimation(Context context, View view) {
        try {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_show);
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 向右滑动动画显示View
     * @param context 上下文
     * @param view 目标视图
     */
    public static void showSlideRightIn(Context context, View view) {
        try {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
            view.startAnimation(animation);
            view.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ==================== 旋转和脉冲动画 ====================

    /**
     * 旋转动画
     * @param view 目标视图
     * @param repeatCount 重复次数
     */
    public static void startRotation(View view, int repeatCount) {
        try {
            // The view turns from 0 to 359 degrees about its centre, so a repeating spin does not
            // draw the same angle twice at the seam. The linear interpolator keeps the speed even
            // at 1000 ms per turn. Animation.INFINITE as repeatCount spins until the animation is
            // cleared, and fillAfter false restores the view when it ends.
            Animation rotation = new RotateAnimation(0, 359,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotation.setInterpolator(new LinearInterpolator());
            rotation.setDuration(1000);
            rotation.setRepeatCount(repeatCount);
            rotation.setFillAfter(false);
            view.startAnimation(rotation);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 脉冲动画
     * @param view 目标视图
     * @param repeatCount 重复次数
     */
    public static void startPulse(View view, int repeatCount) {
        try {
            // Scales up to 110% about the centre in 1000 ms, and REVERSE shrinks it back on
            // alternate repeats, so repeatCount 1 grows then shrinks over 2000 ms. fillAfter is
            // not set, so the view returns to normal size when the animation ends.
            Animation scale = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(1000);
            scale.setRepeatCount(repeatCount);
            scale.setRepeatMode(Animation.REVERSE);
            view.startAnimation(scale);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
