/*
 * Computes each row's offsets from its adapter position, the item count, and whether its holder is
 * a StopSectionViewHolder.
 */
package ru.yandex.yandexbus.inhouse.fragment.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ru.yandex.yandexbus.inhouse.adapter.favourite.stop.viewholder.StopSectionViewHolder;

/**
 * Spacing of the favourite lists: one space between cards, double above the first and below the
 * last; a section header gets more room above and none below, so it sits on its cards.
 */
public class FavoriteSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public FavoriteSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Headers return early, so a header never gets the last-row bottom. With space 8: a header
        // gets top 24 at position 0 and 16 elsewhere, and bottom 0.
        if (parent.getChildViewHolder(view) instanceof StopSectionViewHolder) {
            outRect.top = position == 0 ? space * 3 : space * 2;
            outRect.bottom = 0;
            return;
        }
        // With space 8: a card at position 0 gets top 16. Between two cards the gap is 16 (8 below
        // the first plus 8 above the next). The last card gets bottom 16.
        outRect.top = position == 0 ? space * 2 : space;
        outRect.bottom = position == parent.getAdapter().getItemCount() - 1 ? space * 2 : space;
    }
}
