/*
 * A tab bar joined to a ViewPager. setupTabs copies each ItabData's name and id into parallel
 * lists, then setupPager attaches a fragment adapter, binds the PagerSlidingTabStrip to the pager
 * and styles it with values read from XML attributes in the constructor. Pages are built on demand
 * by the CategoryTabListener and cached in the shared fragments list. destroyItem records a page's
 * saved state in savedStates, and saveState and restoreState carry both lists across recreation.
 * showLoading swaps the strip for a four-column grid of tabs, and choosing a grid item or tapping
 * the empty icon or text returns to the strip through showTabStrip.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.ring.widget.GridSpacingItemDecoration;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.ItabData;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.dranolin.widget.R;

import app.util2.ScreenUtils;

import listener.CategoryTabListener;
import callback.TabClickListener;

import java.util.ArrayList;
import java.util.List;

public class TabHorizontalScrollView1 extends LinearLayout implements ViewPager.OnPageChangeListener {
    private PagerSlidingTabStrip slidingTab;
    private ViewPager viewPager;
    private RelativeLayout tabContainer;
    private RelativeLayout tabBarLayout;
    private RelativeLayout emptyLayout;
    private View divider;
    private LinearLayout tabWrapper;
    private ImageView tabMenuIcon;
    private ImageView emptyIcon;
    private RecyclerView tabRecyclerView;
    private TextView emptyText;

    private int topMargin;
    private int leftMargin;
    private int bottomMargin;
    private int indicatorHeight;
    private int indicatorColor1;
    private float underlineHeight;
    private float lastItemPaddingRight;
    private int dividerColor;
    private int backgroundRes;
    private int textSize;
    private int selectTextSize;
    private int textColor;
    private int selectedTextColor;
    private boolean shouldExpand;
    private boolean itemGravityCenter;
    private boolean unused;
    private boolean isSetLastItemPaddingRight;


    /**
     * Position from the latest onPageSelected. setupTabRecycler passes it to the grid adapter as
     * the item to highlight.
     */
    private int currentPage;
    private int showOver;
    /**
     * Indexed by page position and padded with nulls. destroyItem fills it, and saveState writes
     * it under the "states" key.
     */
    private ArrayList<Fragment.SavedState> savedStates;
    /**
     * Live page fragments by position, null where a page is not currently instantiated. The pager
     * adapter and getFragments share this same list.
     */
    private List<Fragment> fragments;
    /**
     * titles, tabDataList and tabIds are filled in the same order by setupTabs, so one index
     * refers to the same tab in all three. getCount uses the size of titles.
     */
    private List<String> titles;
    private List<ItabData> tabDataList;
    private List<Integer> tabIds;
    /**
     * Page chosen in setupTabs by matching the requested tab id. It stays 0 until a match is
     * found.
     */
    private int selectedItem;
    private FragmentManager fragmentManager;
    private TabPagerAdapter pagerAdapter;
    private TabListAdapter tabListAdapter;
    private CategoryTabListener fragmentCreator;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public TabHorizontalScrollView1(Context context) {
        this(context, null);
    }

    public TabHorizontalScrollView1(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabHorizontalScrollView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectedItem = 0;
        savedStates = new ArrayList<>();
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        tabDataList = new ArrayList<>();
        tabIds = new ArrayList<>();
        // Attributes are read by index, and the array is recycled before initViews runs. The
        // margins must already be set at that point, because initViews applies them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabView);

        textColor = a.getColor(7, getResources().getColor(R.color.text_unselected));
        selectedTextColor = a.getColor(19, getResources().getColor(R.color.text_normal));
        backgroundRes = a.getResourceId(6, R.color.status_bar_bg);
        indicatorColor1 = a.getColor(1, Color.TRANSPARENT);
        // These three are kept in dp. applyStyle treats indicatorHeight, textSize and
        // selectTextSize as dp and converts them to pixels, so the default 16 is drawn as 16dp.
        float density = getResources().getDisplayMetrics().density;
        // Example: a declared 24px at density 3 gives 24 / 3 = 8, kept as 8.
        indicatorHeight = Math.round(a.getDimension(2, 3 * density) / density);
        textSize = Math.round(a.getDimension(21, 16 * density) / density);
        selectTextSize = Math.round(a.getDimension(20, 16 * density) / density);
        // Unlike the sizes above, the margins stay in pixels, truncated to int.
        topMargin = (int) a.getDimension(17, 0);
        leftMargin = (int) a.getDimension(16, 0);
        bottomMargin = (int) a.getDimension(14, 0);
        underlineHeight = a.getDimension(23, 0);
        lastItemPaddingRight = a.getDimension(12, 0);

        dividerColor = a.getColor(22, getResources().getColor(R.color.status_bar_bg));
        showOver = a.getInt(5, 0);
        isSetLastItemPaddingRight = a.getBoolean(10, false);
        shouldExpand = a.getBoolean(8, false);
        itemGravityCenter = a.getBoolean(11, false);
        unused = a.getBoolean(0, false);
        a.recycle();
        initViews(context);
    }

    /**
     * Builds a new grid adapter on each call over the shared tabDataList, so the grid shows
     * whatever setupTabs last loaded. A GridLayoutManager is a LinearLayoutManager subclass, which
     * is why the assignment compiles; it lays the tabs out in 4 columns.
     */
    private void setupTabRecycler() {
        try {
            tabListAdapter = new TabListAdapter(tabDataList, R.layout.view_tab_horizontal_scroll, currentPage);
            tabListAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));
            LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            layoutManager.setSmoothScrollbarEnabled(true);
            tabRecyclerView.setLayoutManager(layoutManager);
            tabRecyclerView.setNestedScrollingEnabled(false);
            tabRecyclerView.setHasFixedSize(true);
            tabRecyclerView.setAdapter(tabListAdapter);
            // Adding the spacing decoration only when none exists keeps repeated showLoading calls
            // from stacking extra gaps between the cells.
            if (tabRecyclerView.getItemDecorationCount() == 0) {
                final GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(4, 35, false);
                tabRecyclerView.addItemDecoration(gridSpacingItemDecoration);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * The layout is inflated with this view as its parent, so its views become children of this
     * LinearLayout. Both lookup styles below therefore search the same tree.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_tab_horizontal_scroll_view1, this);
        slidingTab = rootView.findViewById(R.id.tabs);
        tabContainer = rootView.findViewById(R.id.tabContainer);
        divider = findViewById(R.id.divider);
        tabWrapper = findViewById(R.id.tabWrapper);
        tabBarLayout = findViewById(R.id.tabBarLayout);
        tabMenuIcon = findViewById(R.id.tabMenuIcon);
        emptyIcon = rootView.findViewById(R.id.emptyIcon);
        emptyLayout = findViewById(R.id.emptyLayout);
        tabRecyclerView = findViewById(R.id.tabRecyclerView);
        emptyText = findViewById(R.id.emptyText);

        // The margins are written into tabWrapper's existing layout params object.
        RelativeLayout.LayoutParams tabLd = (RelativeLayout.LayoutParams) tabWrapper.getLayoutParams();
        tabLd.topMargin = topMargin;
        tabLd.leftMargin = leftMargin;
        tabLd.bottomMargin = bottomMargin;
    }

    /**
     * The adapter must be on the pager before slidingTab.setViewPager, which reads the pages and
     * titles from it. applyStyle runs afterwards and re-registers this view as the strip's page
     * listener. A null pager from setupTabs throws here, and setupTabs catches it.
     */
    private void setupPager() {
        pagerAdapter = new TabPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        applyPaddingSettings();
        slidingTab.setViewPager(viewPager);
        applyStyle();
        slidingTab.setFadeEnabled(false);
        slidingTab.setCurrentItem(selectedItem);
    }

    /**
     * A grid click jumps the pager straight to that position with no animation, then shows the
     * strip again.
     */
    private void onTabClick(BaseRecAdapter adapter, View v, int position) {
        selectTab(position);
    }

    private void onIconClick(View v) {
        showTabStrip();
    }

    private void onTextClick(View v) {
        showTabStrip();
    }

    /**
     * Only the three per-tab lists are emptied; fragments and savedStates keep their entries.
     */
    private void clearData() {
        titles.clear();
        tabDataList.clear();
        tabIds.clear();
    }

    /**
     * showTabStrip runs last, so the grid is hidden even when no pager has been set yet.
     */
    private void selectTab(int index) {
        try {
            if (tabListAdapter != null) {
                tabListAdapter.refresh();
            }
            if (viewPager != null) {
                viewPager.setCurrentItem(index, false);
            }
            showTabStrip();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void applyPaddingSettings() {
        slidingTab.setIsSetLastItemPaddingRight(isSetLastItemPaddingRight);
        slidingTab.setLastItemPaddingRight((int) lastItemPaddingRight);
    }

    /**
     * Called from setupPager, so the stored sizes and colours, including those changed through the
     * setters below, are applied again whenever tabs are set up.
     */
    private void applyStyle() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        slidingTab.setItemGravityCenter(itemGravityCenter);
        slidingTab.setShowOver(showOver);
        slidingTab.setShouldExpand(shouldExpand);
        // Dividers between tabs are made transparent whatever dividerColor holds; dividerColor
        // only colours the separate divider view below.
        slidingTab.setDividerColor(0x00000000);
        slidingTab.setUnderlineHeight((int) underlineHeight);
        // indicatorHeight is in dp; for example 3dp at density 2 becomes 6 pixels.
        slidingTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm));
        slidingTab.setTextSize(ScreenUtils.dpToPx(textSize));
        slidingTab.setSelectTextSize(ScreenUtils.dpToPx(selectTextSize));
        slidingTab.setIndicatorColor(indicatorColor1);
        slidingTab.setSelectedTextColor(selectedTextColor);
        slidingTab.setTextColor(textColor);
        slidingTab.setTabBackground(0);
        slidingTab.setIndicatorPadding(35);
        // Registering this view is what lets onPageSelected update currentPage and forward events
        // to pageChangeListener.
        slidingTab.setOnPageChangeListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(underlineHeight));
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(dividerColor);
        tabContainer.setBackgroundResource(backgroundRes);
    }

    /**
     * Returns null until setupPager has run and the pager has called setPrimaryItem at least once.
     */
    public Fragment getCurrentFragment() {
        return pagerAdapter == null ? null : pagerAdapter.primaryFragment;
    }

    /**
     * Returns the index found in setupTabs; swipes and setCurrentItem do not change it.
     */
    public int getCurrentItem() {
        return selectedItem;
    }

    /**
     * Returns the live list itself, which may contain nulls for pages not currently instantiated.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public View getSlidingTab() {
        return slidingTab;
    }

    public void hideEmptyLayout() {
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the strip and menu icon and shows the empty icon, the empty text and the tab grid. The
     * grid adapter is rebuilt on each call, highlighting currentPage.
     */
    public void showLoading() {
        getSlidingTab().setVisibility(INVISIBLE);
        tabMenuIcon.setVisibility(GONE);
        emptyIcon.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.VISIBLE);
        emptyLayout.setBackgroundColor(GlobalApp.getInstance().getResources().getColor(R.color.status_bar_bg));
        tabRecyclerView.setVisibility(View.VISIBLE);
        setupTabRecycler();
    }

    /**
     * A null manager or creator returns before anything is stored. A null or empty list returns
     * after storing the pager, manager and creator, leaving the existing tabs untouched.
     */
    public void setupTabs(@Nullable List<ItabData> tabList, int selectedTabId, ViewPager viewPager, @NonNull FragmentManager fragmentManager, @NonNull CategoryTabListener fragmentCreator) {
        try {
            if (fragmentManager == null || fragmentCreator == null) {
                return;
            }
            this.viewPager = viewPager;
            this.fragmentCreator = fragmentCreator;
            this.fragmentManager = fragmentManager;
            if (tabList == null || tabList.isEmpty()) {
                return;
            }
            clearData();
            tabDataList.addAll(tabList);
            // Example: ids 10, 20, 30 with selectedTabId 20 set selectedItem to 1. A negative
            // selectedTabId never matches, and if ids repeat the last match wins.
            for (int i = 0; i < tabList.size(); i++) {
                ItabData tabData = tabList.get(i);
                titles.add(tabData.getName());
                tabIds.add(tabData.getId());
                if (selectedTabId > -1 && selectedTabId == tabData.getId()) {
                    selectedItem = i;
                }
            }
            setupPager();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the scroll callback below only forward strip events to the optional listener.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * currentPage is updated before forwarding, so a listener that calls showLoading sees the new
     * page highlighted.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        // The right padding of 50dp is applied again on every page selection.
        slidingTab.setPadding(0, 0, ScreenUtils.dpToPx(50.0F), 0);
    }

    /**
     * Moves through the strip only; selectedItem keeps the value from setupTabs.
     */
    public void setCurrentItem(int index) {
        slidingTab.setCurrentItem(index);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * The size is taken in dp and stored, so a later setupTabs reapplies it through applyStyle
     * instead of the attribute value.
     */
    public void setSelectTabSize(int size) {
        this.selectTextSize = size;
        slidingTab.setSelectTextSize(ScreenUtils.dpToPx(selectTextSize));
    }

    public void setSelectTypeface(int typeface) {
        slidingTab.setSelectTypeface(typeface);
    }

    /**
     * Takes a colour resource and paints tabWrapper with it. setTabBackground below takes a
     * background resource for tabContainer instead.
     */
    public void setTabBackGround(int resId) {
        tabWrapper.setBackgroundColor(GlobalApp.getInstance().getResources().getColor(resId));
    }

    public void setTabBackground(int background) {
        tabContainer.setBackgroundResource(background);
    }

    public void setTabLeftRightPadding(int padding) {
        slidingTab.setTabPaddingLeftRight(padding);
    }

    public void setTabMarginRight(int tabMarginRight) {
        ((PagerSlidingTabStrip) getSlidingTab()).setTabMarginRight(tabMarginRight);
    }

    /**
     * The same as setSelectTabSize but for unselected tabs; the size is in dp.
     */
    public void setTabSize(int size) {
        this.textSize = size;
        slidingTab.setTextSize(ScreenUtils.dpToPx(textSize));
    }

    public void setTabVisibility(int visibility) {
        if (tabWrapper != null)
            tabWrapper.setVisibility(visibility);
    }

    /**
     * Besides setting the tab padding, this also fixes the tab bar height at 26dp.
     */
    public void setTabPadding(int tabPadding, int paddingLeftRight) {
        slidingTab.setTabPadding(tabPadding, paddingLeftRight);
        tabBarLayout.getLayoutParams().height = ScreenUtils.dpToPx(26.0F);
    }

    public void setTabAutoFit(boolean isAutoFit) {
        slidingTab.setAutoFit(isAutoFit);
    }


    /**
     * The caller's listener is attached only when it is non-null, while the icon and text always
     * lead back to the strip. The icon is returned so the caller can adjust it further.
     */
    public View setEmptyClickListener(TabClickListener listener) {
        emptyLayout.setVisibility(VISIBLE);
        if (listener != null) {
            emptyLayout.setOnClickListener(listener);
        }
        emptyIcon.setOnClickListener(view -> onIconClick(view));
        emptyText.setOnClickListener(view -> onTextClick(view));
        return emptyIcon;
    }

    /**
     * Reverses showLoading: the strip and menu icon are shown, and the empty icon, empty text and
     * grid are hidden.
     */
    public void showTabStrip() {
        getSlidingTab().setVisibility(VISIBLE);
        tabMenuIcon.setVisibility(View.VISIBLE);
        emptyIcon.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        tabRecyclerView.setVisibility(View.GONE);
        emptyLayout.setBackgroundResource(R.mipmap.bg_tab);
    }

    /**
     * Handles fragment add and remove itself. instantiateItem and destroyItem share one lazily
     * opened transaction, and finishUpdate commits it, so a pager update pass produces a single
     * commit.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private FragmentTransaction transaction;
        private FragmentManager fragmentManager;

        private Fragment primaryFragment;

        private TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            transaction = null;
            primaryFragment = null;
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Fragment fragment = (Fragment) object;
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            // Pads both lists up to the position; for example, position 3 with a size of 1 appends
            // three nulls to reach size 4.
            while (savedStates.size() <= position) {
                savedStates.add(null);
            }
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            // State is saved only for fragments still added to the manager; otherwise null is
            // stored.
            savedStates.set(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
            fragments.set(position, null);
            transaction.remove(fragment);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            // Executing pending transactions right after the commit makes the queued adds and
            // removes take effect now rather than later.
            try {
                if (transaction != null) {
                    transaction.commitAllowingStateLoss();
                    transaction = null;
                    fragmentManager.executePendingTransactions();
                }
            } catch (NullPointerException ignore) {

            }
        }

        @Override
        public int getCount() {
            return titles != null ? titles.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Missing entries fall back to id 0, an empty title and null data before the creator
            // is asked for the fragment.
            int id = tabIds != null && tabIds.size() > position ? tabIds.get(position) : 0;
            String title = titles != null && titles.size() > position ? titles.get(position) : "";
            ItabData tabData = tabDataList != null && tabDataList.size() > position ? tabDataList.get(position) : null;
            return fragmentCreator.createFragment(position, id, title, tabData);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A cached fragment is returned without opening a transaction.
            if (fragments.size() > position) {
                Fragment f = fragments.get(position);
                if (f != null) {
                    return f;
                }
            }
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            Fragment fragment = getItem(position);
            // If the creator returns null, nothing is cached or added and the pager receives null.
            if (fragment == null) {
                return null;
            }
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            // New pages start hidden and not user-visible; setPrimaryItem turns this on for the
            // current page.
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
            fragments.set(position, fragment);
            // The tag is the fragment's simple class name, so pages of the same class share a tag.
            transaction.add(container.getId(), fragment, fragment.getClass().getSimpleName());
            return fragment;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return ((Fragment) object).getView() == view;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // Reverses saveState: the array under "states" rebuilds savedStates, and each
            // "f"-prefixed key is read back into fragments.
            if (state != null) {
                try {
                    Bundle bundle = (Bundle) state;
                    bundle.setClassLoader(loader);
                    Parcelable[] fss = bundle.getParcelableArray("states");
                    savedStates.clear();
                    fragments.clear();
                    if (fss != null) {
                        for (int i = 0; i < fss.length; i++) {
                            savedStates.add((Fragment.SavedState) fss[i]);
                        }
                    }
                    for (String key : bundle.keySet()) {
                        // "states" does not start with "f", so the loop skips it along with any
                        // other key.
                        if (!key.startsWith("f")) {
                            continue;
                        }
                        // Example: the key "f2" gives index 2, and fragments is padded with nulls
                        // to size 3 before that slot is set.
                        int index = Integer.parseInt(key.substring(1));
                        Fragment f = fragmentManager.getFragment(bundle, key);
                        if (f != null) {
                            while (fragments.size() <= index) {
                                fragments.add(null);
                            }
                            f.setMenuVisibility(false);
                            fragments.set(index, f);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Returns null when there are no saved states and no added fragments. Each added fragment
         * is stored under "f" plus its position.
         */
        @Override
        public Parcelable saveState() {
            try {
                Bundle state = null;
                if (savedStates.size() > 0) {
                    state = new Bundle();
                    Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
                    savedStates.toArray(fss);
                    state.putParcelableArray("states", fss);
                }
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment f = fragments.get(i);
                    if (f != null && f.isAdded()) {
                        if (state == null) {
                            state = new Bundle();
                        }
                        String key = "f" + i;
                        fragmentManager.putFragment(state, key, f);
                    }
                }
                return state;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Only a change of primary page flips the flags: the old page gets its menu and visible
         * hint turned off, and the new page gets them turned on.
         */
        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Fragment fragment = (Fragment) object;
            if (fragment != primaryFragment) {
                if (primaryFragment != null) {
                    primaryFragment.setMenuVisibility(false);
                    primaryFragment.setUserVisibleHint(false);
                }
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                }
                primaryFragment = fragment;
            }
        }
    }

    /**
     * Grid adapter over the tab list. The highlighted position is fixed when the adapter is
     * constructed.
     */
    public class TabListAdapter extends BaseRecAdapter<ItabData, TabListAdapter.ItemViewHolder> {
        private int selectedPosition;
        private int itemLayoutRes;

        public TabListAdapter(List<ItabData> data, int itemLayoutRes, int selectedPosition) {
            super(data);
            this.itemLayoutRes = itemLayoutRes;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public ItemViewHolder onCreateHolder() {
            View view = this.inflateItemView(itemLayoutRes);
            return new ItemViewHolder(view);
        }

        /**
         * The item at selectedPosition gets the selector background and white text. Every other
         * item gets the other background and the unselected text colour.
         */
        @Override
        public void onBindItem(@NonNull ItemViewHolder holder, @NonNull ItabData data, int position) {
            //当前位置
            int bgRid = selectedPosition == position ? R.drawable.bg_item_tab_selector : R.drawable.shape_f8f8f8_radius_18;
            holder.mTvText.setBackgroundResource(bgRid);
            holder.mTvText.setText(data.getName());
            holder.mTvText.setTextColor(GlobalApp.getInstance().getResources().getColor(selectedPosition == position ? com.beizi.ad.R.color.white : R.color.text_unselected));
        }

        /**
         * ButterKnife.bind fills mTvText through the matching binding class and throws if tv_text
         * is missing from the item view.
         */
        public class ItemViewHolder extends BaseRecViewHolder {

            @BindView(R.id.tv_text)
            TextView mTvText;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
