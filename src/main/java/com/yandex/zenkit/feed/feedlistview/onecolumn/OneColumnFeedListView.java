/*
 * Single-column feed list built on the scroll-tracking ListView. It feeds overscroll input into an
 * OverscrollController: touch down comes from the intercept hook, drag deltas from overScrollBy
 * and all touch events from onTouchEvent. The controller's dimensions are loaded from resources
 * once inflation finishes. createAdapter installs a FeedListAdapter and keeps it for pull-up
 * progress, and scroll listeners are wrapped in ListViewScrollListenerAdapter. It also keeps the
 * list at the top when the top padding changes after a selection of position 0 at offset 0.
 */
package com.yandex.zenkit.feed.feedlistview.onecolumn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yandex.common.util.ListViewUtils;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.ScrollListener;
import com.yandex.zenkit.feed.feedlistview.AbstractAdapter;
import com.yandex.zenkit.feed.feedlistview.FeedListView;
import com.yandex.zenkit.feed.feedlistview.ScrollAwareListView;

@SuppressWarnings("WeakerAccess")
public class OneColumnFeedListView extends ScrollAwareListView implements FeedListView {

    private FeedListAdapter adapter;
    private OverscrollController overscrollController;
    private boolean wasSelectedTop;
    private boolean paddingChanged;

    public OneColumnFeedListView(Context context) {
        super(context);
        initOverscroll();
    }

    public OneColumnFeedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOverscroll();
    }

    public OneColumnFeedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOverscroll();
    }

    private void initOverscroll() {
        // Created in each constructor, so setOverscrollListener and the touch hooks can use it at
        // once; its settings stay at their defaults until onFinishInflate loads them.
        overscrollController = new OverscrollController(this);
    }

    @Override
    public void setOverscrollListener(OverscrollController.OverscrollListener overscrollListener) {
        overscrollController.setListener(overscrollListener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        overscrollController.loadConfig(getResources());
    }

    @Override
    public boolean isScrolledToTop() {
        // Uses the tracked absolute offset, so a list scrolled even partly into a header is not at
        // the top.
        return getScrollFromTop() == 0;
    }

    @Override
    public void fixScrollPosition() {
        ListViewUtils.fixScrollPosition(this);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // The vertical delta is forwarded first; the default overscroll handling still runs
        // unchanged.
        overscrollController.onScrollBy(deltaY);
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        overscrollController.onTouch(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Marks the start of a gesture; the controller ends it from the events passed in
        // onTouchEvent.
        overscrollController.onTouchDown(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public AbstractAdapter createAdapter(Context context, FeedController controller) {
        adapter = new FeedListAdapter(context, controller);
        // The reference is kept so setPullUpProgress can reach the adapter later.
        super.setAdapter(adapter);
        return adapter;
    }

    @Override
    public void setPullUpProgress(float progress) {
        if (adapter != null) {
            adapter.setPullUpProgress(progress);
        }
    }

    @Override
    public void setScrollListener(ScrollListener listener) {
        if (listener == null) {
            // Goes through the overridden setter, so only the forwarded listener changes and
            // height tracking keeps running.
            setOnScrollListener(null);
        } else {
            setOnScrollListener(new ListViewScrollListenerAdapter(this, listener));
        }
    }

    @Override
    public void setSelectionFromTop(int position, int y) {
        // Remembers whether the last explicit selection was the very top; any other selection
        // clears the flag.
        wasSelectedTop = position == 0 && y == 0;
        super.setSelectionFromTop(position, y);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Only a change of top padding counts; changes to left, right or bottom do not set the
        // flag.
        if (top != getPaddingTop()) {
            paddingChanged = true;
        }

        super.setPadding(left, top, right, bottom);
    }

    @Override
    protected void layoutChildren() {
        // Both flags apply to the next layout only and are reset right after. Re-selecting
        // position 0 keeps the first item at the new top padding instead of its old offset.
        if (wasSelectedTop && paddingChanged) {
            setSelection(0);
        }

        wasSelectedTop = false;
        paddingChanged = false;

        super.layoutChildren();
    }
}
