package com.android.xiu.widget.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.mine.MineFragment;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.dranolin.widget.LocalApi;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.util2.StorageDirs;

/**
 * The current-setting screen: its list holder gets the room left under the back button (once 0 px high);
 * reached from the mine tab, its 其他 cells show only cover and title, and a tapped cell opens the player.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentSettingActivityTest {

    @Test
    public void listGetsTheScreenAndBackCloses() {
        CurrentSettingActivity activity = Robolectric.buildActivity(CurrentSettingActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(activity.findViewById(R.id.bzshow_wrap).getHeight() > 1000);
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherCellsShowCoverAndTitleAndOpenTheItem() throws Exception {
        // a WeChat call show and a charge video set earlier: the files the app keeps their paths in
        String dir = StorageDirs.getVideoRootDir(RuntimeEnvironment.getApplication());
        for (String set : new String[]{"current_we_chat_path", "current_charge_video_path"}) {
            Files.write(new File(dir, set + ".png").toPath(), new byte[]{1});
            Files.write(new File(dir, set).toPath(), (dir + "/" + set + ".png").getBytes());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab_bar)).getTabAt(4).select();
        Fragment[] mine = new Fragment[1];
        assertTrue(LocalApi.await(() -> (mine[0] = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment && f.getView() != null).findFirst().orElse(null)) != null));
        mine[0].requireView().findViewById(R.id.layout_current_setting).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CurrentSettingActivity current = Robolectric.buildActivity(CurrentSettingActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        current.findViewById(R.id.rb_other_setting).performClick();
        RecyclerView list = current.findViewById(R.id.rv_videos);
        assertTrue(LocalApi.await(() -> list.getChildCount() == 2));

        View cell = list.getChildAt(0);
        assertTrue(cell.findViewById(R.id.iv_video_cover).isShown());
        assertEquals("微信来电秀", ((TextView) cell.findViewById(R.id.tv_video_title)).getText().toString());
        for (int control : new int[]{R.id.checkbox, R.id.btn_back, R.id.btn_set_vrbt, R.id.thumbnail, R.id.iv_cover}) {
            assertNull(cell.findViewById(control));
        }
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(-4444, opened.getIntExtra("data_video_id", 0));
    }
}
