/*
 * Translates AbsListView scroll callbacks into the feed's ScrollListener calls. States become 0
 * for idle, 1 for touch scrolling and 2 for anything else. Scroll events report the edge flags and
 * the first and last visible positions counted in adapter items without headers. They also report
 * the top of the first child and the change in the list's tracked absolute scroll since the last
 * event.
 */
package com.yandex.zenkit.feed.feedlistview.onecolumn;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.yandex.zenkit.feed.ScrollListener;
import com.yandex.zenkit.feed.feedlistview.ScrollAwareListView;

public class ListViewScrollListenerAdapter implements AbsListView.OnScrollListener {

    private final ScrollAwareListView listView;
    private final ScrollListener scrollListener;

    private int lastScrollOffset;

    public ListViewScrollListenerAdapter(ScrollAwareListView listView, ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        int state = 0;
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                state = 0;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                state = 1;
                break;
            default:
                state = 2;
                break;
        }

        scrollListener.onScrollState(state);
    }

    @Override
    public void onScroll(AbsListView absListView, int first, int visible, int total) {
        int firstPosition = toAdapterPosition(first);
        int lastPosition = toAdapterPosition(first + visible - 1);
        int firstChildOffset = getFirstChildOffset(absListView);

        boolean bottomReached = !listView.canScrollVertically(1);
        boolean topReached = !listView.canScrollVertically(-1);
        int scrollOffset = listView.getScrollFromTop();
        // lastScrollOffset starts at 0, so the first event reports the whole current offset as dy;
        // moving from 280 to 300 gives dy = 20.
        int dy = scrollOffset - lastScrollOffset;
        lastScrollOffset = scrollOffset;
        scrollListener.onScroll(topReached, bottomReached, firstPosition, lastPosition, firstChildOffset, dy);
    }

    private int getFirstChildOffset(AbsListView absListView) {
        View firstChild = absListView.getChildAt(0);
        // This is the list's first child, which may be a header.
        return firstChild != null ? firstChild.getTop() : 0;
    }

    private int toAdapterPosition(int listPosition) {
        // Header rows map to 0 and the result is clamped to the last item. Example: with one
        // header and 5 items, list position 6 becomes min(5, 4) = 4; with no items the result is
        // -1.
        listPosition = Math.max(0, listPosition - listView.getHeaderViewsCount());
        return Math.min(listPosition, getItemCount() - 1);
    }

    private int getItemCount() {
        ListAdapter adapter = listView.getAdapter();
        // The list adapter's count includes the header and footer rows that ListView wraps around
        // the feed adapter, so both are subtracted.
        return adapter == null ? 0
                : adapter.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
    }
}
