package com.android.xiu.widget.app.wallpaper.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.collection.CollectionActivity;
import com.android.xiu.widget.app.found.FoundHomeFragment;
import com.android.xiu.widget.app.funny.FunnyHomeFragment;
import com.android.xiu.widget.app.hotrank.HotRankFragment;
import com.android.xiu.widget.app.hotrank.home.HotRankHomeFragment;
import com.android.xiu.widget.app.hottopic.HotTopicActivity;
import com.android.xiu.widget.app.localfile.LocalVideoSelectActivity;
import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.rank.RankActivity;
import com.android.xiu.widget.app.search.HotSearchActivity;
import com.android.xiu.widget.app.search.hotword.HotWordFragment;
import com.android.xiu.widget.app.search.result.SearchResultActivity;
import com.android.xiu.widget.app.special.home.SpecialHomeFragment;
import com.android.xiu.widget.app.wallpaper.avatar.AvatarFragment;
import com.android.xiu.widget.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.xiu.widget.app.wallpaper.cp.ZendaNiaActivity;
import com.android.xiu.widget.app.wallpaper.cp.home.ZendaNiaHomeFragment;
import com.android.xiu.widget.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.xiu.widget.app.wallpaper.home.WallpaperRecommendFragment;
import com.android.xiu.widget.app.wallpaper.qr.home.JalnoNorHomeFragment;
import com.android.xiu.widget.app.wallpaper.rank.FunctionRankFragment;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListActivity;
import com.android.xiu.widget.app.wallpaper.special.WallpaperSpecialFragment;
import com.android.xiu.widget.model.entity.QrTemplate;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.Screen;
import com.galmevio.client.domain.enums.EnumListType;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.util2.PrefsStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's pager hosts the column pages beside the recommended one (the festival page opens
 * the QR and avatar pages its columns name); the recommended page
 * fills its four function slots from the home-enter list (the DIY slot's page offers 选择本地视频 first); the fun page's top cards open the gravity
 * and call-show lists, and the call-show list loads though it is shown outside a pager; the
 * discover page's "more" links open their pages; the rank page shows every served rank, and a
 * refused rank page or an offline fun or hot-theme page offers a reload; the filled hot-search
 * page shows no no-network panel, and the compilation page shows 暂无内容 only on an empty answer;
 * a ranked or topic wallpaper of the recommended page opens its filled rank or topic page with no 暂无内容,
 * and the rank page's tab bar arrow opens the grid of its ranks, no 重新加载 shown, where a cell selects its rank.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    private static final String OK = "{\"flag\":true,\"code\":\"0000\",\"page_index\":1,\"has_more\":false,";
    private LocalApi api;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        api = new LocalApi().point();
        api.answer("/client/columns/query_home_enter_list", 200, OK + "\"data\":[{\"id\":31,\"name\":\"头像大全\",\"type\":1},"
                + "{\"id\":32,\"name\":\"更多功能\",\"type\":14},{\"id\":33,\"name\":\"精选入口\",\"type\":3}]}");
        api.answer("/client/columns/query_wp_columns_list", 200, OK + "\"data\":[{\"id\":11,\"name\":\"风景\"},{\"id\":12,\"name\":\"动漫\"}]}");
        api.answer("/client/video/query_hot_search_list", 200, OK + "\"data\":[{\"hotSearchId\":81,\"hotSearchName\":\"热搜一\",\"hsKeywordInfos\":[{\"id\":1,\"name\":\"猫\"}]},"
                + "{\"hotSearchId\":82,\"hotSearchName\":\"热搜二\",\"hsKeywordInfos\":[{\"id\":3,\"name\":\"海\"}]}]}");
        api.answer("/client/video/query_function_rank_list", 200, OK + "\"data\":[{\"id\":501,\"name\":\"热门榜\",\"functionType\":1},"
                + "{\"id\":502,\"name\":\"新作榜\",\"functionType\":2}]}");
        api.answer("/client/video/query_amuse_list", 200, OK + "\"data\":{\"topList\":[{\"id\":61,\"name\":\"重力\",\"type\":1},{\"id\":62,\"name\":\"来电\",\"type\":6}]}}");
        api.answer("/client/video/query_compilation_list_v3", 200, OK + "\"data\":[{\"compilationId\":1,\"compilationName\":\"合集一\"},"
                + "{\"compilationId\":2,\"compilationName\":\"合集二\"}]}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Butterknife's click debounce, one for every view, is lifted by a runnable posted to the
        // main looper: run it, or the next test's first tap is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        api.close();
    }

    @Test
    public void homeTabHostsTheColumnPages() throws Exception {
        TabLayout tabs = home().requireView().findViewById(R.id.layout_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals("[推荐, 排行榜, 专栏, 发现, 趣味, 热榜, 热搜, 合集, 创作]", titles.toString());

        // The hot-search page shows one word page per board the server names, its words and no no-network panel.
        tabs.getTabAt(titles.indexOf("热搜")).select();
        HotRankFragment hot = page(HotRankFragment.class);
        ViewPager boards = hot.requireView().findViewById(R.id.view_pager);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> boards.getAdapter() != null && boards.getAdapter().getCount() == 2));
        View words = hot.getChildFragmentManager().getFragments().get(0).requireView();
        layOut();
        assertEquals(1, ((RecyclerView) words.findViewById(R.id.rv_hot_word)).getChildCount());
        // a word's row holds no empty picture card
        assertFalse(((RecyclerView) words.findViewById(R.id.rv_hot_word)).getChildAt(0).findViewById(R.id.card_view).isShown());
        assertFalse(words.findViewById(R.id.ll_default).isShown());
    }

    @Test
    public void compilationPageShowsNoContentOnlyOnAnEmptyAnswer() throws Exception {
        ((TabLayout) home().requireView().findViewById(R.id.layout_tab)).getTabAt(7).select();
        View filled = page(SpecialHomeFragment.class).requireView();
        RecyclerView list = filled.findViewById(R.id.rv_collect);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> list.getAdapter().getItemCount() == 2));
        layOut();
        assertEquals(2, list.getChildCount());
        assertFalse(filled.findViewById(R.id.ll_empty).isShown());

        api.answer("/client/video/query_compilation_list_v3", 200, OK + "\"data\":[]}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) home().requireView().findViewById(R.id.layout_tab)).getTabAt(7).select();
        View empty = page(SpecialHomeFragment.class).requireView();
        assertTrue("asked: " + api.asked, LocalApi.await(() -> empty.findViewById(R.id.ll_empty).isShown()));
    }

    @Test
    public void rankAndTopicWallpapersOpenFilledPagesWithoutNoContent() throws Exception {
        api.answer("/client/video/by_wp_columns_v2", 200, OK + "\"data\":[{\"id\":501,\"name\":\"榜\",\"rankId\":7},{\"id\":502,\"name\":\"题\",\"topicId\":9}]}");
        api.answer("/client/video/query_rank_list", 200, OK + "\"data\":[{\"id\":7,\"name\":\"热门榜\"},{\"id\":8,\"name\":\"新作榜\"}]}");
        api.answer("/client/video/by_rank_id", 200, OK + "\"data\":{\"videoList\":[{\"id\":701,\"name\":\"r1\"},{\"id\":702,\"name\":\"r2\"}]}}");
        api.answer("/client/video/query_videos_by_topic_id", 200, OK + "\"data\":[{\"id\":601,\"cover\":\"c1\"},{\"id\":602,\"cover\":\"c2\"}]}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = page(WallpaperRecommendFragment.class).requireView().findViewById(R.id.rv_wallpapers);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2));
        // the row ends with the ranked cell's card: neither cell holds empty lines below its card
        layOut();
        int card = grid.getChildAt(0).findViewById(R.id.constraint_layout).getBottom();
        assertTrue(card == grid.getChildAt(0).getHeight() && card == grid.getChildAt(1).getHeight());
        tap(grid.getChildAt(0));
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView ranked = rank.findViewById(R.id.rv_hot);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> ranked.getAdapter() != null && ranked.getAdapter().getItemCount() == 2));
        assertFalse(rank.findViewById(R.id.layout_empty).isShown());
        tap(rank.findViewById(R.id.emptyLayout)); // the tab bar's arrow
        RecyclerView cells = rank.findViewById(R.id.tabRecyclerView);
        layOut(cells.getRootView());
        assertEquals("新作榜", ((TextView) cells.getChildAt(1).findViewById(R.id.tv_text)).getText().toString());
        ArrayList<View> reload = new ArrayList<>();
        rank.getWindow().getDecorView().findViewsWithText(reload, "重新加载", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(cells.getChildCount() == 2 && reload.stream().noneMatch(View::isShown));
        tap(cells.getChildAt(1));
        assertTrue(((ViewPager) rank.findViewById(R.id.viewpager)).getCurrentItem() == 1 && !cells.isShown());
        Thread.sleep(500); // the grid drops a tap within 500 ms of the last one
        tap(grid.getChildAt(1));
        HotTopicActivity topic = Robolectric.buildActivity(HotTopicActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView topics = topic.findViewById(R.id.rv_hot_topic);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> topics.getAdapter().getItemCount() >= 2));
        assertFalse(topic.findViewById(R.id.rl_topic_empty).isShown());
    }

    @Test
    public void festivalColumnsOpenTheirQrAndAvatarPages() throws Exception {
        api.answer("/client/columns/query_festival_columns_list", 200, OK + "\"data\":[{\"id\":41,\"name\":\"二维码\",\"otherId\":2},"
                + "{\"id\":42,\"name\":\"情侣头像\",\"otherId\":3},{\"id\":43,\"name\":\"情侣模板\",\"otherId\":4}]}");
        api.answer("/client/video/query_lovers_template_list", 200, OK + "\"data\":[{\"id\":71,\"name\":\"模板一\"},{\"id\":72,\"name\":\"模板二\"}]}");
        TabLayout tabs = home().requireView().findViewById(R.id.layout_tab);
        tabs.getTabAt(2).select();
        WallpaperSpecialFragment festival = page(WallpaperSpecialFragment.class);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> {
            List<Fragment> pages = festival.getChildFragmentManager().getFragments();
            return pages.size() == 2 && pages.get(0) instanceof JalnoNorHomeFragment && pages.get(1) instanceof AvatarFragment;
        }));

        // The couple-template page lists the served templates and opens the one tapped.
        ((ViewPager) festival.requireView().findViewById(R.id.custom_viewpager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Fragment> pages = festival.getChildFragmentManager().getFragments();
        assertTrue(pages.get(pages.size() - 1) instanceof ZendaNiaHomeFragment);
        RecyclerView templates = pages.get(pages.size() - 1).requireView().findViewById(R.id.rv_videos);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> templates.getAdapter().getItemCount() == 2 && templates.getChildCount() == 2));
        templates.getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ZendaNiaActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(72, ((QrTemplate) opened.getSerializableExtra("data")).getId());
    }

    @Test
    public void hotSearchHostsTheWallpaperHotWords() throws Exception {
        api.answer("/client/columns/query_hot_columns_list", 200, OK + "\"data\":[{\"id\":51,\"name\":\"热门壁纸\"},{\"id\":-40,\"name\":\"动态热词\"}]}");
        api.answer("/client/video/query_lwp_search_keyword_list", 200, OK + "\"data\":[{\"id\":91,\"name\":\"星空\"},{\"id\":92,\"name\":\"海浪\"}]}");
        api.answer("/client/video/by_hot_columns_id", 200, OK + "\"data\":[{\"id\":201,\"type\":2},{\"id\":202,\"type\":2}]}");
        HotSearchActivity search = Robolectric.buildActivity(HotSearchActivity.class).setup().get();
        TabLayout tabs = search.findViewById(R.id.tab_hot_search);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> tabs.getTabCount() == 2));
        // the hot wallpapers' cells are their cover, with no empty lines below it
        RecyclerView walls = search.findViewById(R.id.rv_items);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> walls.getChildCount() == 2));
        layOut(search.getWindow().getDecorView());
        assertEquals(walls.getChildAt(0).findViewById(R.id.thumbnail).getBottom(), walls.getChildAt(0).getHeight());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HotWordFragment[] words = new HotWordFragment[1];
        assertTrue("asked: " + api.asked, LocalApi.await(() -> {
            for (Fragment f : search.getSupportFragmentManager().getFragments()) {
                if (f instanceof HotWordFragment && f.getView() != null) {
                    words[0] = (HotWordFragment) f;
                }
            }
            return words[0] != null && ((RecyclerView) words[0].requireView().findViewById(R.id.rv_hot_word)).getAdapter().getItemCount() == 2;
        }));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("星空", String.valueOf(((TextView) search.findViewById(R.id.et_search)).getHint()));
        ((RecyclerView) words[0].requireView().findViewById(R.id.rv_hot_word)).getChildAt(0).performClick();
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("星空", result.getStringExtra("data_search_keyword"));
        assertEquals(91, result.getIntExtra("data_search_keyword_id", 0));
    }

    @Test
    public void recommendedPageFillsItsFunctionSlots() throws Exception {
        WallpaperRecommendFragment recommended = page(WallpaperRecommendFragment.class);
        View view = recommended.requireView();
        assertTrue("asked: " + api.asked, LocalApi.await(() -> "精选入口".contentEquals(((TextView) view.findViewById(R.id.tv_function_name_2)).getText())));
        assertEquals("头像大全", ((TextView) view.findViewById(R.id.tv_function_name)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.ll_function3).getVisibility());

        view.findViewById(R.id.ll_function).performClick();
        assertEquals(AvatarHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.ll_function2).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(EnumListType.首页功能入口.getCode(), list.getIntExtra("data_type", 0));
        assertEquals(33, list.getIntExtra("data_columns_id", 0));
    }

    @Test
    public void aVipBannerClosedTodayStaysClosedWhenThePageComesBack() throws Exception {
        PrefsStore.getInstance().putBoolean("show_vip_center_enter", true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        View banner = page(WallpaperRecommendFragment.class).requireView().findViewById(R.id.rl_vip_hint);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // away to another screen and back the same day
        screen.pause().stop().restart().start().resume();
        assertEquals(View.GONE, banner.getVisibility());
        // the store outlives the test
        PrefsStore.getInstance().putBoolean("show_vip_center_enter", false);
    }

    @Test
    public void diySlotOpensAPageThatOffersToPickAVideo() throws Exception {
        api.answer("/client/columns/query_home_enter_list", 200, OK + "\"data\":[{\"id\":34,\"name\":\"DIY壁纸\",\"type\":6},{\"id\":32,\"name\":\"更多功能\",\"type\":14}]}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View slots = page(WallpaperRecommendFragment.class).requireView();
        assertTrue(LocalApi.await(() -> "DIY壁纸".contentEquals(((TextView) slots.findViewById(R.id.tv_function_name)).getText())));
        tap(slots.findViewById(R.id.ll_function));
        DiyWallpaperActivity diy = Robolectric.buildActivity(DiyWallpaperActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView pick = diy.findViewById(R.id.mTvSet);
        tap(pick);
        assertEquals("选择本地视频", pick.getText().toString());
        assertFalse(diy.findViewById(R.id.mTvReSelect).isShown());
        assertEquals(LocalVideoSelectActivity.class.getName(), shadowOf(diy).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void funPageOpensGravityAndCallShowLists() throws Exception {
        ((TabLayout) home().requireView().findViewById(R.id.layout_tab)).getTabAt(4).select();
        View funny = page(FunnyHomeFragment.class).requireView();
        assertTrue("asked: " + api.asked, LocalApi.await(() -> "重力".contentEquals(((TextView) funny.findViewById(R.id.tv_top_left_title)).getText())));
        tap(funny.findViewById(R.id.ll_top_left));
        assertEquals(EnumListType.重力壁纸.getCode(), shadowOf(main).getNextStartedActivity().getIntExtra("data_type", 0));
        shadowOf(Looper.getMainLooper()).idle();
        tap(funny.findViewById(R.id.ll_top_right));
        Intent callShows = shadowOf(main).getNextStartedActivity();
        assertEquals(EnumListType.来电秀.getCode(), callShows.getIntExtra("data_type", 0));

        api.answer("/client/video/query_tab_video_list", 200, OK + "\"data\":[{\"id\":71,\"name\":\"秀一\"},{\"id\":72,\"name\":\"秀二\"}]}");
        WallpaperFunnyListActivity list = Robolectric.buildActivity(WallpaperFunnyListActivity.class, callShows).setup().get();
        RecyclerView shows = list.findViewById(R.id.rvVideos);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> shows.getAdapter() != null && shows.getAdapter().getItemCount() == 2));
        // a filled list offers no reload
        assertFalse(list.findViewById(R.id.tvRefresh).isShown());
    }

    @Test
    public void foundPageMoreLinksOpenTheirPages() throws Exception {
        ((TabLayout) home().requireView().findViewById(R.id.layout_tab)).getTabAt(3).select();
        View found = page(FoundHomeFragment.class).requireView();
        tap(found.findViewById(R.id.tv_today_more));
        assertEquals(EnumListType.今日主推.getCode(), shadowOf(main).getNextStartedActivity().getIntExtra("data_type", 0));
        shadowOf(Looper.getMainLooper()).idle();
        tap(found.findViewById(R.id.tv_avatar_more));
        assertEquals(AvatarHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        tap(found.findViewById(R.id.tv_collection_more));
        assertEquals(CollectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankPageShowsEveryServedRank() throws Exception {
        ((TabLayout) home().requireView().findViewById(R.id.layout_tab)).getTabAt(1).select();
        RecyclerView ranks = page(FunctionRankFragment.class).requireView().findViewById(R.id.rvUserProduction);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> {
            layOut();
            Rect shown = new Rect();
            int count = 0;
            for (int i = 0; i < ranks.getChildCount(); i++) {
                View rank = ranks.getChildAt(i);
                count += rank.getGlobalVisibleRect(shown) && shown.height() == rank.getHeight() ? 1 : 0;
            }
            return count == 2;
        }));
    }

    @Test
    public void refusedRankPageOffersAReloadThatLoadsIt() throws Exception {
        api.answer("/client/video/query_function_rank_list", 500, "{}");
        ((TabLayout) home().requireView().findViewById(R.id.layout_tab)).getTabAt(1).select();
        View rank = page(FunctionRankFragment.class).requireView();
        assertTrue("asked: " + api.asked, LocalApi.await(() -> rank.findViewById(R.id.layoutDefault).isShown()));
        api.answer("/client/video/query_function_rank_list", 200, OK + "\"data\":[{\"id\":501,\"name\":\"热门榜\",\"functionType\":1}]}");
        tap(rank.findViewById(R.id.reload));
        RecyclerView ranks = rank.findViewById(R.id.rvUserProduction);
        assertTrue(LocalApi.await(() -> ranks.getAdapter().getItemCount() == 1 && !rank.findViewById(R.id.reload).isShown()));
    }

    @Test
    public void offlineFunPageOffersAReload() throws Exception {
        View funny = offlinePage(4, FunnyHomeFragment.class);
        tap(funny.findViewById(R.id.tv_network_error));
        assertTrue("asked: " + api.asked, LocalApi.await(() -> "重力".contentEquals(((TextView) funny.findViewById(R.id.tv_top_left_title)).getText())));
        assertEquals(View.GONE, funny.findViewById(R.id.ll_default).getVisibility());
    }

    @Test
    public void offlineHotThemePageOffersAReloadThatLoadsIt() throws Exception {
        View themes = offlinePage(5, HotRankHomeFragment.class);
        api.answer("/client/video/query_theme_list", 200, OK + "\"data\":[{\"id\":91,\"name\":\"热一\"},{\"id\":92,\"name\":\"热二\"}]}");
        tap(themes.findViewById(R.id.layout_network_default));
        RecyclerView list = themes.findViewById(R.id.rv_videos);
        assertTrue("asked: " + api.asked, LocalApi.await(() -> list.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, themes.findViewById(R.id.layout_content).getVisibility());
    }

    /** Starts the app offline, opens the home tab at the index, then brings the network back; returns the tab's page. */
    private View offlinePage(int tab, Class<? extends Fragment> type) throws Exception {
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) home().requireView().findViewById(R.id.layout_tab)).getTabAt(tab).select();
        View page = page(type).requireView();
        shadowOf(network).setActiveNetworkInfo(online);
        return page;
    }

    /** Taps the view as a user can: laid out on the screen, shown, with a size. */
    private void tap(View view) {
        layOut(view.getRootView());
        Rect shown = new Rect();
        assertTrue("not on screen: " + view, view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        view.performClick();
    }

    /** Lays the window out and draws a frame, which moves the pager's scroll on to the page selected. */
    private void layOut() {
        layOut(main.getWindow().getDecorView());
    }

    private void layOut(View decor) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.layOut(decor);
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private WallpaperMainFragment home() throws Exception {
        WallpaperMainFragment[] found = new WallpaperMainFragment[1];
        assertTrue(LocalApi.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof WallpaperMainFragment && f.getView() != null) {
                    found[0] = (WallpaperMainFragment) f;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private <T extends Fragment> T page(Class<T> type) throws Exception {
        WallpaperMainFragment home = home();
        List<T> found = new ArrayList<>();
        assertTrue(LocalApi.await(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                }
            }
            return !found.isEmpty();
        }));
        assertNotNull(found.get(0));
        return found.get(0);
    }
}
