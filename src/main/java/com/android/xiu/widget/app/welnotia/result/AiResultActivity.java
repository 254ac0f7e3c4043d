/*
 * Activity that shows one AI result image, taken from the "data" intent extra, and lets the user
 * go back, close, or save the image to the album. initParms reads the URL, and initData loads it
 * into the preview through GlideLoader when it is present. The download button wraps the URL in an
 * image-typed Video and hands it to DownloadHandler.
 */
package com.android.xiu.widget.app.welnotia.result;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.video4.DownloadHandler;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;

import debug.DebugLog;

import app.util2.GlideLoader;
import app.util2.Logger;

import com.jess.arms.di.component.AppComponent;

public class AiResultActivity extends BaseBzShowActivity {
    /**
     * Stays null when the intent has no "data" extra. Both loading and downloading are skipped in
     * that case.
     */
    private String imageUrl;

    @BindView(R.id.iv_image_preview)
    ImageView mIvImagePreview;

    /**
     * Created on the first download tap and reused for later taps, so its cover and type are set
     * only once.
     */
    private Video video;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ai_result;
    }

    @Override
    public void initParms(Bundle parms) {
        try {
            // getStringExtra returns null when the extra is absent. Any exception is only printed,
            // which leaves imageUrl null.
            imageUrl = getIntent().getStringExtra("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With no URL the preview is left as the layout defines it.
        if (this.imageUrl != null) {
            GlideLoader.loadImage(mIvImagePreview, imageUrl);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @OnClick({R.id.btn_back, R.id.btn_download, R.id.btn_close})
    public void onClick(View view) {
        // Back goes through onBackPressed, while close calls finish() directly, skipping any back
        // handling.
        int id = view.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_download) {
            downloadImage();
        } else if (id == R.id.btn_close) {
            finish();
        }
    }

    private void downloadImage() {
        try {
            Logger.info("rowan", TAG + " -> download : ImageUrl : " + imageUrl);
            DebugLog.log(TAG + " -> download : ImageUrl : " + imageUrl);
            // TextUtils.isEmpty also covers null, so this single check rejects both null and "".
            if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                if (video == null) {
                    video = new Video();
                    video.setCover(imageUrl);
                    video.setType(EnumCollectQueryType.图片.getValue());
                }
                // A new handler is built on every tap, with null as the third argument. Any
                // Throwable from it, including from saveToAlbum, is caught and only printed.
                DownloadHandler downloadHandler = new DownloadHandler(this, video, null);
                downloadHandler.saveToAlbum();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
