/*
 * Cross-fades two toolbar views while a RecyclerView scrolls. Each scroll event derives one alpha
 * from the first visible child, gives it to the foreground toolbar and gives its complement to the
 * background one.
 */
package ru.yandex.yandexbus.inhouse.common.cards;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class ToolbarAnimationScrollListener extends RecyclerView.OnScrollListener {

    private final View foregroundToolbar;

    private final View backgroundToolbar;

    public ToolbarAnimationScrollListener(@NonNull View foregroundToolbar, @NonNull View backgroundToolbar) {
        this.foregroundToolbar = foregroundToolbar;
        this.backgroundToolbar = backgroundToolbar;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        float alpha = calculateAlpha(recyclerView);

        applyAlpha(alpha);
    }

    private float calculateAlpha(@NonNull RecyclerView recyclerView) {
        float alpha = 0f;

        // With one child or none, alpha stays 0 and the foreground is hidden. Once the first
        // visible child is not item 0, alpha is 1. For item 0 with a 100 px foreground toolbar,
        // top 100 gives 0.5, top 0 gives 1 and top -50 gives 1.25.
        if (recyclerView.getChildCount() > 1) {
            View firstChild = recyclerView.getChildAt(0);
            int adapterPosition = recyclerView.getChildAdapterPosition(firstChild);

            alpha = 1f;
            if (adapterPosition == 0) {
                alpha = 1 - (firstChild.getTop() / (2f * foregroundToolbar.getHeight()));
            }
        }
        return alpha;
    }

    private void applyAlpha(float alpha) {
        foregroundToolbar.setVisibility(Float.compare(alpha, 0f) == 0 ? View.GONE : View.VISIBLE);
        foregroundToolbar.setAlpha(alpha);

        // Only an alpha above 1 hides the background. At exactly 1 the background stays VISIBLE
        // with alpha 0.
        backgroundToolbar.setVisibility(Float.compare(alpha, 1f) == 1 ? View.GONE : View.VISIBLE);
        backgroundToolbar.setAlpha(1f - alpha);
    }
}
