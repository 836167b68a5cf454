/*
 * Computes rectangles in the coordinates of a view's root. The rectangle is either a view's own
 * drawing area, or the part of a sliding recycler view that lies above its first visible child,
 * shrunk by padding. observe re-measures on every anchor change of the sliding panel, changes
 * re-measures after every layout of a view, and measure takes a single reading. Values compare by
 * their bounds, so repeated equal readings can be dropped.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;
import com.jakewharton.rxbinding.view.RxView;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel;
import ru.yandex.maps.uikit.slidingpanel.SlidingRecyclerView;
import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.extensions.view.UiContextKt;
import ru.yandex.yandexbus.inhouse.ui.main.StatusBarControllerKt;

import rx.Emitter;
import rx.Observable;
import rx.internal.operators.OperatorPublish;

import timber.log.Timber;

public class RelativeRect {

    public final Rect bounds;

    /**
     * Copies the rectangle and converts it from target's coordinates to the root view's. The root
     * must be a ViewGroup that contains target.
     */
    private RelativeRect(Rect bounds, View target) {

        this.bounds = new Rect(bounds);
        ((ViewGroup) target.getRootView()).offsetDescendantRectToMyCoords(target, this.bounds);
    }

    public final boolean hasArea() {
        return !bounds.isEmpty();
    }

    public static boolean isWithinScreenWidth(Rect relativeRect, Resources resources) {
        // The right edge must be strictly less than the display width, so a right edge equal to
        // the width returns false.
        return relativeRect.left >= 0 && relativeRect.right < resources.getDisplayMetrics().widthPixels;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeRect)) {
            return false;
        }

        RelativeRect relativeRect = (RelativeRect) o;

        return this.bounds.equals(relativeRect.bounds);

    }

    @Override
    public int hashCode() {

        return bounds.hashCode();
    }

    public static Observable<RelativeRect> observe(SlidingRecyclerView recyclerView) {

        Predicate<Anchor> filter = RelativeRect::acceptAnchor;

        // publish with refCount shares one anchor listener among all current subscribers. The
        // listener is added on the first subscription and removed through the emitter's
        // cancellation after the last subscriber leaves. LATEST backpressure keeps only the newest
        // rect for slow consumers.
        return OperatorPublish.create(Observable.<RelativeRect>create(
                emitter -> subscribe(filter, recyclerView, true, emitter), Emitter.BackpressureMode.LATEST))
                .refCount();
    }

    /**
     * The view's own bounds in root coordinates, after each of its layouts.
     */
    public static Observable<RelativeRect> changes(View view) {
        return RxView.layoutChanges(view).map(ignored -> {
            Rect bounds = new Rect();
            view.getDrawingRect(bounds);
            return new RelativeRect(bounds, view);
        }).distinctUntilChanged();
    }

    private static void subscribe(Predicate<Anchor> filter,
                                  SlidingRecyclerView recyclerView,
                                  boolean withPadding,
                                  Emitter<? super RelativeRect> emitter) {

        SlidingPanel.AnchorStateListener wrapper =
                (anchor, inTransition, isFinal) ->
                        onAnchorChanged(filter, emitter, recyclerView, withPadding, anchor, inTransition, isFinal);

        recyclerView.addAnchorListener(wrapper);
        emitter.setCancellation(() -> unregisterListener(recyclerView, wrapper));
    }

    private static void onAnchorChanged(Predicate<Anchor> filter,
                                        Emitter<? super RelativeRect> emitter,
                                        SlidingRecyclerView recyclerView,
                                        boolean withPadding,
                                        Anchor anchor,
                                        boolean inTransition,
                                        boolean isFinal) {

        // acceptAnchor accepts every anchor, so each anchor callback emits a fresh rect;
        // inTransition and isFinal are not consulted.
        if (filter.test(anchor)) {

            emitter.onNext(computeRect(recyclerView, withPadding));
        }
    }

    private static void unregisterListener(SlidingRecyclerView recyclerView,
                                           SlidingPanel.AnchorStateListener wrapper) throws Exception {

        recyclerView.removeAnchorListener(wrapper);
    }

    /**
     * The consumer receives the very Rect held by the returned object, after padding and root
     * conversion, so any changes it makes appear in the result.
     */
    public static RelativeRect measure(SlidingRecyclerView recyclerView, Consumer<Rect> onBeforeAddOffsets) {

        final RelativeRect route = computeRect(recyclerView, true);

        onBeforeAddOffsets.accept(route.bounds);

        return route;
    }

    private static RelativeRect computeRect(SlidingRecyclerView recyclerView, boolean withPadding) {

        final Rect bounds = new Rect();
        recyclerView.getDrawingRect(bounds);
        Timber.d("before: " + bounds.toShortString());

        final View firstChild = recyclerView.getChildAt(0);
        final int firstChildTop = firstChild != null ? firstChild.getTop() : 0;

        // Shifts the drawing rect up so that its bottom lands on the first child's top. Example:
        // height 1000, no scroll, first child top 600. The rect 0..1000 becomes -400..600, and
        // clamping the top to 0 gives 0..600. With no child the rect becomes -1000..0 and ends up
        // empty.
        bounds.offset(0, -(recyclerView.getHeight() - firstChildTop));

        if (bounds.top < 0) {
            bounds.top = 0;
        }

        Timber.d("after: " + bounds.toShortString());

        if (withPadding) {
            applyOffsets(recyclerView.getContext(), bounds);
        }

        // Padding can push the bottom above 0, so it is clamped there. The rect may still be
        // empty, which hasArea reports.
        if (bounds.bottom < 0) {
            bounds.bottom = 0;
        }

        Timber.d("after applying paddings: " + bounds.toShortString());
        return new RelativeRect(bounds, recyclerView);
    }

    private static void applyOffsets(Context context, Rect bounds) {

        final int defaultOffset = context.getResources().getDimensionPixelSize(R.dimen.map_to_route_offset);
        // When the app draws behind the status bar, the top also skips the status bar height.
        final int statusBarOffset = StatusBarControllerKt.drawsBehindStatusBar()
                ? UiContextKt.getStatusBarHeight(context) + defaultOffset
                : defaultOffset;

        bounds.left += defaultOffset;
        bounds.right -= defaultOffset;
        bounds.bottom -= defaultOffset;
        bounds.top += statusBarOffset;
    }

    private static boolean acceptAnchor(Anchor anchor) {

        return true;
    }
}
