package com.yandex.suggest.richview.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.richview.R;

/**
 * Draws one shared divider view below rows, skipping rows next to group titles.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    private final LinearLayoutManager layoutManager;
    private final boolean onlyBeforeHeaders;
    /**
     * A single inflated view is measured and drawn again for every gap, not added to the
     * hierarchy.
     */
    private View dividerView;

    public DividerDecoration(@NonNull Context context, @NonNull RecyclerView mainRecyclerView, @NonNull LinearLayoutManager layoutManager,
                             boolean onlyBeforeHeaders) {
        this.layoutManager = layoutManager;
        this.onlyBeforeHeaders = onlyBeforeHeaders;
        dividerView = LayoutInflater.from(context).inflate(R.layout.suggest_richview_divider_view, mainRecyclerView, false);
        dividerView.getMeasuredWidthAndState();
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // With fewer than two children there is no gap between rows to draw.
        if (childCount < 2) return;
        View divider = this.dividerView;

        if (divider.getLayoutParams() == null) {
            // Match width, wrap height: -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            divider.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        }

        final int childWidthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        final int childHeightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Subtracting the divider's padding from MATCH_PARENT (-1) gives another negative value,
        // which getChildMeasureSpec reads as a fixed size.
        final int widthSpec = ViewGroup.getChildMeasureSpec(childWidthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), divider.getLayoutParams().width
                - divider.getPaddingLeft() - divider.getPaddingRight());
        final int heightSpec = ViewGroup.getChildMeasureSpec(childHeightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), divider.getLayoutParams().height
                - divider.getPaddingTop() - divider.getPaddingBottom());

        divider.measure(widthSpec, heightSpec);
        divider.layout(0, 0, divider.getMeasuredWidth(), divider.getMeasuredHeight());

        final int n = childCount - 1;
        // The next row in adapter order sits on the other side when the layout is reversed.
        final int delta = layoutManager.getReverseLayout() ? -1 : 1;

        for (int i = 0; i <= n; i++) {
            View child = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(child);
            final RecyclerView.Adapter adapter = parent.getAdapter();
            // Skips children with no adapter position, such as views being animated out.
            if (position < adapter.getItemCount() && position >= 0) {
                int viewType = adapter.getItemViewType(position);
                if (viewType == -1) {
                    continue;
                }

                final int nextPos = position + delta;
                if (nextPos < adapter.getItemCount() && nextPos >= 0) {
                    final int nextViewType = adapter.getItemViewType(nextPos);
                    if (nextViewType == -1) {
                        continue;
                    }

                    if (onlyBeforeHeaders) {
                        // In this mode a divider is drawn only when the row or its neighbour is a
                        // merged word row (type 0).
                        if (nextViewType != 0 && viewType != 0) {
                            continue;
                        }
                    }

                    canvas.save();
                    // Follows the row's translation so the divider moves with it during
                    // animations.
                    canvas.translate(0, child.getBottom() + child.getTranslationY());
                    divider.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }
}
