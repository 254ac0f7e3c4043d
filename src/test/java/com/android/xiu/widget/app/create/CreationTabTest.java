package com.android.xiu.widget.app.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.create.diy.DiyFragment;
import com.android.xiu.widget.app.create.mould.MouldFragment;
import com.android.xiu.widget.app.main.MainActivity;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The main screen's create tab hosts the creation pages, and the album-template page among them
 * lists the templates the server sends; 装扮 shows its ✕ only in the storage permission panel.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationTabTest {

    @Test
    public void createTabListsTheAlbumTemplates() throws Exception {
        try (LocalApi api = new LocalApi().point()) {
            api.answer("/client/create_mould/query_mould_list", 200, "{\"flag\":true,\"code\":\"0000\",\"page_index\":1,\"has_more\":false,"
                    + "\"data\":[{\"id\":1,\"name\":\"模板一\",\"imgCount\":3},{\"id\":2,\"name\":\"模板二\",\"imgCount\":5}]}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TabLayout bottom = main.findViewById(R.id.main_tab_bar);
            assertEquals("创作", String.valueOf(bottom.getTabAt(3).getText()));
            bottom.getTabAt(3).select();

            Fragment[] creation = new Fragment[1];
            assertTrue(LocalApi.await(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                    if (f instanceof CreationFragment && f.getView() != null) {
                        creation[0] = f;
                    }
                }
                return creation[0] != null;
            }));
            TabLayout tabs = creation[0].requireView().findViewById(R.id.tl_top_tab);
            assertTrue(LocalApi.await(() -> tabs.getTabCount() > 0));
            TabLayout.Tab moulds = null;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if ("影集模板".contentEquals(tabs.getTabAt(i).getText())) {
                    moulds = tabs.getTabAt(i);
                }
            }
            assertTrue(String.valueOf(tabs.getTabCount()), moulds != null);
            moulds.select();

            RecyclerView[] list = new RecyclerView[1];
            assertTrue("asked: " + api.asked, LocalApi.await(() -> {
                for (Fragment f : creation[0].getChildFragmentManager().getFragments()) {
                    if (f instanceof MouldFragment && f.getView() != null) {
                        list[0] = f.requireView().findViewById(R.id.rv_moulds);
                    }
                }
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2;
            }));
        }
    }

    @Test
    public void dressingShowsItsCloseOnlyInThePermissionPanel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab_bar)).getTabAt(3).select();
        Fragment[] diy = new Fragment[1];
        assertTrue(LocalApi.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CreationFragment && f.getView() != null) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        if (page instanceof DiyFragment && page.getView() != null) diy[0] = page;
                    }
                }
            }
            return diy[0] != null;
        }));
        View panel = diy[0].requireView().findViewById(R.id.ll_default);
        View close = diy[0].requireView().findViewById(R.id.iv_close);
        Screen.layOut(main.getWindow().getDecorView());
        // storage refused: the panel with its ✕, which asks again
        assertSame(panel, close.getParent());
        assertTrue(close.isShown() && close.getHeight() > 0);
        close.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull(asked);
        // granted: the panel and its ✕ go
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        Fragment request = main.getSupportFragmentManager().findFragmentByTag("permission.PermissionRequest");
        request.onRequestPermissionsResult(0x5e1f, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isShown());
        assertFalse(close.isShown());
    }
}
