/*
 * Gives every row a bottom offset of space and only the row at adapter position 0 a top offset.
 * With space 8, the first row has 8 above it, and every gap and the end of the list get 8.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * Puts one space between the rows of a list and one above the first and below the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.bottom = space;
    }
}
