/*
 * Shows account items side by side in a horizontal scroll view and treats the item under the
 * centre as the selection. Scroll requests made before the container and item width are known are
 * stored in pendingScroll and run from onDraw once the view is ready. Each draw recomputes which
 * item lies under the centre and reports a change through Listener.onPositionChanged. In cover
 * mode it also enlarges the avatar image of items near the centre. Lifting a finger schedules a
 * delayed scroll check, and an uncancelled smooth-scroll animation reports onPositionSettled when
 * it ends, while a new touch cancels a running animation.
 */
package com.yandex.auth.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.yandex.auth.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class AccountGalleryView extends HorizontalScrollView
{
    ViewGroup container;
    /**
     * Width of one item in pixels; while it is 0 the view counts as not ready, and no scrolling or
     * scaling happens.
     */
    float itemWidth;
    /**
     * Deferred scroll request; each request made while not ready replaces it, so only the latest
     * one runs, and a request handled while ready clears it.
     */
    Runnable pendingScroll;
    private int selectedIndex;
    /**
     * Scroll offset recorded whenever a scroll check is scheduled.
     */
    int lastScrollX;
    private Listener listener;
    private Runnable scrollUpdater;
    private float maxZoomFactor = 2.0f;
    /**
     * Running smooth-scroll animation, kept so a new touch can cancel it.
     */
    private ValueAnimator scrollAnimator;
    private boolean coverMode = true;

    @SuppressWarnings("unused")
    public AccountGalleryView(Context context)
    {
        this(context, null);
    }

    public AccountGalleryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setup();
    }

    @SuppressWarnings("unused")
    public AccountGalleryView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup()
    {
        // The null check makes setup a no-op on repeat calls, so the pre-draw listener is added
        // only once.
        if (scrollUpdater == null) {
            scrollUpdater = new ScrollUpdater(this);
            setOverScrollMode(OVER_SCROLL_NEVER);
            setSmoothScrollingEnabled(true);
            ViewTreeObserver viewTreeObserver = getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnPreDrawListener(new PreDrawListener(this));
            }
        }
    }

    final void scheduleScrollCheck()
    {
        lastScrollX = getScrollX();
        // Posts the updater 20 ms later, after recording the current scroll offset.
        postDelayed(scrollUpdater, 20);
    }

    private boolean isReady() { return container != null && itemWidth != 0; }

    public final void scrollToItem(int position)
    {
        // Negative positions are ignored; once ready, positions past the last child do nothing
        // because getChildAt returns null.
        if (position < 0) return;
        if (!isReady()) {
            // Not ready yet: remember the request as a task that onDraw runs later, replacing any
            // earlier one.
            pendingScroll = new ScrollToItemTask(this, position);
        } else {
            pendingScroll = null;
            View item = container.getChildAt(position);
            if (item != null) {
                scrollTo(getScrollXForView(item), 0);
                // selectedIndex is set directly, so a following onDraw reports onPositionChanged
                // only if the computed centre position differs from it.
                selectedIndex = position;
                invalidate();
            }
        }
    }

    public final void smoothScrollToItem(int position)
    {
        if (position < 0) return;
        if (!isReady()) {
            pendingScroll = new SmoothScrollTask(this, position);
        } else {
            pendingScroll = null;
            View item = container.getChildAt(position);
            if (item != null) {
                int scrollX = getScrollXForView(item);
                // Within 5 px the view jumps straight to the target and reports the position as
                // settled at once instead of animating.
                if (Math.abs(scrollX - getScrollX()) <= 5) {
                    scrollTo(scrollX, 0);
                    notifyPositionSettled();
                    invalidate();
                } else {
                    // Animates the scrollX property over 350 ms; a fresh CancelAwareListener for
                    // each animation reports settled only if this run is not cancelled.
                    ValueAnimator animator = ObjectAnimator.ofInt(this, "scrollX", getScrollX(), scrollX);
                    animator.setDuration(350);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.addListener(new CancelAwareListener());
                    animator.start();
                    scrollAnimator = animator;
                }
            }
        }
    }

    private int getCenterX() { return getScrollX() + getWidth() / 2; }

    private int getScrollXForView(View item)
    {
        // Scroll offset that puts the item's centre at the view's centre; e.g. an item at x 300
        // that is 100 px wide, in a 400 px view, gives 300 - 200 + 50 = 150, so the centre lands
        // at 150 + 200 = 350, the middle of the item.
        return (int) (item.getX() - getWidth() / 2f + item.getWidth() / 2f);
    }

    /**
     * Index of the item under the view centre, truncated; with scrollX 150, width 400, left
     * padding 0 and itemWidth 100 the centre is 350 and the index is 3. Requires container to be
     * set.
     */
    final int getCurrentPosition() { return (int) ((getCenterX() - container.getPaddingLeft()) / itemWidth); }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any smooth scroll, and the cancel keeps its listener from
                // reporting a settled position.
                if (scrollAnimator != null) scrollAnimator.cancel();
                scrollAnimator = null;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // When the finger lifts or the gesture is cancelled, a delayed scroll check is
                // queued, but only if there are items.
                if (isReady() && container.getChildCount() > 0) scheduleScrollCheck();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (!isReady() || container.getChildCount() == 0) return; // not ready to scale

        // Runs any deferred scroll request now that the view is ready, before the current position
        // is read.
        if (pendingScroll != null) pendingScroll.run();

        int position = getCurrentPosition();
        if (position != selectedIndex) {
            selectedIndex = position;
            if (listener != null) listener.onPositionChanged(selectedIndex);
        }

        if (!coverMode) return;

        final int childCount = container.getChildCount();
        final float center = getCenterX();
        for (int i = 0; i < childCount; ++i) {
            View child = container.getChildAt(i);
            // Distance in pixels from the view centre to this child's centre.
            float distance = Math.abs(center - (child.getX() + itemWidth / 2f));
            float scale;
            // Items a full item width or more from the centre keep normal size, and nearer ones
            // scale linearly; e.g. with maxZoomFactor 2 and itemWidth 100, a distance of 25 gives
            // 2 - 25 * 1 / 100 = 1.75.
            if (distance >= itemWidth) { // scrollBy at least full item
                scale = 1;
            } else {
                // linear falloff from max zoom at the center to 1 one item away
                scale = maxZoomFactor - distance * (maxZoomFactor - 1f) / itemWidth;
            }
            // Each child must hold an ImageView with id amAvatarImageView; only that image is
            // scaled, not the item itself.
            final ImageView image = (ImageView) child.findViewById(R.id.amAvatarImageView);
            image.setScaleX(scale);
            image.setScaleY(scale);
        }
    }

    private void notifyPositionSettled()
    {
        if (listener != null) listener.onPositionSettled(selectedIndex);
    }

    /**
     * Maximum scale of centered element
     *
     * @param maxZoomFactor zoomFactor = max(width_of_center_item / width_of_other_item)
     */
    @SuppressWarnings("unused")
    public void setMaxZoomFactor(float maxZoomFactor)
    {
        // A factor of exactly 1 is allowed and leaves every item at normal size in cover mode.
        if (maxZoomFactor < 1) throw new IllegalArgumentException("Max zoom factor should be more or equal 1.0");
        this.maxZoomFactor = maxZoomFactor;
    }

    /**
     * Whether center element should have larger scale when scrolled.
     *
     * @param value true by default
     */
    @SuppressWarnings("unused")
    public void setEnableCoverMode(boolean value) { this.coverMode = value; }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public interface Listener
    {
        void onPositionChanged(int position);

        void onPositionSettled(int position);
    }

    final class CancelAwareListener extends AnimatorListenerAdapter
    {
        private AccountGalleryView owner = AccountGalleryView.this;
        /**
         * Set on cancel; the animator still calls onAnimationEnd after a cancel, and this flag
         * keeps that call from reporting a settled position.
         */
        private boolean cancelled = false;

        @Override
        public final void onAnimationCancel(Animator animation)
        {
            super.onAnimationCancel(animation);
            cancelled = true;
        }

        @Override
        public final void onAnimationEnd(Animator animation)
        {
            super.onAnimationEnd(animation);
            if (!cancelled) {
                owner.notifyPositionSettled();
            }
        }
    }
}
