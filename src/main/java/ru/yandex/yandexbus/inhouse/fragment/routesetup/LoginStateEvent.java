/*
 * Event that holds a LoginState as its data and passes null for both other DataEvent arguments.
 */
package ru.yandex.yandexbus.inhouse.fragment.routesetup;

import android.support.annotation.NonNull;

import ru.yandex.yandexbus.inhouse.model.DataEvent;

public class LoginStateEvent extends DataEvent<Void, LoginState> {

    public LoginStateEvent(@NonNull LoginState data) {
        super(data, null, null);
    }
}
