/*
 * Lists saved videos for one tab in a HistoryVideoFragment and lets the user pick and delete them.
 * initParms reads the title, the tab id and a page path from the extras. initData shows the edit
 * button for six tab types and places the fragment in the container with the same extras. The
 * fragment reports taps through canSelect, which toggles a video in the shared selectedVideos list
 * and updates the delete button's count. Deleting copies the selection, removes files and database
 * rows on a background executor, then refreshes the fragment on the UI thread.
 */
package com.android.xiu.widget.app.history;

import bus.EventBus2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.device.RomUtils;
import app.event.ProgressEvent;
import app.event.StateEvent;
import app.logging.LogReporter;
import app.order.RingSetManager;
import app.order.RingtoneSetter;
import app.session.GuideConfigStore;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.database.CallerShowDatabase;
import com.android.xiu.widget.database.PhotoVideoDatabase;
import com.android.xiu.widget.database.SetHistoryDatabase;
import com.android.xiu.widget.database.SetPanoramaHistoryDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.CustomDialog;
import com.beizi.ad.R;
import com.de.bzwidget.wallpager.VideoWallPaperService;
import com.de.bzwidget.wallpager.WallpaperUtil;

import callback.ActionCallback;

import java.io.File;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import app.util2.AppExecutors;
import app.util2.ContactHelper;
import utils.FileUtil;
import app.util2.StorageDirs;
import app.util2.ToastHelper;
import app.util2.VideoWallpaperHelper;

import com.jess.arms.di.component.AppComponent;

public class HistoryVideoActivity extends BaseBzShowActivity implements HistoryVideoFragment.VideoActionListener {

    /**
     * Changed only by the edit button, which passes each new value on to the fragment.
     */
    public boolean editMode = false;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Videos ticked in edit mode. canDelete and canSelect match entries by getId(), not by object,
     * so two Video objects with the same id count as one.
     */
    private ArrayList<Video> selectedVideos = new ArrayList<>();
    /**
     * Tab id from the extras. It decides which tables and files a deletion touches, whether edit
     * is offered, and whether delete asks for confirmation first.
     */
    private int tabType;
    private String title;

