package com.android.xiu.widget.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of page titles over a ViewPager, with an indicator under (show mode 0) or
 * behind (any other mode) the current title. Titles come from the adapter's getPageTitle.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegateListener;

    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int indicatorPadding;
    private int dividerPadding;
    private int tabPadding;
    private int tabPaddingLeftRight;
    private int tabMarginRight;
    private int textSize;
    private int selectTextSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF000000;
    private int selectTypeface = Typeface.BOLD;
    private int tabBackgroundResId;
    private int[] tabBackgroundResIds;
    private int showMode;
    private int lastItemPaddingRight;
    private boolean lastItemPaddingEnabled;
    private boolean shouldExpand;
    private boolean autoFit;
    private boolean itemGravityCenter;
    private boolean fadeEnabled = true;
    private boolean tabEnabled = true;
    private int lastScrollX;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        tabPaddingLeftRight = dp(12);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        selectTextSize = textSize;
        dividerPaint.setStrokeWidth(1);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegateListener = listener;
    }

    /** Rebuilds the titles from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
        post(() -> scrollToChild(currentPosition, 0));
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(v -> {
            if (tabEnabled && pager != null) pager.setCurrentItem(position);
        });
        tabsContainer.addView(tab, position);
    }

    private void updateTabStyles() {
        int count = tabsContainer.getChildCount();
        boolean expand = shouldExpand || (autoFit && tabsFitInWidth());
        tabsContainer.setGravity(itemGravityCenter ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams params = expand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            if (i < count - 1) params.rightMargin = tabMarginRight;
            tab.setLayoutParams(params);
            int right = tabPaddingLeftRight + (lastItemPaddingEnabled && i == count - 1 ? lastItemPaddingRight : 0);
            tab.setPadding(tabPaddingLeftRight, tabPadding, right, tabPadding);
            boolean selected = i == selectedPosition;
            int background = tabBackgroundResIds != null ? tabBackgroundResIds[selected ? 1 : 0] : tabBackgroundResId;
            if (background != 0) tab.setBackgroundResource(background);
            else tab.setBackground(null);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectTextSize : textSize);
            tab.setTextColor(selected ? selectedTextColor : textColor);
            tab.setTypeface(Typeface.DEFAULT, selected ? selectTypeface : Typeface.NORMAL);
        }
    }

    private boolean tabsFitInWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) return false;
        int total = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            total += tab.getPaint().measureText(tab.getText().toString()) + 2 * tabPaddingLeftRight + tabMarginRight;
        }
        return total <= width;
    }

    private void scrollToChild(int position, int offset) {
        if (tabsContainer.getChildCount() == 0 || position >= tabsContainer.getChildCount()) return;
        View child = tabsContainer.getChildAt(position);
        int newScrollX = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    /** Left and right edge of the indicator, sliding between the current and the next title. */
    private boolean indicatorBounds(RectF out) {
        int count = tabsContainer.getChildCount();
        if (isInEditMode() || count == 0 || currentPosition >= count) return false;
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        out.set(left + indicatorPadding, 0, right - indicatorPadding, getHeight());
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // the block indicator lies behind the titles
        if (showMode != 0 && indicatorBounds(indicatorRect)) {
            indicatorRect.top = indicatorPadding;
            indicatorRect.bottom = getHeight() - indicatorPadding;
            float radius = indicatorRect.height() / 2f;
            rectPaint.setColor(indicatorColor);
            canvas.drawRoundRect(indicatorRect, radius, radius, rectPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!indicatorBounds(indicatorRect)) return;
        int height = getHeight();
        if (showMode == 0) {
            rectPaint.setColor(indicatorColor);
            canvas.drawRect(indicatorRect.left, height - indicatorHeight, indicatorRect.right, height, rectPaint);
        }
        rectPaint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        dividerPaint.setColor(dividerColor);
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (autoFit) post(this::updateTabStyles);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        currentPositionOffset = positionOffset;
        if (position < tabsContainer.getChildCount()) {
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
        }
        if (fadeEnabled && position < tabsContainer.getChildCount() - 1) {
            ((TextView) tabsContainer.getChildAt(position)).setTextColor(blend(selectedTextColor, textColor, positionOffset));
            ((TextView) tabsContainer.getChildAt(position + 1)).setTextColor(blend(textColor, selectedTextColor, positionOffset));
        }
        invalidate();
        if (delegateListener != null) delegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        return Color.argb((int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio),
                (int) (Color.red(from) * inverse + Color.red(to) * ratio),
                (int) (Color.green(from) * inverse + Color.green(to) * ratio),
                (int) (Color.blue(from) * inverse + Color.blue(to) * ratio));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
            scrollToChild(pager.getCurrentItem(), 0);
        }
        if (delegateListener != null) delegateListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
        updateTabStyles();
        if (delegateListener != null) delegateListener.onPageSelected(position);
    }

    public void setCurrentItem(int item) {
        if (pager != null) pager.setCurrentItem(item);
        selectedPosition = currentPosition = item;
        currentPositionOffset = 0f;
        updateTabStyles();
        post(() -> scrollToChild(item, 0));
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** 0 draws the indicator as a line under the current title, any other mode as a block behind it. */
    public void setShowOver(int showMode) {
        this.showMode = showMode;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }

    /** Stretch the titles over the whole width when they fit in it; scroll them otherwise. */
    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
        updateTabStyles();
    }

    public void setItemGravityCenter(boolean itemGravityCenter) {
        this.itemGravityCenter = itemGravityCenter;
        updateTabStyles();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setTabEnabled(boolean tabEnabled) {
        this.tabEnabled = tabEnabled;
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setSelectTextSize(int selectTextSizePx) {
        this.selectTextSize = selectTextSizePx;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    /** A Typeface style (e.g. Typeface.BOLD) for the current title. */
    public void setSelectTypeface(int style) {
        this.selectTypeface = style;
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        this.tabBackgroundResId = resId;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        updateTabStyles();
    }

    /**
     * Takes resource ids: two dimens are the titles' left/right and top/bottom padding; two
     * drawables are the backgrounds of the other titles and of the current one.
     */
    public void setTabPadding(int firstResId, int secondResId) {
        if ("drawable".equals(getResources().getResourceTypeName(firstResId))) {
            this.tabBackgroundResIds = new int[]{firstResId, secondResId};
        } else {
            this.tabPaddingLeftRight = getResources().getDimensionPixelSize(firstResId);
            this.tabPadding = getResources().getDimensionPixelSize(secondResId);
        }
        updateTabStyles();
    }

    public void setTabMarginRight(int tabMarginRight) {
        this.tabMarginRight = tabMarginRight;
        updateTabStyles();
    }

    public void setIsSetLastItemPaddingRight(boolean enabled) {
        this.lastItemPaddingEnabled = enabled;
        updateTabStyles();
    }

    public void setLastItemPaddingRight(int paddingPx) {
        this.lastItemPaddingRight = paddingPx;
        updateTabStyles();
    }
}
