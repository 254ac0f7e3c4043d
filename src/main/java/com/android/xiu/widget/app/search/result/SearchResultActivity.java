/*
 * Shows wallpaper search results for one keyword across three tabbed pages and lets the user
 * refine the search in place. Launch extras set the keyword, the starting tab, the source type,
 * and the keyword id and position; the source type picks between an editable search header and a
 * plain title. Each tab page is a WallpaperSearchResultFragment built with the same keyword. A new
 * search is not handed to those pages directly but posted as a RefreshKeywordEvent carrying the
 * current keyword. The keyword, keywordId and keywordPos fields are shared state that typing, the
 * search button and the IME action update before any search is posted.
 */
package com.android.xiu.widget.app.search.result;

import bus.EventBus2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.model.entity.TabItem;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.nbzui.activity.BaseBzShowActivity;
import com.android.xiu.widget.nbzui.adapter.DePagerAdapter;
import com.beizi.ad.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.event.KeyedValue;
import app.event.RefreshKeywordEvent;

import app.util.KeyboardUtils;
import app.util.StringUtils;

import app.util2.ToastHelper;

/**
 * 类说明：搜索结果页面
 */
public class SearchResultActivity
        extends BaseBzShowActivity
        implements TextWatcher, TextView.OnEditorActionListener, TabLayout.OnTabSelectedListener {

    @BindView(R.id.ll_head_search)
    LinearLayout mLlHeadSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.layout_tab)
    TabLayout mLayoutTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Current search term, kept equal to the trimmed text of mEtSearch by afterTextChanged and
     * sent in each RefreshKeywordEvent.
     */
    private String keyword;
    /**
     * Tab type requested at launch, read only in initTabs to choose the starting page.
     */
    private int pcolumnsId;
    private DePagerAdapter pagerAdapter;
    private int keywordId; //键词ID
    private int keywordPos; //键词位置
    private int fromType; //来源类型

    /**
     * Tab labels in pager order; initTabs looks items up by tab index, so entry i must describe
     * tab i.
     */
    private List<TabItem> tabItems = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent() != null) {
            // When extras are absent this falls back to the mixed tab, source type 1 (search
            // header shown) and keyword id and position 0.
            pcolumnsId = getIntent().getIntExtra("data_pcolumns_id", EnumTabType.动静混合.getValue());
            keyword = getIntent().getStringExtra("data_search_keyword");
            fromType = getIntent().getIntExtra("data_from", 1);
            keywordId = getIntent().getIntExtra("data_search_keyword_id", 0);
            keywordPos = getIntent().getIntExtra("data_search_keyword_pos", 0);
        }


        // Needs fromType and keyword, so it must run after the extras are read.
        updateHeaderMode();

        initTabs();
        // Listeners are attached before fillSearchText, so the initial keyword passes through
        // afterTextChanged; the text equals keyword there, so keywordId survives and the cancel
        // icon becomes visible.
        mEtSearch.addTextChangedListener(this);
        mEtSearch.setOnEditorActionListener(this);
        fillSearchText(keyword);

        //通知MainActivity当前广告展示类型为详情页沉浸式视频
        EventBus.getDefault().post(
                new KeyedValue(MainActivity.class.getSimpleName(), EnumAdShowType.详情页沉浸式视频.getValue()));
    }

    /**
     * fromType 2 or 3 hides the search box and shows the keyword as a fixed title; any other value
     * shows the editable search header.
     */
    private void updateHeaderMode() {
        if (fromType == 2 || fromType == 3) {
            mLlHeadSearch.setVisibility(View.GONE);
            mRlTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(keyword);
        } else {
            mLlHeadSearch.setVisibility(View.VISIBLE);
            mRlTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Builds three pages in a fixed order (mixed, dynamic, static), filling the fragment list,
     * titles and tabItems in parallel so index 0..2 means the same tab in each. Any failure is
     * printed and swallowed, so the screen stays open but only partly set up.
     */
    private void initTabs() {
        try {
            ArrayList<Fragment> fragmentList = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            fragmentList.add(WallpaperSearchResultFragment.newInstance(EnumTabType.动静混合.getValue(), keyword, keywordId, keywordPos, fromType));
            titles.add(getString(R.string.dynamic_wallpaper));
            tabItems.add(new TabItem(getString(R.string.dynamic_wallpaper), "", ""));
            fragmentList.add(WallpaperSearchResultFragment.newInstance(EnumTabType.动态壁纸.getValue(), keyword, keywordId, keywordPos, fromType));
            titles.add(getString(R.string.live_wallpaper));
            tabItems.add(new TabItem(getString(R.string.live_wallpaper), "", ""));
            fragmentList.add(WallpaperSearchResultFragment.newInstance(EnumTabType.静态壁纸.getValue(), keyword, keywordId, keywordPos, fromType));
            titles.add(getString(R.string.static_wallpaper));
            tabItems.add(new TabItem(getString(R.string.static_wallpaper), "", ""));

            pagerAdapter = new DePagerAdapter(getSupportFragmentManager(), titles, fragmentList);
            mViewPager.setAdapter(pagerAdapter);

            // With a limit of 3, all result pages stay alive while switching tabs instead of the
            // off-screen ones being destroyed.
            mViewPager.setOffscreenPageLimit(tabItems.size());

            // Creates one tab per adapter page from the titles; the custom views set below replace
            // how each tab is drawn.
            mLayoutTab.setupWithViewPager(mViewPager);

            // Tab 0 gets the selected style directly because it is the pager's current page here
            // and the restyling listener is not attached yet.
            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                TabItem item = tabItems.get(i);
                View view = getTabView(item, i == 0 ? true : false);
                mLayoutTab.getTabAt(i).setCustomView(view);
            }

            mLayoutTab.addOnTabSelectedListener(this);

            // Maps the requested type to a page index: static gives 2, dynamic gives 1, and
            // anything else, including the mixed default, gives 0. A page change fires
            // onTabSelected and onTabUnselected, which move the highlight off tab 0.
            if (pcolumnsId == EnumTabType.静态壁纸.getValue()) {
                mViewPager.setCurrentItem(2);
            } else if (pcolumnsId == EnumTabType.动态壁纸.getValue()) {
                mViewPager.setCurrentItem(1);
            } else {
                mViewPager.setCurrentItem(0);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Inflates a tab view with a label and an indicator image. Selected tabs get color_DE0000 text
     * and a visible indicator; others get color_303030 and an INVISIBLE indicator that still keeps
     * its space, so the tab does not shift. onTabSelected and onTabUnselected repeat these two
     * styles and must be kept in step.
     */
    public View getTabView(TabItem item, boolean selected) {
        View view = LayoutInflater.from(this).inflate(com.beizi.ad.R.layout.custom_tablayout_view, null);
        TextView textView = view.findViewById(com.beizi.ad.R.id.tv_1);
        textView.setText(item.getName());
        ImageView imageView = view.findViewById(com.beizi.ad.R.id.iv_1);
        if (selected) {
            textView.setTextColor(getResources().getColor(R.color.color_DE0000));
            textView.setTextSize(16);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_303030));
            textView.setTextSize(16);
            imageView.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * The search button reuses the keyword already tracked by afterTextChanged and clears
     * keywordId and keywordPos; the other three views all close the screen.
     */
    @OnClick({R.id.tv_search, R.id.iv_down, R.id.iv_cancel, R.id.close_current})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                searchKeyword(keyword, 0, 0);
                break;
            case R.id.iv_down:
            case R.id.close_current:
            case R.id.iv_cancel:
                onBackPressed();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-blank text: a changed term resets keywordId to 0, so a typed search is not tied to
        // the launch keyword's id, while the same text keeps it. An empty or all-space box closes
        // the whole screen, not just the cancel icon.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            if (!TextUtils.equals(keyword, s.toString().trim())) {
                keywordId = 0;
            }
            keyword = s.toString().trim();
            mIvCancel.setVisibility(View.VISIBLE);
        } else {
            mIvCancel.setVisibility(View.GONE);
            onBackPressed();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only search or go actions are handled, and blank input shows a toast instead of
        // searching. Returning false lets the default editor handling run as well.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO) {
            if (!StringUtils.isBlank(v.getText().toString())) {
                keyword = v.getText().toString().trim();
                searchKeyword(keyword, 0, 0);
            } else {
                ToastHelper.getInstance().showToastRes(R.string.mier_search_null_tip);
            }
        }
        return false;
    }

    /**
     * On a press, hides the keyboard when the focused view is an EditText and the press lands
     * outside it, then dispatches normally. Other events go to the window first and fall back to
     * onTouchEvent when nothing consumes them or an exception is caught.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isTouchOutsideEditText(v, ev)) {
                    KeyboardUtils.hideKeyboardForView(v);
                }
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the event's x/y with the view's window location. For example, a field at (0,100)
     * sized 1080x120 treats y=300 as outside and y=150 as inside, and its exact edges (y=100 or
     * y=220) also count as outside. Returns false for null or non-EditText views.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        try {
            if (v != null && (v instanceof EditText)) {
                int[] leftTop = {0, 0};
                // 获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                return event.getX() <= left
                        || event.getX() >= right
                        || event.getY() <= top
                        || event.getY() >= bottom;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 搜索关键词
     *
     * @param keyword
     */
    public void searchKeyword(String keyword, int keywordId, int keywordPos) {
        // All three fields are overwritten, so ids passed by the caller replace earlier ones. For
        // a trimmed keyword, setting the text re-enters afterTextChanged, which sees the same term
        // and keeps keywordId.
        this.keywordId = keywordId;
        this.keyword = keyword;
        this.keywordPos = keywordPos;
        if (!TextUtils.isEmpty(keyword)) {
            if (mEtSearch != null) {
                mEtSearch.setText(keyword);
                mEtSearch.setSelection(keyword.length());
            }
        }
        KeyboardUtils.hideKeyboardForView(mEtSearch);
        // Posted even when the keyword is empty, since only the text update above is guarded.
        EventBus2.getInstance().post(new RefreshKeywordEvent(this.keyword));
    }

    /***
     * 键词填充
     *
     * @param keyword
     */
    public void fillSearchText(String keyword) {
        // A null or empty keyword leaves the box untouched; otherwise the cursor goes to the end
        // of the text.
        if (!TextUtils.isEmpty(keyword)) {
            if (mEtSearch != null) {
                mEtSearch.setText(keyword);
                mEtSearch.setSelection(keyword.length());
            }
        }
    }

    /**
     * Reached from back, from the close and cancel views, and from an emptied search box. It hides
     * the keyboard before finishing and replaces the exit transition with a fade-out.
     */
    @Override
    public void onBackPressed() {
        KeyboardUtils.hideKeyboardForView(mEtSearch);
        finish();
        overridePendingTransition(com.beizi.ad.R.anim.no_alpha_animation, com.beizi.ad.R.anim.fade_out);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Applies the selected style from getTabView; a tab without a custom view throws here, and
     * that is caught and printed.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            View view = tab.getCustomView();
            TextView textView = view.findViewById(R.id.tv_1);
            ImageView imageView = view.findViewById(R.id.iv_1);
            textView.setTextColor(getResources().getColor(R.color.color_DE0000));
            textView.setTextSize(16);
            imageView.setVisibility(View.VISIBLE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Reverts a tab to the unselected style from getTabView, with the same catch-and-print guard.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            View view = tab.getCustomView();
            TextView textView = view.findViewById(R.id.tv_1);
            ImageView imageView = view.findViewById(R.id.iv_1);
            textView.setTextColor(getResources().getColor(R.color.color_303030));
            textView.setTextSize(16);
            imageView.setVisibility(View.INVISIBLE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
