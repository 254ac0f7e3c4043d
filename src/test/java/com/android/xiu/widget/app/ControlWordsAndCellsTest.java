package com.android.xiu.widget.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.account.edit.UserInfoEditActivity;
import com.android.xiu.widget.app.course.InteractionWallpaperCourseActivity;
import com.android.xiu.widget.app.funny.FunnyHomeFragment;
import com.android.xiu.widget.app.history.HistoryVideoActivity;
import com.android.xiu.widget.app.localfile.LocalPhotoClipActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.xiu.widget.app.wallpaper.main.WallpaperMainFragment;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.database.SetHistoryDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumUserEditType;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.function.Supplier;

import standin.server.AppServer;

/**
 * Controls a user taps carry their words and list cells hold only what their holder binds, against the
 * servers' stand-in: the fun page's bottom rows offer 查看更多; the set history's cells and the ranked and
 * auto-wallpaper picker cells start with their cover or rank card (no empty boxes above), and a picker
 * cell's 添加 adds its wallpaper; the interactive wallpaper's course tabs, the clip page's 上一张/下一张 and
 * the profile edit's 保存 show and work.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlWordsAndCellsTest {

    private final AppServer server;

    public ControlWordsAndCellsTest() throws Exception {
        server = new AppServer();
        LocalApi.point(server.url());
    }

    @After
    public void stop() {
        // lifts Butterknife's click debounce before the next test
        shadowOf(Looper.getMainLooper()).idle();
        server.close();
    }

    @Test
    public void funPageBottomRowsOfferMoreAndListsShowTheirRankCards() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = fragment(main.getSupportFragmentManager()::getFragments, WallpaperMainFragment.class::isInstance);
        ((TabLayout) home.requireView().findViewById(R.id.layout_tab)).getTabAt(4).select();
        Fragment funny = fragment(home.getChildFragmentManager()::getFragments, FunnyHomeFragment.class::isInstance);
        RecyclerView rows = funny.requireView().findViewById(R.id.rv_funny_bottom);
        assertTrue(LocalApi.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        Screen.layOutAndDraw(main.getWindow().getDecorView());
        TextView more = rows.getChildAt(0).findViewById(R.id.tv_more);
        assertEquals("查看更多", more.getText().toString());
        // the rows stand below the page's top cards: the page scrolls them up
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        tap(more);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperFunnyListActivity.class.getName(), list.getComponent().getClassName());

        // the stand-in's videos are ranked: each cell shows its rank name and card, nothing above them
        Activity videos = Robolectric.buildActivity(WallpaperFunnyListActivity.class, list).setup().visible().get();
        RecyclerView[] shown = new RecyclerView[1];
        assertTrue(LocalApi.await(() -> (shown[0] = Screen.findRecycler(videos.getWindow().getDecorView())) != null
                && shown[0].getAdapter() != null && shown[0].getAdapter().getItemCount() > 0));
        RecyclerView cells = shown[0];
        Screen.layOutAndDraw(videos.getWindow().getDecorView());
        View cell = cells.getChildAt(0);
        assertNull(cell.findViewById(R.id.iv_image));
        assertEquals(cell.findViewById(R.id.tv_rank_name).getBottom(), cell.findViewById(R.id.constraint_layout).getTop());
        assertTrue(Screen.onScreen(cell.findViewById(R.id.constraint_layout)));
    }

    @Test
    public void historyAndPickerCellsStartWithTheirCoverAndAddTheirWallpaper() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            SetHistoryDatabase.getInstance().clearAllTables();
            for (int id = 101; id <= 102; id++) {
                Video set = new Video();
                set.setId(id);
                set.setTime(id);
                set.setCover(server.url() + "/media/video-" + id + ".jpg");
                SetHistoryDatabase.getInstance().getVideoDao().insertVideo(set);
            }
        }).get();
        worker.shutdown();
        // opened as the mine tab's history row opens it
        HistoryVideoActivity history = Robolectric.buildActivity(HistoryVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryVideoActivity.class)
                        .putExtra("data_columns_id", EnumTabType.我的设置历史.getValue()).putExtra("data_title", "设置记录")).setup().get();
        RecyclerView sets = Screen.findRecycler(history.getWindow().getDecorView());
        assertTrue(LocalApi.await(() -> sets.getAdapter() != null && sets.getAdapter().getItemCount() == 2));
        Screen.layOutAndDraw(history.getWindow().getDecorView());
        View set = sets.getChildAt(0);
        assertEquals(0, set.findViewById(R.id.thumbnail).getTop());
        assertNull(set.findViewById(R.id.iv_image));
        assertTrue(Screen.onScreen(set.findViewById(R.id.thumbnail)));

        // the auto-wallpaper page's hot-video picker: an unranked video's cell adds it by its 添加
        WallpaperAutoSettingActivity auto = Robolectric.buildActivity(WallpaperAutoSettingActivity.class).setup().get();
        assertTrue(LocalApi.await(() -> "已为您推荐".equals(ShadowToast.getTextOfLatestToast())));
        auto.findViewById(R.id.iv_fragment_tab_0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView grid = picker.findViewById(R.id.video_list);
        assertTrue(LocalApi.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0));
        int last = grid.getAdapter().getItemCount() - 1;
        assertEquals(18, grid.getAdapter().getItemViewType(last));
        grid.scrollToPosition(last);
        Screen.layOutAndDraw(picker.getWindow().getDecorView());
        View cell = grid.findViewHolderForAdapterPosition(last).itemView;
        assertEquals(0, cell.findViewById(R.id.thumbnail).getTop());
        TextView add = cell.findViewById(R.id.tv_add_wallpaper);
        assertEquals("添加", add.getText().toString());
        tap(add);
        // the page scrolls to the added wallpaper, then says so
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseTabsClipPagesAndProfileSaveCarryTheirWords() throws Exception {
        InteractionWallpaperCourseActivity course = Robolectric.buildActivity(InteractionWallpaperCourseActivity.class).setup().get();
        Screen.layOutAndDraw(course.getWindow().getDecorView());
        assertEquals("设置教程", ((TextView) course.findViewById(R.id.tv_set_course)).getText().toString());
        TextView download = course.findViewById(R.id.tv_download_course);
        assertEquals("下载教程", download.getText().toString());
        tap(download);
        assertEquals(View.VISIBLE, course.findViewById(R.id.ll_download_course).getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.ll_set_course).getVisibility());

        // the clip page as the widget editor opens it with two picked photos
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            try (OutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getPath());
        }
        LocalPhotoClipActivity clip = Robolectric.buildActivity(LocalPhotoClipActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalPhotoClipActivity.class)
                        .putStringArrayListExtra("key_widget_photo_list", photos).putExtra("key_clip_type", 3)).setup().get();
        Screen.layOutAndDraw(clip.getWindow().getDecorView());
        TextView before = clip.findViewById(R.id.tv_before);
        TextView next = clip.findViewById(R.id.tv_next);
        assertEquals("上一张", before.getText().toString());
        assertFalse(before.isEnabled());
        assertEquals("下一张", next.getText().toString());
        tap(next);
        assertEquals("剪裁图片(2/2)", ((TextView) clip.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(before.isEnabled());

        // the profile's nickname edit as the profile opens it
        UserInfoEditActivity edit = Robolectric.buildActivity(UserInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoEditActivity.class)
                        .putExtra("edit_model", EnumUserEditType.昵称.getValue())).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickName)).setText("新昵称");
        Screen.layOutAndDraw(edit.getWindow().getDecorView());
        TextView save = edit.findViewById(R.id.tv_save);
        assertEquals("保存", save.getText().toString());
        tap(save);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("新昵称", shadowOf(edit).getResultIntent().getStringExtra("edit_content"));
    }

    /** The first fragment the manager holds, once made, that is wanted and has its view. */
    private static Fragment fragment(Supplier<List<Fragment>> held, Predicate<Fragment> wanted) throws Exception {
        Fragment[] found = new Fragment[1];
        assertTrue(LocalApi.await(() -> (found[0] = held.get().stream()
                .filter(f -> wanted.test(f) && f.getView() != null).findFirst().orElse(null)) != null));
        return found[0];
    }

    /** Taps the view as a user can: laid out on the screen, shown, with a size. */
    private static void tap(View view) {
        Screen.layOutAndDraw(view.getRootView());
        assertTrue("not on screen: " + view, Screen.onScreen(view));
        view.performClick();
    }
}
