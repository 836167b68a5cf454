/*
 * Sets only the top offset: position 0 gets none and every later row gets spacing, so with spacing
 * 8 and three rows the gaps are 0, 8 and 8.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.graphics.Rect;
import android.view.View;

import android.support.v7.widget.RecyclerView;

/**
 * Puts the space between the rows of a list, none before the first.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view without an adapter position, which RecyclerView reports as -1, also gets no
        // spacing.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? spacing : 0;
    }
}
