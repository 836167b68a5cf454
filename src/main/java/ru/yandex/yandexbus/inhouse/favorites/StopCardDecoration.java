/*
 * Draws card outlines on top of the favorites list after the rows themselves are drawn. A stop row
 * gets a full rectangle. A run of consecutive transport rows shares side lines, gets separators
 * between rows, and gets a bottom edge only under its last row. Each row's kind is read from the
 * adapter's item list by adapter position.
 */
package ru.yandex.yandexbus.inhouse.favorites;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.inhouse.favorites.adapter.FavoriteStopsAdapter;
import ru.yandex.yandexbus.inhouse.favorites.adapter.StopItem;
import ru.yandex.yandexbus.inhouse.stop.card.items.TransportItem;

class StopCardDecoration extends RecyclerView.ItemDecoration {

    private final FavoriteStopsAdapter adapter;
    private final int spacing;
    private final Paint paint;

    StopCardDecoration(int color, int spacing, FavoriteStopsAdapter adapter) {
        this.adapter = adapter;
        this.spacing = spacing;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        // The stroke width equals spacing, the same value used to inset each outline from its
        // child's edges.
        paint.setStrokeWidth(spacing);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            // Children that are being removed or are not yet bound have no adapter position and
            // are skipped.
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (isTransportPosition(pos)) {
                int left = child.getLeft() + spacing;
                int right = child.getRight() - spacing;
                int bottom = child.getBottom() - spacing;
                int top = child.getTop() + spacing;
                // A top separator is drawn only between two transport rows, so the first row of a
                // run has no top line.
                if (pos > 0 && isTransportPosition(pos - 1)) {
                    c.drawLine(left, top, right, top, paint);
                }
                c.drawLine(left, child.getTop(), left, child.getBottom(), paint);
                c.drawLine(right, child.getTop(), right, child.getBottom(), paint);
                // The next position is checked only when it lies within the list, so
                // isTransportPosition never reads past the list's end.
                if (pos + 1 < adapter.getItemCount() && isTransportPosition(pos + 1)) {
                    continue;
                }
                c.drawLine(left, bottom, right, bottom, paint);
            } else if (adapter.getItems().get(pos) instanceof StopItem) {
                int left = child.getLeft() + spacing;
                int right = child.getRight() - spacing;
                int bottom = child.getBottom() + spacing;
                // The rectangle sits spacing inside the child horizontally but spacing outside it
                // vertically. For example, a child spanning x 0..100 and y 200..300 with spacing 2
                // gives the rect 2, 198, 98, 302.
                int top = child.getTop() - spacing;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private boolean isTransportPosition(int pos) {
        return adapter.getItems().get(pos) instanceof TransportItem;
    }
}
