/*
 * Single-method hook telling the library whether the device counts as having a large screen.
 */
package ru.yandex.searchlib;

public interface DeviceScreenChecker {
    boolean isLargeScreen();
}
