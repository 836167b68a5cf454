/*
 * Login states carried by LoginStateEvent: logged in, asked to log in, or logged out.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

public enum LoginState {
    LOGGED_IN,
    ASK_LOG_IN,
    LOGGED_OUT,
}
