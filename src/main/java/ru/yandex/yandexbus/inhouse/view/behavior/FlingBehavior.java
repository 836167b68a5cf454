/*
 * Extends the fling-stopping app bar behavior to adjust a fling's direction and its consumed flag.
 * onNestedPreScroll records whether the latest pre-scroll moved down. onNestedFling flips the
 * velocity when its sign disagrees with that record, so it depends on a pre-scroll having run
 * earlier in the gesture. It then looks through a nested scrolling wrapper for a RecyclerView. For
 * upward flings it works out the consumed flag from the first visible item before handing
 * everything to the base behavior.
 */
package ru.yandex.yandexbus.inhouse.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends FixAppBarLayoutBehavior {

    /**
     * Holds the sign of the most recent pre-scroll dy; false before any pre-scroll and after a dy
     * of 0.
     */
    private boolean wasScrollingDown;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedPreScroll(final CoordinatorLayout coordinatorLayout,
                                  final AppBarLayout abl,
                                  final View target,
                                  final  int dx,
                                  final int dy,
                                  final int[] consumed,
                                  final int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        this.wasScrollingDown = dy > 0;
    }


    @Override
    public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                       float velocityX, float velocityY, boolean consumed) {
        AppBarLayout abl = child;
        // For example, velocity 800 after an upward pre-scroll (dy -10) becomes -800, so the fling
        // follows the last direction the finger moved.
        final boolean shouldScrollAppBarLayout = ((velocityY > 0 && !wasScrollingDown) || (velocityY < 0 && wasScrollingDown));

        if (shouldScrollAppBarLayout) {
            velocityY *= -1;
        }
        View viewPriorBehavior = target;
        // A RecyclerView target is kept as is. A target that is both a NestedScrollingParent and a
        // ViewGroup is replaced by its first child when that child is a RecyclerView.
        if (target instanceof RecyclerView) {
            viewPriorBehavior = target;
        } else if (target instanceof NestedScrollingParent && target instanceof ViewGroup) {
            final ViewGroup viewGroupPriorBehavior = (ViewGroup) target;
            if (viewGroupPriorBehavior.getChildAt(0) instanceof RecyclerView) {
                viewPriorBehavior = viewGroupPriorBehavior.getChildAt(0);
            }
        }

        // Applies only to upward flings, after any flip. The incoming consumed flag is
        // overwritten: it becomes true when the top visible child's adapter position is above 1
        // (for example 5), and false at position 0 or 1.
        if (viewPriorBehavior instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) viewPriorBehavior;
            final View topView = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(topView);
            consumed = childAdapterPosition > 1;
        }
        return super.onNestedFling(coordinatorLayout, abl, viewPriorBehavior, velocityX, velocityY, consumed);
    }


}
