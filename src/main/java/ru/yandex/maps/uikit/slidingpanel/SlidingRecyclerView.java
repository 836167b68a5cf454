/*
 * Acts as the SlidingPanel widget: it installs a SlidingLayoutManager, forwards anchor commands to
 * it, and passes the anchors it reports on to listeners, dropping a repeat of the last one
 * reported. It also decides which touches it claims, so that when outside-touchable and idle,
 * touches that miss every child go unhandled and, with an outside-click listener set, taps there
 * reach a GestureDetector.
 */
package ru.yandex.maps.uikit.slidingpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.MorozovRecycler;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SlidingRecyclerView extends RecyclerView implements SlidingPanel {

    private final SlidingLayoutManager layoutManager;
    /**
     * A copy-on-write list lets a listener add or remove listeners while notifyAnchorReached
     * iterates.
     */
    private final List<AnchorStateListener> anchorListeners;

    @Nullable
    private OnOutsideClickListener onOutsideClickListener;
    private boolean hasViewUnder;
    private boolean outsideTouchable;
    private GestureDetector gestureDetector;
    private Anchor lastNotifiedAnchor;

    public SlidingRecyclerView(final Context context) {
        this(context, null);
    }

    public SlidingRecyclerView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingRecyclerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutManager = new SlidingLayoutManager(this);
        anchorListeners = new CopyOnWriteArrayList<>();
        // Defaults to true when no attributes are given.
        outsideTouchable = true;

        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.SlidingPanel,
                    0,
                    0);

            outsideTouchable = a.getBoolean(R.styleable.SlidingPanel_ysp_outsideTouchable, true);
            a.getFloat(R.styleable.SlidingPanel_ysp_animationDurationFactor, 1F);
            a.recycle();
        }

        setHasFixedSize(true);
        // The layout manager adds its fling listener and item decoration to this view in its
        // constructor.
        setLayoutManager(layoutManager);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        boolean result = super.dispatchTouchEvent(event);

        // Optimization for onOutsideClickListener==null
        if (gestureDetector != null || outsideTouchable) {
            // Recorded after the normal dispatch; onTouchEvent runs inside that dispatch and so
            // reads the value left by the previous call.
            hasViewUnder = findChildViewUnder(event.getX(), event.getY()) != null;
        }

        // Returning false for a touch that misses every child leaves it unhandled while idle;
        // during a scroll the normal result stands.
        if (outsideTouchable && getScrollState() == SCROLL_STATE_IDLE) {
            return hasViewUnder;
        } else {
            return result;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent e) {
        // Only touches not over a child reach the detector, so onSingleTapUp fires for taps on
        // empty space.
        if (!hasViewUnder && gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Item 0's top inset equals the view height, so the decorations must be recomputed when
        // the height changes.
        invalidateItemDecorations();
    }

    @Override
    public void scrollToAnchor(final Anchor anchor) {
        layoutManager.scrollToAnchor(anchor);
    }

    @Override
    public void smoothScrollToAnchor(final Anchor anchor) {
        layoutManager.smoothScrollToAnchor(anchor);
    }

    @Override
    public void setFillViewPort(final Anchor anchor) {
        layoutManager.fillViewPort(anchor);
    }

    @Override
    public void addAnchorListener(final AnchorStateListener stateListener) {
        anchorListeners.add(stateListener);
    }

    @Override
    public void removeAnchorListener(final AnchorStateListener stateListener) {
        anchorListeners.remove(stateListener);
    }

    @Override
    public void setAnchors(final List<Anchor> anchors) {
        layoutManager.setAnchors(anchors);
    }

    @Override
    public List<Anchor> getAnchors() {
        // Read-only view of the manager's live list, so later setAnchors calls show through only
        // if the manager keeps the same list.
        return Collections.unmodifiableList(layoutManager.anchors);
    }

    @Override
    public Integer distanceToAnchor(final Anchor anchor) {
        return layoutManager.distanceToAnchor(anchor);
    }

    @Override
    public Anchor getCurrentAnchor() {
        return layoutManager.currentAnchor;
    }

    @Override
    public void recycleAttachedViews() {
        layoutManager.removeAndRecycleAllViews(MorozovRecycler.getRecycler(this));
    }

    public int computePanelTopOffsetOnScreen(final Anchor anchor) {
        return 0;
    }

    @Override
    public Interpolator getDecelerateInterpolator() {
        return null;
    }

    @Override
    public void setDecelerateInterpolator(final Interpolator interpolator) {

    }

    @Override
    public void setOnOutsideClickListener(@Nullable final OnOutsideClickListener onOutsideClickListener) {
        final GestureDetector newGestureDetector;
        if (onOutsideClickListener == null) {
            newGestureDetector = null;
        } else {
            // Clearing the listener also drops the detector, which stops hasViewUnder tracking
            // unless outsideTouchable is set.
            newGestureDetector = new GestureDetector(getContext(), new InternalGestureListenerListener());
        }
        gestureDetector = newGestureDetector;
        this.onOutsideClickListener = onOutsideClickListener;
    }

    @Override
    public void setOutsideTouchable(final boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    @Override
    public boolean isOutsideTouchable() {
        return outsideTouchable;
    }

    private class InternalGestureListenerListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(final MotionEvent e) {
            if (onOutsideClickListener != null) {
                onOutsideClickListener.onOutsideClick(SlidingRecyclerView.this);
                return true;
            }
            return false;
        }

    }

    void notifyAnchorReached(final Anchor anchor,
                             final boolean anchorChangedByUser,
                             final boolean isAnimated) {
        // Only a repeat of the last reported anchor is dropped; since a null current anchor is
        // never reported, leaving an anchor and coming back to it reports nothing.
        if (lastNotifiedAnchor != null && lastNotifiedAnchor.equals(anchor)) {
            return;
        }
        for (final AnchorStateListener listener : anchorListeners) {
            listener.onAnchorReached(anchor, anchorChangedByUser, isAnimated);
        }
        // Recorded after all listeners ran, so a listener that triggers another report still sees
        // the previous anchor as last.
        lastNotifiedAnchor = anchor;
    }
}
