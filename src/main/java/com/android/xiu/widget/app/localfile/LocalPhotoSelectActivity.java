/*
 * Lets the user pick up to a set number of local images, grouped by media-store bucket, and sends
 * their paths back to the caller. initData reads the limit and checks storage permission, then
 * loadAlbums runs queryLocalPhotos on a background executor. That query builds an all-photos album
 * plus one album per bucket and posts message 2 to the main-thread handler, whose refreshAlbumView
 * installs the grid and album-list adapters. Grid taps go through toggleSelection, which keeps
 * selectedItems in the order photos were picked and redraws badges and the complete button.
 * Tapping complete returns the selected paths with RESULT_OK.
 */
package com.android.xiu.widget.app.localfile;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.YYMediaItem;
import com.android.xiu.widget.model.entity.YYPhotoAlbum;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import constants.PermissionConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

import app.event.SwitchEvent;

import app.ui.adapter.AlbumAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import utils.FileUtil;
import app.util2.AppExecutors;
import app.util2.Logger;
import app.util2.ToastHelper;
import app.util2.ScreenUtils;
import app.util2.ActivityHelper;
import app.util.BitmapUtils;
import app.logging.LogReporter;
import app.permission.PhoneStoragePermission;
import accessibility.AccessibilityController;
import permission.PermissionChecker;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.jess.arms.di.component.AppComponent;

