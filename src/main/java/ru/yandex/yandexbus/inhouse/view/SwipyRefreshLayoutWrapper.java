/*
 * Extends a swipe-to-refresh layout so that an optional listener can veto touch handling and
 * decide whether the content can still scroll up. When a listener is set, intercept and touch
 * handling reach the base class only if the listener accepts the event. Because && short-circuits,
 * a rejected event never reaches the base logic and yields false. With no listener, every call
 * falls through to the base layout unchanged.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.annimon.stream.Optional;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SwipyRefreshLayoutWrapper extends SwipyRefreshLayout {

    /**
     * Empty until setTouchEventAndScrollListener is called; passing null there makes it empty
     * again, which restores the base behaviour.
     */
    private Optional<TouchEventAndScrollListener> touchEventListener = Optional.empty();

    public SwipyRefreshLayoutWrapper(final Context context) {
        super(context);
    }

    public SwipyRefreshLayoutWrapper(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return touchEventListener.map(listener -> shouldInterceptTouch(ev, listener))
                .orElseGet(() -> Boolean.valueOf(super.onInterceptTouchEvent(ev)));
    }

    private Boolean shouldInterceptTouch(final MotionEvent ev,
                                         final TouchEventAndScrollListener listener) {
        return listener.acceptTouchEvent(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        return touchEventListener.map(listener -> shouldHandleTouch(ev, listener))
                .orElseGet(() -> Boolean.valueOf(super.onTouchEvent(ev)));
    }

    private Boolean shouldHandleTouch(final MotionEvent ev,
                                      final TouchEventAndScrollListener listener) {
        return listener.acceptTouchEvent(ev) && super.onTouchEvent(ev);
    }

    public void setTouchEventAndScrollListener(final TouchEventAndScrollListener listener) {
        touchEventListener = Optional.ofNullable(listener);
    }

    @Override
    public final boolean canChildScrollUp() {
        // When a listener is present the answer comes only from it. The base result is still
        // computed on every call, because orElse takes a value rather than a supplier.
        return touchEventListener.map(SwipyRefreshLayoutWrapper::checkCanChildScrollUp)
                .orElse(Boolean.valueOf(super.canChildScrollUp()));
    }

    private static Boolean checkCanChildScrollUp(final TouchEventAndScrollListener listener) {
        return listener.canChildScrollUp();
    }

    public interface TouchEventAndScrollListener {
        boolean canChildScrollUp();

        boolean acceptTouchEvent(final MotionEvent event);
    }
}
