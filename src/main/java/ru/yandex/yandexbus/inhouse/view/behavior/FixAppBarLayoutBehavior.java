/*
 * App bar behavior that ends a non-touch (fling) nested scroll once the bar has reached the end it
 * is moving toward. Both nested-scroll callbacks first let the base behavior apply the scroll,
 * then check the offset that results. The fling then stops at the bar's limit and does not keep
 * running.
 */
package ru.yandex.yandexbus.inhouse.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior{

    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, appBarLayout, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        snapAfterFling(dyUnconsumed, appBarLayout, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        snapAfterFling(dy, appBarLayout, target, type);
    }

    /**
     * Touch scrolls are left alone. Offset 0 means fully expanded, so a fling toward the top (dy <
     * 0) stops there. An offset equal to minus the total range means fully collapsed, so a fling
     * toward the bottom (dy > 0) stops there. For example, with a range of 200, an offset of -200
     * and dy 5, the fling ends.
     */
    private void snapAfterFling(int dy, AppBarLayout appBarLayout, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int currentOffset = getTopAndBottomOffset();
            if (dy < 0 && currentOffset == 0) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            } else if (dy > 0 && currentOffset == -appBarLayout.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
