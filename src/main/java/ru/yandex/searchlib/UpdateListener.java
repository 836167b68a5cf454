/*
 * A no-argument callback invoked when an update happens.
 */
package ru.yandex.searchlib;

public interface UpdateListener {
    void onUpdate();
}
