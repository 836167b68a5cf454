/*
 * Smoothly scrolls a RecyclerView so that the item at an anchor's position, or the item just
 * before it, lines up with the anchor's pixel offset. The constructor fixes the target position.
 * onStart and onStop hold the recycler only while a scroll runs. calculateDyToMakeVisible measures
 * the distance for whichever of the two expected items it is given.
 */
package ru.yandex.maps.uikit.slidingpanel;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class AnchorSmoothScroller extends LinearSmoothScroller {

    private RecyclerView recycler;
    private final Anchor anchor;

    public AnchorSmoothScroller(Context context, Anchor anchor) {
        super(context);
        this.anchor = anchor;
        // Calls super directly because this class's setTargetPosition ignores its argument. For
        // example, SUMMARY (position 1) targets item 0, and EXPANDED (position 0) targets item 0
        // as well.
        super.setTargetPosition(anchor.position == 0 ? 0 : anchor.position - 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof SlidingLayoutManager) {
            // Only a SlidingLayoutManager supplies the recycler. Otherwise it stays null and
            // onSeekTargetStep always takes the default path.
            recycler = ((SlidingLayoutManager) layoutManager).sliding;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        recycler = null;
    }

    @Override
    public void onSeekTargetStep(int dx, int dy, @NonNull RecyclerView.State state, @NonNull Action action) {
        // All three conditions are needed. Only then does the action jump to adapter position 0
        // instead of taking the default seek step.
        if (recycler != null &&
            getChildCount() == 0 &&
            recycler.hasPendingAdapterUpdates()) {
            // No children are laid out yet while adapter updates are pending.
            action.jumpTo(0);
            return;
        }
        super.onSeekTargetStep(dx, dy, state, action);
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();

        // Returns 0, meaning no vertical movement, without a layout manager or when it cannot
        // scroll vertically.
        if (layoutManager == null || !layoutManager.canScrollVertically()) {
            return 0;
        }

        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

        int referencePoint;
        if (layoutManager.getPosition(view) == anchor.position) {
            referencePoint = layoutManager.getDecoratedTop(view) - params.topMargin;
            if (anchor.position == 0) {
                // Item 0 has no item above it, so its top is shifted by the full layout height.
                // Example: height 1000, top -400 and no margin give 600, and OPENED's offset of
                // 300 then yields -300.
                referencePoint += layoutManager.getHeight();
            }
        } else if (layoutManager.getPosition(view) == anchor.position - 1) {
            // For the item just above the anchor position, its bottom edge plus margin is the
            // reference.
            referencePoint = layoutManager.getDecoratedBottom(view) + params.bottomMargin;
        } else {
            // Any other view is unexpected; it is logged and gets no movement.
            Log.e("Anchor smooth scroller", "Wrong view in calculateDyToMakeVisible!");
            return 0;
        }

        // This is the distance that moves the reference point onto the anchor's offset. Example:
        // SUMMARY with height 1000 and item 0's bottom at 1200 gives 1000 - 1200 = -200.
        return anchor.offset(layoutManager.getHeight()) - referencePoint;
    }

    /**
     * The target position is fixed by the anchor in the constructor.
     */
    @Override
    public void setTargetPosition(int targetPosition) {
    }
}
