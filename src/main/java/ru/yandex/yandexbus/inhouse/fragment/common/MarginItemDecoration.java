/*
 * Sets each row's offsets in getItemOffsets from the row's holder type and adapter position, as
 * multiples of one space value.
 */
package ru.yandex.yandexbus.inhouse.fragment.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.yandex.yandexbus.inhouse.adapter.StoredRoutesAndAddressHistoryListAdapter;

/**
 * Spacing of the stored routes and address history list: a section header gets three spaces
 * above and one below, the last row two spaces below, other rows none.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MarginItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The header check comes first, so a header in the last position gets header spacing, not
        // last-row spacing. With space 8: a header gets top 24 and bottom 8, and the last row gets
        // bottom 16.
        if (parent.getChildViewHolder(view) instanceof StoredRoutesAndAddressHistoryListAdapter.SectionViewHolder) {
            outRect.top = space * 3;
            outRect.bottom = space;
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.top = 0;
            outRect.bottom = space * 2;
        } else {
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
