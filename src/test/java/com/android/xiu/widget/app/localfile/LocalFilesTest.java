package com.android.xiu.widget.app.localfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.app.hottopic.HotTopicActivity;
import com.android.xiu.widget.app.localfile.photo.LocalPhotoFragment;
import com.android.xiu.widget.app.photovideo.PhotoVideoActivity;
import com.android.xiu.widget.app.photovideo.PhotoVideoFragment;
import com.android.xiu.widget.model.entity.Video;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;
import com.galmevio.client.domain.entity.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.session.AppState;
import app.util2.PrefsStore;
import app.ui.adapter.LocalVideoGridAdapter;

/**
 * The local video picker lists the device's videos from the media store, and a picked video goes
 * through the creation screen up to its upload; a hot topic's upload asks for storage, then opens
 * the local-file page. With storage granted both pickers show their items and no permission hint,
 * and the photo picker's album list waits for a tap of its title; the local-file page's photo tab
 * gives its grid the page, its album list waiting for the album button.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFilesTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private File uploads;

    /** The media store's video table, as the picker queries it: newest first. */
    public static final class VideoStore extends ContentProvider {
        MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, "width", "height"});

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The media store's image table, answered afresh for each query (other tables are empty). */
    public static final class PhotoStore extends ContentProvider {
        final java.util.List<Object[]> photos = new java.util.ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "orientation", "bucket_id",
                    "bucket_display_name", "mini_thumb_magic", "_size", "mime_type"});
            if (uri.toString().contains("images")) photos.forEach(rows::addRow);
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void pointUploads() throws Exception {
        uploads = temp.newFolder("uploads");
        System.setProperty("upload.dir", uploads.getPath());
    }

    @After
    public void clearUploads() {
        System.clearProperty("upload.dir");
        // a tapped ButterKnife button takes clicks again on the next turn of the main loop, which
        // has to come before the loop is cleared for the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickerListsDeviceVideosAndPickedOneIsUploaded() throws Exception {
        File clip = temp.newFile("clip_h264.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3, 4, 5});
        VideoStore store = new VideoStore();
        store.rows.addRow(new Object[]{11, clip.getPath(), 12500, "clip_h264.mp4", 5, 720, 1280});
        store.rows.addRow(new Object[]{12, "/sdcard/Ringtones/ring.mp4", 9000, "ring.mp4", 9, 720, 1280});
        store.rows.addRow(new Object[]{13, "/sdcard/DCIM/still.mp4", 0, "still.mp4", 9, 720, 1280});
        store.rows.addRow(new Object[]{14, "/sdcard/DCIM/part.ts", 9000, "part.ts", 9, 720, 1280});
        store.rows.addRow(new Object[]{15, "/sdcard/DCIM/b.mp4", 3000, "b.mp4", 9, 720, 1280});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);

        LocalFileActivity picker = Robolectric.buildActivity(LocalFileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalFileActivity.class)).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        assertTrue(LocalApi.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2));
        LocalVideoGridAdapter adapter = (LocalVideoGridAdapter) grid.getAdapter();
        // ringtone folders, videos without a duration and stream segments are left out
        assertEquals(-11, adapter.getItem(0).getId());
        assertEquals("00:12", adapter.getItem(0).getName());
        assertEquals(12, adapter.getItem(0).getDuration());
        assertEquals(-15, adapter.getItem(1).getId());

        // picking it opens the creation screen with that video
        View cell = adapter.getView(0, null, grid);
        cell.findViewById(com.android.xiu.widget.R.id.rl_container).performClick();
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(PhotoVideoActivity.class.getName(), open.getComponent().getClassName());
        Video picked = AppState.getInstance().getCurrentVideo();
        assertEquals(clip.getPath(), picked.getVideoUrl());

        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/user/create_upload_video", 200,
                    "{\"flag\":true,\"data\":{\"mediaId\":\"m-1\",\"uploadAuth\":\"auth\",\"uploadAddress\":\"addr\"}}");
            api.answer("/client/user/save_check_wp", 200, "{\"flag\":true}");
            PhotoVideoActivity create = Robolectric.buildActivity(PhotoVideoActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            PhotoVideoFragment fragment = null;
            for (Fragment f : create.getSupportFragmentManager().getFragments()) {
                if (f instanceof PhotoVideoFragment) fragment = (PhotoVideoFragment) f;
            }
            // it plays there: a tap on the video pauses it (the pause sign shows), a second tap plays on
            View videoArea = fragment.requireView().findViewById(com.android.xiu.widget.R.id.layout_container);
            View pauseSign = fragment.requireView().findViewById(com.android.xiu.widget.R.id.iv_pause);
            tap(videoArea);
            assertEquals(View.VISIBLE, pauseSign.getVisibility());
            shadowOf(Looper.getMainLooper()).idle();
            tap(videoArea);
            assertEquals(View.GONE, pauseSign.getVisibility());
            // its controls lie on screen: 设为壁纸 offers the reward video that unlocks the set
            shadowOf(Looper.getMainLooper()).idle();
            tap(fragment.requireView().findViewById(com.android.xiu.widget.R.id.tv_wallpaper));
            assertTrue(LocalApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(com.android.xiu.widget.R.id.tv_ad_set) != null));
            ShadowDialog.getLatestDialog().dismiss();
            // a signed-in user publishes it under the title typed in
            PrefsStore.getInstance().putObject("user", new User());
            picked.setName("my clip");
            shadowOf(Looper.getMainLooper()).idle();
            tap(fragment.requireView().findViewById(com.android.xiu.widget.R.id.btn_publish));

            File uploaded = new File(uploads, "vod" + File.separator + "clip_h264.mp4");
            assertTrue(LocalApi.await(() -> api.asked.contains("/client/user/save_check_wp")));
            assertArrayEquals(Files.readAllBytes(clip.toPath()), Files.readAllBytes(uploaded.toPath()));
            String saved = api.bodies.get(api.asked.indexOf("/client/user/save_check_wp"));
            assertTrue(saved, saved.contains("m-1"));
        }
    }

    @Test
    public void hotTopicUploadAsksForStorageAndOpensTheLocalFilePage() throws Exception {
        Video topic = new Video();
        topic.setTopicId(601);
        topic.setTopicName("晨雾");
        try (LocalApi api = new LocalApi().point()) {
            HotTopicActivity hot = Robolectric.buildActivity(HotTopicActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    HotTopicActivity.class).putExtra("data", topic)).setup().get();
            hot.findViewById(com.android.xiu.widget.R.id.tv_upload).performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(hot).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    asked.requestedPermissions);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            hot.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LocalFileActivity.class.getName(), shadowOf(hot).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void videoPickerShowsTheHintWhenStorageIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        LocalVideoSelectActivity picker = Robolectric.buildActivity(LocalVideoSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalVideoSelectActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(picker).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, picker.findViewById(com.android.xiu.widget.R.id.llDefault).getVisibility());
        assertEquals("请授予读写外部存储权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedPickersShowTheirItemsWithoutTheHint() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoStore store = new VideoStore();
        store.rows.addRow(new Object[]{11, "/sdcard/DCIM/a.mp4", 12500, "a.mp4", 9, 720, 1280});
        store.rows.addRow(new Object[]{15, "/sdcard/DCIM/b.mp4", 3000, "b.mp4", 9, 720, 1280});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        LocalVideoSelectActivity videos = Robolectric.buildActivity(LocalVideoSelectActivity.class).setup().get();
        GridView videoGrid = videos.findViewById(com.android.xiu.widget.R.id.gv_video);
        assertTrue(LocalApi.await(() -> videoGrid.getAdapter().getCount() == 2));
        assertFalse(videos.findViewById(com.android.xiu.widget.R.id.llDefault).isShown());

        // the photo picker: three photos in the media store's image table
        store.rows = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "orientation", "bucket_id", "bucket_display_name",
                "mini_thumb_magic", "_size", "mime_type"});
        for (int i = 1; i <= 3; i++) {
            store.rows.addRow(new Object[]{i, i + ".jpg", temp.newFile(i + ".jpg").getPath(), 0, "b1", "Camera", 0, 500, "image/jpeg"});
        }
        LocalPhotoSelectActivity photos = Robolectric.buildActivity(LocalPhotoSelectActivity.class).setup().get();
        GridView grid = photos.findViewById(com.android.xiu.widget.R.id.grid_photo);
        View albums = photos.findViewById(com.android.xiu.widget.R.id.lv_album);
        assertTrue(LocalApi.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3));
        assertFalse(photos.findViewById(com.android.xiu.widget.R.id.ll_default).isShown());
        assertFalse(albums.isShown());
        tap(photos.findViewById(com.android.xiu.widget.R.id.tv_title));
        assertTrue(albums.isShown());
    }

    @Test
    public void localPhotoTabGivesItsGridThePageAndOpensTheAlbumsOnTheAlbumButton() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoStore store = new PhotoStore();
        store.photos.add(new Object[]{1, "1.jpg", temp.newFile("1.jpg").getPath(), 0, "b1", "Camera", 0, 500, "image/jpeg"});
        store.photos.add(new Object[]{2, "2.jpg", temp.newFile("2.jpg").getPath(), 0, "b2", "Screenshots", 0, 500, "image/jpeg"});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        // 我的 → 本地 opens the local-file page; its second tab is 图片
        LocalFileActivity local = Robolectric.buildActivity(LocalFileActivity.class).setup().get();
        ((ViewPager) local.findViewById(com.android.xiu.widget.R.id.view_pager)).setCurrentItem(1, false);
        LocalPhotoFragment[] photos = new LocalPhotoFragment[1];
        assertTrue(LocalApi.await(() -> {
            for (Fragment f : local.getSupportFragmentManager().getFragments()) {
                if (f instanceof LocalPhotoFragment && f.getView() != null) photos[0] = (LocalPhotoFragment) f;
            }
            GridView grid = photos[0] == null ? null : photos[0].requireView().findViewById(com.android.xiu.widget.R.id.grid_photo);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 2;
        }));
        View page = photos[0].requireView();
        View albums = page.findViewById(com.android.xiu.widget.R.id.lv_album);
        Screen.layOut(local.getWindow().getDecorView());
        assertTrue(page.findViewById(com.android.xiu.widget.R.id.grid_photo).getHeight() > page.getHeight() * 3 / 4);
        assertFalse(albums.isShown());
        tap(page.findViewById(com.android.xiu.widget.R.id.btn_album_list));
        assertTrue(albums.isShown());
    }

    /** Taps the view as a user can: laid out in the window, shown, with room on the screen. */
    private static void tap(View view) {
        View decor = view.getRootView();
        Screen.layOut(decor);
        Rect shown = new Rect();
        assertTrue("not on screen: " + view, view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        view.performClick();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
