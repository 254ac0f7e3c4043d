/*
 * Abstract base for screens with a shared header: a title, optional back and search buttons, and a
 * hint view held in a ViewStub. Subclasses set title, showBackButton and showSearchButton before
 * initView runs, because initView reads them only once. Another part posts what 2 with the hint
 * text in obj to show the hint, or what 3 to hide it, on a handler bound to the main looper. Back
 * stops the ring player and finishes; search opens SearchActivity with a custom transition.
 * onDestroy clears pending messages on both this handler and the inherited baseHandler.
 */
package com.galmevio.client.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ring.mvp.ui.activity.SearchActivity;
import com.galmevio.base.core.ui.RingBaseActivity;

import android.os.Handler;

import app.ring.util.RingUtils;

import dialog.LoadingDialog2;

import app.util.StringUtils;
import com.dranolin.widget.R;

public abstract class BaseWithHeaderActivity extends RingBaseActivity implements View.OnClickListener {

    protected TextView titleView;
    /**
     * Read only in initView; changing it later has no effect on the header.
     */
    protected boolean showBackButton = true;
    protected boolean showSearchButton = true;
    protected String title;
    protected LoadingDialog2 presenter;
    /**
     * Attached to the hint text each time a what 2 message shows it, so it must be set before that
     * message arrives.
     */
    protected View.OnClickListener actionClickListener;
    protected boolean headerFlag;
    protected boolean extraFlag;
    protected LinearLayout backLayout;
    protected LinearLayout searchLayout;
    protected TextView actionView;
    protected ViewStub messageStub;

    /**
     * Bound to the main looper, so messages sent from any thread touch views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    // 隐藏提示视图
                    messageStub.setVisibility(View.GONE);
                    break;
                case 2:
                    // 显示提示视图
                    messageStub.setVisibility(View.VISIBLE);
                    String text = (String) msg.obj;
                    // Looked up on every show; null if the inflated layout has no such view, in
                    // which case only visibility changes.
                    actionView = (TextView) findViewById(R.id.tv_error_hint);
                    if (actionView != null) {
                        actionView.setOnClickListener(actionClickListener);
                        // Blank text leaves the previous text and icon in place.
                        if (StringUtils.isNotBlank(text)) {
                            actionView.setText(text);
                            // The text is compared with localized strings to choose the icon drawn
                            // above it. For example, text equal to network_abnormal_retry_later
                            // gets icon_network_error; text matching none of the four strings
                            // keeps whatever icon was set before.
                            if (text.equals(getBaseContext().getString(R.string.network_abnormal_retry_later))) {
                                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.icon_network_error);
                                // The relative compound-drawable call needs API 17, which is why
                                // handleMessage is marked with TargetApi.
                                actionView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                            } else if (text.equals(getBaseContext().getString(R.string.no_collection))) {
                                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.icon_no_collection);
                                actionView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                            } else if (text.equals(getBaseContext().getString(R.string.no_search_result))) {
                                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.icon_no_search);
                                actionView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                            } else if (text.equals(getBaseContext().getString(R.string.no_data))) {
                                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.icon_no_data);
                                actionView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                            }
                        }
                    }
                    break;
            }
        }
    };


    @Override
    public void initView(Bundle savedInstanceState) {
        // Any of these views may be missing from a subclass layout, which is why each is
        // null-checked before use.
        this.titleView = (TextView) findViewById(R.id.title_view);
        this.backLayout = (LinearLayout) findViewById(R.id.back_layout);
        this.searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        this.messageStub = (ViewStub) findViewById(R.id.vs_empty);

        if (this.titleView != null) {
            this.titleView.setText(this.title);
        }
        // When the flag is false or the view is missing, the back area keeps the visibility
        // declared in the layout and gets no click handler.
        if (this.showBackButton && this.backLayout != null) {
            this.backLayout.setVisibility(View.VISIBLE);
            this.backLayout.setOnClickListener(this);
        }
        if (this.showSearchButton && this.searchLayout != null) {
            this.searchLayout.setVisibility(View.VISIBLE);
            this.searchLayout.setOnClickListener(this);
        }
    }

    /**
     * Subclasses can override this to add their own teardown; the base only stops ring playback.
     */
    protected void exitActivity() {
        RingUtils.stopRingPlayer(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                // Playback is stopped before finishing so the ring does not keep playing after the
                // screen closes.
                this.exitActivity();
                this.finish();
                break;
            case R.id.search_layout:
                Intent searchIntent = new Intent(context, SearchActivity.class);
                startActivity(searchIntent);
                // The transition override follows startActivity so it applies to the launch of the
                // search screen.
                BaseWithHeaderActivity.this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // baseHandler is inherited from RingBaseActivity; clearing both queues keeps queued
        // messages from touching views after destruction.
        if (baseHandler != null) {
            baseHandler.removeCallbacksAndMessages(null);
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
