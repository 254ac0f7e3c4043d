/*
 * Shows one hot topic passed in the intent as a Video. The screen has a blurred header with the
 * topic's title, description and join count, a list of topic videos, and entry points to play,
 * favorite, share, save or upload. initData fills the header and asks the presenter for the list,
 * and results come back through onSuccess or onError. FavoriteVideoEvent prepends items to the
 * same videoList. Uploading checks permissions first, may detour through a settings guide started
 * with request code 998, and retries from onActivityResult before opening LocalFileActivity with
 * the topic's ids and name.
 */
package com.android.xiu.widget.app.hottopic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import app.injection.DaggerHotTopicComponent;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.app.localfile.LocalFileActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.model.entity.UserInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumProductionType;
import com.android.xiu.widget.model.enums.EnumShareType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.HotTopicAdapter;
import com.android.xiu.widget.widget.RecordPermissionDialog;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.android.xiu.widget.widget.nestScrollLayout.NestedScrollingParent2LayoutImpl2;
import com.android.xiu.widget.widget.ShareDialog;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.mvp.c_2;
import com.qq.e.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.di.HotTopicModule;

import callback.GrantCallback;
import callback.PermissionCallback;
import permission.PermissionChecker;
import app.util2.BlurTransformation;
import app.session.PermissionNames;

import app.device.PermissionUtils;
import app.device.RomUtils;

import app.permission.PermissionEntity;

import accessibility.AccessibilityController;

import app.event.FavoriteVideoEvent;

import app.logging.LogReporter;

import app.video4.DownloadHandler;

import app.hottopic.HotTopicView;

import app.util2.DeviceInfo;
import app.util2.GlideLoader;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ScreenUtils;
import app.util2.StringUtils;
import app.util2.ToastHelper;
import app.util2.WeakObjectCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 热点主题页
 */
