/*
 * Lets a user customise a layered image template and then save it to the gallery, set it as
 * wallpaper or lock screen, or pass it to the skin or gesture lock screens, with an optional
 * prompt to publish the edited result. initData turns the template's layers into positioned views
 * on a canvas scaled from a 375 by 812 dp reference, and keeps the replaceable image layers and
 * editable text layers in two lists that back the picker adapters. A picked photo goes through the
 * selector, then either server processing or cropping, before it replaces a layer. An action
 * button renders the canvas to a temporary file and runs an ad or VIP gate; the gate's outcome
 * returns through onCallBack and the two event-bus subscribers, and the action stored in clickType
 * then runs. Publishing uploads localImagePath to object storage and then asks the presenter to
 * save it as a work.
 */
package com.android.xiu.widget.app.create.recommend.operation;

import reward.ad.AdRequest;
import reward.ad.BaseAdHandler;
import reward.ad.ChainHandler;
import reward.ad.DownloadRewardAdHandler;
import reward.ad.HandlerFactory;
import reward.ad.AdChainHandler;
import reward.ad.WallPaperAdHandler;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import accessibility.AccessibilityController;

import ads.AdConfigManager;

import app.remote.ApiRepository;

import butterknife.BindView;
import butterknife.OnClick;

import callback.AdRewardListener;
import app.listener.RequestCallback;
import callback.UploadCallback;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.gesturelock.GestureLockSetActivity;
import com.android.xiu.widget.app.localfile.LocalPhotoClipActivity;
import com.android.xiu.widget.app.localfile.LocalPhotoSelectActivity;
import com.android.xiu.widget.app.setskin.SkinSetActivity;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.LeaveCount;
import com.android.xiu.widget.model.entity.TemplateInfo;
import com.android.xiu.widget.model.entity.TemplateLayerInfo;
import com.android.xiu.widget.model.entity.TemplateObjectInfo;
import com.android.xiu.widget.model.entity.UploadInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumProductionType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.android.xiu.widget.model.req.UserActionLogSaveReq;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.TemplateImageAdapter;
import com.android.xiu.widget.nbzui.adapter.TemplateTextAdapter;
import com.android.xiu.widget.widget.CommonImageDialog;
import com.android.xiu.widget.widget.LoadingDialog;
import com.android.xiu.widget.widget.RewardAdDialog;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumFromLoginType;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import com.jess.arms.di.component.AppComponent;

import constants.PermissionConstants;

import app.template.TemplateOperationView;

import debug.DebugLog;

import app.injection.TemplateOperationComponent;

import download2.DownloadRunnable;
import download2.Downloader;

import app.download2.DownloadResultListener;

import app.event.OpenVipEvent;
import app.event.ResultEvent;

import guideview.GuideBuilder;
import guideview.GuideController;

import highlight.CircleHighlight;
import highlight.RectHighlight;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.order.OrderFlowController;

import org.simple.eventbus.Subscriber;

import permission.PermissionChecker;

import app.permission.PhoneStoragePermission;

import app.logging.LogReporter;

import app.callback.ResultCallback;

import app.device.RomUtils;

import app.session.UserSession;

import prefs.SpHelper;

import app.util.BitmapUtils;
import app.util.KeyboardUtils;
import app.util.StringUtils;

import app.util2.AppExecutors;
import app.util2.DelayedTaskUtils;
import app.util2.DeviceInfo;
import utils.FileUtil;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.OssUploader;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.StorageDirs;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

public class TemplateOperationActivity extends BaseBzShowActivity<TemplateOperationPresenter> implements TemplateOperationView, ResultCallback<Integer, Integer> {

    /**
     * Simple class name of the runtime class, used only as a prefix in log lines.
     */
    protected final String className = getClass().getSimpleName();
    /**
     * Canvas that buildLayers fills with one view per template layer; captureLayoutAndSave renders
     * its drawing cache into the image that every action then works on.
     */
    @BindView(R.id.rl_group)
    RelativeLayout mRlGroup;
    @BindView(R.id.rv_select_image)
    RecyclerView mRvSelectImage;
    @BindView(R.id.ll_modify_image)
    LinearLayout mLlModifyImage;
    @BindView(R.id.rv_modify_text)
    RecyclerView mRvModifyText;
    @BindView(R.id.ll_modify_text)
    LinearLayout mLlModifyText;
    @BindView(R.id.tv_change_title)
    TextView mTvChangeTitle;
    @BindView(R.id.rl_change_image)
    RelativeLayout mRlChangeImage;
    @BindView(R.id.tv_we_chat_skin)
    TextView mTvWeChatSkin;
    @BindView(R.id.tv_text_lock_screen)
    TextView mTvTextLockScreen;
    /**
     * Replaced on every showLoading call, so hideLoading can only dismiss the most recently
     * created dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Wraps the last rendered image as a Video so the ad requests and the skin and gesture-lock
     * screens can receive it as one object.
     */
    private Video currentVideo;
    /**
     * Path of the image the actions operate on: set to the rendered canvas by captureLayoutAndSave
     * and to the cropped photo when a crop result returns.
     */
    private String localImagePath;
    /**
     * Read from the "data" intent extra; when it is null no layers are built and the action logs
     * are skipped.
     */
    private TemplateInfo templateInfo;
    /**
     * Replaceable image layers (layer types 1 and 4) in layer order; indices here match the image
     * adapter positions and currentIndex.
     */
    private List<TemplateObjectInfo> imageObjects = new ArrayList<>();
    /**
     * Editable text layers (layer type 3) in layer order, backing the text adapter; indices match
     * the adapter positions.
     */
    private List<TemplateObjectInfo> textObjects = new ArrayList<>();
    /**
     * currentObjectInfo, lastImageView and lastTextView are written only while buildLayers walks
     * the layer list.
     */
    private TemplateObjectInfo currentObjectInfo;
    private ImageView lastImageView;
    private TextView lastTextView;
    private TemplateTextAdapter textAdapter;
    private TemplateImageAdapter imageAdapter;
    /**
     * Index of the layer being edited; the image and text flows share it, so it must be set before
     * the photo selector opens or a text edit is applied.
     */
    private int currentIndex;
    /**
     * Length-to-width ratio handed to the crop screen; it stays 1 until a selected layer with an
     * image view sets it.
     */
    private float aspectRatio = 1f;
    /**
     * Holds an EnumVideoBtnClickType value; it picks the action in captureLayoutAndSave and
     * handleButtonClick and the labels in both action logs.
     */
    private int clickType;
    /**
     * Head of the current ad handler chain; replaced each time an ad-gated action starts, and read
     * by the tip dialog and the event subscribers.
     */
    private BaseAdHandler adController;
    /**
     * Copied from event flags before the chain retries; when true the leave-count check in
     * onCallBack is skipped and the reward tip shows with no limit.
     */
    private boolean isPaid;
    /**
     * File sent by the next object storage upload: either the rendered image for publishing or a
     * picked photo for a type 4 layer.
     */
    private String uploadPath;
    /**
     * Chooses what a successful upload leads to: saving the work for publishing, or submitting the
     * image for server processing.
     */
    private boolean isPublishing;
    /**
     * Set once any photo or text has been changed; only then does a save or set offer the publish
     * prompt.
     */
    private boolean hasUserEdited;

