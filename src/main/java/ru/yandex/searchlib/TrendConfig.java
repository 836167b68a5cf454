/*
 * Trend options from configuration: an enabled flag and a text value that may be null.
 */
package ru.yandex.searchlib;

public interface TrendConfig {
    boolean isEnabled();

    String getText();
}
