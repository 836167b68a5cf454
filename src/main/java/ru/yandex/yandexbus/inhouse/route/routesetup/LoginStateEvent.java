/*
 * Wraps one non-null LoginState as a DataEvent and passes null for both remaining constructor
 * arguments.
 */
package ru.yandex.yandexbus.inhouse.route.routesetup;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.DataEvent;

public class LoginStateEvent extends DataEvent<Void, LoginState> {
    public LoginStateEvent(@NonNull LoginState loginState) {
        super(loginState, null, null);
    }
}
