/*
 * Horizontal tab strip over a ViewPager of fragments, with an overlay that can swap the strip for
 * a four-column grid of tab names. The constructor reads styled attributes and inflates the
 * layout. setupTabs then fills three parallel lists (titles, data, ids) and builds a
 * TabPagerAdapter, whose fragments come from the supplied factory and are cached by position in
 * the shared fragments and savedStates lists. Page events reach this view through the strip and
 * are passed on to an outside listener. showMoreEntry wires the overlay's close and confirm
 * controls, showTabGrid opens the grid, and resetTabView returns to the strip.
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

import listener.CategoryTabListener;
import callback.TabClickListener;

import app.util2.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义横向滑动tab
 */
public class TabHorizontalScrollView extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Outside listener that receives every pager event this view gets. It may be null, so each
     * callback checks for it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private CustomViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private RelativeLayout overlayLayout, toolbarLayout, tabBackgroundLayout;
    private RecyclerView tabGrid;
    private TextView confirmText;
    private CategoryTabListener fragmentFactory;

    private FragmentManager fragmentManager;
    /**
     * Index of the tab chosen in setupTabs. It stays at its previous value when no id matches.
     */
    private int currentItem = 0;
    private PagerSlidingTabStrip slidingTab;
    private TabListAdapter tabListAdapter;
    private ImageView expandIcon;
    private ImageView closeIcon;

    /**
     * Both lists are indexed by page position and padded with nulls, so a position can be set
     * before lower positions exist.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * titles, tabDataList and tabIds are parallel: index i of each describes the same tab.
     */
    private List<ItabData> tabDataList = new ArrayList<>();
    private List<Integer> tabIds = new ArrayList<>();

    private int textColor, selectedTextColor;
    private int tabBackgroundRes, indicatorColor, indicatorHeight;
    private int tabTextSize, selectTextSize;
    private int contentTopMargin, contentLeftMargin, contentBottomMargin, tabRightMargin;
    private float underlineHeight, lastItemPaddingRight;
    private int dividerColor, tabShowMode;
    private boolean lastItemPaddingEnabled, shouldExpand, itemGravityCenter, attachedBelowHeader;

    private View dividerView;
    private LinearLayout tabContainer;
    /**
     * Updated on every page selection. It becomes the highlighted cell the next time the grid is
     * built.
     */
    private int selectedPosition;

    public TabHorizontalScrollView(Context context) {
        this(context, null);
    }

    public TabHorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each index read below is a position in R.styleable.TabView. The default given in each
        // call applies when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        textColor = a.getColor(7, getResources().getColor(R.color.tab_selected)); //文字颜色
        selectedTextColor = a.getColor(19, getResources().getColor(R.color.tab_normal)); //选中文字颜色
        tabBackgroundRes = a.getResourceId(6, R.color.status_bar_bg); //资源引用（背景）
        indicatorColor = a.getColor(1, 0);
        // Kept in dp; applyTabStripStyle scales it by display density, e.g. 3 at density 2
        // gives 6 px.
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = Math.round(a.getDimension(2, 3 * density) / density);
        // Text sizes are stored in dp like the indicator height, and applyTabStripStyle converts
        // them back to pixels with ScreenUtils.dpToPx.
        tabTextSize = Math.round(a.getDimension(21, 16 * density) / density);//文字尺寸大小
        selectTextSize = Math.round(a.getDimension(20, 16 * density) / density);//选中文字尺寸大小
        // Margins stay in pixels as getDimension returns them, and the cast truncates, so 12.7 px
        // becomes 12.
        contentTopMargin = (int) a.getDimension(17, 0.0F);//内容区域的顶部边距
        contentLeftMargin = (int) a.getDimension(16, 0.0F);//内容区域的左边距
        contentBottomMargin = (int) a.getDimension(14, 0.0F);
        // The default here is 50 raw pixels, because the float goes to getDimension unconverted.
        tabRightMargin = (int) a.getDimension(15, 50.0F);
        underlineHeight = a.getDimension(23, 0.0F);
        // Unlike the right margin, this default is converted from dp.
        lastItemPaddingRight = a.getDimension(12, ScreenUtils.dpToPx(44.0F));

        dividerColor = a.getColor(22, getResources().getColor(R.color.status_bar_bg));
        tabShowMode = a.getInt(5, 0);
        lastItemPaddingEnabled = a.getBoolean(10, false);
        shouldExpand = a.getBoolean(8, false);
        itemGravityCenter = a.getBoolean(11, false);
        attachedBelowHeader = a.getBoolean(0, false);

        // All attributes are read before recycling, and initViews must run after, because it
        // applies the margins read above.
        a.recycle();
        initViews(context);
    }

    /**
     * Builds a new adapter on every call, highlighting selectedPosition, and lays the tabs out in
     * four columns. Any failure is printed and the grid is left as it was.
     */
    private void initRecycler() {
        try {
            tabListAdapter = new TabListAdapter(
                    tabDataList,
                    R.layout.view_tab_horizontal_scroll,
                    selectedPosition);
            // A grid tap goes to onTabItemClick, which calls selectTab.
            tabListAdapter.setOnItemClickListener((adapter, view, position) -> onTabItemClick(adapter, view, position));
            LinearLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            tabGrid.setLayoutManager(mLayoutManager);
            tabGrid.setNestedScrollingEnabled(false);
            tabGrid.setHasFixedSize(true);
            tabGrid.setAdapter(tabListAdapter);
            // showTabGrid calls this method each time the grid opens. Without this check, another
            // spacing decoration would stack up on every call.
            if (tabGrid.getItemDecorationCount() == 0) {
                GridSpacingItemDecoration grid = new GridSpacingItemDecoration(4, 35, false);
                tabGrid.addItemDecoration(grid);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initViews(Context context) {
        // The layout is inflated into this view, so rootLayout is this view and findViewById on
        // either finds the same children.
        View rootLayout = LayoutInflater.from(context).inflate(R.layout.layout_tab_horizontal_scroll, this);
        //主viewpager容器
        viewPager = rootLayout.findViewById(R.id.view_pager);
        // Unless attachedBelowHeader is set, the pager is placed below the tab container.
        // Otherwise it keeps the position the layout file gives it.
        if (!attachedBelowHeader) {
            RelativeLayout.LayoutParams viewPagerParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            viewPagerParams.addRule(RelativeLayout.BELOW, R.id.tab_container);
        }
        //tab主容器
        slidingTab = rootLayout.findViewById(R.id.tabs);
        tabBackgroundLayout = rootLayout.findViewById(R.id.rl_left_tab);
        dividerView = findViewById(R.id.divider);
        tabContainer = findViewById(R.id.tab_container);
        //标题区域
        toolbarLayout = findViewById(R.id.layout_toolbar);
        //更多按钮
        expandIcon = findViewById(R.id.iv_img_expand);
        closeIcon = rootLayout.findViewById(R.id.img_close);
        //最外的遮罩层
        overlayLayout = findViewById(R.id.rl_overlay);

        //标题列表
        tabGrid = findViewById(R.id.tab_recycler);
        confirmText = findViewById(R.id.tv_confirm);
        // The existing layout params are changed in place to apply the margins read from
        // attributes.
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) tabContainer.getLayoutParams();
        contentLayoutParams.topMargin = contentTopMargin;
        contentLayoutParams.leftMargin = contentLeftMargin;
        contentLayoutParams.bottomMargin = contentBottomMargin;
        RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) slidingTab.getLayoutParams();
        tabLayoutParams.rightMargin = tabRightMargin;
    }

    /**
     * Builds a fresh adapter on each call, so a repeated setupTabs replaces the pages. The
     * fragments and savedStates lists are not cleared here.
     */
    private void setupPager() {

        pagerAdapter = new TabPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);

        applyTabStripPadding();
        slidingTab.setViewPager(viewPager);
        // Style is applied after the strip is bound to the pager. Its last step registers this
        // view as the strip's page listener.
        applyTabStripStyle();

        slidingTab.setFadeEnabled(false);

        // Moves to the tab that setupTabs matched from selectTabId.
        slidingTab.setCurrentItem(currentItem);
    }

    private void onTabItemClick(BaseRecAdapter adapter, View view, int position) {
        selectTab(position);
    }

    private void onImageClick(View v) {
        resetTabView();
    }

    private void onTextClick(View v) {
        resetTabView();
    }

    private void clearTabData() {
        titles.clear();
        tabDataList.clear();
        tabIds.clear();
    }

    /**
     * Grid selection: refresh the grid adapter, jump the pager straight to the page without a
     * scroll animation, then switch back to the strip. Exceptions are printed, not thrown.
     */
    private void selectTab(int position) {
        try {
            if (tabListAdapter != null) {
                tabListAdapter.refresh();
            }
            if (viewPager != null) {
                viewPager.setCurrentItem(position, false);
            }
            resetTabView();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void applyTabStripPadding() {
        slidingTab.setIsSetLastItemPaddingRight(lastItemPaddingEnabled);
        slidingTab.setLastItemPaddingRight((int) lastItemPaddingRight);
    }

    /**
     * Converts the dp fields to pixels for the strip. For example, indicatorHeight 3 at density
     * 2.75 gives 8.25, which the cast makes 8 px.
     */
    private void applyTabStripStyle() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        slidingTab.setItemGravityCenter(itemGravityCenter);
        slidingTab.setShowOver(tabShowMode);
        slidingTab.setShouldExpand(shouldExpand);
        slidingTab.setDividerColor(Color.TRANSPARENT);
        slidingTab.setUnderlineHeight((int) underlineHeight);
        slidingTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, metrics));
        slidingTab.setTextSize(ScreenUtils.dpToPx(tabTextSize));
        slidingTab.setSelectTextSize(ScreenUtils.dpToPx(selectTextSize));
        slidingTab.setIndicatorColor(indicatorColor);
        slidingTab.setSelectedTextColor(selectedTextColor);

        slidingTab.setTextColor(textColor);
        slidingTab.setTabBackground(Color.TRANSPARENT);
        slidingTab.setIndicatorPadding(35);
        // This registration is what routes page events to onPageSelected and the other callbacks
        // below, and through them to pageChangeListener.
        slidingTab.setOnPageChangeListener(this);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(underlineHeight));
        dividerView.setLayoutParams(lp);
        // Divider color comes from the attribute, which defaults to the status bar color.
        dividerView.setBackgroundColor(dividerColor);

        tabBackgroundLayout.setBackgroundResource(tabBackgroundRes);
    }

    /**
     * Returns null before setupTabs has built an adapter. Afterwards it returns the fragment that
     * setPrimaryItem last marked as visible.
     */
    public Fragment getCurrentFragment() {
        if (pagerAdapter == null) {
            return null;
        }
        return pagerAdapter.currentFragment;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Returns the live list itself, indexed by position, with null at positions whose fragment was
     * destroyed or never created.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    public View getSlidingTab() {
        return (View) slidingTab;
    }

    public void hideOverlay() {
        overlayLayout.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the strip's space in the layout while the grid shows. The grid is rebuilt
     * each time, so its highlight follows the latest selectedPosition.
     */
    public void showTabGrid() {
        getSlidingTab().setVisibility(View.INVISIBLE);
        expandIcon.setVisibility(View.GONE);
        closeIcon.setVisibility(View.VISIBLE);
        confirmText.setVisibility(View.VISIBLE);
        overlayLayout.setBackgroundColor(GlobalApp.getInstance().getResources().getColor(R.color.status_bar_bg));
        tabGrid.setVisibility(VISIBLE);
        initRecycler();
    }

    /**
     * GONE collapses the strip, the divider and their container, so they take no space.
     */
    public void hideTabs() {
        slidingTab.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        tabContainer.setVisibility(View.GONE);
    }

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

    @Override
    public void onPageSelected(int position) {
        // The position is stored before forwarding, so the outside listener and the next grid see
        // the same selection.
        selectedPosition = position;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        // Right padding is reset to 50 dp on every page change.
        slidingTab.setPadding(0, 0, ScreenUtils.dpToPx(50.0F), 0);
    }

    /**
     * Returns silently if either manager or factory is null. A null or empty list keeps the
     * earlier tabs and pager untouched. Example: ids [10, 20, 30] with selectTabId 20 set
     * currentItem to 1, while -1 or an unmatched id leaves currentItem unchanged.
     */
    public void setupTabs(@Nullable List<ItabData> list, int selectTabId, @NonNull FragmentManager fragmentManager, @NonNull CategoryTabListener fragmentFactory) {
        if (fragmentManager == null || fragmentFactory == null) {
            return;
        }
        try {
            this.fragmentFactory = fragmentFactory;
            this.fragmentManager = fragmentManager;
            if (list != null && !list.isEmpty()) {
                // The old tab data is cleared only when a usable list arrives.
                clearTabData();
                tabDataList.addAll(list);
                for (int i = 0; i < list.size(); i++) {
                    ItabData tabData = list.get(i);
                    titles.add(tabData.getName());
                    tabIds.add(tabData.getId());
                    // If ids repeat, the last matching index wins.
                    if (selectTabId > -1 && selectTabId == tabData.getId()) {
                        currentItem = i;
                    }
                }
                setupPager();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through the strip only, so the currentItem field is not updated.
     */
    public void setCurrentItem(int item) {
        slidingTab.setCurrentItem(item);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * The value is stored in dp, like the attribute value, and converted to pixels for the strip.
     */
    public void setSelectTabSize(int selectSize) {
        selectTextSize = selectSize;
        slidingTab.setSelectTextSize(ScreenUtils.dpToPx(selectSize));
    }

    public void setSelectTypeface(int style) {
        slidingTab.setSelectTypeface(style);
    }

    /**
     * Takes a color resource id and colors the whole tab container. setTabBackground below instead
     * sets a background resource on the left tab area.
     */
    public void setTabBackGround(int colorRes) {
        tabContainer.setBackgroundColor(GlobalApp.getInstance().getResources().getColor(colorRes));
    }

    public void setTabBackground(int tabBackground) {
        tabBackgroundLayout.setBackgroundResource(tabBackground);
    }

    public void setTabLeftRightPadding(int padding) {
        slidingTab.setTabPaddingLeftRight(padding);
    }

    public void setTabSize(int tabSize) {
        tabTextSize = tabSize;
        slidingTab.setTextSize(ScreenUtils.dpToPx(tabSize));
    }

    /**
     * Null-checked, unlike the other setters, so it does nothing if tabContainer was not found.
     */
    public void setTabVisibility(int visibility) {
        if (tabContainer != null) {
            tabContainer.setVisibility(visibility);
        }
    }

    public void setTabEnabled(boolean enabled) {
        slidingTab.setTabEnabled(enabled);
    }

    /**
     * Shows the overlay and, when a listener is given, lets it handle overlay taps. Close and
     * confirm both return to the strip through resetTabView. The close icon is returned so the
     * caller can work with it.
     */
    public View showMoreEntry(final TabClickListener tabClickListener) {
        overlayLayout.setVisibility(View.VISIBLE);
        if (tabClickListener != null) {
            overlayLayout.setOnClickListener(tabClickListener);
        }
        closeIcon.setOnClickListener(v -> onImageClick(v));
        confirmText.setOnClickListener(v -> onTextClick(v));
        return closeIcon;
    }

    /**
     * Reverses showTabGrid: the strip and expand icon come back, the grid controls hide, and the
     * overlay gets the mipmap background instead of a flat color.
     */
    public void resetTabView() {
        getSlidingTab().setVisibility(View.VISIBLE);
        expandIcon.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.GONE);
        confirmText.setVisibility(View.GONE);
        tabGrid.setVisibility(View.GONE);
        overlayLayout.setBackgroundResource(R.mipmap.bg_tab);
    }

    /**
     * Grid adapter for the tab names. checkedPosition is fixed at construction, so the highlight
     * changes only when initRecycler builds a new adapter.
     */
    public class TabListAdapter extends BaseRecAdapter<ItabData, TabListAdapter.ItemViewHolder> {
        private int itemLayoutId;
        private int checkedPosition;

        public TabListAdapter(List<ItabData> list, int itemId, int position) {
            super(list);
            this.itemLayoutId = itemId;
            this.checkedPosition = position;
        }

        @Override
        public ItemViewHolder onCreateHolder() {
            View view = inflateItemView(itemLayoutId);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindItem(ItemViewHolder viewHolder, ItabData data, int position) {
            // The checked cell gets the selector drawable with white text, and every other cell
            // gets the rounded f8f8f8 shape with the unselected text color.
            int selectLayoutId = checkedPosition == position ? R.drawable.bg_item_tab_selector : R.drawable.shape_f8f8f8_radius_18;
            viewHolder.mTvText.setBackgroundResource(selectLayoutId);
            viewHolder.mTvText.setText(data.getName());
            int textColor = checkedPosition == position ? com.beizi.ad.R.color.white : R.color.text_unselected;
            viewHolder.mTvText.setTextColor(GlobalApp.getInstance().getResources().getColor(textColor));
        }

        public class ItemViewHolder extends BaseRecViewHolder {

            @BindView(R.id.tv_text)
            TextView mTvText;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Overrides instantiateItem and destroyItem so pages are added and removed rather than
     * detached, with each removed page's state recorded in savedStates. All changes in one pager
     * update share one transaction, which is committed in finishUpdate.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Opened lazily by instantiateItem or destroyItem, then committed and set back to null in
         * finishUpdate.
         */
        private FragmentTransaction currentTransaction = null;
        private Fragment currentFragment = null;
        private FragmentManager fragmentManager;

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction();
            }
            // Pads with nulls so the set calls below stay in range. For example, size 2 and
            // position 4 add three nulls.
            while (savedStates.size() <= position) {
                savedStates.add(null);
            }
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            // Only a fragment that is still added can have its state saved, so any other fragment
            // records null.
            savedStates.set(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
            fragments.set(position, null);
            currentTransaction.remove(fragment);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                if (currentTransaction != null) {
                    // commitAllowingStateLoss still commits after the host has saved its state.
                    // executePendingTransactions then runs the adds and removes at once instead of
                    // later.
                    currentTransaction.commitAllowingStateLoss();
                    currentTransaction = null;
                    fragmentManager.executePendingTransactions();
                }
            } catch (NullPointerException e) {
            }
        }

        @Override
        public int getCount() {
            // The page count follows titles, which setupTabs fills in step with the other lists.
            return titles != null ? titles.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Each lookup is bounds-checked and falls back to 0, "" or null, so the factory gets a
            // value even past the end of a list.
            int tabId =
                    (tabIds != null && tabIds.size() > position) ? tabIds.get(position) : 0;
            String title =
                    (titles != null && titles.size() > position) ? titles.get(position) : "";
            ItabData tabData =
                    (tabDataList != null && tabDataList.size() > position) ? tabDataList.get(position) : null;
            return fragmentFactory.createFragment(position, tabId, title, tabData);
        }

        @Override
        public CharSequence getPageTitle(int page) {
            return titles.get(page);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached fragment is reused without a new transaction.
            if (fragments.size() > position) {
                Fragment f = fragments.get(position);
                if (f != null) {
                    return f;
                }
            }
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction();
            }
            Fragment fragment = getItem(position);
            // When the factory returns null, nothing is cached or added.
            if (fragment == null) {
                return null;
            }

            while (fragments.size() <= position) {
                fragments.add(null);
            }

            // New pages start hidden, and setPrimaryItem makes the current one visible.
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
            fragments.set(position, fragment);
            // The tag is the class's simple name, so pages built from the same class share a tag.
            currentTransaction.add(container.getId(), fragment, fragment.getClass().getSimpleName());
            return fragment;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches the view that belongs to its fragment.
            return ((Fragment) object).getView() == view;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // Rebuilds both lists from the Bundle that saveState writes: the "states" array, plus
            // one entry per fragment under "f" followed by its index.
            if (state != null) {
                try {
                    Bundle bundle = (Bundle) state;
                    bundle.setClassLoader(loader);
                    Parcelable[] fss = bundle.getParcelableArray("states");
                    // Both lists are cleared first, so entries the Bundle lacks become absent
                    // rather than stale.
                    savedStates.clear();
                    fragments.clear();
                    if (fss != null) {
                        for (int i = 0; i < fss.length; i++) {
                            savedStates.add((Fragment.SavedState) fss[i]);
                        }
                    }
                    Iterable<String> keys = bundle.keySet();
                    for (String key : keys) {
                        if (key.startsWith("f")) {
                            // The text after "f" is the page index. For example, "f3" puts that
                            // fragment at position 3 and pads positions 0 to 2 with null.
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
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public Parcelable saveState() {
            // Returns null when there are no saved states and no added fragments.
            Bundle state = null;
            try {
                if (savedStates.size() > 0) {
                    state = new Bundle();
                    Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
                    savedStates.toArray(fss);
                    state.putParcelableArray("states", fss);
                }

                // Only added fragments are written, under keys "f" + index, which is the format
                // restoreState parses.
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
            } catch (Exception e) {
                e.printStackTrace();
            }
            return state;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            // Visibility flags change only when the primary page actually changes. The old page is
            // hidden before the new one is shown, and the new one becomes currentFragment.
            if (fragment != currentFragment) {
                if (currentFragment != null) {
                    currentFragment.setMenuVisibility(false);
                    currentFragment.setUserVisibleHint(false);
                }
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                }
                currentFragment = fragment;
            }
        }
    }
}
