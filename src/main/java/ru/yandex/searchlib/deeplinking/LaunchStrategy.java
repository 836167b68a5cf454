/*
 * Runs an ordered list of launch steps until one succeeds, then notifies an optional listener with
 * the name that step returned.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

public class LaunchStrategy {
    private final List<Step> steps = new LinkedList<>();

    private final LaunchListener listener;

    public LaunchStrategy() {
        this.listener = null;
    }

    public LaunchStrategy(@Nullable LaunchListener listener) {
        this.listener = listener;
    }

    public final LaunchStrategy addStep(@NonNull Step step) {
        steps.add(step);
        return this;
    }

    /**
     * Steps run in insertion order. The first non-null name stops the loop, goes to the listener
     * and makes launch return true. False means every step returned null or the list was empty.
     */
    public final boolean launch(@NonNull Context context) {
        for (Step step : steps) {
            final String name = step.launch(context);
            if (name != null) {
                if (listener != null) {
                    listener.onLaunched(name);
                }
                return true;
            }
        }
        return false;
    }

    public interface Step {
        String launch(@NonNull Context context);
    }

    public interface LaunchListener {
        void onLaunched(@NonNull String method);
    }
}
