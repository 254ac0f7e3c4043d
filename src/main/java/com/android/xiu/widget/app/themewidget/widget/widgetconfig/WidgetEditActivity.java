/*
 * Lets the user edit one home-screen widget of five kinds, with a live preview, and saves the
 * result as JSON. initData reads the target from the intent (catalogue entry or stored widget id),
 * then initView inflates a preview for widgetType and restores any saved configInfo. Photo picks
 * run from the picker activity to the clip activity, and onActivityResult merges the clipped paths
 * into mSelectedPhotoList before setImage redraws the preview. Saving validates the list, then
 * saveWidget serializes a type-specific config and either creates a widget record from the
 * catalogue entry or updates the stored one and refreshes the home-screen widget.
 */
package com.android.xiu.widget.app.themewidget.widget.widgetconfig;

import app.event.IndexEvent;
import app.util.BitmapUtils;

import bus.EventBus2;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.android.xiu.widget.app.themewidget.database.AppWidgetDatabase;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetConfigInfo;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetIdInfo;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo;
import com.android.xiu.widget.app.themewidget.entity.BajiConfig;
import com.android.xiu.widget.app.themewidget.entity.CountDownConfig;
import com.android.xiu.widget.app.themewidget.entity.LoveDayConfig;
import com.android.xiu.widget.app.themewidget.entity.RotatePhotoConfig;
import com.android.xiu.widget.app.themewidget.entity.SlidePhotosConfig;
import com.android.xiu.widget.app.themewidget.utils.WidgetUtil;
import com.android.xiu.widget.app.themewidget.widget.widgeteditview.LovedayEditView;
import com.android.xiu.widget.model.entity.WidgetListInfo;
import com.android.xiu.widget.model.enums.EnumSubWidgetType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.WidgetPhotoAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.util2.DateTimeUtils;
import app.util2.Logger;
import app.util2.ScreenUtils;
import app.util2.StorageDirs;
import app.util2.ToastHelper;

import com.jess.arms.di.component.AppComponent;

