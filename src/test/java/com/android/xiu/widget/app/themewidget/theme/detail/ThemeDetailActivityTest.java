package com.android.xiu.widget.app.themewidget.theme.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.app.play.PlayerScreen;
import com.android.xiu.widget.model.entity.ThemeInfo;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;
import com.dranolin.widget.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.util2.StorageDirs;
import standin.server.AppServer;

/** 使用主题, under the graphics mode the start uses: the reward video unlocks it and the theme's pictures become the wallpapers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeDetailActivityTest {

    @Test
    public void useThemeSetsItsLockScreenAndDesktopPictures() throws Exception {
        try (AppServer server = new AppServer()) {
            LocalApi.point(server.url());
            PlayerScreen.offerRewardVideo(() -> { });
            ThemeInfo theme = new ThemeInfo();
            theme.setId(71);
            theme.setName("自然主题");
            theme.setResUrl(server.url() + "/media/subject-71.zip");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("data", theme);
            ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();

            activity.findViewById(R.id.tv_use_theme).performClick();
            PlayerScreen.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_set).performClick();
            File desktop = new File(StorageDirs.getVideoRootDir(activity), "current_image_wallpaper_path");
            PlayerScreen.await(desktop::exists);

            String widgetDir = StorageDirs.getWidgetDir(71) + File.separator;
            assertEquals(widgetDir + "lock_screen.png", read(new File(StorageDirs.getVideoRootDir(activity), "current_image_lock_screen_path")));
            assertEquals(widgetDir + "desk.png", read(desktop));
            assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK));

            // the offer that follows: 添加小组件 lists the theme's widgets, each 添加 on the screen under its preview
            PlayerScreen.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.addWidgetView) != null);
            ShadowDialog.getLatestDialog().findViewById(R.id.addWidgetView).performClick();
            PlayerScreen.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_widget) != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            RecyclerView widgets = sheet.findViewById(R.id.rv_widget);
            PlayerScreen.await(() -> widgets.getChildCount() > 0 && ((ImageView) widgets.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
            Screen.layOutAndDraw(sheet.getWindow().getDecorView());
            assertTrue(Screen.onScreen(widgets.getChildAt(0).findViewById(R.id.tvAdd)));
        }
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
