package ru.yandex.yandexbus.inhouse.intro.old;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Fixed, ordered list of intro steps plus the index of the step last asked for its appearance.
 */
public class IntroStepSequence {
    private final Step[] steps;
    /**
     * -1 until getAppearance succeeds; the dispatch methods then index out of bounds.
     */
    private int currentIndex = -1;

    public IntroStepSequence(@NonNull Step... steps) {
        this.steps = new Step[steps.length];
        // The array is copied so later changes to the caller's varargs array do not affect the
        // sequence.
        System.arraycopy(steps, 0, this.steps, 0, steps.length);
    }

    @CheckResult
    @Nullable
    public IntroStepLayout.Appearance getAppearance(int position, @NonNull Context ctx) {
        // Out-of-range positions return null and leave currentIndex unchanged.
        if (position < 0 || position >= steps.length) {
            return null;
        }

        // Selecting a page by asking for its appearance is what moves the current step.
        currentIndex = position;
        final Step step = steps[position];
        return step.createAppearance(ctx);
    }

    /**
     * Dispatch onAccept() call to current step.
     */
    public void acceptCurrentStep() {
        steps[currentIndex].onAccept();
    }

    /**
     * Dispatch onShow() call to current step.
     */
    public void showCurrentStep() {
        steps[currentIndex].onShow();
    }

    /**
     * Dispatch onDismiss() call to current step.
     */
    public void dismissCurrentStep() {
        steps[currentIndex].onDismiss();
    }

    /**
     * @return How many steps in this sequence.
     */
    public int getStepCount() {
        return steps.length;
    }

    /**
     * One intro page: provides its appearance and may react to being shown, accepted or dismissed.
     */
    public abstract static class Step {
        @NonNull
        public abstract IntroStepLayout.Appearance createAppearance(@NonNull Context ctx);

        /**
         * Step is shown to the user.
         */
        public void onShow() {
            // Do nothing by default
        }

        /**
         * User clicked "OK" button of this step.
         */
        public void onAccept() {
            // Do nothing by default
        }

        /**
         * User clicked "NO" button of this step.
         */
        public void onDismiss() {
            // Do nothing by default
        }
    }
}