    /**
     * Keeps the guide to one showing per activity instance, on top of the persisted preference
     * checked in showNewUserGuide.
     */
    private boolean hasShownGuide;
    private GuideController guideView;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The skin and text lock screen buttons are shown only when the matching RomUtils check
        // reports true, and hidden otherwise.
        if (RomUtils.requiresBackgroundPermission()) {
            mTvWeChatSkin.setVisibility(View.VISIBLE);
        } else {
            mTvWeChatSkin.setVisibility(View.GONE);
        }

        if (RomUtils.requiresAutoStartPermission()) {
            mTvTextLockScreen.setVisibility(View.VISIBLE);
        } else {
            mTvTextLockScreen.setVisibility(View.GONE);
        }
        // Layers must be built before the two list initialisers, because they read imageObjects
        // and textObjects to decide whether their panels show at all.
        buildLayers();
        initTextList();
        initImageList();
        //首次进入显示新手引导
        mLlModifyImage.post(this::showGuideForFirstImage);
    }

    @Override
    public void initParms(Bundle parms) {
        // The serializable extra is cast to TemplateInfo; a missing extra leaves templateInfo null
        // and buildLayers then adds nothing.
        templateInfo = (TemplateInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_template_operation;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onUploadError(int flag, String message, String url) {
        // Flag 1 schedules another query of the image result three seconds later through
        // submitToServer, so the result is polled until onSubmitError cancels the delayed task;
        // any other flag only shows the message.
        if (flag == 1) {
            DelayedTaskUtils.runDelayed(3 * 1000, delay -> submitToServer(url, delay));
        } else {
            ToastHelper.getInstance().showToastText(message);
        }
    }

    private void showNewUserGuide(int viewId) {
        try {
            // The guide appears only when show_new_user_guide is true,
            // has_shown_template_highlight is false and this instance has not shown it yet; the
            // stored flag then keeps later activities from showing it again.
            if (PrefsStore.getInstance().getBoolean("show_new_user_guide")
                    && !PrefsStore.getInstance().getBoolean("has_shown_template_highlight") && !hasShownGuide) {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetId(viewId)
                        .setAlpha(128)
                        .setHighlightCorner(ScreenUtils.dpToPx(100));
                builder.setGuideListener(new GuideBuilder.GuideListener() {
                    @Override
                    public void onShown() {
                        Logger.info("dev", className + " -> guide show");
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing the guide opens the same panel a tap on the highlighted view
                        // would: one image layer goes straight to the photo selector, several show
                        // the image list, and the text target shows the text list.
                        if (viewId == R.id.ll_modify_image) {
                            if (imageObjects.size() == 1) {
                                currentIndex = 0;
                                openPhotoSelector();
                            } else {
                                mRlChangeImage.setVisibility(View.VISIBLE);
                                mTvChangeTitle.setText("换图片");
                                mRvSelectImage.setVisibility(View.VISIBLE);
                                mRvModifyText.setVisibility(View.GONE);
                            }
                        } else {
                            mRlChangeImage.setVisibility(View.VISIBLE);
                            mTvChangeTitle.setText("文案修改");
                            mRvSelectImage.setVisibility(View.GONE);
                            mRvModifyText.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // A circle highlights the image button and a rectangle the text button, matching
                // the target chosen in showGuideForFirstImage.
                builder.setHighlightShape(viewId == R.id.ll_modify_image ? new CircleHighlight() : new RectHighlight());
                guideView = builder.createGuide();
                guideView.show(TemplateOperationActivity.this);
                hasShownGuide = true;
                PrefsStore.getInstance().putBoolean("has_shown_template_highlight", true);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void showPublishDialog(String message) {
        // Offers to publish after a successful save or set; confirming needs a logged-in user, and
        // a user who logs in first reaches startUpload through onLoginResult.
        CommonImageDialog dialog = new CommonImageDialog(this, R.drawable.icon_setting_success, message, "是否发布该作品？", null, "发布作品",
                new CommonImageDialog.ImageDialogCallback<String>() {
                    @Override
                    public void onConfirm() {
                        Logger.info("dev", className + " -> CommonImageDialog show");
                        boolean hasLogin = ensureLoggedIn();
                        if (hasLogin) {
                            startUpload();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        dialog.show();
    }

    private ImageView createImageView(TemplateLayerInfo templateLayerInfo) {
        Logger.info("dev", " -> addImageView");
        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams;
        // Both size and margins are template dp values multiplied by getScale and converted to
        // pixels, so all layers keep their relative layout on any screen.
        float scale = getScale();
        Logger.info("dev", " -> layoutParams : scale " + scale);
        layoutParams = new RelativeLayout.LayoutParams(
                ScreenUtils.dpToPx(templateLayerInfo.getWidth() * scale),
                ScreenUtils.dpToPx(templateLayerInfo.getLength() * scale));
        Point offset = getOffset();

        // Layers at least as large as the 375 by 812 reference are placed at their scaled position
        // and centre-cropped; smaller layers are shifted up or left by getOffset. Example with x
        // 100 dp, scale 0.985, density 3 and offset.x 14: the margin is about 295 minus 14, so 281
        // px.
        if (templateLayerInfo.getWidth() >= 375 && templateLayerInfo.getLength() >= 812) {
            layoutParams.setMargins(ScreenUtils.dpToPx(templateLayerInfo.getxCoord() * scale),
                    ScreenUtils.dpToPx(templateLayerInfo.getyCoord() * scale), 0, 0);
        } else {
            layoutParams.setMargins(ScreenUtils.dpToPx(templateLayerInfo.getxCoord() * scale) - offset.x,
                    ScreenUtils.dpToPx(templateLayerInfo.getyCoord() * scale) - offset.y, 0, 0);
        }

        imageView.setLayoutParams(layoutParams);
        imageView.setRotation(templateLayerInfo.getAngle());
        if (templateLayerInfo.getWidth() >= 375 && templateLayerInfo.getLength() >= 812) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        GlideLoader.loadCenterCropImage(imageView, templateLayerInfo.getImgUrl());
        return imageView;
    }

    private TextView createTextView(TemplateLayerInfo templateLayerInfo) {
        Logger.info("dev", " -> addTextView");
        TextView textView = new TextView(this);
        float scale = getScale();
        Logger.info("dev", " -> layoutParams : scale " + scale);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ScreenUtils.dpToPx(templateLayerInfo.getWidth() * scale),
                ScreenUtils.dpToPx(templateLayerInfo.getLength() * scale));

        // Text layers use the scaled coordinates with no centring offset, unlike small image
        // layers.
        layoutParams.setMargins(ScreenUtils.dpToPx(templateLayerInfo.getxCoord() * scale),
                ScreenUtils.dpToPx(templateLayerInfo.getyCoord() * scale), 0, 0);

        textView.setLayoutParams(layoutParams);
        // setTextSize(float) takes scaled pixels, so fontSize is read as sp and is not multiplied
        // by the canvas scale.
        textView.setTextSize(templateLayerInfo.getFontSize());
        // Without a font colour the view keeps its default text colour; parseColor expects a form
        // such as #RRGGBB or #AARRGGBB.
        if (templateLayerInfo.getFontColor() != null) {
            textView.setTextColor(Color.parseColor(templateLayerInfo.getFontColor()));
        }
        textView.setRotation(templateLayerInfo.getAngle());
        // Text stays on one line and ends with an ellipsis when it is wider than the layer.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setText(templateLayerInfo.getText());
        return textView;
    }

    private void downloadAndSave(Video imageUrl) {
        // Gallery saving goes through the reward ad chain: DownloadRewardAdHandler first, then the
        // handler HandlerFactory picks from needWatchAd; outcomes come back through onCallBack,
        // and handleButtonClick finally calls saveDownloadedImage.
        DebugLog.log(className + "-> downloadSave -> video -> " + imageUrl.toString());
        AdRequest request = new AdRequest(this, imageUrl, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.保存本地.getCode(), EnumTabType.二维码壁纸.getValue(), this);

        DownloadRewardAdHandler handler = new DownloadRewardAdHandler(null, request);
        ChainHandler handler1 = HandlerFactory.create(handler.needWatchAd(), true);
        handler.setNext(handler1);
        // Stored so the ad tip dialog and the event subscribers can drive the same chain after it
        // starts.
        adController = handler;
        adController.startCheck();
    }

    private void saveDownloadedImage() {
        String imagePath;
        // The gallery file name is the template name followed by the current milliseconds, or only
        // the milliseconds when there is no template, so repeated saves do not overwrite each
        // other.
        if (templateInfo != null) {
            imagePath = StorageDirs.getAlbumDir(GlobalApp.getContext()) + File.separator +
                    templateInfo.getName() + System.currentTimeMillis() + ".jpg";
        } else {
            imagePath = StorageDirs.getAlbumDir(GlobalApp.getContext()) + File.separator +
                    System.currentTimeMillis() + ".jpg";
        }
        Logger.info("dev", className + " -> downloadSuccess : " + imagePath);
        // The rendered temp file is copied, not moved, and the report waits 300 ms on the main
        // thread before scanning the new file.
        FileUtil.copyFileStreamsByPath(localImagePath, imagePath);
        AppExecutors.runOnMainDelayed(() -> onGalleryImageSaved(imagePath), 300);
    }

    private float getScale() {
        // Maps the 375 by 812 dp reference onto the screen: width fit first, then height fit when
        // the width-fit height falls short of the screen. Example at density 3 on 1080 by 2400:
        // 1080 / 1125 = 0.96, 0.96 × 2436 ≈ 2339 < 2400, so the result is 2400 / 2436 ≈ 0.985 and
        // the canvas overflows sideways.
        float scaleWidth = (float) ScreenUtils.getMetricsWidth() / ScreenUtils.dpToPx(375);
        float vertical = scaleWidth * ScreenUtils.dpToPx(812);
        if (vertical < ScreenUtils.getScreenHeight(this)) {
            scaleWidth = (float) ScreenUtils.getScreenHeight(this) / ScreenUtils.dpToPx(812);
        }
        return scaleWidth;
    }

    /**
     * Compares height-to-width ratios rounded to two decimals. Example: a 1080 by 1920 photo gives
     * 1.78 and a layer 300 wide and 533 long also gives 1.78, so they match and the photo is used
     * without cropping.
     */
    public static boolean isSameAspectRatio(String imagePath, TemplateObjectInfo templateObjectInfo) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, so no pixel memory is allocated
        // for this check.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int width = options.outWidth;
        int height = options.outHeight;
        double imageAspectRatio = Math.round((float) height / width * 100.0F) / 100.0;
        double targetAspectRatio = Math.round((float) templateObjectInfo.getLength() / templateObjectInfo.getWidth() * 100.0F) / 100.0;
        return imageAspectRatio == targetAspectRatio;
    }

    /**
     * Half the overflow in whichever direction getScale let the canvas exceed the screen.
     * Continuing the 1080 by 2400 example: width 0.985 × 1125 ≈ 1108 > 1080, so x = 14 and y = 0;
     * when the width fits, y holds half the height overflow instead.
     */
    private Point getOffset() {
        float scale = getScale();
        float realWidth = scale * ScreenUtils.dpToPx(375);
        float realHeight = scale * ScreenUtils.dpToPx(812);
        Point point = new Point(0, 0);
        if (realWidth > ScreenUtils.getMetricsWidth()) {
            point.x = (int) ((realWidth - ScreenUtils.getMetricsWidth()) / 2f);
        } else {
            point.y = (int) ((realHeight - ScreenUtils.getScreenHeight(this)) / 2f);
        }
        return point;
    }

    /**
     * Runs the chosen action once the ad or VIP gate has passed: a gallery save after a storage
     * permission check, or the wallpaper or lock screen with the matching WallpaperManager flag.
     * Skin and text lock types do nothing here, as captureLayoutAndSave opens their screens
     * directly.
     */
    private void handleButtonClick() {
        if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
            // Without the basic permission, the runtime storage request decides: granted saves the
            // image, denied goes to handleStorageResult.
            if (!AccessibilityController.getInstance().hasBasicPermission()) {
                PermissionChecker
                        .with(this)
                        .runtime()
                        .permission(PermissionConstants.PermissionKeys.STORAGE)
                        .onGranted(this::onStoragePermissionGranted)
                        .onDenied(this::handleStorageResult)
                        .start();
            } else {
                saveDownloadedImage();
            }
        } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
            setWallpaperAndLockScreen(WallpaperManager.FLAG_SYSTEM);
        } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
            setWallpaperAndLockScreen(WallpaperManager.FLAG_LOCK);
        }
    }

    private boolean ensureLoggedIn() {
        // A stored user object counts as logged in; otherwise the login flow starts, its callback
        // runs onLoginResult, and false tells the caller not to upload yet.
        User user = PrefsStore.getInstance().getObject("user", User.class);
        if (user == null) {
            OrderFlowController flow = new OrderFlowController(this);
            flow.startLogin(EnumFromLoginType.登录.getCode(), (flag, codes) -> onLoginResult(flag, codes));
            return false;
        }
        return true;
    }

    private void hideSystemUi() {
        // Hides the navigation bar and lays content out behind it; sticky immersive lets a swipe
        // show the bar briefly without clearing these flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    private void initImageList() {
        try {
            // With no replaceable image the image button is hidden and no adapter is created, so
            // imageAdapter stays null and later updates check for that.
            if (imageObjects.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                mRvSelectImage.setLayoutManager(linearLayoutManager);
                mRvSelectImage.setHasFixedSize(true);
                mRvSelectImage.setNestedScrollingEnabled(false);
                imageAdapter = new TemplateImageAdapter(this, imageObjects);
                mRvSelectImage.setAdapter(imageAdapter);
                // Picking an item records its index and opens the photo selector for that layer.
                imageAdapter.setOnItemSelectListener((TemplateObjectInfo templateImageInfo, int index) -> onImageItemSelected(templateImageInfo, index));
            } else {
                mLlModifyImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildLayers() {
        // Layers are added in list order, so later layers draw on top. Types 1 and 4 become
        // replaceable images, 2 a fixed image and 3 editable text; other types add nothing. Any
        // views already in the canvas are removed first.
        if (templateInfo != null && templateInfo.getLayerList() != null && templateInfo.getLayerList().size() > 0) {
            mRlGroup.removeAllViews();
            for (TemplateLayerInfo temp : templateInfo.getLayerList()) {
                if (temp.getLayerType() == 1 || temp.getLayerType() == 4) {
                    lastImageView = createImageView(temp);
                    mRlGroup.addView(lastImageView);
                    // The copied object keeps a reference to its view, so a later photo pick can
                    // reload that view directly by index.
                    currentObjectInfo = TemplateObjectInfo.copyFromInfo(temp);
                    currentObjectInfo.setImageView(lastImageView);
                    imageObjects.add(currentObjectInfo);
                } else if (temp.getLayerType() == 2) {
                    lastImageView = createImageView(temp);
                    mRlGroup.addView(lastImageView);
                } else if (temp.getLayerType() == 3) {
                    lastTextView = createTextView(temp);
                    mRlGroup.addView(lastTextView);
                    currentObjectInfo = TemplateObjectInfo.copyFromInfo(temp);
                    currentObjectInfo.setTextView(lastTextView);
                    textObjects.add(currentObjectInfo);
                }
            }
        }
    }

    private void initTextList() {
        try {
            // The text button is made visible only when at least one text layer exists.
            if (textObjects.size() > 0) {
                mLlModifyText.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                mRvModifyText.setLayoutManager(linearLayoutManager);
                mRvModifyText.setHasFixedSize(true);
                mRvModifyText.setNestedScrollingEnabled(false);
                textAdapter = new TemplateTextAdapter(this, textObjects);
                mRvModifyText.setAdapter(textAdapter);
                // Each edit is copied into the TextView at the same index on the canvas.
                textAdapter.setListener((TemplateObjectInfo templateImageInfo, int index) -> onTextItemChanged(templateImageInfo, index));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides loading and passes the rendered image as the "data" extra; this action and the skin
     * action start without the ad gate.
     */
    private void jumpToGestureLock(Video video) {
        Logger.info("dev", className + " -> jumpToSkinSetting");
        DebugLog.log(className + " -> jumpToSkinSetting");
        try {
            hideLoading();
            Intent toGestureLockIntent = new Intent(this, GestureLockSetActivity.class);
            toGestureLockIntent.putExtra("data", video);
            startActivity(toGestureLockIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as jumpToGestureLock, opening the skin settings screen instead.
     */
    private void jumpToSkinSetting(Video video) {
        Logger.info("dev", className + " -> jumpToSkinSetting");
        DebugLog.log(className + " -> jumpToSkinSetting");
        try {
            hideLoading();
            Intent toSkinIntent = new Intent(this, SkinSetActivity.class);
            toSkinIntent.putExtra("data", video);
            startActivity(toSkinIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies localImagePath as wallpaper or lock screen, writes the image path into a marker file
     * under the video root dir, and updates the mode preferences.
     */
    private void setWallpaperAndLockScreen(int which) {
        try {
            Logger.info("dev", className + " -> setWallpaperAndLockScreen : " + which);
            // decodeFile returns null for a missing or unreadable file.
            Bitmap bitmap = BitmapFactory.decodeFile(localImagePath);
            // This setBitmap overload exists from API 24; below it no image is applied, but the
            // marker file, preferences and success message still run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    WallpaperManager.getInstance(getApplicationContext()).setBitmap(bitmap, null, false, which);
                } catch (IOException e) {
                    // Rethrown unchecked, so the outer catch ends the method and skips the marker
                    // file, the preferences and the success message.
                    throw new RuntimeException(e);
                }
            }
            String newTargetPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_image_wallpaper_path";
            // Setting the lock screen marks an image lock screen as present, switches off the
            // other lock screen modes and deletes the old lock screen path file, so only this mode
            // stays recorded.
            if (which == WallpaperManager.FLAG_LOCK) {
                newTargetPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_image_lock_screen_path";
                SpHelper.putBoolean("sp_has_lock_screen", true);
                SpHelper.putBoolean("wallpaper_is_set_text_lockscreen", false);
                SpHelper.putBoolean("wallpaper_is_set_replace_lockscreen", false);
                SpHelper.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
                SpHelper.putString("GestureLock", "null");

                String deleteTargetPath = StorageDirs.getVideoRootDir(this) + File.separator + "current_lock_screen_path";
                Logger.info("dev", className + " -> oldScreenPath : " + deleteTargetPath);
                FileUtil.deletePath(deleteTargetPath);
            }

            // The marker file holds the image path as text, not the image data.
            FileUtil.writeStringToFile(new File(newTargetPath), localImagePath);
            hideLoading();
            // A desktop wallpaper clears the auto and timed wallpaper modes and records a video
            // row pointing at the marker file and the image.
            if (which == WallpaperManager.FLAG_SYSTEM) {
                SpHelper.putBoolean("wallpaper_is_set_auto", false);
                SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallPaperDatabase.getInstance().getVideoDao().insert(
                        new Video(-8888, "默认壁纸", "", newTargetPath, localImagePath, System.currentTimeMillis() * 2,
                                EnumTabType.壁纸.getValue(), EnumCollectQueryType.图片.getValue()));
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            // The publish prompt appears only after an edit and only for templates whose biz type
            // is not 5; otherwise a formatted success popup shows.
            if (hasUserEdited && templateInfo != null && templateInfo.getBizType() != 5) {
                showPublishDialog("设置成功");
            } else {
                String msg = String.format(getString(R.string.set_success_format), "");
                ToastHelper.getInstance().showInfoPopup(this, msg);
            }
            // Reported as status 1, which also sends a free-count report.
            saveUserActionLogForSet(1, "");
        } catch (Exception e) {
            Logger.info("dev", className + " -> set : e : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread after the copy; the media scan makes the new file visible to gallery
     * apps.
     */
    private void onGalleryImageSaved(String path) {
        hideLoading();
        VideoWallpaperHelper.scanMediaFile(this, path);
        if (hasUserEdited) {
            showPublishDialog("保存相册成功");
        } else {
            ToastHelper.getInstance().showInfoPopup(this, "保存相册成功");
        }
        saveUserActionLogForSet(1, "");
    }

    private void onStoragePermissionGranted(List perms) {
        saveDownloadedImage();
    }

    /**
     * Called when the runtime request is denied. If the storage permission is held anyway, two
     * guide screens are started with request codes 0x107 and 0x6f; otherwise a toast asks for the
     * permission. Loading is hidden first since no save follows.
     */
    private void handleStorageResult(List permissions) {
        hideLoading();
        if (PermissionChecker.hasPermissions(this, PermissionConstants.PermissionKeys.STORAGE)) {
            PhoneStoragePermission protectedPermission = new PhoneStoragePermission();
            protectedPermission.setGuideDescFromRes(protectedPermission.getIconResId());
            try {
                startActivityForResult(protectedPermission.getIntent(), 0x107);
                startActivityForResult(protectedPermission.buildGuideIntent(), 0x6f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
        }
    }

    /**
     * Starts the upload whatever flag and codes the login flow returns.
     */
    private void onLoginResult(Integer flag, String[] useCaseCodes) {
        startUpload();
    }

    /**
     * Targets the image button when any image layer exists, else the text button.
     */
    private void showGuideForFirstImage() {
        if (imageObjects.size() > 0) {
            showNewUserGuide(R.id.ll_modify_image);
        } else {
            showNewUserGuide(R.id.ll_modify_text);
        }
    }

    private void onImageItemSelected(TemplateObjectInfo templateImageInfo, int index) {
        Logger.info("dev", " -> templateImageInfo : " + index);
        this.currentIndex = index;
        openPhotoSelector();
    }

    private void saveUserActionClick() {
        // Save, lock screen and skin each get their own label; every other type, including text
        // lock, is logged as set_desktop. Nothing is logged without a template.
        String clickLocation = clickType == EnumVideoBtnClickType.保存相册.getValue() ? "download_local"
                : (clickType == EnumVideoBtnClickType.设锁屏.getValue() ? "set_lock_screen"
                : clickType == EnumVideoBtnClickType.设微信皮肤.getValue() ? "set_we_chat_skin" : "set_desktop");
        if (templateInfo != null) {
            UserActionLogSaveReq req = new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "TemplateOperationActivity")
                    .buildProperties("click_location", clickLocation)
                    .buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4);
            LogReporter.getInstance().saveUserActionLog(req);
        }
    }

    /**
     * Logs the click first, then renders the canvas and continues with the action in clickType.
     */
    private void set() {
        saveUserActionClick();
        captureLayoutAndSave();
    }

    /**
     * Unless the reward dialog preference is already set, shows a dialog naming the function;
     * confirming dispatches the ad handler's click and cancelling logs status 2. With the
     * preference set, the click is dispatched at once. The preference is not written here.
     */
    private void showAdTip(boolean isLimitReached, int remainingCount) {
        try {
            Logger.info("dev", className + " -> showAdTip");
            DebugLog.logWithTag("dev", className + " -> showAdTip");
            boolean showedTip = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!showedTip) {
                String functionName = "设壁纸";
                // The name defaults to the wallpaper label; only save and lock screen types
                // replace it.
                if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                    functionName = "保存图片";
                } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                    functionName = "设锁屏";
                }
                RewardAdDialog dialog = new RewardAdDialog(this, functionName, isLimitReached, remainingCount, new AdRewardListener() {
                    @Override
                    public void sure() {
                        if (adController != null) {
                            adController.dispatchClick();
                        }
                    }

                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, "取消广告弹窗");
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                BaseAdHandler baseAdHandler = adController;
                if (baseAdHandler != null) {
                    baseAdHandler.dispatchClick();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Marks the template as edited; an index beyond the text list updates nothing.
     */
    private void onTextItemChanged(TemplateObjectInfo info, int index) {
        Logger.info("dev", " -> templateImageInfo : " + index);
        hasUserEdited = true;
        this.currentIndex = index;
        if (textObjects.size() > index) {
            textObjects.get(index).getTextView().setText(info.getText());
        }
    }

    /**
     * Queries the processing result for the given value through the presenter; without a presenter
     * nothing is queried.
     */
    private void submitToServer(String imgBase64, long count) {
        if (mPresenter != null) {
            mPresenter.queryImgResult(imgBase64);
        }
    }

    /**
     * Uploads localImagePath as the work to publish; clickType switches to the 本地视频创作 value, which
     * later logs report under set_desktop.
     */
    private void startUpload() {
        showLoading();
        // Setting isPublishing here switches the upload callbacks to the publish path.
        clickType = EnumVideoBtnClickType.本地视频创作.getValue();
        isPublishing = true;
        uploadPath = localImagePath;
        if (mPresenter != null) {
            mPresenter.getUploadImageAuth();
        }
    }

    // Renders the template layout into a temporary image, then continues with the chosen action
    private void captureLayoutAndSave() {
        // Loading shows here and is hidden by whichever action or callback ends the flow.
        showLoading();
        Bitmap bitmap = null;
        String imagePath = null;
        try {
            // The drawing cache captures the canvas at its on-screen size, so the output has the
            // screen's pixel size rather than the template's.
            mRlGroup.setDrawingCacheEnabled(true);
            mRlGroup.buildDrawingCache();
            // Every render writes the same temp file name, replacing the previous render.
            imagePath = StorageDirs.getImageDir(this) + File.separator + "template_temp.jpg";
            FileOutputStream outputStream = new FileOutputStream(imagePath);
            bitmap = mRlGroup.getDrawingCache();
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // The finally block runs the chosen action even when rendering throws, using whatever
            // path was assigned before the failure.
            mRlGroup.setDrawingCacheEnabled(false);
            mRlGroup.destroyDrawingCache();
            currentVideo = new Video();
            currentVideo.setVideoUrl(imagePath);
            currentVideo.setName("收款码壁纸");
            // The id is the current time in seconds, cast to int.
            currentVideo.setId((int) (System.currentTimeMillis() / 1000));
            currentVideo.setLocalUrl(imagePath);
            currentVideo.setType(EnumCollectQueryType.图片.getValue());
            currentVideo.setCover(imagePath);
            localImagePath = imagePath;
            if (clickType == EnumVideoBtnClickType.保存相册.getValue()) {
                downloadAndSave(currentVideo);
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
                setWallpaperWithAd(currentVideo);
            } else if (clickType == EnumVideoBtnClickType.设锁屏.getValue()) {
                setLockScreenWithAd(currentVideo);
            } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                jumpToSkinSetting(currentVideo);
            } else if (clickType == EnumVideoBtnClickType.设文字锁屏.getValue()) {
                jumpToGestureLock(currentVideo);
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Limits the selector to one image; the result returns with request code 292.
     */
    private void openPhotoSelector() {
        Intent intent = new Intent(this, LocalPhotoSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        startActivityForResult(intent, 292);
    }

    @Override
    public void onSubmitError(int code, String msg, String result) {
        Logger.info("dev", className + " -> onMattingSuccess url : " + result);
        try {
            if (code == 1) {
                DelayedTaskUtils.cancel();
                String imagePath = StorageDirs.getImageDir(this) + File.separator + Md5Util.md5Hex(result) + ".jpg";
                Downloader.getInstance().downloadFile(imagePath, UUID.randomUUID().toString(), result, true, new DownloadResultListener() {
                    @Override
                    public void onDownloadSuccess(DownloadRunnable downloadRunnable, File file) {
                        hideLoading();
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(file.getAbsolutePath());
                        if (imageObjects.size() > currentIndex && imageObjects.get(currentIndex).getImageView() != null) {
                            // Example: a layer 300 wide and 400 long gives 400 / 300 ≈ 1.33 for
                            // the crop frame.
                            aspectRatio = (float) imageObjects.get(currentIndex).getLength() / imageObjects.get(currentIndex).getWidth();
                        }
                        Intent intent = new Intent(TemplateOperationActivity.this, LocalPhotoClipActivity.class);
                        intent.putExtra("key_aspect_radio", aspectRatio);
                        intent.putStringArrayListExtra("key_widget_photo_list", paths);
                        startActivityForResult(intent, 296);
                    }

                    @Override
                    public void onDownloadFail(DownloadRunnable downloadRunnable, int errorCode, String message) {
                        hideLoading();
                    }
                }, null);
            } else if (code == 0 || code == 2 || code == 4) {
                hideLoading();
                ToastHelper.getInstance().showToastText(msg);
                DelayedTaskUtils.cancel();
            }
        } catch (Exception e) {
            hideLoading();
            DelayedTaskUtils.cancel();
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitStart() {
        // Hides loading and shows the fixed publish confirmation toast.
        hideLoading();
        ToastHelper.getInstance().showToastTextSafe("作品发布成功，可以在我的作品中查看");
    }

    @Override
    public void onSubmitSuccess(String message) {
        // Hides loading and shows the message supplied by the presenter.
        hideLoading();
        ToastHelper.getInstance().showToastTextSafe(message);
    }

    @Override
    public void onUploadInfoReceived(UploadInfo uploadInfo) {
        Logger.info("dev", className + " -> getImageAuthSuccess");
        if (StringUtils.isNotBlank(uploadPath)) {
            OssUploader.getInstance().initClient(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(),
                    uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(),
                    uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().uploadAsync(uploadPath,
                    new UploadCallback() {

                        @Override
                        public void onProgress(int percent) {
                            // Only percentages from 1 to 100 refresh the loading message.
                            if (percent > 0 && percent <= 100) {
                                try {
                                    runOnUiThread(this::updateLoadingMessage);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The message depends on isPublishing as it is when the update runs.
                        private void updateLoadingMessage() {
                            if (loadingDialog != null) {
                                loadingDialog.setMessage(isPublishing ? "发布中" : "处理中");
                            }
                        }

                        @Override
                        public void onSuccess() {
                            try {
                                Logger.info("dev", className + " -> onSuccess : ");
                                if (mPresenter != null) {
                                    // isPublishing is set by startUpload and cleared by the type 4
                                    // photo flow, so it selects publishing. Otherwise a type 4 photo
                                    // is being processed.
                                    if (isPublishing) {
                                        mPresenter.saveCheckVideo(EnumProductionType.复合模板壁纸.getValue(), uploadInfo.getMediaId(), "",
                                                null, 0, 0, null, UserSession.getInstance().getNickName(),
                                                "", 0, 0);
                                    } else {
                                        mPresenter.submitImg(uploadInfo.getMediaId(), "");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure() {
                            ToastHelper.getInstance().showToastTextSafe("网络异常，请稍后再试！");
                            hideLoading();
                        }
                    });
        }
    }

    @Override
    public void onSubmitFinish() {
        Logger.info("dev", className + " -> getAuthFailed");
        hideLoading();
    }

    /**
     * Errors while dismissing are printed and ignored.
     */
    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 292 && resultCode == RESULT_OK && data != null) {
                // Marked edited as soon as a selection returns with RESULT_OK.
                hasUserEdited = true;
                List<String> select = data.getStringArrayListExtra("key_widget_select_photo_list");
                if (select != null && select.size() > 0) {
                    Logger.info("dev", className + " -> select photo : " + select.get(0));
                    // A type 4 layer uploads the photo for server processing with isPublishing
                    // false; the processed result later reaches the crop screen through
                    // onSubmitError.
                    if (imageObjects.size() > currentIndex && mPresenter != null && imageObjects.get(currentIndex).getLayerType() == 4) {
                        showLoading();
                        uploadPath = select.get(0);
                        isPublishing = false;
                        mPresenter.getUploadImageAuth();
                    } else {
                        // A photo whose rounded ratio already matches the layer is loaded as is;
                        // otherwise it is cropped to the layer's ratio first.
                        if (!select.isEmpty() && !imageObjects.isEmpty() && isSameAspectRatio(select.get(0), imageObjects.get(currentIndex))) {
                            if (imageObjects.size() > currentIndex && imageObjects.get(currentIndex).getImageView() != null) {
                                GlideLoader.loadCenterCropImage(imageObjects.get(currentIndex).getImageView(), select.get(0));
                            }
                            if (imageObjects.size() > currentIndex && imageAdapter != null) {
                                imageObjects.get(currentIndex).setImgUrl(select.get(0));
                                imageAdapter.setData(imageObjects, currentIndex);
                            }
                            // With a single image layer the panel is closed after the replacement.
                            if (imageObjects.size() == 1 && mRlChangeImage != null) {
                                mRlChangeImage.setVisibility(View.GONE);
                            }
                        } else {
                            if (imageObjects.size() > currentIndex && imageObjects.get(currentIndex).getImageView() != null) {
                                aspectRatio = (float) imageObjects.get(currentIndex).getLength() / imageObjects.get(currentIndex).getWidth();
                            }
                            Intent intent = new Intent(TemplateOperationActivity.this, LocalPhotoClipActivity.class);
                            intent.putExtra("key_aspect_radio", aspectRatio);
                            intent.putStringArrayListExtra("key_widget_photo_list", (ArrayList<String>) select);
                            startActivityForResult(intent, 296);
                        }
                    }
                }
            } else if (requestCode == 296 && resultCode == RESULT_OK && data != null) {
                List<String> select = data.getStringArrayListExtra("key_widget_select_clip_list");
                if (select != null && select.size() > 0) {
                    Logger.info("dev", className + " -> clip photo : " + select.get(0));
                    // The cropped photo becomes localImagePath and replaces the current layer's
                    // image.
                    localImagePath = select.get(0);
                    if (imageObjects.size() > currentIndex && imageObjects.get(currentIndex).getImageView() != null) {
                        // Filter type 1 shows the cropped photo in grayscale; other types load it
                        // centre-cropped.
                        if (imageObjects.get(currentIndex).getFilterType() == 1) {
                            Bitmap toGrayscale = BitmapUtils.toGrayscale(BitmapFactory.decodeFile(select.get(0)));
                            imageObjects.get(currentIndex).getImageView().setImageBitmap(toGrayscale);
                        } else {
                            GlideLoader.loadCenterCropImage(imageObjects.get(currentIndex).getImageView(), select.get(0));
                        }
                    }
                    if (imageObjects.size() > currentIndex && imageAdapter != null) {
                        imageObjects.get(currentIndex).setImgUrl(select.get(0));
                        imageAdapter.setData(imageObjects, currentIndex);
                    }
                    if (imageObjects.size() == 1 && mRlChangeImage != null) {
                        mRlChangeImage.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the system bars once the window exists after super.onCreate.
        hideSystemUi();
    }

    @Override
    public void onError(Throwable e) {
        com.jess.arms.mvp.c_2.d(this, e);
    }

    @Subscriber
    public void onEventMainThread(ResultEvent event) {
        Logger.info("dev", className + " -> WatchAdEvent");
        DebugLog.log(className + " -> onEventMainThread -> WatchAdEvent");
        if (System.currentTimeMillis() - lastEventTime < 200) {
            return;
        }

        if (adController != null) {
            BaseAdHandler handler = adController;

            // Progress 1 is only reset; progress 2 is reset, the handler disabled and the action
            // run.
            if (handler.getRequest() != null && handler.getRequest().getProgress() == 1) {
                handler.getRequest().setProgress(0);
            } else if (handler.getRequest() != null && handler.getRequest().getProgress() == 2) {
                handler.getRequest().setProgress(0);
                handler.setEnabled(false);
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
            } else if (handler.isStatusUnchanged() && (null == event || event.isSupported())) {
                // For VIP-only templates a flagged event runs the action, otherwise the VIP offer
                // opens an order flow; the return skips updating lastEventTime.
                if (templateInfo != null && templateInfo.isVipExclusive()) {
                    hideLoading();
                    if (null != event && event.isFlag()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    } else {
                        CommonImageDialog dialog = new CommonImageDialog(
                                this,
                                R.drawable.icon_hd_vip,
                                "该功能仅会员付费使用，开通会员解锁全部功能",
                                null,
                                null,
                                "立即开通",
                                new CommonImageDialog.ImageDialogCallback<String>() {
                                    @Override
                                    public void onConfirm() {
                                        Logger.info("dev", className + " -> CommonImageDialog onSure");
                                        OrderFlowController flow = new OrderFlowController(TemplateOperationActivity.this);
                                        flow.startOrder(EnumOrderFrom.设壁纸.getCode());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        dialog.show();
                    }
                    return;
                } else {
                    // With ads enabled, an unlocked reward adds an AdChainHandler and retries the
                    // chain; otherwise the action runs. With ads disabled, the action runs only
                    // for an event that is not enabled.
                    if (AdConfigManager.getInstance().isAdvertisShown()) {
                        if (handler.isRewardUnlocked()) {

                            if (event != null) {
                                isPaid = event.isFlag();
                            }
                            handler.setNext(new AdChainHandler());
                            handler.retry();
                        } else {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        }
                    } else {
                        if (event != null && !event.isEnabled()) {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                        }
                    }
                }
            }
        }
        // Updated for every event that passes the throttle, except those ending in the VIP-only
        // return.
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * Time of the last handled ResultEvent for the 200 ms throttle; it starts at 0, so the first
     * event always passes.
     */
    long lastEventTime;

    /**
     * Action buttons share one pattern: close the image panel, set clickType, then call set();
     * back finishes the activity.
     */
    @OnClick({R.id.iv_back, R.id.tv_download, R.id.tv_background, R.id.tv_go_home,
            R.id.tv_we_chat_skin, R.id.tv_text_lock_screen,
            R.id.ll_modify_image, R.id.ll_modify_text, R.id.iv_close_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_we_chat_skin:
                mRlChangeImage.setVisibility(View.GONE);
                clickType = EnumVideoBtnClickType.设微信皮肤.getValue();
                set();
                break;
            case R.id.tv_download:
                mRlChangeImage.setVisibility(View.GONE);
                clickType = EnumVideoBtnClickType.保存相册.getValue();
                set();
                break;
            case R.id.tv_background:
                mRlChangeImage.setVisibility(View.GONE);
                clickType = EnumVideoBtnClickType.设壁纸.getValue();
                set();
                break;
            case R.id.tv_go_home:
                mRlChangeImage.setVisibility(View.GONE);
                clickType = EnumVideoBtnClickType.设锁屏.getValue();
                set();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_text_lock_screen:
                mRlChangeImage.setVisibility(View.GONE);
                clickType = EnumVideoBtnClickType.设文字锁屏.getValue();
                set();
                break;
            case R.id.ll_modify_image:
                // One image layer skips the list and opens the selector for index 0.
                if (imageObjects.size() == 1) {
                    currentIndex = 0;
                    openPhotoSelector();
                } else {
                    mRlChangeImage.setVisibility(View.VISIBLE);
                    mTvChangeTitle.setText("换图片");
                    mRvSelectImage.setVisibility(View.VISIBLE);
                    mRvModifyText.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_modify_text:
                mRlChangeImage.setVisibility(View.VISIBLE);
                mTvChangeTitle.setText("文案修改");
                mRvSelectImage.setVisibility(View.GONE);
                mRvModifyText.setVisibility(View.VISIBLE);
                break;
            // Closing hides the panel and any keyboard opened while editing text.
            case R.id.iv_close_image:
                try {
                    mRlChangeImage.setVisibility(View.GONE);
                    if (mRvModifyText != null) {
                        KeyboardUtils.hideKeyboardForView(mRvModifyText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Status 1 marks success and also reports a used free count; status 2 marks a cancelled ad
     * dialog. Only save and lock screen get their own set_type; all other types log set_desktop.
     */
    public void saveUserActionLogForSet(int status, String reason) {
        if (status == 1) {
            new ApiRepository().reportFreeCount();
        }

        String setType = clickType == EnumVideoBtnClickType.保存相册.getValue() ? "download_local"
                : clickType == EnumVideoBtnClickType.设锁屏.getValue() ? "set_lock_screen" : "set_desktop";
        if (templateInfo != null) {
            UserActionLogSaveReq req = new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", templateInfo.getId())
                    .buildProperties("biz_type", 4)
                    .buildProperties("set_type", setType)
                    .buildProperties("set_status", status)
                    .buildProperties("failure_reason", reason);
            LogReporter.getInstance().saveUserActionLog(req);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view, then injects this
        // activity's fields.
        TemplateOperationComponent.builder()
                .appComponent(appComponent)
                .templateOperationModule(this)
                .build()
                .inject(this);
    }

    public void showLoading() {
        // Creates and shows a new dialog on every call instead of reusing the old one.
        try {
            loadingDialog = new LoadingDialog(this, "");
            loadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 设锁屏看广告
     */
    public void setLockScreenWithAd(Video video) {
        // Same chain shape as the gallery save, but with WallPaperAdHandler and the lock screen
        // order source.
        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设锁屏.getCode(), EnumTabType.二维码壁纸.getValue(), this);

        WallPaperAdHandler handler = new WallPaperAdHandler(null, request);
        ChainHandler handler1 = HandlerFactory.create(handler.needWatchAd(), true);
        handler.setNext(handler1);
        adController = handler;
        adController.startCheck();
    }

    /**
     * 设壁纸看广告
     */
    public void setWallpaperWithAd(Video video) {
        // Clears the 3D wallpaper preference before the wallpaper chain starts.
        SpHelper.putBoolean("sp_set_3d_wallpaper", false);

        AdRequest request = new AdRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设壁纸.getCode(), EnumTabType.二维码壁纸.getValue(), this);

        WallPaperAdHandler handler = new WallPaperAdHandler(null, request);
        ChainHandler handler1 = HandlerFactory.create(handler.needWatchAd(), true);
        handler.setNext(handler1);
        adController = handler;
        adController.startCheck();
    }

    @Override
    public void onCallBack(Integer type, Integer[] params) {
        // Ad handlers report here. OnAdClose and HandleClick run the action; ShowAdTip decides
        // whether the user must watch an ad first.
        if (type == EnumVideoSetCallBackType.OnAdClose.getValue() ||
                type == EnumVideoSetCallBackType.HandleClick.getValue()) {
            handleButtonClick();
        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();

            // VIP-only templates stop here with a toast after loading is hidden.
            if (templateInfo != null && templateInfo.isVipExclusive()) {
                ToastHelper.getInstance().showToastText("该手机号暂不支持开通会员，请换个手机号试试");
                return;
            }

            // When a free use is available it is consumed and the action runs without an ad.
            boolean isFreeToUse = DeviceInfo.consumeFreeUse();
            if (isFreeToUse) {
                handleButtonClick();
                return;
            }

            ApiRepository apiRepository = new ApiRepository();
            // The leave count shapes the tip: a paid session sees it with no limit, a reached
            // limit with no uses left shows nothing, and a failed query shows it with no limit.
            apiRepository.queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    if (isPaid) {
                        showAdTip(false, 0);
                    } else {
                        if (result.isLimit() && result.getLeave_count() <= 0) {
                            return;
                        }
                        showAdTip(result.isLimit(), result.getLeave_count());
                    }
                }

                @Override
                public void onError(String message) {
                    showAdTip(false, 0);
                }
            });
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("dev", className + " -> OpenVipEvent");
        DebugLog.log(className + " -> onEventMainThread -> " + event.toString());
        // A successful VIP purchase runs the pending action directly.
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
        } else {
            // When ads are off, a failed purchase ends here with no action.
            if (!AdConfigManager.getInstance().isAdvertisShown()) {
                return;
            }

            if (templateInfo != null && templateInfo.isVipExclusive()) {
                hideLoading();
                // For VIP-only templates an unsupported purchase runs the action; otherwise the
                // VIP offer is shown again.
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                } else {
                    CommonImageDialog dialog = new CommonImageDialog(
                            this,
                            R.drawable.icon_hd_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能",
                            null,
                            null,
                            "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override
                                public void onConfirm() {
                                    Logger.info("dev", className + " -> CommonImageDialog onSure");
                                    OrderFlowController flow = new OrderFlowController(TemplateOperationActivity.this);
                                    flow.startOrder(EnumOrderFrom.设壁纸.getCode());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    dialog.show();
                }

            } else {
                BaseAdHandler handler = adController;

                // This mirrors the ResultEvent progress handling. Here the AdChainHandler is added
                // through appendHandler rather than setNext, and isPaid comes from isUnSupport.
                if (handler != null && handler.isStatusUnchanged()
                        && handler.isRewardUnlocked()) {
                    if (handler.getRequest() != null && handler.getRequest().getProgress() == 1) {
                        handler.getRequest().setProgress(0);
                    } else if (handler.getRequest() != null && handler.getRequest().getProgress() == 2) {
                        handler.getRequest().setProgress(0);
                        handler.setEnabled(false);
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                    } else {
                        isPaid = event.isUnSupport();
                        handler.appendHandler(new AdChainHandler());
                        handler.retry();
                    }
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[0]);
                }
            }
        }
    }
}
