/*
 * Opens the authorization request screen for a result, optionally carrying a route.
 */
package ru.yandex.yandexbus.utils.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.yandex.yandexbus.activity.AuthorizationRequestActivity;
import ru.yandex.yandexbus.model.Route;

public class AuthUtil {

    /**
     * The calling activity receives the result in onActivityResult under this request code.
     */
    public static final int AUTH_REQUEST_ACTIVITY_CODE = 125;

    public static void showAuthorizationRequestActivity(Activity activity) {
        Intent intent = new Intent(activity, AuthorizationRequestActivity.class);
        activity.startActivityForResult(intent, AUTH_REQUEST_ACTIVITY_CODE);
    }

    public static void showAuthorizationRequestActivity(Activity activity, Route route) {
        Intent intent = new Intent(activity, AuthorizationRequestActivity.class);
        Bundle extras = new Bundle();
        // The route travels as a Serializable extra under "KEY_ROUTE", the key the receiving side
        // must use to read it.
        extras.putSerializable("KEY_ROUTE", route);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, AUTH_REQUEST_ACTIVITY_CODE);
    }
}
