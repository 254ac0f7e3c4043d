/*
 * Lets the user crop a chosen photo into an avatar and returns the saved file's path. initData
 * reads the image path from the "path" extra and builds the crop UI. The photo is decoded and
 * scaled to 70% of screen width, rotated by its EXIF orientation, and shown in a ClipZoomImageView
 * with a ClipImageBorderView overlaid at the same inset. On confirm, the current crop is
 * JPEG-encoded into a timestamp-named file under StorageDirs.getAvatarDir, and its full path goes
 * back as the "photo" extra with RESULT_OK. The back button finishes without a result.
 */
package com.android.xiu.widget.app.account.avatar;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.image.ClipImageBorderView;
import com.android.xiu.widget.widget.image.ClipZoomImageView;
import com.dranolin.widget.R;
import com.jess.arms.mvp.c_2;

import app.injection.UserAvatarComponent;

import useravatar.UserAvatarContractView;

import com.jess.arms.di.component.AppComponent;

import app.di.UserAvatarModule;

import app.util2.StorageDirs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人中心修改头像页面
 */
public class UserAvatarActivity extends BaseBzShowActivity<UserAvatarPresenter> implements UserAvatarContractView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.clip_image_layout)
    RelativeLayout mClipImageLayout;
    /**
     * Source image path from the "path" extra; null if the caller left it out.
     */
    private String imagePath;
    private ClipZoomImageView zoomImageView;
    private ClipImageBorderView borderView;
    /**
     * Starts as 100 in dp and is overwritten with the pixel value in initClipViews, e.g. 300 px at
     * density 3.
     */
    private int horizontalPadding = 100;

    /**
     * Set to this in initData before initClipViews, which casts it to Activity; calling
     * initClipViews first would use a null context.
     */
    private Context context;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_avatar;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        context = this;
        imagePath = getIntent().getStringExtra("path");
        initClipViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void killMyself() {
        finish();
    }

    /**
     * 保存bitmap到file中
     *
     * @param dirPath   保存目录
     * @param imageName 文件名
     */
    private void saveBitmapToFile(String dirPath, String imageName) {
        // The bitmap is fully encoded in memory before the file is opened, so a failure while
        // encoding leaves no partial file.
        Bitmap bitmap = getClippedBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] bytes = baos.toByteArray();
        FileOutputStream fileOutputStream = null;
        try {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File myCaptureFile = new File(dir, imageName);
            fileOutputStream = new FileOutputStream(myCaptureFile);
            fileOutputStream.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取裁剪后的bitmap
     */
    private Bitmap getClippedBitmap() {
        return zoomImageView.clip();
    }

    /**
     * 初始化裁剪的view
     */
    private void initClipViews() {
        RelativeLayout mClipImageLayout = findViewById(R.id.clip_image_layout);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Target decode width is 70% of screen width, e.g. 756 px on a 1080 px wide display.
        int mRadius = (int) (dm.widthPixels * 0.7);
        zoomImageView = new ClipZoomImageView(context);
        borderView = new ClipImageBorderView(context);

        // If the path is missing, or decoding or rotation throws an Exception, the trace is
        // printed and the crop views are still added without an image.
        try {
            zoomImageView.setImageBitmap(rotateBitmapByExif(new File(imagePath).getAbsolutePath(),
                    decodeScaledBitmap(new File(imagePath), mRadius)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both views fill the container, and the border view is added last so it draws over the
        // image.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mClipImageLayout.addView(zoomImageView, lp);
        mClipImageLayout.addView(borderView, lp);

        // The dp value is converted to pixels and given to both views, so the crop frame and the
        // zoom view share one inset.
        horizontalPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, getResources()
                        .getDisplayMetrics());
        zoomImageView.setHorizontalPadding(horizontalPadding);
        borderView.setHorizontalPadding(horizontalPadding);
    }

    @Override
    public void onError(Throwable throwable) {
        c_2.d(this, throwable);
    }


    /**
     * Only the three pure rotation tags set an angle; flips, transposes, normal and missing
     * orientation leave it at 0.
     */
    private Bitmap rotateBitmapByExif(String filePath, Bitmap bm) throws IOException, OutOfMemoryError {
        int digree = 0;
        ExifInterface exif = new ExifInterface(filePath);

        int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        switch (ori) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                digree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                digree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                digree = 270;
                break;
        }

        Bitmap returnBm = null;
        //根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.setRotate(digree, (float) bm.getWidth(), (float) bm.getHeight());
        returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        // The input is recycled only when a new bitmap was created, so the returned bitmap is
        // never a recycled one.
        if (returnBm != bm) {
            bm.recycle();
        }
        return returnBm;
    }


    /**
     * 缩放图片
     *
     * @param bmp 原图
     * @param m   缩放比例  0.5 缩小到一半0.6等等
     * @return 返回缩放后的图片
     */
    public static Bitmap scaleBitmap(Bitmap bmp, float m) {

        Bitmap retnBitmap;
        try {
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(m, m);
            retnBitmap = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
            // createBitmap can return the source itself, e.g. for m = 1; in that case it must not
            // be recycled.
            if (retnBitmap == bmp) {
                return retnBitmap;
            }
        } catch (Exception ex) {
            // On an Exception the source is recycled and null returned; any other Throwable, such
            // as OutOfMemoryError, also recycles the source but is rethrown.
            ex.printStackTrace();
            if (null != bmp) {
                bmp.recycle();
            }
            return null;
        } catch (Throwable t) {
            if (null != bmp) {
                bmp.recycle();
            }
            throw t;
        }
        // Reached only when a new bitmap was made, so the source is no longer needed.
        bmp.recycle();
        return retnBitmap;

    }


    /**
     * 返回根据设定的 宽 按比例缩放 后的图片
     *
     * @param imgFile        原始图片文件
     * @param wantScaleWidth 指定缩放后的宽度
     * @return 缩放后的图片
     */
    public static Bitmap decodeScaledBitmap(File imgFile, int wantScaleWidth) {
        if (wantScaleWidth <= 0) {
            throw new IllegalArgumentException("缩放图片的宽高设置不能小于0");
        }
        BitmapFactory.Options option = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile.getPath(), option);
        int actualWidth = option.outWidth;
        int actualHeight = option.outHeight;
        //计算出原始图片的缩放率
        float wantScaleRate = wantScaleWidth / (float) actualWidth;
        if (wantScaleRate != 0) {
            //计算出还需要在此缩放率的基础上缩放多少，这是返回的bitmap的真意
            actualWidth /= wantScaleRate;
            actualHeight /= wantScaleRate;
        }

        // RGB_565 stores 2 bytes per pixel instead of 4, halving the decoded size.
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        option.inPurgeable = true;
        option.inInputShareable = true;
        // When the rate exceeds 1, inSampleSize gets its integer part, e.g. 1 for 1.512; at or
        // below 1 the photo decodes at full size, so the 3024 px photo decodes at 3024 px.
        if (wantScaleRate > 1) {
            option.inSampleSize = (int) wantScaleRate;//此设置不会出现变形
        } else {
            option.inSampleSize = 1;
        }

        //将上边计算出的bitmap的实际的大小写入option中
        option.outHeight = actualHeight;//实际高度
        option.outWidth = actualWidth;

        option.inJustDecodeBounds = false;
        option.inDither = false;
        //将以上参数写入option中后decode到bitmap中
        Bitmap resultBitmap = BitmapFactory.decodeFile(imgFile.getPath(), option);
        // Any rate other than exactly 1 triggers a second scaling pass. The 3024 px photo is
        // scaled by 0.25 to 756 px, and the 500 px one by 1.512 to 756 px. scaleBitmap recycles
        // the decoded bitmap and may return null.
        if (resultBitmap != null && wantScaleRate != 1) {
            // 根据计算出的缩放率再次进行缩放
             resultBitmap = scaleBitmap(resultBitmap, wantScaleRate);
        }
        return resultBitmap;

    }


    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // 保存头像
                saveAvatar();
                break;
            case R.id.iv_back:
                killMyself();
                break;
        }
    }

    private void saveAvatar() {
        String dirPath = StorageDirs.getAvatarDir(this);
        File appDir = new File(dirPath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name includes milliseconds, so saves within the same second still get distinct
        // files.
        String fileName = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date()) + ".jpg";
        saveBitmapToFile(dirPath, fileName);
        Intent data = new Intent();
        // The caller reads the full saved path from the "photo" extra.
        data.putExtra("photo", dirPath + File.separator + fileName);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's injection graph from the app component plus a UserAvatarModule
        // wrapping this view, then injects this activity.
        UserAvatarComponent
                .builder()
                .appComponent(appComponent)
                .module(new UserAvatarModule(this))
                .build()
                .inject(this);
    }
}
