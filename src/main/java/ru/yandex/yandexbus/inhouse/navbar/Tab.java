/*
 * Reordering the constants changes each tab's ordinal as well as its place in the bar.
 */
package ru.yandex.yandexbus.inhouse.navbar;

/**
 * The tabs of the navigation bar, in the order the bar shows them.
 */
public enum Tab {
    MAP,
    ROUTE,
    PROFILE
}
