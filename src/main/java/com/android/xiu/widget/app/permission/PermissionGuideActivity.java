package com.android.xiu.widget.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.xiu.widget.R;
import com.bumptech.glide.Glide;

/**
 * Explains, over the settings screen, what to switch on for one permission. The extras come from
 * PermissionEntity.buildGuideIntent: the guide text (the retry text once the user has been there,
 * "opened"), an animation, the permission's name and the two buttons. Confirm ends with RESULT_OK,
 * cancel or back with RESULT_CANCELED.
 */
public class PermissionGuideActivity extends Activity {

    /** Shows the guide from a non-activity context. */
    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        Intent intent = getIntent();
        TextView title = findViewById(R.id.tv_permission_name);
        TextView desc = findViewById(R.id.tv_guide_desc);
        ImageView gif = findViewById(R.id.iv_guide_gif);
        TextView confirm = findViewById(R.id.tv_confirm);
        TextView cancel = findViewById(R.id.tv_cancel);

        int nameRes = intent.getIntExtra("permission_name", 0);
        if (nameRes != 0) title.setText(nameRes);
        String guide = intent.getStringExtra("guide_desc");
        String retryGuide = intent.getStringExtra("guide_retry_desc");
        desc.setText(intent.getBooleanExtra("opened", false) && !TextUtils.isEmpty(retryGuide) ? retryGuide : guide);
        int textSize = intent.getIntExtra("text_size", 0);
        if (textSize > 0) desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        int gifRes = intent.getIntExtra("guide_gif", 0);
        if (gifRes != 0) {
            Glide.with(this).asGif().load(gifRes).into(gif);
        } else {
            gif.setVisibility(View.GONE);
        }

        int confirmRes = intent.getIntExtra("confirm_text", 0);
        if (confirmRes != 0) confirm.setText(confirmRes);
        int cancelRes = intent.getIntExtra("cancel_text", 0);
        if (cancelRes != 0) cancel.setText(cancelRes);
        confirm.setVisibility(intent.getBooleanExtra("show_confirm", true) ? View.VISIBLE : View.GONE);
        cancel.setVisibility(intent.getBooleanExtra("show_cancel", false) ? View.VISIBLE : View.GONE);
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
