/*
 * Two possible answers to a confirmation request: confirm or decline.
 */
package ru.yandex.yandexbus.inhouse.navigation.response;

public enum ConfirmationResponse {
    CONFIRM,
    DECLINE
}