public class HotTopicActivity extends BaseBzShowActivity<HotTopicPresenter> implements HotTopicView, HotTopicAdapter.OnTopicActionListener
        , PermissionCallback, GrantCallback {

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    @BindView(R.id.tv_top_topic_title)
    TextView tvTopTopicTitle;

    @BindView(R.id.ll_topic_summry)
    LinearLayout llTopicSummry;

    @BindView(R.id.iv_topic_image)
    ImageView ivTopicImage;

    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;

    @BindView(R.id.tv_topic_join_sum)
    TextView tvTopicJoinSum;

    @BindView(R.id.tv_topic_description)
    TextView tvTopicDescription;

    @BindView(R.id.rv_hot_topic)
    RecyclerView rvHotTopic;

    @BindView(R.id.nest_layout)
    NestedScrollingParent2LayoutImpl2 nestLayout;

    @BindView(R.id.iv_my_avatar)
    CircleImageView ivMyAvatar;

    @BindView(R.id.rl_topic_empty)
    RelativeLayout rlTopicEmpty;

    @BindView(R.id.iv_first_in_topic)
    ImageView ivFirstInTopic;

    /**
     * Replaced by a new ShareDialog on every onMoreClick, so only the most recently opened dialog
     * is held.
     */
    private ShareDialog actionPopup;

    private HotTopicAdapter topicAdapter;

    /**
     * Items accumulated by this page: onSuccess appends each batch and FavoriteVideoEvent inserts
     * at the front.
     */
    private List<Video> videoList = new ArrayList<>();

    /**
     * Topic read from the "data" extra in initData; shareVideo and openLocalFileUpload later read
     * its name and ids from here.
     */
    private Video topic;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_hot_topic_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Null when the extra is missing; then the header texts, the list adapter and the
        // presenter request below are all skipped.
        topic = (Video) getIntent().getSerializableExtra("data");

        // Cached profile stored under "key_user_data"; only its avatar is used, and a null result
        // falls back to the default avatar.
        UserInfo userInfo = PrefsStore.getInstance().getObject("key_user_data", UserInfo.class);

        // The summary block becomes the collapsing header, and the nested layout reports its
        // collapse progress as scale to the listener.
        nestLayout.setHeaderView(llTopicSummry);

        nestLayout.setOnScrollListener(scale -> {
            updateTitleAlpha(scale);
        });

        if (topic != null) {

            tvTopTopicTitle.setText(topic.getTopicName());

            tvTopicTitle.setText(topic.getTopicName());

            // An empty or blank description hides the view entirely instead of leaving an empty
            // gap.
            if (StringUtils.isNotBlank(topic.getTopicDesc())) {
                tvTopicDescription.setText(topic.getTopicDesc());
            } else {
                tvTopicDescription.setVisibility(View.GONE);
            }

            // The count is joined with a fixed suffix, so a count of 12 shows as "12人参与".
            tvTopicJoinSum.setText(topic.getTopicPartakeCount() + "人参与");

            // The same cover URL is loaded twice: blurred as the page background and plain in the
            // summary card.
            GlideLoader.loadImageWithOptions(ivTopBg, topic.getCover(),
                    RequestOptions.bitmapTransform(
                            new BlurTransformation(50)));

            GlideLoader.loadImage(ivTopicImage, topic.getCover());

            LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this);

            rvHotTopic.setLayoutManager(rvLayoutManager);

            topicAdapter = new HotTopicAdapter(this);

            // A centered, 20dp-tall row with light grey "end of list" text, handed to the adapter
            // through setHeaderView.
            TextView footerView = new TextView(this);
            footerView.setTextColor(getResources().getColor(R.color.c_DEDEDE));
            footerView.setText("已经到底啦！");
            footerView.setGravity(Gravity.CENTER);

            footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(20.0F)));

            topicAdapter.setHeaderView(footerView);

            topicAdapter.setActionListener(this);

            rvHotTopic.setAdapter(topicAdapter);

            // The list arrives asynchronously through onSuccess, or onError on failure.
            if (mPresenter != null) {
                mPresenter.loadHotTopics(topic.getTopicId());
            }

        }

        if (ivMyAvatar != null) {

            if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                GlideLoader.loadImage(ivMyAvatar, userInfo.getAvatar());
            } else {
                ivMyAvatar.setImageDrawable(getResources().getDrawable(R.drawable.ic_default_avatar_left));
            }
        }

        // The flag is false only before the first visit: the first open writes true and shows the
        // hint image, and every later open hides it.
        boolean isFirstInTopic = PrefsStore.getInstance().getBoolean("data_have_in_topic", false);

        if (isFirstInTopic) {
            ivFirstInTopic.setVisibility(View.GONE);
        } else {
            PrefsStore.getInstance().putBoolean("data_have_in_topic", true);
            ivFirstInTopic.setVisibility(View.VISIBLE);
        }

    }

    private void updateTitleAlpha(float scale) {

        // Fades the top title out as the header collapses; a scale of 0.25 gives alpha 0.75, and a
        // scale of 1 gives 0.
        tvTopTopicTitle.setAlpha(1.0f - scale);
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger graph with this activity as the HotTopicModule view and injects fields
        // such as mPresenter, which the rest of the class null-checks before use.
        DaggerHotTopicComponent
                .builder()
                .appComponent(appComponent)
                .module(new HotTopicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onSuccess(List<Video> videoList) {

        // A null or empty result swaps the list for the empty-state layout and leaves videoList
        // unchanged.
        if (videoList != null && videoList.size() > 0) {

            // The field list grows by this batch, while the adapter is handed only the batch
            // passed in.
            this.videoList.addAll(videoList);

            // Collect flags are filled in after the adapter has its data, by separate background
            // lookups on this batch's Video objects.
            loadCollectStates(videoList);

            rvHotTopic.setVisibility(View.VISIBLE);
            rlTopicEmpty.setVisibility(View.GONE);

            topicAdapter.setData(videoList);

        } else {
            rvHotTopic.setVisibility(View.GONE);
            rlTopicEmpty.setVisibility(View.VISIBLE);
        }

    }

    private void loadCollectStates(List<Video> videoList) {

        // One Observable per video: the database lookup runs on the io scheduler and the flag is
        // written on the main thread. Errors are dropped, leaving that video's flag as it was.
        for (Video video : videoList) {

            Observable.create((ObservableOnSubscribe<Video>) emitter -> queryCollectState(video, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Video>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Video collected) {
                            // A non-null row for the id means the video is in the local collection
                            // table.
                            if (collected != null) {
                                //已收藏
                                video.setIsCollect(true);
                            } else {
                                //未收藏
                                video.setIsCollect(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }

                    });
        }

    }

    /**
     * Emits the collection row found for the video's id and never completes; the subscriber only
     * reacts to that single emission.
     */
    private static void queryCollectState(Video video, ObservableEmitter<Video> emitter) throws Exception {

        emitter.onNext(CollectionDatabase.getInstance().collectionDao().getById(video.getId()));
    }

    @Override
    public void onCoverClick(RecyclerView.Adapter adapter, Video video, int pos) {

        //热点主题卡片点击
        if (video != null) {

            //跳播放器
            Intent intent = new Intent(this, PlayerActivity.class);
            // The player receives only the id and fixed context values here; the list it plays
            // from is handed over through WeakObjectCache below.
            intent.putExtra("data_video_id", video.getId());
            intent.putExtra("data_columns_id", 0);
            intent.putExtra("data_pcolumns_id", 0);
            intent.putExtra("data_module", EnumTabType.热门主题.getValue());
            intent.putExtra("data_module_log", EnumMouldLogType.来电秀.getValue());
            intent.putExtra("data_page_index", 1);
            intent.putExtra("data_has_more", false);
            // The event path is whatever LogReporter resolves for an empty key, with ".detail"
            // appended.
            intent.putExtra("data_ev_path", LogReporter.getInstance().resolveEvPath("") + ".detail");

            // The whole adapter list goes through WeakObjectCache under "data_video_list" rather
            // than the intent, so it has to be stored before the activity is launched.
            WeakObjectCache.getInstance().put("data_video_list", topicAdapter.getData());

            launchActivity(intent);
        }
    }

    @Override
    public void onLikeClick(RecyclerView.Adapter adapter, Video data, int pos) {

        if (mPresenter != null) {
            // Sends the item's current collect flag together with the item; data must be non-null,
            // since it is dereferenced here.
            mPresenter.collectVideo(data.getIsCollect(), data);
        }
    }

    @Override
    public void onMoreClick(RecyclerView.Adapter adapter, Video data, int pos) {

        // The dialog calls back with the chosen share type, which onShareTypeSelected routes for
        // this item.
        actionPopup = new ShareDialog(this, -41, data, type -> {
            onShareTypeSelected(data, type);
        });

        // Shows the new dialog unless it reports itself as already showing.
        if (!actionPopup.isShowing()) {
            actionPopup.show();
        }

        // The share click is reported each time the menu opens, whether or not anything is shared
        // afterwards.
        if (mPresenter != null) {
            mPresenter.logShareClick(data);
        }
    }

    private void onShareTypeSelected(Video data, int type) {

        // Saving locally bypasses both the presenter's share call and the UMeng share below.
        if (type == EnumShareType.保存本地.getValue()) {

            saveVideoLocally(data);

        } else {

            // For every other type the presenter is told first, then the UMeng share sheet is
            // started for the same item.
            if (mPresenter != null) {
                mPresenter.shareVideo(data, type);
            }

            shareVideo(type, data);
        }
    }

    private void showPermissionDialog() {

        // This activity is passed as both callbacks, so the dialog's outcome lands in
        // onPermissionsGranted, onDeny or onDismiss.
        RecordPermissionDialog recordPermissionDialog = new RecordPermissionDialog(this, this, this);

        recordPermissionDialog.show();
    }

    @Override
    public void finish() {

        // Pop hot topic page from log.
        LogReporter.getInstance().popPage();

        // The log page is popped before the activity actually finishes.
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 998 is the code openPermissionSettings uses for its guide, so returning from it re-runs
        // the permission check whatever the result code.
        if (requestCode == 998) {
            checkLoginAndUpload();
        }
    }

    private void saveVideoLocally(Video video) {

        DownloadHandler manager = new DownloadHandler(this, video, null);

        // After the save is started, the presenter logs it with the page topic rather than the
        // saved video.
        manager.saveToAlbum();

        if (mPresenter != null) {
            mPresenter.logPlayClick(topic);
        }
    }

    public void shareVideo(int share_type, Video video) {

        // Parameters are appended with "&", so the share URL is expected to carry a query string
        // already; "…?id=5" becomes "…?id=5&api_key=<pos id>&is_new=true&android_schema=".
        String shareUrl = video.getShareUrl()
                + "&api_key=" + DeviceInfo.getInstance().getChannelPosId() + "&is_new=true&android_schema=";

        UMWeb umWeb = new UMWeb(shareUrl);

        // The title comes from the page topic, so this relies on initData having found a topic in
        // the intent.
        String title = topic.getTopicName();

        // An empty topic name falls back to the app name, giving a title such as "热点主题#" followed
        // by that name.
        String newTitle = TextUtils.isEmpty(title) ? GlobalApp.getContext().getString(R.string.app_name) : title;

        UMImage shareImage;

        // A blank cover uses the bundled share logo as the thumbnail.
        if (StringUtils.isNotBlank(video.getCover())) {
            shareImage = new UMImage(this, video.getCover());
        } else {
            shareImage = new UMImage(this, R.drawable.img_share_logo_plblack);
        }

        //标题
        umWeb.setTitle("热点主题#" + newTitle);
        //缩略图
        umWeb.setThumb(shareImage);
        //描述
        umWeb.setDescription("邀请你一起参与推荐话题");
        //分享

        ShareAction shareAction = new ShareAction(this);

        // Only the four QQ and WeChat types set a platform; any other type leaves the ShareAction
        // without one.
        if (share_type == EnumShareType.QQ好友.getValue()) {
            shareAction.setPlatform(SHARE_MEDIA.QQ);
        } else if (share_type == EnumShareType.QQ空间.getValue()) {
            shareAction.setPlatform(SHARE_MEDIA.QZONE);
        } else if (share_type == EnumShareType.微信好友.getValue()) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        } else if (share_type == EnumShareType.微信朋友圈.getValue()) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        // The callbacks only log, except onError, which also shows a toast with the error message.
        shareAction.withMedia(umWeb).setCallback(new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.info("devtag", TAG + " -> onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Logger.info("devtag", TAG + " -> onResult: " + platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Logger.info("devtag", TAG + " -> onError：" + t.getMessage());
                ToastHelper.getInstance().showToastText("分享失败," + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Logger.info("devtag", TAG + " -> onCancel");
            }

        }).share();
    }

    @Override
    public void onPermissionsGranted() {
        // Reached when RecordPermissionDialog reports the permissions granted, and goes straight
        // to the upload screen.
        openLocalFileUpload();
    }

    @Override
    public void onError(Throwable t) {
        c_2.d(this, t);
    }

    @Subscriber
    public void onEventMainThread(FavoriteVideoEvent event) {

        // A null event or an event without a video is ignored.
        if (event != null && event.getVideo() != null) {

            Video video = event.getVideo();

            // The new video goes to the top, and unlike onSuccess the adapter is given the whole
            // accumulated list.
            videoList.add(0, video);

            rvHotTopic.setVisibility(View.VISIBLE);
            rlTopicEmpty.setVisibility(View.GONE);

            topicAdapter.setData(videoList);

        }

    }

    /**
     * onCoverClick and openLocalFileUpload both start their screens through this method.
     */
    public void launchActivity(Intent intent) {
        c_2.c(this, intent);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onDeny(List<String> denyList, int flag) {
        // On Funtouch ROMs where isVersionInRange("2.5", "3.2") holds, a denial is ignored.
        // Everywhere else, a permanent denial opens the settings guide and any other denial
        // reopens the permission dialog.
        if (!RomUtils.isFuntouchOs() || !StringUtils.isVersionInRange("2.5", "3.2")) {
            //权限已经被永久拒绝
            if (PermissionChecker.hasAlwaysDeniedPermission(GlobalApp.getContext(), denyList)) {
                openPermissionSettings(denyList);
            } else {
                showPermissionDialog();
            }
        }
    }

    private void openPermissionSettings(List<String> denyList) {

        try {

            Context context = GlobalApp.getContext();

            // The first entry supplies both the settings intent and the guide; a null entry or any
            // later failure ends in the catch below with no guide shown.
            PermissionEntity entity = AccessibilityController.getInstance().getFirstEntry();

            Intent intent = entity.getIntent();

            // The settings screen is started first and the guide after it.
            startActivity(intent);

            List<String> permissions = PermissionUtils.getPermissionLabels(this, denyList);

            StringBuilder tipText = new StringBuilder();

            // The guide text starts with a ROM-specific paragraph for ColorOS, Funtouch or any
            // other ROM.
            if (RomUtils.isColorOs()) {
                tipText.append(context.getString(R.string.open_permission_setting_guide_color_os));
            } else if (RomUtils.isFuntouchOs()) {
                tipText.append(context.getString(R.string.open_permission_setting_guide_vivo_os));
            } else {
                tipText.append(context.getString(R.string.open_permission_setting_guide_other_os));
            }

            // With labels such as [Storage, Camera], the text gets the fill header, then the
            // first-item format with Storage, then the item format with Camera, then one closing
            // tip. With no labels, only the ROM paragraph remains.
            if (permissions.size() > 0) {
                tipText.append(String.format(context.getString(R.string.beta_permission_fill_tip_desc), 2));

                for (int i = 0; i < permissions.size(); i++) {
                    if (i == 0) {
                        tipText.append(String.format(context.getString(R.string.beta_permission_item_first_desc), permissions.get(i)));
                    } else {
                        tipText.append(String.format(context.getString(R.string.beta_permission_item_desc), permissions.get(i)));
                    }
                }

                // The closing tip differs only for Funtouch at API 30 and above.
                if (RomUtils.isFuntouchApi30Plus()) {
                    tipText.append(context.getString(R.string.beta_permission_fill_vivo_api30_tip));
                } else {
                    tipText.append(context.getString(R.string.beta_permission_fill_tip));
                }
            }

            entity.setGuideDesc(tipText.toString());

            Intent guideIntent = entity.buildGuideIntent();

            // The guide is started for a result under 998, so onActivityResult runs
            // checkLoginAndUpload again when it returns.
            startActivityForResult(guideIntent, 998);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkLoginAndUpload() {

        //未获取基础权限时先申请权限，否则直接跳制作页面
        boolean hasBasicPermission = AccessibilityController.getInstance().hasBasicPermission();

        if (!hasBasicPermission) {
            // The storage runtime request reports back to onUploadPermissionGranted or
            // onUploadPermissionDenied.
            PermissionChecker.with(this)
                    .runtime()
                    .permission(PermissionNames.STORAGE)
                    .onGranted(this::onUploadPermissionGranted)
                    .onDenied(this::onUploadPermissionDenied)
                    .start();
        } else {
            //跳制作页面
            openLocalFileUpload();
        }
    }

    private void onUploadPermissionGranted(List<String> permissions) {
        openLocalFileUpload();
    }

    /**
     * A refused runtime request falls back to the custom permission dialog, whose outcome then
     * goes through onDeny.
     */
    private void onUploadPermissionDenied(List<String> permissions) {
        showPermissionDialog();
    }

    public void openLocalFileUpload() {

        // Any throwable while building or launching the intent, such as a null topic, is printed
        // and swallowed, leaving the user on this page.
        try {

            Intent intent = new Intent(this, LocalFileActivity.class);
            intent.putExtra("data_ev_path", "ev.create.detail");
            intent.putExtra("data_columns_id", EnumTabType.热门主题.getValue());
            intent.putExtra("data_from", EnumTabType.热门主题.getValue());
            intent.putExtra("data_product_type", EnumProductionType.热门主题.getValue());
            // The related id is the topic Video's own id, while the topic's name and topic id go
            // in separate extras.
            intent.putExtra("data_related_id", topic.getId());
            intent.putExtra("data_title", "上传视频/图片");
            intent.putExtra("jump_from_hot_topic_activity", true);

            intent.putExtra("data_related_topic", topic.getTopicName());
            intent.putExtra("data_related_topic_id", topic.getTopicId());

            launchActivity(intent);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The three ids are wired to this method by HotTopicActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.tv_upload, R.id.iv_first_in_topic})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:

                onBackPressed();

                break;

            case R.id.tv_upload:

                // Starting an upload also dismisses the first-visit hint.
                if (ivFirstInTopic.getVisibility() == View.VISIBLE) {
                    ivFirstInTopic.setVisibility(View.GONE);
                }

                checkLoginAndUpload();

                break;

            case R.id.iv_first_in_topic:

                ivFirstInTopic.setVisibility(View.GONE);

                break;
        }

    }
}
