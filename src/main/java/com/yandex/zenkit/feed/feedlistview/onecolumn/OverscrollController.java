package com.yandex.zenkit.feed.feedlistview.onecolumn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.common.util.Logger;
import com.yandex.zenkit.R;
import com.yandex.zenkit.feed.FeedController;
import com.yandex.zenkit.feed.feedlistview.FeedListView;

/**
 * Управляет overscroll-анимацией.
 */
@SuppressWarnings("WeakerAccess, unused")
public class OverscrollController {
    private static final Logger LOG = FeedController.log;

    private final FeedListView host;
    private OverscrollListener listener;
    /**
     * Set on ACTION_DOWN and cleared on release or when the list leaves the top; distance grows
     * only while it is true.
     */
    private boolean gestureActive = false;
    // расстояние, которое преодолел overscroll
    private float overscrollDistance = 0.0f;
    // расстояние, после которого overscroll считается завершённым
    private float threshold = 1f;
    // сопротивление: чем больше, тем меньше смещение карточек
    private float resilience = 1f;
    // сжатие карточек в процентах на единицу прогресса
    private float compression = 0f;

    public OverscrollController(FeedListView host) {
        this.host = host;
    }

    /**
     * threshold is in pixels. resilience must be positive for the square root in onScrollBy to
     * stay finite.
     */
    public void loadConfig(Resources resources) {
        threshold = resources.getDimension(R.dimen.zen_overscroll_threshold);
        resilience = resources.getInteger(R.integer.zen_overscroll_resilience);
        compression = resources.getInteger(R.integer.zen_overscroll_compression);
    }

    public void setListener(OverscrollListener listener) {
        this.listener = listener;
    }

    public boolean isOverscrolling() {
        return overscrollDistance > 0;
    }

    /**
     * Вызывается когда пользователь продолжает тащить ленту вниз дальше границы.
     */
    public void onScrollBy(int deltaY) {
        // Negative deltaY is a pull past the top edge, added to overscrollDistance as a positive
        // amount. A listener must be set before the first pull.
        if (gestureActive && deltaY < 0) {
            if (overscrollDistance == 0) {
                listener.onOverscrollStart();
            }
            overscrollDistance -= deltaY;
            float progress = overscrollDistance / threshold;
            // Translation grows with the square root of distance. E.g. threshold 200, resilience
            // 4, distance 100: progress 0.5, trans = sqrt(100 * 200 / 4) ≈ 70.7.
            float trans = (float)Math.sqrt((overscrollDistance * threshold) / resilience);
            // With compression 10 and progress 0.5, scaleY = 1 - 10 * 0.5 / 100 = 0.95. Not
            // clamped, so progress above 1 keeps shrinking cards.
            float scaleY = 1f - (compression * progress) / 100f;

            transformChildren(trans, scaleY);
            listener.onOverscroll(progress, trans, scaleY);
        }
    }

    /**
     * Хук на touch-events. Завершает overscroll, когда палец отпущен
     * или лента ушла от верхней границы.
     */
    public void onTouch(MotionEvent event) {
        boolean touchEnded = event.getAction() == MotionEvent.ACTION_UP;
        boolean touchCancelled = event.getAction() == MotionEvent.ACTION_CANCEL;
        // A move while overscrolling but away from the top means the user pushed back into the
        // list.
        boolean touchCrossed = event.getAction() == MotionEvent.ACTION_MOVE && isOverscrolling() && !host.isScrolledToTop();
        // Read before finishOverscroll resets the distance.
        boolean exceededThreshold = overscrollDistance > threshold;

        if (touchEnded || touchCancelled || touchCrossed) {
            gestureActive = false;

            if (isOverscrolling()) {
                // Only a release past the threshold completes; releasing short or leaving the top
                // cancels.
                finishOverscroll(touchEnded && exceededThreshold);
            }
        }
    }

    /**
     * Хук на touch-events. Выставляет touch-down.
     */
    public void onTouchDown(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            gestureActive = true;
        }
    }

    /**
     * Завершить анимацию overscroll.
     */
    private void finishOverscroll(boolean completing) {
        LOG.debug("(OverscrollController) :: finish overscroll %b", completing);

        // Reset before notifying, so the next pull calls onOverscrollStart again.
        overscrollDistance = 0;

        listener.onOverscrollFinished(completing);
        animateReset(completing ? completeListener : cancelListener);
    }

    AnimatorListenerAdapter completeListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            LOG.debug("(OverscrollController) :: complete overscroll");
            listener.onOverscrollComplete();
        }
    };

    AnimatorListenerAdapter cancelListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            LOG.debug("(OverscrollController) :: cancel overscroll");
            listener.onOverscrollCancel();
        }
    };

    private void transformChildren(float translate, float scaleY) {
        // Applies the translation and one uniform scale to children past the header count;
        // animateReset later returns every child to identity.
        for (int i = host.getHeaderViewsCount(); i < host.getChildCount(); ++i) {
            View child = host.getChildAt(i);
            child.setTranslationY(translate);
            child.setScaleX(scaleY);
            child.setScaleY(scaleY);
        }
    }

    /**
     * Вернуть карточки в изначальное состояние.
     */
    private void animateReset(Animator.AnimatorListener listener) {
        AnimatorSet animation = new AnimatorSet();

        // Each playTogether adds to the same set, so all rows animate back in parallel.
        for (int i = 0; i < host.getChildCount(); ++i) {
            animation.playTogether(
                    ObjectAnimator.ofFloat(host.getChildAt(i), "translationY", 0),
                    ObjectAnimator.ofFloat(host.getChildAt(i), "scaleX", 1f),
                    ObjectAnimator.ofFloat(host.getChildAt(i), "scaleY", 1f)
            );
        }

        // The complete or cancel callback fires after the 200 ms reset ends.
        animation.addListener(listener);
        animation.setDuration(200);
        animation.start();
    }

    /**
     * Overscroll listener присоединяется к {@link OverscrollController} чтобы
     * быть уведомленным о происходящей анимации overscroll.
     */
    public interface OverscrollListener {
        /**
         * Overscroll начался. Сработает один раз в начале каждого overscroll.
         */
        void onOverscrollStart();

        /**
         * Overscroll идет. Как долго и в каких пределах зависит от пользователя.
         *
         * @param progress - отношение пройденного расстояния к порогу
         * @param trans - заинтерпретированный, учитывающий сопротивление, трансформ для значения {@code progress},
         *                используется для смещения ленты.
         * @param scale - рассчитанный масштаб для ленты
         */
        void onOverscroll(float progress, float trans, float scale);

        /**
         * Overscroll окончился.
         *
         * @param completing - true - полностью, false - подумал и остановился
         */
        void onOverscrollFinished(boolean completing);

        /**
         * Сработает после {@link #onOverscrollFinished(boolean)} при завершении overscroll.
         */
        void onOverscrollComplete();

        /**
         * Сработает после {@link #onOverscrollFinished(boolean)} при отмене overscroll'a.
         */
        void onOverscrollCancel();

        /**
         * Пустая реализация overscroll listener'a.
         */
        OverscrollListener EMPTY = new OverscrollListener() {
            public void onOverscrollStart() {}
            public void onOverscroll(float progress, float trans, float scale) {}
            public void onOverscrollFinished(boolean completing) {}
            public void onOverscrollComplete() {}
            public void onOverscrollCancel() {}
        };
    }
}
