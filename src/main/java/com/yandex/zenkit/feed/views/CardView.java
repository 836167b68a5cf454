/*
 * Base feed card that binds a FeedListData.Item, clears leftover view transforms, and tells the
 * FeedController when the card has stayed on screen long enough. setup must run before binding or
 * any visibility update, because updateVisibility reads feedController. show adds a scroll
 * listener only while the item still needs a show or peek report. Each scroll, size or position
 * change then moves ShowRunnable between None, Peek and Show, which fires onPeek or onShow 800 ms
 * later. Detaching or refreshing removes the listener and cancels any pending report.
 */
package com.yandex.zenkit.feed.views;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.yandex.common.util.Logger;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.utils.ZenResources;

public abstract class CardView extends android.support.v7.widget.CardView {

    protected static final Logger logger = FeedController.log;

    protected FeedController feedController;

    protected FeedListData.Item item;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the view.
     */
    protected Handler handler = new Handler();

    protected ShowRunnable showRunnable = new ShowRunnable();

    /**
     * Reused by every updateVisibility call to receive the on-screen part of the card.
     */
    private Rect visibleRect = new Rect();

    private final ViewTreeObserver.OnScrollChangedListener scrollListener
            = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            updateVisibility();
        }
    };

    //region View events
    //--------------------------------------------------------------------------------------------

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ZenResources.applyStyleStub(this, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        logger.debug("(CardView) attached");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        logger.debug("(CardView) detached");

        // Removes the scroll listener and drops a pending report, so a detached card cannot report
        // a show.
        stopTracking();
    }

    //endregion

    //region Content setup & bind
    //--------------------------------------------------------------------------------------------

    public final FeedListData.Item getItem() {
        return item;
    }

    protected abstract void onSetup(FeedController feedController);

    public final void setup(FeedController feedController) {
        this.feedController = feedController;
        onSetup(feedController);
    }

    protected abstract void bindContent(FeedListData.Item item);

    public final void bindItem(FeedListData.Item item) {
        this.item = item;

        // The running animation is cancelled before the reset so it cannot overwrite the reset
        // values. The previous item's alpha, scale, rotation and translation do not carry over
        // into bindContent.
        animate().cancel();
        resetTransform();
        bindContent(item);
    }

    protected abstract void clearContent();

    public final void unbind() {
        clearContent();
        item = null;
    }

    protected abstract void prepareShow();

    public final void show() {
        // Tracking is needed if the show is unreported, or if the peek is unreported and the
        // controller wants peeks for this item. If neither holds, no listener is added.
        boolean shown = !item.showReported;
        boolean readout = !item.peekReported && feedController.shouldTrackPeek(item);

        boolean shouldTrack = shown || readout;
        if (shouldTrack) {
            startTracking();
        }

        // Runs before transition is reset, so prepareShow still sees the pending transition.
        prepareShow();

        // consume state
        item.transition = FeedListData.Item.Trans.None;
    }

    protected abstract void onRefresh(boolean force);

    public final void refresh(boolean force) {
        // Tracking resumes only on the next show call.
        stopTracking();
        onRefresh(force);
    }

    //endregion

    //region View state
    //--------------------------------------------------------------------------------------------

    public final void onSizeChanged() {
        updateVisibility();
    }

    public final void onPositionChanged() {
        updateVisibility();
    }

    private void resetTransform() {
        setAlpha(1.0f);

        setScaleX(1.0f);
        setScaleY(1.0f);

        setRotationX(0.0f);
        setRotationY(0.0f);

        setTranslationX(0.0f);
        setTranslationY(0.0f);
    }

    private void startTracking() {
        ViewTreeObserver observer = getViewTreeObserver();
        // A dead observer cannot take listeners. updateVisibility still runs once, so a card
        // already on screen starts its timer without waiting for a scroll.
        if (observer.isAlive()) {
            observer.addOnScrollChangedListener(scrollListener);
        }

        updateVisibility();
    }

    private void stopTracking() {
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnScrollChangedListener(scrollListener);
        }

        showRunnable.hide();
    }

    private void updateVisibility() {
        boolean sessionVisible = feedController.isSessionActive();
        // getGlobalVisibleRect returns false when no part of the card is on screen. Each ratio
        // test also requires a nonzero size.
        boolean clipped = getGlobalVisibleRect(visibleRect);
        boolean clippedX = getWidth() > 0 && visibleRect.width() > 0.8 * getWidth();
        // more than half of the height is visible
        boolean clippedY = getHeight() > 0 && visibleRect.height() > 0.5 * getHeight();
        // more than a tenth of the height is visible
        boolean clippedMinY = getHeight() > 0 && visibleRect.height() > 0.1 * getHeight();

        // Example: a 400 px tall card, visible across its full width with 150 px showing, passes
        // the tenth test (150 > 40) but fails the half test (150 > 200), so it goes to Peek. With
        // 250 px showing it goes to Show.
        if (sessionVisible && clipped && clippedX && clippedY) {
            showRunnable.show();
        } else if (sessionVisible && clipped && clippedX && clippedMinY) {
            showRunnable.peek();
        } else {
            showRunnable.hide();
        }
    }

    //endregion

    protected abstract void onShow();

    protected abstract void onPeek();

    protected abstract void onPullReset();

    public final void onPullRelease() {
        onPullReset();
    }

    private class ShowRunnable implements Runnable {

        private ShowState state;

        void show() {
            transitionTo(ShowState.Show);
        }

        void peek() {
            transitionTo(ShowState.Peek);
        }

        void hide() {
            transitionTo(ShowState.None);
        }

        // a state is reported only after it has held for 800 ms
        private void transitionTo(ShowState newState) {
            // Repeating the same state leaves the posted callback alone, so steady scrolling does
            // not restart the 800 ms wait. Switching between Peek and Show removes and reposts it,
            // which restarts the wait.
            if (state != newState) {
                if (state != ShowState.None) {
                    handler.removeCallbacks(this);
                }

                if (newState != ShowState.None) {
                    handler.postDelayed(this, 800);
                }

                state = newState;
            }
        }

        @Override
        public void run() {
            if (state == ShowState.Peek) {
                onPeek();
            }

            if (state == ShowState.Show) {
                onShow();
            }

            // After a report the state returns to None, so a later update into Peek or Show starts
            // a new 800 ms wait.
            state = ShowState.None;
        }
    }

    private enum ShowState {
        None,
        Peek,
        Show,
    }
}
