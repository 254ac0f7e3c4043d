/*
 * Shows FAQ pages as tabs, each backed by a FaqFragment built from the tab's type. Tab titles and
 * types come from a preference string, or from a built-in list of five when it is blank, and are
 * parsed into FaqTab items for the tab view. While a fragment's web view shows a page whose title
 * carries its marker, the fragment registers itself through setFragment. A back press then first
 * asks that fragment to step back in its web view.
 */
package com.android.xiu.widget.app.question;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ParseUtils;
import app.util.StringUtils;
import app.util2.PrefsStore;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.FaqTab;
import com.android.xiu.widget.model.entity.ItabData;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.widget.TabHorizontalScrollView;

import listener.CategoryTabListener;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

public class FaqActivity extends BaseBzShowActivity
        implements ViewPager.OnPageChangeListener, CategoryTabListener {

    @BindView(R.id.tab_list_view)
    TabHorizontalScrollView mTabListView;

    /**
     * Set by FaqFragment only while its page title matches its marker; null means a back press
     * closes the activity normally.
     */
    private FaqFragment fragment;


    @Override
    public Fragment createFragment(int position, int type, String title, ItabData itabData) {
        // Only the type reaches the fragment; position, title and tab data are not used.
        return FaqFragment.newInstance(type);
    }

    public void setFragment(FaqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Tabs are stored as "title|type" pairs separated by commas
        String specifyTabs = PrefsStore.getInstance().getString("sp_faq_tabs");
        // A blank preference falls back to the built-in list in the same title-bar-type format.
        if(StringUtils.isBlank(specifyTabs))
            specifyTabs = "壁纸|3,来电秀|1,铃声|2,会员服务|4,创作|5";

        String[] tabstrs = specifyTabs.split(",");
        List<ItabData> tabDatas = new ArrayList<>();
        for (String tabstr : tabstrs) {
            // The bar is wrapped in a character class because split takes a regex; a bare bar
            // would match the empty string and split between every character.
            String[] tabs = tabstr.split("[|]");
            // Entries with no bar are skipped; the default's first entry yields type 3, with the
            // text before the bar as the title.
            if(tabs.length > 1){
                FaqTab tab = new FaqTab(ParseUtils.parseInt(tabs[1]), tabs[0]);
                tabDatas.add(tab);
            }
        }

        mTabListView.setTabEnabled(true);
        mTabListView.setupTabs(tabDatas, 0, getSupportFragmentManager(), this);
        mTabListView.setOnPageChangeListener(this);
        mTabListView.hideOverlay();

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_faq;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        // super runs only when no fragment is registered or the fragment reports nothing to undo;
        // otherwise the press is used up by one web view back step.
        if(fragment == null || fragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }
}
