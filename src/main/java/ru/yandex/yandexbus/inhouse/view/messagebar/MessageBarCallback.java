/*
 * Listener for a message bar: told why it was dismissed, or that its action ran.
 */
package ru.yandex.yandexbus.inhouse.view.messagebar;

public interface MessageBarCallback {
    void onDismissed(DismissEvent event);
    void onAction();

    enum DismissEvent {
        TIMEOUT, MANUAL, CONSECUTIVE
    }
}
