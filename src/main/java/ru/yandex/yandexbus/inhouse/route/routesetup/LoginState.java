/*
 * Lists the three login states that LoginStateEvent carries.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

public enum LoginState {
    LOGGED_IN,
    ASK_LOG_IN,
    LOGGED_OUT
}
