/*
 * setViewPager builds one TextView tab per adapter page and subscribes to the pager. Scroll
 * callbacks store the position and offset, and onDraw uses them to slide the indicator. Selection
 * callbacks restyle the tabs and scroll the chosen one to the centre. Style setters only store
 * values, and those values reach the tabs through updateTabStyles and the next draw.
 */
package com.pelbelor.huiqu.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one tab per page, titled with the adapter's page title. A tap on a
 * tab shows its page; an indicator under the tabs follows the pager as it scrolls, over a full
 * width underline, with dividers between the tabs. The setters are called before setViewPager,
 * which applies them.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * Set from onPageScrolled. Together with currentOffset, this field places the indicator
     * between a tab and the next one.
     */
    private int currentPosition;
    private float currentOffset;
    /**
     * The page last selected. It picks which tab gets selectedTextColor and is kept apart from
     * currentPosition, which changes during a drag.
     */
    private int selectedPosition;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor;
    private int underlineColor;
    private int dividerColor;
    private int textColor;
    private int selectedTextColor;
    /**
     * The style fields stay at 0 until their setters run, and only setViewPager and page selection
     * push them to the tabs.
     */
    private int tabBackground;
    private boolean shouldExpand;
    private int textSize;
    private int underlineHeight;
    private int indicatorHeight;
    private int dividerPadding;
    private int tabPadding;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport lets the tab row stretch to the strip's width, which the weighted layout
        // from shouldExpand needs.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A scroll view skips onDraw by default; without this the underline, indicator and
        // dividers would never be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(3);
        dividerPadding = dp(12);
        tabPadding = dp(16);
        // The stroke width only affects drawLine, which paints the dividers; the underline and
        // indicator are drawn as rectangles.
        paint.setStrokeWidth(dp(1));
    }

    private int dp(int value) {
        // The result is truncated to whole pixels, e.g. dp(3) on a density of 2.0 gives 6 px, and
        // 1.5 gives 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                // Centres the tab in the strip. For example, a tab at left 400 with width 100 in a
                // 300 px strip scrolls to 400 − (300 − 100) / 2 = 300.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Old tabs are dropped so a new adapter's pages replace them.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching the page fires onPageSelected, which restyles the tabs and
                    // recentres them.
                    pager.setCurrentItem(position);
                }
            });
            // With shouldExpand, width 0 and weight 1 give each tab an equal share of the row;
            // otherwise each tab is as wide as its text.
            tabsContainer.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Starts the indicator and highlight on the pager's current page with no drag offset.
        currentPosition = selectedPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setBackgroundColor(tabBackground);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // With no tabs, nothing is drawn, because getChildAt below would return null.
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline spans the whole tab row at the bottom edge, underlineHeight px tall.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // During a drag the edges move toward the next tab. For example, a tab spanning 0–100, a
        // next tab spanning 100–250 and an offset of 0.4 give left 40 and right 160. The last tab
        // has no next one, so it stays put.
        if (currentOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);

        paint.setColor(dividerColor);
        // One divider sits at the right edge of each tab except the last, inset dividerPadding
        // from the top and bottom.
        for (int i = 0; i < count - 1; i++) {
            int x = tabsContainer.getChildAt(i).getRight();
            canvas.drawLine(x, dividerPadding, x, height - dividerPadding, paint);
        }
    }

    public void setTabBackground(int color) {
        tabBackground = color;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
    }

    /** Height of the full-width line under the tabs, in px. */
    public void setUnderlineHeight(int px) {
        underlineHeight = px;
    }

    /** Tab text size, in sp. */
    public void setTextSize(int sp) {
        textSize = sp;
    }
}
