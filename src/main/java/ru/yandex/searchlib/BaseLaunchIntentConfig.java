/*
 * Holds a launch intent builder and handler pair fixed at construction and returns them unchanged.
 * The generic parameters let subclasses get their concrete builder and handler types back from the
 * getters.
 */
package ru.yandex.searchlib;

import android.support.annotation.NonNull;

/**
 * Общая конфигурация для {@link LaunchIntentBuilder} и {@link LaunchIntentHandler}
 */
abstract class BaseLaunchIntentConfig<IntentBuilder extends LaunchIntentBuilder,
        IntentHandler extends LaunchIntentHandler> implements LaunchIntentConfig {

    @NonNull
    private final IntentBuilder intentBuilder;
    @NonNull
    private final IntentHandler intentHandler;

    protected BaseLaunchIntentConfig(@NonNull IntentBuilder intentBuilder,
                                     @NonNull IntentHandler intentHandler) {

        this.intentBuilder = intentBuilder;
        this.intentHandler = intentHandler;
    }

    @Override
    @NonNull
    public IntentBuilder getIntentBuilder() {
        return intentBuilder;
    }

    @Override
    @NonNull
    public IntentHandler getIntentHandler() {
        return intentHandler;
    }
}
