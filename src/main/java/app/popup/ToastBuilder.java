/*
 * Shows a view in its own window, added directly through WindowManager like a toast, with optional
 * auto-hide and click handling. Setters edit one WindowManager.LayoutParams and return the builder
 * typed as X for chaining. updateLayout pushes changes only while the window is showing; otherwise
 * show uses them when it adds the container. The builder is itself the Runnable posted on a
 * main-looper handler, so a delayed post of this dismisses the window after duration. When built
 * from an Activity, an ActivityLifecycleHelper is registered on show and unregistered on dismiss.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.xtoast.WindowLayout;

public class ToastBuilder<X extends ToastBuilder<?>> implements Runnable {
    private Context context;
    private WindowManager windowManager;
    private ViewGroup container;
    private WindowManager.LayoutParams layoutParams;

    /**
     * Shared by all instances; each builder posts with itself as the token in postAtTime.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private boolean showing;
    private int duration;

    private ActivityLifecycleHelper lifecycleHelper;

    /**
     * Fullscreen is detected from either the window flags or the decor view's system UI flags;
     * addFlags only edits layoutParams here because nothing is showing yet.
     */
    public ToastBuilder(Activity activity) {
        this((Context) activity);
        // 如果当前窗口是全屏显示，窗口也设置为全屏
        if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0 ||
                (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0) {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        lifecycleHelper = new ActivityLifecycleHelper(this, activity);
    }

    /**
     * FLAG_NOT_FOCUSABLE plus FLAG_NOT_TOUCH_MODAL let key input and touches outside the window
     * reach the app beneath, and FLAG_KEEP_SCREEN_ON keeps the display on while the window shows.
     */
    private ToastBuilder(Context context) {
        this.context = context;

        container = new WindowLayout(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width =  WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        layoutParams.packageName = context.getPackageName();

        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return handler.postAtTime(r, this, uptimeMillis);
    }

    private X bindClickListener(View baseView, OnViewClickListener<? extends View> listener) {
        // A window flagged not touchable would never deliver the click, so that flag is cleared
        // before the listener is bound.
        if (hasFlag(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)) {
            removeFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        baseView.setClickable(true);
        baseView.setOnClickListener(new ViewClickListener(this, listener));
        return (X) this;
    }

    public X addFlags(int flags) {
        layoutParams.flags |= flags;
        updateLayout();
        return (X) this;
    }

    /**
     * showing is reset in finally, so a removal that throws still leaves the builder marked as
     * hidden.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        try {
            // 反注册 Activity 生命周期监听
            if (lifecycleHelper != null) {
                lifecycleHelper.unregister();
            }
            windowManager.removeViewImmediate(container);
            // This drops every pending post of this runnable on the shared handler, cancelling the
            // auto-hide.
            removeCallbacks(this);
        } catch (NullPointerException | IllegalArgumentException | IllegalStateException ignored) {
            ignored.printStackTrace();
        } finally {
            showing = false;
        }
    }

    public X removeFlags(int flags) {
        layoutParams.flags &= ~flags;
        updateLayout();
        return (X) this;
    }

    public <V extends View> V findViewById(int viewId) {
        return container.findViewById(viewId);
    }

    public boolean hasFlag(int flag) {
        return (layoutParams.flags & flag) != 0;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are clamped to 0; for example postDelayed(r, -500) posts at the current
        // uptime.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * Dismisses if needed, then drops all window references, leaving no container or params to
     * show with afterwards.
     */
    public void destroy() {
        if (isShowing()) {
            dismiss();
        }
        context = null;
        container = null;
        windowManager = null;
        layoutParams = null;
        lifecycleHelper = null;
    }

    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    public X inflateContent(int layoutId) {
        // Inflating against container with attachToRoot false gives the content layout params
        // generated by container, which setContentView reads for size and gravity.
        return setContentView(LayoutInflater.from(context).inflate(layoutId, container, false));
    }

    public X setContentView(View view) {

        // Only one content view is kept; setting a new one replaces the old.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(view);

        // The content's margins are zeroed so they add no space inside the window.
        ViewGroup.LayoutParams contentLayoutParams = view.getLayoutParams();
        if (contentLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) contentLayoutParams);
            marginLayoutParams.topMargin = 0;
            marginLayoutParams.bottomMargin = 0;
            marginLayoutParams.leftMargin = 0;
            marginLayoutParams.rightMargin = 0;
        }

        // While both window dimensions are still WRAP_CONTENT, the content's own size is copied;
        // for example content inflated with match_parent width and wrap_content height yields a
        // full-width window.
        if (contentLayoutParams != null && layoutParams.width == WindowManager.LayoutParams.WRAP_CONTENT
                && layoutParams.height == WindowManager.LayoutParams.WRAP_CONTENT) {
            setWidth(contentLayoutParams.width);
            setHeight(contentLayoutParams.height);
        }

        // 如果当前没有重心，就尝试从xml中读取
        if (layoutParams.gravity == Gravity.NO_GRAVITY) {
            // Both FrameLayout and LinearLayout params use -1 for no gravity; if neither yields a
            // gravity, the window is centred.
            if (contentLayoutParams instanceof FrameLayout.LayoutParams) {
                int gravity = ((FrameLayout.LayoutParams) contentLayoutParams).gravity;
                if (gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                    setGravity(gravity);
                }
            } else if (contentLayoutParams instanceof LinearLayout.LayoutParams) {
                int gravity = ((LinearLayout.LayoutParams) contentLayoutParams).gravity;
                if (gravity != -1) {
                    setGravity(gravity);
                }
            }
            if (layoutParams.gravity == Gravity.NO_GRAVITY) {
                setGravity(Gravity.CENTER);
            }
        }
        updateLayout();
        return (X) this;
    }

    public X setDuration(int duration) {
        this.duration = duration;
        // While showing, a nonzero duration restarts the auto-hide from now; 0 leaves any pending
        // hide in place, and before show it means no auto-hide.
        if (isShowing() && this.duration != 0) {
            // 移除之前未执行的 dismiss 任务
            removeCallbacks(this);
            // 延迟指定时间后隐藏窗口
            postDelayed(this, this.duration);
        }
        return (X) this;
    }

    public X setGravity(int gravity) {
        layoutParams.gravity = gravity;
        updateLayout();
        return (X) this;
    }

    public X setHeight(int height) {
        layoutParams.height = height;
        updateLayout();
        return (X) this;
    }

    public X setOnClickListener(OnViewClickListener<? extends View> listener) {
        return bindClickListener(container, listener);
    }

    public X setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
        return (X) this;
    }

    @Override
    public void run() {
        // Runs from the delayed post made by show or setDuration, so the auto-hide ends in
        // dismiss.
        dismiss();
    }

    public X setWidth(int width) {
        layoutParams.width = width;
        updateLayout();
        return (X) this;
    }

    public X setX(int x) {
        layoutParams.x = x;
        updateLayout();
        return (X) this;
    }

    public X setY(int y) {
        layoutParams.y = y;
        updateLayout();
        return (X) this;
    }

    public void show() {
        // Content must be set before show; calling show again while visible only reapplies the
        // layout params.
        if (container.getChildCount() == 0 || layoutParams == null) {
            throw new IllegalArgumentException("WindowParams and view cannot be empty");
        }

        // 避免重复添加
        if (showing) {
            // 更新已显示窗口的布局
            updateLayout();
            return;
        }

        // 如果这个 Activity 已经销毁了，就不显示了
        if ((context instanceof Activity) &&
                (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }

        try {
            // A container still attached from an earlier add is removed first, because the same
            // view cannot be added twice.
            if (container.getParent() != null) {
                // 已经有父布局，先从窗口中移除
                windowManager.removeViewImmediate(container);
            }

            windowManager.addView(container, layoutParams);
            showing = true;

            if (duration != 0) {
                // 移除之前未执行的 dismiss 任务
                removeCallbacks(this);
                // 延迟指定时间后隐藏窗口
                postDelayed(this, duration);
            }

            // 注册 Activity 生命周期监听
            if (lifecycleHelper != null) {
                lifecycleHelper.register();
            }
        } catch (NullPointerException | IllegalStateException | IllegalArgumentException |
                WindowManager.BadTokenException ignored) {
            // When addView throws, showing stays false and no timer or lifecycle callback is set
            // up.
            ignored.printStackTrace();
        }
    }

    public void updateLayout() {
        if (!isShowing()) {
            return;
        }
        windowManager.updateViewLayout(container, layoutParams);
    }

    /**
     * Receives the builder and the clicked view, which is the container when set through
     * setOnClickListener.
     */
    public interface OnViewClickListener<V extends View> {
        void onViewClick(ToastBuilder<?> toast, V view);
    }
}
