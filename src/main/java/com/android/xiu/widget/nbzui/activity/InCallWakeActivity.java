/*
 * Shows a prompt at the bottom of the screen after a call, for a missed incoming call or for an
 * outgoing call that was or was not answered, and sends taps into the app's splash screen.
 * showCallWake looks up the number's name, location and answered state on a background thread. A
 * separate task, delayed by 1500, builds the intent from whatever those lookups have stored by
 * then and starts the activity. Inside the activity, initData styles the window, reads the extras
 * and starts loadCallInfo on a background thread. loadCallInfo fills in missing details and posts
 * updateViews to the UI thread.
 */
package com.android.xiu.widget.nbzui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.RomUtils;
import app.remote.ApiRepository;
import app.util.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.splash.BzSplashActivity;
import com.android.xiu.widget.core.phone.PhoneStateReceiver;
import com.android.xiu.widget.model.req.BaseReq;
import com.jess.arms.base.BaseActivity;

import app.listener.RequestCallback;

import prefs.SpHelper;

import com.jess.arms.di.component.AppComponent;

import app.util2.AppExecutors;
import app.util2.ContactHelper;

public class InCallWakeActivity extends BaseActivity {

    @BindView(R.id.layout_container)
    ConstraintLayout mLayoutContainer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_use)
    TextView mTvUse;

    /**
     * Defaults to true when the intent has no "data_answered" extra, so calls that are not
     * outgoing render as answered. updateViews only reads this flag for outgoing calls.
     */
    private boolean answered;
    private String phone, title, location, time;
    private int callType;

    /**
     * updateViews writes action and statLabel for the case it renders, for example
     * action_outgoing_miss for an unanswered outgoing call.
     */
    private String action;
    private String statLabel;

    /**
     * Runs on a background thread started from readIntentExtras. When a location already came in
     * the intent, the views are refreshed straight away. Otherwise rendering waits for
     * requestCallInfo, and if that request fails or returns blank text, updateViews is never
     * called from this path.
     */
    private void loadCallInfo() {
        try {

            if (callType == PhoneStateReceiver.CallType.CALL_OUT.getValue()) {
                answered = ContactHelper.hasConnectedOutgoingCall(phone);
            }
            if (StringUtils.isBlank(title)) {
                title = ContactHelper.findNameByPhone(GlobalApp.getContext(), phone);
            }
            if (StringUtils.isNotBlank(location)) {
                runOnUiThread(() -> refreshViews());
            } else {
                requestCallInfo(phone);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends BaseReq(0, phone1) through queryStringConfig and treats any non-blank reply as the
     * location. The field is written on the callback's thread before the view update is posted to
     * the UI thread; onError does nothing.
     */
    private void requestCallInfo(String phone1) {
        ApiRepository api = new ApiRepository();
        api.queryStringConfig(new BaseReq(0, phone1), new RequestCallback<String>() {

            @Override
            public void onSuccess(String data) {
                if (StringUtils.isNotBlank(data)) {
                    location = data;
                    runOnUiThread(() -> applyCallInfo());
                }
            }

            @Override
            public void onError(String message) {
            }

            private void applyCallInfo() {
                updateViews(phone, title, location, time, callType);
            }
        });
    }

    /**
     * Answered incoming calls return at once, so only missed incoming calls and outgoing calls can
     * reach the prompt. The one-element arrays let the background lookup hand its results to the
     * delayed launch. The two tasks are not ordered: if the lookup is still running when the delay
     * ends, the launch reads slots that are still null.
     */
    public static void showCallWake(Context context, String phone1, int callType1, String time1) {
        if (callType1 == PhoneStateReceiver.CallType.CALL_IN_ANSWERED.getValue()) {
            return;
        }
        Boolean[] answered = new Boolean[1];
        String[] title = new String[1];
        String[] location = new String[1];
        // Look up the call details in the background, then open the prompt after a short delay
        AppExecutors.executeInBackground(() -> queryCallInfo(callType1, answered, phone1, title, context, location));
        AppExecutors.runOnMainDelayed(() -> launchCallWakeActivity(context, phone1, callType1, answered, title, location, time1), 1500L);
    }

    /**
     * Every exception is printed and swallowed, so any slot not reached before a failure stays
     * null. answered[0] is only set for outgoing calls.
     */
    private static void queryCallInfo(int callType1, Boolean[] answered, String phone, String[] title, Context context, String[] location) {
        try {
            if (callType1 == PhoneStateReceiver.CallType.CALL_OUT.getValue()) {
                answered[0] = ContactHelper.hasConnectedOutgoingCall(phone);
            }
            title[0] = ContactHelper.findNameByPhone(context, phone);
            location[0] = ContactHelper.findLocationByPhone(context, phone);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * For outgoing calls the prompt is suppressed once the matching SpHelper flag has been set,
     * and updateViews sets that flag when it renders. For example, the first unanswered outgoing
     * call finds key_call_out_miss false and starts the activity, which then stores true. The next
     * unanswered outgoing call gets showWake false and nothing starts. Missed incoming calls are
     * never gated this way.
     */
    private static void launchCallWakeActivity(Context context, String phone1, int callType1, Boolean[] answered, String[] title, String[] location, String time1) {
        try {
            Intent intent = new Intent(context, InCallWakeActivity.class);
            intent.putExtra("data_phone", phone1);
            boolean showWake = true;
            if (callType1 == PhoneStateReceiver.CallType.CALL_OUT.getValue() && answered.length > 0) {
                intent.putExtra("data_answered", answered[0]);
                if (answered[0]) {
                    showWake = !SpHelper.getBoolean("key_call_out" + "_answer");
                } else {
                    showWake = !SpHelper.getBoolean("key_call_out" + "_miss");
                }
            }
            if (title.length > 0) {
                intent.putExtra("data_title", title[0]);
            }
            if (location.length > 0) {
                intent.putExtra("data_location", location[0]);
            }
            intent.putExtra("data_call_type", callType1);
            intent.putExtra("data_time", time1);
            // A Context that is not an Activity can only start an activity with
            // FLAG_ACTIVITY_NEW_TASK, and the caller may pass any context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (showWake) {
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void refreshViews() {
        updateViews(phone, title, location, time, callType);
    }


    /**
     * The title falls back to the phone number when no name is known, and it keeps the layout's
     * text if both are blank. Texts, colour and icon are chosen by call type. A missed incoming
     * call splits on whether a name is known. An outgoing call splits on answered and switches to
     * the outgoing icon. Any other call type leaves info, tip and desc empty. Each view is
     * null-checked because this can run after unbind has cleared the fields.
     */
    private void updateViews(String phone, String title, String location, String time, int callType) {
        try {
            if (mLayoutContainer != null) {
                mLayoutContainer.setVisibility(View.VISIBLE);
            }
            if (mTvTitle != null) {
                if (StringUtils.isNotBlank(title)) {
                    mTvTitle.setText(title);
                } else if (StringUtils.isNotBlank(phone)) {
                    mTvTitle.setText(phone);
                }
            }
            String info = "";
            String tip = "";
            String desc = "";
            Drawable drawable = getResources().getDrawable(R.drawable.ic_phone_bg);
            int color = getResources().getColor(R.color.color_9EB1E3);
            if (callType == PhoneStateReceiver.CallType.CALL_IN_MISSED.getValue()) {
                if (StringUtils.isNotBlank(title)) {
                    info = time + "   " + location;
                    tip = "您的熟人来电话了，可惜您错过了";
                    desc = "设置专属来电秀，重要电话不错过";
                    action = "action_incall_miss_contact";
                    statLabel = "未接-已创建联系人来电提醒弹框";
                } else {
                    info = time + "   " + location;
                    tip = "没有保存的电话号码，可能是陌生人来电";
                    desc = "点击使用来电秀，区分陌生号码";
                    action = "action_incall_miss_stranger";

                    statLabel = "未接-未创建联系人来电提醒弹框";
                }
            } else if (callType == PhoneStateReceiver.CallType.CALL_OUT.getValue()) {
                if (answered) {
                    info = time + "   " + location;
                    tip = "世界上最幸福的事就是，我给你打电话，你随时都在";
                    desc = "设置专属来电秀，让来电更有爱";
                    color = getResources().getColor(R.color.color_4F7CFC);
                    action = "action_outgoing_answer";
                    statLabel = "已拨-接听来电提醒弹框";
                    // Marks the answered-outgoing variant as shown; launchCallWakeActivity reads
                    // this key and skips later answered-outgoing prompts.
                    SpHelper.putBoolean("key_call_out_answer", true);
                } else {
                    info = time + "   " + location;
                    tip = "您的电话没有被接听，可以等他忙完回拨哦";
                    desc = "设置专属来电秀，等他回拨不错过";
                    action = "action_outgoing_miss";
                    statLabel = "已拨-未接听来电提醒弹框";

                    // Marks the unanswered-outgoing variant as shown, which stops
                    // launchCallWakeActivity from opening it again.
                    SpHelper.putBoolean("key_call_out_miss", true);
                }
                drawable = getResources().getDrawable(R.drawable.ic_phone_out_bg);
            }
            if (mTvInfo != null) {
                mTvInfo.setText(info);
                mTvInfo.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            if (mTvTip != null) {
                mTvTip.setText(tip);
                mTvTip.setTextColor(color);
            }
            if (mTvDesc != null) {
                mTvDesc.setText(desc);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The container and the "use" text both lead to the splash screen. The back arrow goes through
     * the overridden onBackPressed, so it gets the same guarded, animated finish as the system
     * back key.
     */
    @OnClick({R.id.layout_container, R.id.iv_back, R.id.tv_use})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_container) {
            openSplashAndFinish();
        } else if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_use) {
            openSplashAndFinish();
        }
    }

    /**
     * If starting the splash activity throws, the package's launch intent is tried instead, with
     * the same "data_not_repeat_launch" false extra. The prompt finishes in every case, even when
     * both starts fail.
     */
    private void openSplashAndFinish() {
        try {
            Intent splashIntent = new Intent(this, BzSplashActivity.class);
            splashIntent.putExtra("data_not_repeat_launch", false);
            startActivity(splashIntent);
        } catch (Throwable e) {
            try {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (launchIntent != null) {
                    launchIntent.putExtra("data_not_repeat_launch", false);
                    startActivity(launchIntent);
                }
            } catch (Throwable e2) {
                e2.printStackTrace();
            }
        }
        finishWithAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * The guard makes a repeat tap, or a delayed auto-close after the user has already left, do
     * nothing. overridePendingTransition is called right after finish so the exit animation
     * applies to this close.
     */
    private void finishWithAnimation() {
        try {
            if (!isFinishing() && !isDestroyed()) {
                finish();
                overridePendingTransition(R.anim.anim_incall_wake_in, R.anim.anim_incall_layout_out);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only on ColorOS above Android 9 does the prompt close itself, after 3600 * 1000, which is
     * one hour if the delay is in milliseconds. On other systems it stays until the user dismisses
     * it.
     */
    private void scheduleAutoClose() {
        if (RomUtils.isColorOs() && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            AppExecutors.runOnMainDelayed(this::finishWithAnimation, 3600 * 1000L);
        }
    }

    /**
     * Anchors the window to the bottom, removes the decor padding and fills the rest with a tinted
     * background. setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
     * set and FLAG_TRANSLUCENT_STATUS is cleared, which is why those two calls come first.
     */
    private void applyDialogWindowFlags() {
        try {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.color_0_30));
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing call type defaults to CALL_IN_MISSED, and a missing answered flag defaults to
     * true. The background load starts only after every field is read, because loadCallInfo uses
     * them.
     */
    private void readIntentExtras() {
        try {
            answered = getIntent().getBooleanExtra("data_answered", true);
            phone = getIntent().getStringExtra("data_phone");
            title = getIntent().getStringExtra("data_title");
            location = getIntent().getStringExtra("data_location");
            time = getIntent().getStringExtra("data_time");
            callType = getIntent().getIntExtra("data_call_type", PhoneStateReceiver.CallType.CALL_IN_MISSED.getValue());
            AppExecutors.executeInBackground(this::loadCallInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_in_call_wake;
    }

    /**
     * The window is styled before the extras are read, because reading them starts the background
     * load that can post view updates.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        applyDialogWindowFlags();
        readIntentExtras();
        scheduleAutoClose();
    }

    /**
     * Back only runs the guarded, animated finish instead of the default behaviour.
     */
    @Override
    public void onBackPressed() {
        try {
            finishWithAnimation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
