/*
 * A single enabled flag, read by the day-use report.
 */
package ru.yandex.searchlib;

public interface TrendSettings {
    boolean isEnabled();
}
