/*
 * Lets the user crop a list of photos passed in by intent, one photo at a time, and returns the
 * list of resulting file paths. initData reads the paths, clip type and aspect ratio, copies the
 * paths into clippedPaths and builds the crop views for the first photo. switchPage moves position
 * and rebuilds the views for that photo. saveClippedPhoto writes the current crop as a JPEG and
 * replaces that position's entry in clippedPaths, and finishWithResult hands clippedPaths back, so
 * photos that were never saved keep their original path.
 */
package com.android.xiu.widget.app.localfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.CancelSaveDialog;
import com.android.xiu.widget.widget.image.ClipImageBorderView;
import com.android.xiu.widget.widget.image.ClipZoomImageView;
import com.beizi.ad.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.util2.Logger;
import app.util2.StorageDirs;

/**
 * 图片的裁剪
 */

public class LocalPhotoClipActivity extends BaseBzShowActivity {

	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.clip_image_layout)
	RelativeLayout mClipImageLayout;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.tv_before)
	TextView mTvBefore;
	@BindView(R.id.tv_next)
	TextView mTvNext;
	@BindView(R.id.tv_complete)
	TextView mTvComplete;

	protected final String logTag = this.getClass().getSimpleName();  // 为方便打印

	private ClipZoomImageView clipImageView;
	private ClipImageBorderView clipBorderView;

	private Context context;

	/**
	 * Index shared by photoPaths and clippedPaths; after initData both lists have the same size,
	 * so the set() in saveClippedPhoto addresses the same photo.
	 */
	private int position = 0;
	private ArrayList<String> photoPaths = new ArrayList<>();
	/**
	 * Starts as a copy of photoPaths; each save swaps in the cropped file's path at the current
	 * position.
	 */
	private ArrayList<String> clippedPaths = new ArrayList<>();

	private int clipType;
	private float aspectRatio;
	private String currentPath;

	/**
	 * 控件距离左右两边的距离
	 */
	private int borderPadding = 16;  // left 和 right

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		context = this;
		if (getIntent() != null) {
			photoPaths = getIntent().getStringArrayListExtra("key_widget_photo_list");
			// Without these extras the clip type defaults to 3 and the aspect ratio to 1.0.
			clipType = getIntent().getIntExtra("key_clip_type", 3);
			aspectRatio = getIntent().getFloatExtra("key_aspect_radio", 1.0f);
			Logger.info("rowan", logTag + " -> initData : " + photoPaths.size());
			if (photoPaths.size() > 0) {
				// One entry per photo is needed so saveClippedPhoto can overwrite entries by
				// position.
				clippedPaths.addAll(photoPaths);
				currentPath = photoPaths.get(0);
			}
		}
		mClipImageLayout = findViewById(R.id.clip_image_layout);
		initClipViews();
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_local_photo_clip;
	}

	@Override
	public void onBackPressed() {
		// The dialog is handed this::finish, so leaving this way never calls finishWithResult.
		CancelSaveDialog cancelSaveDialog = new CancelSaveDialog(this, this::finish);
		cancelSaveDialog.show();
	}

	@OnClick({R.id.iv_back, R.id.tv_before, R.id.tv_next, R.id.tv_complete})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				CancelSaveDialog cancelSaveDialog = new CancelSaveDialog(this, this::finish);
				cancelSaveDialog.show();
				break;
			case R.id.tv_before:
				switchPage(false);
				break;
			case R.id.tv_next:
				// The current crop is saved before moving on; on the last page, e.g. position 2 of
				// 3 photos, Next finishes instead of advancing.
				saveClippedPhoto();
				if (position >= photoPaths.size() - 1) {
					finishWithResult();
				} else {
					switchPage(true);
				}
				break;
			case R.id.tv_complete:
				saveClippedPhoto();
				finishWithResult();
				break;
		}
	}

	/**
	 * 裁剪保存
	 */
	private void saveClippedPhoto() {
		// 文件命名
		String savePath = StorageDirs.getAvatarDir(this);
		// The millisecond timestamp gives each save its own file name, so saving a page again
		// writes a new file and clippedPaths points at the newest one.
		String timestamp = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date());
		String filename = timestamp + ".jpg";

		// 获取裁剪后的图片并压缩
		Bitmap finalBitmap = clipImageView.clip();
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		// The crop is encoded as JPEG at quality 70 in memory, then written out in one call.
		finalBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
		byte[] byteArray = outStream.toByteArray();

		FileOutputStream fileOutputStream = null;
		try {
			File file = new File(savePath);
			if (!file.exists()) {
				// mkdirs creates the whole directory chain when it is missing.
				file.mkdirs();
			}
			File saveFile = new File(file, filename);
			fileOutputStream = new FileOutputStream(saveFile);
			fileOutputStream.write(byteArray);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				Logger.info("rowan", logTag + " -> clipPhotoToSD : position : " + position + " path : " + savePath + File.separator + filename);
				// This runs in finally after the stream is closed, so the new path is recorded
				// whether or not the write threw.
				clippedPaths.set(position, savePath + File.separator + filename);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private void finishWithResult() {
		Intent result = new Intent();
		result.putStringArrayListExtra("key_widget_select_clip_list", clippedPaths);
		setResult(RESULT_OK, result);
		finish();
	}


	/**
	 * 初始化截图界面
	 */
	private void initClipViews() {
		if (mTvTitle != null) {
			// The title uses a 1-based index, e.g. position 0 of 3 photos shows (1/3).
			mTvTitle.setText("剪裁图片(" + (position + 1) + "/" + photoPaths.size() + ")");
		}
		// With a single photo only the Complete button is shown.
		if (photoPaths.size() == 1) {
			mTvBefore.setVisibility(View.GONE);
			mTvNext.setVisibility(View.GONE);
			mTvComplete.setVisibility(View.VISIBLE);
		}

		// 计算控件的宽
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The decode target width is 70% of the screen width, e.g. 1080 px gives 756 px.
		int border = (int) (metrics.widthPixels * 0.7);

		// A fresh pair of views is created on every call; switchPage removes the previous pair
		// first.
		clipImageView = new ClipZoomImageView(context, aspectRatio);
		clipBorderView = new ClipImageBorderView(context, aspectRatio);
		try {
			// The photo is decoded, then rotated to its EXIF orientation; any failure is only
			// logged and leaves the image view empty.
			Bitmap originBitmap = decodeSampledBitmap(new File(currentPath), border);
			originBitmap = rotateBitmapByExif(new File(currentPath).getAbsolutePath(), originBitmap);
			clipImageView.setImageBitmap(originBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The border view is added second so it is drawn over the image.
		mClipImageLayout.addView(clipImageView, lp);
		mClipImageLayout.addView(clipBorderView, lp);

		// 计算padding的px
		float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderPadding, getResources().getDisplayMetrics());
		// The same pixel padding goes to both views, e.g. 16 dp at density 3.0 is 48 px.
		clipImageView.setHorizontalPadding((int) v);
		clipImageView.setType(clipType);
		clipBorderView.setHorizontalPadding((int) v);
		clipBorderView.setType(clipType);
	}

	/**
	 * 重新初始化界面
	 *
	 * @param isNext 是否是下一页 true - 下一页  false - 上一页
	 */
	private void switchPage(boolean isNext) {
		try {
			if (isNext) {
				position++;
			} else {
				position--;
			}
			Logger.info("rowan", logTag + " -> reInitLayout : position : " + position);
			// On the first page Before is greyed out and disabled; from the second page on it is
			// restored and enabled.
			if (position <= 0) {
				mTvBefore.setBackgroundResource(R.drawable.photo_1e202b_40_22_radius);
				mTvBefore.setTextColor(getResources().getColor(R.color.clip_before_disabled_text));
				mTvBefore.setEnabled(false);
			} else {
				mTvBefore.setBackgroundResource(R.drawable.photo_2c2e38_40_22_radius);
				mTvBefore.setTextColor(getResources().getColor(R.color.white));
				mTvBefore.setEnabled(true);
			}

			// On the last page Next is relabelled, matching onViewClicked, which finishes there
			// instead of advancing.
			if (position >= photoPaths.size() - 1) {
				mTvNext.setText(getString(R.string.done));
			} else {
				mTvNext.setText(getString(R.string.next_image));
			}
			currentPath = photoPaths.get(position);
			if (mClipImageLayout != null) {
				// The old crop views must go before initClipViews adds a new pair.
				mClipImageLayout.removeAllViews();
			}
			initClipViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按图片的EXIF方向信息旋转图片
	 *
	 * @param path   图片路径
	 * @param origin 原图
	 * @return 旋转后的图片
	 */
	private Bitmap rotateBitmapByExif(String path, Bitmap origin) throws IOException, OutOfMemoryError {
		ExifInterface exifInterface = new ExifInterface(path);
		// Only the three plain rotations are handled; any other value, including a missing tag or
		// a mirrored orientation, leaves the angle at 0.
		int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
		float rotationAngle = 0f;
		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotationAngle = 90f;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotationAngle = 180f;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotationAngle = 270f;
				break;
		}
		Matrix m = new Matrix();
		m.setRotate(rotationAngle, (float) origin.getWidth(), (float) origin.getHeight());
		Bitmap bm;
		bm = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), m, true);
		// createBitmap can hand back the source object itself, so origin is recycled only when a
		// new bitmap was made.
		if (bm != origin) {
			origin.recycle();
			origin = bm;
		}

		return origin;
	}

	/**
	 * 放大缩小图片
	 *
	 * @param bitmap 原图，缩放后会被回收
	 * @param scale  缩放比例
	 * @return 缩放后的图片，失败时为 null
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
		Bitmap after;
		try {
			int bitmapWidth = bitmap.getWidth();
			int bitmapHeight = bitmap.getHeight();
			// 创建操作图片用的矩阵对象
			Matrix matrix = new Matrix();
			// 执行图片的缩放
			matrix.postScale(scale, scale);
			after = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix,
					true);
			// When createBitmap returns the input itself it must not be recycled, so it is
			// returned at once.
			if (after == bitmap) {
				return after;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// 缩放失败，回收原图
			if (bitmap != null) {
				bitmap.recycle();
			}
			return null;
		} catch (Throwable t) {
			if (bitmap != null) {
				bitmap.recycle();
			}
			throw t;
		}
		// 在缩放之后，我们将原先的bitmap回收
		bitmap.recycle();
		return after;
	}

	/**
	 * 从给定的文件加载图片，并缩放到指定的宽度。<br/>
	 * <br/>
	 *
	 * @param sourceFile 图片文件
	 * @param reqWidth   要求图片的宽
	 * @return Bitmap 缩放后的图片
	 */
	public static Bitmap decodeSampledBitmap(File sourceFile, int reqWidth) {
		float scale;
		if (reqWidth <= 0) {
			throw new IllegalArgumentException("缩放图片的宽高设置不能小于0");
		}
		int originWidth;
		int originHeight;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;// 只解码图片边框

		// With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
		// allocated.
		BitmapFactory.decodeFile(sourceFile.getPath(), options);
		originWidth = options.outWidth;
		originHeight = options.outHeight;
		// For example, a 4000 px wide file and a reqWidth of 756 give a scale of 0.189.
		scale = reqWidth / (float) originWidth;
		// 0 是表示没有设置缩放比例。
		if (scale != 0.0f) {
			originWidth = (int) (originWidth / scale);
			originHeight = (int) (originHeight / scale);
		}
		// RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		// The sample size rises above 1 only when shrinking; the decoded picture is then scaled
		// the rest of the way by scaleBitmap.
		if (scale < 1.0f) {
			// For example, 1 / 0.189 = 5.29 is truncated to a sample size of 5, so the decoder
			// reads a reduced image instead of all 4000 px.
			options.inSampleSize = (int) (1 / scale);
		} else {
			options.inSampleSize = 1;
		}
		options.outWidth = originWidth;
		options.outHeight = originHeight;
		// 解码完整图片
		options.inJustDecodeBounds = false;
		options.inDither = false;
		Bitmap decodeSampledBitmap = BitmapFactory.decodeFile(sourceFile.getPath(), options);
		if (decodeSampledBitmap != null) {
			// The second scale is measured on the decoded bitmap, so the result ends up exactly
			// reqWidth wide; it is skipped when the width already matches.
			scale = reqWidth / (float) decodeSampledBitmap.getWidth();
			if (scale != 1.0f) {
				decodeSampledBitmap = scaleBitmap(decodeSampledBitmap, scale);
			}
		}
		// Null when the file could not be decoded.
		return decodeSampledBitmap;
	}

}
