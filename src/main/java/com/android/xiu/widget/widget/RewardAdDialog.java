/*
 * Shows a prompt offering a reward ad, then accepts it on its own after a five-second countdown.
 * initView fills the title, body and button text from format strings, records that the prompt has
 * been shown, and starts an RxJava interval that rewrites the button label each second and then
 * clicks it. Both the close icon and the button go through onViewClicked, which reports cancel or
 * sure to the AdRewardListener and then dismisses. dismiss disposes the timer first, so a pending
 * tick cannot click after the dialog is gone. show and dismiss log page enter and exit events for
 * the "unlock_pop" page.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.dranolin.widget.R;
import com.dranolin.widget.R2;

import app.logging.LogReporter;
import app.util2.Logger;
import app.util2.PrefsStore;

import callback.AdRewardListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RewardAdDialog extends BaseDialog2 {
	
	@BindView(R2.id.fl_go_ad)
    RelativeLayout flGoAd;
    @BindView(R2.id.open_vip)
    RelativeLayout openVip;
    @BindView(R2.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_go_ad_title)
    TextView goAdTitle;
    @BindView(R2.id.tv_ad_content)
    TextView adContent;
    @BindView(R2.id.tv_ad_set)
    TextView adSet;
    /**
     * Name put into every format string of the dialog; it keeps this default when the constructor
     * gets a null or empty title.
     */
    String defaultTitle = "来电秀";
    private AdRewardListener listener;
    /**
     * Subscription of the countdown started in startTimeoutCountdown, held so releaseDisposable
     * can stop it on dismiss.
     */
    private Disposable timerDisposable;
    /**
     * Number passed to the toast_countdown string; it is shown only when showCountdown is true.
     */
    private int countdownSeconds;
    private boolean showCountdown;

    /**
     * isFromPush turns on the extra countdown hint line and timeout supplies its number; listener
     * may be null, since each call to it is null-checked.
     */
    public RewardAdDialog(@NonNull Activity activity, String title, boolean isFromPush, int timeout, AdRewardListener listener) {
        super(activity);
        this.listener = listener;
        if (!TextUtils.isEmpty(title)) {
            defaultTitle = title;
        }
        this.showCountdown = isFromPush;
        this.countdownSeconds = timeout;
    }

    /**
     * Called once per interval tick with the button's original label, so each call rebuilds from
     * that base instead of adding to the previous span. aLong runs from 0 to 5, giving 5s, 4s …
     * 0s; for example, tick 2 shows "（3s）". It is declared to throw Exception so it fits RxJava's
     * Consumer in doOnNext.
     */
    private void updateCountdownText(String text, Long aLong) throws Exception {
        try {
            if (adSet != null) {
                // aLong：0-5
                String second = "" + (5 - aLong);
                String span = "<font color='#ffee53'>（" + second + "s）" + "</font>";
                text = text + span;
                adSet.setText(Html.fromHtml(text));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Runs when the countdown completes; performClick goes through the bound click listener to
     * onViewClicked with tv_ad_set, which calls listener.sure() and dismisses.
     */
    private void clickAdSetAuto() throws Exception {
        try {
            if (adSet != null) {
                adSet.performClick();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Dispose is skipped when the timer is already disposed, so dismiss can call this after the
     * interval has finished by itself.
     */
    private void releaseDisposable() {
        try {
            Logger.info("zed", "debug -> releaseDisposable");
            if (timerDisposable != null) {
                if (!timerDisposable.isDisposed()) {
                    Logger.info("zed", "debug -> releaseDisposable -> dispose");
                    timerDisposable.dispose();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId(int id) {
        return R.layout.dialog_get_ad_layout;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Any exception is logged, and every step after the failing one is skipped, including the
        // countdown start.
        try {
            flGoAd.setVisibility(View.VISIBLE);
            openVip.setVisibility(View.GONE);

            String title = GlobalApp.getContext().getString(R.string.go_ad_title);
            String title1 = String.format(title, defaultTitle);
            String btnStr = GlobalApp.getContext().getString(R.string.go_ad_set);
            String btnStr1 = String.format(btnStr, defaultTitle);
            String content;
            // With the push flag, the body gets a countdown hint as its first line; "<br />" is
            // used because content is rendered through Html.fromHtml.
            if (showCountdown) {
                // 参数：超时倒计时秒数
                String hintStr = GlobalApp.getContext().getString(R.string.toast_countdown);
                String hintStr1 = String.format(hintStr, countdownSeconds);
                content = hintStr1 + "<br />" + title1;
            } else {
                content = title1;
            }

            goAdTitle.setText(Html.fromHtml(String.format(GlobalApp.getContext().getString(R.string.go_ad_title_new), defaultTitle)));

            adContent.setText(Html.fromHtml(content));
            // Plain text set here is what startTimeoutCountdown reads back as the base label for
            // the countdown span.
            adSet.setText(btnStr1);

            // 开始广告观看倒计时
            startTimeoutCountdown();

            // 记录已展示过奖励弹窗
            PrefsStore.getInstance().putBoolean("sp_has_shown_reward_dialog", true);

            LogReporter.getInstance().savePayFlow(new PayFlowLogReq("show_adv_page"));

        } catch (Throwable throwable) {
            Logger.warnWithError("zed", RewardAdDialog.class.getSimpleName() +" -> initView", throwable);
        }
    }

    @Override
    public void dismiss() {
        // Stops the timer before closing, so its completion cannot fire clickAdSetAuto, and with
        // it listener.sure(), on a dismissed dialog.
        releaseDisposable();
        super.dismiss();
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_exit").buildProperties("page_name", "unlock_pop"));
    }

    /**
     * Shows "（5s）" at once. intervalRange then emits 0 through 5, starting immediately and one per
     * second, and delivers them on the main thread because they touch views. After the sixth tick,
     * about five seconds in, doOnComplete triggers the automatic button click.
     */
    public void startTimeoutCountdown() {
        try {
            Logger.info("zed", "debug -> handleTimeoutSet");

            // Captured before the span is appended, so the lambda below always works from the
            // plain label.
            String text = adSet.getText().toString();
            String span = "<font color='#ffee53'>（5s）" + "</font>";

            adSet.setText(Html.fromHtml(text + span));

            // 每秒钟减一
            timerDisposable = Flowable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> updateCountdownText(text, aLong))
                    .doOnComplete(this::clickAdSetAuto)
                    .subscribe();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R2.id.iv_close, R2.id.tv_ad_set, R2.id.open_vip})
    public void onViewClicked(View view) {
        // A click on open_vip matches no case and only dismisses.
        switch (view.getId()) {
            case R.id.iv_close:
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("close_adv_dialog"));
                if (listener != null) {
                    listener.cancel();
                }
                break;
            case R.id.tv_ad_set:
                LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("page_name", "unlock_pop"));
                LogReporter.getInstance().savePayFlow(new PayFlowLogReq("click_see_adv"));
                if (listener != null) {
                    listener.sure();
                }
                break;
        }
        // Each click path closes the dialog after the listener callback, including the automatic
        // click from the countdown.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Pairs with the page_exit event logged in dismiss.
        LogReporter.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_enter").buildProperties("page_name", "unlock_pop"));
    }

}
