package com.android.xiu.widget.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.create.recommend.WallpaperMakeActivity;
import com.android.xiu.widget.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.play.FakeMediaStore;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.app.wallpaper.main.WallpaperMainFragment;
import com.android.xiu.widget.model.entity.TemplateInfo;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;
import com.galmevio.client.ui.view.RewardReTipDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.AppServer;

/**
 * Cells and screens hold only what their code binds, so their content stands at the top and their controls
 * on the screen: the widget tab's entries open the skin, keyboard-skin, moments-background and more-function
 * lists; the festival page shows a compilation and a category row served among its wallpapers; the dynamic
 * template editor keeps its back, save and set controls on the screen, and says so when its export fails; the ring
 * tip shows one repair button.
 */
@RunWith(RobolectricTestRunner.class)
public class UnboundViewsTest {

    private static final String OK = "{\"flag\":true,\"code\":\"0000\",\"page_index\":1,\"has_more\":false,";

    @After
    public void stop() {
        // lifts Butterknife's click debounce before the next test
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cellsStartWithTheirContentAndUnboundViewsTakeNoRoom() throws Exception {
        try (AppServer media = new AppServer(); LocalApi api = new LocalApi().point()) {
            String m = media.url() + "/media/";
            api.answer("/client/columns/query_home_enter_list", 200, OK + "\"data\":[{\"id\":62,\"name\":\"静态壁纸\",\"type\":2},"
                    + "{\"id\":71,\"name\":\"键盘皮肤\",\"type\":21},{\"id\":72,\"name\":\"朋友圈背景\",\"type\":19},"
                    + "{\"id\":73,\"name\":\"更多功能\",\"type\":14,\"iconUrl\":\"" + m + "enter-63.png\"}]}");
            api.answer("/client/video/by_home_enter", 200, OK + "\"data\":[{\"id\":201,\"name\":\"雪山壁纸\",\"type\":2,\"cover\":\""
                    + m + "wallpaper-201.jpg\"},{\"id\":202,\"name\":\"卡通壁纸\",\"type\":2,\"cover\":\"" + m + "wallpaper-202.jpg\"}]}");
            api.answer("/client/columns/query_festival_columns_list", 200, OK + "\"data\":[{\"id\":21,\"name\":\"春节\"},{\"id\":22,\"name\":\"中秋\"}]}");
            api.answer("/client/video/by_festival_columns_id", 200, OK + "\"data\":[{\"id\":901,\"compilation\":true,\"compilationInfos\":["
                    + "{\"compilationId\":401,\"compilationName\":\"自然合集\",\"compilationImgUrl\":\"" + m + "compilation-401.jpg\"},"
                    + "{\"compilationId\":402,\"compilationName\":\"动漫合集\",\"compilationImgUrl\":\"" + m + "compilation-402.jpg\"}]},"
                    + "{\"id\":902,\"columns\":true,\"columnsList\":[{\"id\":111,\"name\":\"山川\",\"parentId\":11},{\"id\":112,\"name\":\"海洋\",\"parentId\":11}]},"
                    + "{\"id\":201,\"name\":\"雪山壁纸\",\"type\":2,\"cover\":\"" + m + "wallpaper-201.jpg\"}]}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();

            // the widget tab's entries: each list's first cell starts with its cover (the more-function grid with its icon)
            ((TabLayout) main.findViewById(R.id.main_tab_bar)).getTabAt(2).select();
            RecyclerView entries = recycler(main, R.id.rv_function, 4);
            String[] lists = {"skin", "keyboard skin", "moments background", "more functions"};
            for (int i = 0; i < lists.length; i++) {
                Screen.layOutAndDraw(main.getWindow().getDecorView());
                entries.findViewHolderForAdapterPosition(i).itemView.performClick();
                Intent opened = shadowOf(main).getNextStartedActivity();
                Activity list = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
                        .setup().visible().get();
                View cell = recycler(list, 0, 2).getChildAt(0);
                Screen.layOutAndDraw(list.getWindow().getDecorView());
                // no empty cover box of another cell kind above the content
                assertNull(lists[i], cell.findViewById(i == 0 ? R.id.iv_image : R.id.thumbnail));
                View first = cell.findViewById(i == 0 ? R.id.thumbnail : i == 3 ? R.id.iv_function_icon : R.id.iv_image);
                assertTrue(lists[i], Screen.onScreen(first));
                if (i == 0 || i == 1) {
                    assertEquals(lists[i], 0, first.getTop());
                } else if (i == 2) {
                    assertEquals(first.getBottom(), cell.findViewById(R.id.tv_name).getTop());
                }
                shadowOf(Looper.getMainLooper()).idle();
            }

            // the festival page: a compilation row starts with its first cover, a category row with its first category
            ((TabLayout) main.findViewById(R.id.main_tab_bar)).getTabAt(0).select();
            WallpaperMainFragment home = (WallpaperMainFragment) find(main.getSupportFragmentManager().getFragments(), WallpaperMainFragment.class);
            ((TabLayout) home.requireView().findViewById(R.id.layout_tab)).getTabAt(2).select();
            RecyclerView festival = recycler(main, R.id.rv_wallpapers, 3);
            Screen.layOutAndDraw(main.getWindow().getDecorView());
            View compilation = festival.getChildAt(0);
            assertEquals(0, compilation.findViewById(R.id.iv_first_collect_cover).getTop());
            // the loaded cover has its size, so the compilation's name stands on the screen under it
            assertTrue(LocalApi.await(() -> ((ImageView) compilation.findViewById(R.id.iv_first_collect_cover)).getDrawable() != null));
            Screen.layOutAndDraw(main.getWindow().getDecorView());
            assertTrue(Screen.onScreen(compilation.findViewById(R.id.tv_first_collect_name)));
            assertEquals("动漫合集", ((TextView) compilation.findViewById(R.id.tv_second_collect_name)).getText().toString());
            assertFalse(compilation.findViewById(R.id.tv_third_collect_name).isShown());
            TextView category = festival.getChildAt(1).findViewById(R.id.tv_category_one);
            assertEquals("山川", category.getText().toString());
            assertEquals(0, category.getTop());
            assertTrue(Screen.onScreen(category));
        }

        // the dynamic template editor: back, save and set stand on the screen, the unbound pictures take no room
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/video/by_create_columns_id", 200, OK + "\"data\":[{\"id\":99,\"type\":5,\"name\":\"动态相框\"},{\"id\":98,\"type\":5,\"name\":\"动态海报\"}]}");
            WallpaperMakeActivity column = Robolectric.buildActivity(WallpaperMakeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WallpaperMakeActivity.class)
                            .putExtra("data_title", "照片模板").putExtra("data_columns_id", 41)).setup().get();
            RecyclerView templates = column.findViewById(R.id.rv_videos);
            assertTrue(LocalApi.await(() -> templates.findViewHolderForAdapterPosition(0) != null));
            templates.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent opened = shadowOf(column).getNextStartedActivity();
            assertEquals(DynamicTemplateOperationActivity.class.getName(), opened.getComponent().getClassName());
            DynamicTemplateOperationActivity editor = Robolectric.buildActivity(DynamicTemplateOperationActivity.class, opened).setup().visible().get();
            Screen.layOutAndDraw(editor.getWindow().getDecorView());
            for (int id : new int[]{R.id.iv_origin_image, R.id.iv_matte_image, R.id.iv_render_image}) {
                assertEquals(View.GONE, editor.findViewById(id).getVisibility());
            }
            assertTrue(Screen.onScreen(editor.findViewById(R.id.tv_save_album)) && Screen.onScreen(editor.findViewById(R.id.tv_set_lock_screen)));
            View back = editor.findViewById(R.id.iv_back);
            assertTrue(Screen.onScreen(back));
            back.performClick();
            assertTrue(editor.isFinishing());
        }