public class LocalPhotoSelectActivity extends BaseBzShowActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;//顶部title

    @BindView(R.id.tv_select_image_tip)
    TextView mTvSelectImageTip;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_complete)
    TextView mTvComplete;//完成

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.grid_photo)
    GridView mGridPhoto;//高阔的内容区域

    @BindView(R.id.lv_album)
    ListView mLvAlbum;

    @BindView(R.id.loading)
    LottieAnimationView mLoadingLottie;

    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    /**
     * albumAdapter and albumList share the same list, so a row position in mLvAlbum is also an
     * index into albumList.
     */
    private AlbumAdapter albumAdapter;
    private PhotoGridAdapter photoAdapter;
    /**
     * The album shown in the grid; it is the only album whose current-choice flag is set true.
     */
    private YYPhotoAlbum currentAlbum;
    /**
     * Element 0 is always the all-photos album, followed by one album per bucket.
     */
    private List<YYPhotoAlbum> albumList;
    /**
     * Order is selection order and drives the badge numbers; it is shared across albums because
     * entries are matched by photo id.
     */
    private ArrayList<YYMediaItem> selectedItems = new ArrayList<>();//已选择的图片
    /**
     * Direction of the title arrow; onTitleClick flips it and resetTitle clears it.
     */
    private boolean arrowRotated;
    /**
     * True when the query found no bucket albums; refreshAlbumView and onTitleClick then return
     * early.
     */
    private boolean noAlbums;

    public int maxSelectNum = 10;
    /**
     * queryLocalPhotos reads columns by index (0 id, 2 file path, 4 bucket id, 5 bucket name), so
     * this order must not change.
     */
    private static final String[] QUERY_PROJECTION = new String[]{
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.ORIENTATION,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.MINI_THUMB_MAGIC,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.MIME_TYPE
    };
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * refreshAlbumView runs on the UI thread even though the query ran in the background.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // message 2 is posted once the album query has finished
            if (msg != null && msg.what == 2) {
                LocalPhotoSelectActivity.this.refreshAlbumView();
            }
        }
    };

    /**
     * isOverdueChannel is true only when called from onRefresh, where the refresh header already
     * shows progress, so the Lottie loading view is skipped.
     */
    private void loadAlbums(boolean isOverdueChannel) {
        Logger.info("neil", TAG + " -> getYYPhotoAlbumList");
        if (!isOverdueChannel) {
            showLoading();
        }
        AppExecutors.executeInBackground(() -> queryLocalPhotos());
    }

    /**
     * Gives focus back to the grid cells, which showAlbumList blocked while the album list covered
     * them.
     */
    private void hideAlbumList() {
        try {
            mGridPhoto.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            mLvAlbum.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects images larger than 10 bytes, newest modified first. Each kept file becomes one
     * YYMediaItem added to both the all-photos album and its bucket's album. Because the
     * LinkedHashMap keeps insertion order, buckets appear in the order of their newest photo. For
     * example, rows A(Camera), B(Screenshots), C(Camera) give All[A,B,C], Camera[A,C],
     * Screenshots[B].
     */
    private void queryLocalPhotos() {
        Cursor cursor = MediaStore.Images.Media.query(this.getContentResolver(),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                QUERY_PROJECTION, MediaStore.Images.Media.SIZE + ">?", new String[]{String.valueOf(10)},
                MediaStore.Images.Media.DATE_MODIFIED + " desc");

        YYPhotoAlbum allAlbum = new YYPhotoAlbum();
        allAlbum.setName(getString(R.string.yy_lib_all_photos));
        allAlbum.setTotal(true);

        Map<String, YYPhotoAlbum> albums = new LinkedHashMap<>();

        try {
            // A null cursor skips the loop, leaving the map empty and noAlbums true.
            while (cursor != null && cursor.moveToNext()) {
                String photoId = cursor.getString(0);
                String photoPath = cursor.getString(2);
                String albumId = cursor.getString(4);
                String albumName = cursor.getString(5);

                //检测文件是否存在
                if (FileUtil.fileExists(photoPath)) {
                    // Paths containing these substrings and GIF files are left out of every album.
                    if(photoPath.contains("xiu/")
                            || photoPath.contains("ring/")
                            || photoPath.contains("tab_joke")
                            || BitmapUtils.isGifPath(photoPath)){
                        continue;
                    }

                    // A non-numeric id throws here. The catch below then ends the scan early, and
                    // the albums built so far are kept.
                    YYMediaItem photoItem = new YYMediaItem(Integer.valueOf(photoId), 0L, photoPath);

                    allAlbum.addPhotoItem(photoItem);
                    // The all-photos cover is the first kept photo, which is the newest one.
                    if (TextUtils.isEmpty(allAlbum.getImageFilePath())) {
                        allAlbum.setImageFilePath(photoItem.getMediaPath());
                    }

                    // Find or create album item
                    YYPhotoAlbum album = albums.get(albumId);
                    if (album == null) {
                        // A bucket's cover is its first kept photo, which is also its newest one.
                        album = new YYPhotoAlbum(albumName, photoPath);
                        albums.put(albumId, album);
                    }

                    album.addPhotoItem(photoItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Every kept photo also goes into a bucket, so an empty map means no photos were kept at
        // all.
        this.noAlbums = (albums.isEmpty());
        albumList = new ArrayList<>();
        albumList.add(allAlbum);
        albumList.addAll(albums.values());
        // Hands the finished albumList to the main thread through the handler.
        Message msg = handler.obtainMessage(2);
        handler.sendMessage(msg);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Falls back to 10 when the caller passes no limit.
        maxSelectNum = getIntent().getIntExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 10);
        Logger.info("neil", TAG + " -> mMaxImageSelectNum...." + maxSelectNum);
        // Without basic permission, a runtime storage request runs first: granting it loads the
        // albums, denying it shows the placeholder.
        if (!AccessibilityController.getInstance().hasBasicPermission()) {
            PermissionChecker.with(this)
                    .runtime()
                    .permission(PermissionConstants.PermissionKeys.STORAGE)
                    .onGranted(permissions -> onPermissionGranted(permissions))
                    .onDenied(permissions -> onPermissionDenied(permissions))
                    .start();
        } else {
            loadAlbums(false);
        }

        // The tip is shown only when more than one image can be picked; the limit is formatted
        // into the string, which is rendered as HTML.
        if (maxSelectNum > 1) {
            mTvSelectImageTip.setVisibility(View.VISIBLE);
            mTvSelectImageTip.setText(Html.fromHtml(String.format(getString(
                    R.string.yy_lib_select_max_tip), maxSelectNum)));
        } else {
            mTvSelectImageTip.setVisibility(View.GONE);
        }

        refreshLayout.I(LocalPhotoSelectActivity.this);
        refreshLayout.J(LocalPhotoSelectActivity.this);
    }

    private void onPermissionGranted(List<String> permissions) {
        loadAlbums(false);
    }

    /**
     * llDefault stays visible until onActivityResult or onRefresh finds permission granted.
     */
    private void onPermissionDenied(List<String> permissions) {
        ToastHelper.getInstance().showToastText("请授予读写外部存储权限");
        if (llDefault != null) {
            llDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the refresh header and loading view first, so both end even when no albums were found.
     * Otherwise it selects album 0 (all photos) and builds fresh grid and album-list adapters.
     */
    private void refreshAlbumView() {
        Logger.info("neil", TAG + " -> refreshAlbumView");
        if (refreshLayout != null) {
            refreshLayout.b();
            refreshLayout.e();
        }
        hideLoading();
        try {
            if (noAlbums) {
                return;
            }
            // Index 0 is safe here because albumList always starts with the all-photos album.
            currentAlbum = albumList.get(0);
            currentAlbum.setCurrentChoice(true);
            updateTitle(currentAlbum.getName());
            List<YYMediaItem> photoItems = currentAlbum.getPhotoList();
            if (photoItems == null) {
                photoItems = new ArrayList<>();
            }

            photoAdapter = new PhotoGridAdapter(this, photoItems);
            mGridPhoto.setAdapter(photoAdapter);

            albumAdapter = new AlbumAdapter(albumList, this);
            mLvAlbum.setAdapter(albumAdapter);
            mLvAlbum.setOnItemClickListener(new AlbumClickListener());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The complete button is visible only while at least one photo is selected; refreshGrid calls
     * this after every selection change.
     */
    private void updateTitle(String name) {
        int size = getSelectedItems().size();
        if (mTvTitle != null) {
            mTvTitle.setText(name);
        }
        if (size > 0) {
            mTvComplete.setVisibility(View.VISIBLE);
        } else {
            mTvComplete.setVisibility(View.GONE);
        }
    }

    /**
     * Blocks focus to the grid cells while the album list overlays them.
     */
    private void showAlbumList() {
        try {
            mGridPhoto.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mLvAlbum.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_complete, R.id.camera_container})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_title:
                onTitleClick();
                break;
            case R.id.tv_complete:
                // Paths are sent in selection order under the key the caller reads.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("key_widget_select_photo_list", getSelectedPaths());
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.camera_container:
                openImagePicker();
                break;
            default:
                break;
        }
    }


    private void openImagePicker() {
        try {
            PhoneStoragePermission permissionTip = new PhoneStoragePermission();
            permissionTip.setGuideDescFromRes(permissionTip.getIconResId());
            // Request code 263 is the one onActivityResult checks before reloading.
            startActivityForResult(permissionTip.getIntent(), 263);
            startActivityForResult(permissionTip.buildGuideIntent(), 111);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only after refreshAlbumView has set currentAlbum. The selection is kept across album
     * switches, because badges are matched by photo id. resetTitle turns the title arrow back
     * down.
     */
    private class AlbumClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            hideAlbumList();
            if (currentAlbum != null) {
                currentAlbum.setCurrentChoice(false);
                // position indexes albumList directly because the album adapter wraps that same
                // list.
                currentAlbum = albumList.get(position);
                currentAlbum.setCurrentChoice(true);
                List<YYMediaItem> photosAll = currentAlbum.getPhotoList();
                photoAdapter = new PhotoGridAdapter(
                        getApplicationContext(), photosAll);
                mGridPhoto.setAdapter(photoAdapter);
                if (albumAdapter != null) {
                    albumAdapter.notifyDataSetChanged();
                }
                resetTitle(currentAlbum.getName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pops the page from LogReporter after the default back handling.
        LogReporter.getInstance().popPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscriber
    public void onEventMainThread(SwitchEvent event) {
        // Any non-null SwitchEvent closes this screen, unless the activity is already invalid.
        if (event != null && !ActivityHelper.isActivityInvalid(this)) {
            this.finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on return from the screen started with 263; if permission is now granted, it hides
        // the placeholder and reloads.
        if (requestCode == 263 && AccessibilityController.getInstance().hasBasicPermission()) {
            if (llDefault != null) {
                llDefault.setVisibility(View.GONE);
            }
            loadAlbums(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // There is no paging, so load-more ends at once.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Selection is cleared before reloading because the reload builds new media item objects.
        clearSelection();
        if (AccessibilityController.getInstance().hasBasicPermission()) {
            if (llDefault != null) {
                llDefault.setVisibility(View.GONE);
            }
            loadAlbums(true);
        } else {
            if (llDefault != null) {
                llDefault.setVisibility(View.VISIBLE);
            }
            // Without permission there is nothing to load, so the refresh ends here and the
            // placeholder stays.
            refreshLayout.finishRefresh(); //结束刷新
        }
    }

    private void clearSelection() {
        try {
            //clear old mediaItems
            if (selectedItems != null) {
                selectedItems.clear();
                // refreshGrid updates the title and complete button and redraws the grid, so all
                // badges disappear.
                refreshGrid(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Holds the album's own photo list by reference, so clicks flip flags on the same items that
     * the albums hold.
     */
    class PhotoGridAdapter extends BaseAdapter {

        private Context context;

        private List<YYMediaItem> items;

        public PhotoGridAdapter(Context context, List<YYMediaItem> range) {
            super();
            this.context = context;
            this.items = range;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public YYMediaItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int id) {
            // The item id is just the position.
            return id;
        }

        @Override
        public View getView(int id, View convertView, ViewGroup vg) {
            boolean first = false;
            ViewHolder holder = null;
            if (null == convertView) {
                RelativeLayout view = new RelativeLayout(context);
                // Cells are square, sized for three columns after two 2dp dividers. For example, a
                // 1080 px wide screen at density 3 gives (1080 − 2×6) / 3 = 356 px.
                int itemSize = (ScreenUtils.getMetricsWidth() - getResources().getDimensionPixelSize(R.dimen.divider_size_2dp) * 2) / 3;
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemSize,itemSize);
                view.setLayoutParams(layoutParams);

                convertView = view;
                LayoutInflater.from(context).inflate(R.layout.item_grid_photo,
                        view);

                holder = new ViewHolder();
                holder.image = (ImageView)
                        convertView.findViewById(R.id.iv_grid_cover);
                holder.badge = (TextView)
                        convertView.findViewById(R.id.tv_tag_num);
                holder.checkBox = (CheckBox)
                        convertView.findViewById(R.id.select_checkbox);

                // The holder is stored under a keyed tag, so the plain view tag stays free.
                convertView.setTag(R.string.app_name, holder);
                first = true;

            } else {
                holder = (ViewHolder) convertView
                        .getTag(R.string.app_name);
            }
            // Updated on every bind, so a recycled cell's listeners act on its current item.
            holder.position = id;
            bindView(holder, id, first);
            return convertView;

        }

        private void bindView(ViewHolder holder, int position, boolean first) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.image.setBackgroundColor(getResources().getColor(
                    R.color.bg_gray));
            Glide.with(GlobalApp.getAppContext()).load(items.get(position).getMediaPath()).into(holder.image);
            // The image and the check box both flip the item's flag, then toggleSelection adds it
            // to or removes it from selectedItems. Both read holder.position at click time, not at
            // bind time.
            holder.image.setOnClickListener(v -> {
                int pos = holder.position;
                YYMediaItem mediaItem = items.get(pos);
                mediaItem.setSelect(!mediaItem.isSelect());
                toggleSelection(mediaItem);
            });

            holder.checkBox.setOnClickListener(v -> {
                int pos = holder.position;
                YYMediaItem mediaItem = items.get(pos);
                mediaItem.setSelect(!mediaItem.isSelect());
                toggleSelection(mediaItem);
            });

            // The badge shows the 1-based selection order; the third photo picked shows "3". After
            // a photo is deselected, notifyDataSetChanged rebinds the cells, so the later badges
            // renumber.
            int index = indexOfSelected(items.get(position));
            if (index >= 0) {
                int realIndex = indexOfSelected(items.get(position)) + 1;
                holder.badge.setVisibility(View.VISIBLE);
                holder.badge.setText(String.valueOf(realIndex));
            } else {
                holder.badge.setVisibility(View.GONE);
            }
            // The check box follows membership in selectedItems, not the item's own flag.
            holder.checkBox.setChecked(indexOfSelected(items.get(position)) >= 0);
        }


        class ViewHolder {
            ImageView image;
            TextView badge;
            CheckBox checkBox;
            int position;
        }

    }

    public List<YYMediaItem> getSelectedItems() {
        // Returns the live list, not a copy.
        return selectedItems;
    }

    /**
     * Expects the caller to have already flipped item.isSelect(). It removes the item when it is
     * listed and now unselected. It adds the item when it is unlisted, now selected and below the
     * limit. With maxSelectNum 10 and 10 already chosen, it shows a toast with the limit and
     * leaves the list unchanged.
     */
    @SuppressLint("RestrictedApi")
    public void toggleSelection(YYMediaItem item) {
        int index = indexOfSelected(item);
        if (index >= 0 && !item.isSelect()) {
            for (int i = 0; i < selectedItems.size(); i++) {
                YYMediaItem itemInList = selectedItems.get(i);
                if (item.getPhotoId() == itemInList.getPhotoId()) {
                    selectedItems.remove(i);
                    break;
                }
            }
        } else if (indexOfSelected(item) < 0 && item.isSelect()) {
            if (selectedItems.size() >= maxSelectNum) {
                ToastHelper.getInstance().showToastText(getString(R.string.widget_photo_select_max_hint, maxSelectNum));
            } else {
                selectedItems.add(item);
            }
        }
        refreshGrid(item);
    }

    /**
     * Linear search by photo id rather than object identity; returns -1 when the photo is absent.
     */
    public int indexOfSelected(YYMediaItem media) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getPhotoId() == media.getPhotoId()) {
                return i;
            }
        }
        return -1;
    }

    public void hideLoading() {
        // Skipped while the activity is finishing.
        if (mLoadingLottie != null && !this.isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    /**
     * reset title as indicated.<br>
     */
    public void resetTitle(String title) {
        // Always animates the arrow level from 10000 to 0 and clears arrowRotated, so the next
        // title tap rotates it up again.
        if (mTvTitle != null) {
            updateTitle(title);
            arrowRotated = false;
            Drawable rotateDrawable = (RotateDrawable) getResources().getDrawable(R.drawable.yy_lib_vec_arrow_up);
            // Mutating gives this drawable its own state, so animating its level does not change
            // other drawables loaded from the same resource.
            rotateDrawable.mutate();
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    rotateDrawable, null);
            mTvTitle.setCompoundDrawablePadding(ScreenUtils.dpToPx(5.0F));
            ObjectAnimator animator = ObjectAnimator.ofInt(rotateDrawable,
                    "level", 10000, 0);
            animator.setDuration(300).start();
        }
    }

    /**
     * refresh grid view icon state.
     *
     * @param entity the entity which has been clicked
     */
    public void refreshGrid(YYMediaItem entity) {
        // Refreshes the title and complete button, then rebinds the visible cells so badges and
        // check boxes follow selectedItems.
        if (mTvTitle != null && currentAlbum != null) {
            updateTitle(currentAlbum.getName());
        }
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    public ArrayList<String> getSelectedPaths() {
        // Returns an empty list when nothing is selected, never null.
        ArrayList<String> selectedPathList = new ArrayList<>();
        if (selectedItems != null && selectedItems.size() > 0) {
            for (YYMediaItem item : selectedItems) {
                selectedPathList.add(item.getMediaPath());
            }
        }
        return selectedPathList;
    }

    public void onTitleClick() {
        try {
            // Before albums load, or when there are none, tapping the title does nothing.
            if (noAlbums) {
                return;
            }
            if (mTvTitle != null) {
                RotateDrawable rotateDrawable = (RotateDrawable) getResources()
                        .getDrawable(R.drawable.yy_lib_vec_arrow_up);
                rotateDrawable.mutate();
                mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        rotateDrawable, null);
                mTvTitle.setCompoundDrawablePadding(ScreenUtils.dpToPx(5.0F));
                // The arrow level goes from 0 to 10000 when opening and back again when closing;
                // arrowRotated records which way it last went.
                if (!arrowRotated) {
                    arrowRotated = true;
                    ObjectAnimator animator = ObjectAnimator.ofInt(
                            rotateDrawable, "level", 0, 10000);
                    animator.setDuration(300).start();
                } else {
                    arrowRotated = false;
                    ObjectAnimator animator = ObjectAnimator.ofInt(
                            rotateDrawable, "level", 10000, 0);
                    animator.setDuration(300).start();
                }
            }
            // The list's visibility is toggled from its current state, independent of
            // arrowRotated.
            if (mLvAlbum != null && mLvAlbum.getVisibility() == View.VISIBLE) {
                hideAlbumList();
            } else {
                showAlbumList();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * These static accessors give other classes in this package access to private state and
     * methods.
     */
    static YYPhotoAlbum getCurrentAlbum(LocalPhotoSelectActivity activity) {
        return activity.currentAlbum;
    }

    static AlbumAdapter getAlbumAdapter(LocalPhotoSelectActivity activity) {
        return activity.albumAdapter;
    }

    static List<YYPhotoAlbum> getAlbumList(LocalPhotoSelectActivity activity) {
        return activity.albumList;
    }

    static PhotoGridAdapter getPhotoAdapter(LocalPhotoSelectActivity activity) {
        return activity.photoAdapter;
    }

    static void setCurrentAlbum(LocalPhotoSelectActivity activity, YYPhotoAlbum currentAlbum) {
        activity.currentAlbum = currentAlbum;
    }

    static void setPhotoAdapter(LocalPhotoSelectActivity activity, PhotoGridAdapter photoAdapter) {
        activity.photoAdapter = photoAdapter;
    }

    static void callHideAlbumList(LocalPhotoSelectActivity localPhotoSelectActivity) {
        localPhotoSelectActivity.hideAlbumList();
    }

    static void callRefreshAlbumView(LocalPhotoSelectActivity localPhotoSelectActivity) {
        localPhotoSelectActivity.refreshAlbumView();
    }



}
