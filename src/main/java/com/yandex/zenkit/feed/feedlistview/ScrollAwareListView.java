/*
 * ListView that keeps an exact absolute scroll offset, which the framework does not expose. At
 * construction it installs its own scroll listener on the base class. On every scroll callback it
 * records the heights of the visible children by position. It then sums the recorded heights above
 * the first visible position and adds how far that child sits above the top padding. Client scroll
 * listeners are kept in a field and called after the heights are recorded, so they see an
 * up-to-date getScrollFromTop().
 */
package com.yandex.zenkit.feed.feedlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Record position exactly
 *
 * Maintain a chain of children heights. Use it to calculate an absolute value of
 * vertical scrolling, providing exact information about
 * current scroll position (the only thing which can not be done with
 * {@link #canScrollVertically(int)} method).
 *
 * @see #getScrollFromTop()
 */
@SuppressWarnings("WeakerAccess")
public class ScrollAwareListView extends ListView {
    public ScrollAwareListView(Context context) {
        super(context);
        setupScrollListener();
    }

    public ScrollAwareListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener();
    }

    public ScrollAwareListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupScrollListener();
    }

    public ScrollAwareListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupScrollListener();
    }

    private int scrollFromTop;
    private AbsListView.OnScrollListener scrollListener;
    /**
     * Height last seen for each list position, header rows included; positions never laid out read
     * as 0 in the sum below.
     */
    private final SparseIntArray childHeights = new SparseIntArray(20);

    private void setupScrollListener() {
        // Registered through super so the overridden setter below cannot replace this tracking
        // listener.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                recordVisibleHeights(firstVisibleItem, visibleItemCount);
                if (scrollListener != null) {
                    scrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Only stored; the tracking listener installed at construction forwards every callback to
        // it.
        scrollListener = listener;
    }

    public int getScrollFromTop() {
        return scrollFromTop;
    }

    private void recordVisibleHeights(int firstVisibleItem, int visibleItemCount) {
        for (int i = 0; i < visibleItemCount; i++) {
            int itemIndex = firstVisibleItem + i;
            // Child i is list position firstVisibleItem + i; each visit overwrites the earlier
            // height, so an item that changes size is corrected the next time it is visible.
            int height = getChildAt(i).getHeight();
            childHeights.put(itemIndex, height);
        }

        scrollFromTop = computeScrollFromTop();
    }

    private int computeScrollFromTop() {
        int topHeight = 0;
        View topChild = getChildAt(0);
        if (topChild != null) {
            int firstVisiblePosition = getFirstVisiblePosition();
            // Pixels of the first visible child hidden above the top padding. Example: padding 0,
            // child top -30, first visible position 2, recorded heights 100 and 150, gives 30 +
            // 100 + 150 = 280.
            topHeight = -(topChild.getTop() - getPaddingTop());
            for (int i = 0; i < firstVisiblePosition; ++i) {
                topHeight += childHeights.get(i);
            }
        }

        return topHeight;
    }
}
