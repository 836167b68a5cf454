/*
 * Gives every row a top offset of the given pixels and gives the last adapter position a bottom
 * offset as well, so n rows get n+1 gaps. With space 8 and 3 rows, there are 8 pixels above each
 * row and 8 below the third.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the rows of a list apart: each row gets the space above it, and the last one the space
 * below it too.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        // The last row is found by its adapter position against the state's item count, not by its
        // place among the visible children.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
