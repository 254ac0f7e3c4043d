/*
 * Shows a confirmation dialog whose title, mobile line, content, agreement and button texts come
 * from the custom config value unicom_vrbt_confirm_info. Tapping the close icon only dismisses it.
 * Tapping confirm opens the shared UnicomPayDialog with the confirm URL and closes this dialog;
 * when the pay dialog reports a confirmation, a VrbtResultDialog opens in its isSet false mode.
 */
package app.belrelin;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.CustomDialog;
import app.search.BaseDialog;
import app.session.AppState;
import com.android.ring.entity.RingItem;
import com.beizi.ad.R;
import com.galmevio.client.domain.entity.VideoItem;
import com.galmevio.client.domain.enums.EnumOrderFrom;

public class UnicomConfirmDialog extends BaseDialog implements View.OnClickListener {

    private Activity activity;
    private String confirmUrl;
    private VideoItem video;
    private CustomDialog dialog;
    private String mobile;

    public UnicomConfirmDialog(Activity activity, String confirmUrl, String mobile, VideoItem video) {
        this.activity = activity;
        this.confirmUrl = confirmUrl;
        this.mobile = mobile;
        this.video = video;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        // Any exception while building, such as one from reading or splitting the config value, is
        // printed by the catch below, and the dialog is then not shown.
        try {
            dialog = new CustomDialog(activity, R.layout.dialog_unicom_confirm, Gravity.CENTER, true, true);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
            TextView tvContent = (TextView) dialog.findViewById(R.id.tv_unicom_content);
            TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_sure);
            TextView tvMobile = (TextView) dialog.findViewById(R.id.tv_mobile);
            ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
            TextView tvAgreement = (TextView) dialog.findViewById(R.id.tv_tip);
            String confirmInfo = AppState.getInstance().getCustomConfig("unicom_vrbt_confirm_info");
            // Segments: title | mobile format | content | agreement | confirm button
            String[] confirmInfoArray = confirmInfo.split("[|]");
            // With fewer than five segments every text view keeps its layout text; segment 1 is a
            // format string, so a %s in it is replaced by the mobile number.
            if (confirmInfoArray.length > 4) {
                tvTitle.setText(Html.fromHtml(confirmInfoArray[0]));
                tvMobile.setText(Html.fromHtml(String.format(confirmInfoArray[1], mobile)));
                // Eight &nbsp; entities add non-breaking spaces to indent the content; plain
                // leading spaces would collapse when the HTML is parsed.
                tvContent.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + confirmInfoArray[2]));
                tvAgreement.setText(Html.fromHtml(confirmInfoArray[3]));
                tvConfirm.setText(Html.fromHtml(confirmInfoArray[4]));
            }
            // Makes links in the agreement HTML clickable.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            ivClose.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);
            dialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismissDialog();
        } else  if (id == R.id.tv_sure) {
            // Close is disabled on the shared pay dialog before it opens; the order source passed
            // is the code of EnumOrderFrom.设视频彩铃.
            UnicomPayDialog.getInstance().setCloseEnabled(false);
            UnicomPayDialog.getInstance().open(activity, confirmUrl, null, 0, EnumOrderFrom.设视频彩铃.getCode(),
                    new UnicomPayDialog.PayCallback() {

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm(Activity activity, RingItem ring, Integer payType, Integer payState) {
                            VrbtResultDialog dialog = new VrbtResultDialog(UnicomConfirmDialog.this.activity, video, false);
                            dialog.showResultDialog();
                        }
                    });
            // Runs right after the pay dialog is opened, without waiting for its result.
            dismissDialog();
        }
    }
}
