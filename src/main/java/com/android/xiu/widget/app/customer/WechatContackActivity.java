/*
 * Contact screen that shows a name read from preferences, a prompt built from it and an animated
 * image. Tapping the prompt copies the name to the clipboard and launches a messaging app if it is
 * installed. initData must run before that tap, so that mWechatName holds the name to copy.
 */
package com.android.xiu.widget.app.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.jess.arms.di.component.AppComponent;

import app.util2.GlideLoader;
import app.util2.PrefsStore;

public class WechatContackActivity extends BaseBzShowActivity {
    @BindView(R.id.tvWechatName)
    TextView mTvWechatName;
    @BindView(R.id.tvGoWeChat)
    TextView mTvGoWeChat;
    @BindView(R.id.sdvCourse)
    SimpleDraweeView mSdvCourse;
    private String mWechatName;
    /**
     * Remote GIF loaded into mSdvCourse through GlideLoader.loadGif in initData.
     */
    private String mQrImageUrl = "https://cdn.example/server3/image/ldxx_wechat.gif";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        try {
            // Uses the same preference key and default as the support screen, so both screens show
            // the same name.
            mWechatName = PrefsStore.getInstance().getString("webcat_name", "来电秀秀助手");
            mTvWechatName.setText(mWechatName);

            mTvGoWeChat.setText("搜索并关注【" + mWechatName + "】");
            GlideLoader.loadGif(mSdvCourse, mQrImageUrl);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wechat_contack;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.ivBack, R.id.tvGoWeChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvGoWeChat:
                copyWechatAndOpen();
                break;
        }
    }

    /**
     * Copies first and launches second. When the package is not installed,
     * getLaunchIntentForPackage returns null and only the copy happens.
     */
    private void copyWechatAndOpen() {
        try {
            //将文本内容放到系统剪贴板里。
            ClipData clip = ClipData.newPlainText("text", mWechatName);
            ClipboardManager cm = (ClipboardManager) this
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(clip);

            Intent intent = getPackageManager()
                    .getLaunchIntentForPackage("com.tencent.mm");
            if (intent != null) {
                startActivity(intent);
            }
        } catch (java.lang.Throwable e) {
            e.printStackTrace();
        }
    }
}
