/*
 * Pairs a LaunchIntentBuilder with its matching LaunchIntentHandler.
 */
package ru.yandex.searchlib;

import android.support.annotation.NonNull;

public interface LaunchIntentConfig {
    @NonNull
    LaunchIntentBuilder getIntentBuilder();

    @NonNull
    LaunchIntentHandler getIntentHandler();
}