        // the ring tip after write-settings stays refused: its one repair button stands right under the tip
        FakeMediaStore.install();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        try (PlayerScreen screen = PlayerScreen.open(PlayerScreen.localFile("clip.mp4"))) {
            screen.fragment.onSetRingClick(screen.video);
            screen.watchRewardAd();
            ShadowActivity.IntentForResult asked = shadowOf(screen.activity).getNextStartedActivityForResult();
            shadowOf(screen.activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
            PlayerScreen.idle();
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip instanceof RewardReTipDialog);
            Screen.layOutAndDraw(tip.getWindow().getDecorView());
            assertFalse(tip.findViewById(R.id.btn_permision_repair).isShown());
            View repair = tip.findViewById(R.id.btn_permisionRepair);
            assertEquals(tip.findViewById(R.id.tv_repair_tip).getBottom(), repair.getTop());
            assertEquals(tip.getContext().getString(R.string.reward_revise), ((TextView) repair).getText().toString());
        }
    }

    @Test
    public void aTemplateExportThatFailsSaysSoInsteadOfSaving() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/media/frame.pag", 200, "pag");
            TemplateInfo template = new TemplateInfo();
            template.setName("动态相框");
            template.setPagFileUrl(api.url() + "/media/frame.pag");
            DynamicTemplateOperationActivity editor = Robolectric.buildActivity(DynamicTemplateOperationActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DynamicTemplateOperationActivity.class).putExtra("data", template)).setup().get();
            assertTrue("asked: " + api.asked, LocalApi.await(() -> api.asked.contains("/media/frame.pag")));
            shadowOf(Looper.getMainLooper()).idle();
            // the composition here has no frames to encode, so no video file comes out
            editor.findViewById(R.id.tv_save_album).performClick();
            assertTrue(LocalApi.await(() -> "合成失败".equals(ShadowToast.getTextOfLatestToast())));
        }
    }

    /** The shown list of the given id (any, for 0) in the activity, once it holds the given count of items. */
    private static RecyclerView recycler(Activity activity, int id, int count) throws Exception {
        RecyclerView[] found = new RecyclerView[1];
        assertTrue(LocalApi.await(() -> {
            found[0] = shown(activity.getWindow().getDecorView(), id);
            return found[0] != null && found[0].getAdapter() != null && found[0].getAdapter().getItemCount() >= count
                    && found[0].getChildCount() > 0;
        }));
        return found[0];
    }

    private static RecyclerView shown(View view, int id) {
        if (view instanceof RecyclerView && (id == 0 || view.getId() == id) && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        List<Fragment> all = new ArrayList<>(fragments);
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i)) && all.get(i).getView() != null) {
                return all.get(i);
            }
            if (all.get(i).isAdded()) {
                all.addAll(all.get(i).getChildFragmentManager().getFragments());
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
