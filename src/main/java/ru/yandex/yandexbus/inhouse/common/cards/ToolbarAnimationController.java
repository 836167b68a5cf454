package ru.yandex.yandexbus.inhouse.common.cards;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.yandex.yandexbus.inhouse.utils.MathU;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ToolbarAnimationController extends RecyclerView.OnScrollListener {

    private final View toolbar;

    private final View backgroundToolbar;

    public final PublishSubject<Float> alphaSubject = PublishSubject.create();

    public ToolbarAnimationController(View toolbar, View backgroundToolbar) {
        this.toolbar = toolbar;
        this.backgroundToolbar = backgroundToolbar;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        float alpha = computeAlpha(recyclerView);

        // Foreground toolbar is gone at alpha 0 so it takes no touches while invisible.
        toolbar.setVisibility(Float.compare(alpha, 0f) > 0 ? View.VISIBLE : View.GONE);
        toolbar.setAlpha(alpha);
        alphaSubject.onNext(alpha);

        // Alpha is clamped to at most 1, so the background toolbar stays visible and only fades
        // out.
        backgroundToolbar.setVisibility(Float.compare(alpha, 1f) > 0 ? View.GONE : View.VISIBLE);
        backgroundToolbar.setAlpha(1f - alpha);
    }

    /**
     * @return toolbar alpha in [0, 1] derived from the top of the first adapter item,
     * or 0 when the list has fewer than two children.
     */
    public final float computeAlpha(RecyclerView terminal) {
        if (terminal.getChildCount() > 1) {
            View view = terminal.getChildAt(0);

            // Example: toolbar height 50 and first item top 40 give 1 - 40/100 = 0.6; once the
            // first item scrolls off, alpha is 1.
            float absoluteAlpha = MathU.clamp(0f, 1f, terminal.getChildAdapterPosition(view) == 0
                    ? 1f - view.getTop() / (toolbar.getHeight() * 2f)
                    : 1f);

            return absoluteAlpha;
        }

        return 0f;
    }

    /**
     * Observes toolbar alpha changes, using the alpha computed for the given view as well.
     *
     * @param terminal The RecyclerView to compute the current alpha from.
     */
    public final Observable<Float> observeAlpha(RecyclerView terminal) {
        // The current alpha is computed once at subscribe time, then followed by live scroll
        // values.
        return alphaSubject.distinctUntilChanged().startWith(Observable.just(computeAlpha(terminal)));
    }
}
