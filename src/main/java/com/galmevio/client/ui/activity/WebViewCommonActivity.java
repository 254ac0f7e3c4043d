/*
 * Shows a web page in a web view. initView finds the views and listens for back and refresh taps.
 * initData reads finish_type, url and title from the intent, tags the url with os_type=1 and loads
 * it. Back presses and the back text both go through handleBack, which picks between the web
 * view's history, finishing the page, and opening MainActivity, according to the finish type.
 */
package com.galmevio.client.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.xiu.widget.app.main.MainActivity;
import com.beizi.ad.R;
import com.galmevio.base.core.ui.view.CustomX5WebView;
import com.galmevio.client.domain.enums.EnumWebViewFinishType;

import app.util.NetworkUtil;
import app.util.StringUtils;

import app.util2.PrefsStore;

public class WebViewCommonActivity extends BaseWithHeaderActivity {

	private TextView tvBack, tvTitle;
	private ImageView ivRefresh;
	private CustomX5WebView webView;

	private String url;
	private String title2;
	private int finishType;
	private boolean pendingWebBack;

	/**
	 * Copies the webcat_name preference, or the fixed default, to the clipboard as plain text;
	 * failures are only printed.
	 */
	private void copyWebcatName() {
		try {
			ClipData clipData = ClipData.newPlainText("text", (CharSequence) PrefsStore.getInstance().getString("webcat_name", "示例公众号"));
			((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(clipData);
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	private void handleBack() {
		// A set pendingWebBack uses up one back press by moving the web view back and clearing the
		// flag.
		if (pendingWebBack) {
			if (this.webView != null) {
				this.webView.goBack();
			}
			pendingWebBack = false;
			return;
		}
		// The two listed finish types close only this page; any other type opens MainActivity
		// instead.
		if (finishType == EnumWebViewFinishType.普通页面.getCode() || finishType == EnumWebViewFinishType.微信跳转页面.getCode()) {
			finish();
		} else {
			goToMain();
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		if (!NetworkUtil.isNetworkAvailable(context)) {
			ivRefresh.setVisibility(View.VISIBLE);
		} else {
			ivRefresh.setVisibility(View.GONE);
		}
		finishType = getIntent().getIntExtra("finish_type", EnumWebViewFinishType.普通页面.getCode());
		url = getIntent().getStringExtra("url");
		title2 = getIntent().getStringExtra("title");
		tvTitle.setText(title2);
		// The 微信跳转页面 type copies the name and then loads the url without the os_type parameter.
		if (finishType == EnumWebViewFinishType.微信跳转页面.getCode()) {
			copyWebcatName();
		} else if (StringUtils.isNotBlank(url)) {
			// Appends with & when a query already exists: "page?a=1" becomes "page?a=1&os_type=1",
			// and "page" becomes "page?os_type=1".
			if (url.indexOf("?") > -1) {
				url = url + "&os_type=1";
			} else {
				url = url + "?os_type=1";
			}
		}
		webView.loadUrl(url);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		ivRefresh = (ImageView) findViewById(R.id.empty_image);
		tvBack = (TextView) findViewById(R.id.tv_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		messageStub = (ViewStub) findViewById(R.id.vs_empty);
		webView = (CustomX5WebView) findViewById(R.id.wv_common);
		tvBack.setOnClickListener(this);
		ivRefresh.setOnClickListener(this);
	}

	protected boolean shouldShowHeader() {
		return false;
	}

	public void goToMain() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// The retry reloads the url field, which already carries os_type, so the parameter is
			// not appended twice.
			case R.id.empty_image:
				if (!NetworkUtil.isNetworkAvailable(context)) {
					ivRefresh.setVisibility(View.VISIBLE);
				} else {
					ivRefresh.setVisibility(View.GONE);
				}
				webView.loadUrl(url);
				break;
			case R.id.tv_back:
				handleBack();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view_common);
		init(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
			// Returning true consumes back, so only handleBack decides whether the page closes.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
