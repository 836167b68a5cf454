/*
 * Lays out a vertical list as a panel that slides up from below the view. Item 0 gets a top inset
 * equal to the view height, so at scroll zero the content sits just past the bottom edge, and
 * scrolling moves it between anchors, each an offset within the view plus an adapter position.
 * scrollVerticallyBy notes which anchor a scroll crosses, onScrollStateChanged settles the resting
 * anchor when scrolling goes idle and may start a snap, and onLayoutChildren jumps back to the
 * current anchor after layout changes. currentAnchor, targetAnchor, anchorChangedByUser and the
 * unreachable-anchor fields are shared across these callbacks, and reached anchors are reported
 * through SlidingRecyclerView.notifyAnchorReached.
 */
package ru.yandex.maps.uikit.slidingpanel;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.recyclerview.widget.RecyclerView.OnFlingListener;
import androidx.recyclerview.widget.RecyclerView.Recycler;
import androidx.recyclerview.widget.RecyclerView.State;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class SlidingLayoutManager extends LinearLayoutManager {

    // Reused to avoid allocations
    private final Rect rect = new Rect();
    /**
     * Passed to the smooth scrollers built in smoothScrollToAnchorInternal.
     */
    private final Context context;
    final SlidingRecyclerView sliding;
    /**
     * Last value given to onScrollStateChanged; onLayoutChildren re-anchors only when it is idle,
     * and scrollVerticallyBy uses it to tell whether a crossing came from a drag.
     */
    private int scrollState;
    /**
     * Null means the panel rests between anchors. The start value NONE is not in the default list,
     * so the first layout with no children jumps to findLowestAnchor; while children exist, NONE
     * is never jumped back to.
     */
    @Nullable
    Anchor currentAnchor = Anchor.NONE;
    /**
     * Order does not matter: every lookup scans the whole list or uses anchorComparator.
     * setAnchors replaces it with a copy, and save and restore share it by reference.
     */
    @NonNull
    ArrayList<Anchor> anchors = new ArrayList<>(Arrays.asList(
            Anchor.HIDDEN,
            Anchor.SUMMARY,
            Anchor.OPENED));
    /**
     * Adapter item count while a layout or scroll pass runs, and 0 otherwise;
     * measureChildWithMargins stretches the last item only while it is nonzero.
     */
    private int itemCountInLayout;
    // 0 means that the scroll has stopped
    private int lastScrollDirection;
    // should be used to send correct anchorChangedByUser value
    // to AnchorStateListener's onAnchorReached method
    private boolean anchorChangedByUser = false;
    // suppresses onScrollStateChanged handling while a scroll is being stopped internally
    private boolean scrollStopsSilently;
    /**
     * Anchor of the smooth scroll started by smoothScrollToAnchorInternal, or null. While set, it
     * blocks re-jumps in onLayoutChildren, snapping on idle and the clamp in scrollVerticallyBy; a
     * drag clears it.
     */
    private Anchor targetAnchor;
    // used to record right-upper closest anchor that we can't reach during scroll
    Anchor unconsumedUnreachableUpperAnchor;
    // record distance to right upper before it becomes unreachable
    // later this value will be used to choose right anchor after fling
    Integer unconsumedDistanceToUnreachableAnchor;

    /**
     * Orders by offset descending, so the anchor with the smaller offset (higher in the view)
     * compares greater; equal offsets fall back to position, where the larger position is greater.
     * Example: for offsets 900 and 300, compare(a900, a300) = 300 - 900 = -600, so the 300 anchor
     * is the max and findTopmostAnchor picks it.
     */
    private final Comparator<Anchor> anchorComparator = new Comparator<Anchor>() {
        @Override
        public int compare(Anchor a1, Anchor a2) {
            final int diff = a2.offset(getHeight()) - a1.offset(getHeight());
            if (diff != 0) {
                return diff;
            } else {
                return a1.position - a2.position;
            }
        }
    };

    /**
     * Anchor whose offset marks the top of the area the last item is stretched to fill; null turns
     * stretching off.
     */
    private Anchor fillViewPort;

    SlidingLayoutManager(final SlidingRecyclerView sliding) {
        super(sliding.getContext());
        this.context = sliding.getContext();
        this.sliding = sliding;
        // Only flings faster than the minimum velocity go to snapFromFling, with the velocity's
        // sign as direction; true consumes the fling, false lets RecyclerView fling freely.
        sliding.setOnFlingListener(new OnFlingListener() {
            @Override
            public boolean onFling(final int velocityX, final int velocityY) {
                return Math.abs(velocityY) > sliding.getMinFlingVelocity()
                        && snapFromFling(velocityY > 0 ? 1 : -1);
            }
        });
        sliding.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(
                    final Rect outRect,
                    final View view,
                    final RecyclerView parent,
                    final State state) {
                // This inset is why jumpTo and distanceToAnchor adjust by the height for position
                // 0, and why SlidingRecyclerView invalidates decorations when its size changes.
                outRect.top = getPosition(view) == 0 ? parent.getHeight() : 0;
            }
        });
    }

    public void setAnchors(final List<Anchor> anchors) {
        // No relayout is requested here, so the new list takes effect on the next layout or
        // scroll.
        this.anchors = new ArrayList<>(anchors);
    }

    public void smoothScrollToAnchor(final Anchor anchor) {
        smoothScrollToAnchorInternal(anchor, false, false);
    }

    public void scrollToAnchor(final Anchor anchor) {
        // Cancels an in-flight anchor scroll without the idle handling, reports the anchor as not
        // user-driven and not animated, then relies on the layout pass: onLayoutChildren sees the
        // panel is not on currentAnchor and jumps to it.
        stopScrollSilentlyForScrollStateCallback();

        setCurrentAnchor(anchor, false, false);
        requestLayout();
    }

    /**
     * Anchor up to which the last item is stretched to fill the viewport.
     */
    public void fillViewPort(final Anchor anchor) {
        if (anchor != this.fillViewPort) {
            this.fillViewPort = anchor;
            this.requestLayout();
        }
    }

    @Override
    public void onLayoutChildren(final Recycler recycler, final State state) {
        Anchor scrollAnchor = null;

        // Re-anchoring only when idle with no pending smooth or target scroll, so layout passes
        // during a scroll do not fight it.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE
                && targetAnchor == null
                && state.getTargetScrollPosition() == RecyclerView.NO_POSITION) {
            // Between anchors the panel stays put unless anchors exist both above and below, in
            // which case it jumps to the up anchor.
            if (currentAnchor == null) {
                final ClosestAnchorInfo info = findClosestAnchor();
                if (info.upAnchor != null && info.downAnchor != null) {
                    scrollAnchor = info.upAnchor;
                }
            } else if (getChildCount() == 0) {
                scrollAnchor = anchors.contains(currentAnchor)
                        ? currentAnchor
                        : findLowestAnchor();
            } else if (currentAnchor != unconsumedUnreachableUpperAnchor
                    && currentAnchor != Anchor.NONE
                    && !isOnAnchor(currentAnchor)) {
                // Skips the anchor recorded as unreachable in onScrollStateChanged, which the
                // panel rests short of, and skips NONE.
                scrollAnchor = currentAnchor;
            }
        }

        // Offsets depend on the height, so nothing is jumped to before the view is measured.
        if (scrollAnchor != null && getHeight() != 0) {
            jumpTo(scrollAnchor);
        }

        performLayout(recycler, state);

        // After a structure change while between anchors, with an up anchor present, the panel
        // jumps to the topmost anchor and lays out again; if the content cannot reach it, the
        // current anchor becomes what findClosestAnchor reports after the second pass.
        if (getHeight() != 0
                && scrollAnchor == null
                && currentAnchor == null
                && state.didStructureChange()) {
            final ClosestAnchorInfo closestAnchors = findClosestAnchor();
            if (closestAnchors.upAnchor != null) {
                final Anchor topmostAnchor = findTopmostAnchor();
                jumpTo(topmostAnchor);
                performLayout(recycler, state);
                setCurrentAnchor(
                        isOnAnchor(topmostAnchor) ? topmostAnchor : findClosestAnchor().currentAnchor,
                        false,
                        false);
            }
        }
    }

    private void jumpTo(final Anchor anchor) {
        // Example: height 1000, offset 600, position 0 gives 600 - 1000 = -400; item 0's decorated
        // top at -400 puts its view top, below the 1000 inset, at 600. Other positions have no
        // inset and use the offset as is.
        final float anchorOffsetMinusFirstItemHeight = anchor.offset(getHeight())
                - (anchor.position == 0 ? getHeight() : 0);
        scrollToPositionWithOffset(anchor.position,
                Math.round(anchorOffsetMinusFirstItemHeight));
    }

    private void performLayout(final Recycler recycler, final State state) {
        // Set around the layout so measureChildWithMargins can spot the last item, then reset so
        // measures outside a pass never stretch it.
        itemCountInLayout = state.getItemCount();
        super.onLayoutChildren(recycler, state);
        itemCountInLayout = 0;
    }

    @Override
    public void measureChildWithMargins(final View child, final int widthUsed, final int heightUsed) {
        super.measureChildWithMargins(child, widthUsed, heightUsed);
        // Acts only on the last adapter item and only during a layout or scroll pass.
        if (fillViewPort != null
                && itemCountInLayout != 0
                && itemCountInLayout - 1 == getPosition(child)) {
            calculateItemDecorationsForChild(child, rect);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            final int widthWithItemDecor = widthUsed
                    + rect.left + rect.right
                    + lp.leftMargin + lp.rightMargin;
            // For item 0 rect.top is the full view height, so a lone item 0 already counts as at
            // least the viewport height.
            final int heightWithItemDecorAndWithoutBottom = heightUsed
                    + rect.top + rect.bottom
                    + lp.topMargin + lp.bottomMargin;
            // Example: height 1000 and fill offset 300 give 700, the space from that anchor down
            // to the bottom.
            final int viewPortHeight = getHeight() - fillViewPort.offset(getHeight());
            int computedHeight = heightWithItemDecorAndWithoutBottom;

            // Starts from this child's decor and margins and adds each attached child's measured
            // height; once the total reaches the viewport height the child keeps its size.
            for (int i = 0; i < getChildCount(); i++) {
                computedHeight += getChildAt(i).getMeasuredHeight();
                if (computedHeight >= viewPortHeight) {
                    // View is large enough to fill the anchor. We'll not change its size.
                    return;
                }
            }

            // Re-measures with the height grown by the shortfall. Example: viewport 700, total 500
            // and child height 120 give a requested height of 120 + 200 = 320.
            child.measure(getChildMeasureSpec(getWidth(), getWidthMode(),
                    getPaddingLeft() + getPaddingRight() + widthWithItemDecor,
                    lp.width, canScrollHorizontally()),
                    getChildMeasureSpec(getHeight(), getHeightMode(),
                            getPaddingTop() + getPaddingBottom()
                                    + heightWithItemDecorAndWithoutBottom,
                            child.getMeasuredHeight() + (viewPortHeight - computedHeight),
                            canScrollVertically()));
        }

    }

    @Override
    public void onScrollStateChanged(final int state) {
        scrollState = state;
        // A drag cancels the pending anchor scroll so the user's gesture wins and the next idle
        // may snap again.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            targetAnchor = null;
        } else if (state == RecyclerView.SCROLL_STATE_IDLE
                && lastScrollDirection != 0
                && !scrollStopsSilently) {
            // Resetting the direction makes this resolution run once per movement.
            lastScrollDirection = 0;
            final ClosestAnchorInfo info = findClosestAnchor();
            if (info.unspecifiedAnchor == null || Integer.valueOf(0).equals(info.distanceToUnspecified)) {
                // stopped exactly on an anchor, or no anchor is reachable at all
                setCurrentAnchor(info.unspecifiedAnchor, anchorChangedByUser, false);
                clearPendingAnchorChangeInfo();
            } else {
                // No anchor above the panel: it rests between anchors, so the current anchor
                // becomes null, which is not reported.
                if (info.upAnchor == null) {
                    this.setCurrentAnchor(null, anchorChangedByUser, false);
                    this.clearPendingAnchorChangeInfo();
                } else if (isAnchorUnreachable(info.upAnchor)) {
                    // The last item already touches the bottom, so the content cannot scroll up to
                    // this anchor; it is taken as reached, and its distance now is kept so a later
                    // snap can tell how far the panel has moved since.
                    setCurrentAnchor(info.upAnchor, anchorChangedByUser, false);
                    clearPendingAnchorChangeInfo();

                    this.unconsumedDistanceToUnreachableAnchor = info.distanceToUp;
                    this.unconsumedUnreachableUpperAnchor = info.upAnchor;
                } else if (targetAnchor == null && snapBehaviorEnabled()) {
                    Anchor anchorToSnap = info.unspecifiedAnchor;
                    // Example: recorded distance 300, now 500, so the panel moved 200 away; if the
                    // nearest anchor is 250 away, 250 > 200 and the snap goes back to the
                    // unreachable anchor instead.
                    final Integer distanceToUnreachable = unconsumedUnreachableUpperAnchor != null
                            ? this.distanceToAnchor(unconsumedUnreachableUpperAnchor) : null;
                    final boolean unreachableAnchorIsClosest =
                            distanceToUnreachable != null
                                && info.distanceToUnspecified > Math.abs(
                                        distanceToUnreachable - unconsumedDistanceToUnreachableAnchor);
                    if (unreachableAnchorIsClosest) {
                        anchorToSnap = unconsumedUnreachableUpperAnchor;
                    }

                    smoothScrollToAnchorInternal(anchorToSnap, true, true);
                }
            }
        }
    }

    /**
     * Called once an anchor is settled, so the next movement starts with no target, no unreachable
     * anchor and no user flag.
     */
    private void clearPendingAnchorChangeInfo() {
        unconsumedDistanceToUnreachableAnchor = null;
        unconsumedUnreachableUpperAnchor = null;
        anchorChangedByUser = false;
        targetAnchor = null;
    }

    @Override
    public int scrollVerticallyBy(final int delta, final Recycler recycler, final State state) {
        // Positive delta moves content up; a zero delta counts as -1 but scrolls nothing.
        final int dir = delta > 0 ? 1 : -1;
        Integer scrolled = null;

        // Measured before scrolling so a crossing can be detected after it.
        final ClosestAnchorInfo info = findClosestAnchor();
        final Anchor anchor = info.anchorForDirection(dir);

        // For a free downward scroll with snapping on, a step that would pass the anchor below is
        // cut to end on it. Example: delta -120 with the down anchor 50 away gives -50 > -120, so
        // only -50 is scrolled.
        if (dir == -1
                && targetAnchor == null
                && !state.hasTargetScrollPosition()
                && !isSmoothScrolling()) {
            final Integer distance = info.distanceForDirection(-1);
            final int scrolledOnPreviousSnap = distance != null ? distance * -1 : 0;
            if (scrolledOnPreviousSnap > delta && snapBehaviorEnabled()) {
                scrolled = scrollVerticallyByButSaveItemCountFromState(scrolledOnPreviousSnap, recycler, state);
            }
        }
        if (scrolled == null) {
            scrolled = scrollVerticallyByButSaveItemCountFromState(delta, recycler, state);
        }

        // A nonzero direction tells onScrollStateChanged there was movement to resolve.
        if (scrolled != 0) {
            lastScrollDirection = dir;
        }

        // The anchor counts as crossed when its view left the layout or the distance changed sign
        // against the direction, e.g. dir 1 and a distance that went from 40 to -10. Landing on
        // exactly 0 is left to the idle handling.
        if (anchor != null && scrolled != 0) {
            final Integer distance = distanceToAnchor(anchor);
            if (distance == null || (distance * dir) < 0) {
                setCurrentAnchor(anchor, scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                        || anchorChangedByUser, true);
            }
        }

        return scrolled;
    }

    @Nullable
    Integer distanceToAnchor(final Anchor anchor) {
        // Example: height 1000, item 0 decorated top -200 gives 800 after adding the inset; an
        // offset of 600 yields 200, positive, so findClosestAnchor counts the anchor as up. If the
        // anchor's item is not attached, the bottom of the item before it stands in.
        boolean isTopOfChild = true;
        View child = findViewByPosition(anchor.position);
        if (child == null) {
            child = findViewByPosition(anchor.position - 1);
            isTopOfChild = false;
        }
        if (child == null) {
            // Nothing to scroll to
            return null;
        }
        final int height = getHeight();
        final int childOffset = (isTopOfChild ? getDecoratedTop(child) + (anchor.position == 0 ? getHeight() : 0) : getDecoratedBottom(child));
        return childOffset - anchor.offset(height);
    }

    private int scrollVerticallyByButSaveItemCountFromState(final int delta, final Recycler recycler, final State state) {
        // Same bracket as performLayout, so a last item laid out during a scroll is stretched too.
        itemCountInLayout = state.getItemCount();
        final int scrolled = super.scrollVerticallyBy(delta, recycler, state);
        itemCountInLayout = 0;
        return scrolled;
    }

    private void setCurrentAnchor(@Nullable final Anchor anchor,
                                  final boolean anchorChangedByUser,
                                  final boolean isAnimated) {
        this.currentAnchor = anchor;
        // A null anchor is stored but never reported to listeners.
        if (anchor != null) {
            sliding.notifyAnchorReached(anchor, anchorChangedByUser, isAnimated);
        }
    }

    private void smoothScrollToAnchorInternal(final Anchor anchor,
                                              final boolean isSnap,
                                              final boolean anchorChangedByUser) {
        // Asking again for the anchor already targeted does not restart the scroll; the anchor
        // must be non-null.
        if (!anchor.equals(targetAnchor)) {
            // Stopped before targetAnchor is replaced so the interrupted scroll's idle state does
            // not trigger a snap.
            stopScrollSilentlyForScrollStateCallback();
            this.anchorChangedByUser = anchorChangedByUser;
            targetAnchor = anchor;
            if (isSnap) {
                startSmoothScroll(new AnchorSnapScroller(context, anchor));
            } else {
                startSmoothScroll(new AnchorSmoothScroller(context, anchor));
            }
        }
    }

    private void stopScrollSilentlyForScrollStateCallback() {
        // Runs only with an anchor scroll in flight. stopScroll moves RecyclerView to idle and
        // calls onScrollStateChanged, and the flag makes that call skip anchor resolution, leaving
        // lastScrollDirection for the next idle.
        if (this.targetAnchor != null) {
            scrollStopsSilently = true;
            this.targetAnchor = null;
            sliding.stopScroll();
            scrollStopsSilently = false;
        }
    }

    private boolean snapBehaviorEnabled() {
        // for now it can be working only with the first item
        // because algorithm is based on items' offsets
        final View child = findViewByPosition(0);
        // Example: height 1000 and decorated top -1200 put item 0's view top at -200, below 0, so
        // snapping is off once that item's top has scrolled past the view's top.
        return child != null && (getDecoratedTop(child) + getHeight()) >= 0;
    }

    // Finds the closest anchors above and below the current position and the one
    // the panel is exactly on, if any, together with the distances to them.
    @NonNull
    private ClosestAnchorInfo findClosestAnchor() {
        Anchor maxClosest = null, minClosest = null, onAnchor = null;
        int minDistanceToUp = Integer.MAX_VALUE, minDistanceToDown = Integer.MAX_VALUE;

        // Anchors with no measurable distance are skipped; with equal zero distances the later
        // anchor in the list wins.
        for (final Anchor anchor : anchors) {
            final Integer distance = distanceToAnchor(anchor);
            if (distance == null) {
                continue;
            }
            final int absDistance = Math.abs(distance);
            if (distance > 0) {
                if (minDistanceToUp > absDistance) {
                    minDistanceToUp = absDistance;
                    maxClosest = anchor;
                }
            } else if (distance < 0) {
                if (minDistanceToDown > absDistance) {
                    minClosest = anchor;
                    minDistanceToDown = absDistance;
                }
            } else {
                onAnchor = anchor;
            }
        }

        final Anchor anchorToUse;
        final int distanceToPrimary;
        if (onAnchor != null) {
            anchorToUse = onAnchor;
            distanceToPrimary = 0;
        } else if (minClosest != null && maxClosest != null) {
            // Ties go to the anchor below; when the last item is flush with the bottom, the anchor
            // above is chosen anyway.
            if (minDistanceToDown > minDistanceToUp || isLastPositionCompletelyVisible()) {
                anchorToUse = maxClosest;
                distanceToPrimary = minDistanceToUp;
            } else {
                anchorToUse = minClosest;
                distanceToPrimary = minDistanceToDown;
            }
        } else if (minClosest == null) {
            anchorToUse = maxClosest;
            distanceToPrimary = minDistanceToUp;
        } else {
            anchorToUse = minClosest;
            distanceToPrimary = minDistanceToDown;
        }

        // Distances for a side with no anchor stay Integer.MAX_VALUE.
        return new ClosestAnchorInfo(maxClosest,
                minClosest,
                anchorToUse,
                onAnchor,
                minDistanceToDown,
                minDistanceToUp,
                distanceToPrimary);
    }

    private boolean isOnAnchor(final Anchor anchor) {
        // A null distance does not equal 0, so an unmeasurable anchor is never on.
        return Integer.valueOf(0).equals(distanceToAnchor(anchor));
    }

    private boolean isAnchorUnreachable(final Anchor anchor) {
        // Any anchor above is out of reach once the last item is fully shown at the bottom, since
        // the content cannot scroll further up.
        return anchor != null && isLastPositionCompletelyVisible();
    }

    private boolean isLastPositionCompletelyVisible() {
        final int lastVisibleItemPosition = findLastVisibleItemPosition();
        return lastVisibleItemPosition == getItemCount() - 1
            && getDecoratedBottom(findViewByPosition(lastVisibleItemPosition)) == sliding.getBottom();
    }

    private boolean snapFromFling(final int primaryDirection) {
        if (!snapBehaviorEnabled()) {
            return false;
        }
        // A fling of 1 snaps to the anchor in that direction; with none there, the fling is left
        // to RecyclerView.
        final Anchor anchorToSnap = findClosestAnchor().anchorForDirection(primaryDirection);
        if (anchorToSnap != null) {
            smoothScrollToAnchorInternal(anchorToSnap, true, true);
            return true;
        }
        return false;
    }

    private Anchor findLowestAnchor() {
        // The min under anchorComparator is the anchor with the largest offset, lowest in the
        // view.
        return Collections.min(anchors, this.anchorComparator);
    }

    private Anchor findTopmostAnchor() {
        return Collections.max(anchors, anchorComparator);
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        // call save from state class with super parcelable
        return SlidingLayoutManagerState.save(this, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // The anchor fields are set first, then only the wrapped state reaches
        // LinearLayoutManager.
        super.onRestoreInstanceState(SlidingLayoutManagerState.restore(this, state));
    }
}
