/*
 * Contract for splash animations: reset restores the initial pose, start plays the animation, and
 * cancel stops it.
 */
package ru.yandex.searchlib.splash;

interface SplashAnimationHolder {
    void reset();

    void start();

    void cancel();
}
