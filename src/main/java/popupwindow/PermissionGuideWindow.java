/*
 * Singleton floating overlay that guides the user through opening permissions. It shows a
 * RecyclerView of PermissionEntity rows from AccessibilityController, a looping Lottie animation
 * and a title whose trailing dots cycle. The call order is init(context) to build the window
 * parameters and views, show() to attach a fresh adapter and add the view at 0×0, setExpanded to
 * toggle between full screen and zero size, and dismiss to remove it. dismiss clears initialized,
 * so the next init rebuilds everything. Failures are caught and logged instead of thrown.
 */
package popupwindow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.nbzui.adapter.PermissionGuideAdapter;

import com.dranolin.widget.R;
import mainpage.WindowLayoutUtils;

import app.device.PermissionUtils;
import app.device.RomUtils;

import app.permission.PermissionEntity;

import accessibility.AccessibilityController;

import java.util.List;

import app.util2.Logger;

public class PermissionGuideWindow {
    public static final String TAG = "f";

    /**
     * Eagerly created, so the whole app shares one guide window and its flags.
     */
    private static final PermissionGuideWindow INSTANCE = new PermissionGuideWindow();
    private LinearLayout rootLayout;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private Context context;

    /**
     * Cleared by dismiss, so the next init inflates new views with the context it is given.
     */
    private boolean initialized;
    /**
     * show sets this before addView, so when addView throws, the catch's dismiss still runs its
     * cleanup instead of returning early.
     */
    private boolean showing;

    private LottieAnimationView lottieView;

    private ImageButton closeButton;
    private TextView titleView;

    private PermissionGuideAdapter adapter;

    /**
     * Four frames with a growing number of dots; onAnimationTick picks one by the animator value
     * modulo the array length.
     */
    private String[] dotFrames = new String[]{
            "     ",
            ".    ",
            ". .  ",
            ". . ."
    };

    private ValueAnimator dotsAnimator;

    public static PermissionGuideWindow getInstance() {
        return INSTANCE;
    }

    private void setupAnimator() {
        // Built only once and not cleared by dismiss, so rebuilt windows reuse it; its ticks read
        // the current titleView field and update the new view.
        if (dotsAnimator != null) {
            return;
        }

        // Emits the values 0 to 4 once per second and repeats forever; the end value 4 wraps to
        // frame 0 through the modulo.
        dotsAnimator = ValueAnimator.ofInt(0, 4).setDuration(1000);
        dotsAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dotsAnimator.addUpdateListener(this::onAnimationTick);
    }

    /**
     * Runs on every show and builds a new adapter from the current entry list, so
     * notifyDataChanged only reaches the adapter of the latest show.
     */
    private void setupRecyclerView() {
        List<PermissionEntity> list = AccessibilityController.getInstance().getEntryList();
        adapter = new PermissionGuideAdapter(list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView
                .VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);

        // Needs rootLayout from setupWindow. Without a prior init this throws, and show's catch
        // calls dismiss, which returns early because showing is still false.
        RecyclerView recyclerView = rootLayout.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void setupWindow() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        layoutParams.packageName = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowLayoutUtils.setLayoutInDisplayCutoutMode(layoutParams, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        // Not focusable, so key input goes to the windows beneath. The remaining flags keep the
        // screen on and let the overlay appear over and dismiss the lock screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        ;
        // On ROMs matched by this RomUtils check, the status and navigation bars are also hidden
        // and the window is made fullscreen.
        if (RomUtils.isHuaweiOrHonor()) {
            layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            layoutParams.flags = layoutParams.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        // Starts at 0×0, so the window is added without covering anything until setExpanded(true)
        // sizes it to the screen.
        layoutParams.width = 0;
        layoutParams.height = 0;
        layoutParams.x = 0;
        layoutParams.y = 0;

        rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_permission_guide, null);

        titleView = rootLayout.findViewById(R.id.tv_step_loading);
        lottieView = rootLayout.findViewById(R.id.lottie_view);
        closeButton = rootLayout.findViewById(R.id.close_button);

        //设置标题
        String titleText = String.format(context.getString(R.string.opening_permission_step), "\u4e00", PermissionUtils.getStateLabel());
        titleView.setText(titleText);

        closeButton.setOnClickListener(this::onCloseClicked);

        setupAnimator();
    }

    /**
     * For example, value 2 shows ". .  " and value 4 shows frame 0, the blank one. With no title
     * view, the animator cancels itself rather than keep ticking.
     */
    private void onAnimationTick(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        if (titleView != null) {
            titleView.setText(context.getString(R.string.opening_permission_format, dotFrames[value % dotFrames.length]));
            return;
        }

        if (dotsAnimator != null) {
            dotsAnimator.cancel();
        }
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Stops only the dots; the window stays attached and the Lottie animation keeps playing.
     */
    public void stopDotsAnimation() {
        try {
            if (dotsAnimator != null) {
                dotsAnimator.cancel();
            }
        } catch (Exception e) {
            Logger.warnWithError("dev", TAG + " -> dismiss", e);
        }
    }

    /**
     * Does nothing unless show has set showing; otherwise it stops both animations, detaches the
     * view and resets initialized.
     */
    public void dismiss() {
        try {
            if (!showing) {
                return;
            }

            lottieView.cancelAnimation();

            if (windowManager != null && rootLayout != null && layoutParams != null) {
                // The view is removed only while attached; a view whose add failed is not
                // showing either.
                if (rootLayout.isAttachedToWindow()) {
                    windowManager.removeViewImmediate(rootLayout);
                }
                showing = false;
            }
            if (dotsAnimator != null) {
                dotsAnimator.cancel();
            }
            initialized = false;
        } catch (Throwable e) {
            Logger.warnWithError("dev", TAG + " -> dismiss", e);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Takes effect only on the first call after creation or after dismiss. If setup throws,
     * initialized stays false, so a later call retries.
     */
    public void init(Context context) {
        try {
            if (!initialized) {
                this.context = context;
                setupWindow();
                initialized = true;
            }
        } catch (Throwable e) {
            Logger.warnWithError("dev", TAG + " -> init", e);
        }
    }

    /**
     * Asks the adapter from the latest show to rebind its rows; before the first show there is no
     * adapter, and nothing happens.
     */
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void show() {
        try {
            setupRecyclerView();

            if (windowManager != null && rootLayout != null) {
                if (layoutParams != null) {
                    showing = true;
                    windowManager.addView(rootLayout, layoutParams);
                }
            }

            if (dotsAnimator != null) {
                dotsAnimator.start();
            }

            // The Lottie animation loops until dismiss cancels it.
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
            lottieView.playAnimation();
        } catch (Throwable e) {
            // Removes whatever was partly added before logging, so a failed show leaves no
            // attached window behind.
            dismiss();
            Logger.warnWithError("dev", TAG + " -> show", e);
        }
    }

    /**
     * true sizes the window to MATCH_PARENT in both dimensions, and false shrinks it back to 0×0
     * while keeping it attached. Calls made before attachment are ignored.
     */
    public void setExpanded(boolean foreground) {
        try {
            if (windowManager != null && rootLayout != null && layoutParams != null) {
                if (rootLayout.isAttachedToWindow()) {

                    if (foreground) {
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    } else {
                        layoutParams.width = 0;
                        layoutParams.height = 0;
                    }

                    windowManager.updateViewLayout(rootLayout, layoutParams);
                }
            }
        } catch (Throwable throwable) {
            Logger.warnWithError("dev", TAG + " -> updateSize", throwable);
        }
    }

}
