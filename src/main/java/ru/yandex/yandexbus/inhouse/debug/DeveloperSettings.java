/*
 * Single query reporting whether developer settings are turned on.
 */
package ru.yandex.yandexbus.inhouse.debug;

public interface DeveloperSettings {
    boolean isEnabled();
}
