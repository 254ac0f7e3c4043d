/*
 * Lets the user pick and crop up to ten photos, choose a switching interval, and save an
 * auto-switching photo widget to the local database. The clip type from the launching intent (1
 * for small, any other value for middle) sets the preview image, the crop mode passed to the clip
 * screen and the widget type that is stored. Photo picking is two chained results: the selector's
 * list is forwarded to the clip screen, and the clipped paths are appended to mSelectedPhotoList
 * and shown by the adapter. Tapping add saves a widget record, then one image row per path, and
 * returns RESULT_OK to the caller.
 */
package com.android.xiu.widget.app.themewidget.widget.autophoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.localfile.LocalPhotoClipActivity;
import com.android.xiu.widget.app.localfile.LocalPhotoSelectActivity;
import com.android.xiu.widget.app.themewidget.database.MyWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetBean;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetImage;
import com.android.xiu.widget.app.themewidget.entity.MyWidgetInfo;
import com.android.xiu.widget.model.enums.EnumWidgetType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.activity.PlayerVideoActivity;
import com.android.xiu.widget.nbzui.adapter.WidgetPhotoAdapter;
import com.android.xiu.widget.widget.LoopTimeDialog;

import app.device.RomUtils;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.util2.DateTimeUtils;
import app.util2.Logger;
import app.util2.ScreenUtils;
import app.util2.ToastHelper;

public class AutoPhotoConfigActivity extends BaseBzShowActivity {

	protected final String TAG = this.getClass().getSimpleName();

	/**
	 * These request codes tell onActivityResult which of the two chained screens (selection, then
	 * clipping) has returned.
	 */
	private int REQUEST_CODE_SELECT_PHOTO = 2;
	private int REQUEST_CODE_CLIP_PHOTO = 3;
	/**
	 * 1 selects the small widget and any other value the middle one. It is read from the intent in
	 * initData and defaults to 1.
	 */
	private int mClipType;

	/**
	 * Cap on the total number of photos. The header click refuses once the list reaches it, and
	 * otherwise passes the remaining room to the selector.
	 */
	public static final int MAX_IMAGE_NUMBER = 10;

	@BindView(R.id.iv_photo_preview)
	ImageView mIvPhotoPreview;
	@BindView(R.id.rv_photo_preview)
	RecyclerView mRvPhotoPreview;
	@BindView(R.id.tv_selected_time)
	TextView mTvSelectedTime;

	private WidgetPhotoAdapter mAdapter;
	/**
	 * Clipped photo paths in the order they were added. Each path's index becomes its image's
	 * order value in saveWidget.
	 */
	private List<String> mSelectedPhotoList = new ArrayList<>();

