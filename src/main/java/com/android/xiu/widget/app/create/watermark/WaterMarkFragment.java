/*
 * Holds a share link in an edit field and, on a button tap, checks the link and starts a
 * reward-video ad chain for it. The chain reports back through onCallBack: close or click codes
 * start parsing on the presenter, and the ShowAdTip code first queries the remaining count and
 * then shows a reward dialog or dispatches the click directly. onResume fills the field from the
 * clipboard. clearContent empties the field and records the link so that the same clipboard text
 * is not pasted back. mShouldClearContent carries a deferred clear from onActivityResult to
 * onStop.
 */
package com.android.xiu.widget.app.create.watermark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.remote.ApiRepository;
import app.util2.StringUtils;
import app.watermark.WaterMarkPresenter;
import event.ClearContentEvent;

import butterknife.BindView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.enums.EnumVideoStatusType;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import debug.DebugLog;

import callback.AdRewardListener;
import callback.GrantCallback;
import callback.PermissionCallback;
import app.listener.RequestCallback;

import reward.ad.AdRequest;
import reward.ad.AdChainHandler;
import reward.ad.BaseAdHandler;
import reward.ad.RewardVideoHandler;

import java.util.List;

import org.simple.eventbus.Subscriber;

import app.callback.ResultCallback;

import common.ClickGuard;

import app.util2.ClipboardUtils;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.PrefsStore;
import app.util2.ToastHelper;

import com.jess.arms.di.component.AppComponent;

