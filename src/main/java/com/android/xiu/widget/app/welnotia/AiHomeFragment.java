/*
 * Builds a tabbed AI home page: initParam reads type, source, style code and description from the
 * arguments, then initData calls initTabs. initTabs fills a ViewPager through DePagerAdapter and
 * links it to a TabLayout. The drawing tab is always first, and when data_from is not 2 a style
 * tab and a works list tab follow. Each tab gets a custom title view whose color marks selection,
 * and a selection listener logs one analytics event per position and swaps the colors as tabs
 * change.
 */
package com.android.xiu.widget.app.welnotia;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.xiu.widget.app.welnotia.draw.AiDrawingHomeFragment;
import com.android.xiu.widget.app.welnotia.style.AiStyleHomeFragment;
import com.android.xiu.widget.app.wallpaper.recommend.WallpaperFunnyListFragment;
import com.android.xiu.widget.model.entity.TabItem;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.beizi.ad.R;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.analytics.EventTracker;

import app.util2.Logger;

/**
 * @Desc 首页
 */
public class AiHomeFragment extends BaseFragment {

    @BindView(R.id.tlTopTab)
    TabLayout tlTopTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private DePagerAdapter pagerAdapter;
    /**
     * Kept in the same order as the fragments and titles built in initTabs, since the custom view
     * loop looks entries up by tab index.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    private int dataType;
    private int dataFrom;
    private String styleCode;
    private String descText;

    private void initTabs() {
        Logger.info("dev", "WelnoTiaHomeFragment -> initData");
        List<String> tabTitles = new ArrayList<>();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        //AI Draw
        fragmentList.add(AiDrawingHomeFragment.newInstance(dataFrom,styleCode,descText));
        tabTitles.add(getResources().getString(R.string.ai_draw));
        TabItem tabItem = new TabItem(getString(R.string.ai_draw), "", "");
        tabItems.add(tabItem);

        // data_from 2 leaves a single drawing tab; any other value, including the default 0, adds
        // the style and works tabs, for three in total.
        if (dataFrom!=2){
            //Style
            fragmentList.add(AiStyleHomeFragment.newInstance(0));
            tabTitles.add(getResources().getString(R.string.ai_transform));
            tabItem = new TabItem(getString(R.string.ai_transform), "", "");
            tabItems.add(tabItem);

            //作品
            fragmentList.add(WallpaperFunnyListFragment.newInstance(EnumListType.AI绘画相关作品.getCode()));
            tabTitles.add(getResources().getString(R.string.ai_hot_work));
            tabItem = new TabItem(getString(R.string.ai_hot_work), "", "");
            tabItems.add(tabItem);
        }

        pagerAdapter = new DePagerAdapter(getChildFragmentManager(), tabTitles, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the tab count keeps every page attached, so no fragment is
        // destroyed when swiping between them.
        viewPager.setOffscreenPageLimit(tabItems.size());
        tlTopTab.setupWithViewPager(viewPager);

        // isFirst is true only for the tab at dataType. For example, dataType 1 with three tabs
        // gives the style tab the highlight color, matching the page that setCurrentItem opens
        // below.
        for (int i = 0; i < tlTopTab.getTabCount(); i++) {
            View tabView = getTabView(tabItems.get(i), i==dataType);
            tlTopTab.getTabAt(i).setCustomView(tabView);
        }
        viewPager.setCurrentItem(dataType);
        tlTopTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //点击tab时的事件
                int position = tab.getPosition();
                // Positions follow the order in which tabs were added; with only the drawing tab,
                // only case 0 can fire.
                switch (position) {
                    case 0:
                        EventTracker.logEvent("action_ai_draw_click", "点击AI绘画");
                        break;
                    case 1:
                        EventTracker.logEvent("action_ai_style_click", "点击二次元变身");
                        break;
                    case 2:
                        EventTracker.logEvent("action_relative_production_click", "点击用户作品");
                        break;
                }

                // Selected and unselected tabs both use 17dp text, so only the color marks the
                // change.
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tv_title);
                    textView.setTextColor(getResources().getColor(R.color.text_mango));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tv_title);
                    textView.setTextColor(getResources().getColor(R.color.text_basic));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次点击tab时的事件
            }
        });
    }

    public View getTabView(TabItem tabItem, boolean isFirst) {
        // Inflating with a null parent means layout params declared on the root of item_tab_top
        // are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_top, null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(tabItem.getName());
        if (isFirst) {
            textView.setTextColor(getResources().getColor(R.color.text_mango));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_basic));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        }
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info("dev", "WelnoTiaHomeFragment" + "initData:");
        initTabs();
    }

    @Override
    public void initParam(Bundle bundle) {
        // A null bundle makes the first get throw. The catch keeps the defaults (dataType 0,
        // dataFrom 0, null strings), which give all three tabs with the drawing tab selected.
        try {
            dataType= bundle.getInt("data_type",0);
            dataFrom = bundle.getInt("data_from",0);
            styleCode = bundle.getString("data_style_code");
            descText = bundle.getString("data_desc_text");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the fragment framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_ai_home, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }
}