    /**
     * Shows the toast even when no fragment is found. The deleted videos leave the list and the
     * selection, and the delete button is updated, only when the fragment exists. Videos ticked
     * while the deletion ran stay selected.
     */
    private void refreshFragmentAndClear(ArrayList<Video> deleted) {
        ToastHelper.getInstance().showToastRes(R.string.delete_success);
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragmentById instanceof HistoryVideoFragment) {
            // Only those still selected are still shown: a second delete of the same videos finds
            // them removed by the first.
            deleted.retainAll(selectedVideos);
            ((HistoryVideoFragment) fragmentById).removeVideos(deleted);
            selectedVideos.removeAll(deleted);
            if (selectedVideos.isEmpty()) {
                tvDelete.setVisibility(View.GONE);
            } else {
                tvDelete.setText(String.format(getString(R.string.delete_with_count), selectedVideos.size()));
            }
        }
    }

    /**
     * Runs on a background executor through deleteInBackground, on the copy of the selection
     * taken there. Any exception escaping a branch skips the UI refresh, so the selection and the
     * delete button stay as they were.
     */
    private void deleteSelectedVideos(ArrayList<Video> selectedVideos) {
        try {
            if (tabType == EnumTabType.我的设置历史.getValue()) {
                // An empty selection deletes nothing here, but it still reaches the refresh below
                // and its toast.
                if (selectedVideos != null && selectedVideos.size() > 0) {

                    // Each item goes to the database of its kind, as a selection kept across the
                    // type filter can hold both.
                    ArrayList<Video> panoramaVideos = new ArrayList<>();
                    ArrayList<Video> otherVideos = new ArrayList<>();
                    for (Video video : selectedVideos) {
                        (video.isGravity() ? panoramaVideos : otherVideos).add(video);
                    }
                    SetPanoramaHistoryDatabase.getInstance().getPanoramaHistoryDao().delete(panoramaVideos);
                    SetHistoryDatabase.getInstance().getVideoDao().deleteVideos(otherVideos);

                }

            } else if (tabType == EnumTabType.草稿箱.getValue()) {
                PhotoVideoDatabase.getInstance().getPhotoVideoDao().delete(selectedVideos);
            } else {
                // Every other tab removes files first. Only 我设置的来电秀 and 创作 then delete rows as
                // well, so for the remaining tabs only files go.
                for (Video video : selectedVideos) {
                    String path = video.getDirPath();
                    // The inner catch keeps one item's failure from stopping the deletion of its
                    // dirPath below or of the items after it.
                    try {
                        // -7777 and -8888 mark the entries for the current lock screen and the current wallpaper
                        if (video.getId() == -7777) {
                            FileUtil.deletePath(StorageDirs.getVideoRootDir(this) + File.separator + "current_lock_screen_path");
                        } else if (video.getId() == -8888) {
                            VideoWallPaperService.closeWallpaper(GlobalApp.getContext());
                            FileUtil.deletePath(StorageDirs.getVideoRootDir(this) + File.separator + "current_wallpaper_path");
                            WallpaperUtil.saveVideoPath("");
                        } else if (TextUtils.equals(video.getDirName(), "current_video_path")) {
                            VideoWallpaperHelper.setRingtoneFromVideo();
                            FileUtil.deletePath(StorageDirs.getVideoRootDir(this) + File.separator + "current_video_path");
                            AppExecutors.sleepQuietly(300L);
                        } else if (!TextUtils.isEmpty(video.getDirName())) {
                            String dirPath = StorageDirs.getVideoRootDir(this) + File.separator + video.getDirName();
                            File dirPathFile = new File(dirPath);
                            if (dirPathFile.exists()) {
                                FileUtil.deletePath(dirPath);
                            }
                            if (RomUtils.isHarmonyOs910()) {
                                ContactHelper.setRingtoneForContact(video.getPhoneId(), video.getDirName());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs for every item, whichever branch above ran or failed.
                    FileUtil.deletePath(path);

                    // A positive relatedId is announced as a ProgressEvent on the default bus,
                    // once per deleted item.
                    if (video.getRelatedId() > 0) {
                        EventBus.getDefault().post(new ProgressEvent(video.getRelatedId()));
                    }
                }

                if (tabType == EnumTabType.我设置的来电秀.getValue()) {
                    CallerShowDatabase.getInstance().getVideoDao().deleteVideos(selectedVideos);
                } else if (tabType == EnumTabType.创作.getValue()) {
                    PhotoVideoDatabase.getInstance().getPhotoVideoDao().delete(selectedVideos);
                }
            }

            // The refresh touches views, so it is posted to the UI thread. It receives the same
            // copy, which refreshFragmentAndClear then trims to what is still selected.
            runOnUiThread(() -> refreshFragmentAndClear(selectedVideos));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (tabType == EnumTabType.我设置的来电秀.getValue() || tabType == EnumTabType.我的设置历史.getValue()

                || tabType == EnumTabType.创作.getValue() || tabType == EnumTabType.草稿箱.getValue()
                || tabType == EnumTabType.锁屏.getValue() || tabType == EnumTabType.壁纸.getValue()) {
            tvEdit.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(title);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        HistoryVideoFragment showFragment = new HistoryVideoFragment();
        showFragment.setListener(this);

        // The fragment gets the same extras this activity was started with.
        showFragment.setArguments(getIntent().getExtras());
        beginTransaction.replace(R.id.container, showFragment);
        // Unlike commit(), this does not throw if the state was already saved. The replacement may
        // then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void initParms(Bundle parms) {
        title = parms.getString("data_title");
        tabType = parms.getInt("data_columns_id");
        // Pushes the page path onto the log reporter; onBackPressed pops it after leaving.
        LogReporter.getInstance().pushPage(parms.getString("data_ev_path"));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_history_video;
    }

    @Override
    public boolean canDelete(Video video) {
        for (int i = 0; i < selectedVideos.size(); i++) {
            if (selectedVideos.get(i).getId() == video.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for deletion. It is called directly, or from onConfirmDelete once the dialog is
     * accepted.
     */
    public void deleteInBackground() {
        // Taps while the deletion runs change only the selection, not this copy.
        ArrayList<Video> videos = new ArrayList<>(selectedVideos);
        AppExecutors.executeInBackground(() -> deleteSelectedVideos(videos));
    }

    public void hideEditButton() {
        // tvEdit is null before binding and after the binding's unbind clears it, so the guard
        // keeps late calls harmless.
        if (tvEdit != null) {
            tvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 996 and 997 both set the ring but store opposite guide-dismissed flags. Only 997 reports
        // the outcome, posting the callback's success value as a StateEvent on EventBus2.
        if (requestCode == 996) {
            GuideConfigStore.getInstance().setGuideDismissed(false);
            RingtoneSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            GuideConfigStore.getInstance().setGuideDismissed(true);
            RingSetManager.getInstance().setRing(-2, new ActionCallback() {
                @Override
                public void onResult(Boolean success) {
                    EventBus2.getDefault().post(new StateEvent(success));
                }

                @Override
                public void onAction(int progress) {

                }

                @Override
                public void dismiss() {

                }
            });
        } else if (requestCode == 3 || requestCode == 2) {
            // A successful publish from request 2 or 3 is passed on to this activity's caller and
            // the page closes. Any other result reloads the fragment's list.
            if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("publishSuccess", false)) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("publishSuccess", true);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragmentById instanceof HistoryVideoFragment) {
                    AppExecutors.sleepQuietly(200L);
                    ((HistoryVideoFragment) fragmentById).loadVideos();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Called before super because the result has to be set before the activity finishes, or
        // the caller will not get it.
        setResultCounts();
        super.onBackPressed();
        LogReporter.getInstance().popPage();
    }

    /**
     * Keys off the fragment's columns id, not tabType. Only 收藏 and 我设置的来电秀 return the fragment's
     * adapter item count; other tabs leave the result as it was.
     */
    private void setResultCounts() {
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragmentById instanceof HistoryVideoFragment) {
            HistoryVideoFragment fragment = (HistoryVideoFragment) fragmentById;
            if (fragment.getColumnsId() == EnumTabType.收藏.getValue()) {
                Intent data = new Intent();
                data.putExtra("key_collection_count", fragment.getAdapterItemCount());
                setResult(RESULT_OK, data);
            } else if (fragment.getColumnsId() == EnumTabType.我设置的来电秀.getValue()) {
                Intent data = new Intent();
                data.putExtra("key_caller_video_count", fragment.getAdapterItemCount());
                setResult(RESULT_OK, data);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Both directions clear the selection. Leaving edit mode hides delete and restores the
            // label. Entering it leaves the delete button untouched, and canSelect shows it once a
            // video is picked.
            case R.id.tv_edit: {

                if (editMode) {
                    tvDelete.setVisibility(View.GONE);
                    tvEdit.setText(R.string.edit);
                } else {
                    tvEdit.setText(R.string.edit_cancel);
                }
                selectedVideos.clear();
                editMode = !editMode;
                Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragmentById instanceof HistoryVideoFragment) {
                    ((HistoryVideoFragment) fragmentById).setEditMode(editMode);
                }
            }
            break;
            case R.id.tv_delete: {

                // Only these three tabs ask for confirmation; the rest start the deletion at once.
                if (tabType == EnumTabType.我设置的来电秀.getValue() || tabType == EnumTabType.锁屏.getValue() || tabType == EnumTabType.壁纸.getValue()) {
                    showDeleteConfirmDialog();
                } else {
                    deleteInBackground();
                }

            }
            break;
        }

    }

    /**
     * 锁屏 has no message of its own and falls through to the generic one.
     */
    private void showDeleteConfirmDialog() {
        int msgResId = 0;
        if (tabType == EnumTabType.我设置的来电秀.getValue()) {
            msgResId = R.string.confirm_delete_call_show_records;
        } else if (tabType == EnumTabType.壁纸.getValue()) {
            msgResId = R.string.confirm_delete_wallpaper_records;
        } else {
            msgResId = R.string.confirm_delete_records;
        }

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessageRes(msgResId);
        builder.setPositiveButton(R.string.delete, this::onConfirmDelete);
        builder.setNegativeButton(R.string.edit_cancel, HistoryVideoActivity::onCancelDelete);
        builder.create().show();

    }

    private void onConfirmDelete(DialogInterface dialog, int which) {
        dialog.dismiss();
        deleteInBackground();
    }

    private static void onCancelDelete(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onListCleared() {
        if (tvDelete != null) {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canSelect(Video video) {
        boolean select = false;
        if (canDelete(video)) {
            for (int i = 0; i < selectedVideos.size(); i++) {
                Video video1 = selectedVideos.get(i);
                if (video.getId() == video1.getId()) {
                    selectedVideos.remove(i);
                    select = false;
                    break;
                }
            }
        } else {
            selectedVideos.add(video);
            select = true;
        }
        if (selectedVideos.size() > 0) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText(String.format(getString(R.string.delete_with_count), selectedVideos.size()));
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        return select;
    }

    /**
     * Counterpart of hideEditButton, with the same null guard.
     */
    public void showEditButton() {
        if (tvEdit != null) {
            tvEdit.setVisibility(View.VISIBLE);
        }
    }
}
