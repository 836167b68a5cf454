/*
 * Item decoration that draws one rectangle under the list's children, at the list's full width,
 * from the highest child top to the lowest child bottom, widened by the padding.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Paints one background of the given colour behind the rows that a list shows, across its width,
 * reaching the padding above the first row and below the last, so that the cards sit on it.
 */
public class BackgroundDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int padding;

    public BackgroundDecoration(int color, int padding) {
        paint.setColor(color);
        this.padding = padding;
    }

    /**
     * The padding given in dp.
     */
    public BackgroundDecoration(Context context, int color, int paddingDp) {
        // The pixel value is truncated: 10 dp at density 2.625 gives 26 px.
        this(color, (int) (paddingDp * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // With no children there is nothing to span, so nothing is drawn.
        if (parent.getChildCount() == 0) {
            return;
        }
        float top = Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Translation is included so that the background follows rows moving in an animation.
            // Example: tops 100 and 300, bottoms 290 and 500 and padding 8 give a rectangle from
            // 92 to 508.
            top = Math.min(top, child.getTop() + child.getTranslationY());
            bottom = Math.max(bottom, child.getBottom() + child.getTranslationY());
        }
        canvas.drawRect(0, top - padding, parent.getWidth(), bottom + padding, paint);
    }
}
