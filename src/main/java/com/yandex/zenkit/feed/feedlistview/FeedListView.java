/*
 * Contract that a feed list widget fulfils so feed code can drive it without knowing the concrete
 * view. It covers list-style queries and scrolling, header and footer management, padding and
 * translation, and hooks for scroll, overscroll, recycling and pull-up progress. Many methods
 * match View and ListView signatures, so a ListView subclass satisfies them by inheritance.
 * createAdapter builds the adapter for a controller and returns it as an AbstractAdapter, so
 * callers can trigger refreshes.
 */
package com.yandex.zenkit.feed.feedlistview;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.ScrollListener;
import com.yandex.zenkit.feed.feedlistview.onecolumn.OverscrollController;

public interface FeedListView {

    boolean post(Runnable runnable);

    boolean isShown();

    int getLastVisiblePosition();

    int getFirstVisiblePosition();

    int getChildCount();

    View getChildAt(int pos);

    int getHeaderViewsCount();

    void addHeaderView(View child);

    void addFooterView(View child);

    boolean removeHeaderView(View child);

    void smoothScrollToPosition(int position);

    void smoothScrollToPositionFromTop(int position, int offset);

    void setSelectionFromTop(int position, int scrollOffset);

    void setSelection(int position);

    /**
     * Distance scrolled from the top of the whole content; the one-column list derives it from
     * recorded item heights.
     */
    int getScrollFromTop();

    void fixScrollPosition();

    boolean isScrolledToTop();

    void setPadding(int left, int top, int right, int bottom);

    void setScrollListener(ScrollListener scrollListener);

    void setOverscrollListener(OverscrollController.OverscrollListener overscrollListener);

    void setTranslationY(float positionY);

    void setRecyclerListener(AbsListView.RecyclerListener listener);

    void setPullUpProgress(float progress);

    AbstractAdapter createAdapter(Context context, FeedController controller);
}
