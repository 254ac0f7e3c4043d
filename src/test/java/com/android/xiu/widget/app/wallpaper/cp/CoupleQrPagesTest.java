package com.android.xiu.widget.app.wallpaper.cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.localfile.LocalPhotoClipActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeFragment;
import com.android.xiu.widget.app.wallpaper.main.WallpaperMainFragment;
import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeFragment;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialFragment;
import com.dranolin.widget.LocalApi;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.util2.StorageDirs;
import standin.NoAd;
import standin.server.AppServer;

/**
 * The QR and couple-template pages, opened from their columns on the home tab's 专栏 page with the
 * servers' stand-in serving: once a picture is picked and clipped, the preview leaves the action
 * row, 选择图片 and back on screen; 保存相册 waits for the reward video (the gate of a user who has
 * not paid), then copies the preview to the album and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CoupleQrPagesTest {

    @After
    public void stop() {
        // Butterknife's click debounce is lifted by a runnable posted to the main looper: run it,
        // or the next test's first tap is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        NoAd.testAnswer = null;
    }

    @Test
    public void qrPageKeepsItsControlsAndSavesToTheAlbum() throws Exception {
        pickAndSave("二维码", JalnoNorHomeFragment.class, R.id.close, R.id.set_wallpaper, R.id.save_album, R.id.set_lock_screen);
    }

    @Test
    public void couplePageKeepsItsControlsAndSavesToTheAlbum() throws Exception {
        pickAndSave("情侣模板", ZendaNiaHomeFragment.class, R.id.iv_back, R.id.tv_set_wallpaper, R.id.tv_save_phone, R.id.tv_set_lockScreen);
    }

    private void pickAndSave(String column, Class<? extends Fragment> list, int back, int setWallpaper, int save, int setLockScreen) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            Activity page = openFirstTemplate(column, list);

            // 选择图片 opens the picker, which returns a photo of the app's storage; the clip page cuts it.
            tap(page.findViewById(R.id.tv_select_image));
            Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
            File photo = new File(app.getExternalFilesDir(null), "photo.jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra("key_widget_select_photo_list", new ArrayList<>(Collections.singletonList(photo.getPath()))));
            Intent clipping = shadowOf(page).getNextStartedActivityForResult().intent;
            LocalPhotoClipActivity clip = Robolectric.buildActivity(LocalPhotoClipActivity.class, clipping).setup().get();
            tap(clip.findViewById(R.id.tv_complete));
            shadowOf(page).receiveResult(clipping, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("重新选择", ((TextView) page.findViewById(R.id.tv_select_image)).getText().toString());
            for (int control : new int[]{back, R.id.tv_select_image, setWallpaper, setLockScreen}) {
                onScreen(page.findViewById(control));
            }

            // The album stays empty until the reward video, offered the first time, is watched to its end.
            File album = new File(StorageDirs.getAlbumDir(app));
            int[] savedBeforeAd = {-1};
            PlayerScreen.offerRewardVideo(() -> savedBeforeAd[0] = album.list().length);
            tap(page.findViewById(save));
            PlayerScreen.await(() -> offer() != null || savedBeforeAd[0] >= 0);
            if (offer() != null) {
                offer().findViewById(R.id.tv_ad_set).performClick();
            }
            assertTrue(LocalApi.await(() -> album.list().length == 1));
            assertEquals(0, savedBeforeAd[0]);
            assertTrue(album.listFiles()[0].length() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
            assertTrue(windows.getViews().stream().anyMatch(v -> v.findViewById(R.id.tv_message) instanceof TextView
                    && "保存相册成功".contentEquals(((TextView) v.findViewById(R.id.tv_message)).getText())));
        }
    }

    /** Opens the column of the home tab's 专栏 page and taps the first template it lists; returns the page opened. */
    @SuppressWarnings("unchecked")
    private static Activity openFirstTemplate(String column, Class<? extends Fragment> list) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment[] found = new Fragment[1];
        assertTrue(LocalApi.await(() -> (found[0] = find(main.getSupportFragmentManager(), WallpaperMainFragment.class)) != null));
        ((TabLayout) found[0].requireView().findViewById(R.id.layout_tab)).getTabAt(2).select();
        assertTrue(LocalApi.await(() -> (found[0] = find(main.getSupportFragmentManager(), WallpaperSpecialFragment.class)) != null));
        ViewPager columns = found[0].requireView().findViewById(R.id.custom_viewpager);
        assertTrue(LocalApi.await(() -> columns.getAdapter() != null && columns.getAdapter().getCount() > 2));
        for (int i = 0; i < columns.getAdapter().getCount(); i++) {
            if (column.contentEquals(columns.getAdapter().getPageTitle(i))) {
                columns.setCurrentItem(i);
            }
        }
        RecyclerView[] templates = new RecyclerView[1];
        assertTrue(LocalApi.await(() -> {
            Fragment shown = find(found[0].getChildFragmentManager(), list);
            templates[0] = shown == null ? null : shown.requireView().findViewById(R.id.rv_videos);
            return templates[0] != null && templates[0].getChildCount() == 2;
        }));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        templates[0].getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        Activity page = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(open.getComponent().getClassName()), open)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The first fragment of the type with a view, in the manager or the managers of its fragments. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static Dialog offer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_ad_set) != null ? dialog : null;
    }

    /** The view is shown whole inside its window. */
    private static void onScreen(View view) {
        Rect shown = new Rect();
        assertTrue("not on screen: " + view, view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()
                && shown.bottom <= view.getRootView().getHeight());
    }

    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        onScreen(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
