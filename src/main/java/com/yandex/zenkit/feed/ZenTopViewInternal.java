/*
 * Extends the Zen top view with setters that pass handlers and card menu items to the feed
 * controller, plus scroll, translation and mode hooks for the host that embeds it. Translation and
 * scroll-listener calls go to the feed view in feed mode, or to the onboarding view in native
 * onboarding mode, and are dropped otherwise. The scroll listener is also kept in a field and
 * reattached whenever the base class adds either view, so a listener set before a view exists
 * still reaches it later. Mode changes are reported through an optional Runnable.
 */
package com.yandex.zenkit.feed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.yandex.zenkit.R;
import com.yandex.zenkit.ZenAdsOpenHandler;
import com.yandex.zenkit.ZenCardOpenHandler;
import com.yandex.zenkit.ZenServicePageOpenHandler;
import com.yandex.zenkit.ZenUpButtonHandler;

public class ZenTopViewInternal extends ZenTopView {

    /**
     * Kept so it can be attached to feed or onboarding views created after it was set; may be
     * null.
     */
    private ScrollListener scrollListener;

    private Runnable modeChangeListener;
    /**
     * Read only in addFeedView, where true makes a newly added feed view restore its scroll.
     */
    private boolean pendingScrollRestore;

    public ZenTopViewInternal(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TopViewMode getMode() {
        return super.getMode();
    }

    @Override
    public void setFeedExtraInsets(final Rect insets) {
        super.setFeedExtraInsets(insets);
    }

    /**
     * The value is stored in feedViewParams before the mode check, so it is kept even when no view
     * is active.
     */
    public void setFeedTranslationY(float translationY) {
        feedViewParams.translationY = translationY;
        if (init()) {
            feedView.setFeedTranslationY(translationY);
        } else if (shouldShowLogin()) {
            onboardingView.setListTranslationY(translationY);
        }
    }

    public void setCardMenuItems(ZenMenuItem[] itemModels) {
        feedController.setMenuItems(itemModels);
    }

    public void setAdsOpenHandler(ZenAdsOpenHandler handler) {
        feedController.setAdsOpenHandler(handler);
    }

    public void setCardOpenHandler(ZenCardOpenHandler handler) {
        feedController.setCardOpenHandler(handler);
    }

    public void setUpButtonHandler(ZenUpButtonHandler handler) {
        feedController.setUpButtonHandler(handler);
    }

    /**
     * Only a null check here, with no mode check, so it applies to a feed view that exists even
     * outside feed mode.
     */
    public void setNewPostsButtonTranslationY(float translationY) {
        if (feedView != null) {
            feedView.setNewPostsButtonTranslationY(translationY);
        }
    }

    public void setServicePageOpenHandler(ZenServicePageOpenHandler handler) {
        feedController.setServicePageOpenHandler(handler);
    }

    /**
     * Storing first matters: addFeedView and addNativeOnboardingView read the field when the base
     * class adds a view.
     */
    public void setFeedScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        if (init()) {
            feedView.setScrollListener(scrollListener);
        } else if (shouldShowLogin()) {
            onboardingView.setScrollListener(scrollListener);
        }
    }

    /**
     * Runs after the base class adds the feed view; a null feedView means none was created, and
     * nothing is attached.
     */
    @Override
    protected void addFeedView() {
        super.addFeedView();
        if (feedView != null) {
            feedView.setScrollListener(this.scrollListener);
            if (pendingScrollRestore) {
                feedView.restoreScroll();
            }
        }
    }

    @Override
    protected void addNativeOnboardingView() {
        super.addNativeOnboardingView();
        if (onboardingView != null) {
            onboardingView.setScrollListener(this.scrollListener);
        }
    }

    /**
     * Returns 0 when neither view is active, for example before any view exists or in another
     * mode.
     */
    public int getScrollFromTop() {
        if (init()) {
            return feedView.getScrollFromTop();
        } else if (shouldShowLogin()) {
            return onboardingView.getScrollFromTop();
        }

        return 0;
    }

    public float getPullupProgress() {
        return feedViewParams.pullupProgress;
    }

    public void setModeChangeListener(Runnable listener) {
        this.modeChangeListener = listener;
    }

    /**
     * The listener runs after the base class has handled the change, so getMode inside it goes
     * through the same base method.
     */
    @Override
    protected void setMode(TopViewMode mode) {
        super.setMode(mode);

        if (modeChangeListener != null) modeChangeListener.run();
    }

    /**
     * True only in feed mode with a feed view present; used to pick the feed view as the target.
     */
    private boolean init() {
        return mode == TopViewMode.FEED && feedView != null;
    }

    /**
     * True only in native onboarding mode with an onboarding view present; checked after init, so
     * feed mode wins.
     */
    private boolean shouldShowLogin() {
        return  mode == TopViewMode.NATIVEONBOARDING &&  onboardingView != null;
    }

    /**
     * Read from resources on each call, in pixels for the current display.
     */
    public float getCardHeight() {
        return getResources().getDimension(R.dimen.zen_card_height);
    }
}
