package com.android.xiu.widget.app.themewidget.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.app.themewidget.database.WidgetDatabase;
import com.android.xiu.widget.app.themewidget.widget.WidgetMainFragment;
import com.android.xiu.widget.app.themewidget.widget.WidgetPageHostTest;
import com.android.xiu.widget.app.themewidget.widget.autophoto.AutoPhotoConfigActivity;
import com.android.xiu.widget.app.themewidget.widget.autophoto.WidgetPhotoService;
import com.android.xiu.widget.nbzui.adapter.WidgetPhotoAdapter;
import com.dranolin.widget.LocalApi;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The photos picked on the widget tab's auto-photo page are what the pinned small widget shows:
 * the pin success receiver names the saved set, the provider hands it to the new widget's id and
 * WidgetPhotoService serves its photos. A widget pinned later from another page or tile does not
 * take that set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoPhotoWidgetTest {

    private final AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void pickedPhotosAreServedByThePinnedWidgetAndNotByLaterOnes() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/widget/query_widget_list", 200, "{\"flag\":true,\"code\":\"0000\",\"page_index\":1,\"has_more\":false,\"data\":["
                    + "{\"id\":92,\"type\":13,\"name\":\"墙纸\",\"showType\":1,\"version\":1},"
                    + "{\"id\":91,\"type\":1,\"name\":\"电量\",\"showType\":1,\"version\":1}]}");
            api.answer("/client/user/query_leave_count", 200, "{\"flag\":true,\"code\":\"0000\",\"data\":{\"limit\":true,\"leave_count\":3}}");
            PlayerScreen.offerRewardVideo(() -> { });
            shadowOf(manager).setRequestPinAppWidgetSupported(true);

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((TabLayout) main.findViewById(R.id.main_tab_bar)).getTabAt(2).select();
            WidgetMainFragment[] grid = new WidgetMainFragment[1];
            assertTrue(LocalApi.await(() -> (grid[0] = WidgetPageHostTest.find(main.getSupportFragmentManager().getFragments())) != null
                    && ((RecyclerView) grid[0].requireView().findViewById(R.id.rv_widget)).getAdapter().getItemCount() == 2));
            Fragment page = openPage(grid[0], 0);

            // the page's edit button opens the config screen; the picker and clip screen hand back three photos
            page.requireView().findViewById(R.id.tv_edit).performClick();
            Intent toConfig = shadowOf(main).getNextStartedActivityForResult().intent;
            AutoPhotoConfigActivity config = Robolectric.buildActivity(AutoPhotoConfigActivity.class, toConfig).setup().get();
            int[] colors = {Color.RED, Color.BLUE, Color.GREEN};
            ArrayList<String> photos = new ArrayList<>();
            for (int color : colors) {
                Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
                File file = new File(config.getFilesDir(), "photo" + photos.size() + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                photos.add(file.getAbsolutePath());
            }
            RecyclerView previews = config.findViewById(R.id.rv_photo_preview);
            previews.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            previews.layout(0, 0, 1080, 300);
            previews.getChildAt(0).performClick();
            shadowOf(config).receiveResult(shadowOf(config).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("key_widget_select_photo_list", photos));
            shadowOf(config).receiveResult(shadowOf(config).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("key_widget_select_clip_list", photos));
            config.findViewById(R.id.tv_add).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());

            // back on the page the widget is pinned; the launcher places it, then reports success
            PlayerScreen.idle();
            shadowOf(main).receiveResult(toConfig, Activity.RESULT_OK, null);
            PlayerScreen.idle();
            int widgetId = lastSmallWidget();

            // the widget host binds the service its remote adapter names, as the launcher does
            View flipper = shadowOf(manager).getViewFor(widgetId).findViewById(R.id.vf_photo);
            Intent photoIntent = ReflectionHelpers.callInstanceMethod(((android.widget.AdapterViewFlipper) flipper).getAdapter(), "getRemoteViewsServiceIntent");
            WidgetPhotoService service = Robolectric.buildService(WidgetPhotoService.class, photoIntent).create().get();
            RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(photoIntent);
            factory.onCreate();
            factory.onDataSetChanged();
            assertEquals(3, factory.getCount());
            ExecutorService binder = Executors.newSingleThreadExecutor();
            for (int i = 0; i < colors.length; i++) {
                int position = i;
                RemoteViews item = binder.submit(() -> factory.getViewAt(position)).get();
                ImageView image = item.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication())).findViewById(R.id.image);
                Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
                assertEquals(colors[i], shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
            }
            binder.shutdown();

            // a tile pinned at once (fan and the like) reports success with the same saved set
            main.sendBroadcast(new Intent("com.android.xiu.action.pin.success"));
            PlayerScreen.idle();
            int later = shadowOf(manager).createWidget(SmallWidgetProvider.class, R.layout.layout_home_widget_add);
            assertNotNull(shadowOf(manager).getViewFor(later).findViewById(R.id.rl_root));
            // the battery page saves and pins its own widget
            openPage(grid[0], 1).requireView().findViewById(R.id.add_desktop).performClick();
            PlayerScreen.idle();
            int battery = lastSmallWidget();
            update(battery);
            assertNotNull(shadowOf(manager).getViewFor(battery).findViewById(R.id.rl_root));
            assertEquals(1, WidgetDatabase.getInstance().getWidgetDao().selectWidgetCount());

            // removing the photo widget removes its set
            Intent deleted = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            new SmallWidgetProvider().onReceive(main, deleted);
            assertNull(WidgetDatabase.getInstance().getWidgetDao().selectById(widgetId));
        }
    }

    /** The photo a delete tap removes is the one that row shows, also after the list was scrolled to and fro. */
    @Test
    public void deleteRemovesThePhotoTapped() {
        AutoPhotoConfigActivity config = Robolectric.buildActivity(AutoPhotoConfigActivity.class).setup().get();
        ArrayList<String> photos = new ArrayList<>(java.util.Arrays.asList("a.png", "b.png", "c.png"));
        RecyclerView previews = config.findViewById(R.id.rv_photo_preview);
        layOut(previews, 0);
        previews.getChildAt(0).performClick();
        shadowOf(config).receiveResult(shadowOf(config).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_photo_list", photos));
        shadowOf(config).receiveResult(shadowOf(config).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_clip_list", photos));
        ArrayList<String> tapped = new ArrayList<>();
        ((WidgetPhotoAdapter) previews.getAdapter()).setOnItemRemoveListener((path, position) -> tapped.add(path));
        layOut(previews, 2);
        layOut(previews, 0);
        previews.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        layOut(previews, 2);
        previews.getChildAt(previews.getChildCount() - 1).findViewById(R.id.iv_delete).performClick();
        photos.removeAll(tapped);
        assertEquals(photos, ReflectionHelpers.getField(config, "mSelectedPhotoList"));
    }

    /** Lays the list out scrolled to the given row; each photo row is as wide as the list. */
    private static void layOut(RecyclerView list, int row) {
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
    }

    /** Taps a tile of the grid and watches the reward video its offer asks for; returns the page it opens. */
    private static Fragment openPage(WidgetMainFragment grid, int tile) {
        RecyclerView tiles = grid.requireView().findViewById(R.id.rv_widget);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1800);
        tiles.getChildAt(tile).performClick();
        PlayerScreen.idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing() && offer.findViewById(R.id.tv_ad_set) != null) {
            offer.findViewById(R.id.tv_ad_set).performClick();
        }
        PlayerScreen.await(() -> grid.getChildFragmentManager().findFragmentById(R.id.rl_root_view) != null);
        return grid.getChildFragmentManager().findFragmentById(R.id.rl_root_view);
    }

    private int lastSmallWidget() {
        int[] ids = manager.getAppWidgetIds(new ComponentName(RuntimeEnvironment.getApplication(), SmallWidgetProvider.class));
        return ids[ids.length - 1];
    }

    /** The update the system sends for a newly bound id, delivered to the manifest's receiver. */
    private static void update(int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
        new SmallWidgetProvider().onReceive(RuntimeEnvironment.getApplication(), intent);
        PlayerScreen.idle();
    }
}
