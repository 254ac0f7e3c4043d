/*
 * A compound LinearLayout that puts a tab strip and a pager in one view and relays the pager's
 * page-change events. The three-argument constructor reads the TabView styled attributes into
 * fields first, then calls initView, which inflates the layout, looks up the child views and
 * applies the layout rule and margins it read. The view registers itself as the pager's
 * OnPageChangeListener. It records the selected page in currentItem and passes all three callbacks
 * on to at most one outside listener set with setOnPageChangeListener.
 */
package com.android.xiu.widget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.ItabData;
import com.dranolin.widget.R;

import java.util.ArrayList;
import java.util.List;

public class TabScrollView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ViewPager.OnPageChangeListener pageChangeListener;
    private MyViewPager viewPager;
    private PagerSlidingTabStrip pagerTabStrip;
    private ImageView tabImage;
    private View bottomLine;
    private TextView titleView;
    private LinearLayout tabContainer;
    private RelativeLayout rootLayout;
    private RelativeLayout contentLayout;

    private int selectedColor;
    /**
     * Field initializers that call getResources() run only after the LinearLayout super
     * constructor returns, so the view already has its resources when these colours are resolved.
     */
    private int defaultSelectedColor = getResources().getColor(R.color.tab_selected);
    private int normalColor;
    private int defaultNormalColor = getResources().getColor(R.color.tab_normal);
    private int bgResId;
    private int defaultBgResId = R.color.tab_default_bg;
    private int indicatorColor;
    private int defaultIndicatorColor = 0;
    private int textSize;
    private int defaultTextSize = 16;
    private int indicatorHeight;
    private int defaultIndicatorHeight = 3;
    private float weight;
    private float defaultWeight = 0.5f;
    private int dividerColor;
    private int defaultDividerColor = getResources().getColor(R.color.status_bar_bg);
    private boolean fixedMode;
    private boolean boldText;
    private boolean showDivider;
    private int tabMode;
    private float height;
    private float defaultHeight = 44;
    private boolean compactLayout;
    private int topMargin;
    private int bottomMargin;
    private int leftMargin;
    private int rightMargin;
    /**
     * Updated only in onPageSelected, so it reports the page the pager last selected, not a
     * position asked for through setCurrentItem that the pager has not yet reported.
     */
    private int currentItem = 0;
    private List<String> titles = new ArrayList<String>();
    private List<ItabData> tabDataList = new ArrayList<ItabData>();
    private List<Integer> tabIds = new ArrayList<Integer>();
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public TabScrollView(Context context) {
        this(context, null);
    }

    /**
     * Must run after the attributes are read, because it uses compactLayout and the four margins.
     * Inflating with this as root attaches the layout's children directly to this LinearLayout.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_tab_scroll, this);
        viewPager = (MyViewPager) view.findViewById(R.id.vp_fg_content);
        viewPager.addOnPageChangeListener(this);
        // By default the pager is placed below the tab container. With compactLayout true that
        // rule is left off, so the pager keeps whatever position the layout file gives it.
        if (!compactLayout) {
            RelativeLayout.LayoutParams contentLP = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            contentLP.addRule(RelativeLayout.BELOW, R.id.ll_tab_container);
        }

        pagerTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabstrip);
        tabImage = (ImageView) view.findViewById(R.id.image);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_tab_container);
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content_layout);
        bottomLine = findViewById(R.id.bottom_line);
        tabContainer = (LinearLayout) findViewById(R.id.ll_tab_container);
        titleView = (TextView) findViewById(R.id.tv_fg_taotao);
        // Both variables refer to the same LayoutParams object of the tab container, so the
        // margins end up set on that container.
        RelativeLayout.LayoutParams tP = (RelativeLayout.LayoutParams) tabContainer.getLayoutParams();
        tP.topMargin = topMargin;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabContainer.getLayoutParams();
        lp.topMargin = topMargin;
        lp.leftMargin = leftMargin;
        lp.bottomMargin = bottomMargin;
        lp.rightMargin = rightMargin;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public View getSlidingTab() {
        return pagerTabStrip;
    }

    /**
     * The three callbacks each check for null, so the view works with no outside listener
     * attached.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
        if (null != pageChangeListener) {
            pageChangeListener.onPageScrollStateChanged(arg0);
        }

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (null != pageChangeListener) {
            pageChangeListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        // Saved before forwarding, so an outside listener that calls getCurrentItem sees the new
        // position.
        currentItem = arg0;
        if (null != pageChangeListener) {
            pageChangeListener.onPageSelected(arg0);
        }
    }

    /**
     * Delegates to the tab strip, not straight to the pager. currentItem changes only when the
     * pager later reports the selection.
     */
    public void setCurrentItem(int position) {
        pagerTabStrip.setCurrentItem(position);
    }

    /**
     * Holds a single listener; a second call replaces the first instead of adding to it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Passed directly to the pager's off-screen page limit, which sets how many pages on each side
     * of the current one stay built.
     */
    public void setPreloadCount(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the application
     * context returned by GlobalApp.c().
     */
    public void setTabBackGround(int rId) {
        tabContainer.setBackgroundColor(GlobalApp.c().getResources()
                .getColor(rId));
    }

    public TabScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by positional index into the TabView styleable array. The indices
        // must match the order of that declaration, or each field gets another attribute's value.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TabView);
        selectedColor = arr.getColor(7, defaultSelectedColor);
        normalColor = arr.getColor(19, defaultNormalColor);
        bgResId = arr.getResourceId(6, defaultBgResId);
        indicatorColor = arr.getColor(1, defaultIndicatorColor);
        // getDimension returns pixels for an attribute given in XML, but a fallback is returned
        // as-is. A missing indicator height therefore gives 3 px and a missing text size gives 16
        // px, with no density scaling.
        indicatorHeight = (int) arr.getDimension(2, defaultIndicatorHeight);
        textSize = (int) arr.getDimension(21, defaultTextSize);
        topMargin = (int) arr.getDimension(17, 0);
        bottomMargin = (int) arr.getDimension(14, 0);
        leftMargin = (int) arr.getDimension(16, 0);
        rightMargin = (int) arr.getDimension(15, 0);
        weight = arr.getDimension(23, defaultWeight);
        height = arr.getDimension(12, defaultHeight);
        dividerColor = arr.getColor(22, defaultDividerColor);
        tabMode = arr.getInt(5, 0);
        fixedMode = arr.getBoolean(10, false);
        showDivider = arr.getBoolean(8, true);
        boldText = arr.getBoolean(11, false);
        compactLayout = arr.getBoolean(0, false);

        // The TypedArray is recycled before initView, so every value initView needs must already
        // be copied into fields at this point.
        arr.recycle();
        initView(context);
    }
}
