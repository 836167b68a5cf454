/*
 * Durations for the splash phases: first, second and a legacy one.
 */
package ru.yandex.searchlib;

public interface SplashConfig {
    int getFirstDuration();

    int getSecondDuration();

    int getLegacyDuration();
}
