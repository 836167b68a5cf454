/*
 * Holds the ordered steps of an intro and remembers which one was shown last, forwarding OK, close
 * and shown events to that step. Only showStep moves the current position.
 */
package ru.yandex.yandexbus.inhouse.intro;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class IntroStepSequence {

    public abstract static class Step {
        @NonNull
        public abstract IntroStepLayout.Appearance createAppearance(@NonNull Context context);

        public void onOkPressed() {}

        public void onClosePressed() {}

        public void onStepShown() {}
    }

    private final Step[] steps;
    /**
     * Stays -1 until the first in-range showStep. onOkPressed, onStepShown and onClosePressed
     * index with it, so a step must be shown before any of them is called.
     */
    private int currentPosition = -1;

    public IntroStepSequence(@NonNull Step... steps) {
        this.steps = new Step[steps.length];
        // Copies the array so later changes to the caller's array do not alter the sequence.
        System.arraycopy(steps, 0, this.steps, 0, steps.length);
    }

    @CheckResult
    @Nullable
    public IntroStepLayout.Appearance showStep(int position, @NonNull Context context) {
        // An out-of-range position returns null and leaves the current position unchanged.
        if (position < 0 || position >= steps.length) {
            return null;
        }
        currentPosition = position;
        return steps[position].createAppearance(context);
    }

    public void onOkPressed() {
        steps[currentPosition].onOkPressed();
    }

    public void onStepShown() {
        steps[currentPosition].onStepShown();
    }

    public void onClosePressed() {
        steps[currentPosition].onClosePressed();
    }

    public int getStepCount() {
        return steps.length;
    }
}
