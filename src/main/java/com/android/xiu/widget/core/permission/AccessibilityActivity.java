package com.android.xiu.widget.core.permission;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.xiu.widget.R;
import com.bumptech.glide.Glide;

/**
 * The guide laid over the system settings while the user switches on a permission: a text
 * ("guide_desc_text_id", a string resource) and an optional animation ("guide_gif", a drawable
 * resource). A tap anywhere closes it.
 */
public class AccessibilityActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessibility_guide);
        TextView desc = findViewById(R.id.tv_guide_desc);
        ImageView gif = findViewById(R.id.iv_guide_gif);
        int descId = getIntent().getIntExtra("guide_desc_text_id", 0);
        if (descId != 0) {
            desc.setText(descId);
        }
        int gifId = getIntent().getIntExtra("guide_gif", 0);
        if (gifId != 0) {
            Glide.with(this).asGif().load(gifId).into(gif);
        } else {
            gif.setVisibility(ImageView.GONE);
        }
        findViewById(R.id.layout_guide_root).setOnClickListener(v -> finish());
    }
}
