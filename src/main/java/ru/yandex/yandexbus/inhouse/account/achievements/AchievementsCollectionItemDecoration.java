/*
 * Gives every cell of a grid RecyclerView equal spacing, but doubles the top gap on the first row
 * and the bottom gap on the last row, so the grid's outer edges get extra room.
 */
package ru.yandex.yandexbus.inhouse.account.achievements;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AchievementsCollectionItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private int spacing;

    public AchievementsCollectionItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter.getItemCount();
        // spanCount must be non-zero, or the modulo throws ArithmeticException. Example: count=10
        // and spanCount=3 give lastSpanCount=1 and emptyCellsCount=2, so the last row starts at
        // 10+2-3=9. With count=9, emptyCellsCount is 0 and the last row starts at 6.
        int lastSpanCount = count % spanCount;
        int emptyCellsCount = (spanCount - lastSpanCount) % spanCount;
        // The first and the last row get double spacing on their outer edge.
        int offsetBottom = (position >= count + emptyCellsCount - spanCount) ? spacing * 2 : spacing;
        int offsetTop = (position < spanCount) ? spacing * 2 : spacing;
        // Left and right always get single spacing, so neighbouring cells end up 2*spacing apart
        // horizontally.
        outRect.set(spacing, offsetTop, spacing, offsetBottom);
    }
}
