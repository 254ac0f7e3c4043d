/*
 * Singleton full-screen overlay that shows an HTML title with an optional GIF guide. Tapping the
 * close icon or anywhere on the root removes it and finishes the activity passed to show. init
 * builds the window and views once, and they are reused for every later show. show fills the
 * content and adds the view only if it is not already showing. dismiss removes the view and
 * finishes the weakly held activity.
 */
package popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.android.xiu.widget.app.GlobalApp;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;

import app.device.RomUtils;
import app.util2.Logger;
import app.util2.ScreenUtils;

import java.lang.ref.WeakReference;

import pl.droidsonroids.gif.GifImageView;

public class PermissionTipWindow {
    private static final String TAG="b";
    /**
     * Eagerly created, so all callers share one tip window and its state.
     */
    private static final PermissionTipWindow INSTANCE=new PermissionTipWindow();

    private Context context;
    private WindowManager windowManager;
    private View rootView;
    private WindowManager.LayoutParams layoutParams;

    /**
     * True only after initView completes; a failure there resets it so init can retry.
     */
    private boolean initialized;
    private boolean showing;

    private TextView titleView;
    private RelativeLayout hintLayout;
    private RelativeLayout textLayout;

    private GifImageView gifView;

    /**
     * Held weakly so the overlay does not keep the activity alive. A later show with a null
     * activity keeps the previous reference.
     */
    private WeakReference<Activity> activityRef;

    public static PermissionTipWindow getInstance() {
        return INSTANCE;
    }

    private void initView() {
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            // Window type by SDK: 26 and up use the overlay type, below 24 use TYPE_TOAST, and 24
            // to 25 match neither branch and keep TYPE_PHONE.
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            ;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.x = 0;
            layoutParams.y = 0;

            // Inflated with no parent; the size comes from layoutParams when the view is added.
            rootView = LayoutInflater.from(context).inflate(R.layout.popup_permission_tip, null);

            titleView = rootView.findViewById(R.id.tv_title);
            textLayout=rootView.findViewById(R.id.text_layout);
            hintLayout= rootView.findViewById(R.id.hint_layout);

            gifView=rootView.findViewById(R.id.gif_view);

            // Both the close icon and the root view dismiss, so a tap anywhere on the overlay
            // closes it.
            rootView.findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
            rootView.findViewById(R.id.root_view).setOnClickListener(new CloseClickListener(this));

            initialized = true;
        } catch (Throwable e) {
            e.printStackTrace();
            initialized = false;
        }
    }

    /**
     * Removes the view only while showing, but finishes the stored activity either way; errors
     * here are dropped without logging.
     */
    public void dismiss(){
        try{
            if (windowManager != null && rootView != null && layoutParams != null) {
                if(showing){
                    windowManager.removeView(rootView);
                    showing=false;
                }
            }
            if(activityRef!=null && activityRef.get()!=null){
                activityRef.get().finish();
            }
        }catch (Throwable e){
        }
    }

    /**
     * Holds the window explicitly and forwards every click to its dismiss.
     */
    class CloseClickListener implements View.OnClickListener {
        private PermissionTipWindow owner;

        public CloseClickListener(PermissionTipWindow windows) {
            this.owner = windows;
        }

        @Override
        public void onClick(View v) {
            if (owner != null) {
                owner.dismiss();
            }
        }
    }

    /**
     * dismiss never clears initialized, so after the first successful setup later calls ignore
     * their context.
     */
    public void init(Context context) {
        if (!initialized) {
            this.context = context;
            initView();
        }
    }

    public void show(String title, @DrawableRes int iconResId,boolean hasTitle,int brandType){
        show(null,title,iconResId,hasTitle,brandType);
    }

    /**
     * Returns silently when init has not built the window. Calling it again while showing only
     * updates the content.
     */
    public void show(Activity activity,String title, @DrawableRes int iconResId,boolean hasTitle,int brandType){
        try {
            if(activity!=null){
                activityRef=new WeakReference<>(activity);
            }

            if (windowManager == null || rootView == null || layoutParams == null) {
                return ;
            }

            // Each show resets the layout to the text view and hides the hint view.
            textLayout.setVisibility(View.VISIBLE);
            hintLayout.setVisibility(View.GONE);

            // The title is parsed as HTML, so markup in it is rendered rather than shown
            // literally.
            titleView.setText(Html.fromHtml(title));

            // An icon id of 0 means use a default. brandType 2 on ROMs matched by RomUtils picks
            // the notification guide drawable; every other case picks the general one.
            if(iconResId==0){
                if (RomUtils.isFuntouchOs() && brandType==2) {
                    iconResId=R.drawable.permission_notify_guide;
                } else {
                    iconResId=R.drawable.permission_guide;
                }
            }

            // With a title, the GIF is hidden and the text is larger (17sp, 7dp extra spacing), so
            // the icon is not used. Without one, the GIF is loaded and the text is 15sp with 3dp
            // spacing.
            if(hasTitle){
                gifView.setVisibility(View.GONE);

                titleView.setTextSize(17);
                titleView.setLineSpacing(ScreenUtils.dpToPx(7), 1.0f);
            }else{
                gifView.setVisibility(View.VISIBLE);

                titleView.setTextSize(15);
                titleView.setLineSpacing(ScreenUtils.dpToPx(3), 1.0f);

                Glide.with(GlobalApp.c()).asGif().load(iconResId).into(gifView);
            }


            // showing is set only after addView succeeds. When the add throws, dismiss skips
            // removeView but still finishes the stored activity.
            if (!showing) {
                windowManager.addView(rootView, layoutParams);
                showing = true;
            }
        } catch (Throwable e) {
            dismiss();
            Logger.warnWithError("dev", TAG + " -> show", e);
        }
    }
}
