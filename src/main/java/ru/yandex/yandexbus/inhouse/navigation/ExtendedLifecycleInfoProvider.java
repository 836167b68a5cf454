/*
 * Single-method contract that reports whether a lifecycle is currently active.
 */
package ru.yandex.yandexbus.inhouse.navigation;

public interface ExtendedLifecycleInfoProvider {
    boolean isLifecycleActive();
}
