/*
 * RecyclerView decoration that pads every item using optional dimension resources, which are
 * resolved to pixels on each offset query. A list with one item gets full padding on all four
 * sides. In longer lists, padding on a side that faces a neighbour is halved, so two adjacent
 * halves add up to one full gap. The vertical flag chooses whether top/bottom or left/right is the
 * axis that gets halved.
 */
package ru.yandex.yandexbus.inhouse.route.alter;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    /**
     * true means items are stacked top to bottom and top/bottom is halved; false treats the list
     * as horizontal and halves left/right instead.
     */
    private boolean vertical = true;

    /**
     * A null resource means zero padding on that side.
     */
    @Nullable @DimenRes
    private Integer leftRes;

    @Nullable @DimenRes
    private Integer rightRes;

    @Nullable @DimenRes
    private Integer bottomRes;

    @Nullable @DimenRes
    private Integer topRes;

    /**
     * The parameter order is left, top, right, bottom, which differs from the order of the fields.
     */
    public ItemSpaceDecoration(@Nullable @DimenRes Integer left,
                               @Nullable @DimenRes Integer top,
                               @Nullable @DimenRes Integer right,
                               @Nullable @DimenRes Integer bottom,
                               boolean vertical) {
        leftRes = left;
        rightRes = right;
        bottomRes = bottom;
        topRes = top;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Resources resources = view.getResources();

        // Resources are looked up on every call, and getDimensionPixelSize rounds each dimension
        // to whole pixels.
        int left = leftRes == null ? 0 : resources.getDimensionPixelSize(leftRes);
        int top = topRes == null ? 0 : resources.getDimensionPixelSize(topRes);
        int right = rightRes == null ? 0 : resources.getDimensionPixelSize(rightRes);
        int bottom = bottomRes == null ? 0 : resources.getDimensionPixelSize(bottomRes);

        // First and last are decided from the adapter's item count and adapter positions, not from
        // the views currently attached.
        int childCount = parent.getAdapter().getItemCount();

        if (childCount == 1) {
            outRect.set(left, top, right, bottom);
        } else {
            // A view with no adapter position gets -1, so it matches neither edge case and is
            // treated as a middle item.
            int currentItemPosition = parent.getChildAdapterPosition(view);

            // Edges between neighbouring items get half the spacing each
            if (vertical) {
                // Example with top=bottom=16px in a 3-item vertical list: item 0 gets 16 above and
                // 8 below, item 1 gets 8 and 8, and item 2 gets 8 above and 16 below, giving a
                // 16px gap between items. The halving uses integer division, so an odd 15 becomes
                // 7 per side.
                if (currentItemPosition == 0) {
                    outRect.set(left, top, right, bottom / 2);
                } else if (currentItemPosition == childCount - 1) {
                    outRect.set(left, top / 2, right, bottom);
                } else {
                    outRect.set(left, top / 2, right, bottom / 2);
                }
            } else {
                if (currentItemPosition == 0) {
                    outRect.set(left, top, right / 2, bottom);
                } else if (currentItemPosition == childCount - 1) {
                    outRect.set(left / 2, top, right, bottom);
                } else {
                    outRect.set(left / 2, top, right / 2, bottom);
                }
            }
        }
    }
}
