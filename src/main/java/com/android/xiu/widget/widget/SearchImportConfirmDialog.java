/*
 * Asks the user to confirm importing a link. The dialog shows the url it was given; on confirm it
 * reads the clipboard again and hands the text to WaterMarkPresenter for parsing if
 * validateShareLink accepts it. Opening the dialog and a successful import both turn off the
 * "need_monitor_clipboard" flag. show and dismiss are skipped when ActivityHelper reports the
 * activity invalid, and exceptions there are only printed.
 */
package com.android.xiu.widget.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolin.widget.R;
import com.dranolin.widget.R2;

import app.util2.ActivityHelper;
import app.util2.ClipboardUtils;
import app.util2.PrefsStore;
import app.util2.StringUtils;
import app.watermark.WaterMarkPresenter;

public class SearchImportConfirmDialog extends BaseDialog {


	@BindView(R2.id.tv_url)
	TextView mTvUrl;

	private Activity activity;
	private String url;

	public SearchImportConfirmDialog(@NonNull Activity context, String url) {
		super(context);
		this.activity = context;
		this.url = url;
	}

	/**
	 * Uses the clipboard text at confirm time, not the url field. Blank text, or a link that fails
	 * validation, does nothing.
	 */
	private void importFromClipboard() {
		String cliptext = ClipboardUtils.getText(activity);
		if (StringUtils.isNotBlank(cliptext)) {
			WaterMarkPresenter presenter = new WaterMarkPresenter(activity);
			boolean isValidate = presenter.validateShareLink(cliptext);
			if (isValidate) {
				presenter.startParsing(false);
				// 取消监听剪切板
				PrefsStore.getInstance().putBoolean("need_monitor_clipboard", false);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.import_material_dialog;
	}

	@Override
	protected void initViews() {
		// 链接
		if (mTvUrl != null) {
			mTvUrl.setText(url);
		}

		// 取消监听剪切板
		PrefsStore.getInstance().putBoolean("need_monitor_clipboard", false);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void initData() {

	}

	@Override
	public void dismiss() {
		try {
			boolean isInvalid = ActivityHelper.isActivityInvalid(activity);
			if (!isInvalid) {
				super.dismiss();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	@OnClick({R2.id.tv_cancel, R2.id.tv_confirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_confirm:
				importFromClipboard();
				// dismiss runs after the import attempt whether or not the clipboard text was
				// accepted.
				dismiss();
				break;
		}
	}

	@Override
	public void show() {
		try {
			boolean isInvalid = ActivityHelper.isActivityInvalid(activity);
			if (!isInvalid) {
				super.show();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

}
