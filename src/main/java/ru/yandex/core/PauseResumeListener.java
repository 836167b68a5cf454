/*
 * Callback pair for objects that react to pausing and resuming.
 */
package ru.yandex.core;

public interface PauseResumeListener {
    public void onPaused();
    public void onResumed();
}