public class WaterMarkFragment extends BaseFragment implements PermissionCallback,
                                                               GrantCallback, View.OnClickListener,
        ResultCallback<Integer, Integer> {
    /**
     * Created lazily on the first button press in startVideoTask. Until then onResume skips
     * clipboard filling, because it needs this presenter to validate the text.
     */
    private WaterMarkPresenter mPresenter;
    @BindView(R.id.etextContent)
    EditText mETextContent;
    @BindView(R.id.btnGetVideo)
    Button mBtnGetVideo;
    /**
     * Set true when request 1 returns without a publish or a saved draft. onStop then clears the
     * field once and resets it. Pasting a new link or starting a video task sets it back to false.
     */
    private boolean mShouldClearContent;
    /**
     * Current ad handler, replaced on each start. showAdTip sends the click to it, either after
     * the dialog's confirm or at once.
     */
    private BaseAdHandler mVideoTask;

    /**
     * Stores the link before emptying the field, so onResume will ignore the same clipboard text
     * afterwards.
     */
    private void clearContent() {
        Logger.info("dev", "WaterMark -> clearContent");
        if (mETextContent != null) {
            final String link = mETextContent.getText().toString();
            PrefsStore.getInstance().putString("sp_last_clear_url", link);
            mETextContent.setText("");
        }
    }

    @Override
    public void onDeny(List<String> deniedPermissions, int requestCode) {

    }

    @Override
    public void onPermissionsGranted() {

    }

    private void startVideoTask() {
        try {
            String url = "";
            if (mETextContent != null) {
                url = mETextContent.getText().toString();
            }
            // A blank field stops here with a toast, and no ad request is built.
            if (StringUtils.isBlank(url)) {
                ToastHelper.getInstance().showToastTextSafe("请先复制链接");
                return;
            }
            if (mPresenter == null) {
                mPresenter = new WaterMarkPresenter(getActivity());
            }
            // The presenter decides whether the text is a usable share link. On rejection nothing
            // more happens here.
            if (!mPresenter.validateShareLink(url)) {
                return;
            }
            mShouldClearContent = false;
            // The request id is the MD5 hex of the link, so the same link always yields the same
            // id.
            String reqId = Md5Util.md5Hex(url);
            AdRequest request = new AdRequest(getActivity(), reqId, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode(), EnumTabType.去水印.getValue(),
                    WaterMarkFragment.this);
            // The request's last argument is this fragment, which implements ResultCallback; its
            // onCallBack handles the codes the chain sends back.
            mVideoTask = new RewardVideoHandler(new AdChainHandler(), request);
            mVideoTask.runRetryCheck();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog appears only while the preference flag is unset. Once it is set, the click goes
     * straight to the current handler. In both paths nothing happens while mVideoTask is null.
     */
    private void showAdTip(final boolean isLimit, int leaveCount) {
        try {
            Logger.info("dev", "WaterMark -> showAdTip");
            DebugLog.debug("dev", "WaterMark -> showAdTip");
            boolean showed = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!showed) {
                if (getActivity() != null) {
                    RewardAdDialog dialog = new RewardAdDialog(getActivity(), "去水印", isLimit, leaveCount, new AdRewardListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure() {
                            if (mVideoTask != null) {
                                mVideoTask.dispatchClick();
                            }
                        }
                    });
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            } else {
                if (mVideoTask != null) {
                    mVideoTask.dispatchClick();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            mBtnGetVideo.setOnClickListener(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initParam(Bundle arguments) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_water_mark, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1, a successful publish or a saved draft clears the field at once. Any other
        // result, including a null intent, defers the clear to onStop.
        if (requestCode == 1) {
            if (data != null) {
                boolean publishSuccess = data.getBooleanExtra("publishSuccess", false);
                int diyVideoStatus = data.getIntExtra("key_diy_video_status", 0);
                if (publishSuccess || diyVideoStatus == EnumVideoStatusType.保存草稿
                        .getValue()) {
                    clearContent();
                    return;
                }
            }
            mShouldClearContent = true;
        } else if (requestCode == 263) {
            initData(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGetVideo:
                // Taps that the guard rejects within its 500 window are ignored, so a quick double
                // tap does not start two chains.
                if (!ClickGuard.isAllowed(500)) {
                    return;
                }
                startVideoTask();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Lets other screens empty the field through the event bus. The link is still recorded as the
     * last cleared one.
     */
    @Subscriber
    public void onEventMainThread(ClearContentEvent event) {
        clearContent();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info("WaterMark", "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("WaterMark", "onResume");
        try {
            // A link copied elsewhere fills the field on return, unless it equals the last cleared
            // link. Example: after clearContent stored link A, clipboard text A is skipped, while
            // a new valid link B is pasted and cancels any pending clear.
            String clipText = ClipboardUtils.getText(getActivity());
            final String lastClearUrl = PrefsStore.getInstance().getString("sp_last_clear_url");
            if (StringUtils.isNotBlank(clipText) && mPresenter != null && mPresenter.validateShareLink(clipText)) {
                if (!TextUtils.equals(clipText, lastClearUrl)) {
                    if (mETextContent != null) {
                        mETextContent.setText(clipText);
                        mShouldClearContent = false;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info("WaterMark", "onStop");
        // The flag is reset whether or not a clear happened, so a later stop without a new
        // request-1 result keeps the text.
        if (mShouldClearContent) {
            clearContent();
        }
        mShouldClearContent = false;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCallBack(Integer arg, Integer[] arg1) {
        // Both the ad-close code and the handler's click code go straight to parsing with false.
        // ShowAdTip instead asks the server for the remaining count first.
        if (arg == EnumVideoSetCallBackType.OnAdClose.getValue() || arg == EnumVideoSetCallBackType.HandleClick.getValue()) {
            if (mPresenter != null) {
                mPresenter.startParsing(false);
            }
        } else if (arg == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            new ApiRepository().queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCount) {
                    // A limited account with 0 or fewer left gets no dialog: isLimit true with
                    // count 0 returns here, while isLimit false with count 0 shows it. On a query
                    // error the dialog is shown as unlimited with 0.
                    if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) {
                        return;
                    }
                    showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                }

                @Override
                public void onError(String msg) {
                    showAdTip(false, 0);
                }
            });

        }
    }
}