public class WidgetEditActivity extends BaseBzShowActivity {
    protected final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.ll_edit_layout)
    LinearLayout llEditLayout;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.tv_select_date)
    TextView mTvSelectedTime;
    @BindView(R.id.rl_picture_select)
    RelativeLayout rlPictureSelect;
    @BindView(R.id.rv_photo_preview)
    RecyclerView mRvPhotoPreview;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.ll_select_two_photo)
    LinearLayout llSelectTwoPhoto;
    @BindView(R.id.rl_select_photo_one)
    RelativeLayout rlSelectPhotoOne;
    @BindView(R.id.rl_select_photo_two)
    RelativeLayout rlSelectPhotoTwo;
    @BindView(R.id.tv_select_photo_one)
    TextView mTvSelectPhotoOne;
    @BindView(R.id.parent_layout_middle)
    FrameLayout parentLayoutMiddle;
    @BindView(R.id.parent_layout_small)
    FrameLayout parentLayoutSmall;
    /**
     * Request code for the photo picker; its result is not used directly but forwarded to the clip
     * activity.
     */
    private int REQUEST_CODE_SELECT_PHOTO = 32;
    /**
     * Request code for the clip activity; only its result changes mSelectedPhotoList.
     */
    private int REQUEST_CODE_CLIP_PHOTO = 0x3;
    /**
     * Cap checked by the slide album's add button before the picker opens; being public static and
     * non-final, it is shared across all instances.
     */
    public static int MAX_IMAGE_NUMBER = 10;
    /**
     * Taken from the catalogue entry, or from the stored widget row when one is loaded;
     * StorageDirs.getWidgetDir turns it into the directory holding the type's template images.
     */
    private int mWidgetInfoId;
    /**
     * Read from the intent (default 1) and passed through unchanged to the clip activity as its
     * crop style.
     */
    private int mClipType;
    /**
     * Central edit state whose shape depends on the type: a growing list of paths for the slide
     * album, a single entry at index 0 for the rotate and baji types, and exactly two slots for
     * the love-day type, where "default" marks an empty slot.
     */
    private List<String> mSelectedPhotoList = new ArrayList<>();
    private WidgetPhotoAdapter mAdapter;
    private WidgetListInfo mWidgetListInfo;
    /**
     * Selects the init, preview, validation and save branch everywhere in this class; a stored
     * widget row overrides the value from the catalogue entry.
     */
    private int widgetType;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * 0, the intent default, means no stored widget is loaded, so configInfo stays null and
     * editing starts from defaults.
     */
    int widgetId;
    /**
     * Preview inflated by the active init method; the setImage variants look their image views up
     * inside it, so it must be set before any of them runs.
     */
    View myView;
    /**
     * Slide-album image sets and template bitmaps, filled only by initSlidePhotoView and reused by
     * setSlideViewImage.
     */
    List<ImageView> outImageViews;
    List<ImageView> inImageViews;
    List<Bitmap> bitmapDowns = new ArrayList<>();
    List<Bitmap> bitmapUps = new ArrayList<>();

    /**
     * Null means a new widget: init methods show defaults and saveWidget creates a record; a JSON
     * string means an existing widget is restored and its rows updated.
     */
    String configInfo = null;
    LovedayEditView mLovedayEditView;
    /**
     * Slot that the next clip result replaces; only the love-day branch of onActivityResult reads
     * it (0 = left photo, 1 = right photo).
     */
    int clickSelectPhotoNum = 0;

    WidgetEditController mWidgetCongigController;  // 辅助类

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_widget_config;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Order matters: the helper objects and the intent values must all be in place before
     * initView, because the init methods read widgetType, mWidgetInfoId, configInfo and the
     * controller.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mLovedayEditView = new LovedayEditView(this);
        bottomSheetDialog = new BottomSheetDialog(this);
        mWidgetCongigController = new WidgetEditController(this);
        final Intent intent = getIntent();
        mClipType = intent.getIntExtra("key_clip_type", 1);
        mWidgetListInfo = (WidgetListInfo) intent.getSerializableExtra("key_widget_info");
        widgetId = intent.getIntExtra("key_widget_id", 0);
        if (mWidgetListInfo != null) {
            widgetType = mWidgetListInfo.getType();
            mWidgetInfoId = mWidgetListInfo.getId();
            Logger.info("morgan", "mWidgetListInfo = " + mWidgetListInfo.toString());
        }
        // When a stored widget is being edited, its row supplies the saved JSON and replaces the
        // type and id taken from the catalogue entry.
        if(widgetId != 0) {
            AppWidgetIdInfo appWidgetIdInfo =
                    AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId);
            configInfo = appWidgetIdInfo.getConfigInfo();
            widgetType = appWidgetIdInfo.getType();
            mWidgetInfoId = appWidgetIdInfo.getId();
            Logger.info("morgan", "appWidgetIdInfo = " + appWidgetIdInfo.getConfigInfo());
        }

        initView();
    }

    /**
     * The save case validates first and only calls setResult and finish when saveWidget returns
     * true, so a failed save leaves the screen open with the user's edits intact.
     */
    @OnClick({R.id.iv_back, R.id.tv_widget_course, R.id.rl_date, R.id.tv_save_widget})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_date:
                // The date row hands the dialog, preview, date label and type to the controller;
                // the label text is later read back as the target date on save.
                mWidgetCongigController.showDateSelectDialog(bottomSheetDialog, myView, mTvSelectedTime, widgetType);
                break;
            case R.id.iv_back:// 返回
                onBackPressed();
                break;
            case R.id.tv_save_widget:// 保存
                // The slide, rotate and baji types need at least one photo; for baji the list is
                // seeded in initBajiView, so this check passes even if no new photo was picked.
                if (widgetType == EnumSubWidgetType.滚动相册.getValue() || widgetType == EnumSubWidgetType.黑胶照片.getValue() || widgetType == EnumSubWidgetType.电子吧唧.getValue()) {
                    if (mSelectedPhotoList == null || mSelectedPhotoList.isEmpty()) {
                        ToastHelper.getInstance().showToastTextSafe("您还未添加照片哦！");
                        return;
                    }
                }

                if (widgetType == EnumSubWidgetType.恋爱纪念日.getValue()) {
                    // Example: a new love-day edit starts with ["default","default"], giving count
                    // 2 and the toast; once both slots hold clipped paths without that substring,
                    // count is 0 and saving continues.
                    if(!isSelectedPhotoListHasTwo()) {
                        ToastHelper.getInstance().showToastTextSafe("您需要添加两张照片哦！");
                        return;
                    }
                }
                if (!saveWidget()) {
                    return;
                }

                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    // 判断图片列表中是否存在两个非默认图片
    private boolean isSelectedPhotoListHasTwo() {
        int count = 0;
        for (int i = 0; i < mSelectedPhotoList.size(); i++) {
            if (mSelectedPhotoList.get(i).contains("default")) {
                count++;
            }
        }
        return (count == 0);
    }

    /**
     * Dispatches on widgetType; a type not listed leaves every optional panel hidden and myView
     * null.
     */
    private void initView() {
        if (widgetType == EnumSubWidgetType.滚动相册.getValue()) {
            initSlidePhotoView();
        } else if (widgetType == EnumSubWidgetType.黑胶照片.getValue()) {
            initRotateView();
        } else if (widgetType == EnumSubWidgetType.生日倒计时.getValue()) {
            initCountDownView();
        } else if (widgetType == EnumSubWidgetType.恋爱纪念日.getValue()) {
            initLoveDayView();
        } else if (widgetType == EnumSubWidgetType.电子吧唧.getValue()) {
            initBajiView();
        }
    }
    // 吧唧编辑界面初始化
    private void initBajiView() {
        // Seeds the single slot with the stored photo, or with the template front image from the
        // widget directory when there is no saved config or no stored path.
        String saveDir = StorageDirs.getWidgetDir(mWidgetInfoId);// 初始化界面
        // 初始化
        BajiConfig storedBajiConfig = configInfo == null ? null : new Gson().fromJson(configInfo, BajiConfig.class);
        boolean hasStoredPhoto = storedBajiConfig != null && storedBajiConfig.getPhotoPath() != null;
        mSelectedPhotoList.add(hasStoredPhoto ? storedBajiConfig.getPhotoPath() : saveDir + File.separator + "bar_front.png");  // 默认图
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        parentLayoutSmall.setVisibility(View.VISIBLE);
        LayoutInflater am = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        myView = am.inflate(R.layout.layout_edit_bajipic_view, null);
        mTvSelectPhotoOne.setText("替换图片");
        parentLayoutSmall.addView(myView);

        ImageView loveLeft = myView.findViewById(R.id.bar_front_image);
        ImageView coverTop = myView.findViewById(R.id.cover_top);
        // The preview always starts from the template front and cover images; setImage then swaps
        // the front for a circular crop of the stored photo when one exists.
        Bitmap photoLeft = BitmapFactory.decodeFile(saveDir + File.separator + "bar_front.png");
        Bitmap coverTopBitmap = BitmapFactory.decodeFile(saveDir + File.separator + "cover_top.png");
        loveLeft.setImageBitmap(photoLeft);
        coverTop.setImageBitmap(coverTopBitmap);
        if (hasStoredPhoto) {
            setImage();
        }

        rlSelectPhotoOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 0 is the only slot for this type; onActivityResult replaces the whole list
                // with the first clipped path.
                clickSelectPhotoNum = 0;  // 选择左侧替换图
                Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);// 只能选一张照片
                startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
            }
        });
    }
    // 倒数日编辑界面初始化
    private void initCountDownView() {
        // The countdown type has no photo picker, so mSelectedPhotoList is never used for it.
        String saveDir = StorageDirs.getWidgetDir(mWidgetInfoId);// 初始化界面
        parentLayoutSmall.setVisibility(View.VISIBLE);
        rlDate.setVisibility(View.VISIBLE);
        llEditLayout.setVisibility(View.VISIBLE);

        // Starts the date label at today; a saved target date overwrites it below, and whatever it
        // shows is what saveWidget stores.
        mTvSelectedTime.setText(DateTimeUtils.getTodayString());

        LayoutInflater am = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        myView = am.inflate(R.layout.layout_countdown_show_small, null);
        TextView tvEventName = myView.findViewById(R.id.tv_event_name);
        TextView tvEventDays = myView.findViewById(R.id.tv_event_days);
        TextView tvDate = myView.findViewById(R.id.tv_date);
        // 初始化背景图
        ImageView imageViewBg = myView.findViewById(R.id.iv_background);
        Bitmap bitmap = BitmapFactory.decodeFile(saveDir + File.separator + "bg_widget.png");
        imageViewBg.setImageBitmap(bitmap);
        parentLayoutSmall.addView(myView);

        // Links editText to the preview's event-name view through the controller.
        mWidgetCongigController.setEditChangeListener(editText, tvEventName);

        // 初始化
        if (configInfo == null) {
            tvEventDays.setText("0");
            tvDate.setText(DateTimeUtils.getCurrentDay());
            editText.setText("玩转小组件的生日");
            mWidgetCongigController.setEditChangeListener(editText, tvEventName);
        } else {
            Gson gson = new Gson();
            CountDownConfig countDownConfig = gson.fromJson(configInfo, CountDownConfig.class);
            if (countDownConfig != null && countDownConfig.getTargetDate() != null) {
                tvDate.setText(countDownConfig.getTargetDate());
                mTvSelectedTime.setText(countDownConfig.getTargetDate());
                // Days are counted from today's date to the saved target date, so the number shown
                // is recomputed at each open rather than read from the config.
                long dayBetween = DateTimeUtils.daysBetween(DateTimeUtils.getCurrentDay(), countDownConfig.getTargetDate());
                tvEventDays.setText("" + dayBetween);// 设置倒数日
            }

            if (countDownConfig != null && countDownConfig.getTitle() != null) {
                editText.setText(countDownConfig.getTitle());
                tvEventName.setText(countDownConfig.getTitle());
            }
        }
    }
    // 恋爱纪念日编辑界面初始化
    private void initLoveDayView() {
        // Unlike the other types, the love-day preview is built and filled by LovedayEditView
        // rather than by inflating a layout here.
        String saveDir = StorageDirs.getWidgetDir(mWidgetInfoId);// 初始化界面
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        rlSelectPhotoTwo.setVisibility(View.VISIBLE);
        rlDate.setVisibility(View.VISIBLE);
        llEditLayout.setVisibility(View.VISIBLE);

        // 创建编辑view
        myView = mLovedayEditView.createView();
        parentLayoutMiddle.addView(myView);
        // 设置默认view
        mLovedayEditView.initDefaultView(saveDir);


        mTvSelectedTime.setText(DateTimeUtils.getTodayString());
        editText.setText("距离恋爱一周年");
        // Links the title input to the preview title held by LovedayEditView.
        mWidgetCongigController.setEditChangeListener(editText, mLovedayEditView.tvTitle);

        rlSelectPhotoOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the left slot before the picker starts, so the later clip result goes to
                // index 0.
                clickSelectPhotoNum = 0;
                Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);// 只能选一张照片
                startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
            }
        });

        rlSelectPhotoTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the right slot, so the clip result goes to index 1.
                clickSelectPhotoNum = 1;
                Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);// 只能选一张照片
                startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
            }
        });

        // 设置编辑view的数据
        if (configInfo == null) {
            // Two placeholders give onActivityResult the two slots its set() calls need, and make
            // isSelectedPhotoListHasTwo fail until both are replaced.
            mSelectedPhotoList.add("default");
            mSelectedPhotoList.add("default");
        } else {
            Gson gson = new Gson();
            LoveDayConfig loveDayConfig = gson.fromJson(configInfo, LoveDayConfig.class);
            Logger.info("morgan", TAG + "初始化恋爱纪念日" + loveDayConfig.toString());
            mLovedayEditView.setConfig(loveDayConfig);

            // 设置选中的图片
            if (loveDayConfig.getPhotoPathOne() != null && loveDayConfig.getPhotoPathTwo() != null) {
                mSelectedPhotoList.add(loveDayConfig.getPhotoPathOne());
                mSelectedPhotoList.add(loveDayConfig.getPhotoPathTwo());
            }
            // 设置选中的日期
            if (loveDayConfig.getTargetDate() != null) {
                mTvSelectedTime.setText(loveDayConfig.getTargetDate());
            }
            // 设置选中的标题
            if (loveDayConfig.getTitle() != null) {
                editText.setText(loveDayConfig.getTitle());
            }
        }
    }
    // 滚动相册编辑界面初始化
    private void initSlidePhotoView() {
        // Must run first: it creates mAdapter, which the restore branch below uses, and caps the
        // selection at 10.
        initSelectPhotoRecyclerview(mRvPhotoPreview, REQUEST_CODE_SELECT_PHOTO, 10, mSelectedPhotoList);

        rlPictureSelect.setVisibility(View.VISIBLE);
        parentLayoutMiddle.setVisibility(View.VISIBLE);
        LayoutInflater am = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        myView = am.inflate(R.layout.layout_edit_content_view, null);
        parentLayoutMiddle.addView(myView);

        outImageViews = new ArrayList<>();
        outImageViews = mWidgetCongigController.findImageOutViews(myView);
        inImageViews = new ArrayList<>();
        inImageViews = mWidgetCongigController.findImageInViews(myView);
        // Template bitmaps for the widget are built once here and reused whenever the list becomes
        // empty again.
        bitmapDowns = mWidgetCongigController.createSlideDownBitmaps(mWidgetInfoId);
        bitmapUps = mWidgetCongigController.createSlideUpBitmaps(mWidgetInfoId);

        if (configInfo == null) {
            mWidgetCongigController.initDefaultImages(bitmapDowns, bitmapUps, outImageViews, inImageViews);
        } else {
            Gson gson = new Gson();
            SlidePhotosConfig slidePhotosConfig = gson.fromJson(configInfo, SlidePhotosConfig.class);
            // Restored paths are appended to the shared list, then shown in the preview and in the
            // recycler.
            mSelectedPhotoList.addAll(slidePhotosConfig.getPhotosPath());
            setImage();
            mAdapter.setData(mSelectedPhotoList);
        }
    }
    // 吧唧动图：生成指定角度的翻转帧
    private Bitmap createRotatedBitmap(Bitmap front, Bitmap back, float angle, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // 确定当前角度应显示前景还是背景
        float angleMod = angle % 360;
        Bitmap currentBitmap = (angleMod > 270 || angleMod <= 90) ? front : back;

        Matrix matrix = new Matrix();

        // 应用3D旋转效果：通过缩放模拟Y轴旋转
        float scale = Math.abs((float) Math.cos(Math.toRadians(angleMod)));
        // The scale and mirror must act about the image centre, so the matrix first moves the
        // centre to the origin and moves it back after scaling; without that the face would shrink
        // toward the left edge.
        matrix.postTranslate(-width / 2f, -height / 2f); // 将旋转中心移至坐标原点
        matrix.postScale(scale, 1); // 水平缩放
        if (angleMod > 90 && angleMod <= 270) {
            matrix.postScale(-1, 1); // 对背景图水平翻转
        }
        matrix.postTranslate(width / 2f, height / 2f); // 恢复原位

        canvas.drawBitmap(currentBitmap, matrix, null);
        return result;
    }
    // 吧唧动图编辑界面初始化：生成并保存动画帧到指定目录
    private String generateAndSaveFrames(Bitmap front, Bitmap back, int frameCount, File saveDir) {
        int width = front.getWidth();
        int height = front.getHeight();
        String path = saveDir.getAbsolutePath();

        for (int i = 0; i < frameCount; i++) {
            float angle = (360f / frameCount) * i; // 每帧的旋转角度
            Bitmap frame = createRotatedBitmap(front, back, angle, width, height);

            // 文件名格式：baji_001.png, baji_002.png ...
            String frameName = "baji_" + String.format("%03d", i + 1) + ".png";
            File file = new File(saveDir, frameName);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each frame is recycled right after it is written, so only one frame bitmap is held
            // at a time during the loop.
            frame.recycle(); // 及时释放资源
        }

        return path;
    }
    // 吧唧动图：在专用目录中后台生成旋转动画帧
    private String bajiAnimatePath;
    /**
     * Builds the front face from the user's photo at index 0 (circle-cropped, with cover_top.png
     * laid over it) and the back face from bar_back.png, then writes the frames on a new thread.
     */
    private void saveBajiConcig() {
        String saveDir = StorageDirs.getWidgetDir(mWidgetInfoId);// 初始化配置
        Bitmap bar_back = BitmapFactory.decodeFile(saveDir+ File.separator + "bar_back.png");
        Bitmap frame = BitmapFactory.decodeFile(saveDir+ File.separator + "cover_top.png");

        Bitmap bar_front_source = BitmapFactory.decodeFile(mSelectedPhotoList.get(0));
        // 将用户选择的图片裁剪、覆盖上某一个图层
        Bitmap bar_front = BitmapUtils.toCircleBitmap(bar_front_source, false);
        Bitmap bar_front2 = BitmapUtils.overlay(bar_front, frame);

        // 创建动画帧目录
        File animDir = new File(saveDir, "AnimationFrames" + (int)System.currentTimeMillis());
        if (!animDir.exists()) {animDir.mkdirs();}
        // The path is recorded synchronously, before the thread starts, so saveWidget can store it
        // in the config right away; the frame files are written afterwards in the background.
        bajiAnimatePath = animDir.getAbsolutePath();

        // 配置动画帧参数
        int frameCount = 16; // 帧数，可自定义
        Bitmap finalBar_front = bar_front2;
        new Thread(new Runnable(){
            @Override
            public void run(){
                // 生成并保存动画帧
                generateAndSaveFrames(finalBar_front, bar_back, frameCount, animDir);
            }
        }).start();
    }
    /**
     * 保存配置到数据库
     * Returns false when the save failed; a toast has then told the user.
     */
    private boolean saveWidget() {
        // Any exception raised while building the config or writing the database is caught below
        // and turned into a toast and a false result.
        try {
            AppWidgetConfigInfo configConfig = new AppWidgetConfigInfo();
            // Each branch stores only the fields its type edits: the whole list for the slide
            // album, index 0 for the rotate and baji types, and the date and title labels (plus
            // both photo slots for love-day) for the date types.
            if (widgetType == EnumSubWidgetType.滚动相册.getValue()) {
                SlidePhotosConfig slidePhotosConfig = new SlidePhotosConfig(mSelectedPhotoList);
                Gson gson = new Gson();
                String json = gson.toJson(slidePhotosConfig);
                configConfig.setConfigInfo(json);
            } else if (widgetType == EnumSubWidgetType.黑胶照片.getValue()) {
                RotatePhotoConfig rotatePhotoConfig = new RotatePhotoConfig(mSelectedPhotoList.get(0));
                Gson gson = new Gson();
                String json = gson.toJson(rotatePhotoConfig);
                configConfig.setConfigInfo(json);
            } else if (widgetType == EnumSubWidgetType.生日倒计时.getValue()) {
                CountDownConfig countDownConfig = new CountDownConfig();
                countDownConfig.setTargetDate(mTvSelectedTime.getText().toString());
                countDownConfig.setTitle(editText.getText().toString());

                // 将数据封装到，然后转成JSON字符串
                Gson gson = new Gson();
                String json = gson.toJson(countDownConfig);
                configConfig.setConfigInfo(json);
            } else if (widgetType == EnumSubWidgetType.恋爱纪念日.getValue()) {
                LoveDayConfig loveDayConfig = new LoveDayConfig();
                loveDayConfig.setTargetDate(mTvSelectedTime.getText().toString());
                loveDayConfig.setTitle(editText.getText().toString());
                loveDayConfig.setPhotoPathOne(mSelectedPhotoList.get(0));
                loveDayConfig.setPhotoPathTwo(mSelectedPhotoList.get(1));

                // 将数据封装到，然后转成JSON字符串
                Gson gson = new Gson();
                String json = gson.toJson(loveDayConfig);
                configConfig.setConfigInfo(json);
            } else if (widgetType == EnumSubWidgetType.电子吧唧.getValue()) {
                // Must run before the BajiConfig is built, because it sets bajiAnimatePath.
                saveBajiConcig();  // 保存动画帧
                BajiConfig bajiConfig = new BajiConfig();
                bajiConfig.setPhotoPath(mSelectedPhotoList.get(0));
                Logger.info("morgan", "saveBajiConcig: "+bajiAnimatePath);
                bajiConfig.setAnimationPath(bajiAnimatePath);
                // 将数据封装到，然后转成JSON字符串
                Gson gson = new Gson();
                String json = gson.toJson(bajiConfig);
                configConfig.setConfigInfo(json);
            }
            AppWidgetInfo appWidgetInfo;
            // A new widget is created by copying the catalogue entry into an AppWidgetInfo, and an
            // IndexEvent carrying its show type is posted on the event bus.
            if (configInfo == null) {
                // 映射复制
                appWidgetInfo = WidgetUtil.copyFields(mWidgetListInfo);
                EventBus2.getInstance().post(new IndexEvent(appWidgetInfo.getShowType()));
            } else {
                        
                // An existing widget is updated in both tables: its id row gets the new JSON and
                // is saved, and the linked info row is found through the row's myId.
                AppWidgetIdInfo appWidgetIdInfo =
                    AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(widgetId);
                appWidgetInfo =AppWidgetDatabase.getInstance().getWidgetInfoDao().selectByWidgetMyId(appWidgetIdInfo.getMyId());
                Logger.info("morgan", TAG + "保存组件1" + appWidgetInfo.toString());
                appWidgetIdInfo.setConfigInfo(configConfig.getConfigInfo());
                AppWidgetDatabase.getInstance().getWidgetDao().save(appWidgetIdInfo);
                // Refreshes the home-screen widget with this id, so the saved changes show up
                // without re-adding it.
                WidgetUtil.updateWidget(AppWidgetManager.getInstance(this), widgetId);
            }
            // Both branches reach this point, so the info record always receives the new JSON
            // last.
            appWidgetInfo.setConfigInfo(configConfig.getConfigInfo());
            AppWidgetDatabase.getInstance().getWidgetInfoDao().save(appWidgetInfo);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.getInstance().showToastTextSafe("保存失败，请重试");
            return false;
        }
    }
    /**
     * Sets up a horizontal recycler with a fixed add button as its header. Here the caller passes
     * mSelectedPhotoList and 10, so the cap check and the remaining count refer to the same list.
     */
    protected void initSelectPhotoRecyclerview(RecyclerView rv, int addCallbackId, int canSelectNum, List<String> selectedPhotoList) {
        //设置布局管理器
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new WidgetPhotoAdapter(this);

        ImageView iv = new ImageView(this);
        iv.setImageDrawable(getDrawable(R.drawable.ic_photo_add_round_dark));
        // The add button is 68x64 dp with 8 dp top and 12 dp right padding, drawn with FIT_XY so
        // the icon fills whatever space the padding leaves.
        ViewGroup.LayoutParams lpBottom = new ViewGroup.LayoutParams(ScreenUtils.dpToPx(68), ScreenUtils.dpToPx(64));
        iv.setLayoutParams(lpBottom);
        iv.setPadding(0, ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(12), 0);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setOnClickListener(v -> {
            Logger.info("casey", TAG + " -> addClick ");
            // 判断是否满10张照片
            if (mSelectedPhotoList.size() >= MAX_IMAGE_NUMBER) {
                ToastHelper.getInstance().showToastTextSafe(getString(R.string.text_max_num_photo_tips, MAX_IMAGE_NUMBER));
                return;
            }

            Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
            // 传入最多可以选择的图片数量
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", canSelectNum - selectedPhotoList.size());
            startActivityForResult(intent, addCallbackId);
        });
        // Removing an item re-applies the remaining list to the preview.
        mAdapter.setOnItemRemoveListener((v, pos) -> {
            setImage();
            Logger.info("casey", TAG + " -> position : " + pos);
        });
        mAdapter.setHeaderView(iv);
        rv.setAdapter(mAdapter);
    }
    // 更新 Adapter 数据
    private void setImage() {
        // Dispatches the preview refresh on widgetType; the countdown type has no photo, so it has
        // no branch.
        if (widgetType == EnumSubWidgetType.滚动相册.getValue()) {
            setSlideViewImage();
        } else if (widgetType == EnumSubWidgetType.黑胶照片.getValue()) {
            setRotateViewImage();
        } else if (widgetType == EnumSubWidgetType.恋爱纪念日.getValue()) {
            setLoveDayViewImage();
        } else if (widgetType == EnumSubWidgetType.电子吧唧.getValue()) {
            setBajiViewImage();
        }
    }
    // 编辑界面-电子吧唧-更新用户选择的照片
    private void setBajiViewImage() {
        // Only the front face is replaced, with a circular crop of index 0; the cover layer set in
        // initBajiView stays as it is.
        if (mSelectedPhotoList == null || mSelectedPhotoList.isEmpty()) {
            return;
        }
        ImageView barFrontImage = myView.findViewById(R.id.bar_front_image);  // 替换图片1
        Bitmap barFront = BitmapFactory.decodeFile(mSelectedPhotoList.get(0));
        // 将用户选择的图片裁剪
        Bitmap barFront2 = BitmapUtils.toCircleBitmap(barFront, false);
        barFrontImage.setImageBitmap(barFront2);
    }
    // 编辑界面-恋爱纪念日-更新用户选择的照片
    private void setLoveDayViewImage() {

        ImageView loveLeft = myView.findViewById(R.id.love_left_photo);
        ImageView loveRight = myView.findViewById(R.id.love_right_photo);
        // Both sides are first cleared to a 10x10 transparent bitmap, so a "default" slot shows
        // nothing rather than a previous photo.
        Bitmap bitmapTemp = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        bitmapTemp.eraseColor(Color.TRANSPARENT); // 完全透明色
        loveLeft.setImageBitmap(bitmapTemp);
        loveRight.setImageBitmap(bitmapTemp);

        // 初始化照片
        if (mSelectedPhotoList == null || mSelectedPhotoList.isEmpty()) {

            return;
        }
        Logger.warn("morgan", TAG + "恋爱纪念日设置成选中的图片");
        try {
            // Each real photo is circle-cropped, written back as PNG over the clipped file at the
            // same path, and then decoded again from disk for display; this branch reads both
            // index 0 and index 1.
            if (!"default".equals(mSelectedPhotoList.get(0))){
                Bitmap bitmap1 = BitmapFactory.decodeFile(mSelectedPhotoList.get(0));
                bitmap1 = BitmapUtils.toCircleBitmap(bitmap1, true);
                BitmapUtils.savePngToPath(bitmap1, mSelectedPhotoList.get(0));
                loveLeft.setImageBitmap(BitmapFactory.decodeFile(mSelectedPhotoList.get(0)));
            }
            if (!"default".equals(mSelectedPhotoList.get(1))){
                Bitmap bitmap2 = BitmapFactory.decodeFile(mSelectedPhotoList.get(1));
                bitmap2 = BitmapUtils.toCircleBitmap(bitmap2, true);
                BitmapUtils.savePngToPath(bitmap2, mSelectedPhotoList.get(1));
                loveRight.setImageBitmap(BitmapFactory.decodeFile(mSelectedPhotoList.get(1)));
            }
        }catch (IOException e){
            Logger.warn("morgan", TAG + "保存图片异常");
        }

    }
    // 编辑界面-滚动相册-更新用户选择的照片
    private void setSlideViewImage() {
        // The recycler is refreshed first, so it also reflects an item just removed from the list.
        if (mAdapter != null) {
            mAdapter.setData(mSelectedPhotoList);
        }
        if (mSelectedPhotoList == null || mSelectedPhotoList.isEmpty()) {
            // An emptied list falls back to the templates built in initSlidePhotoView.
            mWidgetCongigController.initDefaultImages(bitmapDowns, bitmapUps, outImageViews, inImageViews);
            return;
        }
        // 加载图片到视图
        mWidgetCongigController.loadImageViews(outImageViews, mSelectedPhotoList);
        mWidgetCongigController.loadImageViews(inImageViews, mSelectedPhotoList);
    }
    // 编辑界面-黑胶照片-更新用户选择的照片
    private void setRotateViewImage() {
        // The controller resets the rotating image first; the user's photo then replaces it only
        // when the list holds a path.
        mWidgetCongigController.initRotatingImage(mWidgetInfoId, myView);
        if (mSelectedPhotoList == null || mSelectedPhotoList.isEmpty()) {
            return;
        }
        // 初始化旋转图片
        ImageView rotatingImageView = myView.findViewById(R.id.rotating_image);
        Bitmap rotatingBitmap = BitmapFactory.decodeFile(mSelectedPhotoList.get(0));
        rotatingImageView.setImageBitmap(BitmapUtils.toCircleBitmap(rotatingBitmap, true));
        // 设置黑胶背景
        ImageView roundBgView = myView.findViewById(R.id.iv_background);
        // The background uses the same photo as the disc, with rounded corners of radius 50.
        Bitmap roundBgBitmap = BitmapUtils.toRoundedCorners(rotatingBitmap, 50, true);
        roundBgView.setImageBitmap(roundBgBitmap);

    }
    // 编辑界面-黑胶照片-初始化界面
    public void initRotateView() {
        rlSelectPhotoOne.setVisibility(View.VISIBLE);
        parentLayoutSmall.setVisibility(View.VISIBLE);
        LayoutInflater am = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        myView = am.inflate(R.layout.layout_rotate_show_small, null);
        mTvSelectPhotoOne.setText("替换图片");

        parentLayoutSmall.addView(myView);

        rlSelectPhotoOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSelectPhotoNum = 0;
                Intent intent = new Intent(getApplicationContext(), LocalPhotoSelectActivity.class);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);// 只能选一张照片
                startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
            }
        });
        // 初始化
        if (configInfo == null) {
            // A new widget shows only the controller's default rotating image, and the list stays
            // empty until a photo is picked.
            mWidgetCongigController.initRotatingImage(mWidgetInfoId, myView);
        } else {
            Gson gson = new Gson();
            RotatePhotoConfig rotatePhotoConfig = gson.fromJson(configInfo, RotatePhotoConfig.class);
            mSelectedPhotoList.add(rotatePhotoConfig.getPhotoPath());
            setImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从本地控件选择图片后
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                // 跳转到裁剪页面
                Intent intent = new Intent(WidgetEditActivity.this, LocalPhotoClipActivity.class);
                intent.putStringArrayListExtra("key_widget_photo_list",
                        data.getStringArrayListExtra("key_widget_select_photo_list")); // 完成选择的路径
                intent.putExtra("key_clip_type", mClipType);// 裁切样式
                startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO); // 等待裁切完成。返回裁切结果
            }
        } else if (requestCode == REQUEST_CODE_CLIP_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> clipList = data.getStringArrayListExtra("key_widget_select_clip_list");
                if (clipList == null || clipList.isEmpty()) {
                    return;
                }
                // The love-day type replaces the chosen slot with the first clipped path. Example:
                // after tapping the right slot, clickSelectPhotoNum is 1, so ["a","default"]
                // becomes ["a", clipped].
                if (widgetType == EnumSubWidgetType.恋爱纪念日.getValue()) {// 恋爱纪念日
                    if (clickSelectPhotoNum == 0){
                        mSelectedPhotoList.set(0, clipList.get(0));
                    } else if (clickSelectPhotoNum == 1) {
                        mSelectedPhotoList.set(1, clipList.get(0));
                    }
                }
                else if (EnumSubWidgetType.电子吧唧.getValue() == widgetType
                        || EnumSubWidgetType.黑胶照片.getValue() == widgetType) {// 电子吧唧、黑胶照片：替换唯一的照片
                    mSelectedPhotoList.clear();
                    mSelectedPhotoList.add(clipList.get(0));
                }
                else{ // 滚动相册
                    // Any other type, in practice the slide album, appends every clipped path.
                    // Example: 3 photos plus 2 clipped gives 5, which the picker limit keeps
                    // within 10.
                    mSelectedPhotoList.addAll(clipList);
                }
                // 更新 Adapter 数据
                setImage();
            }
        }
    }

}
