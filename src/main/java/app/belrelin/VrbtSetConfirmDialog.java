/*
 * Asks the user to confirm setting a video for a number that has already ordered, and shows the
 * video name and the formatted mobile number. Cancel only dismisses. Confirm dismisses and starts
 * a new VrbtOrderFlow that calls setVrbt with the same mobile and video.
 */
package app.belrelin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dranolin.widget.R;
import com.galmevio.client.domain.entity.VideoItem;

import app.dialog.CustomDialog;
import app.search.BaseDialog;
import app.util.StringUtils;

public class VrbtSetConfirmDialog extends BaseDialog implements View.OnClickListener {

    private String tag = VrbtSetConfirmDialog.class.getSimpleName();
    private Activity activity;
    private VideoItem video;
    private CustomDialog dialog;
    private String mobile;

    public VrbtSetConfirmDialog(Activity activity, String mobile, VideoItem video) {
        this.activity = activity;
        this.mobile = mobile;
        this.video = video;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        try {
            dialog = new CustomDialog(activity, R.layout.dialog_vrbt_set_confirm, Gravity.CENTER, true, true);
            TextView tvVideoName = (TextView) dialog.findViewById(R.id.tv_vrbt_name);
            TextView tvMobile = (TextView) dialog.findViewById(R.id.tv_mobile);
            Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button btnConfirm = (Button) dialog.findViewById(R.id.btn_confirm);
            // If video is null the exception is caught below, and nothing is shown.
            tvVideoName.setText("视频名称：" + video.getName());
            tvMobile.setText("手机号：" + StringUtils.formatPhoneNumber(mobile));
            btnCancel.setOnClickListener(this);
            btnConfirm.setOnClickListener(this);
            dialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismissDialog();
        } else if (id == R.id.btn_confirm) {
            // This dialog closes before the request starts; the new flow shows its own loading
            // dialog and result, and skips the login check because the mobile came from the first
            // step.
            dismissDialog();
            VrbtOrderFlow flow = new VrbtOrderFlow(activity, video);
            flow.setVrbt(mobile);
        }
    }
}
