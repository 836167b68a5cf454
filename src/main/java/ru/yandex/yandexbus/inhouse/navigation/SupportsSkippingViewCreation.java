/*
 * Marks objects that can be told to skip creating their view.
 */
package ru.yandex.yandexbus.inhouse.navigation;

public interface SupportsSkippingViewCreation {
    void skipViewCreation();
}
