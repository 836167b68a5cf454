/*
 * A RecyclerView decoration in two halves that must agree. getItemOffsets reserves the divider's
 * intrinsic height or width after each item that gets one, and onDraw paints the divider into that
 * space. Both decide per item through hasDivider. Any orientation value other than VERTICAL_LIST
 * is handled as horizontal.
 */
package ru.yandex.yandexbus.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between a list's items, for a vertical (1) or horizontal (0)
 * list; after the last item only when showLastDivider is set.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private final Drawable divider;
    private final int orientation;
    private final boolean showLastDivider;

    public DividerItemDecoration(Context context, int orientation, boolean showLastDivider) {
        // The divider comes from the theme's listDivider attribute. The TypedArray is recycled
        // straight after use, and the drawable is null if the theme supplies none.
        final TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attributes.getDrawable(0);
        attributes.recycle();
        this.orientation = orientation;
        this.showLastDivider = showLastDivider;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        // False for every item when there is no divider. Otherwise only the last adapter item is
        // skipped, e.g. position 4 of 5, unless showLastDivider is set. A view whose adapter
        // position is -1 counts as not last.
        return divider != null && (showLastDivider
                || parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn just for items currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL_LIST) {
                // The divider starts below the child's bottom margin and spans the list's width
                // inside its padding, filling the gap that getItemOffsets left under the item.
                final int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // Horizontal case: the divider is placed right of the child's right margin and
                // spans the list's height inside its padding.
                final int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero offsets where no divider is drawn, so such items get no empty gap.
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }
}
