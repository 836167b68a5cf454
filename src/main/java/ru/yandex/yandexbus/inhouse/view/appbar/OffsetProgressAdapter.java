/*
 * Turns AppBarLayout offset changes into a collapse progress between 0 and 1 and passes it to one
 * listener.
 */
package ru.yandex.yandexbus.inhouse.view.appbar;

import com.google.android.material.appbar.AppBarLayout;

import ru.yandex.yandexbus.inhouse.utils.MathU;

public class OffsetProgressAdapter implements AppBarLayout.OnOffsetChangedListener {

    public interface ProgressListener {
        void onProgressChanged(final float progress);
    }

    private ProgressListener listener;

    public OffsetProgressAdapter(final ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Progress is 1 when the bar is fully expanded (offset 0) and 0 when it is fully
        // collapsed. For example, offset -150 with a range of 300 gives 1 - 0.5 = 0.5. A zero
        // range gives 0 and avoids dividing by zero.
        float progress = totalScrollRange == 0
                ? 0.0f
                : 1 - Math.abs(verticalOffset / (float) totalScrollRange);

        progress = MathU.clamp(0f, 1f, progress);
        listener.onProgressChanged(progress);
    }
}
