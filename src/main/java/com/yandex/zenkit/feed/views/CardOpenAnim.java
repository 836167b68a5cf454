/*
 * Plays the transition from a feed card to the content it opens, and back again when the feed
 * returns. start lifts and enlarges the item while a white foreground fades in over the feed. When
 * that ends, the callback opens the item, and this instance, registered as a feed lifecycle
 * callback, plays a reverse animation on resume or after a fallback delay. state runs from 0
 * (idle) to 1 (opening) to 2 (opened, waiting to return), and finish releases the callback and
 * sets it back to 0.
 */
package com.yandex.zenkit.feed.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.yandex.common.util.AnimUtils;
import com.yandex.common.util.LauncherViewPropertyAnimator;
import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.FeedListData;
import com.yandex.zenkit.feed.IFeedLifecycleCallback;
import com.yandex.zenkit.utils.ZenResources;

/**
 * Create animation when user open the feed item
 */
public class CardOpenAnim implements Animator.AnimatorListener, IFeedLifecycleCallback, Runnable {
    public interface Callback {
        void onCardOpened(FeedListData.Item item);
        void releaseLifecycleCallback(IFeedLifecycleCallback callback);
    }

    private static final LinearInterpolator INTERPOLATOR = new LinearInterpolator();

    /**
     * These are static, so every instance shares the white overlay and its fade animator. start
     * and cancelAnimations reset them before each use.
     */
    private static final ColorDrawable BACKGROUND = new ColorDrawable(Color.WHITE);
    private static final ObjectAnimator FADE_ANIMATOR = ObjectAnimator.ofInt(BACKGROUND, "alpha", 0, 255);

    private final FeedListData.Item item;
    private final View itemView;
    private final LauncherViewPropertyAnimator animator;
    private final FrameLayout feedView;
    private final Callback callback;

    private final float itemTranslationY;
    private final float translationDelta;

    private int state;

    CardOpenAnim(FeedListData.Item item, View itemView, FrameLayout feedView, Callback callback) {
        this.item = item;
        this.callback = callback;
        this.itemView = itemView;

        animator = AnimUtils.animate(itemView);
        animator.addListener(this);

        this.feedView = feedView;

        itemTranslationY = itemView.getTranslationY();
        translationDelta = itemView.getResources().getDimensionPixelSize(R.dimen.zen_browser_anim_dy);
    }

    void start() {
        // A second start while the card is opening or opened is ignored.
        if (state != 0) {
            return;
        }

        state = 1;

        BACKGROUND.setAlpha(0);
        feedView.setForegroundGravity(Gravity.FILL);
        feedView.setForeground(BACKGROUND);

        cancelAnimations();

        // With itemTranslationY 0 and translationDelta d, the item moves to -d at scale 1.1 while
        // the overlay fades from alpha 0 to 255 over the same 200 ms.
        animator
                .setScaleX(1.1f)
                .setScaleY(1.1f)
                .setTranslationY(itemTranslationY - translationDelta);

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(INTERPOLATOR);
        set.setDuration(200L);
        set.playTogether(FADE_ANIMATOR, animator);
        set.start();
    }

    private void cancelAnimations() {
        FADE_ANIMATOR.cancel();
        animator.cancel();

        View cardContent = itemView == null ? null : itemView.findViewById(R.id.zen_card_content);
        if (cardContent != null) {
            cardContent.animate().cancel();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // empty
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // empty
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // empty
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the end of the opening animation acts here. Once finish has reset state to 0, the
        // end of the return animation is ignored.
        if (state == 1) {
            state = 2;

            callback.onCardOpened(item);
            // Sets both activity transition animations to none for the opening.
            ZenResources.findActivityForView(feedView).overridePendingTransition(0, 0);
            // If the feed is not paused within 600 ms, run calls onResume and the return animation
            // plays anyway. onPause removes this pending callback.
            feedView.postDelayed(this, 600L);
        }
    }

    @Override
    public void onStart() {
        // empty
    }

    @Override
    public void onStop() {
        // empty
    }

    @Override
    public void onPause() {
        feedView.removeCallbacks(this);
        // Pausing before the opening finishes releases the callback and returns to idle without
        // playing the return animation.
        if (state == 1) {
            finish();
        }
    }

    @Override
    public void onResume() {
        if (state == 2) {
            ZenResources.findActivityForView(feedView).overridePendingTransition(0, R.anim.webview_to_card);

            cancelAnimations();

            feedView.setForeground(null);

            // The item starts below its original place by the same delta. With itemTranslationY 0,
            // it travels from +d back to 0 while shrinking from scale 1.1 to 1.
            itemView.setTranslationY(itemTranslationY + translationDelta);
            itemView.setScaleX(1.1f);
            itemView.setScaleY(1.1f);

            animator.setTranslationY(itemTranslationY);
            animator.setScaleY(1f);
            animator.setInterpolator(INTERPOLATOR);
            animator.setDuration(200L);
            animator.setScaleX(1f);
            animator.start();

            // finish runs right after the return animation starts, so the instance is released
            // while that animation is still playing.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // If the feed is destroyed while the card is opened, the item and overlay are restored at
        // once, with no animation.
        if (state == 2) {
            finish();

            itemView.setTranslationY(itemTranslationY);
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);

            feedView.setForeground(null);
        }
    }

    @Override
    public void onDetach() {
        // empty
    }

    @Override
    public void run() {
        onResume();
    }

    private void finish() {
        callback.releaseLifecycleCallback(this);
        state = 0;
    }
}
