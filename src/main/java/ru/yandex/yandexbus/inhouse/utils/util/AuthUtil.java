/*
 * Opens the authorization request screen for a route, passing the route and its position in the
 * intent extras and starting it for a result with a fade transition.
 */
package ru.yandex.yandexbus.inhouse.utils.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.activity.AuthorizationRequestActivity;
import ru.yandex.yandexbus.inhouse.model.route.RouteModel;

public class AuthUtil {

    public static void showAuthorizationRequestActivity(Activity activity, RouteModel routeModel, int position) {
        Intent authorizationRouteIntent = new Intent(activity, AuthorizationRequestActivity.class);

        Bundle bundle = new Bundle();
        // The keys must match those read by AuthorizationRequestActivity.
        bundle.putParcelable("KEY_ROUTE", routeModel);
        bundle.putInt("KEY_POSITION", position);
        authorizationRouteIntent.putExtras(bundle);

        // Request code 125 identifies this launch when the result comes back to the calling
        // activity's onActivityResult.
        activity.startActivityForResult(authorizationRouteIntent, 125);
        // Must follow the start call directly to replace the default window animation with the
        // fades.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

}
