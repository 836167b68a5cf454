/*
 * Paints a solid background under list rows whose suggest has a stored color. For each visible
 * child, onDraw reads the holder's query (SuggestItemHolder) or text (WordsViewHolder) and uses it
 * as a key into the Bundle. It then fills the child's bounds with that color before the rows
 * themselves are drawn.
 */
package com.yandex.suggest.richview.adapters;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Закрашивает фон элементов цветом, сохранённым в Bundle по ключу запроса.
 */
public final class ColorDecoration extends RecyclerView.ItemDecoration {

    private final Bundle colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorDecoration(Bundle colors) {
        this.colors = colors;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        // Starts from the paint's current color, so setColor runs only when consecutive rows need
        // different colors; three rows sharing one color set the paint at most once.
        int color = paint.getColor();
        for (int i = 0, count = parent.getChildCount(); i < count; ++i) {
            final View itemView = parent.getChildAt(i);
            final int adapterPosition = parent.getChildAdapterPosition(itemView);
            // Children that are being removed or are not yet bound report a negative position,
            // which the adapter cannot be asked about.
            if (adapterPosition < 0) {
                continue;
            }
            final int type = adapter.getItemViewType(adapterPosition);
            if (type == -1) {
                continue;
            }
            final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(itemView);
            int newColor = 0;
            if (viewHolder instanceof SuggestItemHolder) {
                newColor = colors.getInt(((SuggestItemHolder) viewHolder).query, 0);
            } else if (viewHolder instanceof WordsViewHolder) {
                newColor = colors.getInt(((WordsViewHolder) viewHolder).text, 0);
            }
            // A missing key yields getInt's default of 0, so rows without a stored color get no
            // fill.
            if (newColor == 0) {
                continue;
            }

            if (color != newColor) {
                paint.setColor(newColor);
                color = newColor;
            }

            final int left = itemView.getLeft();
            final int top = itemView.getTop();
            final int right = itemView.getRight();
            final int bottom = itemView.getBottom();

            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