	/**
	 * Interval index chosen in LoopTimeDialog. It is copied into MyWidgetInfo only at save time,
	 * so the last choice made before tapping add is the one stored.
	 */
	private int mTimeType = 0;
	private LoopTimeDialog mWidgetTimeSelectDialog;

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_auto_photo_config;
	}

	/**
	 * Builds an unsaved widget record whose name gets a "#count" suffix when widgets of the same
	 * type already exist.
	 */
	private MyWidgetInfo getCurrentWidgetInfo() {

		EnumWidgetType enumWidgetType = mClipType == 1 ? EnumWidgetType.小号 : EnumWidgetType.中号;

		int widgetType = enumWidgetType.getValue();

		// For example, a count of 0 leaves the name plain, while a count of 3 produces the name
		// followed by "#3". The second argument 2 matches the last argument given to the
		// MyWidgetInfo constructor below.
		int widgetCount = MyWidgetDatabase.getInstance().getMyWidgetInfoDao().selectByType(widgetType, 2);
		Logger.info("debug", TAG + " -> count : " + widgetCount);

		String widgetName = "自动切换照片";
		if (widgetCount != 0) {
			widgetName += "#" + widgetCount;
		}

		Logger.info("debug", TAG + " -> mTimeType : " + mTimeType);
		return new MyWidgetInfo(0, 0, 0, 0, 0, 0, 0, mTimeType, widgetName,
				null, null, widgetType, 2);
	}

	/**
	 * Chooses one of two tutorial video addresses from the RomUtils checks and opens it in the
	 * video player.
	 */
	private void playCourse() {
		String url = "";
		if ((RomUtils.isFuntouchOs() && !RomUtils.isOriginOs()) || (RomUtils.isColorOs() && !RomUtils.isApi30Plus())) {
			url = "http://media.example/mp4/vivo_funtouchos_course.mp4";
		} else {
			url = "http://media.example/mp4/vivo_originos_course.mp4";
		}
		PlayerVideoActivity.start(this, url);
	}

	private void saveWidget() {

		try {
			/*保存小部件信息*/
			MyWidgetInfo myWidgetInfo = getCurrentWidgetInfo();
			List<MyWidgetImage> widgetImageList = new ArrayList<>();
			MyWidgetBean myWidgetBean = new MyWidgetBean(myWidgetInfo);
			myWidgetBean.setWidgetImageList(widgetImageList);

			// The bean is saved with its image list still empty. The image rows are built after
			// the widget id is known and are inserted separately below.
			MyWidgetDatabase.getInstance().getMyWidgetDao().save(myWidgetBean, null);

			/*保存小部件图片*/
			List<MyWidgetBean> list = MyWidgetDatabase.getInstance().getMyWidgetDao().selectList();
			// Takes the widget id from the first entry returned by selectList. Every image row
			// inserted below references this id.
			int widgetId = list.get(0).getWidgetInfo().getWidgetId();
			Logger.info("debug", TAG + " -> save widget id : " + widgetId);
			for (int i = 0; i < mSelectedPhotoList.size(); i++) {
				Logger.info("debug", " -> url : " + mSelectedPhotoList.get(i));
				// The last argument i is the image's order, so the photos keep the sequence in
				// which they were added.
				MyWidgetImage myWidgetImage = new MyWidgetImage(0, widgetId,
						mSelectedPhotoList.get(i), System.currentTimeMillis(), i);
				widgetImageList.add(i, myWidgetImage);
			}

			MyWidgetDatabase.getInstance().getMyWidgetDao().insertImage(widgetImageList);
		} catch (Exception e) {
			// Any exception ends the save at that step and is only printed. The caller still
			// reports success.
			e.printStackTrace();
		}
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		mClipType = getIntent().getIntExtra("key_clip_type", 1);
		// Clip type 1 shows the small widget preview. Any other value shows the middle preview.
		if (mClipType == 1) {
			mIvPhotoPreview.setImageResource(R.mipmap.ic_widget_small_480_400);
		} else {
			mIvPhotoPreview.setImageResource(R.mipmap.ic_widget_middle_480_400);
		}

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
		mRvPhotoPreview.setLayoutManager(linearLayoutManager);
		mAdapter = new WidgetPhotoAdapter(this);

		// This header view is the add button at the start of the horizontal photo list.
		ImageView headerView = new ImageView(this);
		headerView.setImageDrawable(getDrawable(R.mipmap.img_adapter_widget_photo_add));
		headerView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.dpToPx(68), ScreenUtils.dpToPx(64)));
		headerView.setPadding(0, ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(12), 0);
		headerView.setScaleType(ImageView.ScaleType.FIT_XY);
		headerView.setOnClickListener(v -> {
			Logger.info("debug", TAG + " -> addClick ");

			// With 10 photos already chosen, a toast is shown and the selector is not opened.
			if (mSelectedPhotoList.size() >= MAX_IMAGE_NUMBER) {
				ToastHelper.getInstance().showToastTextSafe(getString(R.string.max_image_text, MAX_IMAGE_NUMBER));
				return;
			}
			Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
			// For example, with 7 photos chosen the selector is allowed 3 more.
			intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", MAX_IMAGE_NUMBER - mSelectedPhotoList.size());
			startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
		});

		mAdapter.setOnItemRemoveListener((url, position) -> {
			Logger.info("debug", TAG + " -> position : " + position);
		});

		mAdapter.setHeaderView(headerView);
		mRvPhotoPreview.setAdapter(mAdapter);

		mTvSelectedTime.setText(DateTimeUtils.getWidgetInternalTimeToString(mTimeType));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode == RESULT_OK) {
			if (null != mAdapter && null != data) {
				Intent intent = new Intent(this, LocalPhotoClipActivity.class);
				// Forwards the selector's list under the key the clip screen reads, along with
				// mClipType so the crop matches the widget size.
				intent.putStringArrayListExtra("key_widget_photo_list", data.getStringArrayListExtra("key_widget_select_photo_list"));
				intent.putExtra("key_clip_type", mClipType);
				startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
			}
		} else if (requestCode == REQUEST_CODE_CLIP_PHOTO && resultCode == RESULT_OK) {
			if (null != mAdapter && null != data) {
				// New clips are appended rather than replacing the list, so repeated add rounds
				// accumulate.
				mSelectedPhotoList.addAll(data.getStringArrayListExtra("key_widget_select_clip_list"));
				mAdapter.setData(mSelectedPhotoList);
			}
		}
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}

	@OnClick({R.id.iv_back, R.id.ll_disturb, R.id.tv_time_select, R.id.tv_add})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				onBackPressed();
				break;
			case R.id.ll_disturb:
				playCourse();
				break;
			case R.id.tv_time_select:
				showWidgetTimeSelectDialog();
				break;
			case R.id.tv_add: {
				// The widget is saved only when at least one photo exists. RESULT_OK tells the
				// launching fragment to add the widget to the desktop.
				if (null != mSelectedPhotoList && mSelectedPhotoList.size() > 0) {
					saveWidget();
					setResult(RESULT_OK);
					finish();
				} else {
					ToastHelper.getInstance().showToastTextSafe("您还未添加照片哦！");
				}
			}
			break;
			default:
				break;
		}
	}

	public void showWidgetTimeSelectDialog() {

		// A new dialog is created on each call, opened at the current mTimeType. Its callback
		// updates both the stored index and the shown text.
		mWidgetTimeSelectDialog = new LoopTimeDialog(this, mTimeType, (index, text) -> {
			mTimeType = index;
			mTvSelectedTime.setText(text);
		});
		if (!mWidgetTimeSelectDialog.isShowing()) {
			mWidgetTimeSelectDialog.show();
		}
	}

}
