/*
 * Adds vertical gaps between rows based on the view types around each item, where -1 marks a group
 * title and 0 a word row. Titles get spacingBefore. A non-title row after a non-title row that is
 * followed by a title or the list end also gets spacingBefore. A word row followed by a non-title
 * gets spacingBetween. The gap sits below the item, or above it in a reversed layout.
 */
package com.yandex.suggest.richview.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int direction;
    private final int spacingBefore;
    private final int spacingBetween;
    private final boolean reverseLayout;

    public SpacingDecoration(LinearLayoutManager layoutManager, int spacingBefore, int spacingBetween) {
        this.spacingBefore = spacingBefore;
        this.spacingBetween = spacingBetween;

        // Read once here, so later changes to the layout manager's reverse flag are not seen.
        this.reverseLayout = layoutManager.getReverseLayout();

        this.direction = reverseLayout ? -1 : +1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) return;

        int n = adapter.getItemCount();
        if (n == 0) {
            return;
        }

        // n now holds the last adapter position.
        n--;

        final int pos = parent.getChildAdapterPosition(view);

        // No offset is added for a view without an adapter position or for a list of one item.
        if (pos < 0 || n <= 0) {
            return;
        }

        // -1 means there is no previous item, which the checks below treat like a preceding title.
        final int prevViewType = pos - 1 < 0 || pos - 1 > n ? -1 : adapter.getItemViewType(pos - 1);

        int space = 0;

        final int viewType = adapter.getItemViewType(pos);
        // With types [-1, 0, 5, -1, 3], positions 0 and 3 get spacingBefore as titles. Position 1
        // gets spacingBetween and position 2 gets spacingBefore because a title follows it.
        // Position 4 gets nothing, since it follows a title.
        if (viewType == -1) {
            space = spacingBefore;
        } else if (prevViewType != -1 || viewType == 0) {
            final int j = pos + 1;
            final int nextViewType = j < 0 || j > n ? -1 : adapter.getItemViewType(j);
            if (nextViewType == -1) {
                if (prevViewType != -1) {
                    space = spacingBefore;
                }
            } else if (viewType == 0) {
                space = spacingBetween;
            }

        }

        // Only a positive space overwrites the offsets; otherwise the zeros set by the superclass
        // stay.
        if (space > 0) {
            outRect.left = outRect.right = 0;
            outRect.bottom = reverseLayout ? 0 : space;
            outRect.top = reverseLayout ? space : 0;
        }
    }
}
