/*
 * Shows the final result of a video order. With isSet false it shows the text from config key
 * unicom_vrbt_open_success_info, or a fixed fallback text when that is blank. With isSet true it
 * shows unicom_vrbt_set_success_info formatted with the video name. After showing, it posts
 * PositionEvent(1) on EventBus2 30 ms later, and the button only dismisses.
 */
package app.belrelin;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dranolin.widget.R;
import com.galmevio.client.domain.entity.VideoItem;

import bus.EventBus2;
import app.dialog.CustomDialog;
import app.event.PositionEvent;
import app.search.BaseDialog;
import app.session.AppState;
import app.util.StringUtils;
import app.util2.AppExecutors;

public class VrbtResultDialog extends BaseDialog implements View.OnClickListener {

    private Activity activity;
    private VideoItem video;
    private boolean isSet;
    private CustomDialog dialog;

    public VrbtResultDialog(Activity activity, VideoItem video, boolean isSet) {
        this.activity = activity;
        this.video = video;
        this.isSet = isSet;
    }

    public void showResultDialog() {
        try {
            dialog = new CustomDialog(activity, R.layout.dialog_vrbt_result, Gravity.CENTER, true, true);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_tips);
            TextView tvClose = (TextView) dialog.findViewById(R.id.tv_iknow);
            // isSet false comes from UnicomConfirmDialog after the pay dialog confirms; true comes
            // from VrbtOrderFlow.setVrbt.
            if (!isSet) {
                String successInfo = AppState.getInstance().getCustomConfig("unicom_vrbt_open_success_info");
                if (StringUtils.isNotBlank(successInfo)) {
                    tvTitle.setText(Html.fromHtml(successInfo));
                } else {
                    tvTitle.setText("恭喜亲，已成功申请开通雅音彩铃8元包月啦，2小时内生效，生效后即可设置视频彩铃啦，请耐心等待哦...");
                }
            } else {
                String setSuccessInfo = AppState.getInstance().getCustomConfig("unicom_vrbt_set_success_info");
                // The config value is used as a format string whose placeholder receives the video
                // name; an exception here is caught below, and the dialog is then not shown.
                tvTitle.setText(Html.fromHtml(String.format(setSuccessInfo, video.getName())));
            }
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
            tvClose.setOnClickListener(this);
            dialog.show();
            // Scheduled only after show succeeds, because an earlier exception jumps to the catch.
            AppExecutors.runOnMainDelayed(() -> postRefreshEvent(), 30L);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void postRefreshEvent() {
        EventBus2.getInstance().post(new PositionEvent(1));
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
